/*
 * Attaches QrCodeActivity's personal_name, personal_img, qr_role, qr_number and qrcode_img views
 * after the base binder runs, and routes taps: qr_role to goToRole, the four share images to
 * sharWxFriend, sharWxpeny, shareToQQ and shareToQQzone, and qr_earn to goToEarnList. unbind
 * clears only the five fields, after the base binder clears its own. Views bound only for clicks
 * keep their listeners.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CircleImageView;

/**
 * Binds QrCodeActivity's five views after BaseActivity's own and routes the taps of its @OnClick
 * methods (four share targets, earnings, rules), in the form ButterKnife's processor writes.
 */
public class QrCodeActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.QrCodeActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.personal_name, "field 'personal_name'");
    target.personal_name = (TextView) finder.castView(view, R.id.personal_name, "field 'personal_name'");
    view = finder.findRequiredView(source, R.id.personal_img, "field 'mUser_head_image'");
    // The head image is cast to the app's CircleImageView, so the layout must use that class at
    // personal_img.
    target.mUser_head_image = (CircleImageView) finder.castView(view, R.id.personal_img, "field 'mUser_head_image'");
    // qr_role is bound both as a field and as a click source, so its error text names both.
    view = finder.findRequiredView(source, R.id.qr_role, "field 'qr_role' and method 'goToRole'");
    target.qr_role = (TextView) finder.castView(view, R.id.qr_role, "field 'qr_role'");
    // Every listener here is debounced: a second tap on any debounced view before the re-enable
    // runs on the main thread is ignored, so a double tap on one icon calls its method once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goToRole();
        }
      });
    view = finder.findRequiredView(source, R.id.qr_number, "field 'qrNum'");
    target.qrNum = (TextView) finder.castView(view, R.id.qr_number, "field 'qrNum'");
    view = finder.findRequiredView(source, R.id.qrcode_img, "field 'img_qrcode'");
    target.img_qrcode = (ImageView) finder.castView(view, R.id.qrcode_img, "field 'img_qrcode'");
    // The share images and qr_earn have no fields; only their click handlers are set, so unbind
    // does nothing for them.
    view = finder.findRequiredView(source, R.id.img_wx_friend, "method 'sharWxFriend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.sharWxFriend();
        }
      });
    view = finder.findRequiredView(source, R.id.img_wx_peny, "method 'sharWxpeny'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.sharWxpeny();
        }
      });
    view = finder.findRequiredView(source, R.id.img_share_qq, "method 'shareToQQ'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.shareToQQ();
        }
      });
    view = finder.findRequiredView(source, R.id.img_share_qq_zoon, "method 'shareToQQzone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.shareToQQzone();
        }
      });
    view = finder.findRequiredView(source, R.id.qr_earn, "method 'goToEarnList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goToEarnList();
        }
      });
  }

  /**
   * Five fields are nulled, matching the five field assignments in bind.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.personal_name = null;
    target.mUser_head_image = null;
    target.qr_role = null;
    target.qrNum = null;
    target.img_qrcode = null;
  }
}
