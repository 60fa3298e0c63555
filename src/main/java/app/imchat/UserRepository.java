/*
 * Holds account-level actions. logout() is purely local and clears the login flags and stored
 * preferences. The other methods are token-only server calls for logout, account deletion, account
 * cancellation and a status switch. logout() makes no network request and requestLogout() touches
 * no local state, and neither calls the other. Only the network calls use the inherited disposable
 * field.
 */
package app.imchat;

import android.content.Context;

import com.telriro.android.xiangmubangbang.BaseApplication;
import com.telriro.android.xiangmubangbang.model.BaseResponse;

import api.RetrofitHelper;
import app.helper.LoginStatusHelper;
import okhttp3.FormBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.util.PrefsHelper;

/**
 * 用户请求
 */
public class UserRepository extends BaseRepository {
    /**
     * Read only by logout() to reach PrefsHelper. It is public and set by the constructor.
     */
    public Context context;

    public UserRepository(Context context) {
        this.context = context;
    }

    public void logout() {
        // The application-level logout runs first, then the login helper flags are reset, then
        // each stored preference is overwritten with an empty string or false rather than removed.
        BaseApplication.getInstance().onLogout();
        LoginStatusHelper.getInstance().setLoggedIn(false);
        LoginStatusHelper.getInstance().setProfilePerfect(false); // 退出时重置
        PrefsHelper.getInstance(context).putString("bangbang_user_phone", "");
        PrefsHelper.getInstance(context).putString("bangbang_user_id", "");
        PrefsHelper.getInstance(context).putBoolean("bangbang_is_real_name_auth", false);
        PrefsHelper.getInstance(context).putBoolean("bangbang_auto_message_switch", false);
        // The stored access token is blanked last, after the other keys.
        PrefsHelper.getInstance(context).putString("bangbang_access_token", "");
    }

    public void deleteAccount(Consumer<BaseResponse> consumer, Consumer<Throwable> throwableConsumer) {
        FormBody.Builder builder = new FormBody.Builder();
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .deleteAccount(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    public void cancelAccount(Consumer<BaseResponse> consumer, Consumer<Throwable> throwableConsumer) {
        // Sends the same token-only body as deleteAccount; only the cancelAccount endpoint
        // differs.
        FormBody.Builder builder = new FormBody.Builder();
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .cancelAccount(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    /**
     * Same token-only request, sent to the logout endpoint: it ends the session on the server and
     * leaves the account.
     */
    public void requestLogout(Consumer<BaseResponse> consumer, Consumer<Throwable> throwableConsumer) {
        FormBody.Builder builder = new FormBody.Builder();
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .logout(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    /**
     * 更新用户状态
     */
    public void updateUserStatus(int status, Consumer<BaseResponse> consumer, Consumer<Throwable> throwableConsumer) {
        FormBody.Builder builder = new FormBody.Builder();
        // status goes to the setMobileShowEnable endpoint as decimal text, so 1 sends status=1.
        // Its range is not checked here.
        builder.add("status", String.valueOf(status));
        addAccessToken(builder);
        disposable = RetrofitHelper.getInstance().getApiService()
                .setMobileShowEnable(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }
}
