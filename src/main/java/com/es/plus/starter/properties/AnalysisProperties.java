/*
 * Holds one analyzer's settings bound from es.analysis.<name>.*; a comma-separated filters value
 * such as lowercase,trim binds as a two-element array.
 */
package com.es.plus.starter.properties;

public class AnalysisProperties {

    private String tokenizer;

    private String[] filters;

    public String getTokenizer() {
        return tokenizer;
    }

    public void setTokenizer(String tokenizer) {
        this.tokenizer = tokenizer;
    }

    public String[] getFilters() {
        return filters;
    }

    public void setFilters(String[] filters) {
        this.filters = filters;
    }
}
