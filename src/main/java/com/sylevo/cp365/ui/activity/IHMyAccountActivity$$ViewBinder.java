/*
 * Connects IHMyAccountActivity's fields and draw-money button to views in its layout. bind first
 * lets BaseActivity$$ViewBinder bind the parent's views. It then looks up the balance text and the
 * list, and routes debounced clicks on the draw button to JumptoDrawmoeny. unbind clears the two
 * fields after the parent clears its own.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class IHMyAccountActivity$$ViewBinder<T extends IHMyAccountActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView throws when the id is absent from source, so a layout lacking these ids
        // fails at bind time instead of leaving null fields.
        target.myaccountBalance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.myaccount_balance, "field 'myaccountBalance'"), R.id.myaccount_balance, "field 'myaccountBalance'");
        target.myaccountListRecyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.myaccount_list_recyclerview, "field 'myaccountListRecyclerview'"), R.id.myaccount_list_recyclerview, "field 'myaccountListRecyclerview'");
        ((View) finder.findRequiredView(source, R.id.myaccount_drawmoney, "method 'JumptoDrawmoeny'"))
                .setOnClickListener(new DrawMoneyClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.myaccountBalance = null;
        target.myaccountListRecyclerview = null;
    }

    /**
     * Holds the activity so that a click which gets past the debounce calls JumptoDrawmoeny on it.
     */
    private static class DrawMoneyClickListener extends DebouncingOnClickListener {
        final IHMyAccountActivity$$ViewBinder binder;
        final IHMyAccountActivity target;

        DrawMoneyClickListener(IHMyAccountActivity$$ViewBinder binder, IHMyAccountActivity target) {
            super();
            this.binder = binder;
            this.target = target;
        }

        @Override
        public void doClick(View p1) {
            this.target.JumptoDrawmoeny();
        }
    }
}
