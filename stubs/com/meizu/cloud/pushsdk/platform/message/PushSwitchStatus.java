// Stand-in for the Meizu push SDK's com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus (not served by any
// Maven registry): the status of a push switch request, written out as a JSON string.
package com.meizu.cloud.pushsdk.platform.message;

import org.json.JSONException;
import org.json.JSONObject;

public class PushSwitchStatus extends BasicStatus {

    private String appId;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public static String switchStatusToString(PushSwitchStatus status) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", status.code);
            json.put("message", status.message);
            json.put("appId", status.appId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
