/*
 * Declares the messaging API: sending, editing, forwarding and deleting messages, paging history,
 * drafts, group membership, read state and registration hooks. Nested callback interfaces carry
 * each operation's outcome, mostly as an int error code plus data. Several send methods both
 * return a Message3 and report through a callback.
 */
package im.callback;

import model.ChatItem;
import model.UserItem;

import com.raldazo.im.model.UserInfo;

import connection.ConnectionManager;

import java.util.List;
import java.util.Map;

public interface ImApi {

    /**
     * Callback for sendCustom: one Message3 action hook and an int error hook.
     */
    interface MessageAction {
        void onAction(model.Message3 message);

        void onError(int errorCode);
    }

    void hashKey(String key);

    public void setTypingListener(TypingCallback typingCallback);

    void addGroupMembers(model.AdSlot conversation, List<String> list, ListCallback listCallback);

    void submitIds(model.AdSlot conversation, List<String> ids, ResultCallback callback);

    void recallMessages(model.AdSlot conversation, List<Long> list, boolean isTrue, CompletionCallback completionCallback);

    /**
     * The Cipher2 given here encrypts and decrypts byte arrays per conversation and String key.
     */
    void setEncryptor(Cipher2 cipher2);

    /**
     * Callback for queryUser, mixing per-message hooks (added, removed, updated) with
     * per-conversation hooks that carry a UserDetail, an id list, or a time and a string.
     */
    interface UserCallback {
        void onAdded(model.Message3 message);

        void onRemoved(model.Message3 message);

        void onUpdated(model.Message3 message);

        void onGroup(model.AdSlot conversation, model.UserDetail userDetail);

        void onIds(model.AdSlot conversation, List<Long> list);

        void onMember(model.AdSlot conversation, model.UserDetail userDetail);

        void onUser(model.AdSlot conversation, long time, String value);

        void onUserInfo(model.Message3 message, UserInfo userInfo, boolean flag);
    }


    /**
     * Callback for loadDraft, giving a key, a conversation and a long time.
     */
    interface DraftCallback {
        void onDraft(String key, model.AdSlot conversation, long time);
    }

    /**
     * Returns a list directly and also takes a PageResultListener; the count and time pair recurs
     * across the paging methods.
     */
    List<model.Message3> fetchPage(String key, int count,long time, ConnectionManager.PageResultListener listener);

    void clearDraft(String conversationId);

    /**
     * Returns a Message3 and also reports through RetryCallback.
     */
    model.Message3 editMessage(model.Message3 message, RetryCallback cancelCallback);

    void setPinned(model.AdSlot conversation, long time, boolean isTrue, CompletionCallback completionCallback);

    List<model.Message3> searchUser(model.AdSlot conversation, String key, int count,long time, ConnectionManager.PageResultListener listener);

    void queryUser(String key, UserCallback userCallback);

    void updateFriends(boolean isTrue, List<UserItem> session, CompletionCallback completionCallback);

    void getUserInfo(String key, MessageListener messageListener);

    /**
     * Shares its parameters with loadLocal (conversation, listener, ReadState) but reports through
     * BatchCallback instead of PagingCallback.
     */
    void syncRead(model.AdSlot conversation, ConnectionManager.PageResultListener listener, model.ReadState state, BatchCallback callback);

    List<model.Message3> getRecentMessages(List<String> list);

    void setAlwaysTop(String key, model.AdSlot conversation, boolean isTrue, CompletionCallback listener);


    void loadLocal(model.AdSlot conversation, ConnectionManager.PageResultListener pageListener, model.ReadState state, PagingCallback pagingCallback);

    List<model.Message3> getMessagesByIds(long[] ids);




    String encryptText(String text);

    void updateNickname(String searchName, String name);


    /**
     * Returns a Message3 with no callback; sendAndRetry and forwardMessage take the same body and
     * conversation and add a RetryCallback.
     */
    model.Message3 sendMessage(model.ContentBody body, model.AdSlot conversation, model.SendOptions options);

    void queryGroup(String key, ListCallback listCallback);

    List<model.Message3> pullMessages(int count,long time, ConnectionManager.PageResultListener listener, model.SyncOptions syncOptions);

    void setMute(model.AdSlot conversation, List<String> list, boolean isTrue, CompletionCallback completionCallback);

