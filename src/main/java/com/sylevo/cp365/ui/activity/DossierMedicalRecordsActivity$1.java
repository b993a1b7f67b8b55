package com.sylevo.cp365.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.sylevo.cp365.caibodata.DossierMedicalRecordData;
import com.sylevo.cp365.customview.RecyclerViewUtil;

import rx.functions.Action1;

class DossierMedicalRecordsActivity$1 implements Action1 {
   final  DossierMedicalRecordsActivity activity;

    DossierMedicalRecordsActivity$1(DossierMedicalRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        // Set to true only on success when the page held fewer than 20 rows. A failure keeps
        // load-more enabled.
        boolean loadComplete = false;
        DossierMedicalRecordData data = (DossierMedicalRecordData)o;
        data.toString();
        if(TextUtils.equals(data.getCode(), "0000")) {
            this.activity.records.addAll(data.getData());
            this.activity.adapter.notifyDataSetChanged();
            if(this.activity.records.size() > 0) {
                // 8 is View.GONE and 0 is View.VISIBLE. The empty view shows only when no rows are
                // loaded at all.
                this.activity.emptyView.setVisibility(View.GONE);
            } else {
                this.activity.emptyView.setVisibility(View.VISIBLE);
            }

            RecyclerViewUtil pagingUtil = this.activity.pagingUtil;
            if(data.getData().size() < 20) {
                loadComplete = true;
            }

            pagingUtil.setLoadComplete(loadComplete);
        } else {
            this.activity.showToast(data.getMessage() + "");
            this.activity.pagingUtil.setLoadComplete(false);
        }

        // Called on both branches, so the pull-to-refresh header always closes.
        this.activity.mPtrFrameLayout.refreshComplete();
    }
}
