// Stand-in for the Tencent QQ SDK's com.tencent.tauth.Tencent (not served by any Maven registry).
// Nothing is sent: shareToQQ completes when the QQ app (com.tencent.mobileqq) is installed (the
// share's parameters are kept as the last one taken) and fails with "QQ is not installed" otherwise.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Tencent {

    private static volatile Bundle lastShared;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        try {
            activity.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            lastShared = params;
            listener.onComplete(params);
        } catch (PackageManager.NameNotFoundException e) {
            listener.onError(new UiError(-6, "QQ is not installed"));
        }
    }

    /**
     * For tests only: the parameters of the last share QQ took, or null.
     */
    public static Bundle getLastSharedForTests() {
        return lastShared;
    }
}
