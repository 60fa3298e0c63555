/*
 * Sends JSON payloads as gzip-compressed POST requests through one shared OkHttp client. A request
 * is either queued with its outcome passed to a callback, or sent in a blocking loop with retries.
 * Both request paths compress the body with gzipBody, add a fixed User-Agent and encoding header
 * plus the caller's headers, and create the static client first if it is null. The blocking path
 * loops until a request succeeds or the thread is interrupted. Between attempts it sleeps through
 * retryAfterDelay, which takes its delay from backoffMillis and decides whether the attempt
 * counter keeps growing.
 */
package com.tordenix.rum.android.sdk.exporter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tordenix.rum.android.sdk.callback.CustomOtlpHttpSpanExporter;
import com.tordenix.rum.android.sdk.log.RumLogger;

import okio.BufferedSink;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.MediaType;

import org.jetbrains.annotations.TestOnly;

public class HttpUtils {
    public static final String HTTP_GET = "GET";
    public static final String HTTP_PUT = "PUT";
    public static final String HTTP_POST = "POST";
    public static final String HTTP_DELETE = "DELETE";
    public static final String HTTP_HEAD = "HEAD";

    /**
     * Shared by both request paths and reassignable from outside; whenever it is found null it is
     * rebuilt with createClient before a request goes out.
     */
    public static OkHttpClient client = createClient();

