/*
 * Keeps one SharedPreferences file, named after the app's package, behind a lazily built
 * singleton. Reads go straight to the preferences, and each write stages one change on a shared
 * editor and flushes it at once. The instance, the preferences and the editor are static fields
 * that only the constructor fills, so getInstance must run before any method that touches them,
 * and every object sees the same file.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    public static PrefsHelper instance;
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    public PrefsHelper(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. Because the constructor overwrites the static fields,
        // building a second object repoints every existing one as well.
        prefs = context.getSharedPreferences(context.getPackageName(), 0);
        editor = prefs.edit();
    }

    public static PrefsHelper getInstance(Context context) {
        // The object is rebuilt only while one of the three statics is null, so once all are set
        // the context passed on later calls is ignored.
        if (instance == null || prefs == null || editor == null) {
            instance = new PrefsHelper(context);
        }
        return instance;
    }

    //get

    public boolean getBoolean(String name, boolean defValue) {
        return prefs.getBoolean(name, defValue);
    }

    public float getFloat(String name, float defValue) {
        return prefs.getFloat(name, defValue);
    }

    public int getInt(String name, int default_value) {
        return prefs.getInt(name, default_value);
    }

    /**
     * The int default is widened to long before the lookup.
     */
    public long getLong(String key, int defValue) {
        return prefs.getLong(key, defValue);
    }

    public String getString(String key, String default_value) {
        return prefs.getString(key, default_value);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }


    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        // commit writes synchronously on the calling thread and its success flag is dropped; the
        // Async variants use apply, which returns at once and writes in the background.
        editor.commit();
    }

    public void putBooleanAsync(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void putFloat(String key, float f) {
        editor.putFloat(key, f);
        editor.commit();
    }

    public void putInt(String key, int i) {
        editor.putInt(key, i);
        editor.commit();
    }

    public void putIntAsync(String key, int i) {
        editor.putInt(key, i);
        editor.apply();
    }


    public void putLong(String key, Long v) {
        // The boxed value is unboxed here, so passing null throws NullPointerException before
        // anything is staged.
        editor.putLong(key, v);
        editor.commit();
    }

    public void putString(String key, String str) {
        editor.putString(key, str);
        editor.commit();
    }

    public void putStringAsync(String key, String str) {
        editor.putString(key, str);
        editor.apply();
    }

    public void remove(String key) {
        editor.remove(key);
        editor.commit();
    }

}
