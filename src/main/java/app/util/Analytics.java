package app.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Passes the identifier to MobclickAgent unchanged, with no checks.
 */
public class Analytics {
    public static void reportEvent(Context context, String identifier) {
        MobclickAgent.onEvent(context, identifier);
    }
}
