package com.raldazo.im.push;

import android.content.Context;

/**
 * One push service: it fetches the device's push token and reports it, or the error, to the
 * callback.
 */
public interface IPush {

    PushChannel getType();

    void getToken(Context context, PushConfig config, Callback callback);

    interface Callback {

        void onReceivedToken(PushChannel channel, String token);

        void onError(PushChannel channel, int errorCode, String errorMessage);
    }
}
