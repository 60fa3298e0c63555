package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.CreateOrderResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.PayResponse;

import api.RetrofitHelper;
import http.RequestParams;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.Consumer2;
import rxandroid.SchedulerProvider;

/**
 * Extends CustomerServiceViewModel, so it also offers getCustomerService.
 */
public class OrderViewModel extends CustomerServiceViewModel {

    public void createOrder(int equityId, Consumer2<CreateOrderResponse> onSuccess,
                            Consumer2<Throwable> onError) {
        RequestParams.Builder params = new RequestParams.Builder();
        // equityId is sent as a decimal string, for example 12 as "12".
        params.add("equity_id", String.valueOf(equityId));
        // plat_form is always "1" for orders from here.
        params.add("plat_form", "1");
        addAccessToken(params);

        disposable = RetrofitHelper.getInstance().getApiService()
                .createOrder(params.build())
                .q6(Schedulers.e())
                .A4(SchedulerProvider.mainThread())
                .m6(onSuccess, onError);
    }

    public void payOrder(String orderSn, int payType, Consumer2<PayResponse> onSuccess,
                         Consumer2<Throwable> onError) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.add("order_sn", orderSn);
        // payType is sent as a decimal string with no range check here.
        params.add("pay_type", String.valueOf(payType));
        addAccessToken(params);

        // The same disposable field is used by createOrder, so paying replaces the order request's
        // handle.
        disposable = RetrofitHelper.getInstance().getApiService()
                .payOrder(params.build())
                .q6(Schedulers.e())
                .A4(SchedulerProvider.mainThread())
                .m6(onSuccess, onError);
    }
}
