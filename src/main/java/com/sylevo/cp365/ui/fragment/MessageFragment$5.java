package com.sylevo.cp365.ui.fragment;

import android.view.View;

import com.sylevo.cp365.caibodata.exclution.MessageData;
import com.sylevo.cp365.customview.RecyclerViewUtil;

import rx.functions.Action1;

class MessageFragment$5 implements Action1<MessageData> {
    final MessageFragment fragment;

    MessageFragment$5(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(MessageData messageData) {
        // Progress and the refresh indicator end whatever the result code is.
        this.fragment.dismissProgress();
        this.fragment.mPtrFrameLayout.refreshComplete();
        if (messageData.getCode().equals("0000")) {
            // An empty first page shows the empty view and clears messageList,
            // so no earlier rows stay.
            if (messageData.getData().size() == 0) {
                this.fragment.noneMessage.setVisibility(View.VISIBLE);
                this.fragment.messageList.clear();
                this.fragment.adapter.notifyDataSetChanged();
                return;
            }
            this.fragment.noneMessage.setVisibility(View.GONE);
            // Cleared and refilled in place to keep the adapter's reference valid.
            this.fragment.messageList.clear();
            this.fragment.messageList.addAll(messageData.getData());
            RecyclerViewUtil recyclerViewUtil = this.fragment.recyclerViewUtil;
            // A page shorter than 10 is the last one. For example, 7 rows stop further load-more.
            boolean loadComplete = messageData.getData().size() < 10;
            recyclerViewUtil.setLoadComplete(loadComplete);
            this.fragment.adapter.notifyDataSetChanged();
            this.fragment.showUnreadCount();
            return;
        }
        // Non-success code: only the server message is shown, and the list is kept.
        this.fragment.showToast2(messageData.getMessage());
    }
}
