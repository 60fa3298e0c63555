// Stand-in for the Tencent QQ SDK's com.tencent.tauth.UiError (not served by any Maven registry):
// why a QQ request failed.
package com.tencent.tauth;

public class UiError {

    public int errorCode;
    public String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
