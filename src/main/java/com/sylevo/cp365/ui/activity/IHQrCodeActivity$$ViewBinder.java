/*
 * Connects an IHQrCodeActivity to its inflated layout. bind looks up seven views by resource id
 * and casts each into the matching activity field. It also attaches click listeners that send four
 * share views to the activity's four share methods. unbind nulls those seven fields again. The
 * parent binder runs first in both directions, so inherited bindings are handled before these.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CircleImageView;

public class IHQrCodeActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.IHQrCodeActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  /**
   * finder is the lookup strategy and source is the object whose view hierarchy is searched; when
   * the activity calls ButterKnife.bind(this), source is the activity itself.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description in its message when the id is absent, so
    // a layout missing any of these ids stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.qr_code, "field 'qr_code'");
    // castView infers the field's view type from the assignment, and a view of another class
    // raises an error naming the field.
    target.qr_code = finder.castView(view, R.id.qr_code, "field 'qr_code'");
    view = finder.findRequiredView(source, R.id.doctor_head_img, "field 'doctor_head_img'");
    target.doctor_head_img = finder.castView(view, R.id.doctor_head_img, "field 'doctor_head_img'");
    view = finder.findRequiredView(source, R.id.doctor_hospital_name, "field 'doctor_hospital_name'");
    target.doctor_hospital_name = finder.castView(view, R.id.doctor_hospital_name, "field 'doctor_hospital_name'");
    view = finder.findRequiredView(source, R.id.doctor_realname, "field 'doctor_realname'");
    target.doctor_realname = finder.castView(view, R.id.doctor_realname, "field 'doctor_realname'");
    view = finder.findRequiredView(source, R.id.doctor_identify_time, "field 'doctor_identify_time'");
    target.doctor_identify_time = finder.castView(view, R.id.doctor_identify_time, "field 'doctor_identify_time'");
    view = finder.findRequiredView(source, R.id.scroll_shot, "field 'scroll_shot'");
    target.scroll_shot = finder.castView(view, R.id.scroll_shot, "field 'scroll_shot'");
    view = finder.findRequiredView(source, R.id.shot_middle, "field 'shot_middle'");
    target.shot_middle = finder.castView(view, R.id.shot_middle, "field 'shot_middle'");
    // The four share views are looked up but never stored; each listener captures the final
    // target, so a click calls the share method on that same activity.
    view = finder.findRequiredView(source, R.id.wxfriend_share_tv, "method 'sharWxFriend'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // handed back to the main thread, so a fast double tap starts one share, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sharWxFriend();
      }
    });
    view = finder.findRequiredView(source, R.id.wxpeny_share_tv, "method 'sharWxpeny'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sharWxpeny();
      }
    });
    view = finder.findRequiredView(source, R.id.qq_share_tv, "method 'shareToQQ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shareToQQ();
      }
    });
    view = finder.findRequiredView(source, R.id.qz_share_tv, "method 'shareToQQzone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shareToQQzone();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the seven field references are nulled; the click listeners set in bind stay attached to
    // their views.
    target.qr_code = null;
    target.doctor_head_img = null;
    target.doctor_hospital_name = null;
    target.doctor_realname = null;
    target.doctor_identify_time = null;
    target.scroll_shot = null;
    target.shot_middle = null;
  }
}
