/*
 * Generated binder for the group-name screen that binds the save view and the name field, and
 * sends save clicks to the activity's onClick with no arguments. The base binder runs first in
 * both bind and unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class PersonalEditGroupNameActivity$$ViewBinder<T extends PersonalEditGroupNameActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // The clicked view is dropped because the target method takes no parameters.
        target.onClick();
      }
    });
    // Required lookup and cast to EditText for the name field.
    target.etGroupName = finder.castView(finder.findRequiredView(source, R.id.et_group_name, "field 'etGroupName'"), R.id.et_group_name, "field 'etGroupName'");
  }

  @Override public void unbind(T target) {
    // The base class clears its fields before this screen's two fields are cleared.
    super.unbind(target);

    target.tvSave = null;
    target.etGroupName = null;
  }
}
