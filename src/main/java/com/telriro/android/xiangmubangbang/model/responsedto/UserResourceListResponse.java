/*
 * Holds the result of a user-resource-list request: a BaseResponse subclass whose Data payload
 * carries a count, a list of ResourceInfo entries and one UserInfo block. Each ResourceInfo may
 * own a list of ReservationTop records, and UserInfo owns its own UserEquity. Data moves only
 * through getters and setters; nothing validates fields or links records together. Both lists have
 * no initializer and stay null until set, so callers iterating them must check for null first.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

import java.util.List;

/**
 * 描述：用户资源列表
 */
public class UserResourceListResponse extends BaseResponse {

    /**
     * Null until setData is called; reading getData().getResource_list() without a check fails
     * with a NullPointerException when no payload was set.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Payload of the list result. The three fields are independent; nothing here ties refresh_num
     * to the size of resource_list.
     */
    public static class Data {
        /**
         * An int that defaults to 0 when never set; the class attaches no meaning to it beyond
         * storing it.
         */
        private int refresh_num;
        /**
         * Unlike the lists in UserInfoResponse.Data, this one has no empty-list default, so it is
         * null until setResource_list runs and may be set back to null.
         */
        private List<ResourceInfo> resource_list;
        /**
         * Null unless set; it uses the UserInfo type nested below, not UserInfoResponse.Data.
         */
        private UserInfo user_info;

        public int getRefresh_num() {
            return refresh_num;
        }

        public void setRefresh_num(int refresh_num) {
            this.refresh_num = refresh_num;
        }

        /**
         * Returns the stored list itself, so changes made through the result affect this object.
         */
        public List<ResourceInfo> getResource_list() {
            return resource_list;
        }

        public void setResource_list(List<ResourceInfo> resource_list) {
            this.resource_list = resource_list;
        }

        public UserInfo getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfo user_info) {
            this.user_info = user_info;
        }

        /**
         * One resource entry. Its int flags, status and counters default to 0 when unset, and
         * nothing here restricts them to any range.
         */
        public static class ResourceInfo {
            private int category_id;
            private String category_name;
            private int comment_count;
            /**
             * create_time and create_timestamp are both Strings; this class does no conversion
             * between them, so a caller wanting a number must parse create_timestamp and handle
             * null or bad text.
             */
            private String create_time;
            private String create_timestamp;
            private int id;
            /**
             * is_combing, is_show and is_topping are ints rather than booleans; callers compare
             * them against values, which this class does not define.
             */
            private int is_combing;
            private int is_show;
            private int is_topping;
            private int show_view_number;
            private int status;
            private String title;
            /**
             * Null until set, as with resource_list, so code reading reservations for an entry
             * must check for null before iterating.
             */
            private List<ReservationTop> reservation_top_list;

