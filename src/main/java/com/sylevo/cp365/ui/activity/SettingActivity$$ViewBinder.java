/*
 * Binds SettingActivity's views and click handlers after the BaseActivity binder has handled the
 * inherited ones. Four rows are stored in fields. Eight views each get a listener that forwards a
 * tap to one activity method. Each listener is a static nested class holding the activity as
 * target. unbind clears only the four stored fields, because the four click-only views were never
 * kept.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class SettingActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.SettingActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The view with id home_time_setting is the text field tvHomeTime, while the row that carries
    // the click is home_time_setting_ll.
    view = finder.findRequiredView(source, R.id.home_time_setting, "field 'tvHomeTime'");
    target.tvHomeTime = (TextView) finder.castView(view, R.id.home_time_setting, "field 'tvHomeTime'");
    // The description string names both the field and the method, so a missing view is reported
    // against both.
    view = finder.findRequiredView(source, R.id.home_time_setting_ll, "field 'home_time_setting' and method 'clickPersonalInfo'");
    target.home_time_setting = (LinearLayout) finder.castView(view, R.id.home_time_setting_ll, "field 'home_time_setting'");
    // The same view object is cast into the field and also given the click listener, so stored
    // rows are clickable as well.
    view.setOnClickListener(new HomeTimeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.setpassword_ll, "field 'setpassword_ll' and method 'jumpToSetPassword'");
    target.setpassword_ll = (LinearLayout) finder.castView(view, R.id.setpassword_ll, "field 'setpassword_ll'");
    view.setOnClickListener(new SetPasswordClickListener(this, target));
    view = finder.findRequiredView(source, R.id.personal_modify_password, "field 'personal_modify_password' and method 'clickFixPWD'");
    target.personal_modify_password = (LinearLayout) finder.castView(view, R.id.personal_modify_password, "field 'personal_modify_password'");
    view.setOnClickListener(new ModifyPasswordClickListener(this, target));
    // From here on, views are looked up only to attach listeners; no field keeps them, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.personal_feedback_info, "method 'clickFeedbackinfo'");
    view.setOnClickListener(new FeedbackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.personal_hotline, "method 'clickHotline'");
    view.setOnClickListener(new HotlineClickListener(this, target));
    view = finder.findRequiredView(source, R.id.personal_service_ll, "method 'clickUserService'");
    view.setOnClickListener(new UserServiceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.personal_clear_cache, "method 'clearCache'");
    view.setOnClickListener(new ClearCacheClickListener(this, target));
    view = finder.findRequiredView(source, R.id.personal_exit_btn, "method 'clickExit'");
    view.setOnClickListener(new ExitClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Only fields assigned in bind are nulled; listeners stay attached to views that go away with
    // the layout.
    target.tvHomeTime = null;
    target.home_time_setting = null;
    target.setpassword_ll = null;
    target.personal_modify_password = null;
  }

  /**
   * Each listener class extends DebouncingOnClickListener, so a second tap arriving in quick
   * succession across any bound view is dropped before doClick runs.
   */
  private static class HomeTimeClickListener extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity target;

    HomeTimeClickListener(SettingActivity$$ViewBinder binder, SettingActivity target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      // Opens the home time setting screen.
      target.clickPersonalInfo();
    }
  }

  private static class SetPasswordClickListener extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity target;

    SetPasswordClickListener(SettingActivity$$ViewBinder binder, SettingActivity target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      // Shown only when the password has not been set, per SettingActivity.onCreate.
      target.jumpToSetPassword();
    }
  }

  private static class ModifyPasswordClickListener extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity target;

    ModifyPasswordClickListener(SettingActivity$$ViewBinder binder, SettingActivity target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      // Shown only when the password status is "1".
      target.clickFixPWD();
    }
  }

  private static class FeedbackClickListener extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity target;

    FeedbackClickListener(SettingActivity$$ViewBinder binder, SettingActivity target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      // Opens the feedback screen.
      target.clickFeedbackinfo();
    }
  }

  private static class HotlineClickListener extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity target;

    HotlineClickListener(SettingActivity$$ViewBinder binder, SettingActivity target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      // Opens the customer service dialog.
      target.clickHotline();
    }
  }

  /**
   * Forwards a tap on personal_service_ll to clickUserService. Repeat taps are debounced.
   */
  private static class UserServiceClickListener extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity target;

    UserServiceClickListener(SettingActivity$$ViewBinder binder, SettingActivity target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      // Opens the service agreement page.
      target.clickUserService();
    }
  }

  private static class ClearCacheClickListener extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity target;

    ClearCacheClickListener(SettingActivity$$ViewBinder binder, SettingActivity target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      // Only asks for confirmation; files are deleted once the user confirms.
      target.clearCache();
    }
  }

  private static class ExitClickListener extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity target;

    ExitClickListener(SettingActivity$$ViewBinder binder, SettingActivity target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      // Also asks for confirmation before the logout request is sent.
      target.clickExit();
    }
  }
}
