package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class SearchHospitalSortActivity$9 extends ErrorAction {
    final SearchHospitalSortActivity activity;


    SearchHospitalSortActivity$9(SearchHospitalSortActivity searchHospitalSortActivity, Context context) {
        super(context);
        this.activity = searchHospitalSortActivity;
    }

    @Override
    public void call(Throwable throwable) {
        // Runs the base error handling first, then closes the logo dialog so it does not stay open
        // after a failed request.
        super.call(throwable);
        this.activity.closeImageLogoDialog();
    }
}
