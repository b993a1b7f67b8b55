/*
 * Load-more callback that requests the page after pageIndex for the current account, with "1" and
 * "20" as the other arguments, e.g. pageIndex 3 asks for "4"; results go to QrYuYueFragment$3 and
 * errors to QrYuYueFragment$4.
 */
package com.sylevo.cp365.ui.fragment;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.customview.RecyclerViewUtil;

class QrYuYueFragment$5 implements RecyclerViewUtil.RecyclerCallBack {
    final QrYuYueFragment fragment;

    QrYuYueFragment$5(QrYuYueFragment qrYuYueFragment) {
        fragment = qrYuYueFragment;
    }

    @Override
    public final void onLoadMore() {
        this.fragment.subscribeObservable(this.fragment.appClient.getMyBonusList(CaiboApp.getInstance().getCurrentAccount().userId, "1", (this.fragment.pageIndex + 1) + "", "20"), new QrYuYueFragment$3(this.fragment), new QrYuYueFragment$4(this.fragment, this.fragment.getActivity()));
    }
}
