/*
 * Fills the view fields of a waiting-list row holder from its item view. bind finds each required
 * child ID, casts it to the field's type and assigns it, and unbind sets the same eight fields
 * back to null. No click listeners are attached here; the row's receive button gets its listener
 * in the list adapter.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class IHHomeNewFragment$IHHomeWaitingListViewHolder$$ViewBinder<T extends IHHomeNewFragment.IHHomeWaitingListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

    View view;
    // Each lookup fails with an error naming the quoted field if the row layout lacks the ID, so
    // the item layout must contain all eight children.
    view = finder.findRequiredView(source, R.id.patient_name_tv, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.patient_name_tv, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.user_head_pic_iv, "field 'ivUserHeadPic'");
    target.ivUserHeadPic = finder.castView(view, R.id.user_head_pic_iv, "field 'ivUserHeadPic'");
    view = finder.findRequiredView(source, R.id.user_age_tv, "field 'tvUserAge'");
    target.tvUserAge = finder.castView(view, R.id.user_age_tv, "field 'tvUserAge'");
    view = finder.findRequiredView(source, R.id.operate_date_tv, "field 'tvOperateDate'");
    target.tvOperateDate = finder.castView(view, R.id.operate_date_tv, "field 'tvOperateDate'");
    view = finder.findRequiredView(source, R.id.user_desc_tv, "field 'tvUserDesc'");
    target.tvUserDesc = finder.castView(view, R.id.user_desc_tv, "field 'tvUserDesc'");
    view = finder.findRequiredView(source, R.id.recieve_btn, "field 'btnRecieve'");
    target.btnRecieve = finder.castView(view, R.id.recieve_btn, "field 'btnRecieve'");
    view = finder.findRequiredView(source, R.id.sex_changed_ll, "field 'llSexChanged'");
    target.llSexChanged = finder.castView(view, R.id.sex_changed_ll, "field 'llSexChanged'");
    view = finder.findRequiredView(source, R.id.sex_changed_iv, "field 'ivSexChanged'");
    target.ivSexChanged = finder.castView(view, R.id.sex_changed_iv, "field 'ivSexChanged'");
  }

  /**
   * There is no parent binder to unbind first, unlike the fragment binder; only the fields set in
   * bind are cleared.
   */
  @Override public void unbind(T target) {
    target.tvUserName = null;
    target.ivUserHeadPic = null;
    target.tvUserAge = null;
    target.tvOperateDate = null;
    target.tvUserDesc = null;
    target.btnRecieve = null;
    target.llSexChanged = null;
    target.ivSexChanged = null;
  }
}
