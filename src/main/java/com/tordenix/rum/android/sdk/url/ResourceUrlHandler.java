package com.tordenix.rum.android.sdk.url;

/**
 * Decides, by URL, which network requests are recorded and which get trace headers.
 */
public interface ResourceUrlHandler {

    boolean shouldIgnore(String url);

    UrlHandleResult resolveTraceConfig(String url);
}
