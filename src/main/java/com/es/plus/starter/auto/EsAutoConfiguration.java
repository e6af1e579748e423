/*
 * Wires the Elasticsearch helper layer into a Spring Boot application and prepares analyzer
 * settings at startup. It scans the com.es.plus packages, binds EsProperties, and needs a
 * RestHighLevelClient bean from the context. The beans build on each other: the lock client wraps
 * the REST client, the lock factory wraps the lock client, and the facade combines a document
 * client, an index client and that same lock factory. Once properties are injected,
 * afterPropertiesSet publishes the global config to a static cache, fills in default analyzers,
 * and registers every analyzer definition in EsParamHolder.
 */
package com.es.plus.starter.auto;

import com.es.plus.client.EsPlusClientFacade;
import com.es.plus.client.EsPlusIndexRestClient;
import com.es.plus.client.EsPlusRestClient;
import com.es.plus.config.GlobalConfigCache;
import com.es.plus.core.process.ReindexObjectProcess;
import com.es.plus.lock.ELockClient;
import com.es.plus.lock.EsLockClient;
import com.es.plus.lock.EsLockFactory;
import com.es.plus.properties.EsParamHolder;
import com.es.plus.starter.properties.AnalysisProperties;
import com.es.plus.starter.properties.EsProperties;
import com.es.plus.util.XcontentBuildUtils;

import java.util.Map;

import org.elasticsearch.client.RestHighLevelClient;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.AutoConfigureOrder;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.Ordered;

/**
 * Asks Spring Boot to process this auto-configuration ahead of auto-configurations with a lower
 * order.
 */
@AutoConfigureOrder(Ordered.HIGHEST_PRECEDENCE)
@Configuration
@ComponentScan(basePackages = {"com.es.plus"})
@EnableConfigurationProperties(EsProperties.class)
public class EsAutoConfiguration implements InitializingBean {

    @Autowired
    private EsProperties esProperties;

    @Bean
    public EsPlusClientFacade esPlusClientFacade(
            RestHighLevelClient restHighLevelClient,
            EsLockFactory esLock
    ) {
        // The reindex handler gets the same lock factory the facade receives, so both work through
        // one lock client.
        ReindexObjectProcess reindexObjectHandler = new ReindexObjectProcess(esLock);

        EsPlusRestClient esPlusRestClient = new EsPlusRestClient(restHighLevelClient);
        // The handler is attached before the rest client is handed to the facade, so the facade
        // never holds this client without it.
        esPlusRestClient.setReindexObjectHandlerImpl(reindexObjectHandler);
        EsPlusIndexRestClient esPlusIndexRestClient = new EsPlusIndexRestClient(restHighLevelClient);
        return new EsPlusClientFacade(esPlusRestClient, esPlusIndexRestClient, esLock);
    }

    @Bean
    public EsLockFactory esLock(ELockClient esLockClient) {
        // Sits between esPlusLockClient and the facade in the lock chain, taking the ELockClient
        // bean as its only dependency.
        return new EsLockFactory(esLockClient);
    }

    @Bean
    public ELockClient esPlusLockClient(RestHighLevelClient restHighLevelClient) {
        return new EsLockClient(restHighLevelClient);
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        // Static assignment shared by everything that reads GlobalConfigCache; code that reads it
        // before this method runs sees its earlier value.
        GlobalConfigCache.GLOBAL_CONFIG = this.esProperties.getGlobalConfig();

        // default analyzers, added only where not configured
        Map<String, AnalysisProperties> analysis = esProperties.getAnalysis();
        // computeIfAbsent keeps any entry configured under the same name; for example, a
        // configured ep_standard with tokenizer whitespace stays unchanged and this lambda never
        // runs. All ten defaults use the same three filters and differ only in tokenizer, each
        // with its own new array. The map from getAnalysis must be non-null and mutable, or this
        // line throws.
        analysis.computeIfAbsent("ep_standard", c -> {
            AnalysisProperties analysisProperties = new AnalysisProperties();
            analysisProperties.setFilters(new String[]{"stemmer", "lowercase", "asciifolding"});
            analysisProperties.setTokenizer("standard");
            return analysisProperties;
        });
        analysis.computeIfAbsent("ep_ik_max_word", c -> {
            AnalysisProperties analysisProperties = new AnalysisProperties();
            analysisProperties.setFilters(new String[]{"stemmer", "lowercase", "asciifolding"});
            analysisProperties.setTokenizer("ik_max_word");
            return analysisProperties;
        });
        analysis.computeIfAbsent("ep_ik_smart", c -> {
            AnalysisProperties analysisProperties = new AnalysisProperties();
            analysisProperties.setFilters(new String[]{"stemmer", "lowercase", "asciifolding"});
            analysisProperties.setTokenizer("ik_smart");
            return analysisProperties;
        });
        analysis.computeIfAbsent("ep_keyword", c -> {
            AnalysisProperties analysisProperties = new AnalysisProperties();
            analysisProperties.setFilters(new String[]{"stemmer", "lowercase", "asciifolding"});
            analysisProperties.setTokenizer("keyword");
            return analysisProperties;
        });
        analysis.computeIfAbsent("ep_simple", c -> {
            AnalysisProperties analysisProperties = new AnalysisProperties();
            analysisProperties.setFilters(new String[]{"stemmer", "lowercase", "asciifolding"});
            analysisProperties.setTokenizer("simple");
            return analysisProperties;
        });
        analysis.computeIfAbsent("ep_language", c -> {
            AnalysisProperties analysisProperties = new AnalysisProperties();
            analysisProperties.setFilters(new String[]{"stemmer", "lowercase", "asciifolding"});
            analysisProperties.setTokenizer("language");
            return analysisProperties;
        });
        analysis.computeIfAbsent("ep_pattern", c -> {
            AnalysisProperties analysisProperties = new AnalysisProperties();
            analysisProperties.setFilters(new String[]{"stemmer", "lowercase", "asciifolding"});
            analysisProperties.setTokenizer("pattern");
            return analysisProperties;
        });
        analysis.computeIfAbsent("ep_snowball", c -> {
            AnalysisProperties analysisProperties = new AnalysisProperties();
            analysisProperties.setFilters(new String[]{"stemmer", "lowercase", "asciifolding"});
            analysisProperties.setTokenizer("snowball");
            return analysisProperties;
        });
        analysis.computeIfAbsent("ep_stop", c -> {
            AnalysisProperties analysisProperties = new AnalysisProperties();
            analysisProperties.setFilters(new String[]{"stemmer", "lowercase", "asciifolding"});
            analysisProperties.setTokenizer("stop");
            return analysisProperties;
        });
        analysis.computeIfAbsent("ep_whitespace", c -> {
            AnalysisProperties analysisProperties = new AnalysisProperties();
            analysisProperties.setFilters(new String[]{"stemmer", "lowercase", "asciifolding"});
            analysisProperties.setTokenizer("whitespace");
            return analysisProperties;
        });

        // Runs over configured entries and defaults alike, so each key, whether set by the user or
        // filled in above, ends up registered in EsParamHolder.
        analysis.forEach((key, value) -> {
            // The map key is not passed to the builder; the analyzer gets its name only through
            // putAnalysis on the next line.
            Map<String, Object> analyzer = XcontentBuildUtils.buildAnalyzer(value.getTokenizer(), value.getFilters(), value.getTokenizer());
            EsParamHolder.putAnalysis(key, analyzer);
        });
    }
}
