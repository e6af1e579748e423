package com.es.plus.lock;

import org.elasticsearch.client.RestHighLevelClient;

/**
 * Lock client that keeps its locks in Elasticsearch, through the given client.
 */
public class EsLockClient implements ELockClient {

    private final RestHighLevelClient restHighLevelClient;

    public EsLockClient(RestHighLevelClient restHighLevelClient) {
        this.restHighLevelClient = restHighLevelClient;
    }
}
