/*
 * Binds the main activity's view fields from its layout and clears them again. bind first lets the
 * parent binder run, then looks up each id through the finder, which throws when the view is
 * missing, and stores it in the target field cast to that field's type. unbind runs the parent
 * step and then sets the same fields back to null. bind must run before the activity reads any of
 * these fields, and after unbind they stay null until bind runs again.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * The type parameter lets one binder serve MainActivity and any subclass of it, and extending the
 * parent binder chains the parent's bind and unbind steps before the ones here.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * source is what the finder searches for each id; the quoted description in every call only
   * feeds the error message that is raised when a lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent bindings run first, so the fields set below are filled after the inherited ones and
    // may rely on them being present.
    super.bind(finder, target, source);

    View view;
    // Every field follows the same two steps: a required lookup by id, then a cast to the field's
    // declared type, so a layout view of the wrong class fails here at bind time rather than at
    // first use.
    view = finder.findRequiredView(source, R.id.maintab_rgroup, "field 'mGroup'");
    target.mGroup = finder.castView(view, R.id.maintab_rgroup, "field 'mGroup'");
    view = finder.findRequiredView(source, R.id.maintab_rbtn_home, "field 'rbtn_home'");
    target.rbtn_home = finder.castView(view, R.id.maintab_rbtn_home, "field 'rbtn_home'");
    view = finder.findRequiredView(source, R.id.maintab_rbtn_home_medicine_contract, "field 'rbtn_HomeMedicineContract'");
    target.rbtn_HomeMedicineContract = finder.castView(view, R.id.maintab_rbtn_home_medicine_contract, "field 'rbtn_HomeMedicineContract'");
    view = finder.findRequiredView(source, R.id.maintab_rbtn_demander, "field 'btn_demander'");
    target.btn_demander = finder.castView(view, R.id.maintab_rbtn_demander, "field 'btn_demander'");
    view = finder.findRequiredView(source, R.id.maintab_rbtn_mine, "field 'rbtn_mine'");
    target.rbtn_mine = finder.castView(view, R.id.maintab_rbtn_mine, "field 'rbtn_mine'");
    view = finder.findRequiredView(source, R.id.main_content, "field 'mainContent'");
    target.mainContent = finder.castView(view, R.id.main_content, "field 'mainContent'");
    view = finder.findRequiredView(source, R.id.view_line_top, "field 'viewLineTop'");
    // viewLineTop is declared as a plain View, so it is stored as found without the cast step the
    // other fields go through.
    target.viewLineTop = view;
    view = finder.findRequiredView(source, R.id.iv_dot_status, "field 'ivDotStatus'");
    target.ivDotStatus = finder.castView(view, R.id.iv_dot_status, "field 'ivDotStatus'");
    view = finder.findRequiredView(source, R.id.tv_dot_status, "field 'tvDotStatus'");
    target.tvDotStatus = finder.castView(view, R.id.tv_dot_status, "field 'tvDotStatus'");
    view = finder.findRequiredView(source, R.id.ll_user_status, "field 'llUserStatus'");
    target.llUserStatus = finder.castView(view, R.id.ll_user_status, "field 'llUserStatus'");
    view = finder.findRequiredView(source, R.id.rl_message, "field 'rl_message'");
    target.rl_message = finder.castView(view, R.id.rl_message, "field 'rl_message'");
    view = finder.findRequiredView(source, R.id.mine_setting, "field 'mine_setting'");
    target.mine_setting = finder.castView(view, R.id.mine_setting, "field 'mine_setting'");
    view = finder.findRequiredView(source, R.id.rl_message_number, "field 'rl_message_number'");
    target.rl_message_number = finder.castView(view, R.id.rl_message_number, "field 'rl_message_number'");
    view = finder.findRequiredView(source, R.id.tv_message_number, "field 'tv_message_number'");
    target.tv_message_number = finder.castView(view, R.id.tv_message_number, "field 'tv_message_number'");
    view = finder.findRequiredView(source, R.id.make_appointment_ll_selector, "field 'make_appointment_ll_selector'");
    target.make_appointment_ll_selector = finder.castView(view, R.id.make_appointment_ll_selector, "field 'make_appointment_ll_selector'");
    view = finder.findRequiredView(source, R.id.make_appointment_tv_not_handle, "field 'make_appointment_tv_not_handle'");
    target.make_appointment_tv_not_handle = finder.castView(view, R.id.make_appointment_tv_not_handle, "field 'make_appointment_tv_not_handle'");
    view = finder.findRequiredView(source, R.id.make_appointment_tv_have_handle, "field 'make_appointment_tv_have_handle'");
    target.make_appointment_tv_have_handle = finder.castView(view, R.id.make_appointment_tv_have_handle, "field 'make_appointment_tv_have_handle'");
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    target.toolbarActionbar = finder.castView(view, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    view = finder.findRequiredView(source, R.id.main_message_num, "field 'mMessageNum'");
    target.mMessageNum = finder.castView(view, R.id.main_message_num, "field 'mMessageNum'");
    view = finder.findRequiredView(source, R.id.bottom_love_ll, "field 'bottomLoveLl'");
    target.bottomLoveLl = finder.castView(view, R.id.bottom_love_ll, "field 'bottomLoveLl'");
    view = finder.findRequiredView(source, R.id.love_img, "field 'loveImg'");
    target.loveImg = finder.castView(view, R.id.love_img, "field 'loveImg'");
    view = finder.findRequiredView(source, R.id.guild_frist, "field 'guild_frist'");
    target.guild_frist = finder.castView(view, R.id.guild_frist, "field 'guild_frist'");
    view = finder.findRequiredView(source, R.id.guild_second, "field 'guild_second'");
    target.guild_second = finder.castView(view, R.id.guild_second, "field 'guild_second'");
    view = finder.findRequiredView(source, R.id.guild_third, "field 'guild_third'");
    target.guild_third = finder.castView(view, R.id.guild_third, "field 'guild_third'");
  }

  /**
   * Clearing every bound field drops this object's references into the view tree so the views can
   * be collected; any field read after this call is null.
   */
  @Override public void unbind(T target) {
    // Parent fields are released first, the same order bind used.
    super.unbind(target);

    // The fields are nulled in the order they were bound; a field added to bind also needs a line
    // here, or its view stays referenced after unbind.
    target.mGroup = null;
    target.rbtn_home = null;
    target.rbtn_HomeMedicineContract = null;
    target.btn_demander = null;
    target.rbtn_mine = null;
    target.mainContent = null;
    target.viewLineTop = null;
    target.ivDotStatus = null;
    target.tvDotStatus = null;
    target.llUserStatus = null;
    target.rl_message = null;
    target.mine_setting = null;
    target.rl_message_number = null;
    target.tv_message_number = null;
    target.make_appointment_ll_selector = null;
    target.make_appointment_tv_not_handle = null;
    target.make_appointment_tv_have_handle = null;
    target.toolbarActionbar = null;
    target.mMessageNum = null;
    target.bottomLoveLl = null;
    target.loveImg = null;
    target.guild_frist = null;
    target.guild_second = null;
    target.guild_third = null;
  }
}
