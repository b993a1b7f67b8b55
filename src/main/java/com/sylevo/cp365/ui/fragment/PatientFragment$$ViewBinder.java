/*
 * Binds and releases the fragment's swipe list view: bind first lets the base binder bind the
 * inherited fields, then looks up the required patient_lv_chats view and stores it in
 * chatListView, and unbind clears that field after the base unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class PatientFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.PatientFragment> extends com.sylevo.cp365.ui.fragment.BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.patient_lv_chats, "field 'chatListView'");
    target.chatListView = finder.castView(view, R.id.patient_lv_chats, "field 'chatListView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.chatListView = null;
  }
}
