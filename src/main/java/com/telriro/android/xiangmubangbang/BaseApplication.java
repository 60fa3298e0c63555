package com.telriro.android.xiangmubangbang;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telriro.android.xiangmubangbang.view.refresh.CustomClassicsFooter;
import com.telriro.android.xiangmubangbang.view.refresh.CustomRefreshHeader;
import com.tencent.tauth.Tencent;
import com.tordenix.rum.android.sdk.config.CaptureOptions;
import com.tordenix.rum.android.sdk.config.ConfigManager;
import com.tordenix.rum.android.sdk.context.ActionContext;
import com.tordenix.rum.android.sdk.crash.CaptureCrashService;
import com.tordenix.rum.android.sdk.fragment.FragmentCaptureService;
import com.tordenix.rum.android.sdk.okhttp3.CaptureOkHttp3Service;
import com.tordenix.rum.android.sdk.tracker.OtelSdk;
import com.tordenix.rum.capture.action.CaptureActionService;

import app.im.JuggleIMManager;
import app.util.PrefsHelper;

/**
 * The app's Application: holds the app context for the static accessors, tracks whether any
 * activity is in the foreground, and starts the SDKs once the privacy policy is accepted.
 */
public class BaseApplication extends Application implements androidx.work.Configuration.Provider {

    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    static {
        // Every list's pull-to-refresh header and load-more footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new CustomRefreshHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new CustomClassicsFooter(context));
    }

    public static BaseApplication instance;
    public static Tencent tencent;

    /**
     * Activities between onStart and onStop; the app is in the foreground while it is above 0.
     */
    public int startedActivities = 0;
    public String userId = "";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ForegroundCounter());
        // A returning user accepted the policy on an earlier run, so the SDKs start right away.
        if (PrefsHelper.getInstance(this).getBoolean("bangbang_is_privacy_accepted", false)) {
            initAfterPrivacyAccepted();
        }
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static Context c() {
        return getContext();
    }

    public static Tencent getTencent() {
        if (tencent == null) {
            tencent = Tencent.createInstance(QQ_APP_ID, getContext());
        }
        return tencent;
    }

    public boolean isAppInForeground() {
        return startedActivities > 0;
    }

    /**
     * Runs once the user has agreed to the privacy policy: nothing that collects data may start
     * before this.
     */
    public void initAfterPrivacyAccepted() {
        // The monitoring SDK: the app's id at the RUM service and the service's endpoint; the
        // system property rum.endpoint, when set, names another one (a URL such as
        // http://127.0.0.1:port reaches it over that scheme).
        ActionContext rumContext = new ActionContext(this, "YOUR_RUM_APP_ID",
                System.getProperty("rum.endpoint", "YOUR_RUM_ENDPOINT"));
        OtelSdk otelSdk = new OtelSdk();
        otelSdk.init(rumContext);
        ConfigManager.getInstance().initialize(rumContext, otelSdk);
        ConfigManager.getInstance().refreshConfig();
        CaptureActionService.create(rumContext, otelSdk).start(new CaptureOptions());
        FragmentCaptureService.create(rumContext, otelSdk).start(new CaptureOptions());
        CaptureOkHttp3Service.create(rumContext, otelSdk).start(new CaptureOptions());
        CaptureCrashService.create(rumContext, otelSdk).start(new CaptureOptions());
        // A user who logged in on an earlier run gets IM back with the saved token.
        String imToken = PrefsHelper.getInstance(this).getString("bangbang_im_token", "");
        if (!TextUtils.isEmpty(imToken)) {
            JuggleIMManager.getInstance().connect(imToken);
        }
    }

    /**
     * WorkManager starts on demand with this configuration (the app schedules SendGreetingWorker
     * after a release); the defaults suffice.
     */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder().build();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void clearUserData() {
        userId = "";
    }

    /**
     * Ends the session: IM is disconnected and the user data cleared; the callers reset the login
     * flags and prefs.
     */
    public void onLogout() {
        JuggleIMManager.getInstance().disconnect();
        clearUserData();
    }

    public final class ForegroundCounter implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
