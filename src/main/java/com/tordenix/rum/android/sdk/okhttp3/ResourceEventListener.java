/*
 * Times the phases of one OkHttp call and reports them as network status for a resource. Each
 * overridden callback calls super and the delegate listener, and some then stamp a field with
 * TimeUtils.getSyncedTimeNanos(). On callEnd or callFailed the fields go to ResourceManager under
 * resourceId and the resource is ended. Factory makes one listener per Call, gives it a random id
 * and records the Call-to-id pair in a static map that OkhttpResourceInterceptor reads and clears.
 * For ignored URLs the factory returns only the delegate and drops the entry.
 */
package com.tordenix.rum.android.sdk.okhttp3;

import com.tordenix.rum.android.sdk.log.RumLogger;
import com.tordenix.rum.android.sdk.time.TimeUtils;
import com.tordenix.rum.android.sdk.url.ResourceUrlHandler;
import com.tordenix.rum.capture.resource.ResourceManager;
import com.tordenix.rum.core.model.network.NetStatusBean;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every timestamp starts at -1 and keeps it if its event never fires; a call on a pooled
 * connection gets no DNS, connect or TLS events, so those six fields stay -1.
 */
public class ResourceEventListener extends EventListener {
    // 关联的资源 id
    public final String resourceId;
    // 实际 用于采集端口信息开关
    public final boolean capturePort;
    // delegate
    public final EventListener delegate;

    public static String TAG = "ResourceEventListener";


    /**
     * capturePort is unboxed here, so passing null throws NullPointerException.
     */
    public ResourceEventListener(String resourceId, Boolean capturePort, EventListener delegate) {
        RumLogger.debug(TAG, "Factory create:" + resourceId);
        this.capturePort = capturePort;
        this.resourceId = resourceId;
        this.delegate = delegate;
    }

    /**
     * 域名
     */
    public String requestHost = null;
    /**
     * fetch开始时间
     */
    public long fetchStartTime = -1;

    /**
     * 请求开始时间
     */
    public long requestStartTime = -1;

    /**
     * 响应header开始时间
     */
    public long responseStartTime = -1;

    /**
     * 响应body结束时间
     */
    public long responseEndTime = -1;



    /**
     * dns结束时间
     */
    public long dnsEndTime = -1;

    /**
     * dns开始时间
     */
    public long dnsStartTime = -1;

    /**
     * ssl结束时间
     */
    public long sslEndTime = -1;
    /**
     * ssl开始时间
     */
    public long sslStartTime = -1;
    /**
     * 连接开始时间
     */
    public long tcpStartTime = -1;
    /**
     * 连接结束时间
     */
    public long tcpEndTime = -1;

    public Integer requestPort;

    public static String getTag() {
        return TAG;
    }

    /**
     * Uses the id fixed at construction rather than the Call map, which the interceptor may
     * already have cleared; the timings are stored before the resource is ended.
     */
    public final void reportNetStatus() {
        NetStatusBean netStatusInfo = new NetStatusBean();
        netStatusInfo.requestHost = requestHost;
        netStatusInfo.fetchStartTime = fetchStartTime;
        netStatusInfo.responseStartTime = responseStartTime;
        netStatusInfo.responseEndTime = responseEndTime;
        netStatusInfo.dnsEndTime = dnsEndTime;
        netStatusInfo.dnsStartTime = dnsStartTime;
        netStatusInfo.sslEndTime = sslEndTime;
        netStatusInfo.sslStartTime = sslStartTime;
        netStatusInfo.tcpStartTime = tcpStartTime;
        netStatusInfo.tcpEndTime = tcpEndTime;
        netStatusInfo.requestStartTime = requestStartTime;
        netStatusInfo.requestPort = requestPort;
        ResourceManager resourceManager = ResourceManager.Holder.INSTANCE;
        resourceManager.setNetStatus(resourceId, netStatusInfo);
        resourceManager.endResource(resourceId);
    }




    @Override
    public void callEnd(@NotNull Call call) {
        super.callEnd(call);
        delegate.callEnd(call);
        // OkHttp ends a call with either callEnd or callFailed, so one of the two sends the
        // report.
        reportNetStatus();
    }

