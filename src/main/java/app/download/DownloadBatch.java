/*
 * Groups the pieces of one download under a batch id, path and url, and reports combined progress
 * from the DownloadEntry objects held in tasks. Each entry describes one byte range handled by one
 * thread index out of threadCount, with its own offset, lengths, headers and etag. Batch progress
 * is the sum of the entries' downloaded lengths measured against totalSize, which callers set
 * separately. The finished flag is also set by callers, and isAllFinished does not read it.
 */
package app.download;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//下载组
public class DownloadBatch {

    public String id;
    public String title;
    public long totalSize;
    /**
     * Entries keep insertion order and duplicates are allowed; getTasks returns this same list, so
     * changes made through it alter the batch.
     */
    public List<DownloadEntry> tasks = new ArrayList<>();
    public List<String> urls = new ArrayList<>();
    public String url;
    public String path;

    public boolean finished;

    public DownloadBatch() {
    }

    public DownloadBatch(String id, String path, String url) {
        this.id = id;
        this.path = path;
        this.url = url;
    }

    public void addTask(DownloadEntry entry) {
        this.tasks.add(entry);
    }

    public void addUrl(String url) {
        this.urls.add(url);
    }

    /**
     * Sums each entry's downloadedLength; an empty batch gives 0.
     */
    public long getDownloadedBytes() {
        long total = 0;
        for (DownloadEntry entry : tasks) {
            total += entry.getDownloadedLength();
        }
        return total;
    }

    /**
     * Integer percentage of totalSize, truncated: 750 of 2000 bytes gives 75000 / 2000 = 37.
     * totalSize must be nonzero first, since long division by zero throws ArithmeticException.
     */
    public int getPercent() {
        return (int) (getDownloadedBytes() * 100 / totalSize);
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public List<DownloadEntry> getTasks() {
        return tasks;
    }

    public List<String> getUrls() {
        return urls;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * True only when every entry reports isComplete, so an empty task list counts as finished; the
     * finished field plays no part.
     */
    public boolean isAllFinished(){
        for (DownloadEntry captionEntry:getTasks()){
            if(!captionEntry.isComplete()){
                return false;
            }
        }
        return true;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * One range of a download for a single thread: startOffset is where its bytes begin in the
     * file, downloadedLength counts what has been written, and totalLength is the size it must
     * reach to be complete.
     */
    public static class DownloadEntry implements DownloadInfo {
        public String tag;
        public String url;
        public String fileName;
        public String etag;

        public long startOffset;

        public long rangeEnd;

        public long totalLength;
        public long downloadedLength;
        //当前线程索引
        public int threadIndex;
        //线程总数
        public int threadCount;
        //请求头
        public Map<String, String> headers = new HashMap<>();

        @Override
        public long getTotalLength() {
            return totalLength;
        }

        @Override
        public long getDownloadedLength() {
            return downloadedLength;
        }

        /**
         * The path is the fileName field exactly as stored, with no directory added.
         */
        @Override
        public String getFilePath() {
            return getFileName();
        }

        /**
         * Truncates like getPercent and also needs a nonzero totalLength: 30 of 120 bytes gives
         * 25.
         */
        public int getProgress() {
            return (int) (100 * downloadedLength / totalLength);
        }

        /**
         * Position to resume from: with startOffset 1000 and 250 bytes downloaded, the next byte
         * is 1250.
         */
        public long getCurrentPosition() {
            return startOffset + downloadedLength;
        }

        public long getRangeEnd() {
            return rangeEnd;
        }

        public Map<String, String> getHeaders() {
            return headers;
        }

        @Override
        public String getDownloadUrl() {
            return url;
        }

        @Override
        public String getTag() {
            return tag;
        }

        public String getEtag() {
            return etag;
        }

        public long getContentLength() {
            return totalLength;
        }

        public int getThreadCount() {
            return threadCount;
        }

        public int getThreadIndex() {
            return threadIndex;
        }

        public String getFileName() {
            return fileName;
        }

        public long getStartOffset() {
            return startOffset;
        }

        /**
         * Reaching or passing totalLength counts as done, so an entry whose totalLength is still 0
         * is complete at once.
         */
        public boolean isComplete() {
            return downloadedLength >= totalLength;
        }

        public void setDownloadedLength(long downloadedLength) {
            this.downloadedLength = downloadedLength;
        }

        public void setRangeEnd(long rangeEnd) {
            this.rangeEnd = rangeEnd;
        }

        /**
         * Merges into the existing map, where a key already present takes the new value; a null
         * map is ignored.
         */
        public void addHeaders(Map<String, String> headers) {
            if (headers != null) {
                this.headers.putAll(headers);
            }
        }

        public void setEtag(String etag) {
            this.etag = etag;
        }

        public void setTotalLength(long totalLength) {
            this.totalLength = totalLength;
        }

        public void setThreadCount(int threadCount) {
            this.threadCount = threadCount;
        }

        public void setThreadIndex(int threadIndex) {
            this.threadIndex = threadIndex;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setStartOffset(long startOffset) {
            this.startOffset = startOffset;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
