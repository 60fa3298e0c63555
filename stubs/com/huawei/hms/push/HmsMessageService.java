// Stand-in for the Huawei push SDK's com.huawei.hms.push.HmsMessageService (not served by any
// Maven registry): the service HMS Core hands new push tokens to. There is no HMS Core here, so
// nothing calls it.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    public void onNewToken(String token) {
    }

    public void onTokenError(Exception e) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
