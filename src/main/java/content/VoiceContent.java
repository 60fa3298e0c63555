/*
 * Holds a voice message's file location, as a remote url or a local path, and its length in
 * seconds; its digest is fixed text, not content.
 */
package content;

import model.FileBody;

/**
 * A voice message and its length in seconds.
 */
public class VoiceContent extends FileBody {
    public final int duration;

    public VoiceContent(String url, String localPath, int duration) {
        this.url = url;
        this.localPath = localPath;
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public String getDigest() {
        return "语音";
    }
}
