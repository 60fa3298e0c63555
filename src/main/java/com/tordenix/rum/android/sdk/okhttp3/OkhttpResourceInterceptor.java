/*
 * Records each HTTP exchange that the URL handler does not ignore as a resource in
 * ResourceManager. intercept takes the resource id that ResourceEventListener.Factory stored for
 * the same Call in its static map, and starts the resource under that id. It then optionally adds
 * trace headers, proceeds, and stores ResourceParams built from the original request and the
 * response or failure. The interceptor removes the map entry after proceeding, while the listener
 * keeps its own copy of the id for its later report, so the factory must have run for the Call
 * before intercept.
 */
package com.tordenix.rum.android.sdk.okhttp3;

import android.net.Uri;
import android.text.TextUtils;

import com.tordenix.rum.android.sdk.log.RumLogger;
import com.tordenix.rum.android.sdk.trace.TraceHeaderInjector;
import com.tordenix.rum.android.sdk.url.ResourceUrlHandler;
import com.tordenix.rum.android.sdk.url.UrlHandleResult;
import com.tordenix.rum.android.sdk.util.ExceptionUtils;
import com.tordenix.rum.capture.resource.ResourceManager;
import com.tordenix.rum.core.model.network.ResourceParams;

import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import io.opentelemetry.api.trace.Span;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OkhttpResourceInterceptor implements Interceptor {
    public static final String TAG = "OkhttpResourceInterceptor";

    // 32 MiB
    public static final int MAX_BUFFER_SIZE = 33554432;

    /**
     * May be null, as installCapture passes it; then failures are stored in the params and no
     * custom properties are added.
     */
    public final ResourceCallback callback;
    public final ResourceUrlHandler urlHandler;

    public OkhttpResourceInterceptor(ResourceCallback callback, ResourceUrlHandler urlHandler) {
        this.callback = callback;
        this.urlHandler = urlHandler;
    }

    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request originRequest = chain.request();
        String url = originRequest.url().toString();
        // Ignored URLs go through untouched: no resource, no trace headers, no params.
        boolean notAllow = urlHandler.shouldIgnore(url);
        if (notAllow) {
            RumLogger.debug(TAG, "%s, ignore by ResourceUrlHandler", url);
            return chain.proceed(originRequest);
        }
        //------ 资源数据构建
        String id = ResourceEventListener.Factory.getResourceId(chain.call());
        if (id == null) {
            RumLogger.error(TAG, "resourceId not found for call: %s. Generating new one.", url);
            // A fresh UUID matches no listener's id, so any timings a ResourceEventListener
            // reports for this call are stored under another id.
            id = UUID.randomUUID().toString();
        }
        RumLogger.debug(TAG, "intercept id: %s", id);

        Span metricsSession = ResourceManager.getInstance().startResource(id, originRequest.url().toString());
        UrlHandleResult traceConfig = urlHandler.resolveTraceConfig(url);
        Request request = originRequest;
        // 传入 trace 相关的 header
        if (traceConfig.injectTrace) {
            request = TraceHeaderInjector.inject(originRequest,
                    Uri.parse(originRequest.url().toString()),
                    metricsSession,
                    traceConfig.traceId,
                    new TraceHeaderInjector.HeaderCarrier() {
                        @Override
                        public <T> T createCarrier() {
                            return (T) originRequest.newBuilder();
                        }

                        @Override
                        public <T> T finish(T carrier) {
                            return (T) ((Request.Builder) carrier).build();
                        }

                        @Override
                        public <T> void set(T carrier, String header, String value) {
                            ((Request.Builder) carrier).header(header, value);
                        }
                    });
        }

        // 记录异常是否发生
        Response response = null;
        // The failure is held instead of thrown at once so the params can be stored before it is
        // rethrown.
        IOException failure = null;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            failure = e;
            if (notAllow) {
                throw new IOException(e);
            }
        } finally {
            // Runs on success and on failure, so the static map drops the Call either way.
            ResourceEventListener.Factory.removeResourceId(chain.call());
        }
        // 处理 requestParam response，构建 resourceParam
        ResourceParams resource = buildResourceParams(originRequest, response, failure);
        // Stored before any rethrow, so failed calls are recorded too.
        ResourceManager.getInstance().setResourceParams(id, resource);
        if (failure != null) {
            // The caller sees the original failure.
            throw failure;
        }
        return response;
    }

    /**
     * When failure is null, response must be non-null, since its headers are read without a check.
     */
    public final ResourceParams buildResourceParams(Request request, @Nullable Response response,
                                                    @Nullable IOException failure) throws IOException {
        String url = request.url().toString();
        ResourceParams resource = new ResourceParams();

        // --- request
        resource.url = url;
        resource.requestHeader = request.headers().toString();
        resource.resourceMethod = request.method();
        resource.requestHeaderMap = request.headers().toMultimap();

        if (failure == null) {
            // --- response
            resource.responseHeader = response.headers().toString();
            resource.responseHeaderMap = response.headers().toMultimap();
            resource.responseContentType = response.header("Content-Type");
            resource.responseConnection = response.header("Connection");
            resource.responseContentEncoding = response.header("Content-Encoding");
            String contentLength = response.header("Content-Length");
            // A missing or empty Content-Length counts as 0 and "1024" gives 1024; a non-numeric
            // value makes Long.parseLong throw NumberFormatException.
            resource.responseContentLength = Long.parseLong(TextUtils.isEmpty(contentLength) ? "0" : contentLength);
            resource.resourceStatus = response.code();
        } else {

            // 添加异常
            if (callback != null) {
                // With a callback the failure goes to onError, and the error stack and message
                // fields stay unset.
                callback.onError(failure, ResourceCallback.getAttributes(callback));
            } else {
                resource.requestErrorStack = ExceptionUtils.stackTrace(failure);
                resource.requestErrorMsg = ExceptionUtils.errorMessage(failure);
            }
        }

        // 添加业务自定义参数
        if (callback != null) {
            if (resource.property == null) {
                resource.property = new HashMap<>();
            }

            if (ResourceCallback.getAttributes(callback) != null) {
                // Copies the callback's attributes as they are at this moment, including any added
                // by onError just above, into property.
                resource.property.putAll(ResourceCallback.getAttributes(callback));
            }
        }

        return resource;
    }


    /**
     * Each callback instance holds one attributes map; whatever it contains when a resource is
     * built becomes that resource's properties, for every request handled with this callback.
     */
    public static abstract class ResourceCallback {
        public final ConcurrentHashMap<String, Object> attributes = new ConcurrentHashMap<>();

        public static ConcurrentHashMap getAttributes(ResourceCallback callback) {
            return callback.attributes;
        }

        public abstract void onRequest(Request request, ConcurrentHashMap<String, Object> attributes);

        public abstract void onResponse(Response response, ConcurrentHashMap<String, Object> attributes) throws IOException;

        public abstract void onError(Exception exception, ConcurrentHashMap<String, Object> attributes);

    }
}
