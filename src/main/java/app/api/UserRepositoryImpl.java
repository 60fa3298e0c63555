/*
 * Serves user, friend, group and group member profiles from an in-memory UserDataCache, the local
 * database reached through the client's DbManager, and the network. Single-item getters check the
 * cache, fall back to the database and store what they read in the cache; the list getters read
 * the database and refresh the cache. Async fetches call the network, write the result to the
 * cache and then the database, and post the listener callback on the client's callback handler.
 * Save methods skip null or empty lists and write the database before the cache.
 */
package app.api;

import android.text.TextUtils;

import model.FriendInfo;
import model.GroupInfo;
import model.GroupMember;

import com.raldazo.im.model.UserInfo;

import connection.ConnectionManager;

import im.callback.UserApi;

import java.util.Collections;
import java.util.List;

import core.ImCore;

import request.RequestCallback;

/**
 * 用户信息仓库实现，统一管理用户相关操作
 * <p>使用内存缓存 {@link UserDataCache} 加速查询，并在网络拉取后更新持久化与缓存。</p>
 */
public class UserRepositoryImpl implements UserApi {

    private final ImCore client;
    /**
     * Each repository instance owns its own cache; clearCache empties it, and the database is
     * untouched.
     */
    private final UserDataCache cache = new UserDataCache();

    public UserRepositoryImpl(ImCore client) {
        this.client = client;
    }

    @Override
    /**
     * 异步拉取群组信息并更新缓存与持久化
     */
    public void fetchUserAsync(String groupId, ConnectionManager.ResultListener<GroupInfo> listener) {
        // A null or empty group id is reported as error 21003 through the callback handler instead
        // of being thrown, so the caller hears of it the same way as a network result.
        if (TextUtils.isEmpty(groupId)) {
            client.getCallbackHandler().post(() -> reportEmptyGroupId(listener));
            return;
        }
        // Despite the method name, this requests group info; the current user id is sent along
        // with the group id.
        client.getNetwork().fetchGroupInfo(groupId, client.getUserId(), new RequestCallback<GroupInfo>() {
            @Override
            /**
             * 群组信息拉取失败时回调错误码
             */
            public void onError(int code) {
                client.getCallbackHandler().post(() -> {
                    if (listener != null) {
                        listener.onError(code);
                    }
                });
            }

            @Override
            /**
             * 群组信息拉取成功后更新缓存与数据库
             */
            public void onSuccess(GroupInfo result) {
                // A null result is reported as 21009, and nothing is cached or stored.
                if (result == null) {
                    client.getCallbackHandler().post(() -> {
                        if (listener != null) {
                            listener.onError(21009);
                        }
                    });
                    return;
                }
                //群组信息拉取后同步写入缓存和数据库
                cache.putGroupInfo(result);
                client.getDbManager().insertGroupInfoList(Collections.singletonList(result));
                client.getCallbackHandler().post(() -> {
                    if (listener != null) {
                        listener.onSuccess(result);
                    }
                });
            }
        });
    }

    @Override
    /**
     * 批量查询用户信息并刷新缓存
     */
    public List<UserInfo> getUsers(List<String> users) {
        // The cache is never read here; every id goes to the database, and each returned row then
        // replaces its cache entry.
        List<UserInfo> result = client.getDbManager().getUserInfoList(users);
        for (UserInfo info : result) {
            cache.putUserInfo(info);
        }
        return result;
    }

    @Override
    /**
     * 异步拉取好友信息并写入缓存
     */
    public void fetchFriendAsync(String friendId, ConnectionManager.ResultListener<FriendInfo> listener) {
        // Same empty-id rule as fetchUserAsync: error 21003 is posted, and no request is made.
        if (TextUtils.isEmpty(friendId)) {
            client.getCallbackHandler().post(() -> reportEmptyFriendId(listener));
            return;
        }
        client.getNetwork().fetchFriendInfo(friendId, new RequestCallback<FriendInfo>() {
            @Override
            /**
             * 好友信息拉取失败时上报错误码
             */
            public void onError(int code) {
                client.getCallbackHandler().post(() -> {
                    if (listener != null) {
                        listener.onError(code);
                    }
                });
            }

            @Override
            /**
             * 好友信息拉取成功后更新缓存与数据库
             */
            public void onSuccess(FriendInfo result) {
                //好友资料入缓存和数据库
                cache.putFriendInfo(result);
                client.getDbManager().insertFriendInfoList(Collections.singletonList(result));
                client.getCallbackHandler().post(() -> {
                    if (listener != null) {
                        listener.onSuccess(result);
                    }
                });
            }
        });
    }

