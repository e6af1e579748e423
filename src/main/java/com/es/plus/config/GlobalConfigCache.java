package com.es.plus.config;

import java.util.Map;

/**
 * The global config bound under es.global-config, readable outside Spring once the context has
 * started.
 */
public class GlobalConfigCache {

    public static Map<String, Object> GLOBAL_CONFIG;
}
