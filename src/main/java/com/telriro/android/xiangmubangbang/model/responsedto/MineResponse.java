/*
 * Carries the user-center data in three levels. Data holds four counters and a UserInfo, UserInfo
 * holds the profile fields and a UserEquity, and UserEquity holds card counts and VIP flags. Every
 * field is read-only and reached by chaining getters, for example
 * getData().getUser_info().getUser_equity().getTop_card(). Each step returns null if its level was
 * never set, so such a chain needs a check between levels.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

/**
 * Response of api/user/userCenter: counters and the signed-in user's profile and equity.
 */
public class MineResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * The four counters are plain ints, 0 when never set, so a missing counter and a real zero
         * look the same.
         */
        private int comment_num;
        private int contact_num;
        private int resource_release_num;
        private int collection_num;
        private UserInfo user_info;

        public int getComment_num() {
            return comment_num;
        }

        public int getContact_num() {
            return contact_num;
        }

        public int getResource_release_num() {
            return resource_release_num;
        }

        public int getCollection_num() {
            return collection_num;
        }

        public UserInfo getUser_info() {
            return user_info;
        }

        public static class UserInfo {

            private String head_pic;
            private String real_name;
            private String nickname;
            private String company;
            private String position;
            /**
             * gender is an int code and age_group is a string, and nothing here maps either to a
             * label.
             */
            private int gender;
            private String age_group;
            private int is_auto_comment;
            private String mobile;
            /**
             * This is the only boolean in UserInfo. The other flags, such as is_auto_comment and
             * is_show_mobile, are ints, so they are compared with numbers rather than tested as
             * true or false.
             */
            private boolean cloud_auth;
            private int is_show_mobile;
            /**
             * wechat1 and wechat2 are separate strings, and either is null when never set.
             */
            private String wechat1;
            private String wechat2;
            private UserEquity user_equity;

            public String getHead_pic() {
                return head_pic;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCompany() {
                return company;
            }

            public String getPosition() {
                return position;
            }

            public int getGender() {
                return gender;
            }

            public String getAge_group() {
                return age_group;
            }

            public int getIs_auto_comment() {
                return is_auto_comment;
            }

            public String getMobile() {
                return mobile;
            }

            public boolean isCloud_auth() {
                return cloud_auth;
            }

            public int getIs_show_mobile() {
                return is_show_mobile;
            }

            public String getWechat1() {
                return wechat1;
            }

            public String getWechat2() {
                return wechat2;
            }

            public UserEquity getUser_equity() {
                return user_equity;
            }

            public static class UserEquity {

                private int user_id;
                /**
                 * Each card type has a total field and a used field. A remaining count is their
                 * difference: for example, contact_card 10 and used_contact_card 3 give 7. Nothing
                 * here checks that the used count stays at or below the total.
                 */
                private int publish_card;
                private int top_card;
                private int contact_card;
                private int used_contact_card;
                private int used_publish_card;
                private int used_top_card;
                /**
                 * Here is_vip and is_svip are ints that are separate from each other, and nothing
                 * ties the two flags together.
                 */
                private int is_vip;
                private int is_svip;

                public int getUser_id() {
                    return user_id;
                }

                public int getPublish_card() {
                    return publish_card;
                }

                public int getTop_card() {
                    return top_card;
                }

                public int getContact_card() {
                    return contact_card;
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

                public int getIs_vip() {
                    return is_vip;
                }

                public int getIs_svip() {
                    return is_svip;
                }
            }
        }
    }
}
