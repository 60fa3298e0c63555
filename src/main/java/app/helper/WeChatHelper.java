/*
 * Opens customer-service and mini-program entry points through WeChat, a browser or a QR dialog.
 * openCustomerService delegates to openCustomerServiceWithCallback. That method dispatches on the
 * link type string to openCustomerServiceChat, openBrowser, or a CustomServiceQRDialog whose
 * dismissal reaches notifyDismiss. openMiniProgram creates its own IWXAPI, runs a chain of checks
 * that mostly end in a toast and false, and sends a launch request typed by parseMiniProgramType.
 * All members are static and keep no state.
 */
package app.helper;

import dialog.CustomServiceQRDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.function.Consumer;

import app.util.Logger;
import app.util.ToastUtils;

public class WeChatHelper {
    public static final String TAG = "WeChatHelper";
    /**
     * These are the three linkType values the dispatcher accepts; any other string does nothing.
     */
    public static final String WEWORK_TYPE = "wework";
    public static final String BROWSER_TYPE = "browser";
    public static final String QRCODE_TYPE = "qrcode";

    /**
     * 联系客服方法
     * 1.判断activity是否为空或已销毁
     * 2.根据链接类型：企业微信客服、浏览器打开或显示二维码
     *
     * @param activity
     * @param api
     * @param linkUrl
     * @param linkType
     */
    public static void openCustomerService(Activity activity, IWXAPI api, String linkUrl, String linkType) {
        openCustomerServiceWithCallback(activity, api, linkUrl, linkType, null);
    }

    /**
     * 联系客服方法（带回调）
     * 对于二维码类型，关闭对话框后会执行回调
     *
     * @param activity     当前Activity
     * @param api          微信API实例
     * @param linkUrl      链接地址
     * @param linkType     链接类型
     * @param dismissCallback 对话框关闭回调（用于二维码类型）
     */
    public static void openCustomerServiceWithCallback(Activity activity, IWXAPI api, String linkUrl, String linkType, Consumer<Boolean> dismissCallback) {
        // A finishing or destroyed Activity is rejected before any dialog or launch is built on
        // it.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Logger.warn(TAG, "contactKF activity is null.");
            return;
        }

        // linkType must be non-null, because a switch on a null String throws
        // NullPointerException. Unknown values match no case and return silently.
        switch (linkType) {
            case WEWORK_TYPE:
                openCustomerServiceChat(activity, api, linkUrl);
                break;
            case BROWSER_TYPE:
                openBrowser(activity, linkUrl);
                break;
            case QRCODE_TYPE:
                Dialog dialog = new CustomServiceQRDialog(activity, linkUrl);
                // Only the QR case uses the callback. Every dismissal, however the dialog was
                // closed, reaches notifyDismiss.
                dialog.setOnDismissListener(dialog1 -> notifyDismiss(dismissCallback, dialog1));
                dialog.show();
                break;
        }
    }

    /**
     * 将线上版本映射为微信小程序版本
     * develop -> 1，trial -> 2，其余为 0
     *
     * @param env_version 线上版本
     * @return 微信小程序版本
     */
    public static int parseMiniProgramType(String env_version) {
        int type = 0;
        // equals is called on the literals, so a null env_version yields 0 instead of throwing.
        if ("develop".equals(env_version)) {
            type = 1;
        } else if ("trial".equals(env_version)) {
            type = 2;
        }
        return type;
    }

    /**
     * 判断用户是否安装了微信
     *
     * @param activity
     * @return
     */
    public static boolean isWeChatInstalled(Activity activity) {
        // 使用UMShareAPI检查微信是否已安装
        UMShareAPI mUMShareAPI = UMShareAPI.get(activity);
        return mUMShareAPI.isInstall(activity, SHARE_MEDIA.WEIXIN);
    }

    /**
     * 通知回调 对话框已消失
     *
     * @param dismissCallback
     * @param dialog
     */
    public static void notifyDismiss(Consumer<Boolean> dismissCallback, DialogInterface dialog) {
        // The callback always receives true, and the dialog argument is unused.
        if (dismissCallback != null) {
            dismissCallback.accept(true);
        }
    }

    /**
     * 浏览器打开
     *
     * @param context
     * @param linkUrl
     */
    public static void openBrowser(Context context, String linkUrl) {
        // A null or malformed link, or a device with no handler, ends in the catch. The caller
        // gets no feedback beyond the log.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.error(TAG, "openBrowser error: " + e);
        }

    }

    /**
     * 跳转微信小程序到指定页面
     *
     * @param activity     当前Activity上下文
     * @param userName     小程序原始ID
     * @param path         拉起小程序页面的路径
     * @param env_version  线上判定版本：develop/trial，其余为正式版
     * @return            调用是否成功
     */
    public static boolean openMiniProgram(Activity activity, String userName, String path, String env_version) {
        // An unusable Activity returns false with no toast, while an empty ID or path returns
        // false with a toast.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            // Activity无效
            return false;
        }

        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(path)) {
            ToastUtils.showToast("微信咨询暂不可用");
            return false;
        }

        try {
            // 初始化微信API
            IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
            wxApi.registerApp("YOUR_WX_APP_ID");

            // 检查微信是否安装
            if (!wxApi.isWXAppInstalled()) {
                ToastUtils.showToast("未安装微信");
                return false;
            }

            // 检查微信版本是否支持小程序
            if (wxApi.getWXAppSupportAPI() < 620757000) {
                // Reached for WeChat builds below the required support level, before any request
                // is built.
                ToastUtils.showToast("当前微信版本不支持打开小程序");
                return false;
            }

            // 构建小程序跳转请求
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName;                 // 小程序原始ID
            req.path = path;                        // 拉起小程序页面的路径
            req.miniprogramType = parseMiniProgramType(env_version);

            // 发送小程序跳转请求
            boolean result = wxApi.sendReq(req);
            // The method returns exactly what sendReq reported, and a false result also shows a
            // toast.
            if (!result) {
                // 跳转请求发送失败
                ToastUtils.showToast("无法打开微信咨询");
            }
            return result;
        } catch (Throwable throwable) {
            Logger.error(TAG, "openMiniProgram error: " + throwable);
            ToastUtils.showToast("无法打开微信咨询");
            return false;
        }
    }

    /**
     * 通过微信打开企业微信客服链接
     * @param activity
     * @param api
     * @param linkUrl
     */
    public static void openCustomerServiceChat(Activity activity, IWXAPI api, String linkUrl) {
        // Installation is checked through UMShareAPI, not through the passed api, and before api
        // or linkUrl is validated.
        if (!isWeChatInstalled(activity)) {
            // 未安装微信，给出提示
            ToastUtils.showToast("未安装微信");
            return;
        }
        Logger.silent(TAG, "linkUrl: " + linkUrl);
        // A null api or empty link only logs and returns, with no toast for the user.
        if (api == null || TextUtils.isEmpty(linkUrl)) {
            Logger.error(TAG, "wxApi is null.");
            return;
        }

        // 判断是否支持微信原生的跳转方式
        if (api.getWXAppSupportAPI() >= 671090490) {
            //通过微信原生方式跳转
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            // This request is only sent on WeChat builds at or above the checked support level.
            // Older builds get nothing and see no message.
            req.corpId = "YOUR_WEWORK_CORP_ID";          // 企业微信的corpId
            req.url = linkUrl; // 客服URL
            api.sendReq(req);
        }
    }
}
