// Stand-in for Tencent Cloud's face-verification SDK class com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
// (not served by any Maven registry). No camera is used and nothing is sent: initSdk accepts the
// order, and its face check passes; the server's status check has the last word, as with the real
// SDK.
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {

    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    private InputData inputData;

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        inputData = (InputData) data.getSerializable(WbCloudFaceContant.INPUT_DATA);
        listener.onLoginSuccess();
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        listener.onFinish(new WbFaceVerifyResult(true, inputData == null ? null : inputData.agreementNo, null));
    }

    public void release() {
        inputData = null;
    }

    /**
     * One order's parameters, as the server issued them.
     */
    public static class InputData implements Serializable {

        public final String agreementNo;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion,
                         String openApiNonce, String openApiUserId, String openApiSign,
                         FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.agreementNo = agreementNo;
        }
    }
}
