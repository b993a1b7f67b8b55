package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class DossierMedicalRecordInfoActivity$4 extends ErrorAction {
    final DossierMedicalRecordInfoActivity activity;

    DossierMedicalRecordInfoActivity$4(DossierMedicalRecordInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * On a request error the refresh header is closed and load-more stays enabled, so it is not
     * blocked afterwards.
     */
    @Override
    public void call(Throwable throwable) {
        super.call(throwable);
        throwable.toString();
        this.activity.ptrframelayout.refreshComplete();
        this.activity.pagingUtil.setLoadComplete(false);
    }
}
