/*
 * Connects the three annotated fields of RecipeMessageProvider.ViewHolder to views found by id
 * through ButterKnife's Finder. bind looks up each required view and casts it to the field's type,
 * and unbind sets those fields back to null.
 */
package io.rong.app.message.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class RecipeMessageProvider$ViewHolder$$ViewBinder<T extends RecipeMessageProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each quoted field description is what findRequiredView reports if the id is absent from the
   * source view tree.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recipeprovider_top_tv, "field 'recipeproviderTopTv'");
    target.recipeproviderTopTv = finder.castView(view, R.id.recipeprovider_top_tv, "field 'recipeproviderTopTv'");
    view = finder.findRequiredView(source, R.id.recipeprovider_bottom_tv, "field 'recipeproviderBottomTv'");
    target.recipeproviderBottomTv = finder.castView(view, R.id.recipeprovider_bottom_tv, "field 'recipeproviderBottomTv'");
    view = finder.findRequiredView(source, R.id.recipeprovider_img, "field 'recipeproviderImg'");
    target.recipeproviderImg = finder.castView(view, R.id.recipeprovider_img, "field 'recipeproviderImg'");
  }

  /**
   * Clearing the fields drops the holder's references to the views.
   */
  @Override public void unbind(T target) {
    target.recipeproviderTopTv = null;
    target.recipeproviderBottomTv = null;
    target.recipeproviderImg = null;
  }
}
