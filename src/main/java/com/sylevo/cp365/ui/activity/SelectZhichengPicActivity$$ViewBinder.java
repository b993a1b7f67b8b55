/*
 * Binds the picture-selection screen's views after the BaseActivity binder has bound its own. It
 * stores the tip text and four image views in the activity's fields and attaches click listeners.
 * Taps on the four images call the matching select method, and a tap on the save button calls
 * uploadCompleteInfo. Each goes through ButterKnife's DebouncingOnClickListener, which drops a
 * repeat click that arrives in quick succession. unbind runs the superclass step first and then
 * clears the fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class SelectZhichengPicActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.SelectZhichengPicActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first, so the base class fields are set before this screen's own views are looked up.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.top_tv, "field 'tv_top_tips'");
    target.tv_top_tips = finder.castView(view, R.id.top_tv, "field 'tv_top_tips'");
    view = finder.findRequiredView(source, R.id.zhiyezhao_iv, "field 'iv_zhiyezhao' and method 'selectZhiyezhao'");
    target.iv_zhiyezhao = finder.castView(view, R.id.zhiyezhao_iv, "field 'iv_zhiyezhao'");
    view.setOnClickListener(new ZhiyezhaoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.zigezheng_iv, "field 'iv_zigezheng' and method 'selectZigezheng'");
    target.iv_zigezheng = finder.castView(view, R.id.zigezheng_iv, "field 'iv_zigezheng'");
    view.setOnClickListener(new ZigezhengClickListener(this, target));
    view = finder.findRequiredView(source, R.id.yiyuanpinshu_iv, "field 'iv_yiyuanpinshu' and method 'selectYiyuanpinshu'");
    target.iv_yiyuanpinshu = finder.castView(view, R.id.yiyuanpinshu_iv, "field 'iv_yiyuanpinshu'");
    view.setOnClickListener(new YiyuanpinshuClickListener(this, target));
    view = finder.findRequiredView(source, R.id.gongpai_iv, "field 'iv_gongpai' and method 'selectGongpai'");
    target.iv_gongpai = finder.castView(view, R.id.gongpai_iv, "field 'iv_gongpai'");
    view.setOnClickListener(new GongpaiClickListener(this, target));
    // The save button is only given a listener; no field holds it, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.save_completeInfo_btn, "method 'uploadCompleteInfo'");
    view.setOnClickListener(new SaveCompleteInfoClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Mirrors bind: the base class clears its fields first, then the five set here are nulled.
    super.unbind(target);

    target.tv_top_tips = null;
    target.iv_zhiyezhao = null;
    target.iv_zigezheng = null;
    target.iv_yiyuanpinshu = null;
    target.iv_gongpai = null;
  }

  /**
   * Each listener below keeps the target activity and calls one of its methods from doClick; the
   * debouncing base class decides whether a click reaches doClick at all.
   */
  private static class ZhiyezhaoClickListener extends DebouncingOnClickListener {
    final SelectZhichengPicActivity$$ViewBinder binder;

    final SelectZhichengPicActivity target;

    ZhiyezhaoClickListener(SelectZhichengPicActivity$$ViewBinder binder, SelectZhichengPicActivity target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      // Opens the picture-source dialog for slot 0 if no dialog is showing.
      target.selectZhiyezhao();
    }
  }

  private static class ZigezhengClickListener extends DebouncingOnClickListener {
    final SelectZhichengPicActivity$$ViewBinder binder;

    final SelectZhichengPicActivity target;

    ZigezhengClickListener(SelectZhichengPicActivity$$ViewBinder binder, SelectZhichengPicActivity target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      // Same flow as the listener above, for slot 1.
      target.selectZigezheng();
    }
  }

  private static class YiyuanpinshuClickListener extends DebouncingOnClickListener {
    final SelectZhichengPicActivity$$ViewBinder binder;

    final SelectZhichengPicActivity target;

    YiyuanpinshuClickListener(SelectZhichengPicActivity$$ViewBinder binder, SelectZhichengPicActivity target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      // Same flow, for slot 2 of the activity's four picture slots.
      target.selectYiyuanpinshu();
    }
  }

  private static class GongpaiClickListener extends DebouncingOnClickListener {
    final SelectZhichengPicActivity$$ViewBinder binder;

    final SelectZhichengPicActivity target;

    GongpaiClickListener(SelectZhichengPicActivity$$ViewBinder binder, SelectZhichengPicActivity target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      // Same flow, for slot 3, the last picture slot.
      target.selectGongpai();
    }
  }

  private static class SaveCompleteInfoClickListener extends DebouncingOnClickListener {
    final SelectZhichengPicActivity$$ViewBinder binder;

    final SelectZhichengPicActivity target;

    SaveCompleteInfoClickListener(SelectZhichengPicActivity$$ViewBinder binder, SelectZhichengPicActivity target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      // Submits the stored profile data and uploaded picture URLs; the activity validates them
      // before sending.
      target.uploadCompleteInfo();
    }
  }
}
