/*
 * Connects MessageCenterAdapter.MyViewHolder's four view fields to their views. bind looks up each
 * field's view by resource id in the source and casts it to the field's type. unbind sets the same
 * four fields back to null.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MessageCenterAdapter$MyViewHolder$$ViewBinder<T extends MessageCenterAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name is passed along so a missing or wrongly typed view can be reported
        // against that field.
        view = (View) finder.findRequiredView(source, R.id.message_item_type, "field \'mitemType\'");
        target.mitemType = (TextView) finder.castView(view, R.id.message_item_type, "field \'mitemType\'");
        view = (View) finder.findRequiredView(source, R.id.message_item_time, "field \'mitemTime\'");
        target.mitemTime = (TextView) finder.castView(view, R.id.message_item_time, "field \'mitemTime\'");
        view = (View) finder.findRequiredView(source, R.id.message_item_content, "field \'mitemContent\'");
        target.mitemContent = (TextView) finder.castView(view, R.id.message_item_content, "field \'mitemContent\'");
        view = (View) finder.findRequiredView(source, R.id.reddot, "field \'redDot\'");
        target.redDot = (ImageView) finder.castView(view, R.id.reddot, "field \'redDot\'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields stops the holder from keeping references to the views after it is
        // unbound.
        target.mitemType = null;
        target.mitemTime = null;
        target.mitemContent = null;
        target.redDot = null;
    }
}
