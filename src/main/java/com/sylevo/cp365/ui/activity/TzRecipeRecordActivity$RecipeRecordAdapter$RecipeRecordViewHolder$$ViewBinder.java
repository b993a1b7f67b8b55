/*
 * Binds the four text views of one prescription-record row to its view holder, and nulls them on
 * unbind. Each lookup is required, so an item layout missing any of these ids fails at bind time,
 * and the error names the quoted field.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class TzRecipeRecordActivity$RecipeRecordAdapter$RecipeRecordViewHolder$$ViewBinder<T extends TzRecipeRecordActivity.RecipeRecordAdapter.RecipeRecordViewHolder> implements ButterKnife.ViewBinder<T> {

	/**
	 * There is no superclass binder to call, because the holder extends RecyclerView.ViewHolder
	 * directly, so only these four fields are set.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.item_recipe_num_tv, "field 'itemRecipeNumTv'");
		target.itemRecipeNumTv = finder.castView(view, R.id.item_recipe_num_tv, "field 'itemRecipeNumTv'");
		view = finder.findRequiredView(source, R.id.item_recipe_createtime_tv, "field 'itemRecipeCreatetimeTv'");
		target.itemRecipeCreatetimeTv = finder.castView(view, R.id.item_recipe_createtime_tv, "field 'itemRecipeCreatetimeTv'");
		view = finder.findRequiredView(source, R.id.item_recipe_userinfo_tv, "field 'itemRecipeUserinfoTv'");
		target.itemRecipeUserinfoTv = finder.castView(view, R.id.item_recipe_userinfo_tv, "field 'itemRecipeUserinfoTv'");
		view = finder.findRequiredView(source, R.id.item_recipe_medicinenum_tv, "field 'itemRecipeMedicinenumTv'");
		target.itemRecipeMedicinenumTv = finder.castView(view, R.id.item_recipe_medicinenum_tv, "field 'itemRecipeMedicinenumTv'");
	}

	/**
	 * Clears exactly the four fields that bind set.
	 */
	@Override public void unbind(T target) {
		target.itemRecipeNumTv = null;
		target.itemRecipeCreatetimeTv = null;
		target.itemRecipeUserinfoTv = null;
		target.itemRecipeMedicinenumTv = null;
	}
}
