package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.customview.RecyclerViewUtil;

class DossierMedicalRecordInfoActivity$2 implements RecyclerViewUtil.RecyclerCallBack {
   final  DossierMedicalRecordInfoActivity activity;

    DossierMedicalRecordInfoActivity$2(DossierMedicalRecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        // nextPage returns 0 when the last page was partial or empty, and has already marked
        // loading complete in that case.
        if (DossierMedicalRecordInfoActivity.nextPage(this.activity) == 0) {
            this.activity.pagingUtil.setLoadComplete(true);
        } else {
            this.activity.loadPage(DossierMedicalRecordInfoActivity.nextPage(this.activity));
        }
    }
}
