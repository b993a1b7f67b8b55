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
    final QrCodeActivity this$0;

    QrCodeActivity$1(QrCodeActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getBooleanExtra("key_weixinshare", false)) {
            this$0.showToast("分享成功");
        } else {
            this$0.showToast("分享被取消");
        }
    }
}
