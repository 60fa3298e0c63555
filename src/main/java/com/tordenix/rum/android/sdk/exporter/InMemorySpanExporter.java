/*
 * Keeps exported spans in one static, thread-safe list shared by every instance, so spans from any
 * exporter built by create accumulate until clear is called.
 */
package com.tordenix.rum.android.sdk.exporter;

import com.tordenix.rum.android.sdk.callback.CustomOtlpHttpSpanExporter;

import io.opentelemetry.sdk.trace.data.SpanData;

import io.opentelemetry.sdk.trace.export.SpanExporter;

import io.opentelemetry.sdk.common.CompletableResultCode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class InMemorySpanExporter implements SpanExporter {
    /**
     * Overwritten by each create call, so the most recent callback applies to all instances.
     */
    public static CustomOtlpHttpSpanExporter.ConfigCallback callback;
    public static final List<SpanData> spans = new CopyOnWriteArrayList<>();

    public static InMemorySpanExporter create(CustomOtlpHttpSpanExporter.ConfigCallback callback) {
        InMemorySpanExporter.callback = callback;
        return new InMemorySpanExporter();
    }

    public static void clear() {
        spans.clear();
    }

    public static List<SpanData> getSpans() {
        // Returns a copy, so later exports or a clear leave the caller's list unchanged.
        return new ArrayList<>(spans);
    }

    @Override
    public CompletableResultCode export(Collection<SpanData> spans) {
        // Appends the whole batch and reports success, since nothing here can reject spans.
        InMemorySpanExporter.spans.addAll(spans);
        return CompletableResultCode.ofSuccess();
    }

    @Override
    public CompletableResultCode flush() {
        return CompletableResultCode.ofSuccess();
    }

    @Override
    public CompletableResultCode shutdown() {
        return CompletableResultCode.ofSuccess();
    }
}
