package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

/**
 * Response of api/comm/appConfig. Nothing in data is read.
 */
public class AppConfigResponse extends BaseResponse {
}
