/*
 * Relays download events for one file message to a MessageListener, posting each on the core's
 * callback handler when the listener is not null. Start maps to onSent, progress to onChanged and
 * error to onError. Completion first stores the local path on the target FileBody, marks the
 * message downloaded in the database and tells the owner's update listener, then posts onReceived.
 */
package app.api;

import model.FileBody;

import app.download.DownloadManager;

import im.callback.ImApi;

import media.FileMessage;

/**
 * 文件消息下载回调包装，负责转换下载回调并触发用户自定义回调。
 */
public class MessageSendCallback implements DownloadManager.DownloadCallback {

    private final MessageManager owner;
    private final ImApi.MessageListener listener;
    private final FileBody target;
    private final FileMessage fileMessage;

    public MessageSendCallback(MessageManager owner, ImApi.MessageListener listener, FileBody target, FileMessage fileMessage) {
        this.owner = owner;
        this.listener = listener;
        this.target = target;
        this.fileMessage = fileMessage;
    }

    @Override
    public void onStart(String fileId) {
        if (listener != null) {
            // The fileId argument is ignored; the listener receives the message this callback was
            // built for.
            MessageManager.getCore(owner).getCallbackHandler().post(() -> listener.onSent(fileMessage));
        }
    }

    @Override
    public void onComplete(String localPath) {
        // The path is written before the database update and listeners run, so they act on a
        // target that already has it.
        target.setLocalPath(localPath);
        //同步更新数据库中的文件消息
        MessageManager.getCore(owner).getDbManager().updateDownloadedMessage(fileMessage.getConversationType(), fileMessage.getConversationId(), fileMessage.getMessageId());
        // The update listener is called directly on the thread that reports completion, not posted
        // to the callback handler like the MessageListener calls.
        if (MessageManager.getUpdateListener(owner) != null) {
            MessageManager.getUpdateListener(owner).onMessageUpdate(fileMessage);
        }
        if (listener != null) {
            MessageManager.getCore(owner).getCallbackHandler().post(() -> listener.onReceived(fileMessage));
        }
    }

    @Override
    public void onError(int error) {
        if (listener != null) {
            MessageManager.getCore(owner).getCallbackHandler().post(() -> listener.onError(error));
        }
    }

    @Override
    public void onProgress(int progress) {
        if (listener != null) {
            MessageManager.getCore(owner).getCallbackHandler().post(() -> listener.onChanged(progress, fileMessage));
        }
    }
}
