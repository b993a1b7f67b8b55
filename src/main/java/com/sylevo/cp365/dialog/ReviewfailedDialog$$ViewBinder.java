/*
 * Connects ReviewfailedDialog's three view fields to views in the given source. bind finds each
 * required view by its id, casts it to the field's type and assigns it, and unbind sets the fields
 * back to null. findRequiredView fails when an id is absent, naming the field from the description
 * string. The fields must not be private, because they are assigned directly from here.
 */
package com.sylevo.cp365.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ReviewfailedDialog$$ViewBinder<T extends ReviewfailedDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reviewfail_cancel_btn, "field 'btnreviewcancel'");
    target.btnreviewcancel = finder.castView(view, R.id.reviewfail_cancel_btn, "field 'btnreviewcancel'");
    view = finder.findRequiredView(source, R.id.reviewing_phone_ll, "field 'llPhone'");
    target.llPhone = finder.castView(view, R.id.reviewing_phone_ll, "field 'llPhone'");
    view = finder.findRequiredView(source, R.id.completeinfo_reviewfail_btn, "field 'btnreviewfail'");
    target.btnreviewfail = finder.castView(view, R.id.completeinfo_reviewfail_btn, "field 'btnreviewfail'");
  }

  @Override
  public void unbind(T target) {
    target.btnreviewcancel = null;
    target.llPhone = null;
    target.btnreviewfail = null;
  }
}
