package com.sylevo.cp365.ui.fragment;

import com.sylevo.cp365.caibodata.MyBounsData;

import rx.functions.Action1;

/**
 * Success handler for the first-page request. It stops the refresh indicator first, then replaces
 * the list with the returned page, clearing it when the page is empty.
 */
class QrTuiGuangFragment$1 implements Action1 {
    final QrTuiGuangFragment fragment;

    QrTuiGuangFragment$1(QrTuiGuangFragment qrTuiGuangFragment) {
        fragment = qrTuiGuangFragment;
    }

    public void call(Object nsLoginData) {
        MyBounsData data = (MyBounsData) nsLoginData;
        if (data.getCode().equals("0000")) {
            this.fragment.mPtrFrameLayout.refreshComplete();
            if (data.getData().size() > 0) {
                this.fragment.bonusList.clear();
                this.fragment.bonusList.addAll(data.getData());
                this.fragment.adapter.notifyDataSetChanged();
                // Fewer than 20 items means no further pages. Exactly 20 leaves loading more
                // enabled.
                this.fragment.recyclerUtil.setLoadComplete(data.getData().size() < 20);
            } else {
                this.fragment.bonusList.clear();
                this.fragment.adapter.notifyDataSetChanged();
                this.fragment.recyclerUtil.setLoadComplete(true);
            }
        } else {
            this.fragment.showToast2(data.getMessage());
            this.fragment.mPtrFrameLayout.refreshComplete();
        }
    }
}
