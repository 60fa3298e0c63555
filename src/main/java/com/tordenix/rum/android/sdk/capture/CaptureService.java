package com.tordenix.rum.android.sdk.capture;

import com.tordenix.rum.android.sdk.config.CaptureOptions;
import com.tordenix.rum.android.sdk.context.ActionContext;
import com.tordenix.rum.android.sdk.tracker.OtelSdk;
import com.tordenix.rum.core.capture.ICapturePipeline;

import java.util.ArrayList;
import java.util.List;

/**
 * One kind of capture (actions, crashes, network, views). start installs it and then calls
 * onStart; stop calls onStop and then uninstalls it. It captures only while started.
 */
public abstract class CaptureService {

    public final ActionContext actionContext;
    public final OtelSdk otelSdk;
    protected final ICapturePipeline<?> capturePipeline;

    /**
     * URL patterns whose requests are not captured.
     */
    protected final List<String> notAllow = new ArrayList<>();

    private volatile boolean enabled;

    public CaptureService(ActionContext actionContext, OtelSdk otelSdk) {
        this(actionContext, otelSdk, null);
    }

    public CaptureService(ActionContext actionContext, OtelSdk otelSdk, ICapturePipeline<?> capturePipeline) {
        this.actionContext = actionContext;
        this.otelSdk = otelSdk;
        this.capturePipeline = capturePipeline;
    }

    public final void start(CaptureOptions options) {
        install(options);
        enabled = true;
        onStart(options);
    }

    public final void stop(CaptureOptions options) {
        onStop(options);
        enabled = false;
        uninstall(options);
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The kind of data it captures, e.g. "action", "network", "view".
     */
    public abstract String getType();

    /**
     * The service's own name.
     */
    public abstract String getName();

    public void install(CaptureOptions options) {
    }

    public void uninstall(CaptureOptions options) {
    }

    public void onStart(CaptureOptions options) {
    }

    public void onStop(CaptureOptions options) {
    }
}
