/*
 * Binds the two tag layouts of CompleteInfoSymptomActivity by view id after the base binder has
 * run, and clears them again on unbind. Each findRequiredView call passes a description naming the
 * target field, which ButterKnife uses in its error message.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CompleteInfoSymptomActivity$$ViewBinder<T extends CompleteInfoSymptomActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.commonFlowlayout = (TagFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.id_flowlayout, "field 'commonFlowlayout'"), R.id.id_flowlayout, "field 'commonFlowlayout'");
        target.otherFlowlayout = (TagFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.id_flowlayout_other, "field 'otherFlowlayout'"), R.id.id_flowlayout_other, "field 'otherFlowlayout'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Both fields are nulled after the base unbind, so the activity no longer holds its views.
        target.commonFlowlayout = null;
        target.otherFlowlayout = null;
    }
}
