/*
 * Binds the smaller ViewHolders row: bind resolves four typed views and one plain view by id from
 * source, each one required, and unbind nulls the same five fields, so they are valid only in
 * between.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class NewHomeFragment$AllRecyclerAdapter$ViewHolders$$ViewBinder<T extends NewHomeFragment.AllRecyclerAdapter.ViewHolders>
	implements ButterKnife.ViewBinder<T>
{

	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source)
	{
		target.tv_title = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
		target.tv_time = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
		target.img_icon = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_icon, "field 'img_icon'"), R.id.img_icon, "field 'img_icon'");
		target.tv_remarks = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_remarks, "field 'tv_remarks'"), R.id.tv_remarks, "field 'tv_remarks'");
		// indexview is kept as a plain View, so no castView step is needed and any widget type at
		// adver_view is accepted; its id differs from the field name.
		target.indexview = (View)finder.findRequiredView(source, R.id.adver_view, "field 'indexview'");
	}

	@Override
	public void unbind(T target)
	{
		target.tv_title = null;
		target.tv_time = null;
		target.img_icon = null;
		target.tv_remarks = null;
		target.indexview = null;
	}
}
