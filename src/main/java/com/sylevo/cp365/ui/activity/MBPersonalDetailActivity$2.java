package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

//获取user的详细数据
class MBPersonalDetailActivity$2 extends ErrorAction {
    final MBPersonalDetailActivity activity;

    MBPersonalDetailActivity$2(MBPersonalDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * The base ErrorAction handles the failure first. Then the dialog shown for the details
     * request is closed.
     */
    public void call(Throwable throwable) {
        super.call(throwable);
        this.activity.closeDialog();
    }
}
