/*
 * Connects PersonalInfoActivity's layout views to its fields and click handlers after the base
 * binder has done its own binding, and clears those fields again on unbind so nothing keeps the
 * old views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CircleImageView;

public class PersonalInfoActivity$$ViewBinder<T extends PersonalInfoActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * super.bind runs first so the base-class fields are ready before these. Each findRequiredView
   * throws if the id is not in the inflated layout, and the quoted description is what that error
   * names.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.save_completeInfo_btn, "field 'saveCompleteinfo' and method 'saveInfo'");
    target.saveCompleteinfo = finder.castView(view, R.id.save_completeInfo_btn, "field 'saveCompleteinfo'");
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap does not call saveInfo twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.saveInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.person_pic, "field 'personPic' and method 'selectPhoto'");
    target.personPic = finder.castView(view, R.id.person_pic, "field 'personPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectPhoto();
      }
    });
    // These three views get no listener; only the save button and the picture are clickable
    // through this binder.
    target.completeInfoEtUsername = finder.castView(finder.findRequiredView(source, R.id.completeInfo_et_username, "field 'completeInfoEtUsername'"), R.id.completeInfo_et_username, "field 'completeInfoEtUsername'");
    target.completeInfoEtIdcard = finder.castView(finder.findRequiredView(source, R.id.completeInfo_et_idcard, "field 'completeInfoEtIdcard'"), R.id.completeInfo_et_idcard, "field 'completeInfoEtIdcard'");
    target.pic_tips = finder.castView(finder.findRequiredView(source, R.id.pic_tips, "field 'pic_tips'"), R.id.pic_tips, "field 'pic_tips'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // After unbind these fields are null, so any later use of them throws a NullPointerException.
    target.saveCompleteinfo = null;
    target.personPic = null;
    target.completeInfoEtUsername = null;
    target.completeInfoEtIdcard = null;
    target.pic_tips = null;
  }
}
