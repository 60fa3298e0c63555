/*
 * Wraps the order number of a newly created order in Data, which is read only through getOrder_sn.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

/**
 * Response of api/equity/createOrder: the new order number.
 */
public class CreateOrderResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * The order number is kept as a string, so it is passed on unchanged with no numeric
         * parsing.
         */
        private String order_sn;

        public String getOrder_sn() {
            return order_sn;
        }
    }
}
