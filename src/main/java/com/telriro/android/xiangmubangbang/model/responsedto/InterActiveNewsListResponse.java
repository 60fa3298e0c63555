/*
 * Wraps one page of interaction messages. Data carries an int more-pages flag and a list of Item
 * entries. Each entry holds a resource id, a head_pic string, a nickname, the message content and
 * a create_time string, all read-only.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

import java.util.List;

/**
 * One page of interaction messages (api/news/getInterActiveNews).
 */
public class InterActiveNewsListResponse extends BaseResponse {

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

            /**
             * Links the message to a resource, and it is 0 when never set.
             */
            private int resource_id;
            private String head_pic;
            private String nickname;
            private String content;
            /**
             * This is a string here, unlike the int second counts in the withdrawal and bill
             * records. It carries whatever format the server sends and needs no conversion from
             * seconds.
             */
            private String create_time;

            public int getResource_id() {
                return resource_id;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public String getNickname() {
                return nickname;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
