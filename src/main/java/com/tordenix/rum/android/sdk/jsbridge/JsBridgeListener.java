package com.tordenix.rum.android.sdk.jsbridge;

/**
 * Receives what a web page's RUM script sends through the JavaScript bridge.
 */
public interface JsBridgeListener {

    /**
     * A JSON message of the page's events.
     */
    void processEvent(String data);

    /**
     * The page asks for the SDK's config; callbackId names its reply.
     */
    void onGetConfig(String callbackId);
}
