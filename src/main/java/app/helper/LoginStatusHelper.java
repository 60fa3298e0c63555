/*
 * Keeps the app's login and profile-completion flags and routes the user to a login or profile
 * screen when a flag is false. Each flag is read once from PrefsHelper into a volatile cache,
 * where null means not yet read. The setters write the cache and the preferences together, so the
 * two agree. checkLogin and checkProfilePerfect return the flag and, when it is false, start
 * navigation as a side effect. The login path prefetches the phone number with the one-key login
 * SDK, then configures and opens its authorization page on success, or falls back to the
 * verification-code screen on failure. A token from a completed one-key login is handed to the
 * bridge activity.
 */
package app.helper;

import android.content.Context;
import android.content.Intent;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.telriro.android.xiangmubangbang.BaseApplication;
import com.telriro.android.xiangmubangbang.activity.EditBasicInformationActivity;
import com.telriro.android.xiangmubangbang.activity.LoginBridgeActivity;
import com.telriro.android.xiangmubangbang.activity.LoginCodeActivity;

import org.json.JSONObject;

import app.util.Analytics;
import login.LoginUiFactory;
import app.util.Logger;
import app.util.PrefsHelper;
import app.util.ToastUtils;

/**
 * 单例 class
 */
// 检查登录状态
public class LoginStatusHelper {

    // 日志标签
    public static final String TAG = "LoginStatusHelper";


    // 单例实例
    private static volatile LoginStatusHelper INSTANCE;

    // 是否登录
    private volatile Boolean isLogin = null;


    // 是否完善个人信息
    private volatile Boolean isPerfectUserInfo = null;

    // 上下文
    public final Context context = BaseApplication.getAppContext();

