// Stand-in for the Umeng share SDK's com.umeng.socialize.media.UMWeb (not served by any Maven
// registry): a web page link card to share.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }

    @Override
    public String toUrl() {
        return url;
    }
}
