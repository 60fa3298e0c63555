/*
 * Creates an equity order and pays an order, each as a form request carrying the access token,
 * with results on the main thread. createOrder posts the equity ID, and payOrder posts an order
 * serial and a pay type. Inheriting from CustomerServiceViewModel also brings getCustomerService,
 * and all three requests write the same disposable field.
 */
package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.CreateOrderResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.PayResponse;

import api.RetrofitHelper;
import okhttp3.FormBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class OrderViewModel extends CustomerServiceViewModel {

    public void createOrder(int equityId, Consumer<CreateOrderResponse> onSuccess,
                            Consumer<Throwable> onError) {
        FormBody.Builder params = new FormBody.Builder();
        // The int arguments are sent as decimal strings, so an equityId of 12 becomes "12".
        params.add("equity_id", String.valueOf(equityId));
        // plat_form is sent as "1" for every order created here.
        params.add("plat_form", "1");
        addAccessToken(params);

        disposable = RetrofitHelper.getInstance().getApiService()
                .createEquityOrder(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public void payOrder(String orderSn, int payType, Consumer<PayResponse> onSuccess,
                         Consumer<Throwable> onError) {
        FormBody.Builder params = new FormBody.Builder();
        params.add("order_sn", orderSn);
        params.add("pay_type", String.valueOf(payType));
        addAccessToken(params);

        // The subscription overwrites the one createOrder may have stored in disposable.
        disposable = RetrofitHelper.getInstance().getApiService()
                .payVipEquity(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }
}
