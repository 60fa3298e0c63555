package app.imchat;

import com.telriro.android.xiangmubangbang.model.BaseResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.CollectListResponse;

import api.RetrofitHelper;
import http.RequestParams;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.Consumer2;
import threading.SchedulerProvider;

/**
 * Collect status and collect list requests; both add the stored access token.
 */
public class CollectRepository extends BaseRepository {
    public void updateCollectStatus(
            int resourceId,
            int status,
            Consumer2<BaseResponse> onSuccess,
            Consumer2<Throwable> onError
    ) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("resource_id", String.valueOf(resourceId));
        // status is sent as given; its allowed values are not checked here.
        builder.add("status", String.valueOf(status));
        addAccessToken(builder);

        // Starting one call replaces the other's handle in disposable, so cancel() stops only the
        // latest.
        disposable = RetrofitHelper.getInstance().getApiService()
                .setCollectStatus(builder.build())
                .q6(Schedulers.e())
                .A4(SchedulerProvider.mainThread())
                .m6(onSuccess, onError);
    }

    public void loadCollectList(
            int page,
            Consumer2<CollectListResponse> onSuccess,
            Consumer2<Throwable> onError
    ) {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("page", String.valueOf(page));
        // Same page size of 15 as the other paged lists.
        builder.add("size", "15");
        addAccessToken(builder);

        disposable = RetrofitHelper.getInstance().getApiService()
                .getCollectList(builder.build())
                .q6(Schedulers.e())
                .A4(SchedulerProvider.mainThread())
                .m6(onSuccess, onError);
    }
}