    @Override
    /**
     * 异步拉取用户信息并缓存结果
     */
    public void fetchUserInfoAsync(String userId, ConnectionManager.ResultListener<UserInfo> listener) {
        if (TextUtils.isEmpty(userId)) {
            client.getCallbackHandler().post(() -> reportEmptyUserId(listener));
            return;
        }
        // Same flow as fetchFriendAsync, using the user endpoint and the user tables.
        client.getNetwork().fetchUserInfo(userId, new RequestCallback<UserInfo>() {
            @Override
            /**
             * 用户信息拉取失败时上报错误码
             */
            public void onError(int code) {
                client.getCallbackHandler().post(() -> {
                    if (listener != null) {
                        listener.onError(code);
                    }
                });
            }

            @Override
            /**
             * 用户信息拉取成功后缓存返回
             */
            public void onSuccess(UserInfo result) {
                //拉到的用户资料写入缓存和数据库
                cache.putUserInfo(result);
                client.getDbManager().insertUserInfoList(Collections.singletonList(result));
                client.getCallbackHandler().post(() -> {
                    if (listener != null) {
                        listener.onSuccess(result);
                    }
                });
            }
        });
    }

    @Override
    /**
     * 同步获取用户信息，优先命中内存缓存
     */
    public UserInfo getUserInfo(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        // Only a null from the cache counts as a miss; any other value is returned without
        // touching the database.
        UserInfo info = cache.getUserInfo(userId);
        if (info != null) {
            return info;
        }
        info = client.getDbManager().getUserInfo(userId);
        // 未命中则回落到数据库，并将结果写入缓存
        cache.putUserInfo(info);
        return info;
    }

    @Override
    /**
     * 获取好友信息并缓存
     */
    public FriendInfo getFriend(String friendId) {
        if (TextUtils.isEmpty(friendId)) {
            return null;
        }
        // Same cache-then-database order as getUserInfo, applied to friends.
        FriendInfo info = cache.getFriendInfo(friendId);
        if (info != null) {
            return info;
        }
        info = client.getDbManager().getFriendInfo(friendId);
        cache.putFriendInfo(info);
        return info;
    }

    @Override
    /**
     * 批量获取好友信息并回写缓存
     */
    public List<FriendInfo> getFriends(List<String> friends) {
        // Like getUsers, the cache is not read, and every returned row refreshes its cache entry.
        List<FriendInfo> result = client.getDbManager().getFriendInfoList(friends);
        for (FriendInfo info : result) {
            cache.putFriendInfo(info);
        }
        return result;
    }

    @Override
    /**
     * 查询成员信息并缓存
     */
    public GroupMember getRelation(String groupId, String memberId) {
        // Both ids must be non-empty; the cache and the database are both looked up by the group
        // and member pair.
        if (TextUtils.isEmpty(groupId) || TextUtils.isEmpty(memberId)) {
            return null;
        }
        GroupMember member = cache.getGroupMember(groupId, memberId);
        if (member != null) {
            return member;
        }
        member = client.getDbManager().getGroupMember(groupId, memberId);
        cache.putGroupMember(member);
        return member;
    }

    @Override
    /**
     * 获取群组资料并缓存
     */
    public GroupInfo getProfile(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return null;
        }
        // Same cache-then-database order as getUserInfo, applied to group info.
        GroupInfo info = cache.getGroupInfo(groupId);
        if (info != null) {
            return info;
        }
        info = client.getDbManager().getGroupInfo(groupId);
        cache.putGroupInfo(info);
        return info;
    }

    /**
     * 清空用户相关缓存
     */
    public void clearCache() {
        // Only memory is cleared; later getters reload from the database on demand.
        cache.clear();
    }

    /**
     * 批量保存群组信息并刷新本地缓存
     */
    public void saveGroupInfos(List<GroupInfo> infos) {
        // A null or empty list returns before either store is touched.
        if (infos == null || infos.isEmpty()) {
            return;
        }
        // The database is written first, then the cache takes the same list.
        client.getDbManager().insertGroupInfoList(infos);
        cache.putGroupInfoList(infos);
    }

    /**
     * 保存好友信息列表并更新缓存
     */
    public void saveFriendInfos(List<FriendInfo> infos) {
        if (infos == null || infos.isEmpty()) {
            return;
        }
        // Database first, then cache, matching saveGroupInfos.
        client.getDbManager().insertFriendInfoList(infos);
        cache.putFriendInfoList(infos);
    }

    /**
     * 保存群成员信息并更新缓存
     */
    public void saveGroupMembers(List<GroupMember> members) {
        if (members == null || members.isEmpty()) {
            return;
        }
        // Members are stored in the database, then added to the cache.
        client.getDbManager().insertGroupMemberList(members);
        cache.putGroupMemberList(members);
    }

    /**
     * 批量保存用户信息并维护缓存
     */
    public void saveUserInfos(List<UserInfo> infos) {
        if (infos == null || infos.isEmpty()) {
            return;
        }
        // Database first, then cache, like the other save methods.
        client.getDbManager().insertUserInfoList(infos);
        cache.putUserInfoList(infos);
    }

    /**
     * Called from a posted lambda, so the error reaches the listener on the callback handler; the
     * three report helpers differ only in the listener's type.
     */
    private static void reportEmptyGroupId(ConnectionManager.ResultListener<GroupInfo> listener) {
        if (listener != null) {
            listener.onError(21003);
        }
    }

    private static void reportEmptyFriendId(ConnectionManager.ResultListener<FriendInfo> listener) {
        if (listener != null) {
            listener.onError(21003);
        }
    }

    private static void reportEmptyUserId(ConnectionManager.ResultListener<UserInfo> listener) {
        if (listener != null) {
            listener.onError(21003);
        }
    }
}
