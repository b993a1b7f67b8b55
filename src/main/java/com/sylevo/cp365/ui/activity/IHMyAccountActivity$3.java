package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.IHMyAccountData;

import rx.functions.Action1;

class IHMyAccountActivity$3 implements Action1 {
    final IHMyAccountActivity this$0;

    IHMyAccountActivity$3(IHMyAccountActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void call(Object object) {
        IHMyAccountData data = (IHMyAccountData) object;
        this.this$0.closeDialog();
        // "0000" marks success; any other code only shows the server's message.
        if (data.getCode().equals("0000")) {
            // Advanced only on success, so a failed load retries the same page.
            this.this$0.page = this.this$0.page + 1;
            // Stored as received, without the two-decimal formatting, and the balance text is not
            // updated here.
            this.this$0.validFee = data.getData().getValidFee();
            this.this$0.accountList.addAll(data.getData().getAccountList());
            this.this$0.accountAdapter.notifyDataSetChanged();
            // a page with fewer than 10 entries is the last one
            this.this$0.recyclerViewUtil.setLoadComplete(data.getData().getAccountList().size() < 10);
        } else {
            this.this$0.showToast(data.getMessage());
        }
    }
}
