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
  public void bind(ButterKnife.Finder paramFinder, T paramT, Object paramObject)
  {
    super.bind(paramFinder, paramT, paramObject);
    paramT.addressTv = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.address_tv, "field 'addressTv'"), R.id.address_tv, "field 'addressTv'"));
    paramT.mapView = ((MapView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.bdmapView, "field 'mapView'"), R.id.bdmapView, "field 'mapView'"));
    ((View)paramFinder.findRequiredView(paramObject, R.id.bendimap_btn, "method 'jumpToMap'")).setOnClickListener(new MedicallyMapViewActivity$$ViewBinder$1(this, paramT));
    ((View)paramFinder.findRequiredView(paramObject, R.id.call_btn, "method 'CallPhone'")).setOnClickListener(new MedicallyMapViewActivity$$ViewBinder$2(this, paramT));
  }
  
  /**
   * Only the fields are cleared. The click listeners stay attached to their buttons.
   */
  public void unbind(T paramT)
  {
    super.unbind(paramT);
    paramT.addressTv = null;
    paramT.mapView = null;
  }
}