    void setSessionListener(model.SyncOptions options, CompleteCallback completeCallback);

    /**
     * Reports through ActionCallback's four hooks.
     */
    model.Message3 copyMessage(model.Message3 message, ActionCallback actionCallback);

    void leaveGroups(List<String> list, CompletionCallback completionCallback);

    void saveFile(long time, String value);

    void removeGroupMembers(model.AdSlot conversation, List<String> list, CompletionCallback completionCallback);

    void sendNotice(String searchName, model.ContentBody body, model.AdSlot conversation, MessageCallback2 messageCallback);

    void setMessageListener(long time, model.Message3.Listener listener);

    model.Message3 forwardMessage(model.ContentBody body, model.AdSlot conversation, model.SendOptions options, RetryCallback cancelCallback);

    void loadHistoryPage(model.AdSlot conversation, int count, long time, ConnectionManager.PageResultListener pageListener, PageCallback callback);


    model.Message3 withdrawMessage(model.ContentBody body, model.AdSlot conversation);


    /**
     * Takes a FileBody instead of a ContentBody; sendFile has the same shape without SendOptions.
     */
    public model.Message3 forwardAll(model.FileBody body, model.AdSlot conversation, model.SendOptions options, ActionCallback actionCallback);

    model.Message3 sendAndRetry(model.ContentBody body, model.AdSlot conversation, RetryCallback cancelCallback);

    interface CompleteCallback {
        void onComplete(List<ChatItem> list);
    }

    /**
     * Used by submitIds; it has the same two hooks as CompletionCallback.
     */
    interface ResultCallback {
        void onError(int errorCode);

        void onSuccess();
    }

    interface ReadStatusCallback {
        void onError(int errorCode);

        void onReadStatus(model.Message3 message, UserInfo userInfo, long time);
    }

    /**
     * The two error hooks take their int and Message3 in opposite orders, so implementers must
     * match each signature exactly.
     */
    interface ActionCallback {
        void onFirst(model.Message3 message);

        void onFourth(int errorCode, model.Message3 message);

        void onSecond(model.Message3 message);

        void onThird(model.Message3 message, int errorCode);
    }

    /**
     * Callback for downloadFile: a page with a boolean flag, a page update, or an int error.
     */
    interface PageListener {
        void onPageFailed(int errorCode);

        void onPageLoaded(List<model.Message3> list, boolean isTrue);

        void onPageUpdated(List<model.Message3> list);
    }

    /**
     * Outcome callback shared by many void methods here and by GroupApi.
     */
    interface CompletionCallback {
        void onError(int errCode);

        void onSuccess();
    }

    /**
     * Callback for loadHistoryPage and loadMessages.
     */
    interface PageCallback {
        void onError(int errorCode);

        void onPage(List<model.Message3> list, boolean isTrue);
    }

    /**
     * Callback for loadLocal: a full page with a time, a flag and an offset, or a list with a page
     * count.
     */
    interface PagingCallback {
        void onPageAll(List<model.Message3> list, long time, boolean isTrue, int offset);

        void onPageCount(List<model.Message3> list, int pageCount);
    }

    interface TypingCallback {
        void onError(int errorCode);

        void onTyping(boolean isTrue, String userId, List<UserItem> users);
    }

    void loadDraft(String conversationId, DraftCallback callback);

    interface ConnectCallback {
        void onConnected();
    }

    model.Message3 sendFile(model.FileBody body, model.AdSlot conversation, ActionCallback actionCallback);

    /**
     * Same parameter shape as loadHistoryPage, named pageSize and loadMoreLimit.
     */
    public void loadMessages(model.AdSlot conversation, int pageSize, long loadMoreLimit,
                      ConnectionManager.PageResultListener listener, PageCallback callback);

    void sendCustom(String searchName, Map<String, String> map, MessageAction messageAction);

    void getReadStatus(model.AdSlot conversation, ReadStatusCallback callback);

    void createGroup(String searchName, model.AdSlot adSlot, String key, CompletionCallback completionCallback);

    void markReadAt(model.AdSlot conversation, long time, CompletionCallback completionCallback);

    void removeByKey(String key);

    void loadUnread(model.AdSlot conversation, ListCallback listCallback);

    List<model.UserDetail> getUser(List<String> list);

    void queryFriend(String searchName, FriendCallback friendCallback);

