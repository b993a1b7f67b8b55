package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.exclution.PriceRateData;
import com.sylevo.cp365.dialog.AlarmDialog;

import rx.functions.Action1;

/**
 * Handles the price-rate reply. Only code "0000" shows the dialog; other codes are silently
 * ignored.
 */
class PzConfirmOrderActivity$3 implements Action1 {
    final PzConfirmOrderActivity activity;

    PzConfirmOrderActivity$3(PzConfirmOrderActivity pzConfirmOrderActivity) {
        this.activity = pzConfirmOrderActivity;
    }

    public void call(Object t) {
        PriceRateData priceRateData = (PriceRateData) t;
        if ("0000".equals(priceRateData.getCode())) {
            // The fee fraction becomes a whole percent by truncation. Example: 0.2 becomes 20, and
            // 0.157 becomes 15.
            int tcblPercent = (int) (priceRateData.getTcblNum() * 100.0f);
            this.activity.alarmDialog = new AlarmDialog(this.activity, 1, new PzConfirmOrderActivity$3$1(this), "提示", "您将获得" + priceRateData.getOfferPriceNum() + "元，平台服务费为" + tcblPercent + "%；该时间一经用户确认支付后，请务必为用户完成服务，不可收取任何费用。没法完成服务将降低抢单机会。");
            this.activity.alarmDialog.show();
        }
    }
}
