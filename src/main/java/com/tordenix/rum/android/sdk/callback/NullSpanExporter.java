package com.tordenix.rum.android.sdk.callback;

import io.opentelemetry.sdk.trace.data.SpanData;

import io.opentelemetry.sdk.trace.export.SpanExporter;

import io.opentelemetry.sdk.common.CompletableResultCode;

import java.util.Collection;

/**
 * Every method returns null instead of a CompletableResultCode, so callers must allow for null.
 */
public class NullSpanExporter implements SpanExporter {
    @Override
    public CompletableResultCode export(Collection<SpanData> spans) {

        return null;
    }

    @Override
    public CompletableResultCode flush() {
        return null;
    }

    @Override
    public CompletableResultCode shutdown() {
        return null;
    }
}
