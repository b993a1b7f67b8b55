/*
 * Binds MedicallyMapViewActivity's address text and map view after the base bindings, and wires
 * the two buttons to jumpToMap and CallPhone through debounced listeners that keep the activity as
 * their target.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.sylevo.cp365.R;

public class MedicallyMapViewActivity$$ViewBinder<T extends MedicallyMapViewActivity> extends BaseActivity$$ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    super.bind(finder, target, source);
    target.addressTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'"), R.id.address_tv, "field 'addressTv'"));
    target.mapView = ((MapView)finder.castView((View)finder.findRequiredView(source, R.id.bdmapView, "field 'mapView'"), R.id.bdmapView, "field 'mapView'"));
    ((View)finder.findRequiredView(source, R.id.bendimap_btn, "method 'jumpToMap'")).setOnClickListener(new JumpToMapClickListener(this, target));
    ((View)finder.findRequiredView(source, R.id.call_btn, "method 'CallPhone'")).setOnClickListener(new CallPhoneClickListener(this, target));
  }
  
  /**
   * Only the two fields are cleared here; the button listeners stay attached to their views and
   * keep referencing the target.
   */
  public void unbind(T target)
  {
    super.unbind(target);
    target.addressTv = null;
    target.mapView = null;
  }

  /**
   * ButterKnife's DebouncingOnClickListener ignores further clicks until its posted re-enable
   * runs, so a burst of taps calls jumpToMap once.
   */
  private static class JumpToMapClickListener
    extends DebouncingOnClickListener
  {
    final MedicallyMapViewActivity$$ViewBinder binder;
    final MedicallyMapViewActivity target;

    JumpToMapClickListener(MedicallyMapViewActivity$$ViewBinder binder, MedicallyMapViewActivity target)
    {
      this.binder = binder;
      this.target = target;
    }
  
    public void doClick(View view)
    {
      this.target.jumpToMap();
    }
  }

  private static class CallPhoneClickListener
    extends DebouncingOnClickListener
  {
    final MedicallyMapViewActivity$$ViewBinder binder;
    final MedicallyMapViewActivity target;

    CallPhoneClickListener(MedicallyMapViewActivity$$ViewBinder binder, MedicallyMapViewActivity target)
    {
      this.binder = binder;
      this.target = target;
    }
  
    public void doClick(View view)
    {
      this.target.CallPhone();
    }
  }
}
