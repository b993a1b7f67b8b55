/*
 * Binds TzRecipeRecordActivity's list view and empty-state layout after the base binder has run,
 * and nulls both on unbind. Both lookups are required, so a layout missing either id fails during
 * bind instead of leaving a null field behind.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class TzRecipeRecordActivity$$ViewBinder<T extends TzRecipeRecordActivity> extends BaseActivity$$ViewBinder<T> {

	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Base-class views are bound first; the two views below belong only to this activity.
		super.bind(finder, target, source);

		View view;
		view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'includeRecyclerview'");
		target.includeRecyclerview = finder.castView(view, R.id.include_recyclerview, "field 'includeRecyclerview'");
		view = finder.findRequiredView(source, R.id.my_doctor_no_message_ll, "field 'llMyDoctorNoMessage'");
		target.llMyDoctorNoMessage = finder.castView(view, R.id.my_doctor_no_message_ll, "field 'llMyDoctorNoMessage'");
	}

	@Override public void unbind(T target) {
		super.unbind(target);

		// Nulling both fields stops the activity from holding the views after unbind.
		target.includeRecyclerview = null;
		target.llMyDoctorNoMessage = null;
	}
}
