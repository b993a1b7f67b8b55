package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.exclution.OfferPrice;

import rx.functions.Action1;

/**
 * Success callback of offerPrice. "0000" closes the dialog; any other code shows the server
 * message.
 */
class PzConfirmOrderActivity$4 implements Action1 {
    final PzConfirmOrderActivity activity;

    PzConfirmOrderActivity$4(PzConfirmOrderActivity pzConfirmOrderActivity) {
        this.activity = pzConfirmOrderActivity;
    }

    public void call(Object t) {
        OfferPrice op = (OfferPrice) t;
        if (op.getCode().equals("0000")) {
            this.activity.closeDialog();
            String tag = PzConfirmOrderActivity.logTag;
            return;
        }
        this.activity.showToast(op.getMessage());
    }
}
