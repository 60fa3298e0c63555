/*
 * Receives WeChat payment results. onCreate and onNewIntent pass the incoming intent to an IWXAPI
 * handle, which calls onResp. For a response of type 5, onResp shows a toast matching the error
 * code, posts the extData string wrapped in SafeText through EventBus2 only on success, and then
 * closes without animation. Incoming requests are ignored.
 */
package com.telriro.android.xiangmubangbang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import model.EventBus2;
import model.SafeText;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.Logger;
import app.util.ToastUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final int RESULT_QUXIAO = -2; // 支付取消
    public static final int RESULT_SUCCESS = 0; // 支付成功
    public static final int RESULT_FAILED = -1; // 支付失败

    public static final String TAG = "WXPayEntryActivity";

    public IWXAPI api;

    /**
     * Passing 0 for both animations right after finish suppresses the exit transition.
     */
    public void closeWithoutAnimation() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // extData is the string attached to the payment request; it is logged and, on success,
        // becomes the event payload.
        String payType = ((PayResp) baseResp).extData;
        Logger.info(TAG, "onResp payType is " + payType);
        if (baseResp.getType() == 5) {
            // Codes other than these three constants show no toast, but the activity still closes;
            // responses of any other type leave it open.
            switch (baseResp.errCode) {
                case RESULT_FAILED:
                    ToastUtils.showToast("支付失败");
                    break;
                case RESULT_SUCCESS:
                    ToastUtils.showToast("支付成功");
                    EventBus2.post(new SafeText(payType)); // 通知支付结果
                    break;
                case RESULT_QUXIAO:
                    ToastUtils.showToast("支付取消");
                    break;
            }
            closeWithoutAnimation();
        }
    }
}
