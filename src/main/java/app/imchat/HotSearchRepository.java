package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.HotSearchResponse;

import api.RetrofitHelper;
import http.RequestParams;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.Consumer2;
import scheduler.SchedulerProvider;

/**
 * 热门搜索关键字
 */
public class HotSearchRepository extends BaseRepository {

    /**
     * Takes no parameters: the request carries only the access token, and the keywords arrive in
     * the HotSearchResponse callback.
     */
    public void fetchHotSearch(Consumer2<HotSearchResponse> consumer, Consumer2<Throwable> throwableConsumer) {
        RequestParams.Builder builder = new RequestParams.Builder();
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .fetchHotSearch(builder.build()).subscribeOn(Schedulers.e())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(consumer, throwableConsumer);
    }
}
