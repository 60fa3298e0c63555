/*
 * Resource browsing requests: tags for one category, and a filtered, paged resource list.
 * loadResources maps a ResourceListRequest plus an auditor flag onto form fields. It always sends
 * the paging, sort and device-brand fields and adds the three text filters only when they are
 * non-empty. loadResources attaches no access token, while loadTagsByCategory does. Results arrive
 * on the main thread and the subscription is stored in disposable.
 */
package app.imchat;

import android.text.TextUtils;

import com.telriro.android.xiangmubangbang.model.requestdto.ResourceListRequest;
import com.telriro.android.xiangmubangbang.model.responsedto.ResourceListResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.TagListByCategoryIdResponse;

import api.RetrofitHelper;
import okhttp3.FormBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.util.DeviceUtils;
import app.util.Logger;

public class ResourceRepository extends BaseRepository {

    /**
     * Log tag used by loadResources.
     */
    public static final String TAG = "MainChildViewModel";

    public void loadTagsByCategory(
            String categoryId,
            Consumer<TagListByCategoryIdResponse> onSuccess,
            Consumer<Throwable> onError
    ) {
        FormBody.Builder builder = new FormBody.Builder();
        // categoryId is added without the emptiness check that loadResources applies to the same
        // field.
        builder.add("category_id", categoryId);
        addAccessToken(builder);

        disposable = RetrofitHelper.getInstance().getApiService()
                .getTagListByCategoryId(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public void loadResources(
            ResourceListRequest requestDTO,
            boolean isAuditor,
            Consumer<ResourceListResponse> onSuccess,
            Consumer<Throwable> onError
    ) {
        // requestDTO is read before any field is built, so a null request throws here instead of
        // being sent.
        Logger.silent(TAG, "requestDTO " + requestDTO.toString());

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("page", requestDTO.getPage() + "");
        builder.add("phone_brands", DeviceUtils.getDeviceBrand());
        builder.add("size", "15");
        builder.add("sort_order", String.valueOf(requestDTO.getSort_order()));
        builder.add("is_all_show", String.valueOf(requestDTO.getIs_all_show()));

        // TextUtils.isEmpty is true for null and for empty strings, so such filters are left out
        // rather than sent blank. For example, category "3", a null keyword and empty labels add
        // only category_id=3.
        if (!TextUtils.isEmpty(requestDTO.getCategory_id())) {
            builder.add("category_id", requestDTO.getCategory_id());
        }
        if (!TextUtils.isEmpty(requestDTO.getKeyword())) {
            builder.add("keyword", requestDTO.getKeyword());
        }
        if (!TextUtils.isEmpty(requestDTO.getLabels_ids())) {
            builder.add("labels_ids", requestDTO.getLabels_ids());
        }

        // true becomes "1" and false becomes "0".
        builder.add("is_auditor", isAuditor ? "1" : "0");

        disposable = RetrofitHelper.getInstance().getApiService()
                .getResourceList(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }
}
