package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.MyBillListResponse;

import api.RetrofitHelper;
import http.RequestParams;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.Consumer2;
import threading.SchedulerProvider;

/**
 * Paged bill list, 15 per page, with the stored access token.
 */
public class BillRepository extends BaseRepository {
    public void loadBillList(
            int page,
            Consumer2<MyBillListResponse> onSuccess,
            Consumer2<Throwable> onError
    ) {
        RequestParams.Builder builder = new RequestParams.Builder();
        // page is sent as given, and the page size is fixed.
        builder.add("page", page + "");
        builder.add("size", "15");
        addAccessToken(builder);

        disposable = RetrofitHelper.getInstance().getApiService()
                .getMyBillList(builder.build())
                .q6(Schedulers.e())
                .A4(SchedulerProvider.mainThread())
                .m6(onSuccess, onError);
    }
}
