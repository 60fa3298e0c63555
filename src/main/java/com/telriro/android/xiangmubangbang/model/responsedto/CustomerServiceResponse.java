/*
 * Holds a customer-service link together with a type string that says how the link is to be
 * opened.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

/**
 * Response of api/customerService/getLinkUrl. type is wework, browser or qrcode.
 */
public class CustomerServiceResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String link;
        /**
         * This is a plain string, not an enum, so nothing here restricts it to the three
         * documented values.
         */
        private String type;

        public String getLink() {
            return link;
        }

        public String getType() {
            return type;
        }
    }
}
