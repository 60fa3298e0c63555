package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

/**
 * Response of api/commonlySentence/create. Only code and msg are read.
 */
public class PhraseCreateResponse extends BaseResponse {
}
