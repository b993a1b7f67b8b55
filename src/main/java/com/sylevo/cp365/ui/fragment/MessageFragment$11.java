package com.sylevo.cp365.ui.fragment;

import com.sylevo.cp365.customview.RecyclerViewUtil;

class MessageFragment$11 implements RecyclerViewUtil.RecyclerCallBack {
    final MessageFragment fragment;

    MessageFragment$11(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        // For example, pageIndex 1 gives start "11" with size "10", which covers rows 11 to 20.
        this.fragment.subscribeObservable(this.fragment.appClient.getMessageList(this.fragment.pageIndex * 10 + 1 + "", "10"),
                new MessageFragment$9(this.fragment), new MessageFragment$10(this.fragment, this.fragment.getActivity()));
    }
}
