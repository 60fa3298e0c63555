package model;

/**
 * An IM friend: the user id, the name shown for the friend, and the portrait.
 */
public class FriendInfo {
    public final String userId;
    public final String name;
    public final String portrait;

    public FriendInfo(String userId, String name, String portrait) {
        this.userId = userId;
        this.name = name;
        this.portrait = portrait;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }
}
