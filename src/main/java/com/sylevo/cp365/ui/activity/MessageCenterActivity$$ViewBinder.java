/*
 * Looks up MessageCenterActivity's message list RecyclerView and its empty-state layout under
 * source, stores them in the activity's @Bind fields, and sets both fields back to null on unbind.
 * findRequiredView fails with the quoted field name when an id is missing from the layout.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MessageCenterActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MessageCenterActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so fields handled by BaseActivity's binder are filled before
    // these two.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.messagecenter_list_recyclerview, "field 'mrecyclerView'");
    target.mrecyclerView = finder.castView(view, R.id.messagecenter_list_recyclerview, "field 'mrecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_none_message, "field 'noneMessage'");
    target.noneMessage = finder.castView(view, R.id.ll_none_message, "field 'noneMessage'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mrecyclerView = null;
    target.noneMessage = null;
  }
}
