// Stand-in for the WeChat open SDK's com.tencent.mm.opensdk.modelmsg.WXMediaMessage (not served by
// any Maven registry): the message body of a share to WeChat.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {

    public IMediaObject mediaObject;
    public String messageExt;

    /**
     * The content of a message: an image, a web page, ...
     */
    public interface IMediaObject {
    }
}
