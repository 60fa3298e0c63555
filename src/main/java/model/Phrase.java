package model;

import android.text.TextUtils;

/**
 * A common phrase of the IM chat. Phrases with an owner id are the user's own; only those can be
 * edited or removed.
 */
public class Phrase {
    public final int id;
    public final String imUserId;
    public final String text;
    /**
     * The text that goes into the chat input; the same as text.
     */
    public final String content;

    public Phrase(int id, String imUserId, String text) {
        this.id = id;
        this.imUserId = imUserId;
        this.text = text;
        this.content = text;
    }

    public boolean isCustom() {
        return !TextUtils.isEmpty(imUserId);
    }

    public boolean isSelectable() {
        return isCustom();
    }
}
