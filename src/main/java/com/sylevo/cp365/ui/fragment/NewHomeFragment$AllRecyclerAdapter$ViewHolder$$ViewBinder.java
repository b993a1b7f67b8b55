/*
 * Connects the row holder's view fields to the views of its inflated layout, and later releases
 * them. bind looks up each resource id through the ButterKnife Finder against source, which must
 * contain every listed view. It casts each result to the field's declared type and assigns it on
 * target; unbind sets the same fields back to null. The fields form a plain group and a parallel
 * group whose names end in "_nurse", each with its own container (rl_item, rl_item_nurse). Both
 * groups are required at once, so one layout must hold both, and the fields are only usable
 * between bind and unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.TextView45;

/**
 * Typed on T extending ViewHolder so the same binder serves the holder and any subclass of it;
 * ButterKnife calls bind with the row's source and calls unbind through ButterKnife.unbind.
 */
public class NewHomeFragment$AllRecyclerAdapter$ViewHolder$$ViewBinder<T extends NewHomeFragment.AllRecyclerAdapter.ViewHolder>
	implements ButterKnife.ViewBinder<T>
{

	/**
	 * Each line pairs findRequiredView, which throws an exception naming the quoted field when the
	 * id is absent from source, with castView, which throws when the found view is not of the
	 * field's type. A layout missing any one id, or holding a different widget class there,
	 * therefore fails the whole bind at that line and leaves the later fields unassigned.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source)
	{
		// The quoted "field '...'" text appears only in those exception messages, so it should
		// name the field on the left for an error to point at the right place.
		target.serviceTypeTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.service_type_tv, "field 'serviceTypeTv'"), R.id.service_type_tv, "field 'serviceTypeTv'");
		target.servicePriceTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.service_price_tv, "field 'servicePriceTv'"), R.id.service_price_tv, "field 'servicePriceTv'");
		target.serviceTimeTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.service_time_tv, "field 'serviceTimeTv'"), R.id.service_time_tv, "field 'serviceTimeTv'");
		target.llTitle = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'"), R.id.ll_title, "field 'llTitle'");
		// llLine is declared and cast as an ImageView, so the ll_line element in the layout has to
		// be an image view, not a LinearLayout, despite sharing its prefix with llTitle.
		target.llLine = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.ll_line, "field 'llLine'"), R.id.ll_line, "field 'llLine'");
		target.tvServiceTimeStart = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_service_time_start, "field 'tvServiceTimeStart'"), R.id.tv_service_time_start, "field 'tvServiceTimeStart'");
		target.tvDistance = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'"), R.id.tv_distance, "field 'tvDistance'");
		target.tvDescriptionContent = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_description_content, "field 'tvDescriptionContent'"), R.id.tv_description_content, "field 'tvDescriptionContent'");
		target.tvHulveSelect = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_hulve_select, "field 'tvHulveSelect'"), R.id.tv_hulve_select, "field 'tvHulveSelect'");
		target.tvQiangyueSelect = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_qiangyue_select, "field 'tvQiangyueSelect'"), R.id.tv_qiangyue_select, "field 'tvQiangyueSelect'");
		target.timeStartEndDistanceLl = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.time_start_end_distance_ll, "field 'timeStartEndDistanceLl'"), R.id.time_start_end_distance_ll, "field 'timeStartEndDistanceLl'");
		target.servicePriceTitleTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.service_price_title_tv, "field 'servicePriceTitleTv'"), R.id.service_price_title_tv, "field 'servicePriceTitleTv'");
		// Field and id names differ here: serviceTimeTitleTv reads id service_time_tip_tv, so
		// renaming either the field or the id has to keep this pairing by hand.
		target.serviceTimeTitleTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.service_time_tip_tv, "field 'serviceTimeTitleTv'"), R.id.service_time_tip_tv, "field 'serviceTimeTitleTv'");
		target.tv_time_off = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_time_off, "field 'tv_time_off'"), R.id.tv_time_off, "field 'tv_time_off'");
		target.img_maked_logo = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_maked_logo, "field 'img_maked_logo'"), R.id.img_maked_logo, "field 'img_maked_logo'");
		target.right_arrow = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.right_arrow, "field 'right_arrow'"), R.id.right_arrow, "field 'right_arrow'");
		// koudian_tv is cast to the custom TextView45, so the tv_koudian element must be declared
		// with that class or a subclass; a plain TextView there makes castView throw.
		target.koudian_tv = (TextView45)finder.castView((View)finder.findRequiredView(source, R.id.tv_koudian, "field 'koudian_tv'"), R.id.tv_koudian, "field 'koudian_tv'");
		target.special_tip = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.service_special_tip, "field 'special_tip'"), R.id.service_special_tip, "field 'special_tip'");
		// The "_nurse" group starts here, with 18 fields like the first group. It mirrors that
		// group except that it has no counterparts of serviceTimeTv and serviceTimeTitleTv, and it
		// adds tvAddress_nurse and tv_description_nurse.
		target.serviceTypeTv_nurse = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.service_type_tv_nurse, "field 'serviceTypeTv_nurse'"), R.id.service_type_tv_nurse, "field 'serviceTypeTv_nurse'");
		target.servicePriceTv_nurse = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.service_price_tv_nurse, "field 'servicePriceTv_nurse'"), R.id.service_price_tv_nurse, "field 'servicePriceTv_nurse'");
		target.llTitle_nurse = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_title_nurse, "field 'llTitle_nurse'"), R.id.ll_title_nurse, "field 'llTitle_nurse'");
		target.llLine_nurse = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.ll_line_nurse, "field 'llLine_nurse'"), R.id.ll_line_nurse, "field 'llLine_nurse'");
		target.tvServiceTimeStart_nurse = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_service_time_start_nurse, "field 'tvServiceTimeStart_nurse'"), R.id.tv_service_time_start_nurse, "field 'tvServiceTimeStart_nurse'");
		target.tvDistance_nurse = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_distance_nurse, "field 'tvDistance_nurse'"), R.id.tv_distance_nurse, "field 'tvDistance_nurse'");
		target.tvDescriptionContent_nurse = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_description_content_nurse, "field 'tvDescriptionContent_nurse'"), R.id.tv_description_content_nurse, "field 'tvDescriptionContent_nurse'");
		target.tvHulveSelect_nurse = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_hulve_select_nurse, "field 'tvHulveSelect_nurse'"), R.id.tv_hulve_select_nurse, "field 'tvHulveSelect_nurse'");
		target.tvQiangyueSelect_nurse = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_qiangyue_select_nurse, "field 'tvQiangyueSelect_nurse'"), R.id.tv_qiangyue_select_nurse, "field 'tvQiangyueSelect_nurse'");
		target.timeStartEndDistanceLl_nurse = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.time_start_end_distance_ll_nurse, "field 'timeStartEndDistanceLl_nurse'"), R.id.time_start_end_distance_ll_nurse, "field 'timeStartEndDistanceLl_nurse'");
		target.servicePriceTitleTv_nurse = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.service_price_title_tv_nurse, "field 'servicePriceTitleTv_nurse'"), R.id.service_price_title_tv_nurse, "field 'servicePriceTitleTv_nurse'");
		target.tvAddress_nurse = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_address_nurse, "field 'tvAddress_nurse'"), R.id.tv_address_nurse, "field 'tvAddress_nurse'");
		target.tv_time_off_nurse = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_time_off_nurse, "field 'tv_time_off_nurse'"), R.id.tv_time_off_nurse, "field 'tv_time_off_nurse'");
		target.img_maked_logo_nurse = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_maked_logo_nurse, "field 'img_maked_logo_nurse'"), R.id.img_maked_logo_nurse, "field 'img_maked_logo_nurse'");
		target.right_arrow_nurse = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.right_arrow_nurse, "field 'right_arrow_nurse'"), R.id.right_arrow_nurse, "field 'right_arrow_nurse'");
		target.koudian_tv_nurse = (TextView45)finder.castView((View)finder.findRequiredView(source, R.id.tv_koudian_nurse, "field 'koudian_tv_nurse'"), R.id.tv_koudian_nurse, "field 'koudian_tv_nurse'");
		target.special_tip_nurse = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.service_special_tip_nurse, "field 'special_tip_nurse'"), R.id.service_special_tip_nurse, "field 'special_tip_nurse'");
		target.tv_description_nurse = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_description_nurse, "field 'tv_description_nurse'"), R.id.tv_description_nurse, "field 'tv_description_nurse'");
		// The two RelativeLayout containers come last; like every other view here, both are looked
		// up as required on each bind.
		target.rl_item = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_item, "field 'rl_item'"), R.id.rl_item, "field 'rl_item'");
		target.rl_item_nurse = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_item_nurse, "field 'rl_item_nurse'"), R.id.rl_item_nurse, "field 'rl_item_nurse'");
	}

	/**
	 * Clears all 38 fields assigned in bind so the holder stops referencing the row's views. The
	 * list must match bind's one for one, since a field added to bind but left out here keeps its
	 * view after unbind. After this call every field reads null, so nothing may use them until
	 * bind runs again.
	 */
	@Override
	public void unbind(T target)
	{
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
		target.tv_time_off = null;
		target.img_maked_logo = null;
		target.right_arrow = null;
		target.koudian_tv = null;
		target.special_tip = null;
		target.serviceTypeTv_nurse = null;
		target.servicePriceTv_nurse = null;
		target.llTitle_nurse = null;
		target.llLine_nurse = null;
		target.tvServiceTimeStart_nurse = null;
		target.tvDistance_nurse = null;
		target.tvDescriptionContent_nurse = null;
		target.tvHulveSelect_nurse = null;
		target.tvQiangyueSelect_nurse = null;
		target.timeStartEndDistanceLl_nurse = null;
		target.servicePriceTitleTv_nurse = null;
		target.tvAddress_nurse = null;
		target.tv_time_off_nurse = null;
		target.img_maked_logo_nurse = null;
		target.right_arrow_nurse = null;
		target.koudian_tv_nurse = null;
		target.special_tip_nurse = null;
		target.tv_description_nurse = null;
		target.rl_item = null;
		target.rl_item_nurse = null;
	}
}
