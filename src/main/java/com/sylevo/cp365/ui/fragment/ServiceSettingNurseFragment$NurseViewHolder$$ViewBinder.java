/*
 * Fills the five views of one service row from that row's view, and clears them again on unbind.
 * Each lookup uses findRequiredView, so a row layout lacking any of these ids fails at bind time
 * with the quoted field name in the message, rather than leaving a null field. The holder
 * constructor reaches this through ButterKnife.bind, so each row holder is bound once, when it is
 * created. Unlike the fragment binder, there is no parent binder to call.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ServiceSettingNurseFragment$NurseViewHolder$$ViewBinder<T extends ServiceSettingNurseFragment.NurseViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.service_nurse_iv, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.service_nurse_iv, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.service_nurse_tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.service_nurse_tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.service_nurse_tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.service_nurse_tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.service_nurse_tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.service_nurse_tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.service_nurse_cb, "field 'cb'");
    target.cb = finder.castView(view, R.id.service_nurse_cb, "field 'cb'");
  }

  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvType = null;
    target.tvMoney = null;
    target.tvContent = null;
    target.cb = null;
  }
}
