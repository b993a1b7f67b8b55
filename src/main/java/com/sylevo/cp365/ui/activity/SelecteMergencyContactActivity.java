/*
 * Edits the emergency contact's name and mobile number. newIntent packs the current values as
 * "name" and "phone", and onCreate shows them in the two fields. The save button checks the values
 * and hands them back to the caller under the same keys.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.sylevo.cp365.R;
import com.sylevo.cp365.util.StringUtil;

/**
 * 紧急联系人: the name and mobile number of the provider's emergency contact. Opens with the
 * current contact filled in and returns RESULT_OK with "name" and "phone".
 */
public class SelecteMergencyContactActivity extends BaseActivity implements View.OnClickListener {

    EditText nameEditText;
    EditText phoneEditText;

    /**
     * Start this for a result. The result intent uses the same "name" and "phone" keys, so the
     * caller reads both intents the same way.
     */
    public static Intent newIntent(Context context, String name, String phone) {
        Intent intent = new Intent(context, SelecteMergencyContactActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("紧急联系人");
        setContentView(R.layout.activity_selecte_mergency_contact);
        nameEditText = (EditText) findViewById(R.id.mergency_contact_et_name);
        phoneEditText = (EditText) findViewById(R.id.mergency_contact_et_phone);
        Button saveButton = (Button) findViewById(R.id.mergency_contact_btn_save);
        // A missing extra gives null, which leaves the field empty.
        nameEditText.setText(getIntent().getStringExtra("name"));
        phoneEditText.setText(getIntent().getStringExtra("phone"));
        saveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Values are trimmed, so surrounding spaces neither pass the empty check nor reach the
        // caller.
        String name = nameEditText.getText().toString().trim();
        String phone = phoneEditText.getText().toString().trim();
        // The checks stop at the first failure, and an empty name is reported before the phone. On
        // failure only a toast shows and the screen stays open.
        if (StringUtil.isEmpty((Object) name)) {
            showToast("请输入联系人姓名");
        } else if (!StringUtil.isMobile(phone)) {
            showToast("请输入正确的手机号");
        } else {
            Intent data = new Intent();
            data.putExtra("name", name);
            data.putExtra("phone", phone);
            setResult(RESULT_OK, data);
            // The keyboard is hidden before finish, so it does not stay over the caller's screen.
            hideKeyboard();
            finish();
        }
    }
}
