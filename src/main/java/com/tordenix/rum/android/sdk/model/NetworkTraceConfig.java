package com.tordenix.rum.android.sdk.model;

import java.util.List;

/**
 * Which requests get trace headers: one rule per URL pattern.
 */
public class NetworkTraceConfig {

    private List<TraceRule> rules;

    public List<TraceRule> getRules() {
        return rules;
    }

    public void setRules(List<TraceRule> rules) {
        this.rules = rules;
    }
}
