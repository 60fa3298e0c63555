/*
 * Fetches the OAID certificate with an empty form body, without the access token most other
 * requests here add, and delivers the response or error on the main thread.
 */
package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.OAIDResponse;

import api.RetrofitHelper;
import okhttp3.FormBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class OaidRepository extends BaseRepository {

    public void loadOaid(
            Consumer<OAIDResponse> onSuccess,
            Consumer<Throwable> onError
    ) {
        FormBody.Builder builder = new FormBody.Builder();

        disposable = RetrofitHelper.getInstance().getApiService()
                .getOaidCertificate(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }
}
