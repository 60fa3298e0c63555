/*
 * Writes logcat entries under tags prefixed with TAG_PREFIX. debug splits long messages into
 * pieces of at most MAX_CHUNK_LENGTH characters, and silent discards its input.
 */
package app.util;

import android.util.Log;

public class Logger {

    public static final String TAG_PREFIX = "BangBang_";

    public static final boolean DEBUG_ENABLED = false;

    public static final int MAX_CHUNK_LENGTH = 4000;

    /**
     * Accepts a message and writes nothing.
     */
    public static void silent(String tag, String msg) {
    }

    public static void error(String tag, String msg) {
        Log.e(TAG_PREFIX + tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(TAG_PREFIX + tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (msg.length() <= MAX_CHUNK_LENGTH) {
            Log.d(TAG_PREFIX + tag, msg);
        } else {
            // Logcat truncates long messages, so they are written in chunks
            for (int i = 0; i < msg.length(); i += MAX_CHUNK_LENGTH) {
                // For a 9000-character message, the chunks are [0,4000), [4000,8000) and
                // [8000,9000). Math.min keeps the last end index within the string.
                int max = Math.min(msg.length(), i + (MAX_CHUNK_LENGTH));
                Log.d(TAG_PREFIX + tag, msg.substring(i, max));
            }
        }
    }

    public static void warn(String tag, String msg) {
        Log.w(TAG_PREFIX + tag, msg);
    }

}