    @Override
    public void callFailed(@NotNull Call call, @NotNull IOException ioe) {
        super.callFailed(call, ioe);
        delegate.callFailed(call, ioe);
        reportNetStatus();
    }

    @Override
    public void callStart(@NotNull Call call) {
        super.callStart(call);
        delegate.callStart(call);
        // Host and fetch start are taken once per call; events for follow-up requests do not
        // change them.
        this.requestHost = call.request().url().host();
        this.fetchStartTime = TimeUtils.getSyncedTimeNanos();
    }

    @Override
    public void canceled(@NotNull Call call) {
        super.canceled(call);
        // No report here; the resource is reported only from callEnd or callFailed.
        delegate.canceled(call);
    }

    @Override
    public void connectEnd(@NotNull Call call, @NotNull InetSocketAddress inetSocketAddress, @NotNull Proxy proxy, @Nullable Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        delegate.connectEnd(call, inetSocketAddress, proxy, protocol);
        // For HTTPS, OkHttp fires the secure-connect events between connectStart and connectEnd,
        // so tcpEndTime minus tcpStartTime includes the TLS handshake.
        this.tcpEndTime = TimeUtils.getSyncedTimeNanos();
    }

    @Override
    public void connectFailed(@NotNull Call call, @NotNull InetSocketAddress inetSocketAddress, @NotNull Proxy proxy, @Nullable Protocol protocol, @NotNull IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        // tcpEndTime is left as is; if OkHttp then tries another route, the next connectStart
        // overwrites tcpStartTime.
        delegate.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
    }

    @Override
    public void connectStart(@NotNull Call call, @NotNull InetSocketAddress inetSocketAddress, @NotNull Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        delegate.connectStart(call, inetSocketAddress, proxy);
        this.tcpStartTime = TimeUtils.getSyncedTimeNanos();
        if (capturePort) {
            requestPort = call.request().url().port();
        }
    }

    @Override
    public void connectionAcquired(@NotNull Call call, @NotNull Connection connection) {
        super.connectionAcquired(call, connection);
        delegate.connectionAcquired(call, connection);
    }

    @Override
    public void connectionReleased(@NotNull Call call, @NotNull Connection connection) {
        super.connectionReleased(call, connection);
        delegate.connectionReleased(call, connection);
    }

    @Override
    public void dnsEnd(@NotNull Call call, @NotNull String domainName, @NotNull List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        delegate.dnsEnd(call, domainName, inetAddressList);
        // A call that opens more than one connection keeps only the last DNS times.
        this.dnsEndTime = TimeUtils.getSyncedTimeNanos();
    }

    @Override
    public void dnsStart(@NotNull Call call, @NotNull String domainName) {
        super.dnsStart(call, domainName);
        delegate.dnsStart(call, domainName);
        this.dnsStartTime = TimeUtils.getSyncedTimeNanos();
    }

    @Override
    public void proxySelectEnd(@NotNull Call call, @NotNull HttpUrl url, @NotNull List<Proxy> proxies) {
        super.proxySelectEnd(call, url, proxies);
        delegate.proxySelectEnd(call, url, proxies);
    }

    @Override
    public void proxySelectStart(@NotNull Call call, @NotNull HttpUrl url) {
        super.proxySelectStart(call, url);
        delegate.proxySelectStart(call, url);
    }

    @Override
    public void requestBodyEnd(@NotNull Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        delegate.requestBodyEnd(call, byteCount);
    }

    @Override
    public void requestBodyStart(@NotNull Call call) {
        super.requestBodyStart(call);
        delegate.requestBodyStart(call);
    }

    @Override
    public void requestFailed(@NotNull Call call, @NotNull IOException ioe) {
        super.requestFailed(call, ioe);
        delegate.requestFailed(call, ioe);
    }

    @Override
    public void requestHeadersEnd(@NotNull Call call, @NotNull Request request) {
        super.requestHeadersEnd(call, request);
        delegate.requestHeadersEnd(call, request);
    }

    @Override
    public void requestHeadersStart(@NotNull Call call) {
        super.requestHeadersStart(call);
        delegate.requestHeadersStart(call);
        // Stamped when headers start, after DNS and connect; a redirect or retry fires this again
        // and keeps the last request's time.
        this.requestStartTime = TimeUtils.getSyncedTimeNanos();
    }

