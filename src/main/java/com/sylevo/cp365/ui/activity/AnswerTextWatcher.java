/*
 * Copies a free-text answer into EvaluationActivity's reply list after every edit. The EditText's
 * tag holds the question's index in upDataList, and that entry's reply is overwritten with the
 * current text; for example, 45 typed characters store only the first 30.
 */
package com.sylevo.cp365.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class AnswerTextWatcher implements TextWatcher {

    final EvaluationActivity activity;
    final EditText text;

    public AnswerTextWatcher(EvaluationActivity activity, EditText text) {
        this.activity = activity;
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
        String editString = null;
        // free text is cut to at most 30 characters
        if (s.toString().length()>30){
            editString = s.toString().substring(0,30);
        }else {
            editString = s.toString();
        }
        // The tag must already hold an integer index (onCreate sets it before attaching this
        // watcher), or parseInt throws on the first keystroke.
        activity.upDataList.get(Integer.parseInt(text.getTag().toString())).setReply(editString);
    }
}
