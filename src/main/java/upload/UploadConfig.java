/*
 * Holds upload settings with defaults: host, three retries and a timeout of 10. copyOf returns
 * fresh defaults for null input or a failed clone.
 */
package upload;

import region.UploadRegion;

/**
 * 上传配置
 */
public final class UploadConfig implements Cloneable {
    public String host = "https://pipeline.qiniu.com";
    public int retryCount = 3;
    public int timeout = 10;
    public UploadRegion region;

    public static UploadConfig copyOf(UploadConfig config) {
        if (config == null) return new UploadConfig();
        try {
            return config.clone();
        } catch (CloneNotSupportedException e) {
            return new UploadConfig();
        }
    }

    @Override
    public UploadConfig clone() throws CloneNotSupportedException {
        // Object.clone is shallow, so the copy shares the same region instance.
        return (UploadConfig) super.clone();
    }
}
