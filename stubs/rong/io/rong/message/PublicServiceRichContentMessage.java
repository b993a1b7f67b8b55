// Stand-in for the RongCloud IM SDK's PublicServiceRichContentMessage (not served by any registry): a
// public-service card. The project only tests for this type, so its JSON body is kept as it came.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag("RC:PSImgTxtMsg")
public class PublicServiceRichContentMessage extends MessageContent {
    private final byte[] data;

    public PublicServiceRichContentMessage(byte[] data) {
        this.data = data;
    }

    @Override
    public byte[] encode() {
        return data;
    }
}
