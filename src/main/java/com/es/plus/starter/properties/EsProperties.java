package com.es.plus.starter.properties;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = "es")
public class EsProperties {

    // Bound from es.global-config.*, published to GlobalConfigCache at start-up.
    private Map<String, Object> globalConfig = new LinkedHashMap<>();

    // Bound from es.analysis.<name>.*; the defaults are added to this map at start-up.
    private Map<String, AnalysisProperties> analysis = new LinkedHashMap<>();

    public Map<String, Object> getGlobalConfig() {
        return globalConfig;
    }

    public void setGlobalConfig(Map<String, Object> globalConfig) {
        this.globalConfig = globalConfig;
    }

    public Map<String, AnalysisProperties> getAnalysis() {
        return analysis;
    }

    public void setAnalysis(Map<String, AnalysisProperties> analysis) {
        this.analysis = analysis;
    }
}
