/*
 * Holds a user's id, name and portrait as public final strings set once by the constructor, with
 * getters for name and portrait only.
 */
package com.raldazo.im.model;

/**
 * An IM user's name and portrait.
 */
public class UserInfo {
    public final String userId;
    public final String userName;
    public final String portrait;

    public UserInfo(String userId, String userName, String portrait) {
        this.userId = userId;
        this.userName = userName;
        this.portrait = portrait;
    }

    public String getUserName() {
        return userName;
    }

    public String getPortrait() {
        return portrait;
    }
}
