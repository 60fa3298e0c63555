package model;

/**
 * An IM message as one user sees it: its conversation is the other party.
 */
public class Message3 {

    /**
     * Receives the messages of a conversation as they arrive.
     */
    public interface Listener {
        void onMessage(Message3 message);
    }

    public final String messageId;
    public final AdSlot conversation;
    public final ContentBody content;
    public final String senderUserId;
    public final long timestamp;
    public boolean hasRead;

    public Message3(String messageId, AdSlot conversation, ContentBody content, String senderUserId,
                    long timestamp) {
        this.messageId = messageId;
        this.conversation = conversation;
        this.content = content;
        this.senderUserId = senderUserId;
        this.timestamp = timestamp;
    }

    public String getMessageId() {
        return messageId;
    }

    public AdSlot getConversation() {
        return conversation;
    }

    public ContentBody getContent() {
        return content;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isHasRead() {
        return hasRead;
    }

    public String getDigest() {
        return content == null ? "" : content.getDigest();
    }
}
