// Stand-in for the Umeng share SDK's com.umeng.socialize.media.BaseMediaObject (not served by any
// Maven registry): what every shared item has.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    protected String title;
    protected String description;
    protected UMImage thumb;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public UMImage getThumbImage() {
        return thumb;
    }

    /** The link the item carries ("" for media without one). */
    public String toUrl() {
        return "";
    }
}
