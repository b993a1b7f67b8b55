/*
 * Fills the seven view fields of one message row holder from its item view and clears them again
 * on unbind. MyViewHolder's constructor starts the binding through ButterKnife.bind(this,
 * itemView), so each row is bound once when its holder is created, not on every onBindViewHolder.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * There is no parent binder to call, so this class implements ButterKnife.ViewBinder directly.
 */
public class MessageCenterActivity$MessageCenterAdapter$MyViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MessageCenterActivity.MessageCenterAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each id is looked up under source, the row view, and castView converts it to the field's
    // declared type, e.g. TextView for mitemType or RelativeLayout for layout_content.
    view = finder.findRequiredView(source, R.id.message_item_type, "field 'mitemType'");
    target.mitemType = finder.castView(view, R.id.message_item_type, "field 'mitemType'");
    view = finder.findRequiredView(source, R.id.message_item_time, "field 'mitemTime'");
    target.mitemTime = finder.castView(view, R.id.message_item_time, "field 'mitemTime'");
    view = finder.findRequiredView(source, R.id.message_item_content, "field 'mitemContent'");
    target.mitemContent = finder.castView(view, R.id.message_item_content, "field 'mitemContent'");
    view = finder.findRequiredView(source, R.id.reddot, "field 'redDot'");
    target.redDot = finder.castView(view, R.id.reddot, "field 'redDot'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'btn_delete'");
    target.btn_delete = finder.castView(view, R.id.tv_delete, "field 'btn_delete'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layout_content'");
    target.layout_content = finder.castView(view, R.id.layout_content, "field 'layout_content'");
    view = finder.findRequiredView(source, R.id.id_message_img, "field 'icon_img'");
    target.icon_img = finder.castView(view, R.id.id_message_img, "field 'icon_img'");
  }

  /**
   * Clearing all seven fields drops the holder's view references; unlike the activity binder there
   * is no superclass state to release.
   */
  @Override public void unbind(T target) {
    target.mitemType = null;
    target.mitemTime = null;
    target.mitemContent = null;
    target.redDot = null;
    target.btn_delete = null;
    target.layout_content = null;
    target.icon_img = null;
  }
}
