package com.raldazo.im.push.vivo;

import android.content.Context;

import com.raldazo.im.push.IPush;
import com.raldazo.im.push.PushChannel;
import com.raldazo.im.push.PushConfig;

/**
 * vivo push: the registration id comes through VIVOPushMessageReceiver.onReceiveRegId, which reads
 * the stored callback.
 */
public class VIVOPush implements IPush {

    static Callback sCallback;

    @Override
    public void getToken(Context context, PushConfig config, Callback callback) {
        sCallback = callback;
    }

    @Override
    public PushChannel getType() {
        return PushChannel.VIVO;
    }
}
