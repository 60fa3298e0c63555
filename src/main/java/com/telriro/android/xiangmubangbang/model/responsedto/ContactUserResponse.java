/*
 * Holds the publisher's contact details in Data, all read-only. It has mobile, wechat_id and QR
 * code strings, a flag and text for the update time, an int contactMode and an int contactLogId.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

/**
 * Response of api/contact/contactUser: the publisher's contact details. contactMode 1 sends the user to the mini program.
 */
public class ContactUserResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String mobile;
        private String wechat_id;
        private String wechat_qrcode;
        /**
         * Its getter is named isIs_show_update_time, which is the boolean-getter form of this
         * field name.
         */
        private boolean is_show_update_time;
        private String update_time;
        /**
         * This is an int, so a contactMode that was never set reads as 0, not 1.
         */
        private int contactMode;
        /**
         * This is an int id, and it is 0 when never set.
         */
        private int contactLogId;

        public String getMobile() {
            return mobile;
        }

        public String getWechat_id() {
            return wechat_id;
        }

        public String getWechat_qrcode() {
            return wechat_qrcode;
        }

        public boolean isIs_show_update_time() {
            return is_show_update_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public int getContactMode() {
            return contactMode;
        }

        public int getContactLogId() {
            return contactLogId;
        }
    }
}
