/*
 * Builds and holds the process-wide OpenTelemetry SDK used to record RUM events as spans. init
 * must run first: it stores the configuration, then createPipeline wires in a config exporter
 * whose responses return through onConfigReceived. It also adds an upload path that writes ended
 * spans to an on-disk cache and drains that cache through an HTTP exporter, and attaches a
 * Resource describing the app, device, OS and usage. The static helpers then use the shared
 * tracerProvider to start spans, set guarded attributes and record events enriched with session,
 * view, user and network data.
 */
package com.tordenix.rum.android.sdk.tracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import io.opentelemetry.sdk.resources.Resource;

import io.opentelemetry.sdk.trace.SdkTracerProvider;
import io.opentelemetry.sdk.trace.SpanProcessor;

import com.alibaba.fastjson.JSON;
import com.tordenix.rum.android.sdk.callback.CallbackSpanProcessor;
import com.tordenix.rum.android.sdk.callback.CustomOtlpHttpSpanExporter;
import com.tordenix.rum.android.sdk.callback.CustomOtlpHttpSpanExporter.ConfigCallback;
import com.tordenix.rum.android.sdk.callback.RoutingSpanProcessor;
import com.tordenix.rum.android.sdk.context.ActionContext;
import com.tordenix.rum.android.sdk.device.DeviceContext;
import com.tordenix.rum.android.sdk.deviceinfo.DeviceInfo;
import com.tordenix.rum.android.sdk.deviceinfo.OsInfo;
import com.tordenix.rum.android.sdk.exporter.HttpSpanExporter;
import com.tordenix.rum.android.sdk.exporter.InMemorySpanExporter;
import com.tordenix.rum.android.sdk.exporter.ReadExportScheduler;
import com.tordenix.rum.android.sdk.exporter.StdoutSpanExporter;
import com.tordenix.rum.android.sdk.log.RumLogger;
import com.tordenix.rum.android.sdk.monitor.ResourceMonitor;
import com.tordenix.rum.android.sdk.network.NetworkMonitor;
import com.tordenix.rum.android.sdk.session.SessionInfo;
import com.tordenix.rum.android.sdk.usage.ResourceUsage;
import com.tordenix.rum.android.sdk.view.ViewInfo;
import com.tordenix.rum.core.model.network.NetworkData;

import io.opentelemetry.sdk.trace.data.SpanData;

import io.opentelemetry.sdk.trace.export.SpanExporter;

import io.opentelemetry.sdk.common.CompletableResultCode;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.api.common.AttributesBuilder;

import io.opentelemetry.context.Scope;
import io.opentelemetry.contrib.disk.buffering.SpanFromDiskExporter;
import io.opentelemetry.contrib.disk.buffering.SpanToDiskExporter;
import io.opentelemetry.contrib.disk.buffering.config.StorageConfiguration;
import io.opentelemetry.contrib.disk.buffering.config.TemporaryFileProvider;
import io.opentelemetry.contrib.disk.buffering.internal.files.DefaultTemporaryFileProvider;
import io.opentelemetry.sdk.trace.export.SimpleSpanProcessor;
import io.opentelemetry.sdk.trace.samplers.Sampler;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.opentelemetry.api.trace.Span;
import io.opentelemetry.api.trace.SpanBuilder;
import io.opentelemetry.api.trace.SpanKind;

import io.opentelemetry.sdk.OpenTelemetrySdk;

/**
 * Use OpenTelemetry to track events
 */
public class OtelSdk implements ConfigCallback {

    public static final String TAG = "AlibabaCloudOTel";

    /**
     * Holds the most recently constructed instance. getInstance returns null until a constructor
     * has run, and a second construction replaces the first.
     */
    public static OtelSdk instance;
    /**
     * Set by init. getTracer, startSpan, getTracerProvider, recordEvent and setListener throw
     * NullPointerException if called before init.
     */
    public static OpenTelemetrySdk tracerProvider;
    public ActionContext config;
    public ConfigCallback listener;

    public static Boolean enabled = true;

