/*
 * Wraps one agreement page: data holds its type code, its title and its content, all read through
 * getters with no setters.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

/**
 * Response of api/comm/getProtocol: one agreement page, content is escaped HTML.
 */
public class ProtocolResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private int type;
        private String title;
        /**
         * Kept exactly as received; nothing here unescapes it.
         */
        private String content;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
