/*
 * ButterKnife binder for the list row's ViewHolder. bind looks up each required view by resource
 * id in the inflated row and casts it to the expected widget type. It then stores the view in the
 * holder field named in the description string. unbind nulls the same fields. A layout that lacks
 * any of these ids, or that uses a different widget type for one of them, makes bind fail. That
 * failure happens when the holder is created, not later when the field is used.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HomeFragment$OnLineAppointAdapter$ViewHolder$$ViewBinder<T extends HomeFragment.OnLineAppointAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T holder, Object source) {
        holder.serviceTypeTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.service_type_tv, "field 'serviceTypeTv'"), R.id.service_type_tv, "field 'serviceTypeTv'"));
        holder.servicePriceTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.service_price_tv, "field 'servicePriceTv'"), R.id.service_price_tv, "field 'servicePriceTv'"));
        holder.serviceTimeTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.service_time_tv, "field 'serviceTimeTv'"), R.id.service_time_tv, "field 'serviceTimeTv'"));
        holder.llTitle = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'"), R.id.ll_title, "field 'llTitle'"));
        holder.llLine = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ll_line, "field 'llLine'"), R.id.ll_line, "field 'llLine'"));
        holder.tvServiceTimeStart = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_service_time_start, "field 'tvServiceTimeStart'"), R.id.tv_service_time_start, "field 'tvServiceTimeStart'"));
        holder.tvDistance = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'"), R.id.tv_distance, "field 'tvDistance'"));
        holder.tvDescriptionContent = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_description_content, "field 'tvDescriptionContent'"), R.id.tv_description_content, "field 'tvDescriptionContent'"));
        holder.tvHulveSelect = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hulve_select, "field 'tvHulveSelect'"), R.id.tv_hulve_select, "field 'tvHulveSelect'"));
        holder.tvQiangyueSelect = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_qiangyue_select, "field 'tvQiangyueSelect'"), R.id.tv_qiangyue_select, "field 'tvQiangyueSelect'"));
        holder.timeStartEndDistanceLl = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.time_start_end_distance_ll, "field 'timeStartEndDistanceLl'"), R.id.time_start_end_distance_ll, "field 'timeStartEndDistanceLl'"));
        holder.servicePriceTitleTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.service_price_title_tv, "field 'servicePriceTitleTv'"), R.id.service_price_title_tv, "field 'servicePriceTitleTv'"));
        // The resource id and the field name differ here: the service_time_tip_tv view fills
        // serviceTimeTitleTv. Renaming either one means editing both arguments.
        holder.serviceTimeTitleTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.service_time_tip_tv, "field 'serviceTimeTitleTv'"), R.id.service_time_tip_tv, "field 'serviceTimeTitleTv'"));
        // The distance_ll view fills the servicedistance_ll field, so the field name does not
        // follow the id.
        holder.servicedistance_ll = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.distance_ll, "field 'servicedistance_ll'"), R.id.distance_ll, "field 'servicedistance_ll'"));
        holder.professionTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_profession, "field 'professionTv'"), R.id.tv_profession, "field 'professionTv'"));
        holder.tv_orderid = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderid, "field 'tv_orderid'"), R.id.tv_orderid, "field 'tv_orderid'"));
        holder.img_distance = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_distance, "field 'img_distance'"), R.id.img_distance, "field 'img_distance'"));
        holder.tv_voice = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_voice, "field 'tv_voice'"), R.id.tv_voice, "field 'tv_voice'"));
        holder.tv_time_off = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time_off, "field 'tv_time_off'"), R.id.tv_time_off, "field 'tv_time_off'"));
    }

    @Override
    public void unbind(T holder) {
        holder.serviceTypeTv = null;
        holder.servicePriceTv = null;
        holder.serviceTimeTv = null;
        holder.llTitle = null;
        holder.llLine = null;
        holder.tvServiceTimeStart = null;
        holder.tvDistance = null;
        holder.tvDescriptionContent = null;
        holder.tvHulveSelect = null;
        holder.tvQiangyueSelect = null;
        holder.timeStartEndDistanceLl = null;
        holder.servicePriceTitleTv = null;
        holder.serviceTimeTitleTv = null;
        holder.servicedistance_ll = null;
        holder.professionTv = null;
        holder.tv_orderid = null;
        holder.img_distance = null;
        holder.tv_voice = null;
        holder.tv_time_off = null;
    }
}
