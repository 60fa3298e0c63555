/*
 * Carries a list of auto-comment entries, each with an id, its text and an int selection flag.
 * getData hands back the list itself, not a copy.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

import java.util.List;

/**
 * Response of api/comment/getUserAutoCommentTextList: the auto-comment texts, one of them selected.
 */
public class AutoCommentTextListResponse extends BaseResponse {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private int id;
        private String text;
        /**
         * This is an int flag rather than a boolean, and it is 0 when never set.
         */
        private int is_selected;

        public int getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public int getIs_selected() {
            return is_selected;
        }
    }
}
