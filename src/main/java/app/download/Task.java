/*
 * Base for cancellable work identified by a tag, holding the listener, a retry count and shared
 * HTTP method and header constants. cancel only sets an atomic flag, which running work must poll
 * itself; start calls run on the caller's thread.
 */
package app.download;

import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Task<T extends DownloadListener> {
    public static final String METHOD_GET = "GET";
    public static final String METHOD_HEAD = "HEAD";
    public static final String METHOD_POST = "POST";
    public static final String METHOD_PUT = "PUT";

    public static final String HEADER_ACCEPT_ENCODING = "Accept-Encoding";
    //表示不压缩
    public static final String ENCODING_IDENTITY = "identity";

    //文件大小
    public static final String HEADER_CONTENT_LENGTH = "Content-Length";

    public static final String HEADER_RANGE = "Range";
    //Content-Range是指定整个实体中的一部分插入到给定实体的正文中的位置
    public static final String HEADER_CONTENT_RANGE = "Content-Range";

    /**
     * Range header value asking for bytes 0 through 1.
     */
    public static final String RANGE_PROBE = "bytes=0-1";

    public static final String HEADER_CONTENT_ENCODING = "Content-Encoding";
    /**
     * Same string as HEADER_CONTENT_LENGTH; DownloadTask reads the header through this name.
     */
    public static final String CONTENT_LENGTH_HEADER = "Content-Length";

    public static final String HEADER_CONNECTION = "Connection";
    public static final String CONNECTION_CLOSE = "close";

    public static final String ENCODING_GZIP = "gzip";

    public String tag;
    public int retries;

    /**
     * Atomic so that a cancel from another thread is seen by the loop that polls it; this class
     * never clears the flag once it is set.
     */
    public AtomicBoolean cancelled = new AtomicBoolean(false);

    public T listener;

    public Task(String tag, T listener) {
        this.tag = tag;
        this.listener = listener;
    }

    public static void disconnect(HttpURLConnection conn) {
        if (conn == null) return;
        conn.disconnect();
    }

    public abstract void run();

    public void cancel() {
        cancelled.set(true);
    }

    public String getTag() {
        return tag;
    }

    public void start() {
        run();
    }
}
