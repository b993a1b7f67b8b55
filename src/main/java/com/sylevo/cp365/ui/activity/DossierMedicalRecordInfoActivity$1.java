package com.sylevo.cp365.ui.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class DossierMedicalRecordInfoActivity$1 implements PtrHandler {
   final  DossierMedicalRecordInfoActivity activity;

    DossierMedicalRecordInfoActivity$1(DossierMedicalRecordInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * A refresh may start only when the content is scrolled to its top.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Clearing first makes page 1 replace the list instead of being appended to the old rows.
        this.activity.records.clear();
        this.activity.adapter.notifyDataSetChanged();
        this.activity.loadPage(1);
    }
}
