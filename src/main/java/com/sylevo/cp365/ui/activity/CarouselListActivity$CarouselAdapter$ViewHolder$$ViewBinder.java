/*
 * Binds the carousel row's text view: bind finds R.id.tv_carousel in the source and stores it in
 * the holder's tvCarousel field, and unbind clears that field again.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class CarouselListActivity$CarouselAdapter$ViewHolder$$ViewBinder<T extends CarouselListActivity.CarouselAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_carousel, "field 'tvCarousel'");
    target.tvCarousel = finder.castView(view, R.id.tv_carousel, "field 'tvCarousel'");
  }

  @Override public void unbind(T target) {
    target.tvCarousel = null;
  }
}
