/*
 * Builds withdrawal form bodies that carry the stored access token and a code field, and sends
 * code requests through the shared SMS request builder. Each call subscribes on the IO scheduler,
 * reports on the main thread and overwrites disposable, so only the latest request can be
 * cancelled.
 */
package app.imchat;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

import api.RetrofitHelper;
import api.SmsRequestBuilder;
import okhttp3.FormBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.util.StringUtils;

/**
 * Withdrawal requests. Both targets go to the same withdrawFunds endpoint and differ only by
 * account_type and their account fields.
 */
public class WithdrawRepository extends BaseRepository {

    public void withdrawToAlipay(
            String amount,
            String code,
            String alipayAccount,
            String alipayName,
            Consumer<BaseResponse> onSuccess,
            Consumer<Throwable> onError
    ) {
        FormBody.Builder builder = new FormBody.Builder();
        // Every caller string passes through StringUtils.nullToEmpty before it is added, and
        // amount is sent as text, with no parsing or range check here.
        builder.add("amount", StringUtils.nullToEmpty(amount));
        // A fixed literal; withdrawToBank sends "2" with bank fields in place of alipay_account
        // and alipay_name.
        builder.add("account_type", "1");
        builder.add("code", StringUtils.nullToEmpty(code));
        builder.add("alipay_account", StringUtils.nullToEmpty(alipayAccount));
        builder.add("alipay_name", StringUtils.nullToEmpty(alipayName));
        addAccessToken(builder);

        disposable = RetrofitHelper.getInstance().getApiService()
                .withdrawFunds(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public void withdrawToBank(
            String amount,
            String code,
            String bankAccount,
            String bankAccountName,
            String bank,
            Consumer<BaseResponse> onSuccess,
            Consumer<Throwable> onError
    ) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("amount", StringUtils.nullToEmpty(amount));
        builder.add("account_type", "2");
        builder.add("code", StringUtils.nullToEmpty(code));
        // Three bank fields replace the two alipay_ fields, while amount, code and access_token
        // are built the same way as in withdrawToAlipay.
        builder.add("bank_account", StringUtils.nullToEmpty(bankAccount));
        builder.add("bank_account_name", StringUtils.nullToEmpty(bankAccountName));
        builder.add("bank", StringUtils.nullToEmpty(bank));
        addAccessToken(builder);

        disposable = RetrofitHelper.getInstance().getApiService()
                .withdrawFunds(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public void requestCode(
            String mobile,
            Consumer<BaseResponse> onSuccess,
            Consumer<Throwable> onError
    ) {
        // Same builder and endpoint as SmsRepository.sendSmsCode, with no access token or form
        // fields added here.
        disposable = RetrofitHelper.getInstance().getApiService()
                .sendSmsCode(SmsRequestBuilder.buildSendSmsRequest(mobile))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }
}
