package com.sylevo.cp365.ui.activity;

import android.view.View;

import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.util.Util;

/**
 * Dial icon handler, attached only for status "1" orders. It asks whether to call the patient,
 * offering the mobile number and a cancel choice.
 */
class OverseasMedicalOrderDetailActivity$1$1 implements View.OnClickListener {
    final OverseasMedicalOrderDetailActivity$1 detailAction;
    final MakeAppointmentDetailData data;

    OverseasMedicalOrderDetailActivity$1$1(OverseasMedicalOrderDetailActivity$1 detailAction, MakeAppointmentDetailData makeAppointmentDetailData) {
        this.detailAction = detailAction;
        this.data = makeAppointmentDetailData;
    }

    @Override
    public void onClick(View v) {
        Util.showCallDialog(this.detailAction.activity, "是否拨打患者电话？", new String[]{this.data.getData().getMobile(), "取消"});
    }
}
