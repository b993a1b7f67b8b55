package com.sylevo.cp365.ui.activity;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.sylevo.cp365.util.VphoneUtil.TextParser;

/**
 * Ticks once per second until the 30-minute deadline.
 */
class PzConfirmOrderActivity$8 extends CountDownTimer {
    final PzConfirmOrderActivity activity;

    PzConfirmOrderActivity$8(PzConfirmOrderActivity pzConfirmOrderActivity, long millisInFuture) {
        super(millisInFuture, 1000);
        this.activity = pzConfirmOrderActivity;
    }

    public void onTick(long millisUntilFinished) {
        // Minutes are unpadded and may exceed 59; seconds are padded to two digits. Example:
        // 125,000 ms gives "2:05", and 3,725,000 ms gives "62:05".
        long min = (millisUntilFinished / 1000) / 60;
        long surplusSecond = (millisUntilFinished / 1000) % 60;
        String second = String.valueOf(surplusSecond);
        if (surplusSecond < 10) {
            second = 0 + second;
        }
        TextParser textParser = new TextParser();
        // Drawn in red at 14sp, replacing the whole text on each tick.
        textParser.append(min + ":" + second, this.activity.getDensityBySP(14), Color.parseColor("#FF3B30"));
        textParser.parse(this.activity.tv_order_time);
    }

    public void onFinish() {
        this.activity.tv_order_time.setText("已过期");
    }
}
