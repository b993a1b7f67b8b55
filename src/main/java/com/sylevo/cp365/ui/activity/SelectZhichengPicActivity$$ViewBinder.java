package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Extends the BaseActivity binder, so base-class fields are bound and cleared along with this
 * class's own.
 */
public class SelectZhichengPicActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.SelectZhichengPicActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base fields are bound first, before this class's views.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.top_tv, "field 'tv_top_tips'");
    target.tv_top_tips = finder.castView(view, R.id.top_tv, "field 'tv_top_tips'");
    // Each picture view both fills its field and gets a listener that forwards to its select
    // method.
    view = finder.findRequiredView(source, R.id.zhiyezhao_iv, "field 'iv_zhiyezhao' and method 'selectZhiyezhao'");
    target.iv_zhiyezhao = finder.castView(view, R.id.zhiyezhao_iv, "field 'iv_zhiyezhao'");
    view.setOnClickListener(new SelectZhichengPicActivity$$ViewBinder$1(this, target));
    view = finder.findRequiredView(source, R.id.zigezheng_iv, "field 'iv_zigezheng' and method 'selectZigezheng'");
    target.iv_zigezheng = finder.castView(view, R.id.zigezheng_iv, "field 'iv_zigezheng'");
    view.setOnClickListener(new SelectZhichengPicActivity$$ViewBinder$2(this, target));
    view = finder.findRequiredView(source, R.id.yiyuanpinshu_iv, "field 'iv_yiyuanpinshu' and method 'selectYiyuanpinshu'");
    target.iv_yiyuanpinshu = finder.castView(view, R.id.yiyuanpinshu_iv, "field 'iv_yiyuanpinshu'");
    view.setOnClickListener(new SelectZhichengPicActivity$$ViewBinder$3(this, target));
    view = finder.findRequiredView(source, R.id.gongpai_iv, "field 'iv_gongpai' and method 'selectGongpai'");
    target.iv_gongpai = finder.castView(view, R.id.gongpai_iv, "field 'iv_gongpai'");
    view.setOnClickListener(new SelectZhichengPicActivity$$ViewBinder$4(this, target));
    // The save button only gets a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.save_completeInfo_btn, "method 'uploadCompleteInfo'");
    view.setOnClickListener(new SelectZhichengPicActivity$$ViewBinder$5(this, target));
  }

  @Override
  public void unbind(T target) {
    // Base-class fields are cleared before this class's views.
    super.unbind(target);

    target.tv_top_tips = null;
    target.iv_zhiyezhao = null;
    target.iv_zigezheng = null;
    target.iv_yiyuanpinshu = null;
    target.iv_gongpai = null;
  }
}
