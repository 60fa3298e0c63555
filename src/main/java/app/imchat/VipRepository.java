/*
 * Two requests, one for the user's info and one for the VIP equity goods, each sending only what
 * addAccessToken adds, subscribing on the IO scheduler and reporting on the main thread. They
 * share disposable, so the later call replaces the earlier call's handle.
 */
package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.UserInfoResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.VipEquityGoodsResponse;

import api.RetrofitHelper;
import okhttp3.FormBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class VipRepository extends OrderViewModel {

    public void loadUserInfo(
            Consumer<UserInfoResponse> onSuccess,
            Consumer<Throwable> onError
    ) {
        FormBody.Builder builder = new FormBody.Builder();
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .getUserInfo(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public void loadVipGoods(
            Consumer<VipEquityGoodsResponse> onSuccess,
            Consumer<Throwable> onError
    ) {
        FormBody.Builder builder = new FormBody.Builder();
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .getVipEquityGoods(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }
}
