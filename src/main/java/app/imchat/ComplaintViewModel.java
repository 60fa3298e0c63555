/*
 * Sends two form-encoded requests through the shared Retrofit API service: one fetches the
 * complaint list, and one submits a complaint. Both add the access token to the form and run the
 * network call on the RxJava io scheduler. The result or error goes to the caller's consumers on
 * the Android main thread, and the subscription is stored in the inherited disposable field.
 */
package app.imchat;

import com.telriro.android.xiangmubangbang.model.BaseResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.ComplaintListResponse;

import api.RetrofitHelper;
import okhttp3.FormBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class ComplaintViewModel extends BaseRepository {

    public void getComplaintList(Consumer<ComplaintListResponse> onSuccess,
                                 Consumer<Throwable> onError) {
        FormBody.Builder params = new FormBody.Builder();
        // The list request carries no fields beyond whatever addAccessToken puts into the form.
        addAccessToken(params);

        disposable = RetrofitHelper.getInstance().getApiService()
                .getComplaintList(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public void submitComplaint(String reasonId, String resourceId, String content, String image,
                                Consumer<BaseResponse> onSuccess,
                                Consumer<Throwable> onError) {
        FormBody.Builder params = new FormBody.Builder();
        params.add("reason_id", reasonId);
        params.add("resource_id", resourceId);
        params.add("content", content);
        // The single image string goes out under the plural field name images.
        params.add("images", image);
        addAccessToken(params);

        // Assigning here replaces whatever subscription the field held from an earlier call on
        // this object.
        disposable = RetrofitHelper.getInstance().getApiService()
                .saveComplaint(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }
}
