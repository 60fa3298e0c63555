/*
 * Publishes a new resource as one form POST built from a DoReleaseRequest. The DoReleaseResponse
 * or error is then delivered to the caller on the Android main thread.
 */
package app.imchat;

import com.telriro.android.xiangmubangbang.model.requestdto.DoReleaseRequest;
import com.telriro.android.xiangmubangbang.model.responsedto.DoReleaseResponse;

import api.RetrofitHelper;
import okhttp3.FormBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 资源发布
 */
public class ResourceReleaseRepository extends OrderViewModel {

    public void publishResource(DoReleaseRequest request, Consumer<DoReleaseResponse> consumer,
                                Consumer<Throwable> throwableConsumer) {
        // Every field is added without an emptiness check, in this order: category, title, the two
        // attribute fields, the two description fields, images, thumb_img and is_combing.
        // editResource instead omits empty optional fields and sends resource_id in place of
        // thumb_img.
        FormBody.Builder builder = new FormBody.Builder();
        // 发布的分类
        builder.add("category_id", String.valueOf(request.getCategory_id()));
        // 项目名称
        builder.add("title", request.getTitle());
        // 可以使用资源标签
        builder.add("provide_attr", request.getProvide_attr());
        // 需要资源标签
        builder.add("need_attr", request.getNeed_attr());
        // 可以提供具体描述
        builder.add("provide_describe", request.getProvide_describe());
        // 需要资源具体描述
        builder.add("need_describe", request.getNeed_describe());
        // 图片
        builder.add("images", request.getImages());
        // 缩略图
        builder.add("thumb_img", request.getThumb_img());
        // 是否梳理
        builder.add("is_combing", String.valueOf(request.getIs_combing()));
        // The token is appended after all the request fields, as in the other repositories.
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .releaseResource(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }
}
