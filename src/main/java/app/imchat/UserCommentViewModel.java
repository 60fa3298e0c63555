/*
 * Fetches one page of the user's comments with the access token in the form, using a page size
 * fixed at 15. The response or error goes to the consumers on the main thread.
 */
package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.UserCommentListResponse;

import api.RetrofitHelper;
import okhttp3.FormBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class UserCommentViewModel extends BaseRepository {

    public void getUserComments(int page, Consumer<UserCommentListResponse> onSuccess,
                                Consumer<Throwable> onError) {
        FormBody.Builder params = new FormBody.Builder();
        // The page number is sent as a decimal string, so page 3 becomes "3".
        params.add("page", page + "");
        params.add("size", "15");
        addAccessToken(params);

        // Replaces any subscription stored earlier in disposable.
        disposable = RetrofitHelper.getInstance().getApiService()
                .getUserComments(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }
}
