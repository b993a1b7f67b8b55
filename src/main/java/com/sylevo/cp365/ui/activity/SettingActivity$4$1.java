package com.sylevo.cp365.ui.activity;

import android.content.Intent;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.service.apn.ServiceManager;

import rx.functions.Action1;

class SettingActivity$4$1 implements Action1 {
    final SettingActivity$4 outer;

    SettingActivity$4$1(SettingActivity$4 outer) {
        this.outer = outer;
    }

    @Override
    public void call(Object o) {
        BaseData data = (BaseData) o;
        // Only "0000" logs out. The local session is cleared, login opens, the push service stops,
        // and settings finishes. Other codes show the server message and keep the session.
        if (data.getCode().equals("0000")) {
            CaiboApp.getInstance().logout2();
            //退出的时候注销登录，回到登录页
            Intent  mIntent = new Intent(outer.activity.context, IHNewLoginActivity.class);
            outer.activity.startActivity(mIntent);
            CaiboApp caiboApp = CaiboApp.getInstance();
            new ServiceManager(caiboApp).stopService();
            outer.activity.finish();

        } else {
            outer.activity.showToast(data.getMessage());
        }

    }
}
