package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.PublishCardGoodsResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.TagListByCategoryIdResponse;

import api.RetrofitHelper;
import http.RequestParams;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.Consumer2;
import scheduler.SchedulerProvider;

/**
 * 发布推广
 */
public class CardGoodsRepository2 extends OrderViewModel {

    /**
     * The request carries only the access token; addAccessToken and disposable come from
     * OrderViewModel, which this class extends.
     */
    public void fetchPublishCardGoods(Consumer2<PublishCardGoodsResponse> consumer,
                                      Consumer2<Throwable> throwableConsumer) {
        RequestParams.Builder builder = new RequestParams.Builder();
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .fetchPublishCardGoods(builder.build()).subscribeOn(Schedulers.e())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    public void fetchTagsByCategory(int categoryId, Consumer2<TagListByCategoryIdResponse> consumer, Consumer2<Throwable> throwableConsumer) {
        RequestParams.Builder builder = new RequestParams.Builder();
        // categoryId is sent as a decimal string with no check, so 0 or negative values reach the
        // server unchanged.
        builder.add("category_id", String.valueOf(categoryId));
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .fetchTagsByCategory(builder.build()).subscribeOn(Schedulers.e())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(consumer, throwableConsumer);
    }
}
