package com.sylevo.cp365.ui.activity;

/**
 * 首页已改约（isChange "1"）订单的详情，预约 id 在 extra "appointmentId"。
 */
public class RefuseServiceDetailActivity extends ServiceDetailActivity_new {

    @Override
    protected String getAppointmentId() {
        return getIntent().getStringExtra("appointmentId");
    }

    @Override
    protected String getDetailTitle() {
        return "改约订单详情";
    }
}
