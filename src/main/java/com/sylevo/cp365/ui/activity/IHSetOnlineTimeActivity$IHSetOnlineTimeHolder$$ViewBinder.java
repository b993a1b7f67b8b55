/*
 * Fills the time-slot holder's single text field from the item view it wraps, and clears it again
 * on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class IHSetOnlineTimeActivity$IHSetOnlineTimeHolder$$ViewBinder<T extends IHSetOnlineTimeActivity.IHSetOnlineTimeHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the holder's itemView, because the holder's constructor passes itemView to
   * ButterKnife.bind.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time_tv, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.time_tv, "field 'tvTime'");
  }

  @Override public void unbind(T target) {
    target.tvTime = null;
  }
}
