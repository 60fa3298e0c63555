/*
 * Provides timestamps corrected to server time. syncServerTime records the server's time in
 * seconds together with the monotonic elapsedRealtime at that moment. The getters add the elapsed
 * time since sync to that base, and they use the device wall clock while no offset has been set.
 */
package com.tordenix.rum.android.sdk.time;

import android.os.SystemClock;

public class TimeUtils {
    public static long serverTimeOffset = 0; // 服务器下发的时间基准
    public static long bootTimeNanos = 0; // 系统启动以来的纳秒数（用于稳定时间基准）

    /**
     * Example: a server time of 1000 s gives an offset of 1,000,000 ms. Five seconds of elapsed
     * real time later, getCurrentTimeMillis returns 1,005,000.
     */
    public static void syncServerTime(long serverTimeSeconds) {
        serverTimeOffset = serverTimeSeconds * 1000;
        bootTimeNanos = SystemClock.elapsedRealtime() * 1_000_000; // 记录启动时间基准
    }


    // 获取校准后的当前时间（毫秒）
    public static long getCurrentTimeMillis() {
        // An offset of 0 means no sync has happened yet, including a server value of 0.
        if (serverTimeOffset == 0) {
            return System.currentTimeMillis();
        }
        // Uptime elapsed since sync, divided by 1_000_000, plus the stored offset.
        return (SystemClock.elapsedRealtime() * 1_000_000 - bootTimeNanos) / 1_000_000 + serverTimeOffset;
    }

    // 获取校准后的纳秒级时间（基于系统稳定时间）
    public static long getCurrentTimeNanos() {
        if (serverTimeOffset == 0) {
            return System.currentTimeMillis() * 1_000_000;
        }
        // elapsedRealtime counts in milliseconds, so the result has only millisecond resolution
        // despite being in nanoseconds.
        return SystemClock.elapsedRealtime() * 1_000_000 - bootTimeNanos + serverTimeOffset * 1_000_000;
    }

    // 纳秒时间戳
    public static long getSyncedTimeNanos() {
        return getCurrentTimeNanos();
    }
}
