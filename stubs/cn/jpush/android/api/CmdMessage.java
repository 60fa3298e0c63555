// Stand-in for the JPush SDK's cn.jpush.android.api.CmdMessage (not served by any Maven registry):
// a command result; cmd 10000 carries a vendor push token in extra.
package cn.jpush.android.api;

import android.os.Bundle;

public class CmdMessage {

    public int cmd;
    public int errorCode;
    public String msg;
    public Bundle extra;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", errorCode=" + errorCode + ", msg='" + msg + "', extra=" + extra + "}";
    }
}
