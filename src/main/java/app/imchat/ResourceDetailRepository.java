package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.ResourceDetailResponse;

import api.RetrofitHelper;
import http.RequestParams;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.Consumer2;
import scheduler.SchedulerProvider;

/**
 * 资源详情
 */
public class ResourceDetailRepository extends CardGoodsRepository2 {

    /**
     * 根据资源id查询资源详情
     */
    public void fetchResourceById(String resourceId, Consumer2<ResourceDetailResponse> consumer,
                                  Consumer2<Throwable> throwableConsumer) {
        // resourceId is a String and is added as is; this is the same fetchResourceDetail endpoint
        // that ProjectDetailRepository calls with an int.
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("resource_id", resourceId);
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .fetchResourceDetail(builder.build()).subscribeOn(Schedulers.e())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(consumer, throwableConsumer);
    }


}
