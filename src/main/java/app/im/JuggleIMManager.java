/*
 * Wraps one shared IM client: it connects and disconnects, pages through history and the
 * conversation list, sends text, emoji, image and voice content, and reports back through keyed
 * listener maps and two single delegate slots. Client calls run synchronously on the caller's
 * thread, and their results reach listeners through posts to mainHandler. Client events arrive
 * through the listener set in the constructor: a message refreshes its conversation and then
 * reaches the chat delegate, and a read receipt reaches the receipt delegate. The ready flag set
 * by connect and disconnect gates the ready listeners in notifyState, and every send refreshes the
 * conversation listeners.
 */
package app.im;

import android.os.Handler;
import android.os.Looper;

import com.raldazo.im.client.ImClient;
import com.raldazo.im.model.UserInfo;
import com.telriro.android.xiangmubangbang.BaseApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util.Logger;
import app.util.PrefsHelper;
import connection.ConnectionManager;
import content.ImageContent;
import content.TextContent;
import content.VoiceContent;
import im.callback.ImApi;
import model.AdSlot;
import model.ContentBody;
import model.FriendInfo;
import model.Message2;
import model.Message3;

/**
 * The app's IM facade over the IM client: the connection with its listeners, private
 * conversations and the conversation list, sending, history pages, unread counts, read receipts
 * and users' names and portraits. Callbacks run on the main thread.
 */
public class JuggleIMManager {
    public static final String TAG = "JuggleIMManager";
    /**
     * History page size; loadMessagesBefore asks for one message more to learn whether an older
     * page exists.
     */
    public static final int PAGE_SIZE = 20;

    public interface ConnectionListener {
        void onStateChanged(ConnectionManager.ConnectionState state);
    }

    /**
     * Fires only from a notifyState run while isReady is true, so a listener added after the
     * connection is up hears nothing until the next state change.
     */
    public interface ReadyListener {
        void onReady();
    }

    /**
     * Hears of conversations that got their first message, changed (a message, unread cleared) or
     * went away, and of the new total unread count.
     */
    public interface ConversationListener {
        void onConversationsAdded(List<Message2> conversations);

        void onConversationsUpdated(List<Message2> conversations);

        void onConversationsDeleted(List<Message2> conversations);

        /**
         * Called right after the added or updated call, once per listener for each change.
         */
        void onTotalUnreadChanged(int totalUnread);
    }

    /**
     * cursor is the value to pass back for the next page; code is 0 on success or
     * ImClient.ERROR_NOT_CONNECTED.
     */
    public interface HistoryCallback {
        void onResult(List<Message3> messages, long cursor, boolean hasMore, int code);
    }

    /**
     * Created lazily by getInstance; the field itself is public and not final.
     */
    public static JuggleIMManager instance;

    public static synchronized JuggleIMManager getInstance() {
        if (instance == null) {
            instance = new JuggleIMManager();
        }
        return instance;
    }

    public final ImClient client = ImClient.getInstance();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by a caller-chosen string: adding under an existing key replaces the old listener in
     * its old position, and notifications follow insertion order.
     */
    public final Map<String, ConnectionListener> connectionListeners = new LinkedHashMap<>();
    public final Map<String, ReadyListener> readyListeners = new LinkedHashMap<>();
    public final Map<String, ConversationListener> conversationListeners = new LinkedHashMap<>();
    /**
     * Single slots: the last setter wins and null turns the delivery off.
     */
    public ImApi.UserCallback chatDelegate;
    public ImApi.FriendCallback readReceiptDelegate;
    /**
     * Written only by connect and disconnect; isReady also asks the client, so a dropped
     * connection reads as not ready.
     */
    public boolean ready = false;

    public JuggleIMManager() {
        client.setEventListener(new ImClient.EventListener() {
            @Override
            public void onMessageReceived(Message3 message) {
                // Runs on the thread the client delivers on; byMessage is true, so a conversation
                // holding just this one message is reported as added.
                notifyConversationChanged(message.getConversation().getConversationId(), true);
                // The chat delegate's onRemoved is the slot that handles an arriving message.
                mainHandler.post(() -> {
                    // The delegate is read when the post runs, so one cleared in between receives
                    // nothing.
                    if (chatDelegate != null) {
                        chatDelegate.onRemoved(message);
                    }
                });
            }

            @Override
            public void onReadReceipt(AdSlot conversation, List<String> messageIds) {
                mainHandler.post(() -> {
                    if (readReceiptDelegate != null) {
                        readReceiptDelegate.onFriends(conversation, messageIds);
                    }
                });
            }
        });
    }

