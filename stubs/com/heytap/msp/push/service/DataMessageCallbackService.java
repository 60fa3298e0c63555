// Stand-in for the OPPO (HeyTap) push SDK's com.heytap.msp.push.service.DataMessageCallbackService
// (not served by any Maven registry): the service OPPO push hands pass-through messages to. There
// is no OPPO push service here, so nothing calls it.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class DataMessageCallbackService extends Service {

    public void processMessage(Context context, DataMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
