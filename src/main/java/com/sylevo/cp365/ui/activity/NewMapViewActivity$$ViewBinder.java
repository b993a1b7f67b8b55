/*
 * Connects NewMapViewActivity's address text, map view and navigation button to the layout and
 * routes clicks. The navigation button calls jumpToMap, the back image calls back, and unbind
 * nulls the three fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.sylevo.cp365.R;

public class NewMapViewActivity$$ViewBinder<T extends NewMapViewActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.address_tv, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.bdmapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.bdmapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.bendimap_btn, "field 'bendiBtn' and method 'jumpToMap'");
    target.bendiBtn = finder.castView(view, R.id.bendimap_btn, "field 'bendiBtn'");
    // DebouncingOnClickListener drops a second click that arrives before the first is handled, so
    // a double tap starts navigation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.jumpToMap();
      }
    });
    // This view only gets a click handler and no field holds it, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.map_back_img, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.addressTv = null;
    target.mapView = null;
    target.bendiBtn = null;
  }
}
