/*
 * Requests an HMS push token once and reports it, or the failure, to the caller's callback. The
 * callback is also kept in a static field that HMSPushService reads, so tokens and token errors
 * the service receives later reach the same callback.
 */
package com.raldazo.im.push.hw;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.raldazo.im.push.IPush;
import com.raldazo.im.push.PushChannel;
import com.raldazo.im.push.PushConfig;

public class HWPush implements IPush {

    static Callback sCallback;

    @Override
    public void getToken(Context context, PushConfig config, Callback callback) {
        // The callback is stored before the config check, so HMSPushService can still deliver to
        // it even when no Huawei config is set and no request is made.
        sCallback = callback;
        if (config.getHWConfig() == null) {
            return;
        }
        try {
            String token = HmsInstanceId.getInstance(context)
                    .getToken(config.getHWConfig().getAppId(), "HCM");
            // An empty or null token is not reported here and no error is raised either.
            if (!TextUtils.isEmpty(token)) {
                callback.onReceivedToken(getType(), token);
            }
        } catch (Throwable e) {
            // -1 is used unless the failure is an ApiException, whose status code is passed on
            // instead.
            int errorCode = -1;
            if (e instanceof ApiException) {
                ApiException exception = (ApiException) e;
                errorCode = exception.getStatusCode();
            }
            callback.onError(getType(), errorCode, e.getMessage());
        }
    }

    @Override
    public PushChannel getType() {
        return PushChannel.HUAWEI;
    }

}
