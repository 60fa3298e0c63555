package com.raldazo.im.push.xm;

import android.content.Context;

import com.raldazo.im.push.IPush;
import com.raldazo.im.push.PushChannel;
import com.raldazo.im.push.PushConfig;

/**
 * Xiaomi push: the registration id comes through MiMessageReceiver.onReceiveRegisterResult, which
 * reads the stored callback.
 */
public class XMPush implements IPush {

    static Callback sCallback;

    @Override
    public void getToken(Context context, PushConfig config, Callback callback) {
        sCallback = callback;
    }

    @Override
    public PushChannel getType() {
        return PushChannel.XIAOMI;
    }
}