            public int getCategory_id() {
                return category_id;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public int getComment_count() {
                return comment_count;
            }

            public void setComment_count(int comment_count) {
                this.comment_count = comment_count;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getCreate_timestamp() {
                return create_timestamp;
            }

            public void setCreate_timestamp(String create_timestamp) {
                this.create_timestamp = create_timestamp;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIs_combing() {
                return is_combing;
            }

            public void setIs_combing(int is_combing) {
                this.is_combing = is_combing;
            }

            public int getIs_show() {
                return is_show;
            }

            public void setIs_show(int is_show) {
                this.is_show = is_show;
            }

            public int getIs_topping() {
                return is_topping;
            }

            public void setIs_topping(int is_topping) {
                this.is_topping = is_topping;
            }

            public int getShow_view_number() {
                return show_view_number;
            }

            public void setShow_view_number(int show_view_number) {
                this.show_view_number = show_view_number;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<ReservationTop> getReservation_top_list() {
                return reservation_top_list;
            }

            /**
             * Keeps the caller's list reference; an empty list and null stay distinct, which
             * matters to any caller that treats null as "not loaded".
             */
            public void setReservation_top_list(List<ReservationTop> reservation_top_list) {
                this.reservation_top_list = reservation_top_list;
            }

            /**
             * One reservation record under a resource. Its resource_id and user_id are plain ints;
             * nothing checks that resource_id equals the owning ResourceInfo's id.
             */
            public static class ReservationTop {
                private String create_time;
                private int id;
                /**
                 * reservation_time is an int, while create_time is a String, so the two cannot be
                 * compared without converting one of them.
                 */
                private int reservation_time;
                private int resource_id;
                private int status;
                private int user_id;

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getReservation_time() {
                    return reservation_time;
                }

                public void setReservation_time(int reservation_time) {
                    this.reservation_time = reservation_time;
                }

                public int getResource_id() {
                    return resource_id;
                }

                public void setResource_id(int resource_id) {
                    this.resource_id = resource_id;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public int getUser_id() {
                    return user_id;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }
            }
        }

        /**
         * User block inside the list result. It overlaps UserInfoResponse.Data but is a separate
         * type: it adds is_contacted and last_active_time and lacks gender, the *_editable flags
         * and the two WeChat lists. Data must therefore be copied field by field when moving
         * between the two.
         */
        public static class UserInfo {
            private String amount;
            private boolean cloud_auth;
            private String company;
            private String head_pic;
            /**
             * A boolean, so its getter follows the is-prefix form and becomes isIs_contacted.
             */
            private boolean is_contacted;
            private int is_oneself;
            private int is_perfect;
            private int is_show_mobile;
            /**
             * An int, so it holds values only up to Integer.MAX_VALUE; unset it reads 0.
             */
            private int last_active_time;
            private String mobile;
            private String nickname;
            private String position;
            private String real_name;
            /**
             * Null unless set; it refers to the UserEquity nested in this UserInfo, which differs
             * from UserInfoResponse.Data.UserEquity.
             */
            private UserEquity user_equity;
            private String wechat1;
            private String wechat2;
            private String wechat_qr_code;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public boolean isCloud_auth() {
                return cloud_auth;
            }

            public void setCloud_auth(boolean cloud_auth) {
                this.cloud_auth = cloud_auth;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public boolean isIs_contacted() {
                return is_contacted;
            }

            public void setIs_contacted(boolean is_contacted) {
                this.is_contacted = is_contacted;
            }

            public int getIs_oneself() {
                return is_oneself;
            }

            public void setIs_oneself(int is_oneself) {
                this.is_oneself = is_oneself;
            }

            public int getIs_perfect() {
                return is_perfect;
            }

            public void setIs_perfect(int is_perfect) {
                this.is_perfect = is_perfect;
            }

            public int getIs_show_mobile() {
                return is_show_mobile;
            }

            public void setIs_show_mobile(int is_show_mobile) {
                this.is_show_mobile = is_show_mobile;
            }

            public int getLast_active_time() {
                return last_active_time;
            }

            public void setLast_active_time(int last_active_time) {
                this.last_active_time = last_active_time;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public UserEquity getUser_equity() {
                return user_equity;
            }

            public void setUser_equity(UserEquity user_equity) {
                this.user_equity = user_equity;
            }

            public String getWechat1() {
                return wechat1;
            }

            public void setWechat1(String wechat1) {
                this.wechat1 = wechat1;
            }

            public String getWechat2() {
                return wechat2;
            }

            public void setWechat2(String wechat2) {
                this.wechat2 = wechat2;
            }

            public String getWechat_qr_code() {
                return wechat_qr_code;
            }

            public void setWechat_qr_code(String wechat_qr_code) {
                this.wechat_qr_code = wechat_qr_code;
            }

            /**
             * Equity block for this user. Compared with UserInfoResponse.Data.UserEquity it has
             * the same fields plus user_id, but the two are unrelated classes with no shared
             * supertype shown.
             */
            public static class UserEquity {
                private int contact_card;
                private int id;
                private int is_svip;
                private int is_vip;
                private int publish_card;
                private String svip_end_time;
                private int top_card;
                /**
                 * The used_* counts are stored beside their totals without any check or derived
                 * remainder; for example, contact_card 3 and used_contact_card 4 are both accepted
                 * unchanged.
                 */
                private int used_contact_card;
                private int used_publish_card;
                private int used_top_card;
                /**
                 * Present only in this UserEquity; nothing checks it against any other id in the
                 * response.
                 */
                private int user_id;
                private String vip_end_time;

                public int getContact_card() {
                    return contact_card;
                }

                public void setContact_card(int contact_card) {
                    this.contact_card = contact_card;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getIs_svip() {
                    return is_svip;
                }

                public void setIs_svip(int is_svip) {
                    this.is_svip = is_svip;
                }

                public int getIs_vip() {
                    return is_vip;
                }

                public void setIs_vip(int is_vip) {
                    this.is_vip = is_vip;
                }

                public int getPublish_card() {
                    return publish_card;
                }

                public void setPublish_card(int publish_card) {
                    this.publish_card = publish_card;
                }

                public String getSvip_end_time() {
                    return svip_end_time;
                }

                public void setSvip_end_time(String svip_end_time) {
                    this.svip_end_time = svip_end_time;
                }

                public int getTop_card() {
                    return top_card;
                }

                public void setTop_card(int top_card) {
                    this.top_card = top_card;
                }

                public int getUsed_contact_card() {
                    return used_contact_card;
                }

                public void setUsed_contact_card(int used_contact_card) {
                    this.used_contact_card = used_contact_card;
                }

                public int getUsed_publish_card() {
                    return used_publish_card;
                }

                public void setUsed_publish_card(int used_publish_card) {
                    this.used_publish_card = used_publish_card;
                }

                public int getUsed_top_card() {
                    return used_top_card;
                }

                public void setUsed_top_card(int used_top_card) {
                    this.used_top_card = used_top_card;
                }

                public int getUser_id() {
                    return user_id;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }

                public String getVip_end_time() {
                    return vip_end_time;
                }

                public void setVip_end_time(String vip_end_time) {
                    this.vip_end_time = vip_end_time;
                }
            }
        }
    }
}
