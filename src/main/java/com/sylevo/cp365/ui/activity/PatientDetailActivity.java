package com.sylevo.cp365.ui.activity;

/**
 * 首页陪诊订单（角色 003）的患者详情；NewHomeFragment 把预约 id 放在 extra "patientId"。
 */
public class PatientDetailActivity extends ServiceDetailActivity_new {

    @Override
    protected String getAppointmentId() {
        return getIntent().getStringExtra("patientId");
    }

    @Override
    protected String getDetailTitle() {
        return "患者详情";
    }
}
