/*
 * Fetches the resource list of the user named by userId, adds the access token, and delivers the
 * response or error on the main thread. It extends ProjectDetailRepository, so its objects also
 * carry that class's members.
 */
package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.UserResourceListResponse;

import api.RetrofitHelper;
import okhttp3.FormBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class UserResourceViewModel extends ProjectDetailRepository {

    public void getUserResources(String userId, Consumer<UserResourceListResponse> onSuccess,
                                 Consumer<Throwable> onError) {
        FormBody.Builder params = new FormBody.Builder();
        params.add("user_id", userId);
        addAccessToken(params);

        // The subscription replaces any earlier one held in disposable.
        disposable = RetrofitHelper.getInstance().getApiService()
                .getUserResourceList(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }
}
