// Stand-in for the Meizu push SDK's com.meizu.cloud.pushsdk.platform.message.BasicStatus (not served by any
// Maven registry): the result code and message of a push platform request.
package com.meizu.cloud.pushsdk.platform.message;

public class BasicStatus {

    protected String code;
    protected String message;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
