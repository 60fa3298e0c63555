/*
 * Requests one page of the user's bill list: the form body carries the given page, a fixed size of
 * 15 and the access token, the call runs on the IO scheduler, and the response or error reaches
 * the caller's consumers on the main thread.
 */
package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.MyBillListResponse;

import api.RetrofitHelper;
import okhttp3.FormBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class BillRepository extends BaseRepository {
    public void loadBillList(
            int page,
            Consumer<MyBillListResponse> onSuccess,
            Consumer<Throwable> onError
    ) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("page", page + "");
        builder.add("size", "15");
        addAccessToken(builder);

        disposable = RetrofitHelper.getInstance().getApiService()
                .getUserBillList(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }
}
