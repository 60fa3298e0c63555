package download;

/**
 * Progress of the app update download, posted on the event bus for the progress page.
 * State 1: downloading, 3: cancelled, 4: finished, 5: failed.
 */
public class DownloadInfo {
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_CANCELLED = 3;
    public static final int STATE_FINISHED = 4;
    public static final int STATE_FAILED = 5;

    public final int state;
    public final long downloadedBytes;
    public final long totalBytes;

    public DownloadInfo(int state, long downloadedBytes, long totalBytes) {
        this.state = state;
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
    }

    public int getState() {
        return state;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }
}
