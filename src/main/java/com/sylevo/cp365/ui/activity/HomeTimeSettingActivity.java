/*
 * Sets up the time-setting screen: onCreate inflates activity_time_setting and titles the action
 * bar, and the ten fields are annotated to receive the five row layouts and their five time texts
 * by id.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.sylevo.cp365.R;

public class HomeTimeSettingActivity extends BaseActivity {
    @Bind(R.id.rl_time1)
    RelativeLayout rl_time1;
    @Bind(R.id.rl_time2)
    RelativeLayout rl_time2;
    @Bind(R.id.rl_time3)
    RelativeLayout rl_time3;
    @Bind(R.id.rl_time4)
    RelativeLayout rl_time4;
    @Bind(R.id.rl_time5)
    RelativeLayout rl_time5;
    @Bind(R.id.time_1)
    TextView time_1;
    @Bind(R.id.time_2)
    TextView time_2;
    @Bind(R.id.time_3)
    TextView time_3;
    @Bind(R.id.time_4)
    TextView time_4;
    @Bind(R.id.time_5)
    TextView time_5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_setting);

        // The title is set on the support action bar directly, rather than through
        // setActionBarTitleMethod as in the patient-detail screen.
        getSupportActionBar().setTitle("可上门时间");
    }
}
