package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class DossierMedicalRecordsActivity$2 extends ErrorAction {
   final  DossierMedicalRecordsActivity activity;

    DossierMedicalRecordsActivity$2(DossierMedicalRecordsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * On a request error the refresh header is closed and load-more stays enabled instead of being
     * marked complete.
     */
    @Override
    public void call(Throwable throwable) {
        super.call(throwable);
        throwable.toString();
        this.activity.mPtrFrameLayout.refreshComplete();
        this.activity.pagingUtil.setLoadComplete(false);
    }
}
