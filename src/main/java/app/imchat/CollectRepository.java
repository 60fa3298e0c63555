/*
 * Collect requests: updateCollectStatus sends a resource id and a status, and loadCollectList
 * fetches one page of 15 entries. Both attach the access token, run on the IO scheduler, report on
 * the main thread and share the disposable field, so only the latest call can be cancelled.
 */
package app.imchat;

import com.telriro.android.xiangmubangbang.model.BaseResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.CollectListResponse;

import api.RetrofitHelper;
import okhttp3.FormBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class CollectRepository extends BaseRepository {
    public void updateCollectStatus(
            int resourceId,
            int status,
            Consumer<BaseResponse> onSuccess,
            Consumer<Throwable> onError
    ) {
        FormBody.Builder builder = new FormBody.Builder();
        // Both ints are sent as decimal strings with no check on the status value; for example,
        // resourceId 42 and status 1 give resource_id=42 and status=1.
        builder.add("resource_id", String.valueOf(resourceId));
        builder.add("status", String.valueOf(status));
        addAccessToken(builder);

        disposable = RetrofitHelper.getInstance().getApiService()
                .collectResource(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public void loadCollectList(
            int page,
            Consumer<CollectListResponse> onSuccess,
            Consumer<Throwable> onError
    ) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("page", String.valueOf(page));
        builder.add("size", "15");
        addAccessToken(builder);

        disposable = RetrofitHelper.getInstance().getApiService()
                .getCollectList(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }
}
