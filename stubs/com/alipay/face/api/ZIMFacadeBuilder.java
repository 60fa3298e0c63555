// Stand-in for the Aliyun face-verification SDK's com.alipay.face.api.ZIMFacadeBuilder (not served
// by any Maven registry).
package com.alipay.face.api;

import android.content.Context;

public class ZIMFacadeBuilder {

    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
