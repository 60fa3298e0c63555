// Stand-in for the Chuanglan one-tap login SDK's com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener
// (not served by any Maven registry): hears the login on the auth page (1000 = token in the JSON
// result, 1011 = the user went back).
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {

    void getOneKeyLoginStatus(int code, String result);
}
