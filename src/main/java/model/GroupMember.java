package model;

/**
 * A user's membership of an IM group, with the name the user shows in that group.
 */
public class GroupMember {
    public final String groupId;
    public final String userId;
    public final String groupDisplayName;

    public GroupMember(String groupId, String userId, String groupDisplayName) {
        this.groupId = groupId;
        this.userId = userId;
        this.groupDisplayName = groupDisplayName;
    }
}
