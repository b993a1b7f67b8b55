/*
 * Binds the picker screen. It stores the picker widget and the description text view in the
 * target, and wires debounced taps on the confirm and cancel views to doneChoose and cancleChoose.
 * The two buttons get no fields, so unbind only has to clear the two stored views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.PickerUI.PickerUI;

public class PracticingTimeWheelViewActivity$$ViewBinder<T extends PracticingTimeWheelViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.picker_ui_view, "field 'mPickerUI'");
    target.mPickerUI = finder.castView(view, R.id.picker_ui_view, "field 'mPickerUI'");
    view = finder.findRequiredView(source, R.id.desc_tv, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.desc_tv, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.yes_tv, "method 'doneChoose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doneChoose();
      }
    });
    view = finder.findRequiredView(source, R.id.cancle_tv, "method 'cancleChoose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancleChoose();
      }
    });
  }

  /**
   * There is no parent binder here, so nothing is unbound before clearing the fields.
   */
  @Override public void unbind(T target) {
    target.mPickerUI = null;
    target.tv_desc = null;
  }
}
