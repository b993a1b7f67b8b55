/*
 * Fills a care row holder's icon and its four text fields (type, experience, money, content) from
 * the views with matching ids in the row's item view, and sets all five back to null on unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ServiceSettingCareFragment$AccompanyingViewHolder$$ViewBinder<T extends ServiceSettingCareFragment.AccompanyingViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // Each lookup is required, so the row layout must provide all five ids. castView checks each
    // view against its field's type, ImageView or TextView.
    target.serviceCareIv = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.service_care_iv, "field 'serviceCareIv'"), R.id.service_care_iv, "field 'serviceCareIv'"));
    target.serviceCareTvType = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.service_care_tv_type, "field 'serviceCareTvType'"), R.id.service_care_tv_type, "field 'serviceCareTvType'"));
    target.serviceCareTvExperience = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.service_care_tv_experience, "field 'serviceCareTvExperience'"), R.id.service_care_tv_experience, "field 'serviceCareTvExperience'"));
    target.serviceCareTvMoney = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.service_care_tv_money, "field 'serviceCareTvMoney'"), R.id.service_care_tv_money, "field 'serviceCareTvMoney'"));
    target.serviceCareTvContent = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.service_care_tv_content, "field 'serviceCareTvContent'"), R.id.service_care_tv_content, "field 'serviceCareTvContent'"));
  }
  
  @Override
  public void unbind(T target)
  {
    // Clearing the fields means the holder no longer refers to row views after unbinding.
    target.serviceCareIv = null;
    target.serviceCareTvType = null;
    target.serviceCareTvExperience = null;
    target.serviceCareTvMoney = null;
    target.serviceCareTvContent = null;
  }
}
