package app.imchat;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

import api.RetrofitHelper;
import api.SmsRequestBuilder;
import http.RequestParams;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.Consumer2;
import threading.SchedulerProvider;
import app.util.StringUtils;

/**
 * Withdrawal requests. Both targets go to the same cashOut endpoint and differ only by
 * account_type and their account fields.
 */
public class WithdrawRepository extends BaseRepository {

    public void withdrawToAlipay(
            String amount,
            String code,
            String alipayAccount,
            String alipayName,
            Consumer2<BaseResponse> onSuccess,
            Consumer2<Throwable> onError
    ) {
        RequestParams.Builder builder = new RequestParams.Builder();
        // Each field goes through StringUtils.orEmpty before it is added.
        builder.add("amount", StringUtils.orEmpty(amount));
        // account_type 1 marks an Alipay withdrawal; withdrawToBank sends 2 with bank fields
        // instead.
        builder.add("account_type", "1");
        builder.add("code", StringUtils.orEmpty(code));
        builder.add("alipay_account", StringUtils.orEmpty(alipayAccount));
        builder.add("alipay_name", StringUtils.orEmpty(alipayName));
        addAccessToken(builder);

        disposable = RetrofitHelper.getInstance().getApiService()
                .cashOut(builder.build())
                .q6(Schedulers.e())
                .A4(SchedulerProvider.mainThread())
                .m6(onSuccess, onError);
    }

    public void withdrawToBank(
            String amount,
            String code,
            String bankAccount,
            String bankAccountName,
            String bank,
            Consumer2<BaseResponse> onSuccess,
            Consumer2<Throwable> onError
    ) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("amount", StringUtils.orEmpty(amount));
        // Must stay distinct from the 1 used by withdrawToAlipay, since the endpoint is shared.
        builder.add("account_type", "2");
        builder.add("code", StringUtils.orEmpty(code));
        builder.add("bank_account", StringUtils.orEmpty(bankAccount));
        builder.add("bank_account_name", StringUtils.orEmpty(bankAccountName));
        builder.add("bank", StringUtils.orEmpty(bank));
        addAccessToken(builder);

        disposable = RetrofitHelper.getInstance().getApiService()
                .cashOut(builder.build())
                .q6(Schedulers.e())
                .A4(SchedulerProvider.mainThread())
                .m6(onSuccess, onError);
    }

    /**
     * Same request as SmsRepository.sendSmsCode; no access token is added here.
     */
    public void requestCode(
            String mobile,
            Consumer2<BaseResponse> onSuccess,
            Consumer2<Throwable> onError
    ) {
        disposable = RetrofitHelper.getInstance().getApiService()
                .sendSmsCode(SmsRequestBuilder.buildSendSmsRequest(mobile))
                .q6(Schedulers.e())
                .A4(SchedulerProvider.mainThread())
                .m6(onSuccess, onError);
    }
}
