package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.InvitePosterResponse;

import api.RetrofitHelper;
import http.RequestParams;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.Consumer2;
import threading.SchedulerProvider;

/**
 * Loads the invite poster with the stored access token; no other parameters are sent.
 */
public class InvitePosterRepository extends BaseRepository {
    public void loadInvitePoster(
            Consumer2<InvitePosterResponse> onSuccess,
            Consumer2<Throwable> onError
    ) {
        RequestParams.Builder builder = new RequestParams.Builder();
        addAccessToken(builder);

        // Replaces the handle in disposable, so an earlier request is no longer cancellable
        // through it.
        disposable = RetrofitHelper.getInstance().getApiService()
                .getInvitePoster(builder.build())
                .q6(Schedulers.e())
                .A4(SchedulerProvider.mainThread())
                .m6(onSuccess, onError);
    }
}
