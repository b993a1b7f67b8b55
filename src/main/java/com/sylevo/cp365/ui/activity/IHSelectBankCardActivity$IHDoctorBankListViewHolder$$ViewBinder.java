/*
 * Fills the four view fields of a bank-card row holder (bank icon, bank name, tip text and
 * selection mark) from the row's root view, and nulls the same four fields on unbind. If a
 * required id is missing, the failure names the quoted field. It runs when the holder's
 * constructor calls ButterKnife.bind, and it has no superclass binder to call first.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class IHSelectBankCardActivity$IHDoctorBankListViewHolder$$ViewBinder<T extends IHSelectBankCardActivity.IHDoctorBankListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.bank_pic_iv, "field 'ivBankPic'");
    target.ivBankPic = finder.castView(view, R.id.bank_pic_iv, "field 'ivBankPic'");
    view = finder.findRequiredView(source, R.id.bank_name_tv, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.bank_name_tv, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.bank_tip_tv, "field 'tvBankTip'");
    target.tvBankTip = finder.castView(view, R.id.bank_tip_tv, "field 'tvBankTip'");
    view = finder.findRequiredView(source, R.id.bank_select_iv, "field 'ivBankSelect'");
    target.ivBankSelect = finder.castView(view, R.id.bank_select_iv, "field 'ivBankSelect'");
  }

  @Override public void unbind(T target) {
    target.ivBankPic = null;
    target.tvBankName = null;
    target.tvBankTip = null;
    target.ivBankSelect = null;
  }
}
