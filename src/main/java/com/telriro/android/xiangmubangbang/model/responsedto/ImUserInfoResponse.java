/*
 * Holds a chat user's profile in ImUserInfoData: the userId, nickname and userPortrait, plus
 * company and position inside a separate ExtFields object. ExtFields is declared at the response's
 * top level and is reached through getData().getExtFields().
 */
package com.telriro.android.xiangmubangbang.model.responsedto;

import com.telriro.android.xiangmubangbang.model.BaseResponse;

/**
 * Response of api/im/userInfo. An empty userId means the user cannot be chatted with yet.
 */
public class ImUserInfoResponse extends BaseResponse {

    private ImUserInfoData data;

    public ImUserInfoData getData() {
        return data;
    }

    public static class ImUserInfoData {

        /**
         * This is a string, so an empty value is still non-null and needs an isEmpty check, not
         * just a null check.
         */
        private String userId;
        private String nickname;
        private String userPortrait;
        /**
         * This is null when never set, so reading company or position needs a check on
         * getExtFields first.
         */
        private ExtFields extFields;

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUserPortrait() {
            return userPortrait;
        }

        public ExtFields getExtFields() {
            return extFields;
        }
    }

    public static class ExtFields {

        private String company;
        private String position;

        public String getCompany() {
            return company;
        }

        public String getPosition() {
            return position;
        }
    }
}
