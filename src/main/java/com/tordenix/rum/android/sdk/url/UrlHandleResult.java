package com.tordenix.rum.android.sdk.url;

/**
 * Whether trace headers go on a request, and the trace rule's name; an empty name means the SDK's
 * own header, any other the W3C traceparent header.
 */
public class UrlHandleResult {

    public final boolean injectTrace;
    public final String traceId;

    public UrlHandleResult(boolean injectTrace, String traceId) {
        this.injectTrace = injectTrace;
        this.traceId = traceId;
    }
}
