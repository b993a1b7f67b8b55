/*
 * Success handler for a first-page request. The refresh indicator stops on code "0000" and also on
 * other codes, which show the message as well. A "0000" page with rows replaces bonusList and sets
 * the end flag, while one with no rows leaves the list and end state as they were.
 */
package com.sylevo.cp365.ui.fragment;

import com.sylevo.cp365.caibodata.MyBounsData;

import rx.functions.Action1;

class QrYuYueFragment$1 implements Action1 {
    final QrYuYueFragment fragment;

    QrYuYueFragment$1(QrYuYueFragment qrYuYueFragment) {
        fragment = qrYuYueFragment;
    }

    public void call(Object nsLoginData) {
        MyBounsData data = (MyBounsData) nsLoginData;
        if (data.getCode().equals("0000")) {
            this.fragment.mPtrFrameLayout.refreshComplete();
            if (data.getData().size() > 0) {
                this.fragment.bonusList.clear();
                this.fragment.bonusList.addAll(data.getData());
                this.fragment.adapter.notifyDataSetChanged();
                this.fragment.recyclerUtil.setLoadComplete(data.getData().size() < 20);
            }
        } else {
            this.fragment.showToast2(data.getMessage());
            this.fragment.mPtrFrameLayout.refreshComplete();
        }
    }
}
