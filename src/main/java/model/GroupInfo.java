package model;

/**
 * An IM group: its id, name and portrait.
 */
public class GroupInfo {
    public final String groupId;
    public final String groupName;
    public final String portrait;

    public GroupInfo(String groupId, String groupName, String portrait) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.portrait = portrait;
    }
}
