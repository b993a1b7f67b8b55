/*
 * Wires the print-order screen's views: after the parent binder runs, it stores the device list
 * and finding spinner on the target and gives the confirm button a debounced click that calls
 * onConfirm. unbind clears those two fields after the parent's own unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class MGPrintOrderActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MGPrintOrderActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rv_device_list, "field 'rvDeviceList'");
    target.rvDeviceList = finder.castView(view, R.id.rv_device_list, "field 'rvDeviceList'");
    view = finder.findRequiredView(source, R.id.pb_finding, "field 'pbFinding'");
    target.pbFinding = finder.castView(view, R.id.pb_finding, "field 'pbFinding'");
    // findRequiredView throws if the id is absent, so the layout must contain bt_confirm. The
    // debouncing listener drops rapid repeat clicks, so onConfirm runs once per burst.
    view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onConfirm();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rvDeviceList = null;
    target.pbFinding = null;
  }
}
