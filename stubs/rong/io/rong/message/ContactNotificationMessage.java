// Stand-in for the RongCloud IM SDK's ContactNotificationMessage (not served by any registry): a
// contact request notice. The project only tests for this type, so its JSON body is kept as it came.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag("RC:ContactNtf")
public class ContactNotificationMessage extends MessageContent {
    private final byte[] data;

    public ContactNotificationMessage(byte[] data) {
        this.data = data;
    }

    @Override
    public byte[] encode() {
        return data;
    }
}
