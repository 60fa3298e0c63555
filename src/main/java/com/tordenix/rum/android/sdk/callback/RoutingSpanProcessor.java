/*
 * Dispatches span lifecycle events to processors registered by key, choosing the key from the
 * span's name. Spans named ALR_CONFIG_SPAN go to the processor under CONFIG_PROCESSOR and all
 * others to UPLOAD_PROCESSOR, so both keys must be registered before spans end.
 */
package com.tordenix.rum.android.sdk.callback;

import io.opentelemetry.sdk.trace.ReadWriteSpan;
import io.opentelemetry.sdk.trace.ReadableSpan;
import io.opentelemetry.sdk.trace.SpanProcessor;

import io.opentelemetry.sdk.common.CompletableResultCode;

import io.opentelemetry.context.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class RoutingSpanProcessor implements SpanProcessor {
    public static final String CONFIG_PROCESSOR = "config-processor";
    public static final String UPLOAD_PROCESSOR = "upload-processor";

    public final Map<String, SpanProcessor> processors = new ConcurrentHashMap<>();
    public static final String ALR_CONFIG_SPAN = "alr-config-span";

    /**
     * A second registration under the same key replaces the first; the map is a ConcurrentHashMap,
     * so registering while spans end is allowed.
     */
    public void registerProcessor(String type, SpanProcessor processor) {
        processors.put(type, processor);
    }

    /**
     * The comparison is exact and case-sensitive: "alr-config-span" routes to config,
     * "ALR-config-span" to upload.
     */
    public final String selectProcessorName(ReadableSpan span) {
        // 根据 span 的名称来判断类型
        if (ALR_CONFIG_SPAN.equals(span.getName())){
            return CONFIG_PROCESSOR;
        } else {
            return UPLOAD_PROCESSOR;
        }
    }

    @Override
    public boolean isEndRequired() {
        return true;
    }

    @Override
    public boolean isStartRequired() {
        // Returning false tells the OpenTelemetry SDK not to call onStart, so in practice only
        // onEnd routes spans.
        return false;
    }

    @Override
    public void onEnd(ReadableSpan span) {
        String processorName = selectProcessorName(span);
        SpanProcessor processor = processors.get(processorName);
        // If nothing is registered under the chosen key, requireNonNull throws
        // NullPointerException here, so the span's end fails instead of being dropped.
        Objects.requireNonNull(processor).onEnd(span);
    }

    @Override
    public void onStart(Context context, ReadWriteSpan writableSpan) {
        String processorName = selectProcessorName(writableSpan);
        SpanProcessor processor = processors.get(processorName);
        Objects.requireNonNull(processor).onStart(context, writableSpan);
    }

    @Override
    public CompletableResultCode shutdown() {
        // Shuts down every registered processor, not only the two routed keys, and combines their
        // results through CompletableResultCode.ofAll.
        List<CompletableResultCode> results = new ArrayList<>();
        for (Map.Entry<String, SpanProcessor> entry : processors.entrySet()) {
            results.add(entry.getValue().shutdown());
        }
        return CompletableResultCode.ofAll(results);
    }

}
