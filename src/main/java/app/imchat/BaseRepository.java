/*
 * Shared base for the request classes. A request method builds an OkHttp form body and usually
 * appends the stored access token through addAccessToken. It sends the body through the Retrofit
 * API service, subscribed on RxJava's IO scheduler, and hands the result or error to the caller's
 * consumers on the Android main thread. The subscription is kept in disposable so that cancel can
 * stop it. isSuccess turns a response's code into pass or fail, with an extra side effect for the
 * expired-token code.
 */
package app.imchat;

import com.telriro.android.xiangmubangbang.BaseApplication;
import com.telriro.android.xiangmubangbang.model.BaseResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.AddressListResponse;

import api.RetrofitHelper;
import okhttp3.FormBody;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import model.ConversationRefreshEvent;
import model.EventBus2;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.util.PrefsHelper;

public abstract class BaseRepository {

    /**
     * The one code isSuccess accepts; any other code, including the special-cased 61001, makes it
     * return false.
     */
    public static final int CODE_SUCCESS = 10000;
    public static final int CODE_TOKEN_EXPIRED = 61001;
    public static final int CODE_SPECIAL_62010 = 62010;
    public static final int CODE_SPECIAL_67002 = 67002;
    public static final int CODE_SPECIAL_65004 = 65004;

    /**
     * Handle of the most recent request: every request method assigns it, so cancel and
     * disposeRequest reach only the latest subscription, not an earlier one still in flight.
     */
    public Disposable disposable;

    public void cancel() {
        disposeRequest();
    }

    public void disposeRequest() {
        // Acts only on a live subscription and nulls the field only then; an already disposed
        // handle stays in place until the next request overwrites it.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    public void updateResourceClosed(
            int resourceId,
            int isClose,
            Consumer<BaseResponse> onSuccess,
            Consumer<Throwable> onError
    ) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("resource_id", String.valueOf(resourceId));
        builder.add("is_close", String.valueOf(isClose));
        addAccessToken(builder);

        disposable = RetrofitHelper.getInstance().getApiService()
                .closeComment(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public void loadAddressList(
            Consumer<AddressListResponse> onSuccess,
            Consumer<Throwable> onError
    ) {
        // An empty form body with no access token, unlike updateResourceClosed.
        FormBody.Builder builder = new FormBody.Builder();
        disposable = RetrofitHelper.getInstance().getApiService()
                .getResourceAddressList(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public String getAccessToken() {
        // Read afresh on every call with an empty default, so addAccessToken always adds an
        // access_token field, even when no token has been stored.
        return PrefsHelper.getInstance(BaseApplication.getContext())
                .getString("bangbang_access_token", "");
    }

    public void addAccessToken(FormBody.Builder builder) {
        builder.add("access_token", getAccessToken());
    }

    public boolean isSuccess(BaseResponse response) {
        if (response == null) {
            return false;
        }

        int code = response.getCode();
        // For 61001 the message is blanked and a ConversationRefreshEvent is posted before
        // returning false, so a caller that shows getMsg() shows nothing for this code.
        if (code == CODE_TOKEN_EXPIRED) {
            response.setMsg("");
            EventBus2.post(new ConversationRefreshEvent());
            return false;
        }

        return code == CODE_SUCCESS;
    }
}
