package com.sylevo.cp365.ui.fragment;

import android.view.View;

/**
 * Tap on a row's content area.
 */
class MessageFragment$MessageCenterAdapter$1 implements View.OnClickListener {
    final MessageFragment.MessageCenterAdapter adapter;
    final MessageFragment.MessageCenterAdapter.MyViewHolder viewHolder;

    MessageFragment$MessageCenterAdapter$1(MessageFragment.MessageCenterAdapter adapter,
            MessageFragment.MessageCenterAdapter.MyViewHolder myViewHolder) {
        this.adapter = adapter;
        this.viewHolder = myViewHolder;
    }

    @Override
    public void onClick(View v) {
        // While any delete menu is open, a tap only closes it and is not treated as an item click.
        if (this.adapter.hasOpenMenu()) {
            this.adapter.closeMenu();
            return;
        }
        this.adapter.slidingClickListener.onItemClick(this.viewHolder.getLayoutPosition());
    }
}
