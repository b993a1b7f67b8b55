/*
 * Binds the consent screen's views to fields of a ConsentActivity and routes two of those views'
 * clicks to its goSign and goUploadPic methods. unbind clears the same fields so the activity
 * stops referencing its views. bind runs the parent binder first, so base-class bindings are in
 * place before these.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class ConsentActivity$$ViewBinder<T extends ConsentActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each view is found by id through a required lookup, so an id absent from the source layout
   * makes binding fail. The quoted text only labels the field or method in that failure message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.consent_title, "field 'consent_title'");
    target.consent_title = finder.castView(view, R.id.consent_title, "field 'consent_title'");
    view = finder.findRequiredView(source, R.id.consent_content, "field 'consent_content'");
    target.consent_content = finder.castView(view, R.id.consent_content, "field 'consent_content'");
    view = finder.findRequiredView(source, R.id.consent_tips, "field 'consent_tips'");
    target.consent_tips = finder.castView(view, R.id.consent_tips, "field 'consent_tips'");
    // The one view found here serves both as the consent_user_sign field and as the click source
    // for goSign.
    view = finder.findRequiredView(source, R.id.consent_user_sign, "field 'consent_user_sign' and method 'goSign'");
    target.consent_user_sign = finder.castView(view, R.id.consent_user_sign, "field 'consent_user_sign'");
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so a
    // double tap opens the signing screen only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.goSign();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_consent_sign_sure, "field 'll_consent_sign_sure'");
    target.ll_consent_sign_sure = finder.castView(view, R.id.ll_consent_sign_sure, "field 'll_consent_sign_sure'");
    view = finder.findRequiredView(source, R.id.consent_sign_sure, "field 'consent_sign_sure' and method 'goUploadPic'");
    target.consent_sign_sure = finder.castView(view, R.id.consent_sign_sure, "field 'consent_sign_sure'");
    // The same debouncing applies to goUploadPic, which starts an upload, so a quick double tap
    // does not start two uploads.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.goUploadPic();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_consent_agreement, "field 'consentAgreement'");
    target.consentAgreement = finder.castView(view, R.id.ll_consent_agreement, "field 'consentAgreement'");
    view = finder.findRequiredView(source, R.id.iv_consent_user_sign, "field 'signPic'");
    target.signPic = finder.castView(view, R.id.iv_consent_user_sign, "field 'signPic'");
  }

  /**
   * Every field set in bind is nulled here. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.consent_title = null;
    target.consent_content = null;
    target.consent_tips = null;
    target.consent_user_sign = null;
    target.ll_consent_sign_sure = null;
    target.consent_sign_sure = null;
    target.consentAgreement = null;
    target.signPic = null;
  }
}
