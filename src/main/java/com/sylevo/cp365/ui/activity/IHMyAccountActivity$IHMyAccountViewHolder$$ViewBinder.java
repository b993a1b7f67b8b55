/*
 * Fills an IHMyAccountViewHolder's time, money, tip and divider fields from its row view, and
 * clears them on unbind. The parameters are named unusually: target is the Finder, source is the
 * holder being filled, and arg2 is the row view that is searched.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class IHMyAccountActivity$IHMyAccountViewHolder$$ViewBinder<T extends IHMyAccountActivity.IHMyAccountViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder target, T source, Object arg2) {
        source.tvTime = (TextView) target.castView((View) target.findRequiredView(arg2, R.id.time_tv, "field 'tvTime'"), R.id.time_tv, "field 'tvTime'");
        source.tvMoney = (TextView) target.castView((View) target.findRequiredView(arg2, R.id.money_tv, "field 'tvMoney'"), R.id.money_tv, "field 'tvMoney'");
        source.tvTip = (TextView) target.castView((View) target.findRequiredView(arg2, R.id.tip_tv, "field 'tvTip'"), R.id.tip_tv, "field 'tvTip'");
        // The divider needs no cast because its field is a plain View.
        source.viewLine = (View) target.findRequiredView(arg2, R.id.line_view, "field 'viewLine'");
    }

    @Override
    public void unbind(T source) {
        source.tvTime = null;
        source.tvMoney = null;
        source.tvTip = null;
        source.viewLine = null;
    }
}
