// Stand-in for the Aliyun face-verification SDK's com.alipay.face.api.ZIMFacade (not served by any
// Maven registry). No camera is used and nothing is sent: verify answers that the face scan passed
// (code 1000), and the server's status check has the last word, as with the real SDK.
package com.alipay.face.api;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class ZIMFacade {

    ZIMFacade() {
    }

    /**
     * The device facts the server needs to issue a verification token, as a JSON string.
     */
    public static String getMetaInfos(Context context) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("deviceType", "android");
            meta.put("deviceModel", Build.MODEL);
            meta.put("osVersion", Build.VERSION.RELEASE);
            meta.put("appName", context.getPackageName());
        } catch (JSONException e) {
            // put only throws for non-finite numbers
        }
        return meta.toString();
    }

    public void verify(String token, boolean useMsgBox, Map<String, String> extParams, ZIMCallback callback) {
        ZIMResponse response = new ZIMResponse();
        response.code = 1000;
        callback.response(response);
    }
}
