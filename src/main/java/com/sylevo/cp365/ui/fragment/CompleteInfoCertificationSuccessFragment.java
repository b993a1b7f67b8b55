/*
 * Shows a fixed screen by inflating a single layout, with no data loading or listeners; injection,
 * analytics and the helper methods come from BaseFragment.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.cp365.R;

public class CompleteInfoCertificationSuccessFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.login_getlove_dialog, container, false);
	}
}
