/*
 * Handles Xiaomi push client callbacks. Notification arrivals and clicks are ignored, and only
 * register-command results are acted on. A successful result reports the first command argument as
 * the XIAOMI-channel token, and a failed one reports its result code and reason as an error. Both
 * go through the static callback held by XMPush, and only when that callback is set.
 */
package com.raldazo.im.push.xm;

import android.content.Context;

import com.raldazo.im.push.PushChannel;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class MiMessageReceiver extends PushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        // Nothing
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        // Nothing
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        if (miPushCommandMessage == null) {
            return ;
        }
        MiPushClient.getRegId(context);
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // With null or empty arguments the key is null, and a successful registration then reports
        // a null token.
        String key = arguments != null && !arguments.isEmpty() ? arguments.get(0) : null;
        // Results for any command other than "register" are ignored.
        if ("register".equals(command)) {
            // A result code of 0 means success; every other code goes to the error path.
            if (miPushCommandMessage.getResultCode() == 0L) {
                if (XMPush.sCallback != null) {
                    XMPush.sCallback.onReceivedToken(PushChannel.XIAOMI, key);
                }
            } else {
                if (XMPush.sCallback != null) {
                    // The long result code is narrowed to int, so a value outside the int range
                    // would wrap.
                    XMPush.sCallback.onError(PushChannel.XIAOMI, (int)miPushCommandMessage.getResultCode(), miPushCommandMessage.getReason());
                }
            }
        }
    }
}
