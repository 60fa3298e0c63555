/*
 * Receives HeyTap push data messages and hands each one unchanged to the base callback service
 * implementation.
 */
package com.raldazo.im.push.oppo;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

public class OPPOPushService extends DataMessageCallbackService {


    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context, dataMessage);
    }
}
