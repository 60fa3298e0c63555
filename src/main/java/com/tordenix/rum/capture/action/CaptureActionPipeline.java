package com.tordenix.rum.capture.action;

import com.tordenix.rum.android.sdk.context.ActionContext;
import com.tordenix.rum.android.sdk.tracker.OtelSdk;
import com.tordenix.rum.core.capture.ICapturePipeline;

/**
 * Turns a user action, named by its label and type, into an action span of the running action
 * service, once the OpenTelemetry pipeline is set up.
 */
public class CaptureActionPipeline implements ICapturePipeline<String> {

    public final ActionContext context;
    public final OtelSdk agent;

    public CaptureActionPipeline(ActionContext context, OtelSdk agent) {
        this.context = context;
        this.agent = agent;
    }

    public void captureAction(String name, String type) {
        CaptureActionService service = CaptureActionService.instance;
        if (service != null && OtelSdk.tracerProvider != null) {
            service.startActionSpan(name, type, false, null);
        }
    }
}
