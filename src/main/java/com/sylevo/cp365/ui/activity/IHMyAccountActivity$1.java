package com.sylevo.cp365.ui.activity;

import android.text.TextUtils;

import com.sylevo.cp365.caibodata.IHMyAccountData;

import rx.functions.Action1;

class IHMyAccountActivity$1 implements Action1 {
    final IHMyAccountActivity this$0;

    IHMyAccountActivity$1(IHMyAccountActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void call(Object object) {
        IHMyAccountData data = (IHMyAccountData) object;
        this.this$0.closeDialog();
        // Cleared before the code check, so a failed response also empties the list.
        this.this$0.accountList.clear();
        if (data.getCode().equals("0000")) {
            // Example: validFee "12.5" becomes "12.50". A non-numeric value throws in
            // Double.valueOf.
            this.this$0.validFee = String.format("%.2f", new Object[]{Double.valueOf(data.getData().getValidFee())});
            if (!TextUtils.isEmpty(this.this$0.validFee)) {
                // Shown as "￥12.50".
                this.this$0.myaccountBalance.setText(new StringBuilder().append("￥").append(this.this$0.validFee).toString());
            }
            this.this$0.accountList.addAll(data.getData().getAccountList());
            this.this$0.accountAdapter.notifyDataSetChanged();
        } else {
            this.this$0.accountAdapter.notifyDataSetChanged();
            this.this$0.showToast(data.getMessage());
        }
    }
}
