// Stand-in for the Aliyun face-verification SDK's com.alipay.face.api.ZIMResponse (not served by
// any Maven registry): the outcome of a face scan (1000 = passed).
package com.alipay.face.api;

public class ZIMResponse {

    public int code;
}
