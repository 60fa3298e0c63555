package app.api;

import com.raldazo.im.client.ImClient;

import core.ImCore;
import im.callback.ImApi;
import media.FileMessage;
import model.Message3;

/**
 * The IM SDK's message manager, as far as its upload and download callbacks (FileUploadCallback,
 * FileUploadResultCallback, MessageSendCallback) reach it: the core, the listener told of updated
 * messages, the state of this device's messages, and sending a media message once its file is up.
 */
public class MessageManager {

    public interface MessageUpdateListener {
        void onMessageUpdate(FileMessage message);
    }

    public final ImCore core;
    public MessageUpdateListener updateListener;

    public MessageManager(ImCore core) {
        this.core = core;
    }

    static ImCore getCore(MessageManager manager) {
        return manager.core;
    }

    static MessageUpdateListener getUpdateListener(MessageManager manager) {
        return manager.updateListener;
    }

    /**
     * Sends an uploaded media message through the IM client; a failure keeps the message with its
     * FAIL state and reports it with the client's error code.
     */
    static void sendMediaMessage(MessageManager manager, FileMessage message, boolean isRetry,
                                 ImApi.RetryCallback callback) {
        Message3 sent = manager.core.client.send(message.getConversationId(), message.getContent());
        if (sent != null) {
            callback.onRetry(sent);
        } else {
            message.setState(Message3.Status.FAIL);
            manager.updateMessageState(message.getClientMsgNo(), Message3.Status.FAIL);
            callback.onRetryCount(message, ImClient.ERROR_NOT_CONNECTED);
        }
    }

    public void updateMessageState(long clientMsgNo, Message3.Status state) {
        core.getDbManager().updateMessageState(clientMsgNo, state);
    }
}
