/*
 * Fetches the current user's info with only the access token in the form body, running the call on
 * the io scheduler and handing the response or error to the consumers on the main thread.
 */
package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.UserInfoResponse;

import api.RetrofitHelper;
import okhttp3.FormBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class UserInfoViewModel extends BaseRepository {

    public void getUserInfo(Consumer<UserInfoResponse> onSuccess,
                            Consumer<Throwable> onError) {
        FormBody.Builder params = new FormBody.Builder();
        addAccessToken(params);

        disposable = RetrofitHelper.getInstance().getApiService()
                .getUserInfo(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }
}
