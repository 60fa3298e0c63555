// Stand-in for Tencent Cloud's face-verification SDK class com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
// (not served by any Maven registry): why a face check could not pass.
package com.tencent.cloud.huiyansdkface.facelight.api.result;

public class WbFaceError {

    private final String code;
    private final String desc;

    public WbFaceError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
