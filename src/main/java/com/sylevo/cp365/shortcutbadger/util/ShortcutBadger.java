package com.sylevo.cp365.shortcutbadger.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Launcher icon badge (the unread count on the app icon).
 */
public class ShortcutBadger {

    /**
     * Clears the badge: launchers that show badges take the count for the app's launcher activity
     * from the "android.intent.action.BADGE_COUNT_UPDATE" broadcast.
     */
    public static void removeCount(Context context) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent == null) {
            return;
        }
        ComponentName launcherActivity = launchIntent.getComponent();
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", 0);
        intent.putExtra("badge_count_package_name", launcherActivity.getPackageName());
        intent.putExtra("badge_count_class_name", launcherActivity.getClassName());
        context.sendBroadcast(intent);
    }
}
