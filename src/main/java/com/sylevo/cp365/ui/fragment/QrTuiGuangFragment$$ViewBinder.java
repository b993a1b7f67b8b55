/*
 * Binds and releases the fragment's earnList view for ButterKnife: bind runs the base binder first
 * and then requires the include_recyclerview view, and unbind clears the field after the base
 * release.
 */
package com.sylevo.cp365.ui.fragment;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class QrTuiGuangFragment$$ViewBinder<T extends QrTuiGuangFragment>
        extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.earnList = finder.castView(finder.findRequiredView(source, R.id.include_recyclerview, "field 'earnList'"), R.id.include_recyclerview, "field 'earnList'");
    }
    
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.earnList = null;
    }
}
