package com.sylevo.cp365.ui.activity;

/**
 * 首页护士订单（角色 002）的详情，预约 id 在 extra "appuntment_id"。
 */
public class Calling_nurse_activity extends ServiceDetailActivity_new {

    @Override
    protected String getAppointmentId() {
        return getIntent().getStringExtra("appuntment_id");
    }

    @Override
    protected String getDetailTitle() {
        return "护士订单详情";
    }
}
