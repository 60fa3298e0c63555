/*
 * Filters SDK log messages by one process-wide threshold held in a static field and writes them to
 * Android logcat. Each level method checks its level against the threshold and passes the result
 * to print, which maps the SDK level to an android.util.Log priority. The varargs overloads first
 * expand the message with String.format, and they fall back to the plain overload when no
 * arguments are given. Every line is written under the fixed TAG rather than the tag the caller
 * passes.
 */
package com.tordenix.rum.android.sdk.log;

import static com.tordenix.rum.logger.LoggerLevelEnum.ALIBABACLOUD_RUM_LEVEL_DEBUG;
import static com.tordenix.rum.logger.LoggerLevelEnum.ALIBABACLOUD_RUM_LEVEL_ERROR;
import static com.tordenix.rum.logger.LoggerLevelEnum.ALIBABACLOUD_RUM_LEVEL_INFO;
import static com.tordenix.rum.logger.LoggerLevelEnum.ALIBABACLOUD_RUM_LEVEL_VERBOSE;
import static com.tordenix.rum.logger.LoggerLevelEnum.ALIBABACLOUD_RUM_LEVEL_WARNING;

import android.util.Log;

import com.tordenix.rum.logger.LoggerLevelEnum;

public class RumLogger {

    /**
     * Threshold shared by every caller and thread, starting at INFO. A message passes when this
     * value's ordinal is at or below the ordinal of the message's level, so the constant with the
     * smallest ordinal lets all five levels through.
     */
    public static LoggerLevelEnum level = ALIBABACLOUD_RUM_LEVEL_INFO;
    public static final String TAG = "AlibabaCloudRUM";

    /**
     * Replaces the threshold for all later calls. A null argument makes every later level check
     * throw NullPointerException when ordinal() is called on it.
     */
    public static void setLevel(LoggerLevelEnum level) {
        RumLogger.level = level;
    }

    public static void error(String tag, String msg) {
        boolean isPrint = level.ordinal() <= ALIBABACLOUD_RUM_LEVEL_ERROR.ordinal();
        print(tag, msg, ALIBABACLOUD_RUM_LEVEL_ERROR, isPrint);
    }

    public static void info(String tag, String msg) {
        boolean isPrint = level.ordinal() <= ALIBABACLOUD_RUM_LEVEL_INFO.ordinal();
        print(tag, msg, ALIBABACLOUD_RUM_LEVEL_INFO, isPrint);
    }

    public static void verbose(String tag, String msg) {
        boolean isPrint = level.ordinal() <= ALIBABACLOUD_RUM_LEVEL_VERBOSE.ordinal();
        print(tag, msg, ALIBABACLOUD_RUM_LEVEL_VERBOSE, isPrint);
    }

    public static void warning(String tag, String msg) {
        boolean isPrint = level.ordinal() <= ALIBABACLOUD_RUM_LEVEL_WARNING.ordinal();
        print(tag, msg, ALIBABACLOUD_RUM_LEVEL_WARNING, isPrint);
    }

    public static void debug(String tag, String msg) {
        boolean isPrint = level.ordinal() <= ALIBABACLOUD_RUM_LEVEL_DEBUG.ordinal();
        print(tag, msg, ALIBABACLOUD_RUM_LEVEL_DEBUG, isPrint);
    }

    /**
     * Formatting happens before the level check, so a suppressed message still pays for
     * String.format. A format string that does not match args throws IllegalFormatException before
     * anything is logged.
     */
    public static void error(String tag, String msg, Object... args) {
        if (args == null || args.length == 0) {
            error(tag, msg);
            return;
        }

        msg = String.format(msg, args);
        boolean isPrint = level.ordinal() <= ALIBABACLOUD_RUM_LEVEL_ERROR.ordinal();
        print(tag, msg, ALIBABACLOUD_RUM_LEVEL_ERROR, isPrint);
    }

    public static void info(String tag, String msg, Object... args) {
        if (args == null || args.length == 0) {
            info(tag, msg);
            return;
        }

        msg = String.format(msg, args);
        boolean isPrint = level.ordinal() <= ALIBABACLOUD_RUM_LEVEL_INFO.ordinal();
        print(tag, msg, ALIBABACLOUD_RUM_LEVEL_INFO, isPrint);
    }

    public static void verbose(String tag, String msg, Object... args) {
        if (args == null || args.length == 0) {
            verbose(tag, msg);
            return;
        }

        msg = String.format(msg, args);
        boolean isPrint = level.ordinal() <= ALIBABACLOUD_RUM_LEVEL_VERBOSE.ordinal();
        print(tag, msg, ALIBABACLOUD_RUM_LEVEL_VERBOSE, isPrint);
    }

    public static void warning(String tag, String msg, Object... args) {
        if (args == null || args.length == 0) {
            warning(tag, msg);
            return;
        }

        msg = String.format(msg, args);
        boolean isPrint = level.ordinal() <= ALIBABACLOUD_RUM_LEVEL_WARNING.ordinal();
        print(tag, msg, ALIBABACLOUD_RUM_LEVEL_WARNING, isPrint);
    }

    public static void debug(String tag, String msg, Object... args) {
        if (args == null || args.length == 0) {
            debug(tag, msg);
            return;
        }

        msg = String.format(msg, args);
        boolean isPrint = level.ordinal() <= ALIBABACLOUD_RUM_LEVEL_DEBUG.ordinal();
        print(tag, msg, ALIBABACLOUD_RUM_LEVEL_DEBUG, isPrint);
    }

    /**
     * Does nothing when isPrint is false, so filtering is left entirely to the caller, and level
     * only selects the logcat priority. A level without a case falls to the default branch, which
     * logs a fixed error line instead of the message, and a null level throws NullPointerException
     * at the switch.
     */
    public static void print(String tag, String msg, LoggerLevelEnum level, boolean isPrint) {

        if (!isPrint) {
            return;
        }

        switch (level) {
            // No public level method maps to ASSERT, so this branch is reached only by calling
            // print directly.
            case ALIBABACLOUD_RUM_LEVEL_ASSERT:
                msg = String.format("", tag, msg);
                Log.println(Log.ASSERT, TAG, msg);
                break;
            case ALIBABACLOUD_RUM_LEVEL_ERROR:
                msg = String.format("", tag, msg);
                Log.println(Log.ERROR, TAG, msg);
                break;
            case ALIBABACLOUD_RUM_LEVEL_WARNING:
                msg = String.format("", tag, msg);
                Log.println(Log.WARN, TAG, msg);
                break;
            case ALIBABACLOUD_RUM_LEVEL_INFO:
                msg = String.format("", tag, msg);
                Log.println(Log.INFO, TAG, msg);
                break;
            case ALIBABACLOUD_RUM_LEVEL_DEBUG:
                msg = String.format("", tag, msg);
                Log.println(Log.DEBUG, TAG, msg);
                break;
            case ALIBABACLOUD_RUM_LEVEL_VERBOSE:
                msg = String.format("", tag, msg);
                Log.println(Log.VERBOSE, TAG, msg);
                break;
            default:
                Log.println(Log.ERROR, TAG, "Log level not support!");
                break;
        }
    }
}
