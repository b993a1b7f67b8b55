/*
 * Binds the contract fragment's title bar, tab strip and pager from its inflated view and nulls
 * those three fields on unbind. Each lookup goes through findRequiredView and then castView, so a
 * missing id or a wrong view type fails at bind time with the quoted field name in the message.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HomeMedicineContractFragment$$ViewBinder<T extends HomeMedicineContractFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so inherited fields are bound before these.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ll_title_bar, "field 'llTitleBar'");
    target.llTitleBar = (LinearLayout) finder.castView(view, R.id.ll_title_bar, "field 'llTitleBar'");
    view = finder.findRequiredView(source, R.id.my_order_tablayout, "field 'mTabLayout'");
    target.mTabLayout = (TabLayout) finder.castView(view, R.id.my_order_tablayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.my_order_viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.my_order_viewpager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.llTitleBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
