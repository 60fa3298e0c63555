/*
 * Wraps two form POST requests for card goods: one that fetches the publish data and one that
 * fetches tags for a category. Each builds an OkHttp form body and appends the access token
 * through the inherited addAccessToken. It then runs the Retrofit call on the io scheduler and
 * hands the parsed response or the error to the caller's consumers on the Android main thread. The
 * subscription is stored in the inherited disposable field, so a later call replaces the earlier
 * reference.
 */
package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.PublishCardGoodsResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.TagListByCategoryIdResponse;

import api.RetrofitHelper;
import okhttp3.FormBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 发布推广
 */
public class CardGoodsRepository2 extends OrderViewModel {

    /**
     * Sends a body holding nothing but the access token, and the result is parsed as
     * PublishCardGoodsResponse.
     */
    public void fetchPublishCardGoods(Consumer<PublishCardGoodsResponse> consumer,
                                      Consumer<Throwable> throwableConsumer) {
        FormBody.Builder builder = new FormBody.Builder();
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .getPublishCardGoods(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    public void fetchTagsByCategory(int categoryId, Consumer<TagListByCategoryIdResponse> consumer, Consumer<Throwable> throwableConsumer) {
        FormBody.Builder builder = new FormBody.Builder();
        // categoryId is sent as its decimal string before the token is appended, so 12 becomes
        // category_id=12.
        builder.add("category_id", String.valueOf(categoryId));
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .getTagListByCategoryId(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }
}
