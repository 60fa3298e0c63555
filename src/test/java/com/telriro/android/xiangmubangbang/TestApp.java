package com.telriro.android.xiangmubangbang;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.luck.picture.lib.utils.DoubleUtils;

import com.tordenix.rum.android.sdk.config.CaptureOptions;
import com.tordenix.rum.android.sdk.okhttp3.CaptureOkHttp3Service;
import com.tordenix.rum.capture.action.CaptureActionService;

import api.RetrofitHelper;
import app.helper.LoginStatusHelper;
import app.im.JuggleIMManager;
import app.util.PrefsHelper;
import backend.BackendServer;
import backend.BackendState;
import collector.CollectorServer;

/**
 * What the tests share: the backend stand-in, a fresh app state for each test, and a logged-in
 * user set up the way the app's login screens leave it.
 */
public final class TestApp {
    private TestApp() {
    }

    /**
     * Starts the backend stand-in once (the app reads its URL once), resets its state to the
     * demo content, and forgets the app singletons that hold the previous test's application.
     */
    public static BackendState fresh() {
        settlePreviousTest();
        // Screens of earlier tests that were never destroyed stay registered on the default bus:
        // a fresh bus, so only this test's screens hear its events (e.g. the token-expired one).
        clearStatic(EventBus.class, "defaultInstance");
        // The IM facade keeps the listeners of earlier tests' screens.
        JuggleIMManager.instance = null;
        BackendServer server = BackendServer.startForApp();
        restoreConfiguration(server.state());
        server.state().reset(true);
        // The monitoring SDK's collector: the SDK sends there once consent starts it. Capture
        // that a previous test's consent started ends with that test's app.
        CollectorServer.startForApp().clear();
        if (CaptureOkHttp3Service.instance != null) {
            CaptureOkHttp3Service.instance.stop(new CaptureOptions());
        }
        if (CaptureActionService.instance != null) {
            CaptureActionService.instance.stop(new CaptureOptions());
        }
        PrefsHelper.instance = null;
        clearStatic(LoginStatusHelper.class, "INSTANCE");
        // Built once with the URL it read then: rebuilt so that it reads the stand-in's.
        clearStatic(RetrofitHelper.class, "mRetrofitHelper");
        // The picture picker ignores an open within 600 ms of its last one; that time outlives
        // the test whose clock set it (each test's clock starts again).
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        // WorkManager keeps its instance (bound to its application) in statics: each test's
        // application starts its own on demand.
        clearStatic(androidx.work.impl.WorkManagerImpl.class, "sDefaultInstance");
        clearStatic(androidx.work.impl.WorkManagerImpl.class, "sDelegatedInstance");
        return server.state();
    }

    /** A returning user: consent given, guide seen. */
    public static PrefsHelper pastTheGuide() {
        PrefsHelper prefs = PrefsHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.putBoolean("bangbang_is_privacy_accepted", true);
        prefs.putBoolean("bangbang_is_frist", false);
        return prefs;
    }

    /** Logs the user in as the login screens do on success (prefs and login flags). */
    public static BackendState.User loginAs(BackendState state, String mobile) {
        BackendState.User user = state.userForLogin(mobile);
        PrefsHelper prefs = pastTheGuide();
        prefs.putString("bangbang_user_phone", mobile);
        prefs.putString("bangbang_access_token", state.issueToken(user));
        prefs.putString("bangbang_user_id", String.valueOf(user.id));
        prefs.putString("bangbang_im_user_id", user.imUserId());
        prefs.putString("bangbang_im_token", user.imToken);
        prefs.putString("bangbang_im_service_admin_id", state.imServiceAdminId);
        LoginStatusHelper.getInstance().setLoggedIn(true);
        LoginStatusHelper.getInstance().setProfilePerfect(user.isPerfect());
        return user;
    }

    /**
     * Runs the main looper until the condition holds: requests go to the stand-in on real I/O
     * threads and answer on the main thread.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 30 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Lets the requests an earlier test left in flight answer now, before the backend forgets
     * their user (a late answer would then say "token expired" in this test) and before the
     * singletons they write to (prefs, login flags) are replaced by this test's.
     */
    private static void settlePreviousTest() {
        RetrofitHelper previous = ReflectionHelpers.getStaticField(RetrofitHelper.class, "mRetrofitHelper");
        if (previous == null || previous.httpClient == null) {
            return;
        }
        settleRequests();
        // What those answers showed or opened belongs to the earlier test.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
        ShadowToast.reset();
        ShadowDialog.reset();
    }

    /** Runs the main looper until no request has been in flight for a moment (20 s at most). */
    public static void settleRequests() {
        RetrofitHelper current = ReflectionHelpers.getStaticField(RetrofitHelper.class, "mRetrofitHelper");
        okhttp3.Dispatcher dispatcher = current.httpClient.dispatcher();
        long end = System.currentTimeMillis() + 20_000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            long now = System.currentTimeMillis();
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0) {
                quietSince = now;
            } else if (now - quietSince >= 150) {
                break;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * reset() keeps the backend's configuration (one-tap number, face service, contact mode,
     * timings ...): back to its defaults, whatever an earlier test set and left.
     */
    private static void restoreConfiguration(BackendState state) {
        BackendState defaults = new BackendState();
        try {
            for (Field field : BackendState.class.getFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !field.getType().isInterface()) {
                    field.set(state, field.get(defaults));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void clearStatic(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
