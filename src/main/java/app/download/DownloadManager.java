package app.download;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the tags of the downloads that may run; a task whose tag is not active does not start.
 */
public class DownloadManager {

    public static final DownloadManager INSTANCE = new DownloadManager();

    public final Set<String> activeTags = ConcurrentHashMap.newKeySet();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public boolean isTagActive(String tag) {
        return tag != null && activeTags.contains(tag);
    }

    /**
     * Progress of one file download, in the order start, progress..., then complete or error.
     */
    public interface DownloadCallback {
        void onStart(String fileId);

        void onProgress(int progress);

        void onComplete(String localPath);

        void onError(int error);
    }
}
