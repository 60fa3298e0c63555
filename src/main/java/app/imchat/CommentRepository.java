/*
 * Auto-comment requests: loading the list, switching the feature with a chosen entry, and editing
 * one entry's text. The two writing methods first dispose any request still held in disposable, so
 * a new write cancels the previous request, while loading the list does not. All three add the
 * access token and report on the main thread.
 */
package app.imchat;

import com.telriro.android.xiangmubangbang.model.BaseResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.AutoCommentTextListResponse;

import api.RetrofitHelper;
import okhttp3.FormBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class CommentRepository extends BaseRepository {
    public void loadAutoCommentList(
            Consumer<AutoCommentTextListResponse> onSuccess,
            Consumer<Throwable> onError
    ) {
        FormBody.Builder builder = new FormBody.Builder();
        addAccessToken(builder);

        disposable = RetrofitHelper.getInstance().getApiService()
                .getUserAutoCommentTextList(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public void updateAutoComment(
            int isClose,
            int selectedId,
            Consumer<BaseResponse> onSuccess,
            Consumer<Throwable> onError
    ) {
        // Disposing first means rapid toggles leave only the last request alive, and only its
        // callbacks run.
        disposeRequest();

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("is_close", String.valueOf(isClose));

        // selected_id is sent only when isClose is 0. For example, isClose 0 with selectedId 7
        // sends is_close=0 and selected_id=7, while isClose 1 sends is_close=1 and no selected_id.
        if (isClose == 0) {
            builder.add("selected_id", String.valueOf(selectedId));
        }

        addAccessToken(builder);

        disposable = RetrofitHelper.getInstance().getApiService()
                .closeUserAutoComment(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public void editAutoComment(
            int id,
            String text,
            Consumer<BaseResponse> onSuccess,
            Consumer<Throwable> onError
    ) {
        disposeRequest();

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", String.valueOf(id));
        builder.add("text", text);
        addAccessToken(builder);

        disposable = RetrofitHelper.getInstance().getApiService()
                .updateUserAutoCommentText(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }
}
