package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylevo.cp365.R;

/**
 * 从业经验: shows the years picked in the experience dialog with the texts typed on the care form
 * ("title" years, "skill", "remark", "jingli") for the provider to confirm. Confirming returns
 * RESULT_OK; the form keeps the values itself.
 */
public class AddExperienceActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("从业经验");
        setContentView(R.layout.activity_add_experience);
        TextView yearsTextView = (TextView) findViewById(R.id.add_experience_tv_years);
        TextView skillTextView = (TextView) findViewById(R.id.add_experience_tv_skill);
        TextView remarkTextView = (TextView) findViewById(R.id.add_experience_tv_remark);
        TextView jingliTextView = (TextView) findViewById(R.id.add_experience_tv_jingli);
        Button confirmButton = (Button) findViewById(R.id.add_experience_btn_confirm);

        yearsTextView.setText("从业年限：" + getIntent().getStringExtra("title") + "年");
        showText(skillTextView, "擅长：", getIntent().getStringExtra("skill"));
        showText(remarkTextView, "教育背景：", getIntent().getStringExtra("remark"));
        showText(jingliTextView, "获奖及成果：", getIntent().getStringExtra("jingli"));
        confirmButton.setOnClickListener(this);
    }

    /**
     * An empty text hides its row.
     */
    private static void showText(TextView textView, String label, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(label + text);
        }
    }

    @Override
    public void onClick(View v) {
        setResult(RESULT_OK);
        finish();
    }
}
