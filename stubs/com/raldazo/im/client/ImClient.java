/*
 * Stand-in for the IM SDK's client core and its server, which cannot be had here. It keeps every
 * private conversation's messages in memory in this process, delivers a message to the other
 * user's client when that user is connected, keeps unread counts and read receipts, and pages
 * history, each user's conversation list, and the users' names and portraits. getInstance() is this
 * device's client; another user is one more client in the process.
 */
package com.raldazo.im.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.raldazo.im.model.UserInfo;

import connection.ConnectionManager;
import model.AdSlot;
import model.ContentBody;
import model.Message2;
import model.Message3;

public final class ImClient {

    public interface EventListener {
        void onMessageReceived(Message3 message);

        void onReadReceipt(AdSlot conversation, List<String> messageIds);
    }

    public static final int ERROR_NOT_CONNECTED = 25001;
    public static final int ERROR_NOT_FOUND = 25002;

    /**
     * One sent message as the server keeps it.
     */
    static final class Record {
        final String id;
        final String from;
        final String to;
        final ContentBody content;
        final long time;
        boolean read;

        Record(String id, String from, String to, ContentBody content, long time) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.content = content;
            this.time = time;
        }
    }

    /** The server side: every conversation, and the clients that are connected now. */
    static final Map<String, List<Record>> CHATS = new HashMap<>();
    static final Map<String, ImClient> ONLINE = new HashMap<>();
    /** The users the server knows, by user id. */
    static final Map<String, UserInfo> USERS = new HashMap<>();
    static long lastId;
    static long lastTime;

    private static final ImClient DEVICE = new ImClient();

    public static ImClient getInstance() {
        return DEVICE;
    }

    /**
     * Forgets every message and user, and drops every connection (as a server that starts
     * afresh); the backend stand-in's reset calls it.
     */
    public static void reset() {
        synchronized (CHATS) {
            CHATS.clear();
            USERS.clear();
            for (ImClient client : new ArrayList<>(ONLINE.values())) {
                client.state = ConnectionManager.ConnectionState.DISCONNECTED;
                client.clearedAt.clear();
            }
            ONLINE.clear();
            DEVICE.state = ConnectionManager.ConnectionState.DISCONNECTED;
            DEVICE.userId = null;
            DEVICE.clearedAt.clear();
        }
    }

    public String userId;
    public ConnectionManager.ConnectionState state = ConnectionManager.ConnectionState.DISCONNECTED;
    public EventListener listener;
    /** Per other user: the time up to which this user's unread count was cleared. */
    public final Map<String, Long> clearedAt = new HashMap<>();

    public synchronized ConnectionManager.ConnectionState connect(String token, String userId) {
        if (token == null || token.isEmpty() || userId == null || userId.isEmpty()) {
            state = ConnectionManager.ConnectionState.FAILURE;
            return state;
        }
        synchronized (CHATS) {
            if (this.userId != null && ONLINE.get(this.userId) == this) {
                ONLINE.remove(this.userId);
            }
            this.userId = userId;
            ONLINE.put(userId, this);
        }
        state = ConnectionManager.ConnectionState.CONNECTED;
        return state;
    }

    public synchronized void disconnect() {
        synchronized (CHATS) {
            if (userId != null && ONLINE.get(userId) == this) {
                ONLINE.remove(userId);
            }
        }
        state = ConnectionManager.ConnectionState.DISCONNECTED;
    }

    public boolean isConnected() {
        return state == ConnectionManager.ConnectionState.CONNECTED;
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    /**
     * Sends content to another user; null when this client is not connected.
     */
    public Message3 send(String toUserId, ContentBody content) {
        if (!isConnected()) {
            return null;
        }
        return deliver(userId, toUserId, content);
    }

    /**
     * Stores a message from one user to another and delivers it to the receiver's client when
     * that user is connected; the server does this for send() and for the messages that the app's
     * backend posts as a user. Returns the message as its sender sees it.
     */
    public static Message3 deliver(String fromUserId, String toUserId, ContentBody content) {
        Record record;
        ImClient receiver;
        synchronized (CHATS) {
            lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
            record = new Record(String.valueOf(++lastId), fromUserId, toUserId, content, lastTime);
            CHATS.computeIfAbsent(key(fromUserId, toUserId), k -> new ArrayList<>()).add(record);
            receiver = ONLINE.get(toUserId);
        }
        if (receiver != null && receiver.listener != null) {
            receiver.listener.onMessageReceived(view(record, toUserId));
        }
        return view(record, fromUserId);
    }

    /**
     * Up to count messages with another user sent before the given time (0: the newest), oldest
     * first.
     */
    public List<Message3> history(String otherUserId, long before, int count) {
        List<Message3> page = new ArrayList<>();
        synchronized (CHATS) {
            List<Record> all = CHATS.getOrDefault(key(userId, otherUserId), new ArrayList<>());
            for (int i = all.size() - 1; i >= 0 && page.size() < count; i--) {
                Record r = all.get(i);
                if (before <= 0 || r.time < before) {
                    page.add(0, view(r));
                }
            }
        }
        return page;
    }

    public int getUnreadCount(String otherUserId) {
        int unread = 0;
        synchronized (CHATS) {
            long since = clearedAt.getOrDefault(otherUserId, 0L);
            for (Record r : CHATS.getOrDefault(key(userId, otherUserId), new ArrayList<>())) {
                if (r.to.equals(userId) && !r.read && r.time > since) {
                    unread++;
                }
            }
        }
        return unread;
    }

    public void clearUnread(String otherUserId) {
        synchronized (CHATS) {
            clearedAt.put(otherUserId, lastTime);
        }
    }

    /**
     * Marks received messages read and tells their sender's client.
     */
    public void markRead(String otherUserId, List<String> messageIds) {
        List<String> marked = new ArrayList<>();
        ImClient sender;
        synchronized (CHATS) {
            for (Record r : CHATS.getOrDefault(key(userId, otherUserId), new ArrayList<>())) {
                if (r.to.equals(userId) && messageIds.contains(r.id) && !r.read) {
                    r.read = true;
                    marked.add(r.id);
                }
            }
            sender = ONLINE.get(otherUserId);
        }
        if (!marked.isEmpty() && sender != null && sender.listener != null) {
            sender.listener.onReadReceipt(new AdSlot(userId, AdSlot.ConversationType.PRIVATE), marked);
        }
    }

    /** The message as this client's user sees it: the conversation is the other party. */
    private Message3 view(Record r) {
        return view(r, userId);
    }

    private static Message3 view(Record r, String viewerId) {
        String other = r.from.equals(viewerId) ? r.to : r.from;
        Message3 message = new Message3(r.id, new AdSlot(other, AdSlot.ConversationType.PRIVATE),
                r.content, r.from, r.time);
        message.hasRead = r.read;
        return message;
    }

    /**
     * Saves a user's name and portrait on the server (as the app's backend does at sign-up).
     */
    public static void putUserInfo(UserInfo userInfo) {
        synchronized (CHATS) {
            USERS.put(userInfo.userId, userInfo);
        }
    }

    /** The user's name and portrait, or null for a user the server does not know. */
    public UserInfo getUserInfo(String userId) {
        synchronized (CHATS) {
            return USERS.get(userId);
        }
    }

    /**
     * This user's conversation with another user: its last message, unread count and the last
     * message's time; null while they have no message.
     */
    public Message2 getConversationInfo(String otherUserId) {
        synchronized (CHATS) {
            List<Record> all = userId == null ? null : CHATS.get(key(userId, otherUserId));
            if (all == null) {
                return null;
            }
            Record last = all.get(all.size() - 1);
            return new Message2(new AdSlot(otherUserId, AdSlot.ConversationType.PRIVATE), view(last),
                    getUnreadCount(otherUserId), last.time);
        }
    }

    /** Every conversation of this user, newest first. */
    public List<Message2> getConversationInfos() {
        List<Message2> infos = new ArrayList<>();
        synchronized (CHATS) {
            Map<String, Boolean> others = new LinkedHashMap<>();
            for (List<Record> chat : CHATS.values()) {
                Record first = chat.get(0);
                if (first.from.equals(userId)) {
                    others.put(first.to, true);
                } else if (first.to.equals(userId)) {
                    others.put(first.from, true);
                }
            }
            for (String other : others.keySet()) {
                infos.add(getConversationInfo(other));
            }
        }
        infos.sort((a, b) -> Long.compare(b.getSortTime(), a.getSortTime()));
        return infos;
    }

    public int getTotalUnreadCount() {
        int total = 0;
        for (Message2 info : getConversationInfos()) {
            total += info.getUnreadCount();
        }
        return total;
    }

    private static String key(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }
}
