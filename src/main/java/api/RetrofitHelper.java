/*
 * Builds one shared OkHttp client and Retrofit instance and hands out API service proxies from it.
 * The base URL is fixed once when the class loads, from a stored mirror flag, but an
 * "app.api.baseUrl" system property replaces it when Retrofit is built. Each request first gets
 * device and app headers, then is timed, then is logged with its body. The client builder passes
 * through TrackInstrument.trackOkHttpBuilder before use, and getInstance creates the single
 * instance lazily.
 */
package api;

import androidx.annotation.NonNull;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.BaseApplication;

import app.config2.AppConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.util.AppUtils;
import app.util.DeviceUtils;
import app.util.Logger;
import app.util.PrefsHelper;

/**
 * Description:Retrofit帮助类
 */

public class RetrofitHelper {

    /**
     *  OkHttpClient
     * @field httpClient
     */
    public OkHttpClient httpClient;

    /**
     *  Retrofit
     * @field retrofit
     */
    public Retrofit retrofit;

    /** 是否使用镜像地址（true=测试环境, false=生产环境） */
    public static final boolean IS_MIRROR = PrefsHelper.getInstance(BaseApplication.getContext()).getBoolean("bangbang_is_mirror", false);
    /**
     * BASE_URL - 生产环境
     */
    public static final String BASE_URL = "https://api.app.example/v_1.0.0/";
    /**
     * Chosen by baseUrl when the mirror flag is true; unlike BASE_URL it has no version path
     * segment.
     */
    public static final String DEV_BASE_URL = "https://dev-api.app.example/";
   /**
     * Base url
     */
    public static final String baseUrl = IS_MIRROR ? DEV_BASE_URL : BASE_URL;
    /**
     *  retrofitHelper sigleton
     * @field mRetrofitHelper
     */
    private static volatile RetrofitHelper mRetrofitHelper = null;

    /**
     *  construction
     */
    public RetrofitHelper() {
        if (httpClient == null) {

            // 日志拦截器
            HttpLoggingInterceptor logger = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(@NonNull String message) {
                    // Uses the same "lgo=>" prefix as the timing line, so both kinds of output can
                    // be filtered together.
                    Logger.silent("RetrofitHelper", "lgo=>" + message);
                }
            });
            // 设置日志级别
            logger.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient.Builder okBuilder;

            // 请求耗时拦截器
            Interceptor consumedTimeInterceptor = new Interceptor() {
                @NonNull
                @Override
                public Response intercept(@NonNull Chain chain) throws IOException {
                    Request request = chain.request();
                    long t1 = System.nanoTime();//请求发起的时间
                    // proceed runs the interceptors added after this one, including the body
                    // logger, and then the network call, so the measured span covers all of them.
                    Response response = chain.proceed(request);
                    long t2 = System.nanoTime();//收到响应的时间
                    // Integer division truncates nanoseconds to whole milliseconds, so 12,345,678
                    // ns is logged as [12ms].
                    Logger.silent("RetrofitHelper", "lgo=>[" + (t2 - t1) / 1_000_000 + "ms] "
                            + request.method() + " " + request.url());
                    return response;
                }
            };


            // 参数拦截器

            String deviceId = DeviceUtils.getPushRegistrationId(BaseApplication.getContext());
            // The device id and version are read once here and reused for every request, while the
            // brand and cachedUserId below are read on each request.
            String versionName = AppUtils.getVersionName(BaseApplication.getContext());

            Interceptor paramInterceptor = (new Interceptor() {
                @NonNull
                @Override
                public Response intercept(@NonNull Chain chain) throws IOException {
                    // addHeader appends rather than replaces, and OkHttp rejects null header
                    // values, so each value here must be non-null or the call fails before it is
                    // sent.
                    return chain.proceed(chain.request().newBuilder().addHeader("device_id", deviceId)
                            .addHeader("equipment", "android")
                            .addHeader("version", versionName)
                            .addHeader("phone_brands",DeviceUtils.getDeviceBrand())
                            .addHeader("package", "com.telriro.android.xiangmubangbang")
                            .addHeader("oaid", AppConfig.cachedUserId).build());
                }
            });
            // The header interceptor goes first so that the timing and logging interceptors see
            // the finished request with its headers.
            okBuilder = (new OkHttpClient.Builder()).addInterceptor(paramInterceptor).addInterceptor(consumedTimeInterceptor).addInterceptor(logger);
            httpClient = TrackInstrument.trackOkHttpBuilder(okBuilder.connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS));
        }

        if (retrofit == null) {
            // Retrofit requires the base URL to end with '/', which both built-in URLs do; an
            // override from the system property must end with '/' as well.
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("app.api.baseUrl", baseUrl))
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
        }
    }

    /**
     *  获取RetrofitHelper单例
     * @return retrofitHelper
     */
    public static RetrofitHelper getInstance() {
        // Double-checked locking: the volatile read skips the lock once an instance exists, and
        // the second check inside the lock stops two racing threads from each building one.
        if (mRetrofitHelper == null) {
            synchronized (RetrofitHelper.class) {
                if (mRetrofitHelper == null) {
                    mRetrofitHelper = new RetrofitHelper();
                }
            }
        }
        return mRetrofitHelper;
    }

    /**
     *  获取apiService
     * @return apiService
     */
    public ApiService getApiService() {
        // Each call returns a new proxy, so callers may keep and reuse it.
        return retrofit.create(ApiService.class);
    }
}
