/*
 * Connects ReflectProgressActivity's bound fields to their views and wires its fail-reason click,
 * on top of what BaseActivity$$ViewBinder binds. bind looks up each view by id, casts it to the
 * field's type and stores it on the target. unbind calls the parent first and then clears every
 * field set here, so the activity stops holding views. Any field added to bind needs a matching
 * null in unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class ReflectProgressActivity$$ViewBinder<T extends ReflectProgressActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * findRequiredView rejects a view that is absent from the layout, and the quoted description
   * names the field in its message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent's bindings run first, so the base fields are ready before these are set.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.bank_reflect, "field 'bank_reflect'");
    target.bank_reflect = finder.castView(view, R.id.bank_reflect, "field 'bank_reflect'");
    view = finder.findRequiredView(source, R.id.number_reflect, "field 'number_reflect'");
    target.number_reflect = finder.castView(view, R.id.number_reflect, "field 'number_reflect'");
    view = finder.findRequiredView(source, R.id.status_reflect, "field 'status_reflect'");
    target.status_reflect = finder.castView(view, R.id.status_reflect, "field 'status_reflect'");
    view = finder.findRequiredView(source, R.id.reflect_create_time, "field 'reflect_create_time'");
    target.reflect_create_time = finder.castView(view, R.id.reflect_create_time, "field 'reflect_create_time'");
    view = finder.findRequiredView(source, R.id.reflect_accept_time, "field 'reflect_accept_time'");
    target.reflect_accept_time = finder.castView(view, R.id.reflect_accept_time, "field 'reflect_accept_time'");
    view = finder.findRequiredView(source, R.id.reflect_result_time, "field 'reflect_result_time'");
    target.reflect_result_time = finder.castView(view, R.id.reflect_result_time, "field 'reflect_result_time'");
    view = finder.findRequiredView(source, R.id.reflect_to_bank_card, "field 'reflect_to_bank_card'");
    target.reflect_to_bank_card = finder.castView(view, R.id.reflect_to_bank_card, "field 'reflect_to_bank_card'");
    view = finder.findRequiredView(source, R.id.reflect_creat_time, "field 'reflect_creat_time'");
    target.reflect_creat_time = finder.castView(view, R.id.reflect_creat_time, "field 'reflect_creat_time'");
    view = finder.findRequiredView(source, R.id.reflect_result, "field 'reflect_result'");
    target.reflect_result = finder.castView(view, R.id.reflect_result, "field 'reflect_result'");
    view = finder.findRequiredView(source, R.id.reflect_accept_line2, "field 'reflect_accept_line2'");
    target.reflect_accept_line2 = finder.castView(view, R.id.reflect_accept_line2, "field 'reflect_accept_line2'");
    view = finder.findRequiredView(source, R.id.reflect_result_iv, "field 'reflect_result_iv'");
    target.reflect_result_iv = finder.castView(view, R.id.reflect_result_iv, "field 'reflect_result_iv'");
    view = finder.findRequiredView(source, R.id.bank_image_reflect, "field 'bank_image_reflect'");
    target.bank_image_reflect = finder.castView(view, R.id.bank_image_reflect, "field 'bank_image_reflect'");
    // The description names both the field and the method because this same view also receives the
    // click listener below.
    view = finder.findRequiredView(source, R.id.reflect_fail_reason, "field 'reflect_fail_reason' and method 'ShowResonFailDialog'");
    target.reflect_fail_reason = finder.castView(view, R.id.reflect_fail_reason, "field 'reflect_fail_reason'");
    // Clicks go through DebouncingOnClickListener, which drops repeat clicks that arrive before it
    // re-enables, so a fast double tap opens only one dialog.
    view.setOnClickListener(
      new FailReasonClickListener(this, target));
  }

  @Override public void unbind(T target) {
    // Base-class fields are cleared before the ones bound here.
    super.unbind(target);

    target.bank_reflect = null;
    target.number_reflect = null;
    target.status_reflect = null;
    target.reflect_create_time = null;
    target.reflect_accept_time = null;
    target.reflect_result_time = null;
    target.reflect_to_bank_card = null;
    target.reflect_creat_time = null;
    target.reflect_result = null;
    target.reflect_accept_line2 = null;
    target.reflect_result_iv = null;
    target.bank_image_reflect = null;
    target.reflect_fail_reason = null;
  }

  /**
   * Forwards a debounced click on the fail-reason row to target.ShowResonFailDialog().
   */
  private static class FailReasonClickListener extends DebouncingOnClickListener {
    final ReflectProgressActivity$$ViewBinder binder;

    final ReflectProgressActivity target;

     FailReasonClickListener(ReflectProgressActivity$$ViewBinder binder, ReflectProgressActivity target) {
      this.binder = binder;
      this.target = target;
    }

    @Override public void doClick(
      View view
    ) {
      target.ShowResonFailDialog();
    }
  }
}
