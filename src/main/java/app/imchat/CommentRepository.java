package app.imchat;

import com.telriro.android.xiangmubangbang.model.BaseResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.AutoCommentTextListResponse;

import api.RetrofitHelper;
import http.RequestParams;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rx.Consumer2;
import threading.SchedulerProvider;

/**
 * Auto-comment text requests. The two writes cancel any pending request first; the load does not.
 */
public class CommentRepository extends BaseRepository {
    public void loadAutoCommentList(
            Consumer2<AutoCommentTextListResponse> onSuccess,
            Consumer2<Throwable> onError
    ) {
        RequestParams.Builder builder = new RequestParams.Builder();
        addAccessToken(builder);

        disposable = RetrofitHelper.getInstance().getApiService()
                .getAutoCommentTextList(builder.build())
                .q6(Schedulers.e())
                .A4(SchedulerProvider.mainThread())
                .m6(onSuccess, onError);
    }

    public void updateAutoComment(
            int isClose,
            int selectedId,
            Consumer2<BaseResponse> onSuccess,
            Consumer2<Throwable> onError
    ) {
        // Disposes the previous request so a stale call cannot still deliver its callback.
        disposeRequest();

        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("is_close", String.valueOf(isClose));

        // selected_id is sent only when isClose is 0; any other value omits it.
        if (isClose == 0) {
            builder.add("selected_id", String.valueOf(selectedId));
        }

        addAccessToken(builder);

        disposable = RetrofitHelper.getInstance().getApiService()
                .setAutoComment(builder.build())
                .q6(Schedulers.e())
                .A4(SchedulerProvider.mainThread())
                .m6(onSuccess, onError);
    }

    public void editAutoComment(
            int id,
            String text,
            Consumer2<BaseResponse> onSuccess,
            Consumer2<Throwable> onError
    ) {
        disposeRequest();

        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("id", String.valueOf(id));
        // text is passed as given, with no empty check here.
        builder.add("text", text);
        addAccessToken(builder);

        disposable = RetrofitHelper.getInstance().getApiService()
                .editAutoCommentText(builder.build())
                .q6(Schedulers.e())
                .A4(SchedulerProvider.mainThread())
                .m6(onSuccess, onError);
    }
}
