package io.rong.app.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Notice that a friend request was agreed to. The app only recognises the type, so the JSON
 * body is kept as it came.
 */
@MessageTag("CP:AgreedFriendRequestMsg")
public class AgreedFriendRequestMessage extends MessageContent {
    private final byte[] data;

    public AgreedFriendRequestMessage(byte[] data) {
        this.data = data;
    }

    @Override
    public byte[] encode() {
        return data;
    }
}
