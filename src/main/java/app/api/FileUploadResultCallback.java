/*
 * Forwards the send result of an uploaded file message to the listener of the FileUploadCallback
 * that created it: onRetry becomes onFirst, onRetryCount becomes onThird with its code, and each
 * is posted on the core's callback handler only when a listener exists.
 */
package app.api;

import model.Message3;

import im.callback.ImApi;

/**
 * 文件消息上传后的发送结果回调，负责处理发送成功/失败的最终通知。
 */
//统一处理文件上传结果回调
public class FileUploadResultCallback implements ImApi.RetryCallback {

    /**
     * Source of both the owner, used to reach the callback handler, and the listener.
     */
    private final FileUploadCallback outer;

    public FileUploadResultCallback(FileUploadCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onRetry(Message3 message) {
        if (outer.listener != null) {
            MessageManager.getCore(outer.owner).getCallbackHandler().post(() -> outer.listener.onFirst(message));
        }
    }

    @Override
    public void onRetryCount(Message3 message, int code) {
        if (outer.listener != null) {
            MessageManager.getCore(outer.owner).getCallbackHandler().post(() -> outer.listener.onThird(message, code));
        }
    }
}
