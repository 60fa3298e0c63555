/*
 * Builds a push-status strategy request for the push service. Setters store a child type, a push
 * id and an on/off flag, and b(Context) packs them into one Intent together with the inherited a
 * and b values and the caller's package name, with the strategy type fixed at 16. c() reports
 * whether a, b and the push id are all non-empty, and a() builds the matching code 20001 status
 * that names the first empty one.
 */
package com.meizu.cloud.pushsdk.b;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meizu.cloud.pushsdk.platform.message.BasicStatus;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;

/**
 * Builds the "push_status" strategy request.
 */
public class f_2 extends a_2 {

    // Strategy child type
    private int d = 0;

    // Push id
    private String c;

    // Sent as strategy params, "1" when set and "0" otherwise
    private boolean e;

    public void a(int type) {
        this.d = type;
    }

    @Override
    public String b() {
        return "push_status";
    }

    public void c(String pushId) {
        this.c = pushId;
    }

    public void a(boolean enabled) {
        this.e = enabled;
    }

    @Override
    public Intent[] b(Context context) {
        Intent intent = new Intent();
        intent.putExtra("app_id", a);
        intent.putExtra("app_key", b);
        intent.putExtra("strategy_package_name", context.getPackageName());
        intent.putExtra("push_id", c);
        intent.putExtra("strategy_type", 16);
        intent.putExtra("strategy_child_type", d);
        // The flag travels as a string, not as a boolean extra.
        intent.putExtra("strategy_params", e ? "1" : "0");
        return new Intent[]{intent};
    }

    // True when app id, app key and push id are all set
    @Override
    public boolean c() {
        return !TextUtils.isEmpty(a) && !TextUtils.isEmpty(b) && !TextUtils.isEmpty(c);
    }

    @Override
    public String a(BasicStatus basicStatus) {
        // The argument must be a PushSwitchStatus at runtime, otherwise the cast throws
        // ClassCastException.
        return a((PushSwitchStatus) basicStatus);
    }

    // Status with code 20001, carrying a message naming the first missing field
    @Override
    public PushSwitchStatus a() {
        PushSwitchStatus errorStatus = new PushSwitchStatus();
        errorStatus.setAppId(a);
        errorStatus.setCode("20001");
        // Fields are checked in the order a, b, push id, so with both a and push id empty the
        // message reports only "appId is empty".
        if (TextUtils.isEmpty(a)) {
            errorStatus.setMessage("appId is empty");
        } else if (TextUtils.isEmpty(b)) {
            errorStatus.setMessage("appKey is empty");
        } else if (TextUtils.isEmpty(c)) {
            errorStatus.setMessage("pushId is empty");
        } else {
            return errorStatus;
        }
        return errorStatus;
    }

    public String a(PushSwitchStatus status) {
        return PushSwitchStatus.switchStatusToString(status);
    }
}
