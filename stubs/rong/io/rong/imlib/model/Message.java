// Stand-in for the RongCloud IM SDK's Message (not served by any registry): one message of a
// conversation with its body, direction and delivery state.
package io.rong.imlib.model;

import io.rong.imlib.MessageTag;

public class Message {

    public enum MessageDirection {
        SEND, RECEIVE
    }

    /**
     * Only four states here; the SDK's SentStatus also has READ(50), DESTROYED(60) and
     * CANCELED(70).
     */
    public enum SentStatus {
        SENDING(10), FAILED(20), SENT(30), RECEIVED(40);

        private final int value;

        SentStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private MessageContent content;
    private String targetId;
    private Conversation.ConversationType conversationType;
    private String extra;
    private int messageId;
    private SentStatus sentStatus;
    private String senderUserId;
    private long sentTime;
    private MessageDirection messageDirection;

    public Message() {
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

    /** The @MessageTag name of the content's type. */
    public String getObjectName() {
        // Read from the content class's @MessageTag on each call, whereas the SDK's Message stores
        // objectName in a field with its own setter.
        return content == null ? null : content.getClass().getAnnotation(MessageTag.class).value();
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }
}
