/*
 * Formats a Throwable as text: its class name with its message, or its whole printed stack trace
 * gathered through a StringWriter.
 */
package com.tordenix.rum.android.sdk.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Text forms of an exception for the recorded data.
 */
public class ExceptionUtils {

    public static String errorMessage(Throwable throwable) {
        // A null message shows as "null" through string concatenation.
        return throwable.getClass().getName() + ": " + throwable.getMessage();
    }

    public static String stackTrace(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
