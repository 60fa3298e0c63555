/*
 * Receives JSON strings from a web page bridge and turns them into dispatched monitoring events.
 * processEvent logs the raw data and moves the work onto the supplied executor. There, sendEvent
 * parses the payload into a request bean, requires a non-empty events list and view map, and hands
 * each event with the shared view to processEventByType. processEventByType then picks an
 * EventDispatcher method from the event_type field. Malformed input is logged and dropped rather
 * than thrown, and the identity string only labels log lines.
 */
package com.tordenix.rum.android.sdk.webbridge;

import com.alibaba.fastjson.JSON;
import com.tordenix.rum.android.sdk.jsbridge.EventDispatcher;
import com.tordenix.rum.android.sdk.jsbridge.JsBridgeListener;
import com.tordenix.rum.android.sdk.jsbridge.TaskExecutor;
import com.tordenix.rum.android.sdk.log.RumLogger;
import com.tordenix.rum.capture.webview.model.JsBridgeRequestDataBean;

import java.util.ArrayList;
import java.util.Map;

public class BridgeMessageProcessor implements JsBridgeListener {

    public static final String TAG = "WebView [MessageProcessor]";

    public final EventDispatcher eventDispatcher;
    public final TaskExecutor executor;
    public final String identity;

    public BridgeMessageProcessor(EventDispatcher eventDispatcher, TaskExecutor executor,
                                  String identity) {
        this.eventDispatcher = eventDispatcher;
        this.executor = executor;
        this.identity = identity;
    }

    private void processEventInBackground(String data) {
        sendEvent(data);
    }

    @Override
    public void processEvent(String data) {
        RumLogger.verbose(TAG, "<processEvent> identity: %s, data: %s", identity, JSON.toJSONString(data));
        // Parsing and dispatch run on the executor, so the bridge caller returns without waiting,
        // and the ordering across calls depends on that executor.
        executor.execute(() -> processEventInBackground(data));
    }

    public final void sendEvent(String jsData) {
        RumLogger.verbose(TAG, "<sendEvent> start, identity: %s, data: %s", identity, JSON.toJSONString(jsData));
        // Null or empty input is dropped before any parsing.
        if (jsData == null || jsData.isEmpty()) {
            RumLogger.warning(TAG, "<sendEvent> h5 data is empty");
            return;
        }
        JsBridgeRequestDataBean jsEventDataBean;
        try {
            // fastjson parse errors are caught and logged, so bad JSON never propagates out of the
            // executor task.
            jsEventDataBean = JSON.parseObject(jsData, JsBridgeRequestDataBean.class);
        } catch (Exception e) {
            RumLogger.warning(TAG, "<sendEvent> failed to parse h5 data: %s", e.getMessage());
            return;
        }
        if (jsEventDataBean == null) {
            RumLogger.warning(TAG, "<sendEvent> h5 data is empty after parsing, identity: %s", identity);
            return;
        }
        ArrayList<Map<String, Object>> events = jsEventDataBean.getEvents();
        // A missing or empty events list or view map stops the whole batch, and one view map is
        // shared by every event in it.
        if (events == null || events.isEmpty()) {
            RumLogger.warning(TAG, "<sendEvent> h5 events is empty, identity: %s", identity);
            return;
        }
        Map<String, String> view = jsEventDataBean.getView();
        if (view == null || view.isEmpty()) {
            RumLogger.warning(TAG, "<sendEvent> h5 View is empty, identity: %s", identity);
            return;
        }
        // Each event is dispatched on its own, and a failure in one is caught inside
        // processEventByType so the loop goes on with the next.
        for (Map<String, Object> event : events) {
            processEventByType(event, view);
        }
    }

    /**
     * process different actions based on event type
     *
     * @param event Data after h5 side event processing
     * @param view  h5 side view information
     */
    public final void processEventByType(Map<String, Object> event, Map<String, String> view) {
        if (event == null || !event.containsKey("event_type")) {
            RumLogger.warning(TAG, "<processEventByType> event or event_type is null, identity: %s", identity);
            return;
        }
        Object eventTypeValue = event.get("event_type");
        // Any non-string value is turned into text, so a numeric event_type of 5 becomes "5" and
        // falls to the unsupported branch. A key present with a null value ends here as null.
        String eventType = eventTypeValue == null ? null : eventTypeValue.toString();

        if (eventType == null) {
            RumLogger.warning(TAG, "<processEventByType> the event type is null, identity: %s", identity);
            return;
        }

        try {
            // Matching is exact and case-sensitive, so View or VIEW is rejected as unsupported.
            switch (eventType) {
                case "view":
                    this.eventDispatcher.dispatchView(event, view);
                    break;
                case "action":
                    this.eventDispatcher.dispatchAction(event, view);
                    break;
                case "longtask":
                    this.eventDispatcher.dispatchLongTask(event, view);
                    break;
                case "exception":
                    this.eventDispatcher.dispatchException(event, view);
                    break;
                case "resource":
                    this.eventDispatcher.dispatchResource(event, view);
                    break;
                default:
                    RumLogger.warning(TAG, "<processEventByType> " +
                            "the event type is not supported. event_type: %s, identity: %s", eventType, identity);
                    break;
            }
        } catch (Exception e) {
            // Dispatcher exceptions are logged with the serialized event instead of propagating.
            RumLogger.warning(TAG, "<processEventByType> error processing, identity: %s, error: %s, event: %s", identity, e.getMessage(), JSON.toJSONString(event));
        }
    }

    @Override
    public void onGetConfig(String callbackId) {
        // Config requests are only logged, and nothing is sent back for the callbackId here.
        RumLogger.verbose(TAG, "<processGetConfig> identity: %s, callbackId: %s", identity, callbackId);
    }
}
