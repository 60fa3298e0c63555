package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.MineResponse;

import api.RetrofitHelper;
import http.RequestParams;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.Consumer2;
import threading.SchedulerProvider;

/**
 * Loads the mine data with the stored access token. The handle is kept in the inherited
 * disposable.
 */
public class MineRepository extends CustomerServiceViewModel {
    public void loadMine(
            Consumer2<MineResponse> onSuccess,
            Consumer2<Throwable> onError
    ) {
        RequestParams.Builder builder = new RequestParams.Builder();
        addAccessToken(builder);

        disposable = RetrofitHelper.getInstance().getApiService()
                .getMine(builder.build())
                .q6(Schedulers.e())
                .A4(SchedulerProvider.mainThread())
                .m6(onSuccess, onError);
    }
}
