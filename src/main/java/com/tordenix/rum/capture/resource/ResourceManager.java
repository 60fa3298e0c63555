/*
 * Keeps one record per network call, keyed by a caller-given id, in RumInnerManager's resources
 * map, and keeps the call's span in its sessions map. startResource opens the span.
 * setResourceParams and setNetStatus attach request, response and timing details to the record.
 * endResource removes the record, copies everything onto the span along with the current session
 * and view, and ends the span. A call that was never started, or was already ended, is ignored by
 * the setters and by endResource.
 */
package com.tordenix.rum.capture.resource;

import com.tordenix.rum.android.sdk.manager.RumInnerManager;
import com.tordenix.rum.android.sdk.session.SessionInfo;
import com.tordenix.rum.android.sdk.tracker.OtelSdk;
import com.tordenix.rum.android.sdk.view.ViewInfo;
import com.tordenix.rum.core.model.network.NetStatusBean;
import com.tordenix.rum.core.model.network.ResourceBean;
import com.tordenix.rum.core.model.network.ResourceParams;

import io.opentelemetry.api.trace.Span;
import io.opentelemetry.api.trace.SpanKind;

import java.util.Map;

/**
 * Records network calls ("resources"): a span starts with the call, collects the request and
 * response details and the timings, and ends with the call. While the SDK is not started the
 * span is a no-op one.
 */
public class ResourceManager {

    /**
     * The Holder class is loaded on the first call, so INSTANCE is created lazily, once, and with
     * thread safety guaranteed by JVM class initialization.
     */
    public static ResourceManager getInstance() {
        return Holder.INSTANCE;
    }

    public Span startResource(String id, String url) {
        // Span.getInvalid() returns a span whose calls do nothing, so later steps need no null or
        // started check.
        Span span = OtelSdk.tracerProvider == null ? Span.getInvalid()
                : OtelSdk.getTracer("resource").setSpanKind(SpanKind.CLIENT).startSpan();
        RumInnerManager manager = RumInnerManager.getInstance();
        // Both maps use the same id. Starting an id that is already present replaces its earlier
        // bean and span.
        manager.resources.put(id, new ResourceBean(id, url, span));
        manager.sessions.put(id, span);
        return span;
    }

    public void setResourceParams(String id, ResourceParams params) {
        ResourceBean bean = RumInnerManager.getInstance().resources.get(id);
        // A call made after endResource, or for an id never started, changes nothing.
        if (bean != null) {
            bean.params = params;
        }
    }

    public void setNetStatus(String id, NetStatusBean netStatus) {
        ResourceBean bean = RumInnerManager.getInstance().resources.get(id);
        if (bean != null) {
            bean.netStatus = netStatus;
        }
    }

    /**
     * Puts what was collected on the span and ends it.
     */
    public void endResource(String id) {
        RumInnerManager manager = RumInnerManager.getInstance();
        manager.sessions.remove(id);
        // Removing the record before using it makes the span end at most once: a second
        // endResource for the same id finds no bean and returns.
        ResourceBean bean = manager.resources.remove(id);
        if (bean == null) {
            return;
        }
        Span span = bean.span;
        span.setAttribute("event_type", "resource");
        span.setAttribute("resource.url", bean.url);
        // Names the trace that the request's trace header (when one was added) belongs to.
        span.setAttribute("resource.trace_id", span.getSpanContext().getTraceId());
        setIfPresent(span, "session.id", SessionInfo.getSessionId());
        setIfPresent(span, "view.id", ViewInfo.getViewId());
        setIfPresent(span, "view.name", ViewInfo.getViewName());
        ResourceParams params = bean.params;
        if (params != null) {
            setIfPresent(span, "resource.method", params.resourceMethod);
            span.setAttribute("resource.status_code", params.resourceStatus);
            // Status 200 with no error message gives true. Status 404, or any error message, gives
            // false.
            span.setAttribute("resource.success", params.requestErrorMsg == null && params.resourceStatus < 400);
            setIfPresent(span, "resource.content_type", params.responseContentType);
            span.setAttribute("resource.size", params.responseContentLength);
            setIfPresent(span, "resource.message", params.requestErrorMsg);
            setIfPresent(span, "resource.error.stack", params.requestErrorStack);
            if (params.property != null) {
                for (Map.Entry<String, Object> entry : params.property.entrySet()) {
                    // Values are turned into strings, so a null value is stored as "null". A key
                    // equal to an attribute set above overwrites it.
                    setIfPresent(span, entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        NetStatusBean net = bean.netStatus;
        if (net != null) {
            setIfPresent(span, "net.host", net.requestHost);
            if (net.requestPort != null) {
                span.setAttribute("net.port", net.requestPort);
            }
            // A phase whose times were left at -1 is skipped by setDuration, so only the phases
            // that happened get a duration.
            setDuration(span, "resource.duration", net.fetchStartTime, net.responseEndTime);
            setDuration(span, "resource.dns_duration", net.dnsStartTime, net.dnsEndTime);
            setDuration(span, "resource.conntect_duration", net.tcpStartTime, net.tcpEndTime);
            setDuration(span, "resource.ssl_duration", net.sslStartTime, net.sslEndTime);
            setDuration(span, "resource.first_byte.duration", net.requestStartTime, net.responseStartTime);
        }
        // Ending comes last, because OpenTelemetry ignores attributes set on a span after it has
        // ended.
        span.end();
    }

    private static void setIfPresent(Span span, String key, String value) {
        if (value != null) {
            span.setAttribute(key, value);
        }
    }

    /**
     * The time from start to end in milliseconds; the timings are in nanoseconds.
     */
    private static void setDuration(Span span, String key, long start, long end) {
        // For example, start 2_000_000 and end 7_500_000 give 5_500_000 ns, which integer division
        // turns into 5 ms. A start of -1, or an end before the start (including -1), sets nothing.
        if (start >= 0 && end >= start) {
            span.setAttribute(key, (end - start) / 1_000_000);
        }
    }

    public static class Holder {
        public static final ResourceManager INSTANCE = new ResourceManager();
    }
}
