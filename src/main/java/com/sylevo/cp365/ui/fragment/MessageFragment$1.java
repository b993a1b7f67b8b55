package com.sylevo.cp365.ui.fragment;

import android.view.View;

import com.sylevo.cp365.util.StringUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Pull-to-refresh handler for the message list.
 */
class MessageFragment$1 implements PtrHandler {
    final MessageFragment fragment;

    MessageFragment$1(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Refresh may start only when the content cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Pending server deletes are sent before the reload, so the reloaded page is requested
        // after them.
        if (!StringUtil.isEmpty(this.fragment.pendingIds)) {
            if (this.fragment.pendingIds.size() > 0) {
                int i = 0;
                while (i < this.fragment.pendingIds.size()) {
                    this.fragment.deleteMessage(this.fragment.pendingIds.get(i));
                    i++;
                }
                // Sent once; a later refresh must not repeat them.
                this.fragment.pendingIds.clear();
            }
        }
        // Resets to page 1.
        this.fragment.loadMessages();
    }
}