    /**
     * Connects with the IM token as the IM user id saved at login; does nothing while connected.
     */
    public void connect(String token) {
        // A repeated connect returns before notifyState, so listeners hear no state at all.
        if (client.isConnected()) {
            return;
        }
        // Empty string when no IM user id was saved.
        String userId = PrefsHelper.getInstance(BaseApplication.getContext())
                .getString("bangbang_im_user_id", "");
        ConnectionManager.ConnectionState state = client.connect(token, userId);
        Logger.info(TAG, "connect: " + state);
        // Only CONNECTED sets ready; any other returned state clears it.
        ready = state == ConnectionManager.ConnectionState.CONNECTED;
        // Called after ready is set, so the isReady check inside notifyState sees the new value.
        notifyState(state);
    }

    public void disconnect() {
        client.disconnect();
        ready = false;
        // Reported even when the client was not connected.
        notifyState(ConnectionManager.ConnectionState.DISCONNECTED);
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    public boolean isReady() {
        return ready && client.isConnected();
    }

    public final void notifyState(ConnectionManager.ConnectionState state) {
        // Iterates a copy, so listeners added or removed by a callback do not disturb this pass;
        // each listener gets its own post.
        for (ConnectionListener listener : new ArrayList<>(connectionListeners.values())) {
            mainHandler.post(() -> listener.onStateChanged(state));
        }
        // Ready posts are queued after the state posts, so on the main thread connection listeners
        // run first.
        if (isReady()) {
            for (ReadyListener listener : new ArrayList<>(readyListeners.values())) {
                mainHandler.post(listener::onReady);
            }
        }
    }

    public void addConnectionListener(String key, ConnectionListener listener) {
        connectionListeners.put(key, listener);
    }

    public void removeConnectionListener(String key) {
        connectionListeners.remove(key);
    }

    public void addReadyListener(String key, ReadyListener listener) {
        readyListeners.put(key, listener);
    }

    public void removeReadyListener(String key) {
        readyListeners.remove(key);
    }

    public void addConversationListener(String key, ConversationListener listener) {
        conversationListeners.put(key, listener);
    }

    public void removeConversationListener(String key) {
        conversationListeners.remove(key);
    }

    /**
     * Tells the conversation listeners that a conversation changed, as added when a message has
     * just made its first one, with the new total unread count.
     */
    public final void notifyConversationChanged(String conversationId, boolean byMessage) {
        Message2 info = client.getConversationInfo(conversationId);
        // An unknown conversation produces no notification, not even a new unread total.
        if (info == null) {
            return;
        }
        List<Message2> changed = Collections.singletonList(info);
        // Asks for at most two of the newest messages: exactly one means this message opened the
        // conversation. First message: size 1, added; second: size 2, updated.
        boolean added = byMessage && client.history(conversationId, 0L, 2).size() == 1;
        // Read on the calling thread, so the total reflects the moment of the change, not the
        // moment of delivery.
        int totalUnread = client.getTotalUnreadCount();
        mainHandler.post(() -> {
            for (ConversationListener listener : new ArrayList<>(conversationListeners.values())) {
                if (added) {
                    listener.onConversationsAdded(changed);
                } else {
                    listener.onConversationsUpdated(changed);
                }
                listener.onTotalUnreadChanged(totalUnread);
            }
        });
    }

    /**
     * One page of the conversation list by the time of the last message: OLDER gives the newest
     * ones at or before the cursor (0: the newest of all), newest first; NEWER the oldest ones at
     * or after it, oldest first.
     */
    public List<Message2> getMessages(int count, long cursor, ConnectionManager.MessageDirection direction) {
        List<Message2> all = client.getConversationInfos();
        // The client list is taken as newest first; NEWER reverses it to walk oldest first.
        if (direction == ConnectionManager.MessageDirection.NEWER) {
            Collections.reverse(all);
        }
        List<Message2> page = new ArrayList<>();
        for (Message2 info : all) {
            // A count of 0 or below gives an empty page.
            if (page.size() >= count) {
                break;
            }
            // Sort times 500, 400, 300, 200 with count 2: OLDER at cursor 400 yields 400, 300;
            // NEWER at cursor 300 walks 200, 300, 400, 500 and yields 300, 400.
            boolean inPage = direction == ConnectionManager.MessageDirection.NEWER
                    ? info.getSortTime() >= cursor
                    : cursor <= 0 || info.getSortTime() <= cursor;
            if (inPage) {
                page.add(info);
            }
        }
        return page;
    }

    public UserInfo getUserInfo(String userId) {
        return client.getUserInfo(userId);
    }

    /**
     * The name and portrait shown for a conversation that is not a private chat; null when the
     * server knows no such id.
     */
    public FriendInfo getFriendInfo(String id) {
        UserInfo userInfo = client.getUserInfo(id);
        return userInfo == null ? null : new FriendInfo(id, userInfo.getUserName(), userInfo.getPortrait());
    }

    public AdSlot buildConversation(String targetUserId) {
        // Only builds the value; nothing is sent to the server.
        return new AdSlot(targetUserId, AdSlot.ConversationType.PRIVATE);
    }

    public void clearUnreadCount(AdSlot conversation) {
        client.clearUnread(conversation.getConversationId());
        // byMessage false, so listeners always get an update here, never an add.
        notifyConversationChanged(conversation.getConversationId(), false);
    }

    public void loadLatestMessages(AdSlot conversation, HistoryCallback callback) {
        loadMessagesBefore(conversation, 0L, callback);
    }

    /**
     * One page of history before the cursor (0: the newest); the next cursor is the oldest
     * message's time.
     */
    public void loadMessagesBefore(AdSlot conversation, long cursor, HistoryCallback callback) {
        if (!client.isConnected()) {
            // Answers with an empty page, the same cursor and no more pages, so the caller's
            // position is kept.
            mainHandler.post(() -> callback.onResult(new ArrayList<>(), cursor, false,
                    ImClient.ERROR_NOT_CONNECTED));
            return;
        }
        // With 21 messages returned oldest first, times t1 to t21, hasMore is true, t1 is dropped,
        // and the next cursor becomes t2.
        List<Message3> page = client.history(conversation.getConversationId(), cursor, PAGE_SIZE + 1);
        boolean hasMore = page.size() > PAGE_SIZE;
        if (hasMore) {
            page.remove(0);
        }
        // An empty page keeps the cursor unchanged.
        long next = page.isEmpty() ? cursor : page.get(0).getTimestamp();
        mainHandler.post(() -> callback.onResult(page, next, hasMore, 0));
    }

    public void sendTextMessage(AdSlot conversation, String text, ImApi.RetryCallback callback) {
        send(conversation, new TextContent(text, null), callback);
    }

    public void sendEmojiMessage(AdSlot conversation, String emojiKey, ImApi.RetryCallback callback) {
        // Emoji go out as text with the key wrapped in [emoji:...] and the extra value emoji.
        send(conversation, new TextContent("[emoji:" + emojiKey + "]", "emoji"), callback);
    }

    public void sendImageUrlMessage(AdSlot conversation, String url, ImApi.RetryCallback callback) {
        // A remote image carries no size, so width and height are 0.
        send(conversation, new ImageContent(url, null, 0, 0), callback);
    }

    public void sendImageMessage(AdSlot conversation, String path, int width, int height,
                                 ImApi.ActionCallback callback) {
        sendFile(conversation, new ImageContent(null, path, width, height), callback);
    }

    public void sendVoiceMessage(AdSlot conversation, String path, int duration,
                                 ImApi.ActionCallback callback) {
        sendFile(conversation, new VoiceContent(null, path, duration), callback);
    }

    public final void send(AdSlot conversation, ContentBody content, ImApi.RetryCallback callback) {
        // A null result means the send failed; the conversation is refreshed either way.
        Message3 sent = client.send(conversation.getConversationId(), content);
        notifyConversationChanged(conversation.getConversationId(), true);
        mainHandler.post(() -> {
            if (sent != null) {
                callback.onRetry(sent);
            } else {
                // Any failure is reported as ImClient.ERROR_NOT_CONNECTED, with a message built
                // locally and stamped with the current time.
                callback.onRetryCount(new Message3(null, conversation, content, null,
                        System.currentTimeMillis()), ImClient.ERROR_NOT_CONNECTED);
            }
        });
    }

    public final void sendFile(AdSlot conversation, ContentBody content, ImApi.ActionCallback callback) {
        Message3 sent = client.send(conversation.getConversationId(), content);
        notifyConversationChanged(conversation.getConversationId(), true);
        mainHandler.post(() -> {
            if (sent != null) {
                // Reports progress 100 and then completion; no intermediate progress is sent.
                callback.onFourth(100, sent);
                callback.onFirst(sent);
            } else {
                callback.onThird(new Message3(null, conversation, content, null,
                        System.currentTimeMillis()), ImClient.ERROR_NOT_CONNECTED);
            }
        });
    }

    public void sendReadReceipt(AdSlot conversation, List<String> messageIds) {
        // A null or empty id list sends nothing.
        if (messageIds == null || messageIds.isEmpty()) {
            return;
        }
        // Conversation listeners are not told here, so unread totals are not refreshed by this
        // call.
        client.markRead(conversation.getConversationId(), messageIds);
    }

    public void setChatDelegate(ImApi.UserCallback delegate) {
        chatDelegate = delegate;
    }

    public void setReadReceiptDelegate(ImApi.FriendCallback delegate) {
        readReceiptDelegate = delegate;
    }
}
