// Stand-in for the Chuanglan one-tap login SDK's com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener
// (not served by any Maven registry): hears the outcome of the number prefetch (1022 = success).
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {

    void getPhoneInfoStatus(int code, String result);
}
