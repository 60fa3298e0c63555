package com.tordenix.rum.capture.view;

import com.tordenix.rum.android.sdk.session.SessionInfo;
import com.tordenix.rum.android.sdk.tracker.OtelSdk;
import com.tordenix.rum.android.sdk.view.ViewInfo;

import io.opentelemetry.api.trace.Span;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Records views (screens): a view span runs from startView to stopView and carries the time spent
 * and, when known, the time the view took to load. The started view becomes the current one
 * (ViewInfo) that other events are tagged with.
 */
public class ViewManager {

    private static final ViewManager INSTANCE = new ViewManager();

    private final Map<String, Span> spans = new ConcurrentHashMap<>();
    private final Map<String, Long> startTimes = new ConcurrentHashMap<>();
    private final Map<String, Long> loadingTimes = new ConcurrentHashMap<>();

    public static ViewManager getInstance() {
        return INSTANCE;
    }

    public void startView(String name, String type, String id) {
        ViewInfo.id = id;
        ViewInfo.name = name;
        if (OtelSdk.tracerProvider == null) {
            return;
        }
        Span span = OtelSdk.getTracer("view").startSpan();
        span.setAttribute("event_type", "view");
        span.setAttribute("view.id", id);
        span.setAttribute("view.name", name);
        span.setAttribute("view.type", type);
        span.setAttribute("session.id", SessionInfo.getSessionId());
        Long loadingTime = loadingTimes.remove(id);
        if (loadingTime != null) {
            span.setAttribute("view.loading_time", loadingTime);
        }
        spans.put(id, span);
        startTimes.put(id, System.currentTimeMillis());
    }

    public void stopView(String id) {
        Span span = spans.remove(id);
        Long start = startTimes.remove(id);
        if (span == null) {
            return;
        }
        if (start != null) {
            span.setAttribute("view.time_spent", System.currentTimeMillis() - start);
        }
        span.end();
    }

    /**
     * How long the view took to load, in milliseconds; put on its span when the view starts.
     */
    public void setLoadingTime(String id, long millis) {
        loadingTimes.put(id, millis);
    }
}
