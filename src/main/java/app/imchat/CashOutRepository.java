/*
 * Requests one page of withdrawal records: the page as given, a size fixed at 15 and the access
 * token, sent on the IO scheduler, with results delivered on the main thread and the subscription
 * stored in disposable for cancellation.
 */
package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.CashOutRecordListResponse;

import api.RetrofitHelper;
import okhttp3.FormBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class CashOutRepository extends BaseRepository {
    public void loadCashOutRecords(
            int page,
            Consumer<CashOutRecordListResponse> onSuccess,
            Consumer<Throwable> onError
    ) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("page", page + "");
        builder.add("size", "15");
        addAccessToken(builder);

        disposable = RetrofitHelper.getInstance().getApiService()
                .getWithdrawalsList(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }
}
