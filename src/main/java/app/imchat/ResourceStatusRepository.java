package app.imchat;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

import api.RetrofitHelper;
import http.RequestParams;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.Consumer2;
import scheduler.SchedulerProvider;

/**
 * 资源状态
 */
public class ResourceStatusRepository extends BaseRepository {

    /**
     * 更改项目的发布状态
     */
    public void setResourceStatus(int resourceId, int status, Consumer2<BaseResponse> consumer, Consumer2<Throwable> throwableConsumer) {
        // Sends the same resource_id and status pair to updateStatus as
        // ProjectDetailRepository.changeCommentStatus; status is passed through with no range
        // check.
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("resource_id", String.valueOf(resourceId));
        builder.add("status", String.valueOf(status));
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .updateStatus(builder.build()).subscribeOn(Schedulers.e())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(consumer, throwableConsumer);
    }
}
