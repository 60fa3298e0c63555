// Stand-in for the Umeng share SDK's com.umeng.socialize.UMShareAPI (not served by any Maven
// registry). A target counts as installed when its app's package is on the device.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(packageOf(platform), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Results of the target apps' screens; the stand-in starts none, so there is nothing to take.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    static String packageOf(SHARE_MEDIA platform) {
        switch (platform) {
            case QQ:
                return "com.tencent.mobileqq";
            case DINGTALK:
                return "com.alibaba.android.rimet";
            default:
                return "com.tencent.mm";
        }
    }
}
