package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.FaceVerifyProviderResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.RealAuthResultResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.RealAuthTokenResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.TencentAuthStatusResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.TencentAuthTokenResponse;

import api.RetrofitHelper;
import http.RequestParams;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.Consumer2;
import scheduler.SchedulerProvider;

/**
 * 用户实名认证
 */
public class RealAuthRepository extends BaseRepository {

    /**
     * 提交
     */
    public void submitRealAuth(String certName, String certNo, String metaInfos, Consumer2<RealAuthResultResponse> consumer,
                               Consumer2<Throwable> throwableConsumer) {
        // The certificate name and number go out as plain form fields next to meta_infos;
        // fetchRealAuthToken sends the same three fields to a different endpoint.
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("cert_name", certName);
        builder.add("cert_no", certNo);
        builder.add("meta_infos", metaInfos);
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .submitRealAuth(builder.build()).subscribeOn(Schedulers.e())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    /**
     * 查询腾讯云认证结果
     */
    public void fetchTencentAuthStatus(String orderNo, Consumer2<TencentAuthStatusResponse> consumer, Consumer2<Throwable> throwableConsumer) {
        RequestParams.Builder builder = new RequestParams.Builder();
        // Only order_no and the token are sent; nothing here ties the order to a certificate name
        // or number.
        builder.add("order_no", orderNo);
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .fetchTencentAuthStatus(builder.build()).subscribeOn(Schedulers.e())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    /**
     * 获取实名认证令牌token
     */
    public void fetchRealAuthToken(String certName, String certNo, String metaInfos, Consumer2<RealAuthTokenResponse> consumer,
                                   Consumer2<Throwable> throwableConsumer) {
        // Same fields as submitRealAuth; keep the two parameter lists in step if either changes.
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("cert_name", certName);
        builder.add("cert_no", certNo);
        builder.add("meta_infos", metaInfos);
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .fetchRealAuthToken(builder.build()).subscribeOn(Schedulers.e())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    /**
     * 获取腾讯云认证令牌token
     */
    public void fetchTencentAuthToken(String certName, String certNo, Consumer2<TencentAuthTokenResponse> consumer,
                                      Consumer2<Throwable> throwableConsumer) {
        // Unlike fetchRealAuthToken, no meta_infos field is sent here.
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("cert_name", certName);
        builder.add("cert_no", certNo);
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .fetchTencentAuthToken(builder.build()).subscribeOn(Schedulers.e())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    /**
     * The request carries nothing but the access token; the provider comes back in
     * FaceVerifyProviderResponse.
     */
    public void fetchFaceVerifyProvider(Consumer2<FaceVerifyProviderResponse> consumer,
                                        Consumer2<Throwable> throwableConsumer) {
        RequestParams.Builder builder = new RequestParams.Builder();
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .fetchFaceVerifyProvider(builder.build()).subscribeOn(Schedulers.e())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(consumer, throwableConsumer);
    }
}
