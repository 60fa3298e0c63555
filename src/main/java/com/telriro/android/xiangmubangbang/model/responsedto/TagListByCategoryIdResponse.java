/*
 * Describes one category together with its need and provide options: the outer response wraps a
 * Data object whose two lists hold Category entries, and each Category holds a set of position
 * numbers and a list of Tab entries. All methods only read or write one field; getters return the
 * stored references and setters keep the passed ones, so nothing is copied and no call order is
 * required. Unset ints read as 0 and every String, List and Set reads as null.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

import java.util.List;
import java.util.Set;

/**
 * Adds one data field to BaseResponse; it stays null until setData is called or the field is
 * otherwise filled.
 */
public class TagListByCategoryIdResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static holder with paired need and provide values: for each side a type title, a description
     * title, a description and a category list.
     */
    public static class Data {

        /**
         * name and category_name are separate fields; setting one leaves the other unchanged.
         */
        private String name;
        private int id;
        private String need_type_title;
        private String provide_description_title;
        private String provide_type_title;
        private String img;
        private String provide_description;
        private String introduction;
        private String category_name;
        private String need_description_title;
        private String need_description;
        /**
         * need_category and provide_category share the Category type, so one routine can read
         * either; both are null until set.
         */
        private List<Category> need_category;
        private List<Category> provide_category;

        public String getCategory_name() {
            return category_name;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this Data.
         */
        public List<Category> getNeed_category() {
            return need_category;
        }

        public String getNeed_description() {
            return need_description;
        }

        public String getNeed_description_title() {
            return need_description_title;
        }

        public String getNeed_type_title() {
            return need_type_title;
        }

        public List<Category> getProvide_category() {
            return provide_category;
        }

        public String getProvide_description() {
            return provide_description;
        }

        public String getProvide_description_title() {
            return provide_description_title;
        }

        public String getProvide_type_title() {
            return provide_type_title;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNeed_category(List<Category> need_category) {
            this.need_category = need_category;
        }

        public void setNeed_description(String need_description) {
            this.need_description = need_description;
        }

        public void setNeed_description_title(String need_description_title) {
            this.need_description_title = need_description_title;
        }

        public void setNeed_type_title(String need_type_title) {
            this.need_type_title = need_type_title;
        }

        public void setProvide_category(List<Category> provide_category) {
            this.provide_category = provide_category;
        }

        public void setProvide_description(String provide_description) {
            this.provide_description = provide_description;
        }

        public void setProvide_description_title(String provide_description_title) {
            this.provide_description_title = provide_description_title;
        }

        public void setProvide_type_title(String provide_type_title) {
            this.provide_type_title = provide_type_title;
        }

        /**
         * Static entry type used by both category lists of Data.
         */
        public static class Category {

            private String title;
            private int id;
            /**
             * is_type and is_show are ints defaulting to 0, with no range kept here.
             */
            private int is_type;
            private int category_id;
            /**
             * A Set rather than a List: the Set passed to setPosition decides ordering, and a
             * number cannot be held twice, so adding 2, 2 and 5 leaves two elements, 2 and 5.
             */
            private Set<Integer> position;
            private int is_show;
            /**
             * Null unless set; each Tab in it records its own category_id, which nothing here
             * checks against this Category's category_id.
             */
            private List<Tab> tab_list;

            public int getCategory_id() {
                return category_id;
            }

            public int getId() {
                return id;
            }

            public int getIs_show() {
                return is_show;
            }

            public int getIs_type() {
                return is_type;
            }

            public Set<Integer> getPosition() {
                return position;
            }

            public List<Tab> getTab_list() {
                return tab_list;
            }

            public String getTitle() {
                return title;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIs_show(int is_show) {
                this.is_show = is_show;
            }

            public void setIs_type(int is_type) {
                this.is_type = is_type;
            }

            public void setPosition(Set<Integer> position) {
                this.position = position;
            }

            public void setTab_list(List<Tab> tab_list) {
                this.tab_list = tab_list;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Static leaf type with the same id, title and labels_group_id fields as
             * ResourceDetailResponse.Data.ProvideLabels.LabelsList plus category_id and is_show;
             * the two types are unrelated, so values must be copied field by field to move between
             * them.
             */
            public static class Tab {

                private String title;
                private int id;
                private int labels_group_id;
                private int category_id;
                /**
                 * An int flag that reads as 0 when unset.
                 */
                private int is_show;

                public int getCategory_id() {
                    return category_id;
                }

                public int getId() {
                    return id;
                }

                public int getIs_show() {
                    return is_show;
                }

                public int getLabels_group_id() {
                    return labels_group_id;
                }

                public String getTitle() {
                    return title;
                }

                public void setCategory_id(int category_id) {
                    this.category_id = category_id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIs_show(int is_show) {
                    this.is_show = is_show;
                }

                public void setLabels_group_id(int labels_group_id) {
                    this.labels_group_id = labels_group_id;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
