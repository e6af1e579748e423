package com.es.plus.util;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class XcontentBuildUtils {

    /**
     * Builds the custom analyzer definition that Elasticsearch takes under
     * index.analysis.analyzer.&lt;name&gt;. The name itself is not part of the definition: the
     * caller stores the definition under it.
     */
    public static Map<String, Object> buildAnalyzer(String name, String[] filters, String tokenizer) {
        Map<String, Object> analyzer = new LinkedHashMap<>();
        analyzer.put("type", "custom");
        analyzer.put("tokenizer", tokenizer);
        if (filters != null) {
            analyzer.put("filter", Arrays.asList(filters));
        }
        return analyzer;
    }
}
