/*
 * Two requests whose form bodies hold only what addAccessToken adds: one publishes card goods and
 * the other loads the top card goods. Each runs on the IO scheduler, reports to the caller's
 * consumers on the main thread and stores its subscription in the single disposable field.
 */
package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.PublishCardGoodsResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.TopCardGoodsResponse;

import api.RetrofitHelper;
import okhttp3.FormBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class CardGoodsRepository extends OrderViewModel {

    public void publishCardGoods(
            Consumer<PublishCardGoodsResponse> onSuccess,
            Consumer<Throwable> onError
    ) {
        FormBody.Builder builder = new FormBody.Builder();
        addAccessToken(builder);

        disposable = RetrofitHelper.getInstance().getApiService()
                .getPublishCardGoods(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public void loadTopCardGoods(
            Consumer<TopCardGoodsResponse> onSuccess,
            Consumer<Throwable> onError
    ) {
        FormBody.Builder builder = new FormBody.Builder();
        addAccessToken(builder);

        // Calling this right after publishCardGoods replaces that request's handle, so only this
        // request can then be cancelled through disposable.
        disposable = RetrofitHelper.getInstance().getApiService()
                .getTopCardGoods(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }
}
