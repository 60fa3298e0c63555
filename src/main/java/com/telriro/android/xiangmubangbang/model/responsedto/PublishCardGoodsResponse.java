/*
 * Holds the single publish-card product on sale: its id, card count num, title and Android price,
 * read through getters with no setters.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

/**
 * Response of api/equity/getPublishCardGoods: the publish card on sale.
 */
public class PublishCardGoodsResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private int id;
        private int num;
        private String title;
        /**
         * The price is kept as the string received, so no number conversion or rounding happens
         * here.
         */
        private String android_price;

        public int getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        public String getTitle() {
            return title;
        }

        public String getAndroid_price() {
            return android_price;
        }
    }
}
