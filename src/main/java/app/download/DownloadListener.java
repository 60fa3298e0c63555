package app.download;

/**
 * Hears how a DownloadTask went: whole-percent progress, then success with the file path or
 * failure with its cause.
 */
public interface DownloadListener {
    void onProgress(int percent);

    void onSuccess(String filePath);

    void onFailed(DownloadTask<?> task, Exception e);
}
