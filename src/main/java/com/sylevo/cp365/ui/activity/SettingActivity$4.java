package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;

import com.sylevo.cp365.network.ErrorAction;

class SettingActivity$4 implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    SettingActivity$4(SettingActivity activiy) {
        activity = activiy;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The logout request is bound to the activity's lifecycle. Success goes to
        // SettingActivity$4$1 and errors go to ErrorAction.
        activity.bindObservable(activity.mAppClient.logout(), new SettingActivity$4$1(this), new ErrorAction(activity.context));

    }
}
