/*
 * Binds the six views of one conversation row into a ConversationHolder and clears them again.
 * bind looks up each id in source with findRequiredView and casts it to the field's declared type,
 * and unbind sets all six fields to null.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class PatientFragment$ConversationSummaryAdapter$ConversationHolder$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.PatientFragment.ConversationSummaryAdapter.ConversationHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a row layout that lacks any of these ids fails here instead of
   * leaving a null field for getView to use. The quoted text names that field in the failure
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.head_icon, "field 'headIcon'");
    target.headIcon = finder.castView(view, R.id.head_icon, "field 'headIcon'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.message_type, "field 'messageType'");
    target.messageType = finder.castView(view, R.id.message_type, "field 'messageType'");
    view = finder.findRequiredView(source, R.id.msg_unread_count, "field 'msgUnreadCount'");
    target.msgUnreadCount = finder.castView(view, R.id.msg_unread_count, "field 'msgUnreadCount'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
  }

  @Override public void unbind(T target) {
    target.headIcon = null;
    target.name = null;
    target.time = null;
    target.messageType = null;
    target.msgUnreadCount = null;
    target.ll_root = null;
  }
}
