/*
 * Loads one resource's detail by its id. Because the class extends CardGoodsRepository2, it also
 * has that class's card-goods publish and tag-by-category requests and shares the same disposable
 * field.
 */
package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.ResourceDetailResponse;

import api.RetrofitHelper;
import okhttp3.FormBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 资源详情
 */
public class ResourceDetailRepository extends CardGoodsRepository2 {

    /**
     * 根据资源id查询资源详情
     */
    public void fetchResourceById(String resourceId, Consumer<ResourceDetailResponse> consumer,
                                  Consumer<Throwable> throwableConsumer) {
        FormBody.Builder builder = new FormBody.Builder();
        // resourceId is a String and is added unchanged, with no int conversion. It hits the same
        // fetchResourceDetail endpoint as ProjectDetailRepository.fetchResourceDetail.
        builder.add("resource_id", resourceId);
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .fetchResourceDetail(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }


}
