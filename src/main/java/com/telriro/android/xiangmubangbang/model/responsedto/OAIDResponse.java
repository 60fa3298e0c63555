package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

/**
 * Response of api/comm/getOaidCert. Nothing in data is read.
 */
public class OAIDResponse extends BaseResponse {
}
