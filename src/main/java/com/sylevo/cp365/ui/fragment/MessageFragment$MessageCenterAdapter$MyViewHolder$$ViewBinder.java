/*
 * Binds the seven views of one message-center row to a MyViewHolder. bind finds each id in source,
 * castView checks that the view has the field's type, and the view is written to the holder field.
 * unbind sets every one of those fields back to null. If the layout is missing any of the ids, or
 * holds a view of another type under one of them, bind fails with an error naming the field.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MessageFragment$MessageCenterAdapter$MyViewHolder$$ViewBinder<T extends MessageFragment.MessageCenterAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    public MessageFragment$MessageCenterAdapter$MyViewHolder$$ViewBinder() {
        super();
    }

    /**
     * Called from the MyViewHolder constructor with the row's itemView as source. Unlike the
     * fragment binder, it has no base binder to run first.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mitemType = (TextView)finder.castView(((View)finder.findRequiredView(source, R.id.message_item_type, "field \'mitemType\'")), R.id.message_item_type, "field \'mitemType\'");
        target.mitemTime = (TextView)finder.castView(((View)finder.findRequiredView(source, R.id.message_item_time, "field \'mitemTime\'")), R.id.message_item_time, "field \'mitemTime\'");
        target.mitemContent = (TextView)finder.castView(((View)finder.findRequiredView(source, R.id.message_item_content, "field \'mitemContent\'")), R.id.message_item_content, "field \'mitemContent\'");
        target.redDot = (ImageView)finder.castView(((View)finder.findRequiredView(source, R.id.reddot, "field \'redDot\'")), R.id.reddot, "field \'redDot\'");
        target.btn_delete = (TextView)finder.castView(((View)finder.findRequiredView(source, R.id.tv_delete, "field \'btn_delete\'")), R.id.tv_delete, "field \'btn_delete\'");
        target.layout_content = (RelativeLayout)finder.castView(((View)finder.findRequiredView(source, R.id.layout_content, "field \'layout_content\'")), R.id.layout_content, "field \'layout_content\'");
        target.icon_img = (ImageView)finder.castView(((View)finder.findRequiredView(source, R.id.id_message_img, "field \'icon_img\'")), R.id.id_message_img, "field \'icon_img\'");
    }

    /**
     * Clearing the fields leaves the holder with no references to the row's views.
     */
    @Override
    public void unbind(T target) {
        target.mitemType = null;
        target.mitemTime = null;
        target.mitemContent = null;
        target.redDot = null;
        target.btn_delete = null;
        target.layout_content = null;
        target.icon_img = null;
    }
}
