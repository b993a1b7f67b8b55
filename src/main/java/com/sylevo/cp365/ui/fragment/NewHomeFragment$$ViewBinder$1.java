package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewHomeFragment$$ViewBinder$1 extends DebouncingOnClickListener {
	final NewHomeFragment$$ViewBinder binder;
	final NewHomeFragment fragment;

	NewHomeFragment$$ViewBinder$1(NewHomeFragment$$ViewBinder binder, NewHomeFragment fragment) {
		this.binder = binder;
		this.fragment = fragment;
	}

	/**
	 * Debounced click on the review text view; it forwards to the fragment's order query.
	 */
	@Override
	public void doClick(View view)
  {
    this.fragment.queryOrderFunction();
  }
}
