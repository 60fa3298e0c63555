// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (not served by any Maven registry). No
// payment is made and nothing is sent: payV2 answers as a user who cancelled (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean answersPaid = false;
    private static volatile java.util.function.Consumer<String> paidListener;

    /**
     * For tests only: true makes payV2 answer paid (resultStatus 9000); the default, false,
     * answers cancelled (6001).
     */
    public static void setPayAnswerForTests(boolean paid) {
        answersPaid = paid;
    }

    /**
     * Alipay's notice to the merchant's server: told the orderInfo of each payment answered paid
     * (the backend stand-in registers here).
     */
    public static void setPaidListener(java.util.function.Consumer<String> listener) {
        paidListener = listener;
    }

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        java.util.function.Consumer<String> listener = paidListener;
        if (answersPaid && listener != null) {
            listener.accept(orderInfo);
        }
        if (answersPaid) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
        }
        result.put("result", "");
        return result;
    }
}
