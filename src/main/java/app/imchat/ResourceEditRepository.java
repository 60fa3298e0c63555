/*
 * Submits edits to an existing resource as one form POST built from an EditResourceRequest.
 * Optional attribute and description fields that are empty are left out of the body. The token
 * goes last, the call runs on io, and the DoReleaseResponse or error reaches the caller on the
 * main thread.
 */
package app.imchat;

import android.text.TextUtils;

import com.telriro.android.xiangmubangbang.model.requestdto.EditResourceRequest;
import com.telriro.android.xiangmubangbang.model.responsedto.DoReleaseResponse;

import api.RetrofitHelper;
import okhttp3.FormBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 资源修改
 */
public class ResourceEditRepository extends OrderViewModel {

    public void editResource(EditResourceRequest request, Consumer<DoReleaseResponse> consumer,
                             Consumer<Throwable> throwableConsumer) {
        // Fields are added in a fixed order: the ids and title, then up to four optional fields,
        // then images and is_combing.
        FormBody.Builder builder = new FormBody.Builder();
        // resource_id
        builder.add("resource_id", String.valueOf(request.getResource_id()));
        // 发布的分类
        builder.add("category_id", String.valueOf(request.getCategory_id()));
        // 项目名称
        builder.add("title", request.getTitle());
        // 可以使用资源标签
        if (!TextUtils.isEmpty(request.getProvide_attr())) {
            // TextUtils.isEmpty is true for both null and "", so either value drops the key. For
            // example, provide_attr "" with need_attr "A" sends need_attr only, whereas
            // publishResource always sends all four.
            builder.add("provide_attr", request.getProvide_attr());
        }
        // 需要资源标签
        if (!TextUtils.isEmpty(request.getNeed_attr())) {
            builder.add("need_attr", request.getNeed_attr());
        }
        // 可以提供具体描述
        if (!TextUtils.isEmpty(request.getProvide_describe())) {
            builder.add("provide_describe", request.getProvide_describe());
        }
        // 需要资源具体描述
        if (!TextUtils.isEmpty(request.getNeed_describe())) {
            builder.add("need_describe", request.getNeed_describe());
        }

        // 图片
        builder.add("images", request.getImages());
        // 是否梳理
        builder.add("is_combing", String.valueOf(request.getIs_combing()));
        // images and is_combing have been added without an emptiness check. No thumb_img is sent
        // here, unlike publishResource.
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .editResource(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }
}
