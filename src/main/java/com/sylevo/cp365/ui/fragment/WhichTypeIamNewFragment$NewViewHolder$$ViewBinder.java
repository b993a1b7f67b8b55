/*
 * Wires the four views of one role row into a NewViewHolder: the background layout, the name and
 * description text views, and the head image. bind looks each one up by id inside the row view and
 * casts it to the field's type. unbind nulls the same four fields, so the holder no longer refers
 * to the row's views.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class WhichTypeIamNewFragment$NewViewHolder$$ViewBinder<T extends WhichTypeIamNewFragment.NewViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.which_type_ll_doctor, "field 'll_bg'");
    target.ll_bg = finder.castView(view, R.id.which_type_ll_doctor, "field 'll_bg'");
    view = finder.findRequiredView(source, R.id.which_type_tv_doctor, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.which_type_tv_doctor, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.which_type_tv_doctorcontent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.which_type_tv_doctorcontent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.which_type_iv_doctor, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.which_type_iv_doctor, "field 'ivHead'");
  }

  @Override public void unbind(T target) {
    target.ll_bg = null;
    target.tvName = null;
    target.tvContent = null;
    target.ivHead = null;
  }
}
