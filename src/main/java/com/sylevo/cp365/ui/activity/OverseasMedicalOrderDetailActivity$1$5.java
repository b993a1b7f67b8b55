package com.sylevo.cp365.ui.activity;

import android.view.View;

/**
 * Plays the fourth voice note. The array is shared with the handlers for the other three slots.
 */
class OverseasMedicalOrderDetailActivity$1$5 implements View.OnClickListener {
    final OverseasMedicalOrderDetailActivity$1 detailAction;
    final String[] voices;

    OverseasMedicalOrderDetailActivity$1$5(OverseasMedicalOrderDetailActivity$1 detailAction, String[] strArr) {
        this.detailAction = detailAction;
        this.voices = strArr;
    }

    @Override
    public void onClick(View v) {
        this.detailAction.activity.playRecord(this.voices[3]);
    }
}
