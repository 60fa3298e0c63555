package app.im;

import android.text.TextUtils;

import com.telriro.android.xiangmubangbang.BaseApplication;

import app.util.PrefsHelper;

/**
 * Brings IM up for the logged-in user with the IM token and user id saved at login.
 */
public class ImBootstrapper {

    public interface ImLoginListener {
        void onSuccess();

        void onFailure();
    }

    public static ImBootstrapper instance;

    public static synchronized ImBootstrapper getInstance() {
        if (instance == null) {
            instance = new ImBootstrapper();
        }
        return instance;
    }

    /**
     * Connects when needed; succeeds once IM is ready, fails without saved IM credentials.
     */
    public void bootstrap(ImLoginListener listener) {
        PrefsHelper prefs = PrefsHelper.getInstance(BaseApplication.getContext());
        String token = prefs.getString("bangbang_im_token", "");
        String userId = prefs.getString("bangbang_im_user_id", "");
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(userId)) {
            listener.onFailure();
            return;
        }
        JuggleIMManager.getInstance().connect(token);
        if (JuggleIMManager.getInstance().isReady()) {
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }
}
