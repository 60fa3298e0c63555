/*
 * Runs one HTTP GET for a DownloadInfo and streams the body into its local file, reporting
 * progress and the outcome to a DownloadListener. download sets fixed timeouts and headers and
 * lets the subclass add its own through configureConnection. It then copies the body with
 * copyStream, which polls the shared cancelled flag on each chunk. Subclasses decide whether the
 * file is appended to or replaced, and they receive byte-level progress through notifyProgress.
 */
package app.download;

import android.text.TextUtils;
import android.util.Log;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import error.HttpStatusException;
import network.ConnectionFactory;

/**
 * 下载任务基类
 *
 * @param <V> 下载信息的类型
 */
public abstract class DownloadTask<V extends DownloadInfo> extends Task<DownloadListener>{
    public static final String LOG_TAG = "a";

    public static final int TIMEOUT_MS = 60_000;

    public V info;
    public DownloadListener listener2;

    public DownloadTask(V info, DownloadListener listener) {
        super(info.getTag(),listener);
        this.info = info;
        this.listener2 = listener;
    }

    @Override
    public void run() {
        download();
    }

    public abstract boolean isAppend();

    public void download() {
        // When DownloadManager reports the tag inactive, the method returns before any connection
        // is made and before any callback.
        if(!DownloadManager.getInstance().isTagActive(tag)) return;

        HttpURLConnection conn = null;
        try {
            conn = ConnectionFactory.open(info.getDownloadUrl());
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setUseCaches(false);
            conn.setRequestMethod(METHOD_GET);
            conn.setDoInput(true);
            conn.setRequestProperty(HEADER_CONNECTION, CONNECTION_CLOSE);
            conn.setRequestProperty(HEADER_ACCEPT_ENCODING, ENCODING_IDENTITY);

            configureConnection(conn);

            conn.connect();

            int code = conn.getResponseCode();
            // Any status outside 2xx goes to onFailed before the file is opened, so its contents
            // stay untouched.
            if (code < 200 || code >= 300) {
                listener2.onFailed(this, new HttpStatusException(code));
                return;
            }

            // isAppend is FileOutputStream's append flag: true writes after the existing bytes,
            // and false truncates the file first.
            try (BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(info.getFilePath(),isAppend()));
                 BufferedInputStream input = new BufferedInputStream(conn.getInputStream())) {

                // A false result means cancellation, and returning here skips both onSuccess and
                // onFailed. The streams still close and the finally block still disconnects.
                if (!copyStream(input, output, info.getDownloadedLength(), getContentLength(conn))) {
                    // 任务被取消
                    return;
                }
            }
            listener2.onSuccess(info.getFilePath());
        } catch (Exception e) {
            listener2.onFailed(this, e);
        } finally {
            disconnect(conn);
        }
    }

    /**
     * Uses the response's Content-Length header and falls back to info.getTotalLength when the
     * header is empty, missing or not a number.
     */
    public final long getContentLength(HttpURLConnection conn) {
        String contentLength = conn.getHeaderField(CONTENT_LENGTH_HEADER);
        if(TextUtils.isEmpty(contentLength)){
            return info.getTotalLength();
        }else{
            try {
                return Long.parseLong(contentLength);
            }catch (NumberFormatException e){
                Log.e(LOG_TAG,"string can not cast to long,string is"+contentLength);
                return info.getTotalLength();
            }
        }
    }

    public abstract void notifyProgress(long total, long downloaded, int delta);

    public abstract void configureConnection(HttpURLConnection conn);


    /**
     * 将下载的内容从{@code inputStream}复制到{@code outputStream}。
     */
    public final boolean copyStream(InputStream inputStream, OutputStream outputStream, long downloadedLength, long totalLength) throws IOException {

        long total = totalLength;
        if (total <= 0) {
            total = 1;
        }

        long current = downloadedLength;

        // Progress starts from the bytes already downloaded, and a total of 0 or less is treated
        // as 1 so the division never fails.
        int percent = (int) (current * 100L / total);
        int delta;
        byte[] data = new byte[1024 * 512];
        int count;
        while ((count = inputStream.read(data)) != -1) {
            // The flag is checked after each read, so a chunk that was already read when
            // cancellation is seen is never written.
            if (cancelled.get()) {
                return false;
            }
            outputStream.write(data, 0, count);
            delta = count;
            current += delta;

            notifyProgress(total, current, delta);

            // onProgress fires only when the whole percent rises: with a total of 2,000,000 and 0
            // done, a first read of 524,288 bytes gives 26, which is reported once.
            int percent2 = (int) (current * 100L / total);
            if (percent < percent2) {
                percent = percent2;
                listener2.onProgress(percent);
            }
        }
        return true;
    }
}
