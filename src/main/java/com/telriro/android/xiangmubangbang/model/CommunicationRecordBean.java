/*
 * Data class for a paged reply: it extends BaseResponse with a data payload and a time string. The
 * payload, DataBean, carries paging counters and a list of ListBean records. Each record holds
 * ids, integer flags, a type code and a nested UserInfo. Every accessor only stores or returns its
 * field, with no checks or conversions. Until set, int fields read as zero and object fields as
 * null.
 */
package com.telriro.android.xiangmubangbang.model;

import java.util.List;

public class CommunicationRecordBean extends BaseResponse {
    /**
     * Null until set, so callers must check it before reading counters or items.
     */
    private DataBean data;
    /**
     * Kept as an unparsed string; no date or time handling happens here.
     */
    private String time;
    public DataBean getData() {
        return data;
    }

    public String getTime() {
        return time;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setTime(String time) {
        this.time=time;
    }

    /**
     * Payload of one page: paging counters plus the records on that page.
     */
    public static class DataBean {

        /**
         * Stored as an int, not a boolean; this class gives its values no meaning.
         */
        private int hasMore;
        /**
         * Kept apart from items; nothing here ties total to the size of the list.
         */
        private int total;
        /**
         * May be null as well as empty; the getter hands out this same list, so changes made
         * through it show up in this object.
         */
        private List<ListBean> items;


        public int getHasMore() {
            return hasMore;
        }

        public List<ListBean> getItems() {
            return items;
        }

        public int getTotal() {
            return total;
        }

        public void setHasMore(int hasMore) {
            this.hasMore = hasMore;
        }

        public void setItems(List<ListBean> items) {
            this.items = items;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One record, holding ids for a user, a to_user and a resource, with a type code, creation
         * time string and vip flags.
         */
        public static class ListBean {

            private String create_time;
            private int id;
            private int resource_id;
            private int user_id;
            /**
             * is_vip and is_svip are independent ints; no rule here keeps them consistent with
             * each other.
             */
            private int is_vip;
            /**
             * Nested profile object, null when absent, so check before reading its fields.
             */
            private UserInfo user_info;
            private int is_svip;
            private int to_user_id;
            /**
             * A plain int code; this class neither limits nor interprets its values.
             */
            private int type;

            public String getCreate_time() {
                return create_time;
            }

            public int getId() {
                return id;
            }

            public int getResource_id() {
                return resource_id;
            }

            public int getUser_id() {
                return user_id;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public UserInfo getUser_info() {
                return user_info;
            }

            public int getIs_svip() {
                return is_svip;
            }

            public int getTo_user_id() {
                return to_user_id;
            }

            public int getType() {
                return type;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setResource_id(int resource_id) {
                this.resource_id = resource_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            public void setUser_info(UserInfo user_info) {
                this.user_info = user_info;
            }

            public void setIs_svip(int is_svip) {
                this.is_svip = is_svip;
            }

            public void setTo_user_id(int to_user_id) {
                this.to_user_id = to_user_id;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Profile details nested in a record; its user_id is a separate field from the
             * record's user_id and nothing keeps the two equal.
             */
            public static class UserInfo {

                private String real_name;
                /**
                 * Held as a String, not a number, so any arithmetic on it needs parsing by the
                 * caller.
                 */
                private String amount;
                /**
                 * is_perfect and is_auto_comment are plain ints with no range checks.
                 */
                private int is_perfect;
                private String head_pic;
                private String company;
                private int is_auto_comment;
                private int user_id;
                private String position;
                private String nickname;

                public String getAmount() {
                    return amount;
                }

                public String getCompany() {
                    return company;
                }

                public String getHead_pic() {
                    return head_pic;
                }

                public int getIs_auto_comment() {
                    return is_auto_comment;
                }

                public int getIs_perfect() {
                    return is_perfect;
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

                public int getUser_id() {
                    return user_id;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public void setCompany(String company) {
                    this.company = company;
                }

                public void setHead_pic(String head_pic) {
                    this.head_pic = head_pic;
                }

                public void setIs_auto_comment(int is_auto_comment) {
                    this.is_auto_comment = is_auto_comment;
                }

                public void setIs_perfect(int is_perfect) {
                    this.is_perfect = is_perfect;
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

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }
            }
        }
    }
}
