package com.tordenix.rum.android.sdk.context;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tordenix.rum.android.sdk.model.RemoteConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * What the SDK knows about the app it runs in: the app's id at the RUM service, the service's
 * endpoint, the app's name and version, the user, and the remote config. The last one made is the
 * SDK-wide instance.
 */
public class ActionContext {

    public boolean enabled = true;

    private final Context context;
    private final String appId;
    private final String scheme;
    private final String endpoint;
    private String deviceId;
    private String userId;
    private String userName;
    private String userTags;
    private final Map<String, Object> properties = new HashMap<>();
    private RemoteConfig remoteConfig;
    private String sdkOptions;

    /**
     * context: the application; appId: the app's id at the RUM service; endpoint: the service's
     * host (and path), reached over https; an endpoint given as a URL ("http://host:port") is
     * reached with that URL's scheme instead.
     */
    public ActionContext(Context context, String appId, String endpoint) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        int schemeEnd = endpoint.indexOf("://");
        this.scheme = schemeEnd < 0 ? "https" : endpoint.substring(0, schemeEnd);
        this.endpoint = schemeEnd < 0 ? endpoint : endpoint.substring(schemeEnd + 3);
        SdkContextHolder.instance = this;
    }

    public static ActionContext getInstance() {
        return SdkContextHolder.instance;
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }

    public String getEndpoint() {
        return endpoint;
    }

    /**
     * The scheme the endpoint is reached with: https unless the endpoint was given as a URL.
     */
    public String getScheme() {
        return scheme;
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public String getAppName() {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(info.loadLabel(context.getPackageManager()));
    }

    public String getAppVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getAppType() {
        return "android";
    }

    public String getChannel() {
        return "";
    }

    public String getEnv() {
        return "prod";
    }

    public String getWorkspace() {
        return "";
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserTags() {
        return userTags;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public RemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    public void setRemoteConfig(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    public void setSdkOptions(String sdkOptions) {
        this.sdkOptions = sdkOptions;
    }

    /**
     * Holds the SDK-wide instance.
     */
    public static class SdkContextHolder {

        static volatile ActionContext instance;

        public static ActionContext getInstance() {
            return instance;
        }
    }
}
