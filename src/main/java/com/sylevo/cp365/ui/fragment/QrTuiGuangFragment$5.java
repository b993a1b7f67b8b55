/*
 * Load-more callback that requests the page after pageIndex for the current account, with "0" and
 * "20" as the other arguments, e.g. pageIndex 1 asks for "2"; results go to QrTuiGuangFragment$3
 * and errors to QrTuiGuangFragment$4.
 */
package com.sylevo.cp365.ui.fragment;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.customview.RecyclerViewUtil;

class QrTuiGuangFragment$5 implements RecyclerViewUtil.RecyclerCallBack {
    final QrTuiGuangFragment fragment;

    QrTuiGuangFragment$5(QrTuiGuangFragment qrTuiGuangFragment) {
        fragment = qrTuiGuangFragment;
    }

    @Override
    public final void onLoadMore() {
        this.fragment.subscribeObservable(this.fragment.appClient.getMyBonusList(CaiboApp.getInstance().getCurrentAccount().userId, "0", (this.fragment.pageIndex + 1) + "", "20"), new QrTuiGuangFragment$3(this.fragment), new QrTuiGuangFragment$4(this.fragment, this.fragment.getActivity()));
    }
}
