/*
 * Pairs an int, im_app_logos, with a String, tv_app_name, both set by the constructor; the int is
 * stored as is and never interpreted here.
 */
package com.telriro.android.xiangmubangbang.model;

public class ShareDialogModel {

    private int im_app_logos;
    private String tv_app_name;

    public ShareDialogModel(int im_app_logos, String tv_app_name) {
        this.im_app_logos = im_app_logos;
        this.tv_app_name = tv_app_name;
    }

    public int getIm_app_logos() {
        return im_app_logos;
    }

    public String getTv_app_name() {
        return tv_app_name;
    }

    public void setIm_app_logos(int im_app_logos) {
        this.im_app_logos = im_app_logos;
    }

    public void setTv_app_name(String tv_app_name) {
        this.tv_app_name = tv_app_name;
    }
}
