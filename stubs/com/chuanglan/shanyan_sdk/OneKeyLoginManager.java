// Stand-in for the Chuanglan one-tap login SDK's com.chuanglan.shanyan_sdk.OneKeyLoginManager (not
// served by any Maven registry). No carrier is asked and nothing is sent: the number prefetch
// succeeds (1022), openLoginAuth shows the auth page built from the app's ShanYanUIConfig
// (view.ShanYanOneKeyActivity, which the manifest declares), and a tap on its login button with the
// agreements ticked hands back a new token: code 1000, {"token": "..."}.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.content.Intent;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;

import java.util.UUID;

public class OneKeyLoginManager {

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private ShanYanUIConfig config;
    private OpenLoginAuthListener openListener;
    private OneKeyLoginListener loginListener;
    private boolean finishAfterLogin;
    private ShanYanOneKeyActivity authPage;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        listener.getPhoneInfoStatus(1022, "{\"code\":1022,\"message\":\"预取号成功\"}");
    }

    public void setAuthThemeConfig(ShanYanUIConfig portraitConfig, ShanYanUIConfig landscapeConfig) {
        this.config = portraitConfig;
    }

    /**
     * Opens the auth page. isFinish closes it by itself after a login tap; otherwise the app closes
     * it with finishAuthActivity.
     */
    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        this.openListener = openListener;
        this.loginListener = loginListener;
        this.finishAfterLogin = isFinish;
        Context context = config == null || config.loadingView == null ? null : config.loadingView.getContext();
        if (context == null) {
            openListener.getOpenLoginAuthStatus(1023, "{\"code\":1023,\"message\":\"授权页配置缺失\"}");
            return;
        }
        context.startActivity(new Intent(context, ShanYanOneKeyActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void finishAuthActivity() {
        if (authPage != null) {
            authPage.finish();
        }
    }

    public void removeAllListener() {
        openListener = null;
        loginListener = null;
    }

    public void setLoadingVisibility(boolean visible) {
        if (authPage != null) {
            authPage.setLoadingVisible(visible);
        }
    }

    /**
     * For the auth page: the config it shows.
     */
    public ShanYanUIConfig getConfig() {
        return config;
    }

    /**
     * For the auth page: it is on screen.
     */
    public void onAuthPageShown(ShanYanOneKeyActivity page) {
        authPage = page;
        if (openListener != null) {
            openListener.getOpenLoginAuthStatus(1000, "{\"code\":1000,\"message\":\"授权页拉起成功\"}");
        }
    }

    /**
     * For the auth page: it is gone.
     */
    public void onAuthPageGone(ShanYanOneKeyActivity page) {
        if (authPage == page) {
            authPage = null;
        }
    }

    /**
     * For the auth page: the login button was tapped with the agreements ticked.
     */
    public void onLoginTapped() {
        if (loginListener != null) {
            loginListener.getOneKeyLoginStatus(1000, "{\"token\":\"" + UUID.randomUUID() + "\"}");
        }
        if (finishAfterLogin) {
            finishAuthActivity();
        }
    }

    /**
     * For the auth page: the user went back.
     */
    public void onBackTapped() {
        if (loginListener != null) {
            loginListener.getOneKeyLoginStatus(1011, "{\"code\":1011,\"message\":\"用户取消登录\"}");
        }
    }
}
