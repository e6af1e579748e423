package com.es.plus.properties;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Analyzer definitions by name, for the index settings built later.
 */
public class EsParamHolder {

    private static final Map<String, Map<String, Object>> ANALYSIS = new ConcurrentHashMap<>();

    public static void putAnalysis(String name, Map<String, Object> analyzer) {
        ANALYSIS.put(name, analyzer);
    }

    public static Map<String, Map<String, Object>> getAnalysis() {
        return ANALYSIS;
    }
}
