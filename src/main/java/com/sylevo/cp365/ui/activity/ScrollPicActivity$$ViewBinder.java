/*
 * Binds ScrollPicActivity's pic_url image view after the parent bindings, and clears it in unbind
 * after the parent's fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ScrollPicActivity$$ViewBinder<T extends ScrollPicActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.pic_url, "field 'pic_url'");
    target.pic_url = finder.castView(view, R.id.pic_url, "field 'pic_url'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.pic_url = null;
  }
}
