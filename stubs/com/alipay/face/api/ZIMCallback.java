// Stand-in for the Aliyun face-verification SDK's com.alipay.face.api.ZIMCallback (not served by
// any Maven registry): hears the outcome of a face scan.
package com.alipay.face.api;

public interface ZIMCallback {

    boolean response(ZIMResponse response);
}
