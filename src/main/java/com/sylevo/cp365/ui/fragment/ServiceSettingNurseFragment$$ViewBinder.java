/*
 * Binds the fragment's RecyclerView through ButterKnife and releases it again. The base binder
 * runs first so inherited fields are filled, then the required view is looked up by id and cast.
 * Unbind clears the field after the base unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ServiceSettingNurseFragment$$ViewBinder<T extends ServiceSettingNurseFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.nurse_recyclerview, "field 'nurseRecyclerview'");
    target.nurseRecyclerview = finder.castView(view, R.id.nurse_recyclerview, "field 'nurseRecyclerview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.nurseRecyclerview = null;
  }
}
