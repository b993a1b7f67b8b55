/*
 * Binds the fragment's RecyclerView field to the view with id care_recyclerview after the base
 * binder's fields are bound, and sets it back to null on unbind after the base unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ServiceSettingCareFragment$$ViewBinder<T extends ServiceSettingCareFragment>
  extends BaseFragment$$ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    super.bind(finder, target, source);
    target.mRecyclerview = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.care_recyclerview, "field 'mRecyclerview'"), R.id.care_recyclerview, "field 'mRecyclerview'"));
  }
  
  @Override
  public void unbind(T target)
  {
    super.unbind(target);
    target.mRecyclerview = null;
  }
}
