/*
 * Sends a start and end time for a resource in one form POST to the setTop endpoint, with the
 * token appended. The BaseResponse or error is delivered on the main thread.
 */
package app.imchat;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

import api.RetrofitHelper;
import okhttp3.FormBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 资源的时间范围
 */
public class ResourceTimeRepository extends BaseRepository {

    public void setResourceTimeRange(int resourceId, int startTime, int endTime,
                                     Consumer<BaseResponse> consumer, Consumer<Throwable> throwableConsumer) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("resource_id", String.valueOf(resourceId));
        // Both times are ints sent as decimal text, so 100 and 200 go out as
        // start_time=100&end_time=200. Nothing here checks that startTime is before endTime.
        builder.add("start_time", String.valueOf(startTime));
        builder.add("end_time", String.valueOf(endTime));
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .setTop(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }
}
