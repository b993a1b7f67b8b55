/*
 * Copies the ten views of one cash-record row into the holder's fields in bind, and clears the
 * same ten fields in unbind. Each view is found by id in source through ButterKnife's Finder and
 * cast to the type of the field it fills. findRequiredView throws an exception quoting the given
 * description when the id is not in the row, and castView does the same when the view is of
 * another type. So a layout change that drops or retypes one of these views stops the whole bind.
 */
package com.sylevo.cp365.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Used by ButterKnife.bind on CashInfoAdapter.MyViewHolder to fill its fields from
 * myaccount_cashinfo_item.
 */
public class CashInfoAdapter$MyViewHolder$$ViewBinder<T extends CashInfoAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines looks up one id and stores the cast view. The pairs are independent, so
   * their order does not matter. The description string names the holder field rather than the id,
   * so an error message points at the field to check.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time_year_ll, "field 'time_year_ll'");
    target.time_year_ll = finder.castView(view, R.id.time_year_ll, "field 'time_year_ll'");
    // Ids and field names do not follow each other here: ll_shuxian_three fills time_ll_top_line.
    // Several ids below also spell cashifo where the fields say cashinfo, so a rename must keep
    // the R names exactly as written.
    view = finder.findRequiredView(source, R.id.ll_shuxian_three, "field 'time_ll_top_line'");
    target.time_ll_top_line = finder.castView(view, R.id.ll_shuxian_three, "field 'time_ll_top_line'");
    view = finder.findRequiredView(source, R.id.year_img, "field 'time_ll_top_year_img'");
    target.time_ll_top_year_img = finder.castView(view, R.id.year_img, "field 'time_ll_top_year_img'");
    view = finder.findRequiredView(source, R.id.year_tv, "field 'time_ll_top_year_tv'");
    target.time_ll_top_year_tv = finder.castView(view, R.id.year_tv, "field 'time_ll_top_year_tv'");
    view = finder.findRequiredView(source, R.id.cashifo_item_tv_time, "field 'tv_time_month'");
    target.tv_time_month = finder.castView(view, R.id.cashifo_item_tv_time, "field 'tv_time_month'");
    view = finder.findRequiredView(source, R.id.cashinfo_item_tv_hour, "field 'tv_time_hour'");
    target.tv_time_hour = finder.castView(view, R.id.cashinfo_item_tv_hour, "field 'tv_time_hour'");
    view = finder.findRequiredView(source, R.id.cashifo_item_money_tv, "field 'cashinfo_money_tv'");
    target.cashinfo_money_tv = finder.castView(view, R.id.cashifo_item_money_tv, "field 'cashinfo_money_tv'");
    view = finder.findRequiredView(source, R.id.cashifo_item_moneyyuan_tv, "field 'cashinfo_moneyyuan_tv'");
    target.cashinfo_moneyyuan_tv = finder.castView(view, R.id.cashifo_item_moneyyuan_tv, "field 'cashinfo_moneyyuan_tv'");
    view = finder.findRequiredView(source, R.id.cashifo_item_type_tv, "field 'cashinfo_moneytype_tv'");
    target.cashinfo_moneytype_tv = finder.castView(view, R.id.cashifo_item_type_tv, "field 'cashinfo_moneytype_tv'");
    view = finder.findRequiredView(source, R.id.cashifo_item_moneyfrom_tv, "field 'cashinfo_moneyfrom_tv'");
    target.cashinfo_moneyfrom_tv = finder.castView(view, R.id.cashifo_item_moneyfrom_tv, "field 'cashinfo_moneyfrom_tv'");
  }

  /**
   * Nulling every field drops the holder's references to the row views. Any field read after
   * unbinding is null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.time_year_ll = null;
    target.time_ll_top_line = null;
    target.time_ll_top_year_img = null;
    target.time_ll_top_year_tv = null;
    target.tv_time_month = null;
    target.tv_time_hour = null;
    target.cashinfo_money_tv = null;
    target.cashinfo_moneyyuan_tv = null;
    target.cashinfo_moneytype_tv = null;
    target.cashinfo_moneyfrom_tv = null;
  }
}
