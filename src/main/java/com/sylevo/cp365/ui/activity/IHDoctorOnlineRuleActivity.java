package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

import com.sylevo.cp365.R;

/**
 * 在线规则: a static page explaining how the online hours set on IHSetOnlineTimeActivity work.
 */
public class IHDoctorOnlineRuleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("在线规则");
        setContentView(R.layout.activity_ih_doctor_online_rule);
    }
}
