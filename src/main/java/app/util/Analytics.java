package app.util;

import android.content.Context;

import com.telriro.android.xiangmubangbang.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Passes the identifier to MobclickAgent unchanged, with no checks.
 */
public class Analytics {
    public static void reportEvent(Context context, String identifier) {
        MobclickAgent.onEvent(context, identifier);
    }

    /**
     * Reports the event with its category, such as "page_login" in "view_account", as the label.
     */
    public static void trackEvent(String event, String category) {
        MobclickAgent.onEvent(BaseApplication.getContext(), event, category);
    }

    /**
     * The params go with the event, the category under "category"; the caller's map is not
     * changed.
     */
    public static void trackEventWithParams(String event, String category, Map<String, Object> params) {
        Map<String, Object> map = params == null ? new HashMap<>() : new HashMap<>(params);
        map.put("category", category);
        MobclickAgent.onEventObject(BaseApplication.getContext(), event, map);
    }
}
