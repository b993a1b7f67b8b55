package com.sylevo.cp365.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.sylevo.cp365.R;

class MBPersonalDetailActivity$6 implements TextWatcher {
    final MBPersonalDetailActivity activity;

    MBPersonalDetailActivity$6(MBPersonalDetailActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Submit is enabled only when the text is non-empty and differs from the loaded introduction.
     * Reverting to the original text disables it again.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (this.activity.employedintroduction.getText().toString().equals(this.activity.introduction) || TextUtils.isEmpty(this.activity.employedintroduction.getText().toString())) {
            this.activity.mCommitBtn.setEnabled(false);
            this.activity.mCommitBtn.setBackgroundResource(R.color.commit_btn_color);
            return;
        }
        this.activity.mCommitBtn.setEnabled(true);
        this.activity.mCommitBtn.setBackgroundResource(R.color.light_green);
    }

    public void afterTextChanged(Editable s) {
        // Sets introductionEdited once the text differs. It is never cleared here, even if the
        // text is reverted.
        if (!this.activity.employedintroduction.getText().toString().equals(this.activity.introduction)) {
            this.activity.introductionEdited = true;
        }
    }
}
