package com.sylevo.cp365.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * QrCodeActivity's receiver of the WeChat share result (broadcast
 * "com.sylevo.caibo.weixinshare.RECEIVER_ACTION", extra "key_weixinshare": true when the share
 * went through), shown with the same toasts as the QQ shares.
 */
class QrCodeActivity$1 extends BroadcastReceiver {
    final QrCodeActivity activity;

    QrCodeActivity$1(QrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getBooleanExtra("key_weixinshare", false)) {
            activity.showToast("分享成功");
        } else {
            activity.showToast("分享被取消");
        }
    }
}
