package com.sylevo.cp365.ui.fragment;

import com.sylevo.cp365.callback.MyClickListener;

/**
 * Passed to the adapter, which routes row taps to the fragment instead, so this never acts.
 */
class MessageFragment$2 implements MyClickListener {
    final MessageFragment fragment;

    MessageFragment$2(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int position) {
    }
}
