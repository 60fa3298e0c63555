/*
 * Holds the result of a resource-detail comment view: a BaseResponse subclass with one Data
 * payload of three int fields and one String, exposed only through getters and setters.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

/**
 * 描述：浏览资源详情(评论)
 */
public class ViewResourcesCommentResponse extends BaseResponse {

    /**
     * Null until setData is called, so readers must check it first.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The ints default to 0 and the String to null when unset; is_chat_wx is an int, not a
     * boolean, so callers compare it against values.
     */
    public static class Data {
        private int chat_wx_second;
        private int is_chat_wx;
        private String resource_alert_title;
        private int second;

        public int getChat_wx_second() {
            return chat_wx_second;
        }

        public void setChat_wx_second(int chat_wx_second) {
            this.chat_wx_second = chat_wx_second;
        }

        public int getIs_chat_wx() {
            return is_chat_wx;
        }

        public void setIs_chat_wx(int is_chat_wx) {
            this.is_chat_wx = is_chat_wx;
        }

        public String getResource_alert_title() {
            return resource_alert_title;
        }

        public void setResource_alert_title(String resource_alert_title) {
            this.resource_alert_title = resource_alert_title;
        }

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }
    }
}
