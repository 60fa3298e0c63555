// Stand-in for the Huawei push SDK's com.huawei.hms.aaid.HmsInstanceId (not served by any Maven
// registry). No HMS Core is reached: getToken answers with an empty token, which the real SDK does
// when the token will come later through HmsMessageService.onNewToken.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        return "";
    }
}
