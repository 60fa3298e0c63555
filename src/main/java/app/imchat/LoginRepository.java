/*
 * Login requests. Password and SMS login post to the same access-token endpoint and differ only in
 * grant_type and their credential fields, while fastLogin posts a single token to its own
 * endpoint. All three append the same device fields through addDeviceInfo and attach no access
 * token. submitEncrypted reuses the SMS request builder and endpoint. Every call subscribes on the
 * IO scheduler, reports on the main thread and stores its subscription in disposable.
 */
package app.imchat;

import com.telriro.android.xiangmubangbang.model.BaseResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.AccessTokenResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.FastLoginResponse;

import api.RetrofitHelper;
import api.SmsRequestBuilder;
import app.config2.AppConfig;
import okhttp3.FormBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class LoginRepository extends CustomerServiceViewModel {
    public void loginWithPassword(
            String username,
            String password,
            Consumer<AccessTokenResponse> onSuccess,
            Consumer<Throwable> onError
    ) {
        FormBody.Builder builder = new FormBody.Builder();
        // grant_type selects the credential set sent with it: username and password here, and
        // mobile and sms_code with "sms_verify" in loginWithSms.
        builder.add("grant_type", "username_password");
        builder.add("username", username);
        builder.add("password", password);
        addDeviceInfo(builder);

        disposable = RetrofitHelper.getInstance().getApiService()
                .requestAccessToken(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public void loginWithSms(
            String mobile,
            String smsCode,
            Consumer<AccessTokenResponse> onSuccess,
            Consumer<Throwable> onError
    ) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("grant_type", "sms_verify");
        builder.add("mobile", mobile);
        builder.add("sms_code", smsCode);
        addDeviceInfo(builder);

        disposable = RetrofitHelper.getInstance().getApiService()
                .requestAccessToken(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public void fastLogin(
            String token,
            Consumer<FastLoginResponse> onSuccess,
            Consumer<Throwable> onError
    ) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", token);
        addDeviceInfo(builder);

        disposable = RetrofitHelper.getInstance().getApiService()
                .flashLogin(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public void submitEncrypted(
            String payload,
            Consumer<BaseResponse> onSuccess,
            Consumer<Throwable> onError
    ) {
        // The payload goes through SmsRequestBuilder.buildSendSmsRequest to sendSmsCode exactly as
        // SmsRepository.sendSmsCode passes a mobile number; no device info or form fields are
        // added.
        disposable = RetrofitHelper.getInstance().getApiService()
                .sendSmsCode(SmsRequestBuilder.buildSendSmsRequest(payload))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    /**
     * Final, so every subclass sends the same device fields. The three AppConfig values are read
     * when the body is built, so a value set later appears only in later requests; app_store is a
     * fixed literal.
     */
    public final void addDeviceInfo(FormBody.Builder builder) {
        builder.add("app_store", "oppo");
        builder.add("imei_md5", AppConfig.cachedToken);
        builder.add("oaid", AppConfig.cachedUserId);
        builder.add("android_id", AppConfig.cachedAccountName);
    }
}
