package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

import java.util.List;

/**
 * Response of api/resource/hotSearchTerms: the hot search terms.
 */
public class HotSearchResponse extends BaseResponse {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
