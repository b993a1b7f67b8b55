package com.sylevo.cp365.ui.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Leaves touches unconsumed so the bank spinner still handles them itself.
 */
class IHAddBankCardActivity$1 implements View.OnTouchListener {
    final IHAddBankCardActivity activity;


    IHAddBankCardActivity$1(IHAddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
