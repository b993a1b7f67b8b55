package com.sylevo.cp365.ui.fragment;

import com.sylevo.cp365.caibodata.exclution.MessageData;

import rx.functions.Action1;

class MessageFragment$9 implements Action1<MessageData> {
    final MessageFragment fragment;

    MessageFragment$9(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(MessageData messageData) {
        this.fragment.dismissProgress();
        if (messageData.getCode().equals("0000")) {
            // Only a successful page advances the index, so a failed page is requested again.
            this.fragment.pageIndex++;
            // Appends after the rows already shown.
            this.fragment.messageList.addAll(messageData.getData());
            // A page shorter than 10 ends load-more.
            this.fragment.recyclerViewUtil.setLoadComplete(messageData.getData().size() < 10);
            this.fragment.adapter.notifyDataSetChanged();
            this.fragment.showUnreadCount();
            return;
        }
        this.fragment.showToast2(messageData.getMessage());
    }
}
