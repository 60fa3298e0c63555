/*
 * A span processor that exports each ended span as a batch of one and then hands that same batch
 * to the callback once the exporter reports success. Flush and shutdown are passed straight to the
 * exporter, and nothing is done when a span starts. The Builder only holds the two arguments for
 * the constructor.
 */
package com.tordenix.rum.android.sdk.callback;

import io.opentelemetry.context.Context;
import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.trace.ReadWriteSpan;
import io.opentelemetry.sdk.trace.ReadableSpan;
import io.opentelemetry.sdk.trace.SpanProcessor;
import io.opentelemetry.sdk.trace.data.SpanData;
import io.opentelemetry.sdk.trace.export.SpanExporter;

import java.util.Collection;
import java.util.Collections;

/**
 * Exports each span as it ends and then tells the callback which spans went out.
 */
public class CallbackSpanProcessor implements SpanProcessor {

    public final SpanExporter exporter;
    public final ExportCallback callback;

    public CallbackSpanProcessor(SpanExporter exporter, ExportCallback callback) {
        this.exporter = exporter;
        this.callback = callback;
    }

    public static Builder builder(SpanExporter exporter, ExportCallback callback) {
        return new Builder(exporter, callback);
    }

    @Override
    public void onStart(Context parentContext, ReadWriteSpan span) {
    }

    @Override
    public boolean isStartRequired() {
        // Returning false tells the SDK it need not call onStart for this processor.
        return false;
    }

    @Override
    public void onEnd(ReadableSpan span) {
        // Every span goes out in its own one-element export; ended spans are not batched together.
        Collection<SpanData> spans = Collections.singletonList(span.toSpanData());
        CompletableResultCode result = exporter.export(spans);
        // The callback runs whenever the export completes, on whichever thread completes it; a
        // failed export never reaches the callback, and a null callback is skipped.
        result.whenComplete(() -> {
            if (callback != null && result.isSuccess()) {
                callback.onExported(spans);
            }
        });
    }

    @Override
    public boolean isEndRequired() {
        // Returning true makes the SDK call onEnd for every span that ends, which is where the
        // export happens.
        return true;
    }

    @Override
    public CompletableResultCode forceFlush() {
        return exporter.flush();
    }

    @Override
    public CompletableResultCode shutdown() {
        return exporter.shutdown();
    }

    public interface ExportCallback {
        void onExported(Collection<SpanData> spans);
    }

    public static class Builder {

        private final SpanExporter exporter;
        private final ExportCallback callback;

        Builder(SpanExporter exporter, ExportCallback callback) {
            this.exporter = exporter;
            this.callback = callback;
        }

        public CallbackSpanProcessor build() {
            return new CallbackSpanProcessor(exporter, callback);
        }
    }
}
