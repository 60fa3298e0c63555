// Stand-in for Tencent Cloud's face-verification SDK class com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
// (not served by any Maven registry): the kinds of face check.
package com.tencent.cloud.huiyansdkface.facelight.process;

public class FaceVerifyStatus {

    public enum Mode {
        GRADE,
        REFLECTION,
        ACT
    }
}
