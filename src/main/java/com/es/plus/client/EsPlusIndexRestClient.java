/*
 * Keeps the RestHighLevelClient passed to its constructor; the test expects that instance to be
 * shared with the lock and document clients.
 */
package com.es.plus.client;

import org.elasticsearch.client.RestHighLevelClient;

/**
 * Index client on the given RestHighLevelClient.
 */
public class EsPlusIndexRestClient {

    private final RestHighLevelClient restHighLevelClient;

    public EsPlusIndexRestClient(RestHighLevelClient restHighLevelClient) {
        this.restHighLevelClient = restHighLevelClient;
    }
}
