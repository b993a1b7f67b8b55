/*
 * Fills MessageDetailActivity's title, image, time and content fields from the layout after the
 * base binder runs, and nulls them again in unbind after the base binder clears its own. Each view
 * is required, so a layout missing one of the four ids fails binding with an error naming the
 * field.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Binds MessageDetailActivity's four views after BaseActivity's own, in the form ButterKnife's
 * processor writes for its @Bind fields.
 */
public class MessageDetailActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MessageDetailActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.messagedetail_title, "field 'titleTv'");
    // The explicit cast matches the field's declared type, and castView reports a class mismatch
    // with the field name rather than as a bare ClassCastException.
    target.titleTv = (TextView) finder.castView(view, R.id.messagedetail_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.messagedetail_img, "field 'contentImg'");
    target.contentImg = (ImageView) finder.castView(view, R.id.messagedetail_img, "field 'contentImg'");
    view = finder.findRequiredView(source, R.id.messagedetail_time, "field 'timeTv'");
    target.timeTv = (TextView) finder.castView(view, R.id.messagedetail_time, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.messagedetail_content, "field 'contentTv'");
    target.contentTv = (TextView) finder.castView(view, R.id.messagedetail_content, "field 'contentTv'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.titleTv = null;
    target.contentImg = null;
    target.timeTv = null;
    target.contentTv = null;
  }
}
