// Stand-in for the Umeng share SDK's com.umeng.socialize.media.BaseMediaObject (not served by any
// Maven registry): what every shared item has.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    protected String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }

    public String getTitle() {
        return title;
    }

    /** The link the item carries ("" for media without one). */
    public String toUrl() {
        return "";
    }
}
