package com.sylevo.cp365.ui.fragment;

import android.view.View;

/**
 * Tap on a row's delete button.
 */
class MessageFragment$MessageCenterAdapter$2 implements View.OnClickListener {
    final MessageFragment.MessageCenterAdapter adapter;
    final MessageFragment.MessageCenterAdapter.MyViewHolder viewHolder;

    MessageFragment$MessageCenterAdapter$2(MessageFragment.MessageCenterAdapter adapter,
            MessageFragment.MessageCenterAdapter.MyViewHolder myViewHolder) {
        this.adapter = adapter;
        this.viewHolder = myViewHolder;
    }

    @Override
    public void onClick(View v) {
        // Position is read at click time and passed to the fragment. Removal there is local only.
        this.adapter.slidingClickListener.onItemDelete(this.viewHolder.getLayoutPosition());
    }
}
