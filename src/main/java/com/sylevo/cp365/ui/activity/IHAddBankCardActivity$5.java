package com.sylevo.cp365.ui.activity;

import android.app.Activity;

import com.sylevo.cp365.caibodata.BaseData;

import rx.functions.Action1;

/**
 * Response handler for adding a card. -1 is RESULT_OK and is set only when the code is "0000", so
 * callers see success only then.
 */
class IHAddBankCardActivity$5 implements Action1 {
    final IHAddBankCardActivity activity;


    IHAddBankCardActivity$5(IHAddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        BaseData res_data = (BaseData) o;
        activity.closeDialog();
        if (res_data.code.equals("0000")) {
            activity.showToast("添加银行卡成功");
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            activity.showToast("添加失败");
        }
    }
}
