package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.UserInfoResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.VipEquityGoodsResponse;

import api.RetrofitHelper;
import http.RequestParams;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.Consumer2;
import threading.SchedulerProvider;

/**
 * User info and VIP goods requests, both sent with the stored access token.
 */
public class VipRepository extends OrderViewModel {

    public void loadUserInfo(
            Consumer2<UserInfoResponse> onSuccess,
            Consumer2<Throwable> onError
    ) {
        RequestParams.Builder builder = new RequestParams.Builder();
        addAccessToken(builder);
        // Both calls write the same inherited disposable, so starting one drops the handle of the
        // other.
        disposable = RetrofitHelper.getInstance().getApiService()
                .getUserInfo(builder.build())
                .q6(Schedulers.e())
                .A4(SchedulerProvider.mainThread())
                .m6(onSuccess, onError);
    }

    public void loadVipGoods(
            Consumer2<VipEquityGoodsResponse> onSuccess,
            Consumer2<Throwable> onError
    ) {
        RequestParams.Builder builder = new RequestParams.Builder();
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .getVipEquityGoods(builder.build())
                .q6(Schedulers.e())
                .A4(SchedulerProvider.mainThread())
                .m6(onSuccess, onError);
    }
}
