package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

/**
 * Response of api/resource/getReason: the reason a resource was rejected.
 */
public class ReasonResponse extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }
}
