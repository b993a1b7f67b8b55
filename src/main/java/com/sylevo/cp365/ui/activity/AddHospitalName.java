/*
 * Collects a hospital name typed by the provider and finishes only once the trimmed name is
 * non-empty.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.sylevo.cp365.R;
import com.sylevo.cp365.util.StringUtil;

/**
 * 添加医院: the provider types the name of a hospital that is not in the lists. Returns RESULT_OK
 * with "hospitalName".
 */
public class AddHospitalName extends BaseActivity implements View.OnClickListener {

    EditText hospitalNameEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加医院");
        setContentView(R.layout.activity_add_hospital_name);
        hospitalNameEditText = (EditText) findViewById(R.id.add_hospital_et_name);
        Button saveButton = (Button) findViewById(R.id.add_hospital_btn_save);
        saveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Trimming makes a name made only of spaces count as empty.
        String hospitalName = hospitalNameEditText.getText().toString().trim();
        if (StringUtil.isEmpty((Object) hospitalName)) {
            showToast("请输入医院名称");
        } else {
            // The untrimmed text is never returned; callers read the trimmed value under
            // "hospitalName".
            Intent data = new Intent();
            data.putExtra("hospitalName", hospitalName);
            setResult(RESULT_OK, data);
            // Called before finish, while the activity and its window still exist.
            hideKeyboard();
            finish();
        }
    }
}
