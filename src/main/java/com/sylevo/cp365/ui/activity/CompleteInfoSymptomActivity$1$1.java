package com.sylevo.cp365.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.SymptomData;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * Adapter for the common list. Each entity becomes one symptom_tv TextView that shows its disease
 * name.
 */
class CompleteInfoSymptomActivity$1$1 extends TagAdapter {
    final CompleteInfoSymptomActivity$1 loadAction;

    CompleteInfoSymptomActivity$1$1(CompleteInfoSymptomActivity$1 loadAction, List list) {
        super(list);
        this.loadAction = loadAction;
    }

    @Override
    public final View a(Object obj) {
        SymptomData.DataEntity dataEntities = (SymptomData.DataEntity) obj;
        // Inflated against commonFlowlayout with attachToRoot false, so the parent's layout params
        // apply but the view is returned unattached.
        TextView tv = (TextView) LayoutInflater.from(this.loadAction.activity)
                .inflate(R.layout.symptom_tv, this.loadAction.activity.commonFlowlayout, false);
        new StringBuilder("-------dataEntities------").append(dataEntities.getDiseaseName());
        tv.setText(dataEntities.getDiseaseName());
        return tv;
    }
}
