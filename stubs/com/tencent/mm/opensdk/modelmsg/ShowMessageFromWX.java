// Stand-in for the WeChat open SDK's com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX (not served
// by any Maven registry): WeChat asking the app to show a message it shared earlier.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;

public class ShowMessageFromWX {

    public static class Req extends BaseReq {

        public WXMediaMessage message;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX;
        }
    }
}
