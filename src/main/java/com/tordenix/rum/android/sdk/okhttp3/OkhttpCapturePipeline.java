package com.tordenix.rum.android.sdk.okhttp3;

import com.tordenix.rum.android.sdk.context.ActionContext;
import com.tordenix.rum.android.sdk.tracker.OtelSdk;
import com.tordenix.rum.core.capture.ICapturePipeline;
import com.tordenix.rum.core.model.network.ResourceParams;

/**
 * The network capture's pipeline: the interceptor and event listener that CaptureOkHttp3Service
 * puts on the app's OkHttp clients record each call through ResourceManager.
 */
public class OkhttpCapturePipeline implements ICapturePipeline<ResourceParams> {

    public final ActionContext context;
    public final OtelSdk otelSdk;

    public OkhttpCapturePipeline(ActionContext context, OtelSdk otelSdk) {
        this.context = context;
        this.otelSdk = otelSdk;
    }
}
