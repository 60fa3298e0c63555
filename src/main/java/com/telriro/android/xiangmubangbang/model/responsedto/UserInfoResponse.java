/*
 * Holds the result of a personal-information request: an object extending BaseResponse that
 * carries a single Data payload, which in turn nests a UserEquity block. Data keeps a user's
 * profile text, int and boolean flags, contact strings and two string lists. UserEquity keeps card
 * counts, the matching used counts and two end-time strings. Every member is a plain field behind
 * a getter and setter pair, with no validation, parsing or arithmetic, so callers must interpret
 * values and guard nulls themselves.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息的返回
 */
public class UserInfoResponse extends BaseResponse {

    /**
     * Stays null until setData is called, so code reading getData must handle a missing payload
     * before touching any nested field.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Profile payload; unset String and object fields stay null, int fields 0 and boolean fields
     * false, so a default value cannot be told apart from one that was set explicitly to it.
     */
    public static class Data {
        private String age_group;
        /**
         * Kept as a String, not a number, so any numeric use needs parsing by the caller, which
         * must handle null or non-numeric text.
         */
        private String amount;
        /**
         * The flags use two representations: some are boolean, such as this one and the *_editable
         * fields, while others, such as gender and the is_* fields, are int. Callers must compare
         * the int ones against values rather than test them as booleans.
         */
        private boolean cloud_auth;
        private String company;
        private boolean company_editable;
        private int gender;
        private int has_computer;
        private String head_pic;
        private boolean head_pic_editable;
        private int is_auto_comment;
        private int is_oneself;
        /**
         * An int flag, not a boolean; this class gives no meaning to its values and only passes
         * the number through.
         */
        private int is_perfect;
        private int is_show_mobile;
        private String mobile;
        private String nickname;
        private boolean nickname_editable;
        private String position;
        private String real_name;
        /**
         * Null unless set; it points to the nested UserEquity type below, not to the similarly
         * named class in UserResourceListResponse.
         */
        private UserEquity user_equity;
        private String wechat1;
        private String wechat2;
        private String wechat_qr_code;
        /**
         * Both lists start as empty ArrayLists, so getWechat_ids and getWechat_qrcodes return a
         * non-null list unless a setter has been given null.
         */
        private List<String> wechat_ids = new ArrayList<>();
        private List<String> wechat_qrcodes = new ArrayList<>();

        public int getIs_perfect() {
            return is_perfect;
        }

        public void setIs_perfect(int is_perfect) {
            this.is_perfect = is_perfect;
        }

        public String getAge_group() {
            return age_group;
        }

        public void setAge_group(String age_group) {
            this.age_group = age_group;
        }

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

        public boolean isCompany_editable() {
            return company_editable;
        }

        public void setCompany_editable(boolean company_editable) {
            this.company_editable = company_editable;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getHas_computer() {
            return has_computer;
        }

        public void setHas_computer(int has_computer) {
            this.has_computer = has_computer;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public boolean isHead_pic_editable() {
            return head_pic_editable;
        }

        public void setHead_pic_editable(boolean head_pic_editable) {
            this.head_pic_editable = head_pic_editable;
        }

        public int getIs_auto_comment() {
            return is_auto_comment;
        }

        public void setIs_auto_comment(int is_auto_comment) {
            this.is_auto_comment = is_auto_comment;
        }

        public int getIs_oneself() {
            return is_oneself;
        }

        public void setIs_oneself(int is_oneself) {
            this.is_oneself = is_oneself;
        }

        public int getIs_show_mobile() {
            return is_show_mobile;
        }

        public void setIs_show_mobile(int is_show_mobile) {
            this.is_show_mobile = is_show_mobile;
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

        public boolean isNickname_editable() {
            return nickname_editable;
        }

        public void setNickname_editable(boolean nickname_editable) {
            this.nickname_editable = nickname_editable;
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
         * Returns the stored list itself, not a copy, so adding to or clearing the result changes
         * this Data object.
         */
        public List<String> getWechat_ids() {
            return wechat_ids;
        }

        /**
         * Stores the reference exactly as given; passing null replaces the default empty list and
         * makes the getter return null from then on.
         */
        public void setWechat_ids(List<String> wechat_ids) {
            this.wechat_ids = wechat_ids;
        }

        public List<String> getWechat_qrcodes() {
            return wechat_qrcodes;
        }

        /**
         * Like setWechat_ids, keeps the caller's list instance, so later changes the caller makes
         * to that list show up here.
         */
        public void setWechat_qrcodes(List<String> wechat_qrcodes) {
            this.wechat_qrcodes = wechat_qrcodes;
        }

        /**
         * Membership and card counts for the profile. It is a separate type from
         * UserResourceListResponse.Data.UserInfo.UserEquity, which adds a user_id field, so
         * instances of one cannot be assigned to the other.
         */
        public static class UserEquity {
            private int contact_card;
            private int id;
            private int is_svip;
            private int is_vip;
            private int publish_card;
            /**
             * End times are plain Strings; nothing here parses or compares them, so any expiry
             * check is left to callers.
             */
            private String svip_end_time;
            private int top_card;
            /**
             * Each used_* count sits beside its total (contact_card, publish_card, top_card), but
             * no method here relates them. For example, a total of 5 and a used count of 2 are
             * stored as two separate numbers and nothing checks that used does not exceed the
             * total.
             */
            private int used_contact_card;
            private int used_publish_card;
            private int used_top_card;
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

            public String getVip_end_time() {
                return vip_end_time;
            }

            public void setVip_end_time(String vip_end_time) {
                this.vip_end_time = vip_end_time;
            }
        }
    }
}
