// Stand-in for the Umeng share SDK's com.umeng.socialize.media.UMMin (not served by any Maven
// registry): a WeChat mini-program card to share.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {

    public UMMin(String webpageUrl) {
    }

    public void setPath(String path) {
    }

    public void setUserName(String userName) {
    }
}
