// Stand-in for the WeChat open SDK's com.tencent.mm.opensdk.openapi.WXAPIFactory (not served by any
// Maven registry). The handle it makes plays WeChat's part without any network: WeChat counts as
// installed when the package com.tencent.mm is; a pay request is answered as a user who cancelled
// (errCode -2), delivered like WeChat does to the app's .wxapi.WXPayEntryActivity; other requests
// are only reported as sent when WeChat is installed; a share then returns to the app's
// .wxapi.WXEntryActivity with WeChat's answer (sent).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String KEY_COMMAND_TYPE = "_wxapi_command_type";
    private static final String KEY_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String KEY_PAY_EXT_DATA = "_wxapi_payresp_extdata";

    private static volatile boolean payAnswersPaid = false;
    private static volatile BaseReq lastSent;
    private static volatile java.util.function.Consumer<String> paidListener;

    /**
     * For tests only: true makes pay requests answer paid (errCode 0); the default, false, answers
     * cancelled (errCode -2).
     */
    public static void setPayAnswerForTests(boolean paid) {
        payAnswersPaid = paid;
    }

    /**
     * For tests only: the last request WeChat took (sent while it is installed), or null.
     */
    public static BaseReq getLastSentForTests() {
        return lastSent;
    }

    /**
     * WeChat Pay's notice to the merchant's server: told the prepay id of each pay request that is
     * answered paid (the backend stand-in registers here).
     */
    public static void setPaidListener(java.util.function.Consumer<String> listener) {
        paidListener = listener;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXApi(context);
    }

    private static final class WXApi implements IWXAPI {

        private final Context context;

        WXApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        /**
         * The SDK level WeChat declares in its manifest meta-data, 0 when WeChat is missing.
         */
        @Override
        public int getWXAppSupportAPI() {
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(WECHAT_PACKAGE, PackageManager.GET_META_DATA);
                return info.metaData == null ? 0 : info.metaData.getInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0);
            } catch (PackageManager.NameNotFoundException e) {
                return 0;
            }
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req instanceof PayReq) {
                java.util.function.Consumer<String> listener = paidListener;
                if (payAnswersPaid && listener != null) {
                    listener.accept(((PayReq) req).prepayId);
                }
                Intent answer = new Intent();
                answer.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity");
                answer.putExtra(KEY_COMMAND_TYPE, ConstantsAPI.COMMAND_PAY_BY_WX);
                answer.putExtra(KEY_ERR_CODE, payAnswersPaid ? 0 : -2);
                answer.putExtra(KEY_PAY_EXT_DATA, ((PayReq) req).extData);
                answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(answer);
                return true;
            }
            if (isWXAppInstalled()) {
                lastSent = req;
                if (req instanceof SendMessageToWX.Req) {
                    // Once shared, WeChat returns to the app with its answer (errCode 0: sent).
                    Intent answer = new Intent();
                    answer.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity");
                    answer.putExtra(KEY_COMMAND_TYPE, ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX);
                    answer.putExtra(KEY_ERR_CODE, 0);
                    answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(answer);
                }
                return true;
            }
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent != null && intent.getIntExtra(KEY_COMMAND_TYPE, 0) == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
                resp.errCode = intent.getIntExtra(KEY_ERR_CODE, -1);
                handler.onResp(resp);
                return true;
            }
            if (intent == null || intent.getIntExtra(KEY_COMMAND_TYPE, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(KEY_ERR_CODE, -1);
            resp.extData = intent.getStringExtra(KEY_PAY_EXT_DATA);
            handler.onResp(resp);
            return true;
        }
    }
}
