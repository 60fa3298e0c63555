/*
 * Declares conversation-level operations together with the callback interfaces they report
 * through; the interface holds no state or logic of its own. Void methods report through
 * SuccessCallback, GroupListCallback, ConversationListCallback, ItemCallback or VoidCallback.
 * loadHistory, searchMessages and searchByIds instead return a List directly while also taking a
 * ConnectionManager.PageResultListener.
 */
package im.callback;

import connection.ConnectionManager;

import java.util.List;

public interface ConversationApi {

    int getCount(String key);

    void syncMessages(model.AdSlot conversation, SuccessCallback callback);

    int computeHash(int[] ints);

    void loadGroups(String key, GroupListCallback groupListCallback);

    List<model.Message2> getFriends();

    void moveToFolder(List<model.AdSlot> conversations, String value, SuccessCallback callback);

    List<model.Message2> queryConversations(model.ConversationQuery query);

    void removeGroup(String key);

    void fetchMembers(String key, ConversationListCallback conversationListCallback);

    void refreshAll(SuccessCallback successCallback);

    void updateTags(List<model.AdSlot> list, String value, SuccessCallback successCallback);

    void registerCallback(ConnectionManager.CallbackListener callbackListener);

    int size();

    void setAlias(model.AdSlot conversation, String alias);

    void renameGroup(String key, VoidCallback voidCallback);

    void clearHistory(model.AdSlot conversation, SuccessCallback successCallback);

    /**
     * Takes the count, time and listener trio that searchMessages and searchByIds repeat.
     */
    List<model.Message2> loadHistory(int count,long time, ConnectionManager.PageResultListener listener);

    void toggleMute(model.AdSlot conversation, boolean isMute, SuccessCallback successCallback);

    void fetchUser(model.AdSlot conversation, ItemCallback itemCallback);

    void deleteConversation(model.AdSlot conversation);

    model.Message2 getConversation(model.AdSlot conversation);

    void queryMessages(model.AdSlot conversation, SuccessCallback successCallback);

    List<model.Message2> searchMessages(int count,long time, ConnectionManager.PageResultListener listener);

    void setBlocked(model.AdSlot adSlot, boolean isTrue, SuccessCallback successCallback);

    /**
     * Same paging trio as loadHistory, preceded by an int array.
     */
    List<model.Message2> searchByIds(int[] array, int count,long time, ConnectionManager.PageResultListener listener);

    void clearCache(String key);

    void removeItem(String key);

    /**
     * Both hooks receive a String key together with a list of AdSlot values.
     */
    interface GroupListCallback {
        void onGroupAdded(String key, List<model.AdSlot> list);

        void onGroupRemoved(String key, List<model.AdSlot> list);
    }

    /**
     * Failure arrives as an int code, and success carries no data.
     */
    interface SuccessCallback {
        void onError(int error);

        void onSuccess();
    }

    interface VoidCallback {
        void onDone();
    }

    /**
     * Separate hooks for loaded, updated and removed lists, plus an int failure code.
     */
    interface ConversationListCallback {
        void onRemoved(List<model.Message2> list);

        void onUpdated(List<model.Message2> list);

        void onFailed(int error);

        void onLoaded(List<model.Message2> list);
    }

    /**
     * Delivers a single Message2 or an int error code.
     */
    interface ItemCallback {
        void onError(int error);

        void onItem(model.Message2 message);
    }
}
