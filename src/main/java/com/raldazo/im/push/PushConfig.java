package com.raldazo.im.push;

/**
 * The app's settings for the push services; a service whose settings are null is not used.
 */
public class PushConfig {

    private final HWConfig hwConfig;

    public PushConfig(HWConfig hwConfig) {
        this.hwConfig = hwConfig;
    }

    public HWConfig getHWConfig() {
        return hwConfig;
    }

    /**
     * Huawei push: the app's id at Huawei's developer service.
     */
    public static class HWConfig {

        private final String appId;

        public HWConfig(String appId) {
            this.appId = appId;
        }

        public String getAppId() {
            return appId;
        }
    }
}
