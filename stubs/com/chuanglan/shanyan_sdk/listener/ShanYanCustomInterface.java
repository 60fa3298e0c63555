// Stand-in for the Chuanglan one-tap login SDK's com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface
// (not served by any Maven registry): a tap on a view the app added to the auth page.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {

    void onClick(Context context, View view);
}
