package com.sylevo.cp365.service.apn;

import android.content.Intent;

/**
 * Carries a push notice to MainActivity, which shows it as an alert. The intent holds the
 * notice's extras (title, message, packetId, from, createTime, uri, isVoice).
 */
public class ShowAlertEvnet {
    private final Intent intent;

    public ShowAlertEvnet(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
