/*
 * SMS-code requests: sendSmsCode asks for a code for a mobile number, verifySmsCode posts a code
 * with a mobile number to updateMobile, and resetPassword posts a code with a new password to
 * updatePassword. Sending goes through SmsRequestBuilder with no access token, while the other two
 * requests add the access token. Every call reports on the main thread and replaces disposable.
 */
package app.imchat;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

import api.RetrofitHelper;
import api.SmsRequestBuilder;
import okhttp3.FormBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class SmsRepository extends BaseRepository {
    public void sendSmsCode(
            String mobile,
            Consumer<BaseResponse> onSuccess,
            Consumer<Throwable> onError
    ) {
        // The request body comes entirely from SmsRequestBuilder.buildSendSmsRequest; no form
        // builder or access token is used here.
        disposable = RetrofitHelper.getInstance().getApiService()
                .sendSmsCode(SmsRequestBuilder.buildSendSmsRequest(mobile))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    /**
     * Both parameters are Strings, in the order code then mobile, so swapped arguments still
     * compile.
     */
    public void verifySmsCode(
            String smsCode,
            String mobile,
            Consumer<BaseResponse> onSuccess,
            Consumer<Throwable> onError
    ) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("sms_code", smsCode);
        builder.add("mobile", mobile);
        addAccessToken(builder);

        disposable = RetrofitHelper.getInstance().getApiService()
                .updateMobile(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public void resetPassword(
            String smsCode,
            String password,
            Consumer<BaseResponse> onSuccess,
            Consumer<Throwable> onError
    ) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("sms_code", smsCode);
        builder.add("password", password);
        addAccessToken(builder);

        disposable = RetrofitHelper.getInstance().getApiService()
                .updatePassword(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }
}
