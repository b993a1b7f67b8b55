/*
 * Shows the version code from the CheckUpdateData.DataBean passed as a Serializable extra; the
 * button only closes the screen.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.CheckUpdateData;

/**
 * 新版本提示：显示 extra CheckUpdateData.UPDATE_DATA 中服务器给出的版本号。
 */
public class CheckUpdateVersionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_update_version);
        setActionBarTitleMethod("版本更新");
        // The caller must put a DataBean under CheckUpdateData.UPDATE_DATA. Without it, data is
        // null and the next line throws.
        CheckUpdateData.DataBean data = (CheckUpdateData.DataBean) getIntent().getSerializableExtra(CheckUpdateData.UPDATE_DATA);
        ((TextView) findViewById(R.id.update_version_tv)).setText("发现新版本：" + data.getVersionCode());
        findViewById(R.id.update_know_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
