package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.callback.IRespCallBack;

class MBPersonalDetailActivity$5 implements IRespCallBack {
    final MBPersonalDetailActivity activity;

    MBPersonalDetailActivity$5(MBPersonalDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResponse(int flag, Object... arg) {
        return true;
    }
}
