/*
 * Wires up the cloud case screen's views once the base binder has run. It stores the refresh image
 * and the web view in the target's fields, and gives the image a debounced click listener that
 * calls the target's onClick. unbind clears both fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class PatientCloudCaseActivity$$ViewBinder<T extends PatientCloudCaseActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent from the layout; the text only names the field
    // and method in that error.
    view = finder.findRequiredView(source, R.id.img_refresh, "field 'imgRefresh' and method 'onClick'");
    target.imgRefresh = finder.castView(view, R.id.img_refresh, "field 'imgRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.baseweb_webview, "field 'basewebWebview'");
    target.basewebWebview = finder.castView(view, R.id.baseweb_webview, "field 'basewebWebview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.imgRefresh = null;
    target.basewebWebview = null;
  }
}
