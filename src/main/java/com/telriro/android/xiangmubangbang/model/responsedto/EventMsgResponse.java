package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

/**
 * Response of api/im/eventMsg. Only code and msg are read.
 */
public class EventMsgResponse extends BaseResponse {
}
