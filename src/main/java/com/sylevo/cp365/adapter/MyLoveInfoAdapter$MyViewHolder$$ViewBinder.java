/*
 * Fills the holder's five TextView fields from a row view in bind, and nulls them in unbind. Each
 * line finds its view by id and casts it. Finding fails with an exception that quotes the field
 * description when the id is absent, so a row layout without one of these ids, or with another
 * view type under it, stops bind.
 */
package com.sylevo.cp365.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Binds the five row views of my_love_listitem, in the form ButterKnife's processor writes.
 */
public class MyLoveInfoAdapter$MyViewHolder$$ViewBinder<T extends MyLoveInfoAdapter.MyViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted names are the holder's fields, not the ids, so an error names the field to
        // look for.
        target.time_hour = (TextView) finder.castView(finder.findRequiredView(source, R.id.my_love_listitem_time, "field 'time_hour'"), R.id.my_love_listitem_time, "field 'time_hour'");
        target.time_year = (TextView) finder.castView(finder.findRequiredView(source, R.id.my_love_listitem_year, "field 'time_year'"), R.id.my_love_listitem_year, "field 'time_year'");
        target.love_type = (TextView) finder.castView(finder.findRequiredView(source, R.id.my_love_listitem_type, "field 'love_type'"), R.id.my_love_listitem_type, "field 'love_type'");
        target.getlove_num = (TextView) finder.castView(finder.findRequiredView(source, R.id.my_love_listitem_getnum, "field 'getlove_num'"), R.id.my_love_listitem_getnum, "field 'getlove_num'");
        target.exchagelove_num = (TextView) finder.castView(finder.findRequiredView(source, R.id.my_love_listitem_exchangenum, "field 'exchagelove_num'"), R.id.my_love_listitem_exchangenum, "field 'exchagelove_num'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields ends the holder's hold on the row views after unbinding.
        target.time_hour = null;
        target.time_year = null;
        target.love_type = null;
        target.getlove_num = null;
        target.exchagelove_num = null;
    }
}
