package com.sylevo.cp365.ui.activity;

import android.util.Log;

import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;

import rx.functions.Action1;

/**
 * Result handler for a grab-or-ignore request. Only status "0", which the grab button passes,
 * reloads the detail after success. A failure shows the server message as a toast.
 */
class OverseasMedicalOrderDetailActivity$3 implements Action1 {
    final OverseasMedicalOrderDetailActivity activity;
    final String status;

    OverseasMedicalOrderDetailActivity$3(OverseasMedicalOrderDetailActivity activity, String str) {
        this.activity = activity;
        this.status = str;
    }

    @Override
    public void call(Object o) {
        OrderGrabOrIgnoreData data = (OrderGrabOrIgnoreData) o;
        this.activity.closeDialog();
        Log.i("OrderDetail", "查询预约订单抢约、忽略接口 = " + data.toString());
        if (data.getCode().equals("0000")) {
            if ("0".equals(this.status)) {
                this.activity.loadOrderDetail();
            }
            this.activity.closeDialog();
            return;
        }
        this.activity.showToast(data.getMessage());
    }
}
