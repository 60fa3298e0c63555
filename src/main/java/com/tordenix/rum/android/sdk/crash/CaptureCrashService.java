/*
 * Plugs Java crash capture into the generic capture-service framework. The constructor hands a new
 * CaptureJavaCrashPipeline to the base class and keeps a typed reference to it, and install and
 * uninstall simply start or stop that pipeline, ignoring the options passed in.
 */
package com.tordenix.rum.android.sdk.crash;

import com.tordenix.rum.android.sdk.capture.CaptureService;
import com.tordenix.rum.android.sdk.log.RumLogger;
import com.tordenix.rum.android.sdk.context.ActionContext;
import com.tordenix.rum.android.sdk.config.CaptureOptions;
import com.tordenix.rum.android.sdk.tracker.OtelSdk;
import com.tordenix.rum.capture.javacrash.CaptureJavaCrashPipeline;

public class CaptureCrashService extends CaptureService {
    public static final String TAG = "CaptureCrashService";

    public final CaptureJavaCrashPipeline pipeline;

    public static CaptureCrashService create(ActionContext sdkContext, OtelSdk captureContext) {
        return new CaptureCrashService(sdkContext, captureContext);
    }

    public CaptureCrashService(ActionContext sdkContext,
                                OtelSdk captureContext) {
        super(sdkContext, captureContext, new CaptureJavaCrashPipeline(sdkContext, captureContext));
        // Casts the base field back to the concrete pipeline type; this is valid because the
        // constructor itself passed that instance to super.
        pipeline = (CaptureJavaCrashPipeline) capturePipeline;

    }

    @Override
    public String getType() {
        // Identifies this service as "java_crash", while getName reports the shorter "crash".
        return "java_crash";
    }

    @Override
    public void uninstall(CaptureOptions captureOptions) {
        RumLogger.verbose(TAG, "start uninstall");
        pipeline.uninstall();
        RumLogger.verbose(TAG, "end uninstall");
    }

    @Override
    public void install(CaptureOptions captureOptions) {
        RumLogger.verbose(TAG, "start install");
        pipeline.install();
        RumLogger.verbose(TAG, "end install");
    }

    @Override
    public String getName() {
        return "crash";
    }
}
