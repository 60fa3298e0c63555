/*
 * Holds the nested data of one resource as plain getter and setter objects: the outer response
 * wraps a Data object, which carries the resource's own values, a UserInfo that itself holds a
 * UserEquity, and two lists of ProvideLabels groups, each holding LabelsList entries. No method
 * does more than read or write one field, so there is no call order to keep and no state shared
 * between instances. Getters return the stored references themselves, so a caller that changes a
 * returned list changes this object too. Unset numeric fields read as 0, booleans as false, and
 * every reference as null except images_arr.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a single data field to whatever BaseResponse declares; getData returns null until setData
 * is called or the field is filled some other way.
 */
public class ResourceDetailResponse extends BaseResponse {

    /**
     * The only payload slot; nothing assigns it on construction, so callers must check it for null
     * before reading nested values.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Replaces the stored reference as given; passing null clears the payload.
     */
    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Declared static, so a Data can be created and held without an outer ResourceDetailResponse
     * instance.
     */
    public static class Data {

        /**
         * Null unless set; UserInfo in turn holds UserEquity, so reading equity values takes two
         * null checks, one on user_info and one on its user_equity.
         */
        private UserInfo user_info;
        private int category_id;
        private String category_name;
        private String title;
        private int cnt_user_contact_abnormal;
        /**
         * A boolean read through isDay_refresh_exists; unlike the int flags below it can only be
         * true or false.
         */
        private boolean day_refresh_exists;
        /**
         * Defaults to 0 when unset, so a 0 id cannot be told apart here from an id that was never
         * filled.
         */
        private int id;
        private String share_url;
        /**
         * The flag-like values is_free_contact, is_combing, is_collect, is_show and is_topping are
         * ints, not booleans, so a value other than 0 or 1 is stored unchanged; nothing in this
         * class limits them.
         */
        private int is_free_contact;
        private String wechat_url;
        private int is_combing;
        private String thumb_img;
        private int is_collect;
        private int is_show;
        private int status;
        private int show_view_number;
        /**
         * Unlike the int is_ flags this one is a boolean; its getter is named isIs_contacted
         * because the is prefix is added to a name that already starts with is.
         */
        private boolean is_contacted;
        private String need_describe;
        private int is_topping;
        /**
         * A long, while UserInfo.last_active_time is an int; a value above 2147483647 fits here
         * but would not fit that field.
         */
        private long top_end_time;
        /**
         * Counts such as talk_number, comment_count and show_view_number are plain ints with no
         * bound check, so a negative value is stored as given.
         */
        private int talk_number;
        private String provide_describe;
        private int comment_count;
        /**
         * need_labels and provide_labels share the ProvideLabels type, so the same code can read
         * either list; both stay null until set, unlike images_arr.
         */
        private List<ProvideLabels> need_labels;
        private List<ProvideLabels> provide_labels;
        /**
         * The only field with an initial value: an empty ArrayList, so getImages_arr returns an
         * empty list rather than null until setImages_arr replaces it, and passing null to that
         * setter removes this guarantee.
         */
        private List<String> images_arr = new ArrayList<>();

        public int getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public int getCnt_user_contact_abnormal() {
            return cnt_user_contact_abnormal;
        }

