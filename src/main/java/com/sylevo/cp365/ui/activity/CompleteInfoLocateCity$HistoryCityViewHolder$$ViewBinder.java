/*
 * Gives each history city row holder its TextView by finding R.id.historycity_item_tv in the row
 * view and casting it into tv_Historycity. unbind drops the reference.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class CompleteInfoLocateCity$HistoryCityViewHolder$$ViewBinder<T extends CompleteInfoLocateCity.HistoryCityViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.historycity_item_tv, "field 'tv_Historycity'");
    target.tv_Historycity = finder.castView(view, R.id.historycity_item_tv, "field 'tv_Historycity'");
  }

  @Override public void unbind(T target) {
    target.tv_Historycity = null;
  }
}
