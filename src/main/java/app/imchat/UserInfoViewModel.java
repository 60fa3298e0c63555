package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.UserInfoResponse;

import api.RetrofitHelper;
import http.RequestParams;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.Consumer2;
import rxandroid.SchedulerProvider;

public class UserInfoViewModel extends BaseRepository {

    public void getUserInfo(Consumer2<UserInfoResponse> onSuccess,
                            Consumer2<Throwable> onError) {
        RequestParams.Builder params = new RequestParams.Builder();
        // No parameters besides the access token are sent.
        addAccessToken(params);

        // disposable holds only the latest call's handle.
        disposable = RetrofitHelper.getInstance().getApiService()
                .getUserInfo(params.build())
                .q6(Schedulers.e())
                .A4(SchedulerProvider.mainThread())
                .m6(onSuccess, onError);
    }
}
