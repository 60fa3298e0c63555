package app.im;

import android.os.Handler;
import android.os.Looper;

import com.raldazo.im.client.ImClient;
import com.telriro.android.xiangmubangbang.BaseApplication;

import java.util.ArrayList;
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
import model.Message3;

/**
 * The app's IM facade over the IM client: the connection with its listeners, private
 * conversations, sending, history pages, unread counts and read receipts. Callbacks run on the
 * main thread.
 */
public class JuggleIMManager {
    public static final String TAG = "JuggleIMManager";
    public static final int PAGE_SIZE = 20;

    public interface ConnectionListener {
        void onStateChanged(ConnectionManager.ConnectionState state);
    }

    public interface ReadyListener {
        void onReady();
    }

    public interface HistoryCallback {
        void onResult(List<Message3> messages, long cursor, boolean hasMore, int code);
    }

    public static JuggleIMManager instance;

    public static synchronized JuggleIMManager getInstance() {
        if (instance == null) {
            instance = new JuggleIMManager();
        }
        return instance;
    }

    public final ImClient client = ImClient.getInstance();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Map<String, ConnectionListener> connectionListeners = new LinkedHashMap<>();
    public final Map<String, ReadyListener> readyListeners = new LinkedHashMap<>();
    public ImApi.UserCallback chatDelegate;
    public ImApi.FriendCallback readReceiptDelegate;
    public boolean ready = false;

    public JuggleIMManager() {
        client.setEventListener(new ImClient.EventListener() {
            @Override
            public void onMessageReceived(Message3 message) {
                // The chat delegate's onRemoved is the slot that handles an arriving message.
                mainHandler.post(() -> {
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
        if (client.isConnected()) {
            return;
        }
        String userId = PrefsHelper.getInstance(BaseApplication.getContext())
                .getString("bangbang_im_user_id", "");
        ConnectionManager.ConnectionState state = client.connect(token, userId);
        Logger.info(TAG, "connect: " + state);
        ready = state == ConnectionManager.ConnectionState.CONNECTED;
        notifyState(state);
    }

    public void disconnect() {
        client.disconnect();
        ready = false;
        notifyState(ConnectionManager.ConnectionState.DISCONNECTED);
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    public boolean isReady() {
        return ready && client.isConnected();
    }

    public final void notifyState(ConnectionManager.ConnectionState state) {
        for (ConnectionListener listener : new ArrayList<>(connectionListeners.values())) {
            mainHandler.post(() -> listener.onStateChanged(state));
        }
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

    public AdSlot buildConversation(String targetUserId) {
        return new AdSlot(targetUserId, AdSlot.ConversationType.PRIVATE);
    }

    public void clearUnreadCount(AdSlot conversation) {
        client.clearUnread(conversation.getConversationId());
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
            mainHandler.post(() -> callback.onResult(new ArrayList<>(), cursor, false,
                    ImClient.ERROR_NOT_CONNECTED));
            return;
        }
        List<Message3> page = client.history(conversation.getConversationId(), cursor, PAGE_SIZE + 1);
        boolean hasMore = page.size() > PAGE_SIZE;
        if (hasMore) {
            page.remove(0);
        }
        long next = page.isEmpty() ? cursor : page.get(0).getTimestamp();
        mainHandler.post(() -> callback.onResult(page, next, hasMore, 0));
    }

    public void sendTextMessage(AdSlot conversation, String text, ImApi.RetryCallback callback) {
        send(conversation, new TextContent(text, null), callback);
    }

    public void sendEmojiMessage(AdSlot conversation, String emojiKey, ImApi.RetryCallback callback) {
        send(conversation, new TextContent("[emoji:" + emojiKey + "]", "emoji"), callback);
    }

    public void sendImageUrlMessage(AdSlot conversation, String url, ImApi.RetryCallback callback) {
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
        Message3 sent = client.send(conversation.getConversationId(), content);
        mainHandler.post(() -> {
            if (sent != null) {
                callback.onRetry(sent);
            } else {
                callback.onRetryCount(new Message3(null, conversation, content, null,
                        System.currentTimeMillis()), ImClient.ERROR_NOT_CONNECTED);
            }
        });
    }

    public final void sendFile(AdSlot conversation, ContentBody content, ImApi.ActionCallback callback) {
        Message3 sent = client.send(conversation.getConversationId(), content);
        mainHandler.post(() -> {
            if (sent != null) {
                callback.onFourth(100, sent);
                callback.onFirst(sent);
            } else {
                callback.onThird(new Message3(null, conversation, content, null,
                        System.currentTimeMillis()), ImClient.ERROR_NOT_CONNECTED);
            }
        });
    }

    public void sendReadReceipt(AdSlot conversation, List<String> messageIds) {
        if (messageIds == null || messageIds.isEmpty()) {
            return;
        }
        client.markRead(conversation.getConversationId(), messageIds);
    }

    public void setChatDelegate(ImApi.UserCallback delegate) {
        chatDelegate = delegate;
    }

    public void setReadReceiptDelegate(ImApi.FriendCallback delegate) {
        readReceiptDelegate = delegate;
    }
}
