package media;

import model.AdSlot;
import model.FileBody;
import model.Message3;

/**
 * An IM message whose content is a file (image, voice) that is uploaded before it is sent and
 * downloaded when it is opened.
 */
public class FileMessage extends Message3 {

    public FileMessage(String messageId, AdSlot conversation, FileBody content, String senderUserId,
                       long timestamp) {
        super(messageId, conversation, content, senderUserId, timestamp);
    }

    public FileMessage(FileMessage other) {
        super(other);
    }

    public String getConversationId() {
        return conversation.getConversationId();
    }

    public AdSlot.ConversationType getConversationType() {
        return conversation.getConversationType();
    }
}
