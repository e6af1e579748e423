package com.es.plus.lock;

/**
 * The client that locks are taken through.
 */
public interface ELockClient {
}
