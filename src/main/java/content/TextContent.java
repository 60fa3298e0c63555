package content;

import model.ContentBody;

/**
 * A text message; the extra marks special texts such as "emoji" or "wechat_id".
 */
public class TextContent extends ContentBody {
    public final String text;
    public final String extra;

    public TextContent(String text, String extra) {
        this.text = text;
        this.extra = extra;
    }

    public String getText() {
        return text;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public String getDigest() {
        return text;
    }
}
