package com.tordenix.rum.android.sdk.util;

import android.content.Context;

import com.tordenix.rum.android.sdk.device.DeviceContext;

/**
 * Names the app as a traced service: the service is the app's package, the instance this device.
 */
public class RumUtils {

    public static String getServiceName(Context context) {
        return context.getPackageName();
    }

    public static String getServiceInstance(Context context) {
        return DeviceContext.getInstance(context).getDeviceInfo().getDeviceId();
    }
}
