/*
 * Loads the invite poster with a form body holding only the access token, subscribing on the IO
 * scheduler and delivering the response or error on the main thread; the subscription goes into
 * disposable.
 */
package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.InvitePosterResponse;

import api.RetrofitHelper;
import okhttp3.FormBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class InvitePosterRepository extends BaseRepository {
    public void loadInvitePoster(
            Consumer<InvitePosterResponse> onSuccess,
            Consumer<Throwable> onError
    ) {
        FormBody.Builder builder = new FormBody.Builder();
        addAccessToken(builder);

        disposable = RetrofitHelper.getInstance().getApiService()
                .getInvitePoster(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }
}
