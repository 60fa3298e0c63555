/*
 * Turns AndroidX fragment lifecycle events into view tracking. A fragment resuming starts a view
 * and pausing stops it, keyed by an id built from the fragment's class name and identity hash.
 * View creation, pre-attach and destruction are forwarded to a FragmentTracker held by this
 * instance, while the other overrides only call the superclass.
 */
package com.tordenix.rum.android.sdk.fragmentandroidx;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tordenix.rum.android.sdk.tracking.FragmentTracker;
import com.tordenix.rum.capture.view.ViewManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLifecycleTracker extends FragmentManager.FragmentLifecycleCallbacks {
    public static final String TAG = "CaptureFragmentAndroidX";

    /**
     * One tracker per instance, shared by every fragment whose events this object receives,
     * including nested fragments when it is registered recursively.
     */
    public final FragmentTracker viewHelper;

    public FragmentLifecycleTracker() {
        viewHelper = new FragmentTracker();
    }

    @Override
    public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
        super.onFragmentAttached(fm, f, context);
    }

    @Override
    public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
        super.onFragmentCreated(fm, f, savedInstanceState);
    }

    @Override
    public void onFragmentPreCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
        super.onFragmentPreCreated(fm, f, savedInstanceState);
    }

    @Override
    public void onFragmentSaveInstanceState(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Bundle outState) {
        super.onFragmentSaveInstanceState(fm, f, outState);
    }

    @Override
    public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment fragment, @NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onFragmentViewCreated(fm, fragment, v, savedInstanceState);

        final String fragmentName = getFragmentName(fragment);

        final String uniqueFragmentTrackId = buildFragmentId(fragmentName, fragment);
        // This uses the same id as the resume and pause callbacks, so the tracker and the view
        // manager refer to one fragment instance the same way.
        viewHelper.trackViewCreated(fragment.getContext(), uniqueFragmentTrackId);
    }

    @Override
    public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
        super.onFragmentPreAttached(fm, f, context);

        String fragmentName = getFragmentName(f);

        final String uniqueFragmentTrackId = buildFragmentId(fragmentName, f);
        // It passes the fragment's own context, not the context argument of this callback.
        viewHelper.trackPreAttached(f.getContext(), uniqueFragmentTrackId);
    }

    @Override
    public void onFragmentPaused(@NonNull FragmentManager fragmentManager,
                                 @NonNull Fragment fragment) {
        super.onFragmentPaused(fragmentManager, fragment);

        String fragmentName = getFragmentName(fragment);
        final String uniqueFragmentTrackId = buildFragmentId(fragmentName, fragment);

        // Stops the view started in onFragmentResumed, and matching works because the id is
        // rebuilt from the same instance each time.
        ViewManager.getInstance().stopView(uniqueFragmentTrackId);
    }

    @Override
    public void onFragmentResumed(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment) {
        super.onFragmentResumed(fragmentManager, fragment);

        final String fragmentName = getFragmentName(fragment);

        final String uniqueFragmentTrackId = buildFragmentId(fragmentName, fragment);

        // The readable name becomes the view name and the instance-specific id becomes the key, so
        // two instances of one fragment class share a name but differ in id.
        ViewManager.getInstance().startView(fragmentName, "fragment", uniqueFragmentTrackId);
    }

    @Override
    public void onFragmentActivityCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
        super.onFragmentActivityCreated(fm, f, savedInstanceState);
    }

    @Override
    public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentDetached(fm, f);
    }

    @Override
    public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentDestroyed(fm, f);

        // Only the context is passed on destruction, with no fragment id.
        viewHelper.trackDestroyed(f.getContext());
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

    public final String getFragmentName(Fragment fragment) {
        // Anonymous classes have an empty simple name, so they fall back to the binary name, such
        // as Outer$1.
        String name = fragment.getClass().getSimpleName();
        if (!name.isEmpty()) {
            return name;
        } else {
            return fragment.getClass().getName();
        }
    }

    public final String buildFragmentId(String fragmentName, Fragment fragment) {
        StringBuilder sb = new StringBuilder();
        // For a HomeFragment instance with identity hash 12345 the id is
        // HomeFragment_fragment_12345. Identity hashes are not guaranteed unique, so two live
        // instances can in rare cases get the same id.
        sb.append(fragmentName).append("_fragment_").append(System.identityHashCode(fragment));
        return sb.toString();
    }
}
