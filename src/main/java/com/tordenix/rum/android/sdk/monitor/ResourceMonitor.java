package com.tordenix.rum.android.sdk.monitor;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.os.SystemClock;

import com.tordenix.rum.android.sdk.context.ActionContext;
import com.tordenix.rum.android.sdk.usage.ResourceUsage;

/**
 * Measures CPU and memory use. Apps can't read the whole device's CPU time, so the system CPU share
 * is the app's share of the time since the process started, spread over all cores, like the
 * process share.
 */
public class ResourceMonitor {

    /**
     * Null while the SDK has no context.
     */
    public static ResourceUsage getResourceUsage() {
        ActionContext actionContext = ActionContext.getInstance();
        if (actionContext == null || actionContext.getContext() == null) {
            return null;
        }
        long elapsed = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
        double processCpu = elapsed <= 0 ? 0
                : Math.min(1.0, Process.getElapsedCpuTime() / (double) (elapsed * Runtime.getRuntime().availableProcessors()));

        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) actionContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        double systemMemory = 0;
        if (activityManager != null) {
            activityManager.getMemoryInfo(memory);
            systemMemory = memory.totalMem <= 0 ? 0 : 1 - memory.availMem / (double) memory.totalMem;
        }
        Runtime runtime = Runtime.getRuntime();
        double processMemory = (runtime.totalMemory() - runtime.freeMemory()) / (double) runtime.maxMemory();
        return new ResourceUsage(new ResourceUsage.CpuUsage(processCpu, processCpu),
                new ResourceUsage.MemoryUsage(systemMemory, processMemory));
    }
}
