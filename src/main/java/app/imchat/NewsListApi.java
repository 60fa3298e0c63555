/*
 * Fetches paged system and interactive message lists from the server. Each method builds a form
 * body with the page number, a fixed page size of 15 and the access token. It runs the request on
 * the IO scheduler and hands the parsed response or the error to the caller's consumers on the
 * Android main thread.
 */
package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.InterActiveNewsListResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.SystemNewsListResponse;

import api.RetrofitHelper;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.FormBody;
import io.reactivex.rxjava3.functions.Consumer;

public class NewsListApi extends BaseRepository {

    // 系统消息
    public void loadSystemNews(int page, Consumer<SystemNewsListResponse> onSuccess, Consumer<Throwable> onError) {
        FormBody.Builder builder = new FormBody.Builder();
        // The page goes out as decimal text, so page 3 becomes "3".
        builder.add("page", page + "");
        builder.add("size", "15");
        addAccessToken(builder);
        // The subscription is stored in the inherited disposable field, replacing whatever either
        // method stored there before.
        disposable = RetrofitHelper.getInstance().getApiService().getSystemNewsList(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    // 互动消息
    public void loadInteractiveNews(int page, Consumer<InterActiveNewsListResponse> onSuccess, Consumer<Throwable> onError) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("page", page + "");
        builder.add("size", "15");
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService().getInterActiveNews(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

}
