/*
 * Fills and clears the five views of one list row for ButterKnife: bind looks up each id in the
 * row view and casts it to the field's type, and unbind nulls all five fields.
 */
package com.sylevo.cp365.ui.fragment;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class QrYuYueFragment$MyAdapter$ViewHolder$$ViewBinder<T extends QrYuYueFragment.MyAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field name in its message when an id is missing
        // from the row view.
        target.qrEarnImg = finder.castView(finder.findRequiredView(source, R.id.qr_earn_img, "field 'qrEarnImg'"), R.id.qr_earn_img, "field 'qrEarnImg'");
        target.qrEarnName = finder.castView(finder.findRequiredView(source, R.id.qr_earn_name, "field 'qrEarnName'"), R.id.qr_earn_name, "field 'qrEarnName'");
        target.qrEarnTime = finder.castView(finder.findRequiredView(source, R.id.qr_earn_time, "field 'qrEarnTime'"), R.id.qr_earn_time, "field 'qrEarnTime'");
        target.qrEarnMoney = finder.castView(finder.findRequiredView(source, R.id.qr_earn_money, "field 'qrEarnMoney'"), R.id.qr_earn_money, "field 'qrEarnMoney'");
        // Unlike the four-field binder of QrTuiGuangFragment, this one also requires qr_earn_type,
        // so item_qrearn_list must keep that id for this fragment to bind.
        target.qrEarnType = finder.castView(finder.findRequiredView(source, R.id.qr_earn_type, "field 'qrEarnType'"), R.id.qr_earn_type, "field 'qrEarnType'");
    }
    
    @Override
    public void unbind(T target) {
        target.qrEarnImg = null;
        target.qrEarnName = null;
        target.qrEarnTime = null;
        target.qrEarnMoney = null;
        target.qrEarnType = null;
    }
}
