package com.sylevo.cp365.ui.fragment;

import android.view.View;

/**
 * Click on the not-handle label.
 */
class MyAppointFragment$1 implements View.OnClickListener {
    final MyAppointFragment fragment;

    MyAppointFragment$1(MyAppointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.showHandled();
    }
}
