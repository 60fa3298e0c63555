/*
 * Serializes the active span's trace context into one dash-separated header value and parses it
 * back, acting as an OpenTelemetry TextMapPropagator. inject writes the sampled flag, the Base64
 * trace and span IDs and a fixed 0. It then adds the service name, service instance, request URL,
 * and host joined with port taken from the fields set at creation. extract reads only the first
 * three parts, and both methods use the same carrier key.
 */
package com.tordenix.rum.android.sdk.trace;

import android.util.Base64;

import com.tordenix.rum.android.sdk.context.ActionContext;
import com.tordenix.rum.android.sdk.util.RumUtils;

import io.opentelemetry.context.Context;

import java.util.Collection;
import java.util.Collections;

import io.opentelemetry.api.trace.Span;
import io.opentelemetry.api.trace.SpanContext;
import io.opentelemetry.api.trace.TraceFlags;
import io.opentelemetry.api.trace.TraceState;

import io.opentelemetry.context.propagation.TextMapGetter;
import io.opentelemetry.context.propagation.TextMapPropagator;
import io.opentelemetry.context.propagation.TextMapSetter;

public class RumTracePropagator implements TextMapPropagator {
    public String url;
    public String host;
    public Integer port;
    /**
     * Standard Base64 output never contains a dash, so splitting on this separator cannot cut an
     * encoded part in two.
     */
    public static final String SEPARATOR = "-";

    public static RumTracePropagator create(String url, String host, Integer port) {
        return new RumTracePropagator(url, host, port);
    }

    public final String decodeBase64(String c) {
        if (c == null || c.isEmpty()) {
            return "";
        }
        return new String(Base64.decode(c, Base64.NO_WRAP));
    }

    public RumTracePropagator(String url, String host, Integer port) {
        this.url = url;
        this.host = host;
        this.port = port;
    }

    public final String encodeBase64(String data) {
        if (data == null) {
            return "";
        }
        return Base64.encodeToString(data.getBytes(), Base64.NO_WRAP);
    }

    @Override
    public <C> Context extract(Context context, C c, TextMapGetter<C> carrierTextMapGetter) {
        // A missing header yields an invalid remote span context rather than leaving the context
        // unchanged. A value with fewer than three parts throws ArrayIndexOutOfBoundsException,
        // and a part that is not valid Base64 makes Base64.decode throw IllegalArgumentException.
        String tracestate = carrierTextMapGetter.get(c, "");
        if (tracestate == null) {
            return context.with(Span.wrap(SpanContext.getInvalid()));
        }
        String[] split = tracestate.split(SEPARATOR);
        TraceFlags traceFlags = TraceFlags.getDefault();
        // Only the exact string 1 marks the span as sampled; 0 or anything else keeps the default
        // flags.
        if (split[0].equals("1")) {
            traceFlags = TraceFlags.getSampled();
        }
        return context.with(Span.wrap(SpanContext.createFromRemoteParent(
                decodeBase64(split[1]),
                decodeBase64(split[2]),
                traceFlags,
                TraceState.getDefault())));
    }

    @Override
    public Collection<String> fields() {
        return Collections.emptyList();
    }

    @Override
    public <C> void inject(Context context, C c, TextMapSetter<C> carrierTextMapSetter) {
        SpanContext spanContext = Span.fromContext(context).getSpanContext();
        // An invalid span context writes no header at all, so extract on such a carrier later
        // finds nothing.
        if (!spanContext.isValid()) {
            return;
        }

        // Values are Base64 encoded and joined by SEPARATOR
        String tracestate = (spanContext.isSampled() ? "1" : "0") + SEPARATOR
                + encodeBase64(spanContext.getTraceId()) + SEPARATOR
                + encodeBase64(spanContext.getSpanId()) + SEPARATOR
                + "0";
        tracestate += SEPARATOR
                + encodeBase64(RumUtils.getServiceName(ActionContext.getInstance().getContext())) + SEPARATOR
                + encodeBase64(RumUtils.getServiceInstance(ActionContext.getInstance().getContext())) + SEPARATOR
                + encodeBase64(url) + SEPARATOR
                + encodeBase64(host + "" + port);

        carrierTextMapSetter.set(c, "", tracestate);
    }
}
