/*
 * Holds the material for an invitation poster: a list of background image strings and one qr_code
 * string that serves every background.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

import java.util.List;

/**
 * Response of api/comm/getBackgroundImg: poster backgrounds and the invitation QR code link.
 */
public class InvitePosterResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * getBackground_img_list returns this list itself, and it is null if never set.
         */
        private List<String> background_img_list;
        private String qr_code;

        public List<String> getBackground_img_list() {
            return background_img_list;
        }

        public String getQr_code() {
            return qr_code;
        }
    }
}
