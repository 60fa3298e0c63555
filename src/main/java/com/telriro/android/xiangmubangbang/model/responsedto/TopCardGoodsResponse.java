/*
 * Lists the top-card packages. Each Data entry has the id, count num, Android price and notes from
 * the response, plus a checked flag that the client toggles to mark the chosen package.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

import java.util.List;

/**
 * Response of api/equity/getTopCardGoods: the top card packages. checked is set on the client.
 */
public class TopCardGoodsResponse extends BaseResponse {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private int id;
        private int num;
        private String android_price;
        private String notes;
        /**
         * This is the only field with a setter, so it is the one value the client changes after
         * decoding; it starts false.
         */
        private boolean checked;

        public int getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        public String getAndroid_price() {
            return android_price;
        }

        public String getNotes() {
            return notes;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
