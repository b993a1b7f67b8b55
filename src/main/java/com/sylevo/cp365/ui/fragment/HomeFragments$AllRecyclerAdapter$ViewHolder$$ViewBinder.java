/*
 * Wires the twenty-two view fields of the adapter's ViewHolder to views found by resource id in a
 * source object, and clears them again. For each field, bind calls findRequiredView on the finder
 * and then castView, which returns the field's own type, so each field's declared type must match
 * the widget the layout puts at that id. unbind sets the same twenty-two fields back to null, and
 * the holder's fields are only valid between the two calls.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.TextView45;

/**
 * The bound on T lets this binder fill the holder or any subclass of it, because it writes only
 * fields reachable through the holder type.
 */
public class HomeFragments$AllRecyclerAdapter$ViewHolder$$ViewBinder<T extends HomeFragments.AllRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView throws when the id is absent from source, and castView throws
   * when the view has the wrong type. Both messages quote the field string, which is used for
   * nothing else. A failure stops bind partway, so fields bound earlier stay set and the rest stay
   * untouched.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The order of these lookups does not change the result, since each pair reads and writes only
    // its own id and field.
    view = finder.findRequiredView(source, R.id.service_type_tv, "field 'serviceTypeTv'");
    target.serviceTypeTv = finder.castView(view, R.id.service_type_tv, "field 'serviceTypeTv'");
    view = finder.findRequiredView(source, R.id.service_price_tv, "field 'servicePriceTv'");
    target.servicePriceTv = finder.castView(view, R.id.service_price_tv, "field 'servicePriceTv'");
    view = finder.findRequiredView(source, R.id.service_time_tv, "field 'serviceTimeTv'");
    target.serviceTimeTv = finder.castView(view, R.id.service_time_tv, "field 'serviceTimeTv'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.ll_line, "field 'llLine'");
    target.llLine = finder.castView(view, R.id.ll_line, "field 'llLine'");
    view = finder.findRequiredView(source, R.id.tv_service_time_start, "field 'tvServiceTimeStart'");
    target.tvServiceTimeStart = finder.castView(view, R.id.tv_service_time_start, "field 'tvServiceTimeStart'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.tv_description_content, "field 'tvDescriptionContent'");
    target.tvDescriptionContent = finder.castView(view, R.id.tv_description_content, "field 'tvDescriptionContent'");
    view = finder.findRequiredView(source, R.id.tv_hulve_select, "field 'tvHulveSelect'");
    target.tvHulveSelect = finder.castView(view, R.id.tv_hulve_select, "field 'tvHulveSelect'");
    view = finder.findRequiredView(source, R.id.tv_qiangyue_select, "field 'tvQiangyueSelect'");
    target.tvQiangyueSelect = finder.castView(view, R.id.tv_qiangyue_select, "field 'tvQiangyueSelect'");
    view = finder.findRequiredView(source, R.id.time_start_end_distance_ll, "field 'timeStartEndDistanceLl'");
    target.timeStartEndDistanceLl = finder.castView(view, R.id.time_start_end_distance_ll, "field 'timeStartEndDistanceLl'");
    view = finder.findRequiredView(source, R.id.service_price_title_tv, "field 'servicePriceTitleTv'");
    target.servicePriceTitleTv = finder.castView(view, R.id.service_price_title_tv, "field 'servicePriceTitleTv'");
    // The id here is service_time_tip_tv, not the field's name, so a layout change must keep this
    // id for serviceTimeTitleTv to resolve.
    view = finder.findRequiredView(source, R.id.service_time_tip_tv, "field 'serviceTimeTitleTv'");
    target.serviceTimeTitleTv = finder.castView(view, R.id.service_time_tip_tv, "field 'serviceTimeTitleTv'");
    // The distance_ll id feeds the servicedistance_ll field, so the two names have to be renamed
    // together.
    view = finder.findRequiredView(source, R.id.distance_ll, "field 'servicedistance_ll'");
    target.servicedistance_ll = finder.castView(view, R.id.distance_ll, "field 'servicedistance_ll'");
    view = finder.findRequiredView(source, R.id.tv_profession, "field 'professionTv'");
    target.professionTv = finder.castView(view, R.id.tv_profession, "field 'professionTv'");
    view = finder.findRequiredView(source, R.id.tv_orderid, "field 'tv_orderid'");
    target.tv_orderid = finder.castView(view, R.id.tv_orderid, "field 'tv_orderid'");
    view = finder.findRequiredView(source, R.id.img_distance, "field 'img_distance'");
    target.img_distance = finder.castView(view, R.id.img_distance, "field 'img_distance'");
    view = finder.findRequiredView(source, R.id.tv_time_off, "field 'tv_time_off'");
    target.tv_time_off = finder.castView(view, R.id.tv_time_off, "field 'tv_time_off'");
    view = finder.findRequiredView(source, R.id.img_maked_logo, "field 'img_maked_logo'");
    target.img_maked_logo = finder.castView(view, R.id.img_maked_logo, "field 'img_maked_logo'");
    view = finder.findRequiredView(source, R.id.right_arrow, "field 'right_arrow'");
    target.right_arrow = finder.castView(view, R.id.right_arrow, "field 'right_arrow'");
    // The id is tv_koudian while the field is koudian_tv, so a search by either name finds only
    // one side.
    view = finder.findRequiredView(source, R.id.tv_koudian, "field 'koudian_tv'");
    target.koudian_tv = finder.castView(view, R.id.tv_koudian, "field 'koudian_tv'");
    // The service_special_tip id fills the special_tip field.
    view = finder.findRequiredView(source, R.id.service_special_tip, "field 'special_tip'");
    target.special_tip = finder.castView(view, R.id.service_special_tip, "field 'special_tip'");
  }

  /**
   * Mirrors bind field for field and leaves the views themselves unchanged. A field added to bind
   * but not here would still hold its view after unbind.
   */
  @Override public void unbind(T target) {
    target.serviceTypeTv = null;
    target.servicePriceTv = null;
    target.serviceTimeTv = null;
    target.llTitle = null;
    target.llLine = null;
    target.tvServiceTimeStart = null;
    target.tvDistance = null;
    target.tvDescriptionContent = null;
    target.tvHulveSelect = null;
    target.tvQiangyueSelect = null;
    target.timeStartEndDistanceLl = null;
    target.servicePriceTitleTv = null;
    target.serviceTimeTitleTv = null;
    target.servicedistance_ll = null;
    target.professionTv = null;
    target.tv_orderid = null;
    target.img_distance = null;
    target.tv_time_off = null;
    target.img_maked_logo = null;
    target.right_arrow = null;
    target.koudian_tv = null;
    target.special_tip = null;
  }
}