    // 单例模式
    public static LoginStatusHelper getInstance() {
        // Double-checked locking: the volatile INSTANCE makes the fully built object visible to
        // threads that skip the lock.
        if (INSTANCE == null) {
            synchronized (LoginStatusHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LoginStatusHelper();
                }
            }
        }
        return INSTANCE;
    }

    // 关闭拉起的授权页
    public void finishAuthActivity2() {
        OneKeyLoginManager.getInstance().finishAuthActivity();
        OneKeyLoginManager.getInstance().removeAllListener();
    }


    /**
     * 预取号：成功后配置授权页并拉起一键登录，失败则跳转验证码登录页面。
     */
    public void requestPhoneInfo() {
        // 调用闪验SDK的接口，获取手机信息
        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
            // Only code 1022 counts as a successful prefetch; every other code takes the fallback
            // branch.
            @Override
            public void getPhoneInfoStatus(int i, String s) {
                // 预取号成功
                if (i == 1022) {
                    // The UI config reports which switch button was tapped. A value of 1 opens the
                    // bridge page for account login, and any other value opens the
                    // verification-code page.
                    Logger.info(TAG, "getPhoneInfoStatus success.");
                    // 设置授权页主题
                    OneKeyLoginManager.getInstance().
                            setAuthThemeConfig(LoginUiFactory.createUiConfig(context.getApplicationContext(), switchButtonText -> {
                                // 根据回调类型跳转
                                if (switchButtonText == 1) {
                                    // 导航到账号登录页面
                                    navigateToAccountLogin();
                                } else {
                                    // 导航到验证码登录页面
                                    navigateToLoginCode();
                                }
                            }), null);
                    // 拉起授权页
                    startOneKeyLogin();
                } else {
                    // 如果获取手机信息失败，则导航到验证码登录页面
                    navigateToLoginCode();
                    // 如果获取手机信息失败，则打印错误信息
                    String message = "";
                    // 尝试解析JSON格式的错误信息
                    try {
                        // Navigation to the code page has already happened, and the parsed text is
                        // used only for the log line. If s is not valid JSON, the message stays
                        // empty and the code is still logged.
                        JSONObject jsonObject = new JSONObject(s);
                        // 获取错误信息
                        message = jsonObject.optString("message");
                    } catch (Exception e) {
                        // 解析JSON格式的错误信息失败
                        Logger.error(TAG, "getPhoneInfoStatus json error: " + e);
                    }
                    Logger.warn(TAG, "getPhoneInfoStatus code: " + i + ", message: " + message);
                }
            }
        });
    }

    // 导航到登录桥接页面
    public final void navigateToAccountLogin() {
        // The context is the application context, not an activity, so Android requires
        // FLAG_ACTIVITY_NEW_TASK for every launch from this class.
        context.startActivity(new Intent(context, LoginBridgeActivity.class)
                .putExtra("bridge_type", 1)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Analytics.trackEvent("login_question", "click_account");
    }

    // 导航到验证码登录页面
    public final void navigateToLoginCode() {
        context.startActivity(new Intent(context, LoginCodeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    // 判断是否登录
    public boolean isLoggedIn() {
        // Lazy read: the first call loads the preference and later calls reuse the cache. A
        // preference changed by other code without going through setLoggedIn is therefore not
        // seen.
        if (isLogin == null) {
            isLogin = readLoginFlag();
        }
        return isLogin;
    }

    // 检查登录状态
    public boolean checkLoginAndProfile() {
        // Short-circuits: when not logged in, only the login flow starts and the profile check is
        // skipped, so this method never sends the user to both screens.
        if (checkLogin()) {
            return checkProfilePerfect();
        }
        return false;
    }

    // 读取登录状态
    public final boolean readLoginFlag() {
        return PrefsHelper.getInstance(context).getBoolean("bangbang_is_login", false);
    }

    // 检查登录状态
    public boolean checkLogin() {
        boolean loggedIn = isLoggedIn();
        if (!loggedIn) {
            // The returned value is the cached flag from before the login flow starts; starting
            // the flow does not change it here.
            requestPhoneInfo();
        }
        return loggedIn;
    }

    // 判断是否完善个人信息
    public boolean isProfilePerfect() {
        // Uses the same lazy caching as isLoggedIn, backed by its own preference key.
        if (isPerfectUserInfo == null) {
            isPerfectUserInfo = readProfileFlag();
        }
        return isPerfectUserInfo;
    }

    // 读取完善个人信息状态
    public final boolean readProfileFlag() {
        return PrefsHelper.getInstance(context).getBoolean("bangbang_is_perfect_info", false);
    }

    // 检查完善个人信息状态
    public boolean checkProfilePerfect() {
        boolean perfect = isProfilePerfect();
        if (!perfect) {
            // 导航到完善个人信息页面
            context.startActivity(new Intent(context, EditBasicInformationActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return perfect;
    }

    /**
     * 拉起一键登录授权页
     */
    public final void startOneKeyLogin() {
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int i, String s) {
                Logger.info(TAG, "openLoginAuth code: " + i);
                try {
                    // Any code other than 1000 means the page did not open, so the user is sent to
                    // the verification-code page. A code of 1000 only records a page-view event.
                    if (i != 1000) {
                        Logger.error(TAG, "openLoginAuth failed: " + i);
                        // 导航至验证码登录页面
                        navigateToLoginCode();
                    } else {
                        Analytics.trackEvent("page_login", "view_account");
                    }
                } catch (Exception e) {
                    Logger.error(TAG, "getOpenLoginAuthStatus error: " + e);
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int i, String s) {
                Logger.info(TAG, "getOneKeyLoginStatus code=" + i);
                try {
                    // Code 1011 just closes the authorization page without logging in or
                    // navigating. Codes other than 1011 and 1000 hide the SDK loading indicator
                    // and show a retry toast, and this code leaves the page open.
                    if (i == 1011) {
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                    } else if (i == 1000) {
                        try {
                            // The result string is JSON, and optString yields an empty string when
                            // "token" is absent. A parse failure skips the bridge launch, yet the
                            // finally block records the submit event in both cases.
                            JSONObject jsonObject = new JSONObject(s);
                            String token = jsonObject.optString("token");
                            // 导航至登录桥接页面
                            launchLoginBridge(token);
                        } catch (Exception e) {
                            Logger.error(TAG, "json error: " + e);
                        } finally {
                            // 记录点击账号登录事件
                            Analytics.trackEvent("submit_login", "click_account");
                        }
                    } else {
                        // 关闭加载动画
                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                        // 提示用户重新登录
                        ToastUtils.showToast("登录失败，请重试");
                        // 记录日志
                        Logger.info(TAG, "getOneKeyLoginStatus exception code=" + i);
                    }
                } catch (Exception e) {
                    Logger.error(TAG, "getOneKeyLoginStatus error: " + e);
                }
            }

        });
    }

    // 启动登录桥接页面
    public final void launchLoginBridge(String loginToken) {
        // Bridge type 2 carries the one-key login token, unlike type 1 from
        // navigateToAccountLogin, which sends no token.
        context.startActivity(new Intent(context, LoginBridgeActivity.class)
                .putExtra("bridge_type", 2)
                .putExtra("login_token", loginToken)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    // 设置登录状态
    public void setLoggedIn(boolean loggedIn) {
        // The cache is updated together with the preference, so later isLoggedIn calls reflect the
        // change without re-reading preferences.
        isLogin = loggedIn;
        PrefsHelper.getInstance(context).putBoolean("bangbang_is_login", loggedIn);
    }

    // 设置完善个人信息状态
    public void setProfilePerfect(boolean perfect) {
        isPerfectUserInfo = perfect;
        PrefsHelper.getInstance(context).putBoolean("bangbang_is_perfect_info", perfect);
    }

}
