package com.tordenix.rum.android.sdk.session;

import android.text.TextUtils;

import java.util.UUID;

/**
 * The current session. A new id is made when the process starts; the remote config's session
 * value, when it carries one, takes its place.
 */
public class SessionInfo {

    public static volatile String id = UUID.randomUUID().toString();

    public static String getSessionId() {
        return id;
    }

    /**
     * Takes the session id from the remote config; an empty value keeps the current one.
     */
    public static void load(String sessionConfig) {
        update(sessionConfig);
    }

    public static void update(String sessionId) {
        if (!TextUtils.isEmpty(sessionId)) {
            id = sessionId;
        }
    }
}
