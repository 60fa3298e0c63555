package com.tordenix.rum.android.sdk.tracking;

import android.content.Context;

import com.tordenix.rum.capture.view.ViewManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Measures how long fragments take to load: from attaching to their view being created. The time
 * goes to ViewManager for the fragment's view; what is still pending for a context is dropped when
 * a fragment of that context is destroyed.
 */
public class FragmentTracker {

    private final Map<String, Long> attachTimes = new ConcurrentHashMap<>();
    private final Map<String, Context> contexts = new ConcurrentHashMap<>();

    public void trackPreAttached(Context context, String fragmentId) {
        attachTimes.put(fragmentId, System.currentTimeMillis());
        if (context != null) {
            contexts.put(fragmentId, context);
        }
    }

    public void trackViewCreated(Context context, String fragmentId) {
        contexts.remove(fragmentId);
        Long attachedAt = attachTimes.remove(fragmentId);
        if (attachedAt != null) {
            ViewManager.getInstance().setLoadingTime(fragmentId, System.currentTimeMillis() - attachedAt);
        }
    }

    public void trackDestroyed(Context context) {
        for (Map.Entry<String, Context> entry : contexts.entrySet()) {
            if (entry.getValue() == context) {
                contexts.remove(entry.getKey());
                attachTimes.remove(entry.getKey());
            }
        }
    }
}
