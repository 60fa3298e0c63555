package app.imchat;

import com.telriro.android.xiangmubangbang.model.responsedto.UserCommentListResponse;

import api.RetrofitHelper;
import http.RequestParams;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.Consumer2;
import rxandroid.SchedulerProvider;

public class UserCommentViewModel extends BaseRepository {

    public void getUserComments(int page, Consumer2<UserCommentListResponse> onSuccess,
                                Consumer2<Throwable> onError) {
        RequestParams.Builder params = new RequestParams.Builder();
        params.add("page", page + "");
        // The page size is fixed at 15, the same as the record lists. The page is sent as its
        // decimal string.
        params.add("size", "15");
        addAccessToken(params);

        disposable = RetrofitHelper.getInstance().getApiService()
                .getUserComments(params.build())
                .q6(Schedulers.e())
                .A4(SchedulerProvider.mainThread())
                .m6(onSuccess, onError);
    }
}
