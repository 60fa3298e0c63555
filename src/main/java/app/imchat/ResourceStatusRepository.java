/*
 * Changes a resource's status with one form POST of resource_id, status and the token to the
 * updateStatus endpoint. The result or error is delivered on the main thread.
 */
package app.imchat;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

import api.RetrofitHelper;
import okhttp3.FormBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 资源状态
 */
public class ResourceStatusRepository extends BaseRepository {

    /**
     * 更改项目的发布状态
     */
    public void setResourceStatus(int resourceId, int status, Consumer<BaseResponse> consumer, Consumer<Throwable> throwableConsumer) {
        FormBody.Builder builder = new FormBody.Builder();
        // Both ints are sent as decimal text, so resourceId 5 with status 1 sends
        // resource_id=5&status=1. ProjectDetailRepository.changeCommentStatus builds the same
        // request for the same endpoint.
        builder.add("resource_id", String.valueOf(resourceId));
        builder.add("status", String.valueOf(status));
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .updateStatus(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }
}
