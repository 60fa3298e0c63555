// Stand-in for the Qiniu object-storage SDK's com.qiniu.android.http.ResponseInfo (the storage
// service can't be reached from here): how an upload went; statusCode 200 is OK.
package com.qiniu.android.http;

public class ResponseInfo {

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}
