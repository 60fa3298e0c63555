/*
 * Fetches the hot search terms with a single form POST that carries only the access token. The
 * call is subscribed on the io scheduler, and the result or error goes to the caller's consumers
 * on the Android main thread. The subscription replaces whatever the inherited disposable field
 * held before.
 */
package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.HotSearchResponse;

import api.RetrofitHelper;
import okhttp3.FormBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 热门搜索关键字
 */
public class HotSearchRepository extends BaseRepository {

    public void fetchHotSearch(Consumer<HotSearchResponse> consumer, Consumer<Throwable> throwableConsumer) {
        FormBody.Builder builder = new FormBody.Builder();
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .getHotSearchTerms(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }
}
