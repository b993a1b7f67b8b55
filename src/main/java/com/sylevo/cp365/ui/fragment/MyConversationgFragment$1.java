package com.sylevo.cp365.ui.fragment;

import android.view.View;

/**
 * Voice button click.
 */
class MyConversationgFragment$1 implements View.OnClickListener {
    final MyConversationgFragment fragment;

    MyConversationgFragment$1(MyConversationgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Passes lines value 1 and the extension to the listener.
        this.fragment.listener.doBack(v, 1, this.fragment.extension);
    }
}
