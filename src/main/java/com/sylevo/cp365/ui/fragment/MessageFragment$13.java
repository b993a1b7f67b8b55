package com.sylevo.cp365.ui.fragment;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

/**
 * Delete failure is left entirely to ErrorAction. No progress indicator was shown for deletes, so
 * none is dismissed.
 */
class MessageFragment$13 extends ErrorAction {
    final MessageFragment fragment;

    MessageFragment$13(MessageFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        super.call(throwable);
    }
}
