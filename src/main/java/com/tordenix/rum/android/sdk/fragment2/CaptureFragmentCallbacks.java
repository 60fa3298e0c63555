/*
 * Hooks support-library fragment lifecycle events to record fragment views and loading milestones.
 * Each fragment gets a key made of its class name plus its identity hash, and the matching
 * callbacks use that key. A resume opens a view in ViewManager and a pause closes the view with
 * the same key. Pre-attach and view-created are passed to a FragmentTracker together with the
 * fragment's context, and destroy passes only the context. The remaining overrides only call
 * super.
 */
package com.tordenix.rum.android.sdk.fragment2;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordenix.rum.android.sdk.tracking.FragmentTracker;
import com.tordenix.rum.capture.view.ViewManager;

public class CaptureFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    public static final String TAG = "CaptureFragmentSupport";

    /**
     * One tracker per callbacks instance, shared across all fragments reported to it.
     */
    public final FragmentTracker tracker = new FragmentTracker();

    @Override
    public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
        super.onFragmentAttached(fm, f, context);
    }

    @Override
    public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
        super.onFragmentPreAttached(fm, f, context);

        String className = getFragmentName(f);
        // Built the same way as in later callbacks, so the tracker can match this fragment's
        // pre-attach and view-created events.
        String fragmentId = buildFragmentKey(className, f);

        tracker.trackPreAttached(f.getContext(), fragmentId);
    }

    @Override
    public void onFragmentPreCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
        super.onFragmentPreCreated(fm, f, savedInstanceState);
    }

    @Override
    public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentResumed(fm, f);

        String fragmentName = getFragmentName(f);
        String fragmentKey = buildFragmentKey(fragmentName, f);

        // Opens a view of type "fragment"; the same key is passed to stopView on pause, so each
        // resume/pause pair brackets one visible period.
        ViewManager.getInstance().startView(fragmentName, "fragment", fragmentKey);
    }

    @Override
    public void onFragmentActivityCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
        super.onFragmentActivityCreated(fm, f, savedInstanceState);
    }

    @Override
    public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentPaused(fm, f);

        String fragmentKey = buildFragmentKey(getFragmentName(f), f);

        // The key is rebuilt instead of stored; it matches the one used on resume because both the
        // class and the instance are unchanged.
        ViewManager.getInstance().stopView(fragmentKey);
    }

    @Override
    public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState);

        String fragmentKey = buildFragmentKey(getFragmentName(f), f);
        tracker.trackViewCreated(f.getContext(), fragmentKey);
    }

    @Override
    public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
        super.onFragmentCreated(fm, f, savedInstanceState);
    }

    @Override
    public void onFragmentSaveInstanceState(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Bundle outState) {
        super.onFragmentSaveInstanceState(fm, f, outState);
    }

    @Override
    public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentDetached(fm, f);
    }

    @Override
    public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentDestroyed(fm, f);

        // Only the context is passed here, not the fragment key.
        tracker.trackDestroyed(f.getContext());
    }

    /**
     * Anonymous classes have an empty simple name, so the fully qualified name is used for them.
     */
    public final String getFragmentName(Fragment f) {
        String className = f.getClass().getSimpleName();
        if (className.isEmpty()) {
            className = f.getClass().getName();
        }
        return className;
    }

    /**
     * The identity hash keeps two instances of the same class apart, e.g.
     * HomeFragment_fragment_12345 and HomeFragment_fragment_67890.
     */
    public final String buildFragmentKey(String fragmentName, Fragment f) {
        return fragmentName + "_fragment_" + System.identityHashCode(f);
    }

    @Override
    public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentStarted(fm, f);
    }

    @Override
    public void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentStopped(fm, f);
    }

    @Override
    public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentViewDestroyed(fm, f);
    }
}
