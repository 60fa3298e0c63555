package content;

import model.FileBody;

/**
 * An image message: a remote url, or a local file with its size before it is uploaded.
 */
public class ImageContent extends FileBody {
    public final int width;
    public final int height;

    public ImageContent(String url, String localPath, int width, int height) {
        this.url = url;
        this.localPath = localPath;
        this.width = width;
        this.height = height;
    }

    @Override
    public String getDigest() {
        return "图片";
    }
}
