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

    /**
     * Where a message of this device stands on its way to the server.
     */
    public enum Status {
        SENDING, FAIL
    }

    /** The last local number given to a message object on this device. */
    public static long lastClientMsgNo;

    public final String messageId;
    public final AdSlot conversation;
    public final ContentBody content;
    public final String senderUserId;
    public final long timestamp;
    public boolean hasRead;
    public final long clientMsgNo;
    public Status state;

    public Message3(String messageId, AdSlot conversation, ContentBody content, String senderUserId,
                    long timestamp) {
        this.messageId = messageId;
        this.conversation = conversation;
        this.content = content;
        this.senderUserId = senderUserId;
        this.timestamp = timestamp;
        this.clientMsgNo = nextClientMsgNo();
    }

    /**
     * A copy of another message that keeps its local number and state.
     */
    public Message3(Message3 other) {
        this.messageId = other.messageId;
        this.conversation = other.conversation;
        this.content = other.content;
        this.senderUserId = other.senderUserId;
        this.timestamp = other.timestamp;
        this.hasRead = other.hasRead;
        this.clientMsgNo = other.clientMsgNo;
        this.state = other.state;
    }

    public static synchronized long nextClientMsgNo() {
        return ++lastClientMsgNo;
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

    public long getClientMsgNo() {
        return clientMsgNo;
    }

    public void setState(Status state) {
        this.state = state;
    }

    public String getDigest() {
        return content == null ? "" : content.getDigest();
    }
}
