/*
 * Implements the OpenTelemetry SpanExporter contract by posting a JSON body of app and device
 * attributes to a configured endpoint, with config replies and errors flowing back through a
 * ConfigCallback. Instances come from CustomOtlpHttpSpanExporterBuilder, whose endpoint, header
 * map and callback the constructor stores directly. Each export call builds the body through
 * addSdkAttributes and hands it, with the same headers and callback, to HttpUtils.postAsync, whose
 * boolean picks a succeeded or failed result code. onResponse and onFailure map an HttpSender
 * outcome onto the callback or a result code, and findSenderProvider picks one HttpSenderProvider
 * from the classpath.
 */
package com.tordenix.rum.android.sdk.callback;

import com.alibaba.fastjson.JSONObject;

import com.tordenix.rum.android.sdk.context.ActionContext;
import com.tordenix.rum.android.sdk.device.DeviceContext;
import com.tordenix.rum.android.sdk.exporter.HttpUtils;
import com.tordenix.rum.android.sdk.log.RumLogger;

import io.opentelemetry.api.internal.ConfigUtil;

import io.opentelemetry.api.trace.Tracer;
import io.opentelemetry.exporter.internal.FailedExportException;
import io.opentelemetry.exporter.internal.TlsConfigHelper;
import io.opentelemetry.exporter.internal.compression.Compressor;
import io.opentelemetry.exporter.internal.http.HttpExporterBuilder;
import io.opentelemetry.exporter.internal.http.HttpSender;
import io.opentelemetry.exporter.internal.http.HttpSenderProvider;
import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.resources.Resource;
import io.opentelemetry.sdk.trace.data.SpanData;
import io.opentelemetry.sdk.trace.export.SpanExporter;



