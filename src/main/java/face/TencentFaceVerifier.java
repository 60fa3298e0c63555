/*
 * Runs one face verification for a real-name order. The Tencent SDK is first initialized with the
 * order's parameters taken from a token response, and verification starts only after that login
 * succeeds. The SDK's result is turned into one listener call: the order number on success, or the
 * SDK's error description otherwise. A fixed fallback message is used when there is no error. The
 * SDK instance is released after each verification result.
 */
package face;

import android.app.Activity;
import android.os.Bundle;

import com.telriro.android.xiangmubangbang.model.responsedto.TencentAuthTokenResponse;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceContant;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

/**
 * Runs Tencent's face check for one real-name order: the SDK takes the order's parameters from the
 * token response, checks the face, and the listener hears the order number on a pass or the SDK's
 * message otherwise.
 */
public class TencentFaceVerifier {

    public void startVerify(Activity activity, TencentAuthTokenResponse.Data data, TencentFaceVerifyListener listener) {
        TencentAuthTokenResponse.Data.Tencent tencent = data.getTencent();
        // The order number comes from the outer data and every other field from its Tencent part.
        // The SDK reads this input back from the bundle under WbCloudFaceContant.INPUT_DATA.
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(tencent.getFace_id(),
                data.getOrder_no(), tencent.getOpen_api_app_id(), "1.0.0", tencent.getOpen_api_nonce(),
                tencent.getUser_id(), tencent.getOpen_api_sign(), FaceVerifyStatus.Mode.GRADE, tencent.getKey_licence());
        Bundle bundle = new Bundle();
        bundle.putSerializable(WbCloudFaceContant.INPUT_DATA, inputData);
        // initSdk has to report onLoginSuccess before startWbFaceVerifySdk may be called, so
        // verification is started from inside that callback.
        WbCloudFaceVerifySdk.getInstance().initSdk(activity, bundle, new WbCloudFaceVerifyLoginListener() {
            @Override
            public void onLoginSuccess() {
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(activity, result -> {
                    // A null result is treated as a failure, the same as an unsuccessful one.
                    if (result != null && result.isSuccess()) {
                        listener.onVerifySuccess(result.getOrderNo());
                    } else {
                        WbFaceError error = result == null ? null : result.getError();
                        listener.onVerifyFail(error == null ? "认证失败，请重试" : error.getDesc());
                    }
                    // Release runs after the listener has been told, for a pass and a failure
                    // alike.
                    WbCloudFaceVerifySdk.getInstance().release();
                });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                // A login failure is reported through the same onVerifyFail, with the same
                // fallback, so the caller cannot tell it apart from a failed verification.
                listener.onVerifyFail(error == null ? "认证失败，请重试" : error.getDesc());
            }
        });
    }

    /**
     * Receives the outcome of startVerify on the callback the SDK uses: either the SDK's order
     * number on a pass, or a message to show on failure.
     */
    public interface TencentFaceVerifyListener {

        void onVerifyFail(String msg);

        void onVerifySuccess(String orderNo);
    }
}
