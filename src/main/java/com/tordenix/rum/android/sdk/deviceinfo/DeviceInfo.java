/*
 * Holds the device facts that DeviceContext gathers, in final fields set once by the constructor
 * and read through getters; nothing here checks or derives them.
 */
package com.tordenix.rum.android.sdk.deviceinfo;

/**
 * Facts about the device: its id (made once per install), maker, model, name, CPU architecture,
 * screen size and OS version.
 */
public class DeviceInfo {

    /**
     * A random UUID kept in preferences, so it stays the same across launches of one install.
     */
    private final String deviceId;
    private final String brand;
    private final String model;
    private final String name;
    /**
     * The device's first supported ABI, or empty when none is listed.
     */
    private final String arch;
    /**
     * Width and height in pixels joined by '*', e.g. 1080*2340.
     */
    private final String screenResolution;
    private final String osVersion;

    public DeviceInfo(String deviceId, String brand, String model, String name, String arch,
                      String screenResolution, String osVersion) {
        this.deviceId = deviceId;
        this.brand = brand;
        this.model = model;
        this.name = name;
        this.arch = arch;
        this.screenResolution = screenResolution;
        this.osVersion = osVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getArch() {
        return arch;
    }

    public String getScreenResolution() {
        return screenResolution;
    }

    public String getOsVersion() {
        return osVersion;
    }
}
