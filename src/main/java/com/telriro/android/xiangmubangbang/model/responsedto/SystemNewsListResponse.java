/*
 * Decodes one page of system messages. data holds a hasMore flag and the items list, and each Item
 * gives the related resource id, title, content and creation time through getters.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

import java.util.List;

/**
 * One page of system messages (api/news/getSystemNews).
 */
public class SystemNewsListResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * An int rather than a boolean, so callers compare it to a number to decide whether
         * another page should be loaded.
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
            private String content;
            private String create_time;

            public int getResource_id() {
                return resource_id;
            }

            public String getTitle() {
                return title;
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
