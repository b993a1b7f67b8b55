package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.sylevo.cp365.R;

/**
 * Edits the medication text of a dossier record. The current text comes in as "content" and the
 * edited text goes back as "content" with RESULT_OK.
 */
public class DossierDiabetesCureMedActivity extends BaseActivity {

    EditText contentEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dossier_diabetes_cure_med);
        setActionBarTitleMethod("用药情况");
        contentEt = (EditText) findViewById(R.id.cure_med_content_et);
        contentEt.setText(getIntent().getStringExtra("content"));
        contentEt.setSelection(contentEt.getText().length());
        findViewById(R.id.cure_med_save_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("content", contentEt.getText().toString().trim());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
