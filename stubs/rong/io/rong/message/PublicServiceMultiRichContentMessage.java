// Stand-in for the RongCloud IM SDK's PublicServiceMultiRichContentMessage (not served by any registry): a
// public-service multi-card. The project only tests for this type, so its JSON body is kept as it came.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag("RC:PSMultiImgTxtMsg")
public class PublicServiceMultiRichContentMessage extends MessageContent {
    private final byte[] data;

    public PublicServiceMultiRichContentMessage(byte[] data) {
        this.data = data;
    }

    @Override
    public byte[] encode() {
        return data;
    }
}
