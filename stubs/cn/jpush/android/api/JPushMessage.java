// Stand-in for the JPush SDK's cn.jpush.android.api.JPushMessage (not served by any Maven
// registry): the result of an alias, tag or mobile-number operation.
package cn.jpush.android.api;

public class JPushMessage {

    public int errorCode;
    public String alias;

    @Override
    public String toString() {
        return "JPushMessage{errorCode=" + errorCode + ", alias='" + alias + "'}";
    }
}
