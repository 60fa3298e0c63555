// Stand-in for the OPPO (HeyTap) push SDK's com.heytap.msp.push.service.CompatibleDataMessageCallbackService
// (not served by any Maven registry): the same as DataMessageCallbackService for older OPPO push
// versions. There is no OPPO push service here, so nothing calls it.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class CompatibleDataMessageCallbackService extends Service {

    public void processMessage(Context context, DataMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
