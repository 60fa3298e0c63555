package com.tordenix.rum.android.sdk.model;

import java.util.List;

/**
 * One URL rule of the network trace config: the pattern (rule), its kind (type), a name, and the
 * headers to add.
 */
public class TraceRule {

    private String rule;
    private int type;
    private String name;
    private List<HeaderRule> headerRules;

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<HeaderRule> getHeaderRules() {
        return headerRules;
    }

    public void setHeaderRules(List<HeaderRule> headerRules) {
        this.headerRules = headerRules;
    }
}
