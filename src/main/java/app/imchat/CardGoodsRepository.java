package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.PublishCardGoodsResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.TopCardGoodsResponse;

import api.RetrofitHelper;
import http.RequestParams;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.Consumer2;
import threading.SchedulerProvider;

/**
 * Card goods requests, both with the stored access token.
 */
public class CardGoodsRepository extends OrderViewModel {

    /**
     * Only fetches through getPublishCardGoods; no goods data is sent.
     */
    public void publishCardGoods(
            Consumer2<PublishCardGoodsResponse> onSuccess,
            Consumer2<Throwable> onError
    ) {
        RequestParams.Builder builder = new RequestParams.Builder();
        addAccessToken(builder);

        // Both calls share the inherited disposable, so the later one replaces the earlier handle.
        disposable = RetrofitHelper.getInstance().getApiService()
                .getPublishCardGoods(builder.build())
                .q6(Schedulers.e())
                .A4(SchedulerProvider.mainThread())
                .m6(onSuccess, onError);
    }

    public void loadTopCardGoods(
            Consumer2<TopCardGoodsResponse> onSuccess,
            Consumer2<Throwable> onError
    ) {
        RequestParams.Builder builder = new RequestParams.Builder();
        addAccessToken(builder);

        disposable = RetrofitHelper.getInstance().getApiService()
                .getTopCardGoods(builder.build())
                .q6(Schedulers.e())
                .A4(SchedulerProvider.mainThread())
                .m6(onSuccess, onError);
    }
}
