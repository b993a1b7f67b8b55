/*
 * Binds the order list screen's views after the base activity's own bindings. It looks up the
 * content frame and the order type label by ID, stores both in the target, and sends taps on the
 * label to the target's onClick. unbind clears the same two fields after the parent unbinds.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class PersonalOrderListActivity$$ViewBinder<T extends PersonalOrderListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.order_content, "field 'orderContent'");
    target.orderContent = finder.castView(view, R.id.order_content, "field 'orderContent'");
    view = finder.findRequiredView(source, R.id.tv_select_order_type, "field 'tvSelectOrderType' and method 'onClick'");
    target.tvSelectOrderType = finder.castView(view, R.id.tv_select_order_type, "field 'tvSelectOrderType'");
    // The debounced listener ignores rapid repeat taps, so a quick double tap on the label reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.orderContent = null;
    target.tvSelectOrderType = null;
  }
}
