package com.sylevo.cp365.ui.activity;

/**
 * 首页角色 011、007 订单的详情，预约 id 在 extra "appointmentId"。
 */
public class JZ_ThreeActivity extends ServiceDetailActivity_new {

    @Override
    protected String getAppointmentId() {
        return getIntent().getStringExtra("appointmentId");
    }

    @Override
    protected String getDetailTitle() {
        return "订单详情";
    }
}
