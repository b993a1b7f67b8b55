package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.callback.IRespCallBack;

/**
 * Alert callback that ignores the code and always returns true.
 */
class IHAddBankCardActivity$3 implements IRespCallBack {
    final IHAddBankCardActivity activity;


    IHAddBankCardActivity$3(IHAddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResponse(int code, Object... objects) {
        return true;
    }
}
