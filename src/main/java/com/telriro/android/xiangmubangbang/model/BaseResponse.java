package com.telriro.android.xiangmubangbang.model;

/**
 * Common envelope of every API response: a numeric code (10000 means success, see
 * BaseRepository.isSuccess) and a message. Subclasses add their own data field.
 */
public class BaseResponse {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
