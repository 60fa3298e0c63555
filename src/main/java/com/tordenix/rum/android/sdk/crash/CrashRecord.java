/*
 * Plain data holder for one crash report, with thread, exception type, stack text, category,
 * timestamp, session and device details. Several fields are reachable only as public fields
 * because they have no accessors.
 */
package com.tordenix.rum.android.sdk.crash;

public class CrashRecord {
    public String threadName;
    public String exceptionType;
    public String stackTrace;
    public String category;
    /**
     * Boxed Long, so it may be null when no time was set.
     */
    public Long timestamp;
    public String sessionId;
    public String deviceId;
    public String appVersion;
    public String model;
    public String osVersion;
    public String message;
    public String path;
    public String userId;
    public String version;
    /**
     * Serves both the duration and the elapsedTime accessors; setting either one overwrites the
     * same value.
     */
    public long duration;

    public String getThreadName() {
        return threadName;
    }

    public String getExceptionType() {
        return exceptionType;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    public String getCategory() {
        return category;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Alias of getDuration over the same field.
     */
    public long getElapsedTime() {
        return duration;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Alias of setDuration; both write the same field.
     */
    public void setElapsedTime(long elapsedTime) {
        this.duration = elapsedTime;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setExceptionType(String exceptionType) {
        this.exceptionType = exceptionType;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }
}
