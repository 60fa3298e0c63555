/*
 * Carries the complaint reasons as a plain list. Each Data entry has an id and content from the
 * server plus a client-side checked flag. All three have setters, so an entry can be edited in
 * place.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

import java.util.List;

/**
 * Response of api/complaint/getComplaintList: the complaint reasons. checked is set on the client.
 */
public class ComplaintListResponse extends BaseResponse {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private int id;
        private String content;
        /**
         * This is a plain boolean, so every entry starts unchecked until setChecked is called.
         */
        private boolean checked;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
