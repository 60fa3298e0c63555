/*
 * Sends images, text, web pages and mini-program cards to social apps, mostly by building UMeng
 * ShareAction requests on the calling activity and handing results to the caller's
 * UMShareListener. Most of these entry points first ask isAppInstalled; if the target client is
 * missing they show a toast and return without calling the listener. Two paths skip UMeng:
 * shareImageToWeChat sends a request straight through a WeChat IWXAPI, and shareToQq, also reached
 * from shareWebPageToPlatform for QQ, calls the Tencent instance held by BaseApplication.
 * compressToJpeg and appendTimestamp are small helpers, and the second one builds WeChat
 * transaction ids.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.telriro.android.xiangmubangbang.BaseApplication;
import com.telriro.android.xiangmubangbang.R;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class ShareUtils {

    public static final String TAG="ShareUtils";

    /**
     * Shares an image given as a String source, which is handed unchanged to the UMImage
     * constructor, with quality-style compression.
     */
    public static void shareImage(Activity activity, SHARE_MEDIA shareMedia, String imageUrl, UMShareListener umShareListener) {
        if (!isAppInstalled(activity, shareMedia)) {
            ToastUtils.showToast("应用未安装");
            return;
        }
        UMImage umImage = new UMImage(activity, imageUrl);
        umImage.compressStyle = UMImage.CompressStyle.QUALITY;
        new ShareAction(activity)
                .withMedia(umImage)
                .setPlatform(shareMedia)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Same flow as shareImage, but the image comes from an in-memory bitmap instead of a String
     * source.
     */
    public static void shareBitmap(Activity activity, SHARE_MEDIA shareMedia,
                            Bitmap bitmap, UMShareListener umShareListener ) {
        if (!isAppInstalled(activity, shareMedia)) {
            ToastUtils.showToast("应用未安装");
            return;
        }
        UMImage umImage = new UMImage(activity, bitmap);
        umImage.compressStyle = UMImage.CompressStyle.QUALITY;
        new ShareAction(activity)
                .withMedia(umImage)
                .setPlatform(shareMedia)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * A null bitmap yields null instead of an empty array. Quality 100 keeps the most detail, and
     * the whole encoded image is held in memory.
     */
    public static byte[] compressToJpeg(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * A null prefix yields only the digits of the current epoch milliseconds, not "null" followed
     * by them; "img" yields "img" followed by those digits.
     */
    public static String appendTimestamp(String prefix) {
        if (prefix == null) {
            return String.valueOf(System.currentTimeMillis());
        }
        return prefix + System.currentTimeMillis();
    }

    /**
     * Asks the UMShareAPI for this activity whether the client for the platform is installed.
     * Every UMeng share method here except shareMiniProgram gates on this check.
     */
    public static boolean isAppInstalled(Activity activity, SHARE_MEDIA shareMedia) {
        UMShareAPI shareApi = UMShareAPI.get(activity);
        return shareApi.isInstall(activity, shareMedia);
    }

    // 分享图片文件
    public static void shareImageFile(Activity activity, SHARE_MEDIA shareMedia, File file, UMShareListener umShareListener ) {
        if (!isAppInstalled(activity, shareMedia)) {
            ToastUtils.showToast("应用未安装");
            return;
        }
        // The bundled share_thumb drawable becomes the thumbnail while the file itself is the
        // shared image; unlike shareImage, no compression style is set.
        UMImage imagelocal = new UMImage(activity, R.drawable.share_thumb);
        UMImage umImage = new UMImage(activity, file);
        umImage.setThumb(imagelocal);
        new ShareAction(activity).setPlatform(shareMedia)
                .withMedia(umImage)
                .setCallback(umShareListener)
                .share();
    }


    /**
     * Builds a WeChat image message directly instead of going through UMeng, so no install check
     * runs and no listener receives the result.
     */
    public static void shareImageToWeChat(Context context, IWXAPI wxApi, Bitmap bitmap, int type) {
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = imageObject;
        // Recycling frees the bitmap's pixels right after it is wrapped, so the caller must not
        // draw or reuse the bitmap after this call.
        bitmap.recycle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp suffix makes each request's transaction id distinct from those of earlier
        // calls.
        req.transaction = appendTimestamp("img");
        req.message = mediaMessage;
        // A type of 1 selects the one-to-one chat scene; any other value, including 0, posts to
        // the timeline.
        req.scene = type == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        req.userOpenId = "YOUR_WECHAT_APP_ID"; // Replace with your appId
        wxApi.sendReq(req);
    }
    /**
     * Shares plain text only; no thumbnail or media object is attached.
     */
    public static void shareText(Activity activity, SHARE_MEDIA shareMedia, String text,
                                 UMShareListener umShareListener) {
        if (!isAppInstalled(activity, shareMedia)) {
            ToastUtils.showToast("应用未安装");
            return;
        }
        new ShareAction(activity)
                .setPlatform(shareMedia)
                .withText(text)
                .setCallback(umShareListener)
                .share();
    }

    public static void shareToQq(Activity activity, String imageUrl, String targetUrl, String title, String summary) {
        final Bundle bundle = new Bundle();
        // Uses the default QQ share type, which carries a title, a summary and a link to targetUrl
        // along with the app's name.
        bundle.putInt("req_type", QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
        bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "");
        bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, activity.getString(R.string.app_name));

        // Each outcome is only logged; nothing is reported back to the caller, which has no
        // listener parameter here.
        BaseApplication.getTencent().shareToQQ(activity, bundle, new IUiListener() {
            @Override
            public void onCancel() {
                Logger.error(TAG, "shareToQQ onCancel");
            }

            @Override
            public void onComplete(Object obj) {
                Logger.error(TAG, "shareToQQ onComplete");
            }

            @Override
            public void onError(UiError uiError) {
                Logger.error(TAG, "shareToQQ onError: " + uiError.errorMessage);
            }

            @Override
            public void onWarning(int i) {
                Logger.error(TAG, "shareToQQ onWarning: " + i);
            }
        });

    }

    /**
     * Shares a link card with the bundled thumbnail. If url, title or description is null, nothing
     * is shared and the listener is never called.
     */
    public static void shareWebPage(Activity activity, SHARE_MEDIA shareMedia, String url,
                                    String title, String description, UMShareListener umShareListener) {
        if (!isAppInstalled(activity, shareMedia)) {
            ToastUtils.showToast("应用未安装");
            return;
        }
        if (url != null && title != null && description != null) {
            UMImage imagelocal = new UMImage(activity, R.drawable.share_thumb);
            UMWeb umWeb = new UMWeb(url);
            umWeb.setTitle(title);
            umWeb.setThumb(imagelocal);
            umWeb.setDescription(description);
            new ShareAction(activity).setPlatform(shareMedia)
                    .withMedia(umWeb)
                    .setCallback(umShareListener)
                    .share();
        }
    }

    public static void shareWebPageToPlatform(Activity activity, String thumbUrl, SHARE_MEDIA shareMedia, String url,
                                              String title, String description, UMShareListener umShareListener) {
        if (!isAppInstalled(activity, shareMedia)) {
            ToastUtils.showToast("应用未安装");
            return;
        }
        if ( url != null && title != null && description != null) {
            // QQ is diverted to shareToQq, so for QQ the UMShareListener passed in is never called
            // and the call returns at once.
            if (shareMedia == SHARE_MEDIA.QQ) {
                shareToQq(activity, thumbUrl, url, title, description);
                return;
            }
            UMWeb umWeb = new UMWeb(url);
            // TextUtils.isEmpty treats null and "" alike, so either one falls back to the bundled
            // thumbnail, while any other string is loaded as an image source.
            if (TextUtils.isEmpty(thumbUrl)) {
                umWeb.setThumb(new UMImage(activity, R.drawable.share_thumb));
            } else {
                umWeb.setThumb(new UMImage(activity, thumbUrl));
            }
            umWeb.setTitle(title);
            umWeb.setDescription(description);
            new ShareAction(activity).setPlatform(shareMedia)
                    .withMedia(umWeb)
                    .setCallback(umShareListener)
                    .share();
        }
    }

    /**
     * Passes url, title, description and path straight through, with no install check and no null
     * check, and uses the bundled thumbnail.
     */
    public static void shareMiniProgram(Activity activity, SHARE_MEDIA shareMedia, String url, String title,
                                        String description ,String path , UMShareListener umShareListener) {
        UMMin umMin = new UMMin(url);
        umMin.setThumb(new UMImage(activity,  R.drawable.share_thumb));
        umMin.setTitle(title);
        umMin.setDescription(description);
        umMin.setPath(path);
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        new ShareAction(activity)
                .withMedia(umMin)
                .setPlatform(shareMedia)
                .setCallback(umShareListener)
                .share();
    }

}
