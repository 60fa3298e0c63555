// Stand-in for Tencent Cloud's face-verification SDK class com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceContant
// (not served by any Maven registry): the keys of the SDK's start bundle.
package com.tencent.cloud.huiyansdkface.facelight.api;

public class WbCloudFaceContant {

    public static final String INPUT_DATA = "inputData";
}
