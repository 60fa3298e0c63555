/*
 * Holds the data of the login answer: the API access token, the IM token and user id, the service
 * admin's IM id and the profile flag.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

/**
 * Response of api/auth/getAccessToken (password or SMS login). is_perfect is 0 while the profile is incomplete.
 */
public class AccessTokenResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Nothing here checks values. A field that is never filled stays null for the strings and 0
     * for is_perfect.
     */
    public static class Data {

        private String access_token;
        private String im_service_admin_id;
        private String im_token;
        private String im_user_id;
        private int is_perfect;

        public String getAccess_token() {
            return access_token;
        }

        public String getIm_service_admin_id() {
            return im_service_admin_id;
        }

        public String getIm_token() {
            return im_token;
        }

        public String getIm_user_id() {
            return im_user_id;
        }

        public int getIs_perfect() {
            return is_perfect;
        }
    }
}
