package core;

import android.os.Handler;
import android.os.Looper;

import com.raldazo.im.client.ImClient;
import com.raldazo.im.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.AdSlot;
import model.FriendInfo;
import model.GroupInfo;
import model.GroupMember;
import model.Message3;
import request.RequestCallback;

/**
 * The IM SDK's core as its internal managers (app.api.MessageManager, UserRepositoryImpl) use it:
 * the handler that user callbacks are posted to, the local database, the requests to the IM
 * server, and the connected user, over the IM client.
 */
public class ImCore {
    public final ImClient client;
    public final Handler callbackHandler = new Handler(Looper.getMainLooper());
    public final DbManager dbManager = new DbManager();
    public final Network network;

    public ImCore(ImClient client) {
        this.client = client;
        this.network = new Network(client);
    }

    public Handler getCallbackHandler() {
        return callbackHandler;
    }

    public DbManager getDbManager() {
        return dbManager;
    }

    public Network getNetwork() {
        return network;
    }

    public String getUserId() {
        return client.userId;
    }

    /**
     * The local database, kept in memory: users, friends, groups and group members, and the
     * state of this device's messages.
     */
    public static class DbManager {
        public final Map<String, UserInfo> users = new HashMap<>();
        public final Map<String, FriendInfo> friends = new HashMap<>();
        public final Map<String, GroupInfo> groups = new HashMap<>();
        /** By group id and user id. */
        public final Map<String, GroupMember> members = new HashMap<>();
        /** By client message number. */
        public final Map<Long, Message3.Status> messageStates = new HashMap<>();
        /** Uploaded messages by conversation type, conversation id and client message number. */
        public final List<String> uploadedMessages = new ArrayList<>();
        /** Downloaded messages by conversation type, conversation id and message id. */
        public final List<String> downloadedMessages = new ArrayList<>();

        public synchronized UserInfo getUserInfo(String userId) {
            return users.get(userId);
        }

        public synchronized List<UserInfo> getUserInfoList(List<String> userIds) {
            List<UserInfo> result = new ArrayList<>();
            for (String userId : userIds) {
                if (users.containsKey(userId)) {
                    result.add(users.get(userId));
                }
            }
            return result;
        }

        public synchronized void insertUserInfoList(List<UserInfo> list) {
            for (UserInfo info : list) {
                users.put(info.userId, info);
            }
        }

        public synchronized FriendInfo getFriendInfo(String userId) {
            return friends.get(userId);
        }

        public synchronized List<FriendInfo> getFriendInfoList(List<String> userIds) {
            List<FriendInfo> result = new ArrayList<>();
            for (String userId : userIds) {
                if (friends.containsKey(userId)) {
                    result.add(friends.get(userId));
                }
            }
            return result;
        }

        public synchronized void insertFriendInfoList(List<FriendInfo> list) {
            for (FriendInfo info : list) {
                friends.put(info.userId, info);
            }
        }

        public synchronized GroupInfo getGroupInfo(String groupId) {
            return groups.get(groupId);
        }

        public synchronized void insertGroupInfoList(List<GroupInfo> list) {
            for (GroupInfo info : list) {
                groups.put(info.groupId, info);
            }
        }

        public synchronized GroupMember getGroupMember(String groupId, String userId) {
            return members.get(groupId + "|" + userId);
        }

        public synchronized void insertGroupMemberList(List<GroupMember> list) {
            for (GroupMember member : list) {
                members.put(member.groupId + "|" + member.userId, member);
            }
        }

        public synchronized void updateMessageState(long clientMsgNo, Message3.Status state) {
            messageStates.put(clientMsgNo, state);
        }

        public synchronized void updateUploadedMessage(AdSlot.ConversationType type, String conversationId,
                                                       long clientMsgNo) {
            uploadedMessages.add(type + "|" + conversationId + "|" + clientMsgNo);
        }

        public synchronized void updateDownloadedMessage(AdSlot.ConversationType type, String conversationId,
                                                         String messageId) {
            downloadedMessages.add(type + "|" + conversationId + "|" + messageId);
        }
    }

    /**
     * The requests to the IM server for users, friends and groups.
     */
    public static class Network {
        public final ImClient client;

        public Network(ImClient client) {
            this.client = client;
        }

        public void fetchUserInfo(String userId, RequestCallback<UserInfo> callback) {
            UserInfo info = client.getUserInfo(userId);
            if (info == null) {
                callback.onError(ImClient.ERROR_NOT_FOUND);
            } else {
                callback.onSuccess(info);
            }
        }

        /**
         * A friend is a user the server knows, under the user's name and portrait.
         */
        public void fetchFriendInfo(String userId, RequestCallback<FriendInfo> callback) {
            UserInfo info = client.getUserInfo(userId);
            if (info == null) {
                callback.onError(ImClient.ERROR_NOT_FOUND);
            } else {
                callback.onSuccess(new FriendInfo(userId, info.getUserName(), info.getPortrait()));
            }
        }

        /**
         * The IM server keeps private chats only, so it knows no group.
         */
        public void fetchGroupInfo(String groupId, String userId, RequestCallback<GroupInfo> callback) {
            callback.onError(ImClient.ERROR_NOT_FOUND);
        }
    }
}
