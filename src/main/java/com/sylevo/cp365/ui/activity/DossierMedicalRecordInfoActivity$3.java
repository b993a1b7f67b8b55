package com.sylevo.cp365.ui.activity;

import android.text.TextUtils;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DosseierMedicalRecordInfoData;
import com.sylevo.cp365.util.GlideUtil;

import rx.functions.Action1;

class DossierMedicalRecordInfoActivity$3 implements Action1 {
    final DossierMedicalRecordInfoActivity activity;

    DossierMedicalRecordInfoActivity$3(DossierMedicalRecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        // Handles one page response. Only code "0000" counts as success. Any other code shows the
        // server message and leaves load-more enabled.
        DosseierMedicalRecordInfoData data = (DosseierMedicalRecordInfoData) o;
        data.toString();
        if (TextUtils.equals("0000", data.getCode())) {
            // Rows are appended, so the list must be cleared before a page-1 reload.
            this.activity.records.addAll(data.getData().getResultList());
            this.activity.adapter.notifyDataSetChanged();
            GlideUtil.loadImage(this.activity, data.getData().getDocHeadPicUrl(), this.activity.imgDoctorAvator, R.drawable.ic_default_for_list1, -1, new BitmapTransformation[0]);
            this.activity.tvDoctorName.setText(data.getData().getDocRealName() + "");
            this.activity.tvHospitalDepartment.setText(data.getData().getSubDepartName() + "");
            this.activity.tvHospitalName.setText(data.getData().getHospitalName() + "");
            // A page with fewer than 20 rows is the last one. Exactly 20 rows leaves more pages
            // allowed.
            this.activity.pagingUtil.setLoadComplete(data.getData().getResultList().size() < 20);
        } else {
            this.activity.showToast(data.getMessage() + "");
            this.activity.pagingUtil.setLoadComplete(false);
        }
        // Runs on both branches, so the pull-to-refresh header always closes.
        this.activity.ptrframelayout.refreshComplete();
    }
}
