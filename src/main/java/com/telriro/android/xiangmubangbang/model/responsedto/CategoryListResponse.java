/*
 * Carries the category list directly as data, with each entry holding an id, a name, an image
 * string and an introduction. getData returns the list itself rather than a copy.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

import java.util.List;

/**
 * Response of api/resource/getCategoryList: the resource categories.
 */
public class CategoryListResponse extends BaseResponse {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        /**
         * This is 0 when never set, so an entry without an id cannot be told apart from id 0.
         */
        private int id;
        private String name;
        private String img;
        private String introduction;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
