package com.sylevo.cp365.ui.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class DossierMedicalRecordsActivity$3 implements PtrHandler {
   final  DossierMedicalRecordsActivity activity;

    DossierMedicalRecordsActivity$3(DossierMedicalRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The list is cleared first because page responses append to it.
        this.activity.records.clear();
        this.activity.adapter.notifyDataSetChanged();
        this.activity.loadPage(1);
    }
}
