/*
 * A plain mutable bean for one header that a trace rule adds, filled through its setters. It
 * checks nothing, so a field left unset stays 0 or null.
 */
package com.tordenix.rum.android.sdk.model;

/**
 * A header a trace rule adds: its kind (type), key, value and sample rate.
 */
public class HeaderRule {

    private int type;
    private String key;
    private String value;
    /**
     * Stored as given; no range is enforced here.
     */
    private double sampleRate;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public double getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(double sampleRate) {
        this.sampleRate = sampleRate;
    }
}
