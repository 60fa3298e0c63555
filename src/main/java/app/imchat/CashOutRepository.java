package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.CashOutRecordListResponse;

import api.RetrofitHelper;
import http.RequestParams;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.Consumer2;
import threading.SchedulerProvider;

/**
 * Paged cash-out records, 15 per page, with the stored access token.
 */
public class CashOutRepository extends BaseRepository {
    public void loadCashOutRecords(
            int page,
            Consumer2<CashOutRecordListResponse> onSuccess,
            Consumer2<Throwable> onError
    ) {
        RequestParams.Builder builder = new RequestParams.Builder();
        // page is sent as given; no lower bound is checked here.
        builder.add("page", page + "");
        builder.add("size", "15");
        addAccessToken(builder);

        disposable = RetrofitHelper.getInstance().getApiService()
                .getCashOutRecordList(builder.build())
                .q6(Schedulers.e())
                .A4(SchedulerProvider.mainThread())
                .m6(onSuccess, onError);
    }
}
