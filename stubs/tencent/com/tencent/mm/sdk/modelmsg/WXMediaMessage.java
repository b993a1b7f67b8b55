// Stand-in for the WeChat SDK's WXMediaMessage (not served by any registry): what is shared to
// WeChat: a title, a description, a thumbnail (JPEG bytes) and the shared object.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
