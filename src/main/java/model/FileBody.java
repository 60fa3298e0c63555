package model;

/**
 * Content with a file behind it (image, voice): its remote url and, once on this device, its path.
 */
public abstract class FileBody extends ContentBody {
    public String url;
    public String localPath;

    public String getUrl() {
        return url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
