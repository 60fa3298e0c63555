/*
 * Declares user, friend and group lookups. Three methods deliver results through
 * ConnectionManager.ResultListener, and the rest return values directly.
 */
package im.callback;

import model.FriendInfo;
import model.GroupInfo;
import model.GroupMember;

import com.raldazo.im.model.UserInfo;

import connection.ConnectionManager;

import java.util.List;

public interface UserApi {

    /**
     * Delivers a GroupInfo, not a UserInfo, for the given user id.
     */
    void fetchUserAsync(String userId, ConnectionManager.ResultListener<GroupInfo> listener);

    List<UserInfo> getUsers(List<String> ids);

    void fetchFriendAsync(String mobile, ConnectionManager.ResultListener<FriendInfo> listener);


    void fetchUserInfoAsync(String mobile, ConnectionManager.ResultListener<UserInfo> listener);

    UserInfo getUserInfo(String id);

    FriendInfo getFriend(String mobile);

    List<FriendInfo> getFriends(List<String> strings);

    /**
     * Takes two ids and returns a GroupMember.
     */
    GroupMember getRelation(String userId, String id2);

    GroupInfo getProfile(String key);

}
