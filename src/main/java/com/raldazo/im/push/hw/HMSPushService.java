/*
 * Forwards token events from the Huawei HMS push service to the callback that HWPush.getToken last
 * stored, tagged as the HUAWEI channel, and drops them when no callback has been registered yet.
 */
package com.raldazo.im.push.hw;

import com.huawei.hms.push.HmsMessageService;
import com.raldazo.im.push.IPush;
import com.raldazo.im.push.PushChannel;

public class HMSPushService extends HmsMessageService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        IPush.Callback callback = HWPush.sCallback;
        if (callback != null) {
            callback.onReceivedToken(PushChannel.HUAWEI, token);
        }
    }

    @Override
    public void onTokenError(Exception e) {
        super.onTokenError(e);
        IPush.Callback callback = HWPush.sCallback;
        if (callback != null) {
            // The error code is always -1 here, unlike HWPush.getToken, which reports an
            // ApiException's status code.
            callback.onError(PushChannel.HUAWEI, -1, e.getMessage());
        }
    }
}