    /**
     * Shared guard for the attribute setters: a null span, key or value turns the setter into a
     * no-op instead of passing null to the span.
     */
    public static boolean isValidAttribute(Span span, String key, Object value) {
        return span != null && key != null && value != null;
    }

    public static synchronized OtelSdk getInstance() {
        return instance;
    }

    public OtelSdk() {
        instance = this;
    }

    /**
     * Init OpenTelemetry sdk
     */
    public void init(ActionContext config) {
        RumLogger.verbose(TAG, "Init otel start");
        // 设置OTel内部日志等级为 DEBUG
        System.setProperty("otel.logging.level", "DEBUG");
        // Must be assigned before createPipeline runs, because buildConfigUrl, buildExporterUrl
        // and buildCacheConfig read this field rather than their argument.
        this.config = config;
        tracerProvider = OpenTelemetrySdk
                .builder()
                .setTracerProvider(createPipeline(config))
                .build();
        RumLogger.debug(TAG, "Init otel success");
    }

    /**
     * The tracer's scope name and version are fixed; the argument only becomes the span name.
     */
    public static SpanBuilder getTracer(String instrumentationName) {
        return tracerProvider
                .getTracer("com.tordenix.rum.android", "0.0.0.99-SNAPSHOT")
                .spanBuilder(instrumentationName);
    }

    public static Span startSpan(String spanName) {
        return getTracer(spanName).startSpan();
    }

    public static SdkTracerProvider getTracerProvider() {
        return tracerProvider.getSdkTracerProvider();
    }


    public static void endSpan(Span mSpan) {
        if (mSpan == null) {
            return;
        }

        mSpan.end();
    }

    public static void setStringAttribute(Span span, String key, String value) {
        if (!isValidAttribute(span, key, value)) {
            return;
        }

        // Strings longer than 1,024,000 characters are cut to that length; for example, a
        // 1,500,000-character value keeps its first 1,024,000 characters. recordEvent applies the
        // same cap to String parameters.
        if (value.length() > 1024000) {
            value = value.substring(0, 1024000);
        }

        span.setAttribute(key, value);
    }

    public static void setBooleanAttribute(Span span, String key, Boolean value) {
        if (!isValidAttribute(span, key, value)) {
            return;
        }
        span.setAttribute(key, value);
    }

    public static void setLongAttribute(Span span, String key, Long value) {
        if (!isValidAttribute(span, key, value)) {
            return;
        }
        span.setAttribute(key, value);
    }

    public static void setIntAttribute(Span span, String key, Integer value) {
        if (!isValidAttribute(span, key, value)) {
            return;
        }
        span.setAttribute(key, value);
    }

    /**
     * 监听Config事件
     */
    public void setListener(ConfigCallback listener) {
        // Stored before the span starts so that onConfigReceived already has a target for any
        // callback from the config exporter. The span has no parent, carries one
        // config.request.sent event and ends at once.
        this.listener = listener;

        Span span = tracerProvider
                .getTracer("config-client")
                .spanBuilder("alr-config-span")
                .setNoParent()
                .setSpanKind(SpanKind.CLIENT)
                .startSpan();
        // The scope closes before the finally block ends the span, and an exception raised while
        // the span is current is recorded on it before it ends.
        try (Scope scope = span.makeCurrent()) {
            span.addEvent("config.request.sent");
        } catch (Exception e) {
            span.recordException(e);
        } finally {
            span.end();
        }
    }

    @Override
    public void onConfigReceived(String config, String url) {
        // Without a registered listener, received config is dropped.
        if (listener != null) {
            listener.onConfigReceived(config, url);
        }
    }

