package app.imchat;

import com.telriro.android.xiangmubangbang.model.BaseResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.ComplaintListResponse;

import api.RetrofitHelper;
import http.RequestParams;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.Consumer2;
import rxandroid.SchedulerProvider;

public class ComplaintViewModel extends BaseRepository {

    public void getComplaintList(Consumer2<ComplaintListResponse> onSuccess,
                                 Consumer2<Throwable> onError) {
        // The list request sends nothing but the access token, with no paging.
        RequestParams.Builder params = new RequestParams.Builder();
        addAccessToken(params);

        disposable = RetrofitHelper.getInstance().getApiService()
                .getComplaintList(params.build())
                .q6(Schedulers.e())
                .A4(SchedulerProvider.mainThread())
                .m6(onSuccess, onError);
    }

    public void submitComplaint(String reasonId, String resourceId, String content, String image,
                                Consumer2<BaseResponse> onSuccess,
                                Consumer2<Throwable> onError) {
        RequestParams.Builder params = new RequestParams.Builder();
        // Unlike the list filters elsewhere, these four fields are added as given, with no empty
        // check. images takes a single string.
        params.add("reason_id", reasonId);
        params.add("resource_id", resourceId);
        params.add("content", content);
        params.add("images", image);
        addAccessToken(params);

        // disposable keeps only the most recent request, whether it was the list or the
        // submission.
        disposable = RetrofitHelper.getInstance().getApiService()
                .submitComplaint(params.build())
                .q6(Schedulers.e())
                .A4(SchedulerProvider.mainThread())
                .m6(onSuccess, onError);
    }
}
