/*
 * Receives JPush events for the app, and most of them are only logged. On registration it hands
 * the registration id to JGPush.sCallback and reconnects the IM client with a stored token.
 * Opening a notification reads a "url" from its JSON extras and picks the activity to start,
 * falling back to MainActivity. Custom messages are rebroadcast to this app's own package.
 */
package com.raldazo.im.push.jg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.raldazo.im.push.IPush;
import com.raldazo.im.push.PushChannel;
import com.telriro.android.xiangmubangbang.activity.BuyReleaseCardActivity;
import com.telriro.android.xiangmubangbang.activity.BuyTopUpCardActivity;
import com.telriro.android.xiangmubangbang.activity.MainActivity;
import com.telriro.android.xiangmubangbang.activity.PersonalHomepageActivity;
import com.telriro.android.xiangmubangbang.activity.ReleaseProjectDetailActivity;
import com.telriro.android.xiangmubangbang.activity.SystemMessageListActivity;

import app.im.JuggleIMManager;

import org.json.JSONObject;

import app.util.Logger;
import app.util.PrefsHelper;
import app.util.StringUtils;

/**
 * 自定义接收器
 */
public class JGPushMessageService extends JPushMessageReceiver {

    private static final String TAG = "PushMessageService";

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        Logger.silent(TAG, "onAliasOperatorResult " + jPushMessage.toString());
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
        Logger.silent(TAG, "onCheckTagOperatorResult " + jPushMessage.toString());
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Logger.silent(TAG, "[onCommandResult]" + cmdMessage);
        String tokenType = "unkown";
        // Only a non-null command with cmd 10000 and extras is treated as carrying a token. The
        // token is only logged and is never forwarded to any callback.
        if (cmdMessage!=null&&cmdMessage.cmd == 10000 && cmdMessage.extra != null) {
            String token = cmdMessage.extra.getString("token");
            // A missing "platform" key reads as 0, and 0 or any code not listed below leaves
            // tokenType as "unkown".
            int platform = cmdMessage.extra.getInt("platform");
            switch (platform) {
                case 1:
                    tokenType = "小米";
                    break;
                case 2:
                    tokenType = "华为";
                    break;
                case 3:
                    tokenType = "魅族";
                    break;
                case 4:
                    tokenType = "OPPO";
                    break;
                case 5:
                    tokenType = "VIVO";
                    break;
                case 6:
                    tokenType = "ASUS";
                    break;
                case 7:
                    tokenType = "荣耀";
                    break;
                case 8:
                    tokenType = "FCM";
                    break;
                case 16:
                    tokenType = "NIO";
                    break;
            }
            Logger.silent(TAG, "获取到"+tokenType+"的 token:" + token);
        }
    }

    @Override
    public void onConnected(Context context, boolean b) {
        Logger.silent(TAG, "[onConnected] " + b);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Logger.silent(TAG, "[onMessage] " + customMessage);
        // Custom messages are only rebroadcast within this app's package, with the message text
        // under "msg".
        Intent messageIntent = new Intent("com.jiguang.demo.message");
        messageIntent.setPackage(context.getPackageName());
        messageIntent.putExtra("msg", customMessage.message);
        context.sendBroadcast(messageIntent);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        // Only the base behaviour runs, and nothing is logged.
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    /**
     * 点击通知栏上的按钮后触发
     */
    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Logger.silent(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The three known button extras are only logged, so clicking a button starts nothing.
        Bundle bundle = intent.getExtras();
        String nActionExtra = bundle
                .getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        if (nActionExtra == null) {
            Logger.silent(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        if (nActionExtra.equals("my_extra1")) {
            Logger.silent(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Logger.silent(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Logger.silent(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Logger.silent(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        Logger.silent(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Logger.silent(TAG, "[onNotifyMessageArrived] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Logger.silent(TAG, "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Logger.silent(TAG, "[onNotifyMessageOpened] " + notificationMessage);
        String notificationExtras = notificationMessage.notificationExtras;
        // MainActivity is the default target and stays the target when the url matches none of the
        // checks below.
        Intent resultIntent = new Intent(context, MainActivity.class);
        try {
            // Null or malformed extras, or a missing "url" key, throw here and are caught below,
            // so the app still opens MainActivity.
            JSONObject jsonObject = new JSONObject(notificationExtras);
            String url = jsonObject.getString("url");
            // The checks run in order and the first substring match wins. For example, a url
            // containing both "publish" and "center" opens BuyReleaseCardActivity.
            if (url.contains("publish")) {
                resultIntent.setClass(context, BuyReleaseCardActivity.class);
            } else if (url.contains("hometop")) {
                resultIntent.setClass(context, BuyTopUpCardActivity.class);
            } else if (url.contains("sourceDetail")) {
                // The extracted id must parse as an int, otherwise the NumberFormatException is
                // caught and MainActivity opens. The parse happens before setClass, so a failure
                // never leaves a half-set detail intent.
                int id = Integer.parseInt(StringUtils.extractId(url));
                resultIntent.setClass(context, ReleaseProjectDetailActivity.class);
                resultIntent.putExtra("resource_id", id);
            } else if (url.contains("center")) {
                // The user id is passed as a String, whereas resource_id above is passed as an
                // int.
                String userId = StringUtils.extractId(url);
                resultIntent.setClass(context, PersonalHomepageActivity.class);
                resultIntent.putExtra("release_user_id", userId);
            } else if (url.contains("systemMessage")) {
                resultIntent.setClass(context, SystemMessageListActivity.class);
            }
        } catch (Throwable throwable) {
            Logger.error(TAG, "onNotifyMessageOpened error: " + throwable);
            // Resets the target so that any exception, whichever branch it came from, ends in
            // MainActivity.
            resultIntent.setClass(context, MainActivity.class);
        }
        // NEW_TASK is needed to start an activity from a receiver's non-activity context.
        // CLEAR_TOP reuses an existing instance of the target and removes the activities above it.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(resultIntent);
    }

    @Override
    public void onRegister(Context context, String s) {
        Logger.info(TAG, "[onRegister] registrationId=" + s);
        // The broadcast is sent even when the registration id is empty.
        context.sendBroadcast(new Intent("com.telriro.android.xiangmubangbang.register"));
        IPush.Callback callback = JGPush.sCallback;
        // The callback is only invoked once JGPush has stored one and the id is non-empty.
        if (callback != null && !TextUtils.isEmpty(s)) {
            callback.onReceivedToken(PushChannel.JIGUANG, s);
        }

        // The IM reconnect needs both a non-empty registration id and a non-empty IM token saved
        // under "bangbang_im_token". Otherwise the current connection is left untouched.
        if (!TextUtils.isEmpty(s)) {
            String token = PrefsHelper.getInstance(context).getString("bangbang_im_token", "");
            if (!TextUtils.isEmpty(token)) {
                // Disconnects first so that connect starts a fresh session with the stored token.
                JuggleIMManager.getInstance().disconnect();
                JuggleIMManager.getInstance().connect(token);
            }
        }
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        Logger.silent(TAG, "onTagOperatorResult " + jPushMessage.toString());
    }

}