    /**
     * Create otel pipeline
     */
    public final SdkTracerProvider createPipeline(ActionContext config) {
        // This instance is the config exporter's callback, so received config arrives at
        // onConfigReceived and is passed on to the listener.
        ConfigCallback listener = this;
        CustomOtlpHttpSpanExporter configExporter = CustomOtlpHttpSpanExporter
                .builder()
                .setEndpoint(buildConfigUrl())
                .setCallback(listener)
                .addHeader("", "")
                .build();

        HttpSpanExporter exporter = HttpSpanExporter.create();
        exporter.setServerUrl(buildExporterUrl());
        exporter.addHeader("", "");

        // Exports each span synchronously as it ends, to the config endpoint and to stdout.
        SpanProcessor configSplitProcessor = SimpleSpanProcessor.builder(
                        SpanExporter.composite(
                                configExporter,
                                StdoutSpanExporter.create()))
                .build();

        // Writer and reader come from separate buildCacheConfig calls that resolve to the same
        // cache directory. The batches diskWriter writes are therefore the ones diskExporter later
        // reads and sends through the HTTP exporter.
        SpanToDiskExporter diskWriter = createDiskWriter(exporter, config.getContext());
        SpanExporter diskExporter = createDiskExporter(exporter, config.getContext());
        ReadExportScheduler.start(diskExporter);
        StdoutSpanExporter.create();

        InMemorySpanExporter.create(this);

        // Ended spans pass through two callback processors. The first writes them to the disk
        // cache and stdout. The second triggers the draining exporter, whose export ignores the
        // spans passed in and sends stored batches instead.
        SpanProcessor innerProcessor = SpanProcessor.composite(
                CallbackSpanProcessor.builder(
                        SpanExporter.composite(
                                diskWriter,
                                StdoutSpanExporter.create()), spans -> {

                }).build(),
                CallbackSpanProcessor.builder(
                        SpanExporter.composite(
                                diskExporter), spans -> {
                        }).build()
        );
        // Both processors are registered by name in one routing processor, which is the only
        // processor added to the provider.
        RoutingSpanProcessor routingProcessor = new RoutingSpanProcessor();
        routingProcessor.registerProcessor("config-processor", configSplitProcessor);
        routingProcessor.registerProcessor("upload-processor", innerProcessor);


        // Every span is sampled, so the sampler drops nothing before the processors see it.
        return SdkTracerProvider
                .builder()
                .addSpanProcessor(routingProcessor)
                .setSampler(Sampler.alwaysOn())
                .setResource(buildResource(config))
                .build();
    }

    public final String buildConfigUrl() {
        // Builds the config request URL from the scheme, endpoint, app ID and device ID held in
        // this.config; the v parameter is left empty.
        DeviceContext deviceContext = DeviceContext.getInstance(config.getContext());

        return String.format(config.getScheme() + "://%s%s?v=%s&a=%s&d=%s",
                config.getEndpoint(),
                "/RUM/config",
                "",
                config.getAppId(),
                deviceContext.getDeviceInfo().getDeviceId());
    }

