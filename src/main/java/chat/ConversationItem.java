package chat;

import model.AdSlot;

/**
 * One row of the conversation list, built by ChatUtils.buildSession: who the conversation is with,
 * its last message, time and unread count, and whether it is pinned (starred), muted or the
 * service admin's.
 */
public final class ConversationItem {
    public final AdSlot.ConversationType type;
    public final String conversationId;
    public final String title;
    public final String avatarUrl;
    public final String lastMessage;
    public final long time;
    public final int unreadCount;
    public final boolean starred;
    public final boolean muted;
    public final boolean admin;

    public ConversationItem(AdSlot.ConversationType type, String conversationId, String title,
                            String avatarUrl, String lastMessage, long time, int unreadCount,
                            boolean starred, boolean muted, boolean admin) {
        this.type = type;
        this.conversationId = conversationId;
        this.title = title;
        this.avatarUrl = avatarUrl;
        this.lastMessage = lastMessage;
        this.time = time;
        this.unreadCount = unreadCount;
        this.starred = starred;
        this.muted = muted;
        this.admin = admin;
    }

    public String getTitle() {
        return title;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public long getTime() {
        return time;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isStarred() {
        return starred;
    }

    public boolean isMuted() {
        return muted;
    }
}
