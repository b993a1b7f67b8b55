package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.sylevo.cp365.R;

public class MedicallyMapViewActivity$$ViewBinder<T extends MedicallyMapViewActivity> extends BaseActivity$$ViewBinder<T>
{
  /**
   * Binds both views after the base binder, then attaches the two click handlers. A missing id
   * throws from findRequiredView.
   */
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    super.bind(finder, target, source);
    target.addressTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'"), R.id.address_tv, "field 'addressTv'"));
    target.mapView = ((MapView)finder.castView((View)finder.findRequiredView(source, R.id.bdmapView, "field 'mapView'"), R.id.bdmapView, "field 'mapView'"));
    ((View)finder.findRequiredView(source, R.id.bendimap_btn, "method 'jumpToMap'")).setOnClickListener(new MedicallyMapViewActivity$$ViewBinder$1(this, target));
    ((View)finder.findRequiredView(source, R.id.call_btn, "method 'CallPhone'")).setOnClickListener(new MedicallyMapViewActivity$$ViewBinder$2(this, target));
  }
  
  /**
   * Only the fields are cleared. The click listeners stay attached to their buttons.
   */
  public void unbind(T target)
  {
    super.unbind(target);
    target.addressTv = null;
    target.mapView = null;
  }
}
