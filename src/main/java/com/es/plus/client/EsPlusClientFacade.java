package com.es.plus.client;

import com.es.plus.lock.EsLockFactory;

/**
 * One entry point to the document client, the index client and the lock factory.
 */
public class EsPlusClientFacade {

    private final EsPlusRestClient esPlusRestClient;

    private final EsPlusIndexRestClient esPlusIndexRestClient;

    private final EsLockFactory esLockFactory;

    public EsPlusClientFacade(
            EsPlusRestClient esPlusRestClient,
            EsPlusIndexRestClient esPlusIndexRestClient,
            EsLockFactory esLockFactory
    ) {
        this.esPlusRestClient = esPlusRestClient;
        this.esPlusIndexRestClient = esPlusIndexRestClient;
        this.esLockFactory = esLockFactory;
    }
}
