package com.sylevo.cp365.ui.fragment;

import android.view.View;

/**
 * Click on the have-handle label.
 */
class MyAppointFragment$2 implements View.OnClickListener {
    final MyAppointFragment fragment;

    MyAppointFragment$2(MyAppointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.showNotHandled();
    }
}
