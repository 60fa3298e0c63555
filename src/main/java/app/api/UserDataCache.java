/*
 * Holds four separate maps of IM profile data keyed by id, filled by put methods and by list
 * versions that add each element through them. The maps are ConcurrentHashMap, so single reads and
 * writes may come from several threads. A list put or a clear is not atomic as a whole, so a
 * reader can see it half done. A later put with the same key replaces the earlier entry.
 */
package app.api;

import com.raldazo.im.model.UserInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import model.FriendInfo;
import model.GroupInfo;
import model.GroupMember;

/**
 * The memory cache of UserRepositoryImpl: users, friends, groups and group members by id. A null
 * entry is not cached.
 */
public class UserDataCache {
    public final Map<String, UserInfo> users = new ConcurrentHashMap<>();
    public final Map<String, FriendInfo> friends = new ConcurrentHashMap<>();
    public final Map<String, GroupInfo> groups = new ConcurrentHashMap<>();
    /** By group id and user id. */
    public final Map<String, GroupMember> members = new ConcurrentHashMap<>();

    /**
     * Returns null when the user is not cached; a null userId makes ConcurrentHashMap.get throw
     * NullPointerException.
     */
    public UserInfo getUserInfo(String userId) {
        return users.get(userId);
    }

    public void putUserInfo(UserInfo info) {
        if (info != null) {
            // ConcurrentHashMap rejects null keys, so an info with a null userId throws
            // NullPointerException here.
            users.put(info.userId, info);
        }
    }

    public void putUserInfoList(List<UserInfo> list) {
        // A null list throws NullPointerException; null elements are skipped by putUserInfo. The
        // friend, group and member list methods behave the same way.
        for (UserInfo info : list) {
            putUserInfo(info);
        }
    }

    public FriendInfo getFriendInfo(String userId) {
        return friends.get(userId);
    }

    public void putFriendInfo(FriendInfo info) {
        if (info != null) {
            friends.put(info.userId, info);
        }
    }

    public void putFriendInfoList(List<FriendInfo> list) {
        for (FriendInfo info : list) {
            putFriendInfo(info);
        }
    }

    public GroupInfo getGroupInfo(String groupId) {
        return groups.get(groupId);
    }

    public void putGroupInfo(GroupInfo info) {
        if (info != null) {
            groups.put(info.groupId, info);
        }
    }

    public void putGroupInfoList(List<GroupInfo> list) {
        for (GroupInfo info : list) {
            putGroupInfo(info);
        }
    }

    public GroupMember getGroupMember(String groupId, String userId) {
        // The key is groupId, a bar and userId, so "g1" and "u2" give "g1|u2". It must match
        // putGroupMember's key, and a null id becomes the text "null" instead of failing.
        return members.get(groupId + "|" + userId);
    }

    public void putGroupMember(GroupMember member) {
        if (member != null) {
            members.put(member.groupId + "|" + member.userId, member);
        }
    }

    public void putGroupMemberList(List<GroupMember> list) {
        for (GroupMember member : list) {
            putGroupMember(member);
        }
    }

    /**
     * The maps are cleared one after another, so a concurrent reader can find some already empty
     * and others not yet.
     */
    public void clear() {
        users.clear();
        friends.clear();
        groups.clear();
        members.clear();
    }
}
