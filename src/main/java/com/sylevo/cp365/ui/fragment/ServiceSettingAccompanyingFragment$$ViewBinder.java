/*
 * Binds the fragment's RecyclerView field to the view with id accompanying_recyclerview after the
 * base binder has bound its own fields, and sets that field back to null on unbind after the base
 * unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ServiceSettingAccompanyingFragment$$ViewBinder<T extends ServiceSettingAccompanyingFragment>
  extends BaseFragment$$ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    super.bind(finder, target, source);
    // The id must be present in the layout, because findRequiredView reports this field name when
    // the view is absent.
    target.accompanyingRecyclerview = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.accompanying_recyclerview, "field 'accompanyingRecyclerview'"), R.id.accompanying_recyclerview, "field 'accompanyingRecyclerview'"));
  }
  
  @Override
  public void unbind(T target)
  {
    super.unbind(target);
    target.accompanyingRecyclerview = null;
  }
}
