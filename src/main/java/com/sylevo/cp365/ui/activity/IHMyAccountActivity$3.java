package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.IHMyAccountData;

import rx.functions.Action1;

class IHMyAccountActivity$3 implements Action1 {
    final IHMyAccountActivity activity;

    IHMyAccountActivity$3(IHMyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object object) {
        IHMyAccountData data = (IHMyAccountData) object;
        this.activity.closeDialog();
        // "0000" marks success; any other code only shows the server's message.
        if (data.getCode().equals("0000")) {
            // Advanced only on success, so a failed load retries the same page.
            this.activity.page = this.activity.page + 1;
            // Stored as received, without the two-decimal formatting, and the balance text is not
            // updated here.
            this.activity.validFee = data.getData().getValidFee();
            this.activity.accountList.addAll(data.getData().getAccountList());
            this.activity.accountAdapter.notifyDataSetChanged();
            // a page with fewer than 10 entries is the last one
            this.activity.recyclerViewUtil.setLoadComplete(data.getData().getAccountList().size() < 10);
        } else {
            this.activity.showToast(data.getMessage());
        }
    }
}
