package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

/**
 * 向指定用户打招呼
 */
public class SendGreetingResponse extends BaseResponse {

    /**
     * 返回数据为空
     */

}
