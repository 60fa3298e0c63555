package com.tordenix.rum.android.sdk.deviceinfo;

/**
 * Facts about the OS and the device's state: build, version, API level, language, uptime in
 * seconds, battery level (0..1), total memory and disk in bytes, and signal strength (0..4). A
 * value that can't be read is null, except for the numbers the SDK always sends, which are 0.
 */
public class OsInfo {

    private final String type;
    private final String version;
    private final String buildId;
    private final String description;
    private final Integer apiLevel;
    private final String language;
    private final Long uptime;
    private final Float battery;
    private final Long memoryLimit;
    private final Long diskLimit;
    private final Integer signalStrength;

    public OsInfo(String type, String version, String buildId, String description, Integer apiLevel,
                  String language, Long uptime, Float battery, Long memoryLimit, Long diskLimit,
                  Integer signalStrength) {
        this.type = type;
        this.version = version;
        this.buildId = buildId;
        this.description = description;
        this.apiLevel = apiLevel;
        this.language = language;
        this.uptime = uptime;
        this.battery = battery;
        this.memoryLimit = memoryLimit;
        this.diskLimit = diskLimit;
        this.signalStrength = signalStrength;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public String getBuildId() {
        return buildId;
    }

    public String getDescription() {
        return description;
    }

    public Integer getApiLevel() {
        return apiLevel;
    }

    public String getLanguage() {
        return language;
    }

    public Long getUptime() {
        return uptime;
    }

    public Float getBattery() {
        return battery;
    }

    public Long getMemoryLimit() {
        return memoryLimit;
    }

    public Long getDiskLimit() {
        return diskLimit;
    }

    public Integer getSignalStrength() {
        return signalStrength;
    }
}
