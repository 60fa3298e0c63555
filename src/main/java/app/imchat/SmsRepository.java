package app.imchat;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

import api.RetrofitHelper;
import api.SmsRequestBuilder;
import http.RequestParams;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.Consumer2;
import threading.SchedulerProvider;

/**
 * SMS requests. Sending a code adds no stored token; verifying and resetting do.
 */
public class SmsRepository extends BaseRepository {
    public void sendSmsCode(
            String mobile,
            Consumer2<BaseResponse> onSuccess,
            Consumer2<Throwable> onError
    ) {
        // The request body is built entirely by SmsRequestBuilder from the mobile number.
        disposable = RetrofitHelper.getInstance().getApiService()
                .sendSmsCode(SmsRequestBuilder.buildSendSmsRequest(mobile))
                .q6(Schedulers.e())
                .A4(SchedulerProvider.mainThread())
                .m6(onSuccess, onError);
    }

    public void verifySmsCode(
            String smsCode,
            String mobile,
            Consumer2<BaseResponse> onSuccess,
            Consumer2<Throwable> onError
    ) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("sms_code", smsCode);
        builder.add("mobile", mobile);
        addAccessToken(builder);

        disposable = RetrofitHelper.getInstance().getApiService()
                .verifySmsCode(builder.build())
                .q6(Schedulers.e())
                .A4(SchedulerProvider.mainThread())
                .m6(onSuccess, onError);
    }

    /**
     * Password reset is keyed by smsCode and the stored access token; no mobile number is sent.
     */
    public void resetPassword(
            String smsCode,
            String password,
            Consumer2<BaseResponse> onSuccess,
            Consumer2<Throwable> onError
    ) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("sms_code", smsCode);
        builder.add("password", password);
        addAccessToken(builder);

        disposable = RetrofitHelper.getInstance().getApiService()
                .resetPassword(builder.build())
                .q6(Schedulers.e())
                .A4(SchedulerProvider.mainThread())
                .m6(onSuccess, onError);
    }
}
