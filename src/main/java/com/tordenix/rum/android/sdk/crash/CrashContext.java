/*
 * Holds one uncaught crash: the thread, the throwable, an optional caller-set message, and an
 * extras array built once at construction. The extras hold a single map with the thread id, the
 * thread name and the full printed stack trace.
 */
package com.tordenix.rum.android.sdk.crash;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

@SuppressWarnings("WeakerAccess")
public class CrashContext {

    public String message;
    public Object[] extras;
    public Throwable throwable;
    public Thread thread;

    public CrashContext(final Thread thread, final Throwable throwable) {
        this.thread = thread;
        this.throwable = throwable;
        // Extras are computed here only; later calls to setThread or setThrowable do not rebuild
        // them.
        this.extras = buildExtras(thread, throwable);
    }

    /**
     * Renders the throwable's full printStackTrace output, including causes, into a string; the
     * thread argument is not used.
     */
    public final String formatStackTrace(Thread thread, Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stringWriter));
        return stringWriter.toString();
    }

    /**
     * Null until setMessage is called.
     */
    public String getMessage() {
        return message;
    }

    public Thread getThread() {
        return thread;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public Object[] getExtras() {
        return extras;
    }

    /**
     * 修改异常主消息
     *
     * @param message 业务语义化异常主消息
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setThread(Thread thread) {
        this.thread = thread;
    }

    /**
     * Any failure while building the map, such as a null thread or throwable, is logged and yields
     * an empty array instead of propagating out of crash handling.
     */
    public final Object[] buildExtras(Thread thread, Throwable throwable) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("call_stack.thread.id", thread.getId());
            map.put("call_stack.thread.name", thread.getName());
            map.put("call_stack.info", formatStackTrace(thread, throwable));
            return new Object[]{map};
        } catch (Throwable throwable1) {
            Log.e("Crash", throwable1.getMessage(), throwable1);
            return new Object[0];
        }
    }


}
