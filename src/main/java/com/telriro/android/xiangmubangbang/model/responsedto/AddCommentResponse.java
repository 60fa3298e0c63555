/*
 * Holds the comment the server returns after adding it: its ids and text, the commenter's names,
 * company, position, picture and membership flags, and the replied_ names. Every value is read
 * through a getter, and nothing is checked or changed here.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

/**
 * Response of api/comment/addComment: the comment just created.
 */
public class AddCommentResponse extends BaseResponse {

    /**
     * The class never sets data itself, so it stays null unless the response fills it.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private int id;
        private int resource_id;
        private String content;
        /**
         * comment_user_id and reply_user_id are separate ints. A value that is absent stays 0,
         * which can't be told apart from an id of 0.
         */
        private int comment_user_id;
        private int reply_user_id;
        private String nickname;
        private String real_name;
        private String company;
        private int is_release;
        private String position;
        private String head_pic;
        /**
         * is_vip and is_svip are independent ints, and nothing here ties one to the other.
         */
        private int is_vip;
        private int is_svip;
        /**
         * The timestamp is a long, unlike the int ids, so a large time value fits without
         * overflow.
         */
        private long create_time_timestamp;
        /**
         * The replied_ names are separate from nickname and real_name, so a reader that wants the
         * replied user's name must use these getters.
         */
        private String replied_nickname;
        private String replied_real_name;

        public int getId() {
            return id;
        }

        public int getResource_id() {
            return resource_id;
        }

        public String getContent() {
            return content;
        }

        public int getComment_user_id() {
            return comment_user_id;
        }

        public int getReply_user_id() {
            return reply_user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getCompany() {
            return company;
        }

        public int getIs_release() {
            return is_release;
        }

        public String getPosition() {
            return position;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public int getIs_svip() {
            return is_svip;
        }

        public long getCreate_time_timestamp() {
            return create_time_timestamp;
        }

        public String getReplied_nickname() {
            return replied_nickname;
        }

        public String getReplied_real_name() {
            return replied_real_name;
        }
    }
}