    void downloadFile(model.AdSlot conversation, int limit,long time, ConnectionManager.PageResultListener listener, PageListener pageListener);

    /**
     * Reports each message through ProgressCallback with index, count and total, then a final
     * onComplete.
     */
    void sendBatch(model.ContentBody body, List<model.AdSlot> list, ProgressCallback progressCallback);

    void updateGroup(String key, model.AdSlot adSlot, String key1, CompletionCallback completionCallback);

    String formatTime(long time);


    /**
     * Callback for getUserInfo, covering changed, received and sent messages plus an int error.
     */
    interface MessageListener {
        void onChanged(int type, model.Message3 message);
        void onError(int error);
        void onReceived(model.Message3 message);


        void onSent(model.Message3 message);
    }

    long getTimeOffset(long timer);

    /**
     * Accepts ContentBody subclasses by Class.
     */
    void registerType(Class<? extends model.ContentBody> type);

    /**
     * Callback for fetchByIds.
     */
    interface FetchCallback {
        void onError(int errorCode);
        void onFetched(List<model.UserDetail> list);
    }

    public List<model.Message3> queryList(model.AdSlot conversation, int count,long time, ConnectionManager.PageResultListener listener);


    void connect(String key, ConnectCallback connectCallback);

    void removeDraft(String conversationId);

    /**
     * Takes an extra list of Strings beyond the usual paging trio, as fetchPageWithFilter and
     * searchPages do.
     */
    List<model.Message3> searchInConversation(model.AdSlot conversation, String key,int limit,long time, ConnectionManager.PageResultListener listener, List<String> list);

    void fetchByIds(List<String> list, model.AdSlot conversation, FetchCallback fetchCallback);

    interface ProgressCallback {
        void onComplete();
        void onProgress(model.Message3 message, int index, int count, int total);
    }

    void readMessages(long time, List<model.AdSlot.ConversationType> list);

    void getToken(String key, ConnectionManager.ResultListener<String> listener);

    void joinGroups(List<String> list, CompletionCallback completionCallback);

    void registerUploader(UploadApi uploadApi);


    /**
     * ErrorCallback delivers either an int error or a list of ListEntry values with a key.
     */
    void bindLogger(model.LoggerConfig loggerConfig, ErrorCallback errorCallback);

    interface ErrorCallback {
        void onError(int error);
        void onList(List<model.ListEntry> list, String key);
    }

    void fetchProfile(model.AdSlot conversation, String key, ConnectionManager.ResultListener<model.UserProfile> listener);

    List<model.Message3> fetchPageWithFilter(model.AdSlot conversation, int pageSize, long before, ConnectionManager.PageResultListener listener, List<String> keys);

    List<model.Message3> searchPages(String key, int pageSize,long before, ConnectionManager.PageResultListener listener, List<String> keys);

    void logoutUser(String key);

    void deleteMessages(model.AdSlot conversation, List<Long> list, CompletionCallback completionCallback);

    /**
     * Callback for addGroupMembers, queryGroup and loadUnread.
     */
    public interface ListCallback {
        void onError(int errorCode);

        void onList(List<model.Message3> list);
    }

    /**
     * Callback for syncRead.
     */
    interface BatchCallback {
        void onBatch(List<model.Message3> list, long time, boolean isTrue, int count);
    }

    /**
     * Encrypt and decrypt share one signature, taking bytes, a conversation and a key.
     */
    interface Cipher2 {

        byte[] encrypt(byte[] chars, model.AdSlot conversation, String key);

        byte[] decrypt(byte[] chars, model.AdSlot conversation, String key);
    }

    /**
     * Callback for sendNotice.
     */
    interface MessageCallback2 {
        void onError(int errorCode);

        void onMessage(model.Message3 message);
    }

    /**
     * Callback for queryFriend, giving either an id list or a map of id to UserProfile for a
     * conversation.
     */
    interface FriendCallback {
        void onFriends(model.AdSlot conversation, List<String> list);

        void onFriendMap(model.AdSlot conversation, Map<String, model.UserProfile> map);
    }

    /**
     * Callback for editMessage, forwardMessage and sendAndRetry.
     */
    interface RetryCallback {
        void onRetry(model.Message3 message);

        void onRetryCount(model.Message3 message, int errorCode);
    }
}
