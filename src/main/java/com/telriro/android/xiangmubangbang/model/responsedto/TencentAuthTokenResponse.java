/*
 * Carries the values returned for an authentication request: the outer response wraps a Data
 * object with a provider string, an order number and a nested Tencent object of string values.
 * Each method only reads or writes one field, so there is no logic and no call order to keep.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

/**
 * Adds a single data field to BaseResponse; it is null until set.
 */
public class TencentAuthTokenResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private String provider;
        private String order_no;
        /**
         * Null unless set, so reading any of its values needs a null check on getTencent first.
         */
        private Tencent tencent;

        public String getOrder_no() {
            return order_no;
        }

        public String getProvider() {
            return provider;
        }

        public Tencent getTencent() {
            return tencent;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setProvider(String provider) {
            this.provider = provider;
        }

        public void setTencent(Tencent tencent) {
            this.tencent = tencent;
        }

        /**
         * Static nested type whose six fields are all Strings, stored and returned unchanged with
         * no validation or formatting.
         */
        public static class Tencent {

            private String face_id;
            private String key_licence;
            /**
             * A String here, whereas the other response classes keep user_id as an int, so
             * comparing them needs a conversion.
             */
            private String user_id;
            private String open_api_sign;
            private String open_api_nonce;
            private String open_api_app_id;

            public String getFace_id() {
                return face_id;
            }

            public String getKey_licence() {
                return key_licence;
            }

            public String getOpen_api_app_id() {
                return open_api_app_id;
            }

            public String getOpen_api_nonce() {
                return open_api_nonce;
            }

            public String getOpen_api_sign() {
                return open_api_sign;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setFace_id(String face_id) {
                this.face_id = face_id;
            }

            public void setKey_licence(String key_licence) {
                this.key_licence = key_licence;
            }

            public void setOpen_api_app_id(String open_api_app_id) {
                this.open_api_app_id = open_api_app_id;
            }

            public void setOpen_api_nonce(String open_api_nonce) {
                this.open_api_nonce = open_api_nonce;
            }

            public void setOpen_api_sign(String open_api_sign) {
                this.open_api_sign = open_api_sign;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }
}
