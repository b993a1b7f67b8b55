/*
 * Click listener that opens CarouselListActivity from the fragment's host activity, using an
 * explicit Intent with no extras.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.sylevo.cp365.ui.activity.CarouselListActivity;

class HomeFragments$3 implements View.OnClickListener {
	final HomeFragments fragment;

	HomeFragments$3(HomeFragments fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), CarouselListActivity.class);
		fragment.startActivity(intent);
	}
}
