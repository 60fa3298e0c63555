// Stand-in for the WeChat open SDK's com.tencent.mm.opensdk.modelbase.BaseReq (not served by any
// Maven registry): a request the app sends to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    public String transaction;

    public abstract int getType();
}
