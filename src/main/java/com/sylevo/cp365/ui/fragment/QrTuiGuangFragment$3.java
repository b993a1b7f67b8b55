/*
 * Success handler for a load-more request. On code "0000", any rows are appended and pageIndex
 * advances; other codes show the message and reset load-more; a "0000" page with no rows changes
 * nothing.
 */
package com.sylevo.cp365.ui.fragment;

import com.sylevo.cp365.caibodata.MyBounsData;

import rx.functions.Action1;

class QrTuiGuangFragment$3 implements Action1 {
    final QrTuiGuangFragment fragment;

    QrTuiGuangFragment$3(QrTuiGuangFragment qrTuiGuangFragment) {
        fragment = qrTuiGuangFragment;
    }

    public void call(Object nsLoginData) {
        MyBounsData data = (MyBounsData) nsLoginData;
        if (data.getCode().equals("0000")) {
            if (data.getData().size() > 0) {
                this.fragment.bonusList.addAll(data.getData());
                this.fragment.adapter.notifyDataSetChanged();
                // Raised only after rows arrive, e.g. pageIndex 2 becomes 3 once page 3 is
                // appended.
                this.fragment.pageIndex++;
                this.fragment.recyclerUtil.setLoadComplete(data.getData().size() < 20);
            }
        } else {
            this.fragment.showToast2(data.getMessage());
            this.fragment.recyclerUtil.resetLoadMore();
        }
    }
}
