/*
 * Gathers device and OS facts through one process-wide instance that holds the application
 * context. getDeviceInfo builds a DeviceInfo on its first call and returns that same object
 * afterwards; its id comes from private preferences, where it is created once and then reused.
 * getOsInfo reads memory, disk, battery and signal again on every call. Only the context passed to
 * the first getInstance call is used; later ones are ignored.
 */
package com.tordenix.rum.android.sdk.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.tordenix.rum.android.sdk.deviceinfo.DeviceInfo;
import com.tordenix.rum.android.sdk.deviceinfo.OsInfo;

import java.util.Locale;
import java.util.UUID;

/**
 * Reads the device and OS facts the SDK reports. The device id is made once and kept in the SDK's
 * preferences.
 */
public class DeviceContext {

    /**
     * volatile, so a thread that sees a non-null value outside the lock also sees a fully built
     * object.
     */
    private static volatile DeviceContext instance;

    private final Context context;
    private DeviceInfo deviceInfo;

    private DeviceContext(Context context) {
        // Keeps the application context, so the long-lived singleton does not hold on to an
        // Activity.
        this.context = context.getApplicationContext();
    }

    public static DeviceContext getInstance(Context context) {
        // The unlocked check skips locking once the instance exists; the locked check stops two
        // threads that both passed the first check from each building one.
        if (instance == null) {
            synchronized (DeviceContext.class) {
                if (instance == null) {
                    instance = new DeviceContext(context);
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized, so concurrent first calls build and store a single DeviceInfo. The screen
     * reads e.g. 1080*2340, and arch is the first supported ABI, or empty when none is listed.
     */
    public synchronized DeviceInfo getDeviceInfo() {
        if (deviceInfo == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            deviceInfo = new DeviceInfo(deviceId(), Build.BRAND, Build.MODEL, Build.DEVICE,
                    Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "",
                    metrics.widthPixels + "*" + metrics.heightPixels, Build.VERSION.RELEASE);
        }
        return deviceInfo;
    }

    /**
     * Read anew on each call, as battery and signal change.
     */
    public OsInfo getOsInfo() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Stays null when there is no activity service, so memory is reported as unknown rather
        // than 0.
        Long memoryLimit = null;
        if (activityManager != null) {
            activityManager.getMemoryInfo(memory);
            memoryLimit = memory.totalMem;
        }
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Uptime is in whole seconds: 125999 ms gives 125.
        return new OsInfo("Android", Build.VERSION.RELEASE, Build.ID, Build.DISPLAY, Build.VERSION.SDK_INT,
                Locale.getDefault().toLanguageTag(), SystemClock.elapsedRealtime() / 1000, battery(),
                memoryLimit, stat.getTotalBytes(), signalStrength());
    }

    private String deviceId() {
        SharedPreferences prefs = context.getSharedPreferences("rum_device", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }

    private Float battery() {
        // A null receiver returns the last sticky battery broadcast without registering anything.
        Intent status = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (status == null) {
            return null;
        }
        int level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Level over scale: 45 of 100 gives 0.45. A missing extra (-1) or a zero scale gives null.
        return level < 0 || scale <= 0 ? null : level / (float) scale;
    }

    private Integer signalStrength() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSignalStrength exists only from API 28 (P); below that, or with no telephony service,
        // 0 is returned.
        if (telephony == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return 0;
        }
        SignalStrength strength = telephony.getSignalStrength();
        return strength == null ? 0 : strength.getLevel();
    }
}
