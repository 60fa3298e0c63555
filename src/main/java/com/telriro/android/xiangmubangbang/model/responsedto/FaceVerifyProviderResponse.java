/*
 * Carries the name of the face-verification provider as a single string inside Data.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

/**
 * Response of api/cloudAuth/getProvider. provider is tencent or aliyun.
 */
public class FaceVerifyProviderResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * This is a plain string, so nothing here limits it to the two documented names.
         */
        private String provider;

        public String getProvider() {
            return provider;
        }
    }
}