    @Override
    public void responseBodyEnd(@NotNull Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        delegate.responseBodyEnd(call, byteCount);
        // Set when OkHttp reports the response body finished, that is read to the end or closed.
        this.responseEndTime = TimeUtils.getSyncedTimeNanos();
    }

    @Override
    public void responseBodyStart(@NotNull Call call) {
        super.responseBodyStart(call);
        delegate.responseBodyStart(call);
    }

    @Override
    public void responseFailed(@NotNull Call call, @NotNull IOException ioe) {
        super.responseFailed(call, ioe);
        delegate.responseFailed(call, ioe);
    }

    @Override
    public void responseHeadersEnd(@NotNull Call call, @NotNull Response response) {
        super.responseHeadersEnd(call, response);
        delegate.responseHeadersEnd(call, response);
    }

    @Override
    public void responseHeadersStart(@NotNull Call call) {
        super.responseHeadersStart(call);
        delegate.responseHeadersStart(call);
        // Marks when OkHttp starts reading the response headers, after the request has been
        // written.
        this.responseStartTime = TimeUtils.getSyncedTimeNanos();
    }

    @Override
    public void secureConnectEnd(@NotNull Call call, @NotNull Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        delegate.secureConnectEnd(call, handshake);
        this.sslEndTime = TimeUtils.getSyncedTimeNanos();
    }

    @Override
    public void secureConnectStart(@NotNull Call call) {
        super.secureConnectStart(call);
        delegate.secureConnectStart(call);
        // sslStartTime and sslEndTime stay -1 for plain HTTP and for reused connections.
        this.sslStartTime = TimeUtils.getSyncedTimeNanos();
    }

    /**
     * Wraps another listener factory so that, for each captured call, a ResourceEventListener sits
     * in front of that factory's listener.
     */
    public static class Factory implements EventListener.Factory {
        public final boolean capturePort;
        /**
         * Shared by all calls when delegateFactory is null; it overrides nothing, so every event
         * it receives does nothing.
         */
        public EventListener defaultListener = new NoOpResourceEventListener();
        public final EventListener.Factory delegateFactory;
        public final ResourceUrlHandler urlHandler;
        // Call -> ResourceId 映射，使用线程安全的并发 Map
        public static final ConcurrentHashMap<Call, String> resourceIds = new ConcurrentHashMap<>();


        public Factory(boolean capturePort, ResourceUrlHandler urlHandler, EventListener.Factory factory) {
            this.capturePort = capturePort;
            this.urlHandler = urlHandler;
            this.delegateFactory = factory;
        }


        /**
         * Null when no listener was created for the call, the URL was ignored, or the entry was
         * already removed.
         */
        public static String  getResourceId(Call call){
            return resourceIds.get(call);
        }

        public static void removeResourceId(Call call) {
            resourceIds.remove(call);
        }

        @NotNull
        @Override
        public EventListener create(@NotNull Call call) {
            String url = call.request().url().toString();
            String resourceId = UUID.randomUUID().toString();
            // Registered before the ignore check; an ignored URL removes it again just below.
            resourceIds.put(call, resourceId);
            RumLogger.debug(getTag(), "Factory.create called for URL: " + url + ", generated resourceId: " + resourceId);

            EventListener delegate = defaultListener;
            if (delegateFactory != null) {
                // Created per call so the client's original listener keeps receiving the events
                // forwarded by the wrapper.
                delegate = delegateFactory.create(call);
            }

            // Ignored URLs get only the delegate, so no timings are taken and the interceptor
            // finds no id.
            if (urlHandler != null && urlHandler.shouldIgnore(url)) {
                resourceIds.remove(call);
                return delegate;
            }
            RumLogger.debug(getTag(), "Creating new ResourceEventListener for " + url);
            return new ResourceEventListener(resourceId, capturePort, delegate);
        }

        /**
         * 空的事件监听实现类，被排除的url禁用subEvent上报
         */
        public static class NoOpResourceEventListener extends EventListener {
        }
    }
}
