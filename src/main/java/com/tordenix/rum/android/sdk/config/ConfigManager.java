/*
 * Fetches, checks, caches and fans out the remote SDK configuration, and retries failed fetches
 * from the main thread with a growing delay. requestConfig registers this object as the config
 * callback on the OtelSdk and counts the attempt, and the response comes back through
 * onConfigReceived. A response that fails to parse or has a status other than the two accepted
 * codes leads to scheduleRetry. An accepted response is stored in SharedPreferences, applied to
 * the ActionContext, session info and network monitor, then passed to every listener and, by
 * reflection, to a Flutter plugin class. initialize must run first, because most methods read
 * sdkContext or captureContext.
 */
package com.tordenix.rum.android.sdk.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tordenix.rum.android.sdk.callback.CustomOtlpHttpSpanExporter;
import com.tordenix.rum.android.sdk.session.SessionInfo;
import com.tordenix.rum.android.sdk.log.RumLogger;
import com.tordenix.rum.android.sdk.context.ActionContext;
import com.tordenix.rum.android.sdk.model.ConfigListener;
import com.tordenix.rum.android.sdk.model.HeaderRule;
import com.tordenix.rum.android.sdk.model.NetworkTraceConfig;
import com.tordenix.rum.android.sdk.model.RemoteConfig;
import com.tordenix.rum.android.sdk.model.TraceRule;
import com.tordenix.rum.android.sdk.time.TimeUtils;
import com.tordenix.rum.android.sdk.tracker.OtelSdk;
import com.tordenix.rum.android.sdk.network.NetworkMonitor;
import com.tordenix.rum.android.sdk.util.AssetUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class ConfigManager implements CustomOtlpHttpSpanExporter.ConfigCallback {
    public static final String TAG = "ConfigManager";

    /**
     * The two status codes that count as success; any other code, including 0, triggers a retry.
     */
    public static final int STATUS_OK = 10000;
    public static final int STATUS_OK_ALT = 20110;
    public static final int MAX_RETRY = 3; // 最大重试次数
    public static final long RETRY_DELAY_MS = 2 * 1000; // 2秒延迟

    public ActionContext sdkContext;
    public OtelSdk captureContext;

    /**
     * CopyOnWriteArrayList lets dispatchConfig iterate while listeners are added or removed on
     * other threads.
     */
    public final List<ConfigListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Counts requestConfig calls since the last resetRetry; scheduleRetry reads it both as the cap
     * and as the delay multiplier.
     */
    public final AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Bound to the main looper, so delayed retries run requestConfig on the main thread.
     */
    public final Handler handler ;

    public ConfigManager() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Delegates to the holder class, whose static field is created on first access.
     */
    public static synchronized ConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void initialize(ActionContext sdkContext,OtelSdk captureContext) {
        this.sdkContext = sdkContext;
        this.captureContext = captureContext;
    }

    /**
     * The contains check keeps a listener from being registered twice, so it is notified once per
     * dispatch.
     */
    public void addListener(ConfigListener listener){
        if (listeners.contains(listener)){
            return;
        }
        listeners.add(listener);
    }

    public void removeListener(ConfigListener listener){
        if (!listeners.contains(listener)){
            return;
        }
        listeners.remove(listener);
    }

    /**
     * Does nothing while the SDK context is disabled; otherwise it clears the attempt counter so a
     * new cycle gets the full MAX_RETRY attempts.
     */
    public void resetRetry(){
        if (!sdkContext.enabled){
            return;
        }
        retryCount.set(0);
        requestConfig();
    }

    /**
     * Each call counts as one attempt toward MAX_RETRY, whether it was made directly or posted by
     * scheduleRetry.
     */
    public void requestConfig() {
        // 设置配置回调
        captureContext.setListener(this);

        retryCount.getAndIncrement();
    }

    /**
     * Java listeners are notified before the Flutter side, all on the caller's thread.
     */
    public void dispatchConfig(RemoteConfig config){
        for (ConfigListener listener:listeners){
            listener.onConfigChanged(config);
        }
        notifyFlutterConfigChanged(config);
    }

    /**
     * Skipped when toFlutterConfig yields null. If the plugin class or its static method cannot be
     * found, the exception is caught and only logged, so apps without that class are unaffected.
     */
    public final void notifyFlutterConfigChanged(RemoteConfig config) {
        Map<String, Object> flutterConfig = toFlutterConfig(config);
        if (flutterConfig == null) return;
        try {
            Class<?> clazz = Class.forName("com.tordenix.rum.flutter_plugin.AlibabaCloudRUMFlutterPlugin");
            Method method = clazz.getDeclaredMethod("setNetworkTraceConfig", Map.class);
            method.setAccessible(true);
            method.invoke(null, flutterConfig);
        } catch (Throwable t) {
            RumLogger.warning("AlibabaCloudRUM", "<notifyFlutterConfigChanged> error. error: %s", t.getMessage());
        }
    }

    /**
     * Converts the network trace rules into the short-keyed map the Flutter side reads: per rule r
     * = pattern, n = name, t = type, and rhr = list of header rules (rht type, rhsr sample rate,
     * rhk key, rhv value), all under "uwl". Returns null when there is no trace config or the rule
     * list is null or empty. Empty pattern or name strings are left out of the map, while type is
     * always written.
     */
    public Map<String, Object> toFlutterConfig(RemoteConfig config) {
        NetworkTraceConfig traceConfig = config.getNetworkTraceConfig();
        if (traceConfig == null) return null;

        List<TraceRule> rules = traceConfig.getRules();
        if (rules == null || rules.isEmpty()) return null;

        Map<String, Object> networkTraceConfig = new HashMap<>();
        List<Map<String, Object>> ruleList = new ArrayList<>();

        for (TraceRule rule : rules) {
            Map<String, Object> ruleMap = new HashMap<>();
            if (!TextUtils.isEmpty(rule.getRule())) ruleMap.put("r", rule.getRule());
            if (!TextUtils.isEmpty(rule.getName())) ruleMap.put("n", rule.getName());
            ruleMap.put("t", rule.getType());

            if (rule.getHeaderRules() != null) {
                List<Map<String, Object>> rhrList = new ArrayList<>();
                for (HeaderRule h : rule.getHeaderRules()) {
                    Map<String, Object> header = new HashMap<>();
                    header.put("rht", h.getType());
                    header.put("rhsr", h.getSampleRate());
                    header.put("rhk", h.getKey());
                    header.put("rhv", h.getValue());
                    rhrList.add(header);
                }
                ruleMap.put("rhr", rhrList);
            }
            ruleList.add(ruleMap);
        }

        networkTraceConfig.put("uwl", ruleList);

        Map<String, Object> flutterConfig = new HashMap<>();
        flutterConfig.put("enableNetworkTrace", true);
        flutterConfig.put("networkTraceConfig", networkTraceConfig);

        return flutterConfig;
    }

    /**
     * Builds the Flutter map from the cached config, or from the bundled asset when the cache is
     * missing or unparsable.
     */
    public Map<String, Object> getConfigMap(){
        RemoteConfig localConfig = loadLocalConfig();
        return toFlutterConfig(localConfig);
    }

    @Override
    public void onConfigReceived(String rawMessage, String throwable){

        RumLogger.debug(TAG, "onHandleResponse: config : %s",rawMessage );

        if (null!=throwable){
            // 处理错误
            scheduleRetry();
            return;
        }
        RemoteConfig config = parseConfig(rawMessage);
        if (null==config){
            scheduleRetry();
            return;
        }

        RumLogger.debug(TAG, "onHandleResponse: config body %s; config ip: %s",rawMessage,config.getConfigIp() );

        // Server time is synced before the status check, so even a rejected response recalibrates
        // TimeUtils.
        TimeUtils.syncServerTime(config.getServerTime());

        int status = config.getCode();

        if (status==0){
            scheduleRetry();
            return;
        }
        if (STATUS_OK != status && STATUS_OK_ALT != status) {
            scheduleRetry();
            return ;
        }

        // The raw text is persisted only after the status check, so the cache holds the last
        // accepted response and loadLocalConfig can parse it again.
        saveLocalConfig(rawMessage);

        sdkContext.setRemoteConfig(config);
        sdkContext.setSdkOptions(config.getSdkOptions());
        String sessionInfo = config.getSessionConfig();
        if (!TextUtils.isEmpty( sessionInfo)){
            SessionInfo.update(sessionInfo);
        }
        if (!TextUtils.isEmpty(config.getConfigIp())){
            NetworkMonitor.setConfigIp(config.getConfigIp());
        }

        dispatchConfig(config);
    }

    public final void saveLocalConfig(String rawMessage) {
        // Stored in a preferences file named after the app id plus "_rum"; apply writes
        // asynchronously.
        SharedPreferences sharedPreferences = sdkContext.getContext().getSharedPreferences(sdkContext.getAppId()+"_rum" , Context.MODE_PRIVATE);
        if (null!=sharedPreferences){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("localConfig",rawMessage);
            editor.apply();
        } else {
            RumLogger.error(TAG,"save local config failed");
        }
    }

    /**
     * Falls back to the bundled config.json when the cached text is absent or fails to parse.
     */
    public final RemoteConfig loadLocalConfig(){
        SharedPreferences sharedPreferences = sdkContext.getContext().getSharedPreferences(ActionContext.SdkContextHolder.getInstance().getAppId()+"_rum" , Context.MODE_PRIVATE);
        if (null!=sharedPreferences){
            String localrConfig = sharedPreferences.getString("localConfig","");
            RemoteConfig config = parseConfig(localrConfig);
            if (null==config){
                config = loadAssetConfig();
            }
            return config;
        }
        return loadAssetConfig();
    }

    /**
     * Returns the cached or bundled config right away and restores session info from it, then
     * starts a fetch whose result arrives later through onConfigReceived.
     */
    public RemoteConfig refreshConfig() {
        RemoteConfig config = loadLocalConfig();
        SessionInfo.load(config.getSessionConfig());
        requestConfig();
        return config;
    }

    public final RemoteConfig loadAssetConfig(){
       String assetConfig =  AssetUtils.readAsset(sdkContext.getContext(),"config.json");
       RemoteConfig config = parseConfig(assetConfig);
       return config;
    }

    /**
     * 解析配置文件到SDK内部的Config对象
     */
    public final RemoteConfig parseConfig(String raw) {
        try {
            // Any parse exception is logged and turned into a null return, which callers treat as
            // "no usable config".
            return JSON.parseObject(raw, RemoteConfig.class);
        } catch (Exception e) {
            RumLogger.error(TAG, "Parse config failed: %s", e.getMessage());
        }
        return null;
    }

    /**
     * 调度重试任务
     */
    public final void scheduleRetry() {
        // Delay is RETRY_DELAY_MS times the attempts made so far. After resetRetry the first
        // failure waits 2000 ms (count 1) and the second waits 4000 ms (count 2). Once the count
        // reaches 3, no further retry is posted.
        if (retryCount.get() >= MAX_RETRY) {
            return;
        }
        handler.postDelayed(this::requestConfig, RETRY_DELAY_MS*retryCount.get());
    }

    // 单例实现
    public static class InstanceHolder {
        public static final ConfigManager INSTANCE = new ConfigManager();
    }
}
