package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;

class SettingActivity$2 implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    SettingActivity$2(SettingActivity activiy) {
        activity = activiy;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }
}
