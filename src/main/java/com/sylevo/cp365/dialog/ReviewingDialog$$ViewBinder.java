/*
 * Assigns ReviewingDialog's phone row and confirm button from the source by id, casting each to
 * its field type, and clears both in unbind. A missing id makes findRequiredView fail, with the
 * field named in its message.
 */
package com.sylevo.cp365.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ReviewingDialog$$ViewBinder<T extends ReviewingDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reviewing_phone_ll, "field 'llPhone'");
    target.llPhone = finder.castView(view, R.id.reviewing_phone_ll, "field 'llPhone'");
    view = finder.findRequiredView(source, R.id.completeinfo_dialog_ensure_btn, "field 'btnensure'");
    target.btnensure = finder.castView(view, R.id.completeinfo_dialog_ensure_btn, "field 'btnensure'");
  }

  @Override
  public void unbind(T target) {
    target.llPhone = null;
    target.btnensure = null;
  }
}
