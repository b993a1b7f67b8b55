/*
 * Combines the checked option of a two-button radio group with the text of one EditText into a
 * single reply. After every text change it takes the checked button's label, or an empty string
 * when neither is checked. It then stores the label, a space and the text, cut to 30 characters,
 * in the upDataList entry whose index is the EditText's tag.
 */
package com.sylevo.cp365.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class RadioTextWatcher implements TextWatcher {

    final EvaluationActivity activity;
    final RadioGroup group;
    final RadioButton button,button1;
    final EditText text;

    public RadioTextWatcher(EvaluationActivity activity, RadioGroup group, RadioButton button, RadioButton button1, EditText text) {
        this.activity = activity;
        this.group = group;
        this.button = button;
        this.button1 = button1;
        this.text = text;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String reply = "";
        // With no button checked, the reply starts with the joining space; typing "late" stores "
        // late".
        if (group.getCheckedRadioButtonId() == button.getId()) {
            reply = button.getText().toString();
        } else if (group.getCheckedRadioButtonId() == button1.getId()) {
            reply = button1.getText().toString();
        }
        String editString = null;
        // free text is cut to at most 30 characters
        if (s.toString().length()>30){
            editString = s.toString().substring(0,30);
        }else {
            editString = s.toString();
        }
        activity.upDataList.get(Integer.parseInt(text.getTag().toString())).setReply(reply + " " + editString);
    }
}
