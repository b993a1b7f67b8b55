package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;

class SettingActivity$1 implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    SettingActivity$1(SettingActivity activiy) {
        activity = activiy;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        SettingActivity.clearCacheFiles();
        activity.showToast("清除成功");
    }
}
