package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.UserResourceListResponse;

import api.RetrofitHelper;
import http.RequestParams;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.Consumer2;
import rxandroid.SchedulerProvider;

/**
 * Extends ProjectDetailRepository, not BaseRepository. addAccessToken and disposable come from
 * that chain.
 */
public class UserResourceViewModel extends ProjectDetailRepository {

    public void getUserResources(String userId, Consumer2<UserResourceListResponse> onSuccess,
                                 Consumer2<Throwable> onError) {
        RequestParams.Builder params = new RequestParams.Builder();
        // userId is added as given; it is not checked for empty.
        params.add("user_id", userId);
        addAccessToken(params);

        disposable = RetrofitHelper.getInstance().getApiService()
                .getUserResources(params.build())
                .q6(Schedulers.e())
                .A4(SchedulerProvider.mainThread())
                .m6(onSuccess, onError);
    }
}
