// Stand-in for the WeChat open SDK's com.tencent.mm.opensdk.modelpay.PayResp (not served by any
// Maven registry): the outcome of a WeChat Pay request (errCode 0 paid, -1 failed, -2 cancelled).
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {

    public String extData;

    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }
}
