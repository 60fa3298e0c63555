/*
 * Carries the verification status inside data as a string, so the check against "1" is a string
 * comparison.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

/**
 * Response of api/cloudAuth/getStatus. status "1" means verified.
 */
public class RealAuthResultResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String status;

        public String getStatus() {
            return status;
        }
    }
}
