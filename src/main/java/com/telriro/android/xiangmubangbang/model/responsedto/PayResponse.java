package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

/**
 * Response of api/equity/pay. data is the Alipay order string or the WeChat pay parameters as JSON.
 */
public class PayResponse extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }
}
