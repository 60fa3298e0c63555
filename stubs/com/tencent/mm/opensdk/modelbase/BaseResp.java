// Stand-in for the WeChat open SDK's com.tencent.mm.opensdk.modelbase.BaseResp (not served by any
// Maven registry): WeChat's answer to a request.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    public int errCode;

    public abstract int getType();
}
