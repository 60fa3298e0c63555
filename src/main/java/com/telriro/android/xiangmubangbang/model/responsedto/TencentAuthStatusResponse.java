package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

/**
 * Response of api/cloudAuth/getStatusByTencent. data is true once verification passed.
 */
public class TencentAuthStatusResponse extends BaseResponse {

    private boolean data;

    public boolean isData() {
        return data;
    }
}
