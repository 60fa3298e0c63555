package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.OAIDResponse;

import api.RetrofitHelper;
import http.RequestParams;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.Consumer2;
import threading.SchedulerProvider;

/**
 * Requests the OAID with an empty parameter set; no access token is added.
 */
public class OaidRepository extends BaseRepository {

    public void loadOaid(
            Consumer2<OAIDResponse> onSuccess,
            Consumer2<Throwable> onError
    ) {
        RequestParams.Builder builder = new RequestParams.Builder();

        disposable = RetrofitHelper.getInstance().getApiService()
                .getOaid(builder.build())
                .q6(Schedulers.e())
                .A4(SchedulerProvider.mainThread())
                .m6(onSuccess, onError);
    }
}
