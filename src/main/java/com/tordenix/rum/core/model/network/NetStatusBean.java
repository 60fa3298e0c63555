package com.tordenix.rum.core.model.network;

/**
 * The timings of one network call, in nanoseconds of the SDK's clock (-1 when the phase did not
 * happen), and the host and port it went to.
 */
public class NetStatusBean {

    public String requestHost;
    public Integer requestPort;
    public long fetchStartTime = -1;
    public long dnsStartTime = -1;
    public long dnsEndTime = -1;
    public long tcpStartTime = -1;
    public long tcpEndTime = -1;
    public long sslStartTime = -1;
    public long sslEndTime = -1;
    public long requestStartTime = -1;
    public long responseStartTime = -1;
    public long responseEndTime = -1;
}
