// Stand-in for the Chuanglan one-tap login SDK's com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener
// (not served by any Maven registry): hears whether the auth page opened (1000 = opened).
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {

    void getOpenLoginAuthStatus(int code, String result);
}
