package com.meizu.cloud.pushsdk.b;

import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.platform.message.BasicStatus;

/**
 * Base of the strategy requests: holds the app id and app key that every request sends.
 */
public abstract class a_2 {

    // App id
    protected String a;

    // App key
    protected String b;

    // Strategy name
    public abstract String b();

    // Intents that carry the request
    public abstract Intent[] b(Context context);

    // True when the request has everything it needs
    public abstract boolean c();

    // The status written out as a string
    public abstract String a(BasicStatus basicStatus);

    // Status returned when c() is false
    public abstract BasicStatus a();
}
