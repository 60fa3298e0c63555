/*
 * Carries one page of a resource listing: the outer response wraps a Data object holding paging
 * values and a list of Item summaries. Every method only reads or writes one field, so there is no
 * state shared between objects and no required call order. Unset ints read as 0, and the Strings
 * and item list read as null until set.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

import java.util.List;

/**
 * Adds a single data field to BaseResponse; getData returns null until setData is called or the
 * field is otherwise filled.
 */
public class ResourceListResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static page holder that shares its simple name with the Data types of the other response
     * classes, so code using several of them should qualify it as ResourceListResponse.Data.
     */
    public static class Data {

        private int page;
        /**
         * An int, not a boolean, so callers compare it against a number; nothing here restricts it
         * to 0 or 1.
         */
        private int hasMore;
        private int size;
        /**
         * Null unless set, so a caller looping over getItems needs a null check as well as an
         * empty check.
         */
        private List<Item> items;

        public int getHasMore() {
            return hasMore;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<Item> getItems() {
            return items;
        }

        public int getPage() {
            return page;
        }

        public int getSize() {
            return size;
        }

        public void setHasMore(int hasMore) {
            this.hasMore = hasMore;
        }

        public void setItems(List<Item> items) {
            this.items = items;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setSize(int size) {
            this.size = size;
        }

        /**
         * Static summary type for one listed entry; user values sit flat beside the resource
         * values instead of in the nested UserInfo that ResourceDetailResponse uses.
         */
        public static class Item {

            private String head_pic;
            private String nickname;
            private String company;
            /**
             * is_svip, is_vip, is_cloud_auth and is_topping are ints defaulting to 0, with no
             * range kept here.
             */
            private int is_svip;
            private int is_vip;
            private String position;
            private String category_name;
            private String title;
            private int is_cloud_auth;
            private int show_view_number;
            private int is_topping;
            /**
             * resource_id and user_id are ints, so an id that was never filled reads as 0.
             */
            private int resource_id;
            private int user_id;

            public String getCategory_name() {
                return category_name;
            }

            public String getCompany() {
                return company;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public int getIs_cloud_auth() {
                return is_cloud_auth;
            }

            public int getIs_svip() {
                return is_svip;
            }

            public int getIs_topping() {
                return is_topping;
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

            public int getResource_id() {
                return resource_id;
            }

            public int getShow_view_number() {
                return show_view_number;
            }

            public String getTitle() {
                return title;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public void setIs_cloud_auth(int is_cloud_auth) {
                this.is_cloud_auth = is_cloud_auth;
            }

            public void setIs_svip(int is_svip) {
                this.is_svip = is_svip;
            }

            public void setIs_topping(int is_topping) {
                this.is_topping = is_topping;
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

            public void setResource_id(int resource_id) {
                this.resource_id = resource_id;
            }

            public void setShow_view_number(int show_view_number) {
                this.show_view_number = show_view_number;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
    }
}
