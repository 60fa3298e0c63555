/*
 * Holds one process-wide RumInnerManager, created by the InstanceHolder class when getInstance is
 * first called, whose two maps key ResourceBean and Span objects by string.
 */
package com.tordenix.rum.android.sdk.manager;

import com.tordenix.rum.core.model.network.ResourceBean;

import java.util.concurrent.ConcurrentHashMap;

import io.opentelemetry.api.trace.Span;

public class RumInnerManager {
    public static final String TAG = "RumInnerManager";

    public static class InstanceHolder {
        public static final RumInnerManager INSTANCE = new RumInnerManager();

        public static RumInnerManager getInstance() {
            return INSTANCE;
        }
    }

    public static RumInnerManager getInstance() {
        return RumInnerManager.InstanceHolder.getInstance();
    }

    /**
     * Both maps are ConcurrentHashMap, so threads can update them without outside locking.
     */
    public final ConcurrentHashMap<String, ResourceBean> resources = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Span> sessions = new ConcurrentHashMap<>();
}
