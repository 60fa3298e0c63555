package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

/**
 * Response of api/resource/getAddressList. Nothing in data is read.
 */
public class AddressListResponse extends BaseResponse {
}
