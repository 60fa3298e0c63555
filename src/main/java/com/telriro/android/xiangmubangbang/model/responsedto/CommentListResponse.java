/*
 * Wraps one page of comments. Data holds a comment count, an int more-pages flag and the page's
 * Item entries. Each Item carries a comment, its author's profile fields and a long timestamp,
 * plus replies as ReplyInfo objects. ReplyInfo extends Item, so a reply has every comment field
 * and adds the names of the one it answers. Unlike most responses here, Item and ReplyInfo have a
 * setter for every field, so a comment or reply can be built or edited on the client field by
 * field.
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

import java.util.List;

/**
 * One page of comments on a resource (api/comment/getCommentList), each with its replies.
 */
public class CommentListResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * This count is kept apart from items, so it need not equal items.size() for the current
         * page.
         */
        private int comment_count;
        /**
         * This is an int flag rather than a boolean, and it is 0 when never set.
         */
        private int hasMore;
        private List<Item> items;

        public int getComment_count() {
            return comment_count;
        }

        public int getHasMore() {
            return hasMore;
        }

        public List<Item> getItems() {
            return items;
        }

        public static class Item {

            private int id;
            /**
             * ReplyInfo inherits this field and every other field of Item.
             */
            private int type;
            private int resource_id;
            private String content;
            /**
             * comment_user_id and reply_user_id are plain ints, so each is 0 when never set.
             */
            private int comment_user_id;
            private int reply_user_id;
            private String nickname;
            private String real_name;
            private String company;
            private int is_release;
            private String position;
            private String head_pic;
            private int is_vip;
            private int is_svip;
            /**
             * This is held as a long, so values past the int range, such as millisecond counts,
             * fit without overflow.
             */
            private long create_time_timestamp;
            /**
             * Replies are typed as ReplyInfo, a subclass of Item, so each reply also has its own
             * reply_list. Nothing here limits how deep that nesting goes.
             */
            private List<ReplyInfo> reply_list;

            public int getId() {
                return id;
            }

            /**
             * These setters do no validation, so any int, including 0 or a negative value, is
             * stored as given.
             */
            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getResource_id() {
                return resource_id;
            }

            public void setResource_id(int resource_id) {
                this.resource_id = resource_id;
            }

            public String getContent() {
                return content;
            }

            /**
             * Stores the reference as given. null is accepted, and getContent then returns null.
             */
            public void setContent(String content) {
                this.content = content;
            }

            public int getComment_user_id() {
                return comment_user_id;
            }

            public void setComment_user_id(int comment_user_id) {
                this.comment_user_id = comment_user_id;
            }

            public int getReply_user_id() {
                return reply_user_id;
            }

            public void setReply_user_id(int reply_user_id) {
                this.reply_user_id = reply_user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public int getIs_release() {
                return is_release;
            }

            public void setIs_release(int is_release) {
                this.is_release = is_release;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            public int getIs_svip() {
                return is_svip;
            }

            public void setIs_svip(int is_svip) {
                this.is_svip = is_svip;
            }

            public long getCreate_time_timestamp() {
                return create_time_timestamp;
            }

            public void setCreate_time_timestamp(long create_time_timestamp) {
                this.create_time_timestamp = create_time_timestamp;
            }

            public List<ReplyInfo> getReply_list() {
                return reply_list;
            }

            /**
             * Stores the caller's list itself, not a copy, so later changes to that list show
             * through getReply_list.
             */
            public void setReply_list(List<ReplyInfo> reply_list) {
                this.reply_list = reply_list;
            }

            /**
             * A reply: a comment with the name of the one it answers.
             */
            public static class ReplyInfo extends Item {
                /**
                 * Together with the inherited nickname and real_name, these fields give both sides
                 * of a reply: who wrote it and whom it answers.
                 */
                private String replied_nickname;
                private String replied_real_name;

                public String getReplied_nickname() {
                    return replied_nickname;
                }

                /**
                 * A reply built on the client has null replied names until these setters are
                 * called.
                 */
                public void setReplied_nickname(String replied_nickname) {
                    this.replied_nickname = replied_nickname;
                }

                public String getReplied_real_name() {
                    return replied_real_name;
                }

                public void setReplied_real_name(String replied_real_name) {
                    this.replied_real_name = replied_real_name;
                }
            }
        }
    }
}
