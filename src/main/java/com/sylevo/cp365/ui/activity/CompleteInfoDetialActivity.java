package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.R;

/**
 * 完善资料提示：首页上护士账号打开需要其他职业资质的订单时到这里（extra "professionType"，
 * "4" 为护工类），提示先补充该职业的认证资料，并可转到认证页。
 */
public class CompleteInfoDetialActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_info_detial);
        setActionBarTitleMethod("完善资料");
        // 调用方只传 professionType "4"（护工类）
        ((TextView) findViewById(R.id.complete_detial_tip_tv)).setText("该订单需要护工类资质，请先完善护工认证资料。");
        findViewById(R.id.complete_detial_go_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CompleteInfoDetialActivity.this, CompleteInfoActivity.class));
                finish();
            }
        });
    }
}
