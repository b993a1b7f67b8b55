// Stand-in for the RongCloud IM SDK's UIMessage (not served by any registry): a message as a row
// of the conversation view.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

public class UIMessage {
    private final Message message;

    private UIMessage(Message message) {
        this.message = message;
    }

    public static UIMessage obtain(Message message) {
        return new UIMessage(message);
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }
}