        public int getComment_count() {
            return comment_count;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns the live list, not a copy; adding or removing entries through it changes this
         * Data.
         */
        public List<String> getImages_arr() {
            return images_arr;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public int getIs_combing() {
            return is_combing;
        }

        public int getIs_free_contact() {
            return is_free_contact;
        }

        public int getIs_show() {
            return is_show;
        }

        public int getIs_topping() {
            return is_topping;
        }

        public String getNeed_describe() {
            return need_describe;
        }

        public List<ProvideLabels> getNeed_labels() {
            return need_labels;
        }

        public String getProvide_describe() {
            return provide_describe;
        }

        public List<ProvideLabels> getProvide_labels() {
            return provide_labels;
        }

        public String getShare_url() {
            return share_url;
        }

        public int getShow_view_number() {
            return show_view_number;
        }

        public int getStatus() {
            return status;
        }

        public int getTalk_number() {
            return talk_number;
        }

        public String getThumb_img() {
            return thumb_img;
        }

        public String getTitle() {
            return title;
        }

        public long getTop_end_time() {
            return top_end_time;
        }

        public UserInfo getUser_info() {
            return user_info;
        }

        public String getWechat_url() {
            return wechat_url;
        }

        public boolean isDay_refresh_exists() {
            return day_refresh_exists;
        }

        public boolean isIs_contacted() {
            return is_contacted;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setCnt_user_contact_abnormal(int cnt_user_contact_abnormal) {
            this.cnt_user_contact_abnormal = cnt_user_contact_abnormal;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public void setDay_refresh_exists(boolean day_refresh_exists) {
            this.day_refresh_exists = day_refresh_exists;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Stores the given reference as is, so later changes the caller makes to that list show up
         * here.
         */
        public void setImages_arr(List<String> images_arr) {
            this.images_arr = images_arr;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public void setIs_combing(int is_combing) {
            this.is_combing = is_combing;
        }

        public void setIs_contacted(boolean is_contacted) {
            this.is_contacted = is_contacted;
        }

        public void setIs_free_contact(int is_free_contact) {
            this.is_free_contact = is_free_contact;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public void setIs_topping(int is_topping) {
            this.is_topping = is_topping;
        }

        public void setNeed_describe(String need_describe) {
            this.need_describe = need_describe;
        }

        public void setNeed_labels(List<ProvideLabels> need_labels) {
            this.need_labels = need_labels;
        }

        public void setProvide_describe(String provide_describe) {
            this.provide_describe = provide_describe;
        }

        public void setProvide_labels(List<ProvideLabels> provide_labels) {
            this.provide_labels = provide_labels;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setShow_view_number(int show_view_number) {
            this.show_view_number = show_view_number;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTalk_number(int talk_number) {
            this.talk_number = talk_number;
        }

        public void setThumb_img(String thumb_img) {
            this.thumb_img = thumb_img;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTop_end_time(long top_end_time) {
            this.top_end_time = top_end_time;
        }

        /**
         * Keeps the passed object itself; changes made to it afterwards are visible through
         * getUser_info.
         */
        public void setUser_info(UserInfo user_info) {
            this.user_info = user_info;
        }

        public void setWechat_url(String wechat_url) {
            this.wechat_url = wechat_url;
        }

        /**
         * Static nested type for the user values; its int fields default to 0, its Strings and
         * user_equity to null, and cloud_auth to false.
         */
        public static class UserInfo {

            private String company;
            private String nickname;
            private String position;
            private String head_pic;
            private String real_name;
            private int is_perfect;
            private int is_show_mobile;
            private int is_oneself;
            private int last_active_time;
            /**
             * Null unless set; it holds the card counts, membership flags and end times for this
             * user.
             */
            private UserEquity user_equity;
            /**
             * A boolean here, whereas ResourceListResponse.Item keeps the similarly named
             * is_cloud_auth as an int, so moving a value between the two needs a conversion such
             * as value ? 1 : 0.
             */
            private boolean cloud_auth;

            public String getCompany() {
                return company;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public int getIs_oneself() {
                return is_oneself;
            }

            public int getIs_perfect() {
                return is_perfect;
            }

            public int getIs_show_mobile() {
                return is_show_mobile;
            }

            public int getLast_active_time() {
                return last_active_time;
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

            public UserEquity getUser_equity() {
                return user_equity;
            }

            public boolean isCloud_auth() {
                return cloud_auth;
            }

            public void setCloud_auth(boolean cloud_auth) {
                this.cloud_auth = cloud_auth;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public void setIs_oneself(int is_oneself) {
                this.is_oneself = is_oneself;
            }

            public void setIs_perfect(int is_perfect) {
                this.is_perfect = is_perfect;
            }

            public void setIs_show_mobile(int is_show_mobile) {
                this.is_show_mobile = is_show_mobile;
            }

            public void setLast_active_time(int last_active_time) {
                this.last_active_time = last_active_time;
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

            public void setUser_equity(UserEquity user_equity) {
                this.user_equity = user_equity;
            }

            /**
             * Static nested type that only stores counts, flags and end times and computes
             * nothing, so any figure derived from them must be worked out by the caller.
             */
            public static class UserEquity {

                private int id;
                private int user_id;
                /**
                 * vip_end_time and svip_end_time are Strings, unlike the long top_end_time of
                 * Data, so comparing them with a numeric time needs parsing that this class does
                 * not do.
                 */
                private String vip_end_time;
                /**
                 * Each card kind has a total field and a separate used_ field with nothing tying
                 * them together, so for example contact_card 3 with used_contact_card 5 is kept
                 * exactly as given.
                 */
                private int contact_card;
                private int top_card;
                private int publish_card;
                private int used_contact_card;
                private int used_top_card;
                private int used_publish_card;
                private String svip_end_time;
                /**
                 * is_svip and is_vip are ints set independently of the end-time strings; setting
                 * one never updates the other.
                 */
                private int is_svip;
                private int is_vip;

                public int getContact_card() {
                    return contact_card;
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

                public int getPublish_card() {
                    return publish_card;
                }

                public String getSvip_end_time() {
                    return svip_end_time;
                }

                public int getTop_card() {
                    return top_card;
                }

                public int getUsed_contact_card() {
                    return used_contact_card;
                }

                public int getUsed_publish_card() {
                    return used_publish_card;
                }

                public int getUsed_top_card() {
                    return used_top_card;
                }

                public int getUser_id() {
                    return user_id;
                }

                public String getVip_end_time() {
                    return vip_end_time;
                }

                public void setContact_card(int contact_card) {
                    this.contact_card = contact_card;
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

                public void setPublish_card(int publish_card) {
                    this.publish_card = publish_card;
                }

                public void setSvip_end_time(String svip_end_time) {
                    this.svip_end_time = svip_end_time;
                }

                public void setTop_card(int top_card) {
                    this.top_card = top_card;
                }

                public void setUsed_contact_card(int used_contact_card) {
                    this.used_contact_card = used_contact_card;
                }

                public void setUsed_publish_card(int used_publish_card) {
                    this.used_publish_card = used_publish_card;
                }

                public void setUsed_top_card(int used_top_card) {
                    this.used_top_card = used_top_card;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }

                public void setVip_end_time(String vip_end_time) {
                    this.vip_end_time = vip_end_time;
                }
            }
        }

        /**
         * Static group type used by both label lists of Data; each group has a title, an id and
         * its own list of entries.
         */
        public static class ProvideLabels {

            private String title;
            private int id;
            /**
             * Null unless set; getList hands back this same reference rather than a copy.
             */
            private List<LabelsList> list;

            public int getId() {
                return id;
            }

            public List<LabelsList> getList() {
                return list;
            }

            public String getTitle() {
                return title;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setList(List<LabelsList> list) {
                this.list = list;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Entry type inside a group; besides its own id and title it keeps a labels_group_id,
             * which nothing in this class compares with the enclosing group's id.
             */
            public static class LabelsList {

                private int id;
                private String title;
                private int labels_group_id;

                public int getId() {
                    return id;
                }

                public int getLabels_group_id() {
                    return labels_group_id;
                }

                public String getTitle() {
                    return title;
                }

                public void setId(int id) {
                    this.id = id;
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
