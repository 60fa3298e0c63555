/*
 * Carries out the share dialog's three choices for the invitation screen. The WEIXIN and
 * WEIXIN_CIRCLE options share the invite link as a web page with fixed text and the inviter's head
 * picture, and the poster option opens InvitePosterActivity.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.content.Intent;

import app.util.ShareUtils;
import app.util.StringUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import dialog.ShareDialog;

public class SharePanelListener implements ShareDialog.ShareCallback {

    public SharePanelListener(H5InvitationActivity ctx, String link) {
        this.shareUrl = link;
        this.owner = ctx;
    }

    @Override
    public void onWechat() {

        // The head picture is read from the activity at tap time, and a null one is sent as an
        // empty string.
        ShareUtils.shareWebPageToPlatform(
                owner, StringUtils.nullToEmpty(owner.getHeadPic()),
                SHARE_MEDIA.WEIXIN, shareUrl,
                "送您与企业各大boss直聊合作的机会，快来领取吧！",
                "找副业 找商机 就用示例app", null);
    }

    @Override
    public void onMoments() {

        ShareUtils.shareWebPageToPlatform(
                owner, StringUtils.nullToEmpty(owner.getHeadPic()),
                SHARE_MEDIA.WEIXIN_CIRCLE, shareUrl,
                "送您与企业各大boss直聊合作的机会，快来领取吧！",
                "找副业 找商机 就用示例app", null);
    }

    /**
     * The link is not passed on; the poster screen starts with no extras.
     */
    @Override
    public void onGenerateImage() {
        owner.startActivity(new Intent(owner.getPosterContext(), InvitePosterActivity.class));
    }

    public final String shareUrl;
    public final H5InvitationActivity owner;
}
