package io.rong.app.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Reward notice. The app only recognises the type, so the JSON body is kept as it came.
 */
@MessageTag("CP:RcRewardMsg")
public class RcRewardMessage extends MessageContent {
    private final byte[] data;

    public RcRewardMessage(byte[] data) {
        this.data = data;
    }

    @Override
    public byte[] encode() {
        return data;
    }
}
