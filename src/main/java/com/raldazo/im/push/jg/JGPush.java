package com.raldazo.im.push.jg;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.raldazo.im.push.IPush;
import com.raldazo.im.push.PushChannel;
import com.raldazo.im.push.PushConfig;

/**
 * J-Push: the registration id is the token. One already issued is reported at once; a later one
 * comes through JGPushMessageService.onRegister, which reads the stored callback.
 */
public class JGPush implements IPush {

    static Callback sCallback;

    @Override
    public void getToken(Context context, PushConfig config, Callback callback) {
        sCallback = callback;
        String registrationId = JPushInterface.getRegistrationID(context);
        if (!TextUtils.isEmpty(registrationId)) {
            callback.onReceivedToken(getType(), registrationId);
        }
    }

    @Override
    public PushChannel getType() {
        return PushChannel.JIGUANG;
    }
}
