package model;

/**
 * The content of an IM message; the content classes in package content extend it.
 */
public abstract class ContentBody {

    /**
     * A short text that stands for this content where only one line is shown.
     */
    public abstract String getDigest();
}
