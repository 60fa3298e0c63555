/*
 * Hooks fragment-level view tracking into every activity the app creates after install. install
 * registers this object for Application activity lifecycle events and uninstall removes it; only
 * onActivityCreated does any work. For each new activity it uses reflection to find a
 * FragmentActivity, fetch its support fragment manager and register a fresh fragment lifecycle
 * callback object on it. It tries AndroidX first and the older support library only if the
 * AndroidX path throws. The other lifecycle callbacks are empty because the interface requires
 * them.
 */
package com.tordenix.rum.android.sdk.fragment;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.tordenix.rum.android.sdk.capture.CaptureService;
import com.tordenix.rum.android.sdk.config.CaptureOptions;
import com.tordenix.rum.android.sdk.context.ActionContext;
import com.tordenix.rum.android.sdk.fragmentandroidx.FragmentLifecycleTracker;
import com.tordenix.rum.android.sdk.log.RumLogger;
import com.tordenix.rum.android.sdk.tracker.OtelSdk;
import com.tordenix.rum.android.sdk.util.Checks;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FragmentCaptureService extends CaptureService implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = "CaptureFragmentService";
    public static FragmentCaptureService instance;

    /**
     * install and uninstall both go through this same Application object, so the unregistration
     * matches the earlier registration.
     */
    public final Application application;

    public static FragmentCaptureService create(final ActionContext actionContext,
                                                final OtelSdk openTelemetrySDK) {
        final FragmentCaptureService instance = new FragmentCaptureService(actionContext, openTelemetrySDK);
        return instance;
    }

    public FragmentCaptureService(final ActionContext actionContext,
                                  final OtelSdk openTelemetrySDK) {
        super(actionContext, openTelemetrySDK);

        // The action context must hold the Application itself, because an Activity or any other
        // Context fails the cast with ClassCastException before the null check runs.
        application = Checks.requireNonNull((Application) actionContext.getContext(),
                "Application is required");
    }

    @Override
    public String getType() {
        return "view";
    }

    @Override
    public String getName() {
        return "fragment";
    }

    @Override
    public void uninstall(final CaptureOptions options) {

        RumLogger.verbose(TAG, "start uninstall");

        // This only stops instrumenting activities created after the call, and fragment callbacks
        // already registered on existing activities' managers stay in place.
        application.unregisterActivityLifecycleCallbacks(this);

        RumLogger.verbose(TAG, "end uninstall");
    }

    @Override
    public void install(final CaptureOptions options) {

        RumLogger.verbose(TAG, "start install");

        // Activities created before install are never seen, since fragment tracking is attached
        // only from onActivityCreated.
        application.registerActivityLifecycleCallbacks(this);

        RumLogger.verbose(TAG, "end install");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        RumLogger.debug(TAG, "ActivityLifecycleIntegration onActivityCreated fragment");

        // androidx support
        try {
            // Looking the class up by name keeps this working at runtime when AndroidX Fragment is
            // not on the classpath, and a ClassNotFoundException here sends control to the
            // support-library branch.
            final Class<?> fragmentClass = Class.forName("androidx.fragment.app.FragmentActivity");
            // If AndroidX is present but the activity is a plain Activity, nothing is registered
            // and the support-library branch is not tried either, since no exception was thrown.
            if (fragmentClass.isInstance(activity)) {
                RumLogger.debug(TAG, "ActivityLifecycleIntegration add androidx. start");

                Object supportFragmentManager = fragmentClass.cast(activity);
                Method getSupportFragmentManagerMethod = fragmentClass.getMethod("getSupportFragmentManager");
                // Reflection calls getSupportFragmentManager on the activity, and the returned
                // manager replaces the cast activity in the same variable.
                supportFragmentManager = getSupportFragmentManagerMethod.invoke(supportFragmentManager);

                // fails with ClassNotFoundException when the AndroidX Fragment class is absent
                Class.forName("androidx.fragment.app.Fragment");

                // A new tracker is made for each activity, so every fragment manager gets its own
                // FragmentTracker state.
                final Object callbacksObject = FragmentLifecycleTracker.class.newInstance();
                Method registerFramgentMethod =
                        supportFragmentManager
                                .getClass()
                                .getMethod(
                                        "registerFragmentLifecycleCallbacks",
                                        FragmentManager.FragmentLifecycleCallbacks.class,
                                        boolean.class);
                // Passing true registers recursively, so fragments nested in child fragment
                // managers also report to this tracker.
                registerFramgentMethod.invoke(supportFragmentManager, callbacksObject, true);
                RumLogger.debug(TAG, "ActivityLifecycleIntegration add androidx. end");
            }

        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
                | InvocationTargetException | InstantiationException e) {
            // android support, used only when the androidx registration failed
            try {
                // This mirrors the AndroidX path with support-library names, and the callback
                // class is loaded by name too, so its absence is just another caught exception.
                final Class<?> fragmentClass = Class.forName("android.support.v4.app.FragmentActivity");
                if (fragmentClass.isInstance(activity)) {
                    RumLogger.debug(TAG, "ActivityLifecycleIntegration add android support. start");
                    Object supportFragmentManager = fragmentClass.cast(activity);
                    Method getSupportFragmentManagerMethod = fragmentClass.getMethod("getSupportFragmentManager");
                    supportFragmentManager = getSupportFragmentManagerMethod.invoke(supportFragmentManager);

                    final Class<?> callbacksV4Class = Class.forName("com.tordenix.rum.android.sdk.fragment2.CaptureFragmentCallbacks");

                    final Object callbacksObject = callbacksV4Class.newInstance();
                    Method registerFragmentMethod =
                            supportFragmentManager
                                    .getClass()
                                    .getMethod(
                                            "registerFragmentLifecycleCallbacks",
                                            Class.forName("android.support.v4.app.FragmentManager$FragmentLifecycleCallbacks"),
                                            boolean.class);
                    registerFragmentMethod.invoke(supportFragmentManager, callbacksObject, true);
                    RumLogger.debug(TAG, "ActivityLifecycleIntegration add android support. end");
                }
            } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
                    | InvocationTargetException | InstantiationException supportException) {
                // Failures in both branches end here as a warning, the activity still starts and
                // only its fragments go untracked. The AndroidX exception itself is not logged.
                RumLogger.warning(TAG, "onActivityCreated error: %s", supportException.getMessage());
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }
}
