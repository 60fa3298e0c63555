/*
 * Wraps one page of collected resources. Data carries an int more-pages flag and a list of Item
 * entries, each describing a resource and its publisher. Most Item fields are read-only, but
 * is_delete and invalid also have setters, so a caller can mark an already loaded entry in place.
 * Such changes live only on the object; nothing here sends them back.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

import java.util.List;

/**
 * One page of collected resources (api/resource/getCollectList). invalid is set on the client, not sent by the server.
 */
public class CollectListResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * This is an int flag rather than a boolean, and it is 0 when never set.
         */
        private int hasMore;
        private List<Item> items;

        public int getHasMore() {
            return hasMore;
        }

        public List<Item> getItems() {
            return items;
        }

        public static class Item {

            private int resource_id;
            private String title;
            private String category_name;
            private String head_pic;
            private String nickname;
            private String position;
            /**
             * is_vip and is_svip are separate int flags, and nothing here ties one to the other.
             */
            private int is_vip;
            private int is_svip;
            private int show_view_number;
            private int status;
            private int is_show;
            private int is_delete;
            /**
             * This is a plain boolean, so every item starts with it false.
             */
            private boolean invalid;

            public int getResource_id() {
                return resource_id;
            }

            public String getTitle() {
                return title;
            }

            public String getCategory_name() {
                return category_name;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPosition() {
                return position;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public int getIs_svip() {
                return is_svip;
            }

            public int getShow_view_number() {
                return show_view_number;
            }

            public int getStatus() {
                return status;
            }

            public int getIs_show() {
                return is_show;
            }

            public int getIs_delete() {
                return is_delete;
            }

            /**
             * Overwrites the server's deletion flag on the loaded item. getIs_delete then returns
             * the new value, and the value is not checked, so any int is accepted.
             */
            public void setIs_delete(int is_delete) {
                this.is_delete = is_delete;
            }

            public boolean isInvalid() {
                return invalid;
            }

            /**
             * This is the only way the shown code changes invalid after construction.
             */
            public void setInvalid(boolean invalid) {
                this.invalid = invalid;
            }
        }
    }
}
