/*
 * Binds the optional loading, swipe-refresh and pull-to-refresh views of any BaseFragment layout,
 * and clears them on unbind. Every lookup is optional, so a layout without one of these ids leaves
 * that field null. BaseFragment checks the pull-to-refresh field for null before configuring it.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class BaseFragment$$ViewBinder<T extends BaseFragment> implements ButterKnife.ViewBinder<T> {

	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View include_ll_loadingView = finder.findOptionalView(source, R.id.include_ll_loading, null);
		target.ll_loading = finder.castView(include_ll_loadingView, R.id.include_ll_loading, "field 'll_loading'");
		View swiperefreshlayoutView = finder.findOptionalView(source, R.id.swiperefreshlayout, null);
		target.mSwipeRefreshLayout = finder.castView(swiperefreshlayoutView, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'");
		View ptrframelayoutView = finder.findOptionalView(source, R.id.ptrframelayout, null);
		target.mPtrFrameLayout = finder.castView(ptrframelayoutView, R.id.ptrframelayout, "field 'mPtrFrameLayout'");
	}

	@Override public void unbind(T target) {

		// Clears all three fields, including any that were never found.
		target.ll_loading = null;
		target.mSwipeRefreshLayout = null;
		target.mPtrFrameLayout = null;
	}
}
