package model;

/**
 * An IM conversation as the conversation list shows it: the conversation, its last message and
 * draft, the unread count, the time it sorts by, and whether it is pinned (top) or muted.
 */
public class Message2 {
    public final AdSlot conversation;
    public final Message3 lastMessage;
    public final int unreadCount;
    public final long sortTime;
    public String draft;
    public boolean top;
    public long topTime;
    public boolean mute;

    public Message2(AdSlot conversation, Message3 lastMessage, int unreadCount, long sortTime) {
        this.conversation = conversation;
        this.lastMessage = lastMessage;
        this.unreadCount = unreadCount;
        this.sortTime = sortTime;
    }

    public AdSlot getConversation() {
        return conversation;
    }

    public Message3 getLastMessage() {
        return lastMessage;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public long getSortTime() {
        return sortTime;
    }

    public String getDraft() {
        return draft;
    }

    public boolean isTop() {
        return top;
    }

    public long getTopTime() {
        return topTime;
    }

    public boolean isMute() {
        return mute;
    }
}
