/*
 * Click listener that starts CarouselListActivity through the fragment's startActivity, using an
 * Intent built from the fragment's activity that carries no extras.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.sylevo.cp365.ui.activity.CarouselListActivity;

class NewHomeFragment$3 implements View.OnClickListener
{
	final NewHomeFragment fragment;

	NewHomeFragment$3(NewHomeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    this.fragment.startActivity(new Intent(this.fragment.getActivity(), CarouselListActivity.class));
  }
}
