/*
 * Instruments OkHttp clients with resource capture while the service is running. onStart publishes
 * the service in the static instance and onStop clears it, so instrumentBuilder returns null
 * outside that window. installCapture puts an OkhttpResourceInterceptor at the head of the
 * builder's interceptors unless one is already there, and builds the client. It then rebuilds the
 * client with a ResourceEventListener.Factory that wraps the client's existing listener factory,
 * unless the factory is already one. Both the interceptor and the factory get a
 * DefaultResourceUrlHandler built from the inherited notAllow.
 */
package com.tordenix.rum.android.sdk.okhttp3;

import com.tordenix.rum.android.sdk.capture.CaptureService;
import com.tordenix.rum.android.sdk.config.CaptureOptions;
import com.tordenix.rum.android.sdk.context.ActionContext;
import com.tordenix.rum.android.sdk.log.RumLogger;
import com.tordenix.rum.android.sdk.tracker.OtelSdk;
import com.tordenix.rum.android.sdk.url.DefaultResourceUrlHandler;
import com.tordenix.rum.core.capture.ICapturePipeline;

import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class CaptureOkHttp3Service extends CaptureService {
    public static CaptureOkHttp3Service instance;
    public static final String TAG = "CaptureOkHttp3Service";
    public final OkhttpCapturePipeline interceptor;

    public static CaptureOkHttp3Service create(ActionContext context, OtelSdk otelSdk) {
        return new CaptureOkHttp3Service(context, otelSdk, new OkhttpCapturePipeline(context, otelSdk));
    }

    public CaptureOkHttp3Service(ActionContext actionContext, OtelSdk otelSdk, ICapturePipeline<?> capturePipeline) {
        super(actionContext, otelSdk, capturePipeline);
        // Requires an OkhttpCapturePipeline; any other ICapturePipeline makes this cast throw
        // ClassCastException.
        interceptor = (OkhttpCapturePipeline) capturePipeline;
    }

    public static OkHttpClient instrumentBuilder(OkHttpClient.Builder builder) {
        CaptureOkHttp3Service current = instance;
        if (current == null) {
            // Callers get null, not a built client, when the service is stopped or was never
            // started.
            return null;
        }
        return current.installCapture(builder);
    }

    @Override
    public void onStart(CaptureOptions options) {
        instance = this;
    }

    @Override
    public void onStop(CaptureOptions options) {
        instance = null;
    }

    @Override
    public String getName() {
        return "okhttp3";
    }

    @Override
    public String getType() {
        return "network";
    }

    public final OkHttpClient installCapture(OkHttpClient.Builder builder) {
        boolean shouldAddDefaultInterceptor = true;
        // 追加一个默认的配置的interceptor
        for (Interceptor interceptor : builder.interceptors()) {
            if (interceptor instanceof OkhttpResourceInterceptor) {
                shouldAddDefaultInterceptor = false;
                break;
            }
        }
        if (shouldAddDefaultInterceptor) {
            // Index 0 makes this the first application interceptor; it has no callback, so no
            // custom attributes are added to recorded resources.
            builder.interceptors().add(0, new OkhttpResourceInterceptor(null, new DefaultResourceUrlHandler(notAllow)));
        } else {
            RumLogger.debug(TAG, "Skip OkhttpResourceInterceptor setting");
        }

        final OkHttpClient client = builder.build();
        EventListener.Factory factory = client.eventListenerFactory();
        if (!(factory instanceof ResourceEventListener.Factory)) {
            // newBuilder copies the settings of the built client, and passing the old factory as
            // delegate keeps that factory's listeners receiving events.
            OkHttpClient.Builder newBuilder = client.newBuilder();
            newBuilder.eventListenerFactory(new ResourceEventListener.Factory(true,
                    new DefaultResourceUrlHandler(notAllow), factory));
            return newBuilder.build();
        } else {
            RumLogger.debug(TAG, "Skip default ResourceEventListener.Factory setting");
            return client;
        }

    }
}
