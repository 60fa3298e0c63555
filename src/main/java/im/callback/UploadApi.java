/*
 * Declares one upload entry point for a Message3, whose outcome arrives through UploadCallback as
 * uploaded, cancelled, failed or progress hooks.
 */
package im.callback;

public interface UploadApi {

    void startUpload(model.Message3 message, UploadCallback callback);

    /**
     * 回调函数
     */
    interface UploadCallback {

        void onUploaded(model.Message3 message);

        void onCancel();

        void onError();

        // 更新进度
        void onProgress(int percent);
    }
}