import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CustomOtlpHttpSpanExporter implements SpanExporter {

    public static final String LOG_TAG = "CustomOtlpHttpSpanExporter";
    public static final long DEFAULT_CONNECT_TIMEOUT_SECONDS = 10L;
    public static final long DEFAULT_EXPORT_TIMEOUT_SECONDS = 10L;
    /**
     * Ten seconds in nanoseconds, 10 × 1,000,000,000 = 10,000,000,000; exportTimeoutNanos below is
     * derived the same way.
     */
    public long connectTimeoutNanos =
            TimeUnit.SECONDS.toNanos(DEFAULT_CONNECT_TIMEOUT_SECONDS);
    public long exportTimeoutNanos =
            TimeUnit.SECONDS.toNanos(DEFAULT_EXPORT_TIMEOUT_SECONDS);
    public String endpoint;


    // 标记是否为GZIP压缩，默认为false
    public boolean gzipCompression = false;

    /**
     * 为请求提供头信息的来源。默认返回空映射。
     */
    public Supplier<Map<String, String>> headersSupplier = Collections::emptyMap;

    /**
     * 配置导出器应如何重试的策略。
     */
    public TlsConfigHelper retryPolicy = new TlsConfigHelper();

    @Nullable
    public ExecutorService executor;
    @Nullable
    public Compressor sender;
    @Nullable
    public Resource resource = Resource.getDefault();
    @Nullable
    public Tracer tracer;
    /**
     * The constructor replaces this initializer with the map the caller passes, so after build it
     * is the builder's own HashMap.
     */
    public Map<String, String> headers = new HashMap<>(); // 保存初始的headers
    public final AtomicBoolean shutdownCalled = new AtomicBoolean();
    // headers合并方法
    private Map collectHeaders() {
        // Start with the headers from headersSupplier
        Map<String, List<String>> combinedHeaders = new HashMap<>();
        // Supplier entries go in first, each wrapped as a one-element list; a null supplier result
        // adds nothing instead of throwing.
        Map<String, String> suppliedHeaders = headersSupplier.get();
        if (suppliedHeaders != null) {
            suppliedHeaders.forEach((k, v) -> combinedHeaders.put(k, Collections.singletonList(v)));
        }

        // Add headers from the headers map
        headers.forEach((k, v) -> {
            // A key present in both sources gets its lists joined supplier-first: supplier
            // {"k":"a"} plus headers {"k":"b"} gives k → ["a","b"]; keys only in headers become
            // one-element lists.
            combinedHeaders.merge(k, Collections.singletonList(v), (oldVal, newVal) -> {
                List<String> mergedList = new ArrayList<>(oldVal);
                mergedList.addAll(newVal);
                return mergedList;
            });
        });
        // Returned as a raw Map whose values are List<String>, not String, so callers must not
        // cast values to String.
        return combinedHeaders;
    }
    public static CustomOtlpHttpSpanExporterBuilder builder(){
        return new CustomOtlpHttpSpanExporterBuilder();
    }
    /**
     * Loads each HttpSenderProvider visible to HttpExporterBuilder's class loader, keyed by
     * implementation class name, so several instances of one class count as one provider.
     */
    public static HttpSenderProvider findSenderProvider() {
        Map<String, HttpSenderProvider> all = new HashMap<>();
        for (HttpSenderProvider httpSenderProvider :
                ServiceLoader.load(HttpSenderProvider.class, HttpExporterBuilder.class.getClassLoader())) {
            all.put(httpSenderProvider.getClass().getName(), httpSenderProvider);
        }

        // With no provider there is nothing to send through, so this throws instead of returning
        // null.
        if (all.isEmpty()) {
            throw new IllegalStateException(
                    "No HttpSenderProvider found on classpath. Please add dependency on opentelemetry-exporter-sender-okhttp or opentelemetry-exporter-sender-jdk");
        }

        if (all.size() == 1) {
            return all.values().stream().findFirst().get();
        }

        // Multiple HttpSenderProviders detected. Attempt to select one based on the configured property.
        String preferredProvider =
                ConfigUtil.getString(
                        "io.opentelemetry.exporter.internal.http.HttpSenderProvider", "");
        // With several providers and no configured preference, a warning is logged and whichever
        // entry the HashMap iterates first is returned; that order is not defined.
        if (preferredProvider.isEmpty()) {
            RumLogger.warning(LOG_TAG,
                    "Multiple HttpSenderProvider found. Please include only one, or specify preference setting io.opentelemetry.exporter.internal.http.HttpSenderProvider to the FQCN of the preferred provider.");
            return all.values().stream().findFirst().get();
        }

        // The configured value must be a provider's fully qualified class name, matching the keys
        // built above; any other value falls through to the exception.
        if (all.containsKey(preferredProvider)) {
            return all.get(preferredProvider);
        }

        throw new IllegalStateException(
                "No HttpSenderProvider matched configured io.opentelemetry.exporter.internal.http.HttpSenderProvider: "
                        + preferredProvider);
    }

    /**
     * Stores the arguments without copying or checking them; endpoint is null when setEndpoint was
     * never called on the builder.
     */
    public CustomOtlpHttpSpanExporter(
            String endpoint,
            Map<String, String> headers,
            ConfigCallback configCallback) {
        this.endpoint = endpoint;
        this.headers = headers;
        this.configCallback = configCallback;
        initHeadersSupplier();
    }

    public final void initHeadersSupplier() {
        // 将实例变量提取为局部变量
        CustomOtlpHttpSpanExporter exporterInstance = this;
        // 该 supplier 只是局部变量，不会赋给 headersSupplier
        Supplier<Map> supplier = () -> exporterInstance.collectHeaders();
    }

    public interface ConfigCallback {
        /**
         * Called with the config response body, or with an error message on failure.
         *
         * @param result the result from the request
         * @param error  error message from the request failure.
         */
        void onConfigReceived(String result, String error);
    }
    /**
     * Receives the config body or an error text; onResponse checks it for null before each call,
     * so a null callback drops those results.
     */
    public ConfigCallback configCallback;
    @Override
    public CompletableResultCode export(@NotNull Collection<SpanData> spanDataCollection) {
        boolean success;
        JSONObject updatedJson = new JSONObject();
        // The request body is the JSON from addSdkAttributes, and postAsync gets the plain headers
        // map, not the merged form from collectHeaders.
        addSdkAttributes(updatedJson);
        success = HttpUtils.postAsync(endpoint, headers, updatedJson, configCallback);
        // Returns ofSuccess() when postAsync reports success, and ofFailure() otherwise.
        if (success) {
            return CompletableResultCode.ofSuccess();
        }
        return CompletableResultCode.ofFailure();
    }
    /**
     * Treats 200 through 299 as success, so 204 passes and 300 does not; the callback then gets
     * either (body, null) or (null, error text).
     */
    public void onResponse(CompletableResultCode result, int code, HttpSender.Response response) {
        int statusCode = response.statusCode();
        if (statusCode >= 200 && statusCode < 300) {  // 判断状态码是否在成功范围内
            try {
                // 使用 response.responseBody() 获取响应体
                String body = new String(response.responseBody());
                RumLogger.info(LOG_TAG,"config body: %s",body);
                if (configCallback != null) {
                    configCallback.onConfigReceived(body,null);
                }
            } catch (IOException e) {
                // 处理异常
                RumLogger.error(LOG_TAG,"config body failed, %s",e.getMessage());
                // An IOException while reading the body goes to the same callback, with a null
                // result.
                if (configCallback != null) {
                    configCallback.onConfigReceived(null,e.getLocalizedMessage());
                }
            }
        } else {
            // 处理请求未成功的情况
            RumLogger.warning(LOG_TAG,"The request was not successful. Status code: %d", statusCode);
            if (configCallback != null) {
                configCallback.onConfigReceived(null,response.statusMessage());
            }
        }
    }


    /**
     * Wraps the transport error as a FailedExportException and completes the given result
     * exceptionally, so anyone waiting on it sees the failure; error must be non-null because
     * getMessage is called first.
     */
    public void onFailure(CompletableResultCode result, int code, Throwable error) {
        RumLogger.warning(LOG_TAG, "The request could not be executed. Full error message: %s", error.getMessage());
        result.failExceptionally(FailedExportException.httpFailedExceptionally(error));
    }

    /**
     * Writes three top-level keys into json, overwriting any values already there: "ai" holds an
     * object of app fields read from ActionContext, "di" an object of device fields, and "v" a
     * version string.
     */
    public final void addSdkAttributes(JSONObject json) {
        ActionContext actionContext = ActionContext.getInstance();
        JSONObject app = new JSONObject();
        app.put("ae", 0);
        app.put("ai", actionContext.getAppId());
        app.put("av", actionContext.getAppVersion());
        app.put("an", actionContext.getAppName());
        json.put("ai", app);


        // The device context is obtained with the Android Context held by ActionContext.
        DeviceContext deviceContext1 = DeviceContext.getInstance(actionContext.getContext());
        JSONObject di = new JSONObject();
        di.put("di", deviceContext1.getDeviceInfo().getDeviceId());
        // Apart from the device id and OS version, the device fields below are literal constants,
        // the same on every device.
        di.put("a", "user");
        di.put("omv", deviceContext1.getDeviceInfo().getOsVersion());
        di.put("ot", 1);
        di.put("ram", 1024.0);
        di.put("rom", 1024.0);
        di.put("l", "zh-Hans-CN");
        di.put("ds", "1170*2532");
        json.put("di", di);
        json.put("v", "0.0.0.99-SNAPSHOT");
    }

    @Override
    public CompletableResultCode flush() {
        // Returns success at once: export hands each payload to postAsync and keeps no queue, so
        // nothing is pending here.
        return CompletableResultCode.ofSuccess();
    }


    /**
     * Shutdown the exporter. Should only be called once.
     */
    @Override
    public CompletableResultCode shutdown() {
        // compareAndSet lets only the first call flip the flag, and later calls just log. Both
        // paths return ofSuccess(), so a caller cannot tell a repeated call from the first.
        if (!shutdownCalled.compareAndSet(false, true)) {
            RumLogger.info(LOG_TAG, "Calling shutdown() multiple times.");
            return CompletableResultCode.ofSuccess();
        }
        return CompletableResultCode.ofSuccess();
    }
}
