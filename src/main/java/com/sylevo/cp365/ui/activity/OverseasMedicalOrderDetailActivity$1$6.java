package com.sylevo.cp365.ui.activity;

import android.view.View;

import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;

/**
 * Grab button handler, attached only for status "0" orders. It sends the request with action "0"
 * for the logged-in user. The result handler reloads the detail on success, and the dialog is
 * closed on success and on error.
 */
class OverseasMedicalOrderDetailActivity$1$6 implements View.OnClickListener {
    final OverseasMedicalOrderDetailActivity$1 detailAction;
    final MakeAppointmentDetailData.DataEntity dataEntity;

    OverseasMedicalOrderDetailActivity$1$6(OverseasMedicalOrderDetailActivity$1 detailAction, MakeAppointmentDetailData.DataEntity dataEntity) {
        this.detailAction = detailAction;
        this.dataEntity = dataEntity;
    }

    @Override
    public void onClick(View v) {
        this.detailAction.activity.showDialog("正在加载，请稍后...");
        this.detailAction.activity.bindObservable(this.detailAction.activity.mAppClient.grabOrIgnoreOrder(this.dataEntity.getOrderId(), this.detailAction.activity.loginUserId, "0"), new OverseasMedicalOrderDetailActivity$3(this.detailAction.activity, "0"), new OverseasMedicalOrderDetailActivity$4(this.detailAction.activity, this.detailAction.activity));
    }
}
