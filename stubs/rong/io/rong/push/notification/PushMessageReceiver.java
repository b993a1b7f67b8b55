// Stand-in for the RongCloud IM SDK's PushMessageReceiver (not served by any registry): the app's
// receiver of push-notification broadcasts (arrival and tap), with the conversation id in the
// extra "targetId" and the shown text in "pushContent".
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    private static final String ACTION_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    private static final String ACTION_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotificationMessage message = new PushNotificationMessage(intent.getStringExtra("targetId"), intent.getStringExtra("pushContent"));
        if (ACTION_ARRIVED.equals(intent.getAction())) {
            onNotificationMessageArrived(context, message);
        } else if (ACTION_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, message);
        }
    }

    /** true: the app has handled it. */
    public abstract boolean onNotificationMessageArrived(Context context, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushNotificationMessage message);
}
