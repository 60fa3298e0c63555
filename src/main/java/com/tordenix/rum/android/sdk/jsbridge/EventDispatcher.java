package com.tordenix.rum.android.sdk.jsbridge;

import com.tordenix.rum.android.sdk.tracker.OtelSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Records a web page's RUM events as the app's own: each event's attributes, with the page's view
 * fields added as "view.<key>" where the event has none of its own, become one event of its type.
 * Events are dropped while the SDK is not started.
 */
public class EventDispatcher {

    public void dispatchView(Map<String, Object> event, Map<String, String> view) {
        dispatch("view", event, view);
    }

    public void dispatchAction(Map<String, Object> event, Map<String, String> view) {
        dispatch("action", event, view);
    }

    public void dispatchLongTask(Map<String, Object> event, Map<String, String> view) {
        dispatch("longtask", event, view);
    }

    public void dispatchException(Map<String, Object> event, Map<String, String> view) {
        dispatch("exception", event, view);
    }

    public void dispatchResource(Map<String, Object> event, Map<String, String> view) {
        dispatch("resource", event, view);
    }

    private void dispatch(String type, Map<String, Object> event, Map<String, String> view) {
        if (OtelSdk.tracerProvider == null) {
            return;
        }
        Map<String, Object> attributes = new HashMap<>(event);
        for (Map.Entry<String, String> entry : view.entrySet()) {
            attributes.putIfAbsent("view." + entry.getKey(), entry.getValue());
        }
        attributes.put("source", "webview");
        OtelSdk.recordEvent(type, attributes);
    }
}
