package app.imchat;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

import api.RetrofitHelper;
import http.RequestParams;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.Consumer2;
import scheduler.SchedulerProvider;

/**
 * 资源的时间范围
 */
public class ResourceTimeRepository extends BaseRepository {

    public void setResourceTimeRange(int resourceId, int startTime, int endTime,
                                     Consumer2<BaseResponse> consumer, Consumer2<Throwable> throwableConsumer) {
        // start_time and end_time are sent as given; nothing here checks that start comes before
        // end or that either is non-negative.
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("resource_id", String.valueOf(resourceId));
        builder.add("start_time", String.valueOf(startTime));
        builder.add("end_time", String.valueOf(endTime));
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .setResourceTimeRange(builder.build()).subscribeOn(Schedulers.e())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(consumer, throwableConsumer);
    }
}