    public final SpanToDiskExporter createDiskWriter(SpanExporter exporter, Context context) {
        SpanToDiskExporter diskWriter;
        // A cache setup IOException is rethrown unchecked, so it surfaces from init before
        // tracerProvider receives a new value.
        try {
            diskWriter = SpanToDiskExporter.create(exporter, buildCacheConfig(context));
            return diskWriter;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 配置缓存相关参数,使用自定义配置持久化策略
     */
    public final StorageConfiguration buildCacheConfig(Context context) {
        // The folder name depends only on the app ID, so the writer and the reader share it and
        // later launches reuse it.
        String cacheDir = context.getApplicationContext().getCacheDir().getAbsolutePath();
        File filesDir = new File(cacheDir, config.getAppId());
        if (!filesDir.exists()) {
            filesDir.mkdirs();
        }
        TemporaryFileProvider cachePolicy = DefaultTemporaryFileProvider.getInstance();
        // Sizes are in bytes: 8 * 1024 * 1024 = 8,388,608 per file and 25 * 1024 * 1024 * 8 =
        // 209,715,200 for the folder, which still fits in an int. A file accepts writes for up to
        // 5 s and becomes readable only after 6 s, so it is not read while it can still be
        // written. Files older than 24 * 7 = 168 hours are not read.
        return StorageConfiguration.builder()
                .setMaxFileSize((int) (8 * 1024 * 1024L))
                .setMaxFolderSize((int) (25 * 1024 * 1024 * 8L))
                .setMaxFileAgeForWriteMillis(TimeUnit.SECONDS.toMillis(5))
                .setMinFileAgeForReadMillis(TimeUnit.SECONDS.toMillis(6))
                .setMaxFileAgeForReadMillis(TimeUnit.HOURS.toMillis(24 * 7))
                .setDebugEnabled(false)
                .setTemporaryFileProvider(cachePolicy)
                .setRootDir(filesDir)
                .build();
    }

    public final SpanExporter createDiskExporter(HttpSpanExporter exporter, Context context) {
        SpanFromDiskExporter diskExporter;

        try {
            diskExporter = SpanFromDiskExporter.create(exporter, buildCacheConfig(context));

            // Adapts SpanFromDiskExporter to the SpanExporter interface so it can sit inside a
            // span processor. Each IOException becomes a failed result instead of propagating.
            return new SpanExporter() {
                @Override
                public CompletableResultCode export(Collection<SpanData> collection) {
                    // exportStoredBatch returns true when it found and sent a batch, so the loop
                    // stops once nothing readable remains. The 604,800 s timeout equals 7 days.
                    try {
                        // Export all batches stored in cache.
                        while (diskExporter.exportStoredBatch(604800, TimeUnit.SECONDS)) {
                            RumLogger.verbose(TAG, "export from disk success ");
                        }
                    } catch (IOException e) {
                        // The exception is passed as a format argument, but the message has no
                        // format specifier, so String.format leaves it out of the logged text.
                        RumLogger.error(TAG, "export from disk exception ", e);
                        return CompletableResultCode.ofFailure();
                    }
                    return CompletableResultCode.ofSuccess();
                }

                @Override
                public CompletableResultCode flush() {
                    try {
                        // Unlike export, this returns after the first successful batch, so one
                        // flush sends at most one stored batch.
                        while (diskExporter.exportStoredBatch(604800, TimeUnit.SECONDS)) {
                            RumLogger.debug(TAG, "flush disk success ");
                            return CompletableResultCode.ofSuccess();
                        }
                    } catch (IOException e) {
                        RumLogger.error(TAG, "flush disk exception ", e);
                        return CompletableResultCode.ofFailure();
                    }
                    return CompletableResultCode.ofSuccess();
                }

                @Override
                public CompletableResultCode shutdown() {
                    try {
                        diskExporter.shutdown();
                        return CompletableResultCode.ofSuccess();
                    } catch (IOException e) {
                        RumLogger.error(TAG, "shutdown disk exception ", e);
                        return CompletableResultCode.ofFailure();
                    }
                }
            };
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public final String buildExporterUrl() {

        DeviceContext deviceContext = DeviceContext.getInstance(config.getContext());

        // The query carries the app ID as pid, the device ID and the app version. Workspace is
        // appended only when TextUtils.isEmpty is false, that is, when it is neither null nor
        // empty.
        String exporterEndpoint = String.format(config.getScheme() + "://%s%s?pid=%s&deviceId=%s&version=%s",
                config.getEndpoint(),
                "",
                config.getAppId(),
                deviceContext.getDeviceInfo().getDeviceId(),
                config.getAppVersion());
        if (!TextUtils.isEmpty(config.getWorkspace())) {
            exporterEndpoint += "&workspace=" + config.getWorkspace();
        }
        return exporterEndpoint;
    }

    /**
     * 构建Resource属性
     * Resource 世界观 主要包括下面四点：
     * 1. 应用级别的属性
     * 2. 设备信息
     * 3. 网络信息
     * 4. 系统信息(电量/内存使用情况/cpu使用情况)
     */
    public final Resource buildResource(ActionContext config) {//Resource构建
        // Attributes are merged group by group: app fields, SDK fields, CPU and memory usage,
        // device, OS, then the optional memory limit, disk limit and battery. The usage group is
        // added only when both the CPU and memory readings exist.
        Resource res = Resource
                .create(Attributes.builder()
                        .put("app.id", config.getAppId())
                        .put("app.name", config.getAppName())
                        .put("app.version", config.getAppVersion())
                        .put("app.channel", config.getChannel())
                        .put("app.type", config.getAppType())
                        .put("app.package", config.getPackageName())
                        .put("app.env", config.getEnv())
                        .put("app.workspace", config.getWorkspace())
                        .build());
        //sdk相关信息
        res = res.merge(Resource.create(Attributes.builder()
                        .put("", "1.0.7").put("alr.protocol.version", "").build()));

        ResourceUsage ru = ResourceMonitor.getResourceUsage();
        if (ru != null && ru.getCpuUsage() != null && ru.getMemoryUsage() != null) {
            res = res.merge(Resource.create(Attributes.builder()
                    .put("system.cpu.utilization", ru.getCpuUsage().systemUsage)
                    .put("process.cpu.utilization", ru.getCpuUsage().processUsage)
                    .put("system.memory.utilization", ru.getMemoryUsage().getSystemUsage())
                    .put("process.memory.utilization", ru.getMemoryUsage().processUsage)
                    .build()
            ));
        }

        //device相关信息
        DeviceContext deviceContext = DeviceContext.getInstance(config.getContext());
        DeviceInfo deviceInfo = deviceContext.getDeviceInfo();
        //如果业务方有自改uuid，则此处从context中获取
        String uuid = TextUtils.isEmpty(config.getDeviceId()) ? deviceInfo.getDeviceId() : config.getDeviceId();
        res = res.merge(Resource.create(Attributes.builder()
                .put("device.id", uuid)
                .put("device.brand", deviceInfo.getBrand())
                .put("device.model", deviceInfo.getModel())
                .put("device.name", deviceInfo.getName())
                .put("device.arch", deviceInfo.getArch())
                .put("device.sr", deviceInfo.getScreenResolution())
                .put("device.type", "mobile")
                .build()));

        // Writes the chosen ID back into the ActionContext singleton, so later readers see the
        // same device ID as this resource.
        ActionContext.getInstance().setDeviceId(uuid);
        //os相关信息
        DeviceContext context = deviceContext;
        OsInfo osInfo = context.getOsInfo();
        // getApiLevel, getUptime and getSignalStrength must not return null, since they are
        // unboxed with intValue. Memory limit, disk limit and battery are optional and are merged
        // below only when present.
        res = res.merge(Resource.create(Attributes.builder()
                .put("os.build_id", osInfo.getBuildId())
                .put("os.description", osInfo.getDescription())
                .put("os.type", osInfo.getType())
                .put("os.version", osInfo.getVersion())
                .put("os.container", config.getAppName())
                .put("os.container_version", config.getAppVersion())
                .put("android.os.api_level", osInfo.getApiLevel().intValue())
                .put("system.uptime", osInfo.getUptime().intValue())
                .put("system.language", osInfo.getLanguage())
                .put("os.user_agent", "")
                .put("signal.strength", osInfo.getSignalStrength().intValue())
                .build()));
        if (osInfo.getMemoryLimit() != null) {
            res = res.merge(Resource.create(Attributes.builder()
                    .put("system.memory.limit", osInfo.getMemoryLimit())
                    .build()));
        }

        if (osInfo.getDiskLimit() != null) {
            res = res.merge(Resource.create(Attributes.builder()
                    .put("system.disk.limit", osInfo.getDiskLimit())
                    .build()));
        }
        if (osInfo.getBattery() != null) {
            res = res.merge(Resource.create(Attributes.builder()
                    .put("system.battery", osInfo.getBattery().floatValue())
                    .build()));
        }


        // Persists the current user ID in preferences named by the app ID. apply writes
        // asynchronously, and a null user ID removes the key, as putString with null does.
        SharedPreferences shared = ActionContext.getInstance().getContext()
                .getSharedPreferences(ActionContext.getInstance().getAppId() + "", Context.MODE_PRIVATE);
        if (shared != null) {
            SharedPreferences.Editor editor = shared.edit();
            editor.putString("user.id", ActionContext.getInstance().getUserId());
            editor.apply();
        }

        return res;
    }

    // --------------------------------------------------- OTel log ---------------------------------------------------

    /**
     * 利用OpenTelemetry创建事件
     */
    public static Span recordEvent(String otelName, Map<String, Object> params) {
        // Defaults are to end the span right away and not to force a flush.
        return recordEvent(otelName, params, true, false);
    }

    public static Span recordEvent(String otelName, Map<String, Object> params, boolean endSpan) {
        return recordEvent(otelName, params, endSpan, false);
    }

    /**
     * 利用OpenTelemetry创建事件
     */
    public static Span recordEvent(String otelName, Map<String,
            Object> params, boolean endSpan, boolean forceFlush) {
        // Context attributes are added to the caller's map in place, and only when the key is
        // absent, so values the caller supplies win. A null map skips both the context attributes
        // and all attribute conversion. An immutable map throws UnsupportedOperationException once
        // a missing key with a non-null value is added.
        SpanBuilder tracer = getTracer(otelName);
        if (params != null) {
            putIfAbsent(params, "session.id", SessionInfo.getSessionId());
            putIfAbsent(params, "view.id", ViewInfo.getViewId());
            putIfAbsent(params, "view.name", ViewInfo.getViewName());
            putIfAbsent(params, "user.id", ActionContext.getInstance().getUserId());
            putIfAbsent(params, "user.name", ActionContext.getInstance().getUserName());
            putIfAbsent(params, "user.tags", ActionContext.getInstance().getUserTags());
            // Properties are serialized to a JSON string; left as a map, they would hit the
            // unsupported-type branch below.
            putIfAbsent(params, "properties", JSON.toJSONString(ActionContext.getInstance().getProperties()));
            NetworkData networkData = NetworkMonitor.getNetworkData();
            if (networkData != null) {
                putIfAbsent(params, "net.model", networkData.getConnectionType());
                putIfAbsent(params, "net.ip", networkData.getLocalAddress());
            }
            AttributesBuilder builder = Attributes.builder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Only Integer, Long, Double, Boolean and String values become attributes.
                // Anything else, for example a Float 1.5f or a null value already in the map, is
                // logged as a warning and left out.
                if (entry.getValue() instanceof Integer) {
                    builder.put(entry.getKey(), (Integer) entry.getValue());
                } else if (entry.getValue() instanceof Long) {
                    builder.put(entry.getKey(), (Long) entry.getValue());
                } else if (entry.getValue() instanceof Double) {
                    builder.put(entry.getKey(), (Double) entry.getValue());
                } else if (entry.getValue() instanceof Boolean) {
                    builder.put(entry.getKey(), (Boolean) entry.getValue());
                } else if (entry.getValue() instanceof String) {
                    String value = (String) entry.getValue();
                    if (value != null && value.length() > 1024000) {
                        value = value.substring(0, 1024000);
                    }
                    builder.put(entry.getKey(), value);
                } else {
                    RumLogger.warning(TAG, "attribute value not support, value: " + entry.getValue());
                }
            }
            tracer.setAllAttributes(builder.build());
        }

        RumLogger.debug(TAG, "recordEvent attribute value: " + JSON.toJSONString(params));
        // 以span id作为事件ID
        Span otelSpan = tracer.startSpan();
        // event_id is set after start because the span ID exists only then, so it always equals
        // the span's own ID.
        OtelSdk.setStringAttribute(otelSpan, "event_id", otelSpan.getSpanContext().getSpanId());
        if (endSpan) {
            OtelSdk.endSpan(otelSpan);
            if (forceFlush) {
                // forceFlush is reached only when the span was ended here. Its
                // CompletableResultCode is not waited on, so the flush may still be running when
                // this method returns.
                tracerProvider.getSdkTracerProvider().forceFlush();
            }
        }

        return otelSpan;
    }

    /**
     * Unlike Map.putIfAbsent, a key already present keeps its value even if that value is null,
     * and a null value is never inserted. For example, a map holding user.id mapped to null keeps
     * null.
     */
    public static void putIfAbsent(Map<String, Object> attr, String key, Object value) {
        if (attr.containsKey(key)) {
            return;
        }
        if (value != null) {
            attr.put(key, value);
        }
    }

    // --------------------------------------------------- OTel log ---------------------------------------------------
}
