/*
 * Wraps the real-name authentication requests: looking up the face-verify provider, getting a
 * verification token from one of two endpoints, submitting, and querying a status by order number.
 * Each method builds a form body, appends the access token, subscribes on the io scheduler and
 * delivers the typed response or error on the Android main thread. The methods do not call one
 * another, so any order between the token, submit and status calls is up to the caller. The only
 * state they touch is the inherited disposable field.
 */
package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.FaceVerifyProviderResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.RealAuthResultResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.RealAuthTokenResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.TencentAuthStatusResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.TencentAuthTokenResponse;

import api.RetrofitHelper;
import okhttp3.FormBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 用户实名认证
 */
public class RealAuthRepository extends BaseRepository {

    /**
     * 提交
     */
    public void submitRealAuth(String certName, String certNo, String metaInfos, Consumer<RealAuthResultResponse> consumer,
                               Consumer<Throwable> throwableConsumer) {
        // cert_name, cert_no and meta_infos go out exactly as given. Nothing here checks the id
        // number or the format of metaInfos.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("cert_name", certName);
        builder.add("cert_no", certNo);
        builder.add("meta_infos", metaInfos);
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .getRealAuthResult(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    /**
     * 查询腾讯云认证结果
     */
    public void fetchTencentAuthStatus(String orderNo, Consumer<TencentAuthStatusResponse> consumer, Consumer<Throwable> throwableConsumer) {
        FormBody.Builder builder = new FormBody.Builder();
        // order_no is the only field the caller supplies, and the reply is parsed as
        // TencentAuthStatusResponse.
        builder.add("order_no", orderNo);
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .getTencentAuthStatus(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    /**
     * 获取实名认证令牌token
     */
    public void fetchRealAuthToken(String certName, String certNo, String metaInfos, Consumer<RealAuthTokenResponse> consumer,
                                   Consumer<Throwable> throwableConsumer) {
        FormBody.Builder builder = new FormBody.Builder();
        // Sends the same three fields as submitRealAuth, so the same arguments produce the same
        // body. Only the getRealAuthToken endpoint and the RealAuthTokenResponse type differ.
        builder.add("cert_name", certName);
        builder.add("cert_no", certNo);
        builder.add("meta_infos", metaInfos);
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .getRealAuthToken(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    /**
     * 获取腾讯云认证令牌token
     */
    public void fetchTencentAuthToken(String certName, String certNo, Consumer<TencentAuthTokenResponse> consumer,
                                      Consumer<Throwable> throwableConsumer) {
        FormBody.Builder builder = new FormBody.Builder();
        // Unlike fetchRealAuthToken, this variant sends no meta_infos, only the name, the number
        // and the token.
        builder.add("cert_name", certName);
        builder.add("cert_no", certNo);
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .getTencentAuthToken(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    public void fetchFaceVerifyProvider(Consumer<FaceVerifyProviderResponse> consumer,
                                        Consumer<Throwable> throwableConsumer) {
        // The body carries only the token, and the reply is parsed as FaceVerifyProviderResponse.
        FormBody.Builder builder = new FormBody.Builder();
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .getFaceVerifyProvider(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }
}
