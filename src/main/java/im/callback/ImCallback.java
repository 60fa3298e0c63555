/*
 * Declares operations addressed by plain String ids rather than model objects. Four nested
 * callbacks carry the outcomes: MapCallback and IntMapCallback pass String-to-String maps,
 * CountCallback passes a count with per-key Integer counts, and MessageCallback receives
 * per-message actions keyed by message id.
 */
package im.callback;

import java.util.List;
import java.util.Map;

public interface ImCallback {

    interface MessageCallback {

        void deleteAll(String messageId);

        void markAsRead(String messageId);

        void recall(String messageId);

        void pin(String messageId);

        void setPriority(String messageId, int priority);

        void setStatus(String messageId, int status);
    }

    interface IntMapCallback {

        void handleResult(int errorCode, Map<String, String> map);
    }

    interface MapCallback {

        void notifyReceived(String key, Map<String, String> map);

        void notifyFailed(String key, Map<String, String> map);
    }

    void sendMessage(String userId, MapCallback callback);

    void clearConversation(String conversationId);

    void deleteMessage(String messageId);

    void fetchHistory(String conversationId, IntMapCallback intMapCallback);

    void markRead(String messageId);

    /**
     * Reports through CountCallback, as updateExtra does.
     */
    void queryMembers(String conversationId, List<String> memberIds, CountCallback countCallback);

    void dismissGroup(String groupId);

    void updateExtra(String groupId, Map<String, String> extra, CountCallback countCallback);

    void setMuted(String id, int value, boolean enabled);

    void setUnreadCount(String conversationId, int unreadCount);

    /**
     * Reports through MessageCallback, whose every hook takes a message id.
     */
    void uploadFile(String filePath, MessageCallback messageCallback);


    interface CountCallback {

        void handleCounts(int count, Map<String, Integer> counts);
    }
}
