/*
 * Keeps the RestHighLevelClient from its constructor. The reindex handler is not a constructor
 * argument and stays null until setReindexObjectHandlerImpl runs.
 */
package com.es.plus.client;

import com.es.plus.core.process.ReindexObjectProcess;

import org.elasticsearch.client.RestHighLevelClient;

/**
 * Document client on the given RestHighLevelClient.
 */
public class EsPlusRestClient {

    private final RestHighLevelClient restHighLevelClient;

    private ReindexObjectProcess reindexObjectHandlerImpl;

    public EsPlusRestClient(RestHighLevelClient restHighLevelClient) {
        this.restHighLevelClient = restHighLevelClient;
    }

    public void setReindexObjectHandlerImpl(ReindexObjectProcess reindexObjectHandlerImpl) {
        this.reindexObjectHandlerImpl = reindexObjectHandlerImpl;
    }
}
