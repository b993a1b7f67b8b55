/*
 * Binds the point list's RecyclerView for MedicallyExamPlaceActivity on top of the base activity's
 * bindings; bind runs the base binding first, and unbind clears the field after the base unbind,
 * so the field is null once unbound.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MedicallyExamPlaceActivity$$ViewBinder<T extends MedicallyExamPlaceActivity> extends BaseActivity$$ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    super.bind(finder, target, source);
    target.mRecyclerView = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.medically_exam_place_recyclerview, "field 'mRecyclerView'"), R.id.medically_exam_place_recyclerview, "field 'mRecyclerView'"));
  }
  
  public void unbind(T target)
  {
    super.unbind(target);
    target.mRecyclerView = null;
  }
}
