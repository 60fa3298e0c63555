package com.tordenix.rum.android.sdk.model;

/**
 * Told when a new remote config has been accepted.
 */
public interface ConfigListener {

    void onConfigChanged(RemoteConfig config);
}
