/*
 * Connects ChooseTechOffActivity's three view fields to its layout. bind first lets the base
 * activity binder fill its own fields, then finds the recycler view, the sub-department layout and
 * the scroll view by id and casts each into its field. unbind clears the base fields first, then
 * these three.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.MySecondTechOffLinearLayout;

public class ChooseTechOffActivity$$ViewBinder<T extends ChooseTechOffActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so each id
    // here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.choosetechoff_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.choosetechoff_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.choosetechoff_mylinear, "field 'linear_mylinear'");
    target.linear_mylinear = finder.castView(view, R.id.choosetechoff_mylinear, "field 'linear_mylinear'");
    view = finder.findRequiredView(source, R.id.choosetechoff_scrollview, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.choosetechoff_scrollview, "field 'mScrollView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerView = null;
    target.linear_mylinear = null;
    target.mScrollView = null;
  }
}
