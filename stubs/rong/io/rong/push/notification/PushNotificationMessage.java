// Stand-in for the RongCloud IM SDK's PushNotificationMessage (not served by any registry): what a
// push notification is about (the conversation and the text shown).
package io.rong.push.notification;

public class PushNotificationMessage {
    private final String targetId;
    private final String pushContent;

    public PushNotificationMessage(String targetId, String pushContent) {
        this.targetId = targetId;
        this.pushContent = pushContent;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getPushContent() {
        return pushContent;
    }
}
