// Stand-in for the Umeng share SDK's com.umeng.socialize.ShareAction (not served by any Maven
// registry). No target app is opened and nothing is sent: share() tells the listener it started,
// then that it went through when the target's app is installed (the share is kept as the last one
// taken), else that it failed.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private static volatile ShareAction lastShared;

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private BaseMediaObject media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction withMedia(UMMin min) {
        this.media = min;
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    /**
     * For tests only: the last share a target app took (its app installed), or null.
     */
    public static ShareAction getLastSharedForTests() {
        return lastShared;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public BaseMediaObject getMedia() {
        return media;
    }

    public void share() {
        boolean installed = UMShareAPI.get(activity).isInstall(activity, platform);
        if (installed) {
            lastShared = this;
        }
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        if (installed) {
            listener.onResult(platform);
        } else {
            listener.onError(platform, new Throwable(platform + " is not installed"));
        }
    }
}
