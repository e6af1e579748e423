package com.es.plus.lock;

/**
 * Hands out locks taken through one lock client.
 */
public class EsLockFactory {

    private final ELockClient esLockClient;

    public EsLockFactory(ELockClient esLockClient) {
        this.esLockClient = esLockClient;
    }
}