    public static boolean postAsync(
        String url,
        Map<String, String> headers,
        JSONObject body,
        CustomOtlpHttpSpanExporter.ConfigCallback callback) {
        RumLogger.debug("HttpUtils", "Request body : " + JSON.toJSONString(body));
        RequestBody requestBody = gzipBody(body);

        // 创建Request对象
        Request.Builder requestBuilder = new Request.Builder();
        // Caller headers are added afterwards, only when the key is non-empty and the value
        // non-null. addHeader appends rather than replaces, so a caller header with the same name
        // as one set here is sent alongside it.
        requestBuilder
            .url(url)
            .post(requestBody)
            .addHeader("User-Agent", "Android OkHttpClient")
            .addHeader("Br-Content-Encoding", "gzip");
        // 设置可选的header信息
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // 确保header的key和value都非空
                if (!TextUtils.isEmpty(entry.getKey()) && entry.getValue() != null) {
                    // 设置header
                    requestBuilder.addHeader(entry.getKey(), entry.getValue());
                }
            }
        }

        if (client == null) {
            client = createClient();
        }

        Request request = requestBuilder.build();
        OkHttpClient currentClient = client;

        // 开始异步请求
        currentClient
            .newCall(request)
            .enqueue(
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        RumLogger.error("HttpUtils", "Network error occurred: %s", e.getMessage());
                        // Callback on failure
                        if (callback != null) {
                            // Both failure paths pass a null config; here the error text is the
                            // exception's localized message, which may itself be null.
                            callback.onConfigReceived(null, e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response)
                        throws IOException {
                        if (response.isSuccessful()) { // successful response
                            // Starts as an empty string so a successful response without a body
                            // still reports a non-null config and a null error.
                            String responseBody = "";
                            if (response.body() != null) {
                                responseBody = response.body().string();
                            }
                            RumLogger.debug("HttpUtils", "config body: %s", responseBody);
                            // Callback to return the responseBody
                            if (callback != null) {
                                callback.onConfigReceived(responseBody, null);
                            }
                        } else {
                            RumLogger.warning(
                                "HttpUtils",
                                "The request was not successful. Status code: %d",
                                response.code());
                            // Callback on no success
                            if (callback != null) {
                                // A non-2xx status is reported as its code in text form, for
                                // example 503 becomes "503", together with a null config.
                                callback.onConfigReceived(null, String.valueOf(response.code()));
                            }
                        }
                    }
                });
        // Returns true as soon as the call is queued, before any response; the actual outcome only
        // reaches the callback, on an OkHttp background thread.
        return true;
    }

    /**
     * Connecting gives up after 10 seconds and waiting for data after 60 seconds; all other
     * settings keep OkHttp defaults.
     */
    public static OkHttpClient createClient() {
        return new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    }

    /**
     * Returns null when body is null or compression throws, so callers must cope with a missing
     * body.
     */
    public static RequestBody gzipBody(JSONObject body) {
        if (body != null) {
            try {
                // Create a ByteArrayOutputStream to hold the compressed data
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Closing the gzip stream before reading baos writes the gzip trailer; reading the
                // bytes earlier would give an incomplete stream.
                try (GZIPOutputStream gzipOutputStream = new GZIPOutputStream(baos)) {
                    // Compress JSON string to GZIP
                    gzipOutputStream.write(JSON.toJSONString(body).getBytes());
                }
                // The compressed bytes are fixed once here, so writeTo writes identical bytes
                // however many times it runs, as when postWithRetry sends the same request again.
                byte[] bytes = baos.toByteArray();

                return new RequestBody() {
                    @Override
                    public MediaType contentType() {
                        return MediaType.get("application/json; charset=utf-8");
                    }

                    @Override
                    public void writeTo(BufferedSink sink) throws IOException {
                        sink.write(bytes);
                    }
                };
            } catch (Exception e) {
                RumLogger.error("HttpUtils", "Error compressing request body: " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Blocks the calling thread until a successful response. There is no attempt limit; it
     * returns false only when the calling thread is interrupted.
     */
    public static boolean postWithRetry(
        String url,
        Map<String, String> headers,
        JSONObject body) {
        RequestBody requestBody = gzipBody(body);
        RumLogger.debug("HttpUtils", "Request body : " + JSON.toJSONString(body));
        // 创建Request对象
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder
            .url(url)
            .post(requestBody)
            .addHeader("User-Agent", "Android OkHttpClient")
            .addHeader("Content-Encoding", "gzip");
        // 设置可选的header信息
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // 确保header的key和value都非空
                if (!TextUtils.isEmpty(entry.getKey()) && entry.getValue() != null) {
                    // 设置header
                    requestBuilder.addHeader(entry.getKey(), entry.getValue());
                }
            }
        }

        if (client == null) {
            client = createClient();
        }

        // Feeds backoffMillis, so the first retry waits about 1 second, the next about 2, then 4,
        // and so on.
        int retryCount = 0;

        while (!Thread.currentThread().isInterrupted()) {
            try {
                Request request = requestBuilder.build();
                // try-with-resources closes each response, including unsuccessful ones, before the
                // next attempt starts.
                try (Response response = client.newCall(request).execute()) {
                    if (response.isSuccessful()) { // successful response
                        return true;
                    } else {
                        retryCount = retryAfterDelay(retryCount, response.message());
                    }
                }
            } catch (IOException e) {
                retryCount = retryAfterDelay(retryCount, e.getMessage());
            }
        }
        return false;
    }

    /**
     * Worked case: for retryCount 5 the delay is 32000 to 38399 ms, which is under 64000, so 6 is
     * returned. At 6 the delay is at least 64000 ms, so 6 comes back again and later delays stay
     * between 64000 and 76799 ms.
     */
    public static int retryAfterDelay(int retryCount, String error) {
        long nextInterval = backoffMillis(retryCount);

        try {
            Thread.sleep(nextInterval);
        } catch (InterruptedException e) {
            // Restoring the interrupt flag lets the while loop in postWithRetry see it and return
            // false instead of going on to another attempt.
            Thread.currentThread().interrupt();
        }

        RumLogger.warning("HttpUtils", "doHttpPostWithRetry error occurred, retrying  after " + nextInterval + "ms, " + error);
        // stop growing the delay once it reaches 64 s
        return nextInterval < 64000L ? retryCount + 1 : retryCount;
    }

    /**
     * The base is 1000 ms doubled per attempt, plus random jitter below 20% of the base. For
     * example, attemptsMade 3 gives 8000 ms plus 0 to 1599, so 8000 to 9599 ms.
     */
    public static long backoffMillis(int attemptsMade) {
        long retryInterval = (long) (1000 * Math.pow(2, attemptsMade));
        retryInterval = retryInterval + (long) (Math.random() * (retryInterval * 0.2));
        return retryInterval;
    }

    @TestOnly
    public static RequestBody gzipBodyForTest(JSONObject bodyData) {
        return gzipBody(bodyData);
    }
}
