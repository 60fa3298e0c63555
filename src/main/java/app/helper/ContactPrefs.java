/*
 * Stores per-user contact counters and flags in shared preferences through PrefsHelper. Each
 * preference name is a fixed prefix plus the current user's key. That key is the saved phone
 * number, or else the saved user id, so each account reads its own values. When neither is saved,
 * the bare prefix is used.
 */
package app.helper;

import android.content.Context;

import java.util.List;

import app.util.PrefsHelper;

/**
 * 联系方式相关的本地持久化。
 */
public final class ContactPrefs {

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * Example: prefix "p" with user key " abc " gives "p_abc". A null or whitespace-only key gives
     * just "p".
     */
    public static String buildKey(String prefix, String userKey) {
        if (isBlank(userKey)) {
            return prefix;
        }
        return prefix + "_" + userKey.trim();
    }

    /**
     * The phone number wins over the user id when both are stored. Both are trimmed, and an empty
     * result means no user is known.
     */
    public static String getUserKey(Context context) {
        PrefsHelper prefs = PrefsHelper.getInstance(context);
        String phone = prefs.getString("bangbang_user_phone", "");
        if (!isBlank(phone)) {
            return phone.trim();
        }
        String userId = prefs.getString("bangbang_user_id", "");
        if (!isBlank(userId)) {
            return userId.trim();
        }
        return "";
    }

    // ---- 浏览次数 ----

    public static String contactViewCountKey(String userKey) {
        return buildKey("bangbang_contact_view_count", userKey);
    }

    public static int getContactViewCount(Context context) {
        return PrefsHelper.getInstance(context).getInt(contactViewCountKey(getUserKey(context)), 0);
    }

    /**
     * A counter that was never written reads as 0, so the first call stores 1.
     */
    public static void incrementContactViewCount(Context context) {
        PrefsHelper prefs = PrefsHelper.getInstance(context);
        String key = contactViewCountKey(getUserKey(context));
        prefs.putInt(key, prefs.getInt(key, 0) + 1);
    }

    // ---- 微信绑定标记 ----

    public static String wechatBindKey(String userKey) {
        return buildKey("bangbang_user_has_wechat", userKey);
    }

    public static boolean hasWechat(Context context) {
        return PrefsHelper.getInstance(context).getBoolean(wechatBindKey(getUserKey(context)), false);
    }

    public static void setHasWechat(Context context, boolean hasWechat) {
        PrefsHelper.getInstance(context).putBoolean(wechatBindKey(getUserKey(context)), hasWechat);
    }

    // ---- 非空判断 ----

    public static boolean containsNonBlank(List<String> items) {
        if (items == null || items.isEmpty()) {
            return false;
        }
        for (String item : items) {
            if (!isBlank(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Follows the same rule as the List overload: it returns true as soon as one element has
     * non-whitespace text, and a null or empty array gives false.
     */
    public static boolean containsNonBlank(String... items) {
        if (items == null || items.length == 0) {
            return false;
        }
        for (String item : items) {
            if (!isBlank(item)) {
                return true;
            }
        }
        return false;
    }
}
