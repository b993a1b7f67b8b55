/*
 * Assigns ReviewinitialDialog's cancel button, fail button and phone text from the source by id,
 * and clears them in unbind. Two ids, reviewfail_cancel_btn and completeinfo_reviewfail_btn, are
 * also required by the review-failed binder, so each layout bound this way must define them. A
 * missing view makes findRequiredView fail, naming the field.
 */
package com.sylevo.cp365.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ReviewinitialDialog$$ViewBinder<T extends ReviewinitialDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reviewfail_cancel_btn, "field 'btnreviewcancel'");
    target.btnreviewcancel = finder.castView(view, R.id.reviewfail_cancel_btn, "field 'btnreviewcancel'");
    view = finder.findRequiredView(source, R.id.completeinfo_reviewfail_btn, "field 'btnreviewfail'");
    target.btnreviewfail = finder.castView(view, R.id.completeinfo_reviewfail_btn, "field 'btnreviewfail'");
    view = finder.findRequiredView(source, R.id.initial_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.initial_phone, "field 'phone'");
  }

  @Override
  public void unbind(T target) {
    target.btnreviewcancel = null;
    target.btnreviewfail = null;
    target.phone = null;
  }
}
