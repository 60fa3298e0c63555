/*
 * Carries one page of comments: the outer response wraps a Data object with an int hasMore value
 * and a list of Item entries, each holding name and company values, content and reply values, a
 * resource id and title, and a timestamp. All methods only read or write one field, so no state is
 * shared and no call order is required. Unset ints read as 0, and the Strings and item list as
 * null.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

import java.util.List;

/**
 * Adds one data field to BaseResponse; it is null until setData is called or the field is
 * otherwise filled.
 */
public class UserCommentListResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Unlike ResourceListResponse.Data, this page holder has no page or size field, only hasMore
     * and items.
     */
    public static class Data {

        /**
         * An int, not a boolean, with nothing here limiting it to 0 or 1.
         */
        private int hasMore;
        /**
         * Null unless set; getItems returns this same reference, not a copy.
         */
        private List<Item> items;

        public int getHasMore() {
            return hasMore;
        }

        public List<Item> getItems() {
            return items;
        }

        public void setHasMore(int hasMore) {
            this.hasMore = hasMore;
        }

        public void setItems(List<Item> items) {
            this.items = items;
        }

        /**
         * Static entry type; reply values sit beside the main values in the same object instead of
         * in a nested reply object.
         */
        public static class Item {

            private int id;
            private String nickname;
            private String company;
            private int is_svip;
            private int is_vip;
            private String position;
            private String real_name;
            private String content;
            /**
             * reply_content, reply_nickname and reply_real_name are plain Strings that stay null
             * when unset, so display code must handle each one being absent on its own.
             */
            private String reply_content;
            /**
             * An int with no range kept here; it reads as 0 when unset.
             */
            private int type;
            private int resource_id;
            /**
             * resource_id and resource_title are independent fields; setting one does not set the
             * other.
             */
            private String resource_title;
            private String reply_nickname;
            private String reply_real_name;
            /**
             * An int, so it holds values up to 2147483647 and reads as 0 when unset.
             */
            private int create_time_timestamp;

            public String getCompany() {
                return company;
            }

            public String getContent() {
                return content;
            }

            public int getCreate_time_timestamp() {
                return create_time_timestamp;
            }

            public int getId() {
                return id;
            }

            public int getIs_svip() {
                return is_svip;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPosition() {
                return position;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getReply_content() {
                return reply_content;
            }

            public String getReply_nickname() {
                return reply_nickname;
            }

            public String getReply_real_name() {
                return reply_real_name;
            }

            public int getResource_id() {
                return resource_id;
            }

            public String getResource_title() {
                return resource_title;
            }

            public int getType() {
                return type;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreate_time_timestamp(int create_time_timestamp) {
                this.create_time_timestamp = create_time_timestamp;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIs_svip(int is_svip) {
                this.is_svip = is_svip;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public void setReply_content(String reply_content) {
                this.reply_content = reply_content;
            }

            public void setReply_nickname(String reply_nickname) {
                this.reply_nickname = reply_nickname;
            }

            public void setReply_real_name(String reply_real_name) {
                this.reply_real_name = reply_real_name;
            }

            public void setResource_id(int resource_id) {
                this.resource_id = resource_id;
            }

            public void setResource_title(String resource_title) {
                this.resource_title = resource_title;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
