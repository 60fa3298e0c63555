/*
 * Turns upload events for one file message into ActionCallback notifications, each posted to the
 * core's callback handler when a listener is set. After a successful upload it marks the stored
 * message as uploaded, moves the state to SENDING and passes the message to
 * MessageManager.sendMediaMessage, with a FileUploadResultCallback that reuses this object's owner
 * and listener. Cancel, error and a result that is not a FileMessage all set the state to FAIL in
 * owner. Failure and progress notices carry a new FileMessage built from the message given at
 * construction, not from the upload result.
 */
package app.api;

import model.Message3;

import im.callback.ImApi;
import im.callback.UploadApi;

import media.FileMessage;

/**
 * 文件上传回调适配器，统一处理文件上传进度、发送与错误回报。
 */
//将文件上传回调转换为统一的消息回调接口
public class FileUploadCallback implements UploadApi.UploadCallback {

    /**
     * Package-private so that FileUploadResultCallback can reach owner and listener through its
     * reference to this object.
     */
    final MessageManager owner;
    final ImApi.ActionCallback listener;
    /**
     * The message as handed in when the upload began; it is the source for every notice except the
     * successful send path.
     */
    private final FileMessage fileMessage;

    public FileUploadCallback(MessageManager owner, ImApi.ActionCallback listener, FileMessage fileMessage) {
        this.owner = owner;
        this.listener = listener;
        this.fileMessage = fileMessage;
    }

    @Override
    public void onUploaded(Message3 message) {
        // A result that is not a FileMessage counts as a failure: the state becomes FAIL and the
        // listener gets onThird with 22003, built from the stored fileMessage rather than from the
        // returned message.
        if (!(message instanceof FileMessage)) {
            message.setState(Message3.Status.FAIL);
            owner.updateMessageState(message.getClientMsgNo(), Message3.Status.FAIL);
            if (listener != null) {
                MessageManager.getCore(owner).getCallbackHandler().post(() -> listener.onThird(new Message3(fileMessage), 22003));
            }
            return;
        }
        FileMessage uploaded = (FileMessage) message;
        // The database record, found by conversation type, conversation id and client message
        // number, is marked uploaded before the state changes to SENDING and the send starts.
        MessageManager.getCore(owner).getDbManager().updateUploadedMessage(uploaded.getConversationType(), uploaded.getConversationId(), uploaded.getClientMsgNo());
        uploaded.setState(Message3.Status.SENDING);
        owner.updateMessageState(uploaded.getClientMsgNo(), Message3.Status.SENDING);
        // The send result goes to FileUploadResultCallback, which forwards onRetry to onFirst and
        // onRetryCount to onThird on the same listener.
        MessageManager.sendMediaMessage(owner, uploaded, false, new FileUploadResultCallback(this));
    }

    @Override
    public void onCancel() {
        // The state is set on the new message before the lambda runs, so the listener's onSecond
        // receives it already marked FAIL; cancel is the only case that uses onSecond.
        FileMessage message = new FileMessage(fileMessage);
        message.setState(Message3.Status.FAIL);
        owner.updateMessageState(message.getClientMsgNo(), Message3.Status.FAIL);
        if (listener != null) {
            MessageManager.getCore(owner).getCallbackHandler().post(() -> listener.onSecond(message));
        }
    }

    @Override
    public void onError() {
        // Same steps as onCancel, but the listener is told through onThird with code 22003.
        FileMessage message = new FileMessage(fileMessage);
        message.setState(Message3.Status.FAIL);
        owner.updateMessageState(message.getClientMsgNo(), Message3.Status.FAIL);
        if (listener != null) {
            MessageManager.getCore(owner).getCallbackHandler().post(() -> listener.onThird(message, 22003));
        }
    }

    @Override
    public void onProgress(int progress) {
        if (listener != null) {
            // The FileMessage is built inside the lambda, so each progress tick creates one on the
            // callback handler's thread.
            MessageManager.getCore(owner).getCallbackHandler().post(() -> listener.onFourth(progress, new FileMessage(fileMessage)));
        }
    }
}
