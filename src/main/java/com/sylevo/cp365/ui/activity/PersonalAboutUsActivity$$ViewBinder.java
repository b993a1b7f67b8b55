/*
 * Binds the about screen's version and session text views into the target after the base binder
 * has run. It makes the check-update button call doClickUpdate through a debounced listener. The
 * button is not stored, so unbind only clears the two text fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class PersonalAboutUsActivity$$ViewBinder<T extends PersonalAboutUsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.version_id_new, "field 'versionIdNew'");
    target.versionIdNew = finder.castView(view, R.id.version_id_new, "field 'versionIdNew'");
    view = finder.findRequiredView(source, R.id.session_id_new, "field 'sessionIdNew'");
    target.sessionIdNew = finder.castView(view, R.id.session_id_new, "field 'sessionIdNew'");
    view = finder.findRequiredView(source, R.id.check_update_btn, "method 'doClickUpdate'");
    // The debouncing listener ignores clicks that arrive before the current one has been handled,
    // so a quick double tap starts only one update check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.doClickUpdate();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.versionIdNew = null;
    target.sessionIdNew = null;
  }
}
