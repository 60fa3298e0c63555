/*
 * A mutable bean that the remote config response is read into, through its no-argument constructor
 * and setters, with the trace rules nested in a NetworkTraceConfig. Fields missing from the
 * response stay 0 or null, so readers must check for null before use.
 */
package com.tordenix.rum.android.sdk.model;

/**
 * The remote config the RUM service answers with (read with fastjson): status code, server time,
 * session, network trace rules and SDK options.
 */
public class RemoteConfig {

    private int code;
    private long serverTime;
    /**
     * The address the config server saw; NetworkMonitor.setConfigIp holds such a value as the
     * fallback when no local IPv4 address is found.
     */
    private String configIp;
    private String sessionConfig;
    private String sdkOptions;
    /**
     * May be null, as may its rules list; DefaultResourceUrlHandler tests both before matching
     * URLs.
     */
    private NetworkTraceConfig networkTraceConfig;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public String getConfigIp() {
        return configIp;
    }

    public void setConfigIp(String configIp) {
        this.configIp = configIp;
    }

    public String getSessionConfig() {
        return sessionConfig;
    }

    public void setSessionConfig(String sessionConfig) {
        this.sessionConfig = sessionConfig;
    }

    public String getSdkOptions() {
        return sdkOptions;
    }

    public void setSdkOptions(String sdkOptions) {
        this.sdkOptions = sdkOptions;
    }

    public NetworkTraceConfig getNetworkTraceConfig() {
        return networkTraceConfig;
    }

    public void setNetworkTraceConfig(NetworkTraceConfig networkTraceConfig) {
        this.networkTraceConfig = networkTraceConfig;
    }
}
