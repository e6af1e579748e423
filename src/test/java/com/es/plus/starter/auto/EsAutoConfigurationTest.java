/*
 * Starts the example application with Spring Boot and checks how the beans are wired. The lock
 * client and both REST clients must share one RestHighLevelClient, and the facade and the reindex
 * handler must share one lock factory. It also checks that the global config reaches the static
 * cache and that analyzers from defaults and properties are registered.
 */
package com.es.plus.starter.auto;

import static org.assertj.core.api.Assertions.assertThat;

import com.es.plus.client.EsPlusClientFacade;
import com.es.plus.config.GlobalConfigCache;
import com.es.plus.lock.ELockClient;
import com.es.plus.lock.EsLockFactory;
import com.es.plus.properties.EsParamHolder;

import example.ExampleApplication;

import java.util.List;
import java.util.Map;

import org.elasticsearch.client.RestHighLevelClient;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * The comma-separated filters value binds to a String array, so my_ngram gets two filters in that
 * order.
 */
@SpringBootTest(classes = ExampleApplication.class, properties = {
        "es.global-config.index-prefix=dev_",
        "es.analysis.ep_keyword.tokenizer=keyword",
        "es.analysis.ep_keyword.filters=lowercase",
        "es.analysis.my_ngram.tokenizer=ngram",
        "es.analysis.my_ngram.filters=lowercase,trim"
})
class EsAutoConfigurationTest {

    @Autowired
    private RestHighLevelClient restHighLevelClient;

    @Autowired
    private ELockClient lockClient;

    @Autowired
    private EsLockFactory lockFactory;

    @Autowired
    private EsPlusClientFacade facade;

    @Test
    void clientsAndLocksShareOneClientAndOneLockFactory() {
        // extracting reads the private field by name and isSameAs compares identity, so this fails
        // if a second client instance was built.
        assertThat(lockClient).extracting("restHighLevelClient").isSameAs(restHighLevelClient);
        assertThat(lockFactory).extracting("esLockClient").isSameAs(lockClient);
        assertThat(facade).extracting("esLockFactory").isSameAs(lockFactory);
        assertThat(facade).extracting("esPlusIndexRestClient.restHighLevelClient").isSameAs(restHighLevelClient);
        assertThat(facade).extracting("esPlusRestClient.restHighLevelClient").isSameAs(restHighLevelClient);
        // Walks three fields deep, so it also fails if the reindex handler was never set on the
        // document client.
        assertThat(facade).extracting("esPlusRestClient.reindexObjectHandlerImpl.esLockFactory").isSameAs(lockFactory);
    }

    @Test
    void globalConfigIsPublishedAndAnalyzersAreRegistered() {
        assertThat(GlobalConfigCache.GLOBAL_CONFIG).containsEntry("index-prefix", "dev_");

        Map<String, Map<String, Object>> analysis = EsParamHolder.getAnalysis();
        assertThat(analysis).containsKeys("ep_standard", "ep_ik_max_word", "ep_ik_smart", "ep_keyword", "ep_simple",
                "ep_language", "ep_pattern", "ep_snowball", "ep_stop", "ep_whitespace", "my_ngram");
        // isEqualTo on maps rejects extra keys, so the default holds exactly type, tokenizer and
        // filter; entry order does not matter.
        assertThat(analysis.get("ep_standard")).isEqualTo(Map.of("type", "custom", "tokenizer", "standard",
                "filter", List.of("stemmer", "lowercase", "asciifolding")));
        assertThat(analysis.get("ep_keyword")).containsEntry("filter", List.of("lowercase"));
        assertThat(analysis.get("my_ngram")).isEqualTo(Map.of("type", "custom", "tokenizer", "ngram",
                "filter", List.of("lowercase", "trim")));
    }
}
