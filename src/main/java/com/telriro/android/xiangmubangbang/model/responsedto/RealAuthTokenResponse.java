/*
 * Carries the face verification token inside data; it is read through getToken and nothing here
 * sets or checks it.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

/**
 * Response of api/cloudAuth/getToken: the face verification token.
 */
public class RealAuthTokenResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
