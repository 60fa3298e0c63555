/*
 * Adds trace propagation headers to an outgoing request through a caller-supplied HeaderCarrier,
 * which is used in the order createCarrier, then set for each header, then finish. The given
 * span's context is wrapped into the current Context. The W3C propagator injects it when addresses
 * is non-empty, and otherwise RumTracePropagator does, built from the request URI. A tracestate
 * header naming the SDK and the app version is then set.
 */
package com.tordenix.rum.android.sdk.trace;

import android.net.Uri;

import com.tordenix.rum.android.sdk.context.ActionContext;

import io.opentelemetry.context.Context;

import io.opentelemetry.api.trace.Span;
import io.opentelemetry.api.trace.propagation.W3CTraceContextPropagator;

import io.opentelemetry.context.propagation.TextMapPropagator;

public class TraceHeaderInjector {

    public static final String TAG = "TraceInjector";

    public interface HeaderCarrier {
        <T> T createCarrier();

        <T> void set(T carrier, String key, String value);

        <T> T finish(T carrier);
    }

    public static <T> T inject(T request, Uri uri, Span mSpan, String addresses, HeaderCarrier carrier) {
        Context context = Context.current().with(Span.wrap(mSpan.getSpanContext()));

        T carrierInstance = carrier.createCarrier();
        TextMapPropagator propagator = !addresses.equals("")
                ? W3CTraceContextPropagator.getInstance()
                : RumTracePropagator.create(uri.toString(), uri.getHost(), uri.getPort());
        propagator.inject(context, carrierInstance, (map, key, value) -> carrier.set(map, key, value));
        carrier.set(carrierInstance, "tracestate", String.format("alibabacloud_rum=Android/%s/%s_APK", "0.0.0.99-SNAPSHOT", ActionContext.getInstance().getAppVersion()));

        return carrier.finish(carrierInstance);
    }
}
