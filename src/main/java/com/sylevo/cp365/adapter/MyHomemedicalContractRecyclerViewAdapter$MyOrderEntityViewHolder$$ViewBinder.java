/*
 * Copies view references from an inflated order row into the fields of a MyOrderEntityViewHolder,
 * and clears them again. bind looks up each view by its resource id in source through the
 * ButterKnife Finder, casts it to the field's widget type and stores it on the target. unbind sets
 * the same fields back to null. The holder's constructor calls ButterKnife.bind, which reaches
 * this binder, so bind runs once for each holder created and before any row is filled.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * The bound T lets this binder serve MyOrderEntityViewHolder or any subclass of it. The holder's
 * fields have no access modifier, so only code in this package, such as this binder, can assign
 * them.
 */
public class MyHomemedicalContractRecyclerViewAdapter$MyOrderEntityViewHolder$$ViewBinder < T extends MyHomemedicalContractRecyclerViewAdapter.MyOrderEntityViewHolder > implements ButterKnife.ViewBinder < T >
{
	/**
	 * All twenty lookups use findRequiredView, so the row layout must contain every id. A missing
	 * id, or a view of a different widget type than the cast expects, makes ButterKnife throw, and
	 * the quoted field text is what names the field in that error.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source)
	{
		// img_dashang is cast to RelativeLayout, while ll3 and line_two are cast to LinearLayout.
		// The cast must match the widget declared in the layout, whatever the field is called.
		target.img_dashang = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.img_dashang, "field 'img_dashang'"), R.id.img_dashang, "field 'img_dashang'");
		target.ll3 = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll3, "field 'll3'"), R.id.ll3, "field 'll3'");
		// Several ids differ from their field names by a trailing s, as tv_qiangyue_selects does
		// for tv_qiangyue_select. A rename must keep the id in both the findRequiredView and
		// castView arguments in step with the @Bind annotation on the holder field.
		target.tv_qiangyue_select = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_qiangyue_selects, "field 'tv_qiangyue_select'"), R.id.tv_qiangyue_selects, "field 'tv_qiangyue_select'");
		target.make_appointment_tv_service_type = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.make_appointment_tv_service_types, "field 'make_appointment_tv_service_type'"), R.id.make_appointment_tv_service_types, "field 'make_appointment_tv_service_type'");
		target.make_appointment_tv_service_price = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.make_appointment_tv_service_prices, "field 'make_appointment_tv_service_price'"), R.id.make_appointment_tv_service_prices, "field 'make_appointment_tv_service_price'");
		target.make_appointment_tv_create_time = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.make_appointment_tv_create_times, "field 'make_appointment_tv_create_time'"), R.id.make_appointment_tv_create_times, "field 'make_appointment_tv_create_time'");
		target.service_time = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.service_time, "field 'service_time'"), R.id.service_time, "field 'service_time'");
		target.item_make_appoint_tv_service_time = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.item_make_appoint_tv_service_times, "field 'item_make_appoint_tv_service_time'"), R.id.item_make_appoint_tv_service_times, "field 'item_make_appoint_tv_service_time'");
		target.item_make_appoint_tv_distance = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.item_make_appoint_tv_distances, "field 'item_make_appoint_tv_distance'"), R.id.item_make_appoint_tv_distances, "field 'item_make_appoint_tv_distance'");
		target.item_make_appoint_tv_service_content = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.item_make_appoint_tv_service_contents, "field 'item_make_appoint_tv_service_content'"), R.id.item_make_appoint_tv_service_contents, "field 'item_make_appoint_tv_service_content'");
		target.item_make_appoint_tv_service_remarks = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.item_make_appoint_tv_service_remarkss, "field 'item_make_appoint_tv_service_remarks'"), R.id.item_make_appoint_tv_service_remarkss, "field 'item_make_appoint_tv_service_remarks'");
		target.item_make_appoint_tv_user_cancled = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.item_make_appoint_tv_user_cancleds, "field 'item_make_appoint_tv_user_cancled'"), R.id.item_make_appoint_tv_user_cancleds, "field 'item_make_appoint_tv_user_cancled'");
		target.department1 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.department1, "field 'department1'"), R.id.department1, "field 'department1'");
		target.department2 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.department2, "field 'department2'"), R.id.department2, "field 'department2'");
		target.doctor_name = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.doctor_name, "field 'doctor_name'"), R.id.doctor_name, "field 'doctor_name'");
		target.tv_orderid = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_orderid, "field 'tv_orderid'"), R.id.tv_orderid, "field 'tv_orderid'");
		target.img_distance = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_distance, "field 'img_distance'"), R.id.img_distance, "field 'img_distance'");
		target.line_two = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.line_two, "field 'line_two'"), R.id.line_two, "field 'line_two'");
		// These two fields are also bound under ids unlike their names:
		// item_make_appoint_service_specialtip for service_specialtip and remark_tips for
		// remarkTips.
		target.service_specialtip = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.item_make_appoint_service_specialtip, "field 'service_specialtip'"), R.id.item_make_appoint_service_specialtip, "field 'service_specialtip'");
		target.remarkTips = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.remark_tips, "field 'remarkTips'"), R.id.remark_tips, "field 'remarkTips'");
	}
	
	/**
	 * Clears every field that bind sets, one for one, so the holder stops referring to the row's
	 * views. Any field added to bind needs a matching line here.
	 */
	@Override
	public void unbind(T target)
	{
		target.img_dashang = null;
		target.ll3 = null;
		target.tv_qiangyue_select = null;
		target.make_appointment_tv_service_type = null;
		target.make_appointment_tv_service_price = null;
		target.make_appointment_tv_create_time = null;
		target.service_time = null;
		target.item_make_appoint_tv_service_time = null;
		target.item_make_appoint_tv_distance = null;
		target.item_make_appoint_tv_service_content = null;
		target.item_make_appoint_tv_service_remarks = null;
		target.item_make_appoint_tv_user_cancled = null;
		target.department1 = null;
		target.department2 = null;
		target.doctor_name = null;
		target.tv_orderid = null;
		target.img_distance = null;
		target.line_two = null;
		target.service_specialtip = null;
		target.remarkTips = null;
	}
}
