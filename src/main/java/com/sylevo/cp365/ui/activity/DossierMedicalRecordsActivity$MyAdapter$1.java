package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.view.View;

class DossierMedicalRecordsActivity$MyAdapter$1 implements View.OnClickListener {
    final DossierMedicalRecordsActivity.MyAdapter adapter;
    final int position;

   DossierMedicalRecordsActivity$MyAdapter$1(DossierMedicalRecordsActivity.MyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Opens the detail screen for the clicked row. The extra keys "healthInfoId" and
        // "doctorId" must match the ones read there. The doctor id is sent as a String.
        Intent intent = new Intent(this.adapter.activity, DossierMedicalRecordInfoActivity.class);
        intent.putExtra("healthInfoId", this.adapter.activity.healthInfoId);
        intent.putExtra("doctorId", this.adapter.activity.records.get(this.position).getDoctorId() + "");
        this.adapter.activity.startActivity(intent);
    }
}
