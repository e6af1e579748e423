package com.es.plus.core.process;

import com.es.plus.lock.EsLockFactory;

/**
 * Reindex handler; reindexing is locked through the given lock factory.
 */
public class ReindexObjectProcess {

    private final EsLockFactory esLockFactory;

    public ReindexObjectProcess(EsLockFactory esLockFactory) {
        this.esLockFactory = esLockFactory;
    }
}
