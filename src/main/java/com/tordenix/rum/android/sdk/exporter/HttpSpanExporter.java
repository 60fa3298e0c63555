/*
 * Turns each batch of OpenTelemetry spans into a single JSON payload and POSTs it to a configured
 * URL. export builds shared top-level sections (app, device, os, user, net, properties, _v) from
 * the resource and attributes of the first span only. It then passes every span through
 * buildSpanJson, which adds the per-event common fields and routes on the event_type attribute to
 * one type-specific add method. Those methods copy known attribute keys into flat event fields and
 * a nested view object. The URL and header map are static, so every instance shares them, and they
 * must be set before export sends; attribute keys are matched case-insensitively throughout.
 */
package com.tordenix.rum.android.sdk.exporter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import com.tordenix.rum.android.sdk.log.RumLogger;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.trace.data.SpanData;
import io.opentelemetry.sdk.trace.export.SpanExporter;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements the SpanExporter callbacks, and only export does real work: flush and shutdown report
 * success at once because nothing is buffered between calls.
 */
public class HttpSpanExporter implements SpanExporter {

    public static final String TAG = "HttpSpanExporter";

    /**
     * Static, so a value set through any instance applies to all instances. It stays null until
     * setServerUrl runs, and export hands it as is to HttpUtils.postWithRetry.
     */
    public static String serverUrl;
    /**
     * One map shared by every instance and sent with each export request; putting an existing key
     * replaces its value.
     */
    public static Map<String, String> headers = new HashMap<>();

    /**
     * Sets the server url to send data to.
     *
     * @param url The server url.
     */
    public void setServerUrl(String url) {
        // Assigns the static field through an instance reference, so the URL changes for every
        // HttpSpanExporter, not only this one.
        this.serverUrl = url;
    }

    /**
     * Create a HttpSpanExporter Instance.
     *
     * @return The HttpSpanExporter.
     */
    public static HttpSpanExporter create() {
        // Returns a new instance on each call, but because the URL and headers are static, all
        // instances post to the same place with the same headers.
        return new HttpSpanExporter();
    }

    /**
     * Add headers when sending track data.
     *
     * @param key   header name
     * @param value header value
     */
    public void addHeader(String key, String value) {
        // Takes effect on the next export, because export reads the shared map only at send time.
        headers.put(key, value);
    }

