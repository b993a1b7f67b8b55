/*
 * Wires five fields of the adapter's ViewHolders holder to views found by id in source, and nulls
 * them in unbind. Each id must be present in source, or bind throws before the remaining fields
 * are set.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HomeFragments$AllRecyclerAdapter$ViewHolders$$ViewBinder<T extends HomeFragments.AllRecyclerAdapter.ViewHolders> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.img_icon, "field 'img_icon'");
    target.img_icon = finder.castView(view, R.id.img_icon, "field 'img_icon'");
    view = finder.findRequiredView(source, R.id.tv_remarks, "field 'tv_remarks'");
    target.tv_remarks = finder.castView(view, R.id.tv_remarks, "field 'tv_remarks'");
    // indexview is assigned the found view directly without castView, so any widget at adver_view
    // fits, and the field name differs from the id.
    view = finder.findRequiredView(source, R.id.adver_view, "field 'indexview'");
    target.indexview = view;
  }

  /**
   * Clears exactly the five fields that bind sets, so the holder no longer keeps those views
   * referenced.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_time = null;
    target.img_icon = null;
    target.tv_remarks = null;
    target.indexview = null;
  }
}
