/*
 * Records uncaught Java exceptions by putting its own default uncaught-exception handler in front
 * of whichever one was installed before. On a crash, the handler builds an attribute map from the
 * throwable and from any map extras of its CrashContext. It sends that map as a "crash" event
 * through OtelSdk, then passes the same thread and throwable to the earlier handler. install and
 * uninstall are synchronized on this pipeline, and handler being non-null marks it as installed.
 */
package com.tordenix.rum.capture.javacrash;

import com.tordenix.rum.android.sdk.context.ActionContext;
import com.tordenix.rum.android.sdk.crash.CrashContext;
import com.tordenix.rum.android.sdk.tracker.OtelSdk;
import com.tordenix.rum.core.capture.ICapturePipeline;

import java.util.HashMap;
import java.util.Map;

/**
 * Records uncaught Java exceptions: while installed, an uncaught exception is recorded as a crash
 * event and flushed at once, then handed to the handler that was there before.
 */
public class CaptureJavaCrashPipeline implements ICapturePipeline<CrashContext> {

    public final ActionContext context;
    public final OtelSdk otelSdk;
    private Thread.UncaughtExceptionHandler previousHandler;
    private Thread.UncaughtExceptionHandler handler;

    public CaptureJavaCrashPipeline(ActionContext context, OtelSdk otelSdk) {
        this.context = context;
        this.otelSdk = otelSdk;
    }

    public synchronized void install() {
        // This guard matters when install is called twice. Without it, the second call would save
        // this pipeline's own handler as previousHandler, and the handler would then call itself
        // without end.
        if (handler != null) {
            return;
        }
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        handler = (thread, throwable) -> {
            record(new CrashContext(thread, throwable));
            // The earlier handler still runs after the crash is recorded, so whatever it does with
            // the exception still happens.
            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, throwable);
            }
        };
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    public synchronized void uninstall() {
        // The earlier handler is restored only while ours is still the default. If another handler
        // was set later, it stays in place. The pipeline counts as uninstalled either way.
        if (handler != null && Thread.getDefaultUncaughtExceptionHandler() == handler) {
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        }
        handler = null;
    }

    private void record(CrashContext crash) {
        // While the SDK has no tracer provider, nothing is recorded. The exception still reaches
        // the earlier handler.
        if (OtelSdk.tracerProvider == null) {
            return;
        }
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("event_type", "exception");
        attributes.put("exception.type", "crash");
        attributes.put("exception.name", crash.getThrowable().getClass().getName());
        // A null message is stored as the string "null".
        attributes.put("exception.message", String.valueOf(crash.getThrowable().getMessage()));
        for (Object extra : crash.getExtras()) {
            if (extra instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) extra).entrySet()) {
                    // Extras are merged after the fixed keys, so an extra with the same key
                    // replaces them. For example, an "event_type" extra overrides "exception".
                    attributes.put(String.valueOf(entry.getKey()), entry.getValue());
                }
            }
        }
        // The exception's stack and thread under the names the exporter sends.
        OtelSdk.putIfAbsent(attributes, "exception.stack", attributes.get("call_stack.info"));
        OtelSdk.putIfAbsent(attributes, "exception.thread_id", attributes.get("call_stack.thread.id"));
        // This runs on the crashing thread, before the earlier handler gets the exception.
        OtelSdk.recordEvent("crash", attributes, true, true);
    }
}
