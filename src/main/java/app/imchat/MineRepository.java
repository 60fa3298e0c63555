/*
 * Loads the user-center data with a form body holding only what addAccessToken adds, on the IO
 * scheduler, with the response or error delivered on the main thread and the subscription kept in
 * disposable.
 */
package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.MineResponse;

import api.RetrofitHelper;
import okhttp3.FormBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class MineRepository extends CustomerServiceViewModel {
    public void loadMine(
            Consumer<MineResponse> onSuccess,
            Consumer<Throwable> onError
    ) {
        FormBody.Builder builder = new FormBody.Builder();
        addAccessToken(builder);

        disposable = RetrofitHelper.getInstance().getApiService()
                .getUserCenter(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }
}
