/*
 * Read-only view of one download that DownloadTask relies on for its URL, target path, sizes and
 * tag.
 */
package app.download;

public interface DownloadInfo {

    /**
     * 返回下载的内容的完整大小。
     */
    long getTotalLength();

    /**
     * 到目前为止所下载的。
     */
    long getDownloadedLength();

    /**
     * 下载内容存储的本地路径。
     */
    String getFilePath();

    /**
     * 下载文件的URL。
     */
    String getDownloadUrl();

    /**
     * 下载请求的标记，与请求关联的标记实例。
     */
    String getTag();
}
