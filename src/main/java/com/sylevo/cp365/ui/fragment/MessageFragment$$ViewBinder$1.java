package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Runs refresh on a click of the empty-message view. The debouncing base class drops a repeat
 * click until the first has been handled.
 */
class MessageFragment$$ViewBinder$1 extends DebouncingOnClickListener {
    final MessageFragment$$ViewBinder binder;
    final MessageFragment fragment;

    MessageFragment$$ViewBinder$1(MessageFragment$$ViewBinder binder, MessageFragment messageFragment) {
        this.binder = binder;
        this.fragment = messageFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.refresh();
    }
}
