package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.customview.RecyclerViewUtil;

class DossierMedicalRecordsActivity$4 implements RecyclerViewUtil.RecyclerCallBack {
   final  DossierMedicalRecordsActivity activity;

    DossierMedicalRecordsActivity$4(DossierMedicalRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        // A result of 0 means the last page was partial or empty, and nextPage has already marked
        // loading complete.
        if (DossierMedicalRecordsActivity.nextPage(this.activity) == 0) {
            this.activity.pagingUtil.setLoadComplete(true);
        } else {
            this.activity.loadPage(DossierMedicalRecordsActivity.nextPage(this.activity));
        }
    }
}
