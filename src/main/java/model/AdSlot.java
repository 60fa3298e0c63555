package model;

/**
 * An IM conversation: the other party's id (a user for a private chat) and the conversation type.
 */
public class AdSlot {

    public enum ConversationType {
        PRIVATE, GROUP, CHATROOM, SYSTEM
    }

    public final String conversationId;
    public final ConversationType conversationType;

    public AdSlot(String conversationId, ConversationType conversationType) {
        this.conversationId = conversationId;
        this.conversationType = conversationType;
    }

    public String getConversationId() {
        return conversationId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }
}