    /**
     * Copies action.* attributes onto the event under their suffix names and gathers view.id and
     * view.name into a nested view object. Called from buildSpanJson after addCommonAttributes, so
     * these fields sit beside timestamp and session.
     */
    public final void addActionAttributes(SpanData span, JSONObject spanJSONObject) {
        JSONObject view = new JSONObject();
        try {
            // Each key is compared with every known name, and keys outside the list are ignored.
            // The value copied is the typed attribute value, not its string form.
            for (AttributeKey key : span.getAttributes().asMap().keySet()) {
                if (key.getKey().equalsIgnoreCase("action.type")) {
                    spanJSONObject.put("type", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("action.name")) {
                    spanJSONObject.put("name", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("action.method_info")) {
                    spanJSONObject.put("method_info", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("action.target_name")) {
                    spanJSONObject.put("target_name", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("action.is_custom")) {
                    spanJSONObject.put("is_custom", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("action.duration")) {
                    spanJSONObject.put("duration", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("action.snapshots")) {
                    spanJSONObject.put("snapshots", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.id")) {
                    view.put("id", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.name")) {
                    view.put("name", span.getAttributes().get(key));
                }
            }
            // Written after the loop so both view keys are collected first, and written even when
            // empty. If a put above throws, this line is skipped and the event keeps only the
            // fields written so far.
            spanJSONObject.put("view", view);
        } catch (JSONException e) {
            RumLogger.error(TAG, "export getAttributesForException JSONException " + e.getMessage());
        }
    }

    /**
     * Scans every attribute key for event_type, case-insensitively, and returns the value's string
     * form. If several keys differ only in case, the last one iterated wins. Returns unknown when
     * none matches, so callers never get null.
     */
    public final String getEventType(SpanData span) {
        // A one-element array is used because the lambda below cannot assign a local variable.
        final String[] eventType = {null};
        span.getAttributes().asMap().keySet().forEach(key -> {
            if (key.getKey().equalsIgnoreCase("event_type")) {
                eventType[0] = span.getAttributes().get(key).toString();
            }
        });
        if (eventType[0] == null) {
            return "unknown";
        }
        return eventType[0];
    }

    /**
     * Maps application.start to state and application.duration to duration. Unlike the other add
     * methods, it writes no view object.
     */
    public final void addApplicationAttributes(SpanData span, JSONObject spanJSONObject) {
        try {
            for (AttributeKey key : span.getAttributes().asMap().keySet()) {
                if (key.getKey().equalsIgnoreCase("application.start")) {
                    spanJSONObject.put("state", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("application.duration")) {
                    spanJSONObject.put("duration", span.getAttributes().get(key));
                }
            }
        } catch (JSONException e) {
            RumLogger.error(TAG, "export getAttributesForApplication JSONException " + e.getMessage());
        }
    }

    /**
     * Copies custom.* attributes onto the event and collects the view keys into view.
     * custom.properties is written under properties, so it overwrites the properties object that
     * addCommonAttributes stored earlier for the same event.
     */
    public final void addCustomAttributes(SpanData span, JSONObject spanJSONObject) {
        JSONObject view = new JSONObject();
        try {
            for (AttributeKey key : span.getAttributes().asMap().keySet()) {
                if (key.getKey().equalsIgnoreCase("custom.type")) {
                    spanJSONObject.put("type", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("custom.name")) {
                    spanJSONObject.put("name", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("custom.value")) {
                    spanJSONObject.put("value", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("custom.group")) {
                    spanJSONObject.put("group", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("custom.snapshots")) {
                    spanJSONObject.put("snapshots", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("custom.parent_type")) {
                    spanJSONObject.put("parent_type", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("custom.properties")) {
                    spanJSONObject.put("properties", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("custom.log_level")) {
                    spanJSONObject.put("log_level", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("custom.log_content")) {
                    spanJSONObject.put("log_content", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.id")) {
                    view.put("id", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.name")) {
                    view.put("name", span.getAttributes().get(key));
                }
            }
            spanJSONObject.put("view", view);
        } catch (JSONException e) {
            RumLogger.error(TAG, "export getAttributesForCustom JSONException " + e.getMessage());
        }
    }

    /**
     * Copies exception.* attributes (type, stack, message, source position, thread and snapshot
     * data) onto the event and collects the view keys into view. Values are passed through as
     * stored; the stack, for example, is neither parsed nor trimmed.
     */
    public final void addExceptionAttributes(SpanData span, JSONObject spanJSONObject) {
        JSONObject view = new JSONObject();
        try {
            for (AttributeKey key : span.getAttributes().asMap().keySet()) {
                if (key.getKey().equalsIgnoreCase("exception.binary_images")) {
                    spanJSONObject.put("binary_images", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("exception.escaped")) {
                    spanJSONObject.put("escaped", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("exception.type")) {
                    spanJSONObject.put("type", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("exception.subtype")) {
                    spanJSONObject.put("subtype", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("exception.name")) {
                    spanJSONObject.put("name", span.getAttributes().get(key));
                }else if (key.getKey().equalsIgnoreCase("exception.caused_by")) {
                    spanJSONObject.put("caused_by", span.getAttributes().get(key));
                }else if (key.getKey().equalsIgnoreCase("exception.stack")) {
                    spanJSONObject.put("stack", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("exception.snapshots")) {
                    spanJSONObject.put("snapshots", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("exception.thread_id")) {
                    spanJSONObject.put("thread_id", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("exception.line")) {
                    spanJSONObject.put("line", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("exception.column")) {
                    spanJSONObject.put("column", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("exception.file")) {
                    spanJSONObject.put("file", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("exception.source")) {
                    spanJSONObject.put("source", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("exception.message")) {
                    spanJSONObject.put("message", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.id")) {
                    view.put("id", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.name")) {
                    view.put("name", span.getAttributes().get(key));
                }
            }

            spanJSONObject.put("view", view);
        } catch (JSONException e) {
            RumLogger.error(TAG, "export getAttributesForException JSONException " + e.getMessage());
        }
    }

    /**
     * Same pattern for longTask.* keys. Because the comparison is case-insensitive, a key spelled
     * longtask.stack also matches.
     */
    public final void addLongTaskAttributes(SpanData span, JSONObject spanJSONObject) {
        JSONObject view = new JSONObject();
        try {
            for (AttributeKey key : span.getAttributes().asMap().keySet()) {
                if (key.getKey().equalsIgnoreCase("longTask.binary_images")) {
                    spanJSONObject.put("binary_images", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("longTask.stack")) {
                    spanJSONObject.put("stack", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("longTask.source")) {
                    spanJSONObject.put("source", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("longTask.type")) {
                    spanJSONObject.put("type", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("longTask.message")) {
                    spanJSONObject.put("message", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("longTask.snapshots")) {
                    spanJSONObject.put("snapshots", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.name")) {
                    view.put("name", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.id")) {
                    view.put("id", span.getAttributes().get(key));
                }
            }
            spanJSONObject.put("view", view);
        } catch (JSONException e) {
            RumLogger.error(TAG, "export getAttributesForLongTask JSONException " + e.getMessage());
        }
    }

    /**
     * Builds one request for the whole batch. The envelope comes from the first span only, so any
     * span in the same batch with a different resource is still sent under the first span's app
     * and device data. An empty batch skips building and posting and reports success. Any
     * exception while building returns failure without sending; otherwise the result follows
     * postWithRetry.
     */
    @Override
    public CompletableResultCode export(Collection<SpanData> spans) {
        RumLogger.debug(TAG, "export events  " + spans.size());
        if (spans.size() > 0) {
            JSONObject spanJSONObject = new JSONObject();
            try {
                // Must run before the loop, because it fills the envelope that the events array is
                // then added to. A RuntimeException it raises from bad user attributes reaches the
                // catch below.
                addGlobalAttributes(spans.iterator().next(), spanJSONObject);

                JSONArray eventsJSONArray = new JSONArray();
                for (SpanData span : spans) {
                    // Each span yields its own fresh object, appended in batch iteration order.
                    JSONObject spanItemJSONObject = buildSpanJson(span, spanJSONObject);
                    eventsJSONArray.add(spanItemJSONObject);
                }
                // The whole batch is serialized here for the debug message before the logger is
                // even called, so this cost is paid whatever the log level.
                RumLogger.debug(TAG, "export events jsonObject " + JSON.toJSONString(eventsJSONArray));
                spanJSONObject.put("events", eventsJSONArray);

                RumLogger.debug(TAG, "export spanJSONObject jsonObject " + JSON.toJSONString(spanJSONObject));
            } catch (Exception e) {
                // The full stack trace goes to the error log, and the whole batch is then reported
                // as failed.
                String stackTrace = Log.getStackTraceString(e);
                RumLogger.error(TAG, "export Exception " + e.getMessage() + ", StackTrace:" + stackTrace);
                return CompletableResultCode.ofFailure();
            }

            // Posting sits outside the try, so a network problem is reported only through the
            // returned boolean.
            boolean result = HttpUtils.postWithRetry(serverUrl, headers, spanJSONObject);
            if (!result) {
                return CompletableResultCode.ofFailure();
            }
        }
        // Also reached for an empty batch, which is logged as a success even though no request was
        // made.
        RumLogger.debug(TAG, "export success", new Object[0]);
        return CompletableResultCode.ofSuccess();
    }

    /**
     * Common fields go in first, then event_type, then the type-specific fields, so a type method
     * that writes the same key overwrites the common value. Types are matched case-insensitively.
     * A missing or unrecognized type, which getEventType reports as unknown, produces an event
     * with only the common fields and event_type.
     */
    public final JSONObject buildSpanJson(SpanData span, JSONObject spanJSONObject) {
        JSONObject spanItemJSONObject = new JSONObject();
        String eventType = getEventType(span);
        addCommonAttributes(span, spanItemJSONObject);
        if (eventType != null) {
            try {
                spanItemJSONObject.put("event_type", eventType);
                if (eventType.equalsIgnoreCase("exception")) {
                    addExceptionAttributes(span, spanItemJSONObject);
                } else if (eventType.equalsIgnoreCase("view")) {
                    addViewAttributes(span, spanItemJSONObject);
                } else if (eventType.equalsIgnoreCase("action")) {
                    addActionAttributes(span, spanItemJSONObject);
                } else if (eventType.equalsIgnoreCase("resource")) {
                    addResourceAttributes(span, spanItemJSONObject);
                } else if (eventType.equalsIgnoreCase("longTask")) {
                    addLongTaskAttributes(span, spanItemJSONObject);
                } else if (eventType.equalsIgnoreCase("custom")) {
                    addCustomAttributes(span, spanItemJSONObject);
                } else if (eventType.equalsIgnoreCase("application")) {
                    addApplicationAttributes(span, spanItemJSONObject);
                }
            } catch (JSONException e) {
                RumLogger.error(TAG, "export getAttributesForOneSpan JSONException " + e.getMessage());
            }
        }
        return spanItemJSONObject;
    }

    /**
     * Nothing is queued between export calls, so there is nothing to flush.
     */
    @Override
    public CompletableResultCode flush() {
        return CompletableResultCode.ofSuccess();
    }

    /**
     * Copies resource.* network fields onto the event, renaming some. The key matched here as
     * resource.conntect_duration becomes connect_duration, and redirect and first-byte timings are
     * written under the dotted names redirect.duration and first_byte.duration. Request and
     * response header attributes are parsed into a trace_data object.
     */
    public final void addResourceAttributes(SpanData span, JSONObject spanJSONObject) {
        JSONObject traceData = new JSONObject();
        JSONObject view = new JSONObject();
        try {
            for (AttributeKey key : span.getAttributes().asMap().keySet()) {
                if (key.getKey().equalsIgnoreCase("resource.url")) {
                    spanJSONObject.put("url", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.name")) {
                    spanJSONObject.put("name", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.provider_domain")) {
                    spanJSONObject.put("provider_domain", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.method")) {
                    spanJSONObject.put("method", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.message")) {
                    spanJSONObject.put("message", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.status_code")) {
                    spanJSONObject.put("status_code", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.type")) {
                    spanJSONObject.put("type", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.timing_data")) {
                    spanJSONObject.put("timing_data", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.success")) {
                    spanJSONObject.put("success", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.duration")) {
                    spanJSONObject.put("duration", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.size")) {
                    spanJSONObject.put("size", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.dns_duration")) {
                    spanJSONObject.put("dns_duration", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.conntect_duration")) {
                    spanJSONObject.put("connect_duration", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.ssl_duration")) {
                    spanJSONObject.put("ssl_duration", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.redirect_duration")) {
                    spanJSONObject.put("redirect.duration", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.download_duration")) {
                    spanJSONObject.put("download_duration", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.first_byte.duration")) {
                    spanJSONObject.put("first_byte.duration", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.trace_id")) {
                    spanJSONObject.put("trace_id", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("resource.request.trace.header")) {
                    // The value's string form is parsed as a JSON object, and a null value leaves
                    // an empty object. Malformed text makes fastjson throw its JSONException,
                    // which the catch below handles; the loop stops, so later keys, trace_data and
                    // view are missing from this event.
                    Object value = span.getAttributes().get(key);
                    JSONObject jsonObject = new JSONObject();
                    if (null != value) {
                        jsonObject = JSON.parseObject(value.toString());
                    }
                    traceData.put("requestHeaders", jsonObject);
                } else if (key.getKey().equalsIgnoreCase("resource.response.trace.header")) {
                    Object value = span.getAttributes().get(key);
                    JSONObject jsonObject = new JSONObject();
                    if (null != value) {
                        jsonObject = JSON.parseObject(value.toString());
                    }
                    traceData.put("responseHeaders", jsonObject);
                } else if (key.getKey().equalsIgnoreCase("view.id")) {
                    view.put("id", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.name")) {
                    view.put("name", span.getAttributes().get(key));
                }
            }
            // trace_data is added only when at least one header attribute was present, even if its
            // parsed object is empty.
            if (!traceData.isEmpty()) {
                spanJSONObject.put("trace_data", traceData);
            }
            spanJSONObject.put("view", view);
        } catch (JSONException e) {
            RumLogger.error(TAG, "export getAttributesForResource JSONException " + e.getMessage());
        }
    }

    /**
     * view.id and view.name go into the nested view object. Every other view.* key becomes a flat
     * event field, for example view.time_spent to time_spent and view.load.event to load_event.
     */
    public final void addViewAttributes(SpanData span, JSONObject spanJSONObject) {
        JSONObject view = new JSONObject();
        try {
            for (AttributeKey key : span.getAttributes().asMap().keySet()) {
                if (key.getKey().equalsIgnoreCase("view.id")) {
                    view.put("id", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.name")) {
                    view.put("name", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.view_type")) {
                    spanJSONObject.put("view_type", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.type")) {
                    spanJSONObject.put("type", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.load.event")) {
                    spanJSONObject.put("load_event", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.time_spent")) {
                    spanJSONObject.put("time_spent", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.url")) {
                    spanJSONObject.put("url", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.referrer")) {
                    spanJSONObject.put("referrer", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.loading_type")) {
                    spanJSONObject.put("loading_type", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.first_contentful_paint")) {
                    spanJSONObject.put("first_contentful_paint", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.first_paint")) {
                    spanJSONObject.put("first_paint", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.first_input_delay")) {
                    spanJSONObject.put("first_input_delay", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.cumulative_layout_shift")) {
                    spanJSONObject.put("cumulative_layout_shift", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.dom_interactive")) {
                    spanJSONObject.put("dom_interactive", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.dom_content_loaded")) {
                    spanJSONObject.put("dom_content_loaded", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("view.dom_complete")) {
                    spanJSONObject.put("dom_complete", span.getAttributes().get(key));
                }
            }
            spanJSONObject.put("view", view);
        } catch (JSONException e) {
            RumLogger.error(TAG, "export getAttributesForView JSONException " + e.getMessage());
        }
    }


    /**
     * Fills the per-event fields every type receives: timestamp, event_id and times as flat
     * fields, plus session, net, user and properties objects that are always written, possibly
     * empty. These sit on each event in addition to the envelope sections that addGlobalAttributes
     * builds from the first span.
     */
    public final void addCommonAttributes(SpanData span, JSONObject spanJSONObject) {
        JSONObject session = new JSONObject();
        JSONObject net = new JSONObject();
        JSONObject user = new JSONObject();
        JSONObject properties = new JSONObject();
        try {
            for (AttributeKey key : span.getAttributes().asMap().keySet()) {
                if (key.getKey().equalsIgnoreCase("session.id")) {
                    session.put("id", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("timestamp")) {
                    spanJSONObject.put("timestamp", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("net.ip")) {
                    net.put("ip", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("net.model")) {
                    // Written as model here, whereas addGlobalAttributes writes the same attribute
                    // as type in the envelope's net.
                    net.put("model", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("user.id")) {
                    user.put("id", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("user.name")) {
                    user.put("name", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("user.tags")) {
                    Object value = span.getAttributes().get(key);
                    String tagString = "";
                    if (value != null) {
                        // The attribute holds a JSON object whose entries are joined as key=value
                        // with # between them, in the map's iteration order. For example,
                        // {"vip":"1","tier":"gold"} gives vip=1#tier=gold or tier=gold#vip=1. A
                        // single entry has no separator, and a null value gives an empty string.
                        Map map = JSON.parseObject(value.toString(), Map.class);
                        if (map != null) {
                            boolean firstItem = true;
                            for (Object mapKey : map.keySet()) {
                                // The firstItem flag puts # only between entries, never before the
                                // first one.
                                if (!firstItem) {
                                    tagString = tagString + "#";
                                }
                                tagString = tagString + mapKey.toString() + "=" + map.get(mapKey);
                                firstItem = false;
                            }
                        }
                    }
                    user.put("tags", tagString);
                } else if (key.getKey().equalsIgnoreCase("properties")) {
                    // Entries of the parsed JSON object are copied one by one into properties.
                    // Malformed JSON throws fastjson's JSONException, caught below, and then none
                    // of session, net, user or properties is written for this event.
                    String value = span.getAttributes().get(key).toString();
                    Map map = JSON.parseObject(value, Map.class);
                    if (map != null) {
                        for (Object mapKey : map.keySet()) {
                            properties.put(mapKey.toString(), map.get(mapKey));
                        }
                    }
                } else if (key.getKey().equalsIgnoreCase("event_id")) {
                    spanJSONObject.put("event_id", span.getAttributes().get(key));
                } else if (key.getKey().equalsIgnoreCase("times")) {
                    spanJSONObject.put("times", span.getAttributes().get(key));
                }
            }
            // Written after the loop so each object holds every matching key; if an exception
            // occurred above, these puts are skipped.
            spanJSONObject.put("session", session);
            spanJSONObject.put("net", net);
            spanJSONObject.put("user", user);
            spanJSONObject.put("properties", properties);
        } catch (JSONException e) {
            RumLogger.error(TAG, "export getCommonAttributes JSONException " + e.getMessage());
        }
    }

    /**
     * Builds the envelope from one span. Resource attributes feed app, device, os, workspace and
     * _v, and span attributes feed net, user and properties. Because export passes only the first
     * span, other spans' user or net values appear only inside their own events.
     */
    public final void addGlobalAttributes(SpanData span, JSONObject spanJSONObject) throws JSONException {
        JSONObject app = new JSONObject();
        JSONObject user = new JSONObject();
        JSONObject device = new JSONObject();
        JSONObject os = new JSONObject();
        final String[] version = new String[1];
        JSONObject net = new JSONObject();
        JSONObject properties = new JSONObject();
        // Three independent if-chains, since a key belongs to at most one namespace. A
        // JSONException for one key is logged and iteration continues with the next key.
        span.getResource().getAttributes().forEach((key, value) -> {
            try {
                if (key.getKey().equalsIgnoreCase("app.id")) {
                    app.put("id", value);
                } else if (key.getKey().equalsIgnoreCase("app.env")) {
                    app.put("env", value);
                } else if (key.getKey().equalsIgnoreCase("app.type")) {
                    app.put("type", value);
                } else if (key.getKey().equalsIgnoreCase("app.package")) {
                    app.put("package", value);
                } else if (key.getKey().equalsIgnoreCase("app.version")) {
                    app.put("version", value);
                } else if (key.getKey().equalsIgnoreCase("app.channel")) {
                    app.put("channel", value);
                } else if (key.getKey().equalsIgnoreCase("app.workspace")) {
                    spanJSONObject.put("workspace", value);
                }

                if (key.getKey().equalsIgnoreCase("device.id")) {
                    device.put("id", value);
                } else if (key.getKey().equalsIgnoreCase("device.brand")) {
                    device.put("brand", value);
                } else if (key.getKey().equalsIgnoreCase("device.model")) {
                    device.put("model", value);
                } else if (key.getKey().equalsIgnoreCase("device.name")) {
                    device.put("name", value);
                } else if (key.getKey().equalsIgnoreCase("device.type")) {
                    device.put("type", value);
                } else if (key.getKey().equalsIgnoreCase("device.arch")) {
                    device.put("arch", value);
                } else if (key.getKey().equalsIgnoreCase("device.sr")) {
                    device.put("sr", value);
                }

                if (key.getKey().equalsIgnoreCase("os.type")) {
                    os.put("type", value);
                } else if (key.getKey().equalsIgnoreCase("os.version")) {
                    os.put("version", value);
                } else if (key.getKey().equalsIgnoreCase("os.container_version")) {
                    os.put("container_version", value);
                } else if (key.getKey().equalsIgnoreCase("os.user_agent")) {
                    os.put("user_agent", value);
                } else if (key.getKey().equalsIgnoreCase("os.container")) {
                    os.put("container", value);
                }

                // Held in an array because the lambda cannot assign a local. If no _v attribute
                // exists, null is later put under _v.
                if (key.getKey().equalsIgnoreCase("_v")) {
                    version[0] = value.toString();
                }
            } catch (JSONException e) {
                RumLogger.error(TAG, "export getResourceAttributes JSONException " + e.getMessage());
            }
        });
        // Errors here are rethrown as RuntimeException, unlike in the resource loop, so a
        // malformed properties or user.tags value aborts the envelope and export returns failure.
        span.getAttributes().forEach((key, value) -> {
            try {
                if (key.getKey().equalsIgnoreCase("net.ip")) {
                    net.put("ip", value);
                } else if (key.getKey().equalsIgnoreCase("net.model")) {
                    // The span's net.model attribute is stored as type in the envelope.
                    net.put("type", value);
                } else if (key.getKey().equalsIgnoreCase("properties")) {
                    Map map = JSON.parseObject(value.toString(), Map.class);
                    if (map != null) {
                        for (Object mapKey : map.keySet()) {
                            properties.put(mapKey.toString(), map.get(mapKey));
                        }
                    }
                } else if (key.getKey().equalsIgnoreCase("user.id")) {
                    user.put("id", value);
                }else if (key.getKey().equalsIgnoreCase("user.name")) {
                    user.put("name", value);
                }else if (key.getKey().equalsIgnoreCase("user.tags")) {
                    String tagString = "";
                    if (value != null) {
                        Map map = JSON.parseObject(value.toString(), Map.class);
                        if (map != null) {
                            boolean firstItem = true;
                            for (Object mapKey : map.keySet()) {
                                if (!firstItem) {
                                    tagString = tagString + "#";
                                }
                                tagString = tagString + mapKey.toString() + "=" + map.get(mapKey);
                                firstItem = false;
                            }
                        }
                    }
                    user.put("tags", tagString);
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        });

        // All sections are written even when empty, so the receiver always sees the same set of
        // top-level keys.
        spanJSONObject.put("app", app);
        spanJSONObject.put("user", user);
        spanJSONObject.put("device", device);
        spanJSONObject.put("os", os);
        spanJSONObject.put("net", net);
        spanJSONObject.put("properties", properties);
        spanJSONObject.put("_v", version[0]);
        RumLogger.debug(TAG, "export getResourceAttributes jsonObject " + JSON.toJSONString(spanJSONObject));
    }

    /**
     * Holds no connections or threads to release, so it reports success at once; export stays
     * usable afterwards and will still post.
     */
    @Override
    public CompletableResultCode shutdown() {
        return CompletableResultCode.ofSuccess();
    }
}
