/*
 * Wires the eleven views of one account-entry row into a MyAccountDetailAdapter.MyViewHolder, and
 * later lets go of them. bind looks up each resource id inside the row view passed as source and
 * casts it into the matching holder field. unbind nulls the same eleven fields, so a holder no
 * longer points at its row's views. MyViewHolder's constructor calls ButterKnife.bind, which
 * reaches this binder, so the fields are filled before the adapter first binds data.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MyAccountDetailAdapter$MyViewHolder$$ViewBinder<T extends MyAccountDetailAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: if an id is absent or the view has the wrong type, findRequiredView or
   * castView raises an error whose message quotes the text given here, such as "field
   * 'tv_time_month'". The cast target type comes from the holder field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Ids and field names do not match one to one, so cashifo_item_tv_time fills tv_time_month and
    // ll_shuxian_three fills time_ll_top_line. A rename must change both the id and the field.
    view = finder.findRequiredView(source, R.id.cashifo_item_tv_time, "field 'tv_time_month'");
    target.tv_time_month = finder.castView(view, R.id.cashifo_item_tv_time, "field 'tv_time_month'");
    view = finder.findRequiredView(source, R.id.cashinfo_item_tv_hour, "field 'tv_time_hour'");
    target.tv_time_hour = finder.castView(view, R.id.cashinfo_item_tv_hour, "field 'tv_time_hour'");
    view = finder.findRequiredView(source, R.id.ll_shuxian_three, "field 'time_ll_top_line'");
    target.time_ll_top_line = finder.castView(view, R.id.ll_shuxian_three, "field 'time_ll_top_line'");
    view = finder.findRequiredView(source, R.id.year_img, "field 'time_ll_top_year_img'");
    target.time_ll_top_year_img = finder.castView(view, R.id.year_img, "field 'time_ll_top_year_img'");
    view = finder.findRequiredView(source, R.id.year_tv, "field 'time_ll_top_year_tv'");
    target.time_ll_top_year_tv = finder.castView(view, R.id.year_tv, "field 'time_ll_top_year_tv'");
    view = finder.findRequiredView(source, R.id.time_year_ll, "field 'time_year_ll'");
    target.time_year_ll = finder.castView(view, R.id.time_year_ll, "field 'time_year_ll'");
    view = finder.findRequiredView(source, R.id.cashifo_item_money_tv, "field 'cashinfo_money_tv'");
    target.cashinfo_money_tv = finder.castView(view, R.id.cashifo_item_money_tv, "field 'cashinfo_money_tv'");
    view = finder.findRequiredView(source, R.id.cashifo_item_moneyyuan_tv, "field 'cashinfo_moneyyuan_tv'");
    target.cashinfo_moneyyuan_tv = finder.castView(view, R.id.cashifo_item_moneyyuan_tv, "field 'cashinfo_moneyyuan_tv'");
    view = finder.findRequiredView(source, R.id.cashifo_item_moneyfrom_tv, "field 'cashinfo_moneyfrom_tv'");
    target.cashinfo_moneyfrom_tv = finder.castView(view, R.id.cashifo_item_moneyfrom_tv, "field 'cashinfo_moneyfrom_tv'");
    view = finder.findRequiredView(source, R.id.cashifo_item_type_tv, "field 'cashinfo_moneytype_tv'");
    target.cashinfo_moneytype_tv = finder.castView(view, R.id.cashifo_item_type_tv, "field 'cashinfo_moneytype_tv'");
    view = finder.findRequiredView(source, R.id.right_img, "field 'right_img'");
    target.right_img = finder.castView(view, R.id.right_img, "field 'right_img'");
  }

  /**
   * Only the holder's references are cleared here; the views themselves and the source view are
   * left as they are.
   */
  @Override public void unbind(T target) {
    target.tv_time_month = null;
    target.tv_time_hour = null;
    target.time_ll_top_line = null;
    target.time_ll_top_year_img = null;
    target.time_ll_top_year_tv = null;
    target.time_year_ll = null;
    target.cashinfo_money_tv = null;
    target.cashinfo_moneyyuan_tv = null;
    target.cashinfo_moneyfrom_tv = null;
    target.cashinfo_moneytype_tv = null;
    target.right_img = null;
  }
}
