/*
 * Receives vivo push client callbacks. Notification clicks are ignored, and each registration id
 * is forwarded as a VIVO-channel token to the static callback held by VIVOPush, when one is set.
 */
package com.raldazo.im.push.vivo;

import android.content.Context;

import com.raldazo.im.push.PushChannel;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VIVOPushMessageReceiver extends OpenClientPushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        // Nothing
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        // The callback is read from a static field, so a registration id that arrives while it is
        // null is dropped, not kept for later.
        if (VIVOPush.sCallback != null) {
            VIVOPush.sCallback.onReceivedToken(PushChannel.VIVO, regId);
        }
    }
}
