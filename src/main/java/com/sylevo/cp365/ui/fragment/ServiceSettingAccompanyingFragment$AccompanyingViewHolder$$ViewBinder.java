/*
 * Fills a row holder's icon, header and content fields from the views with matching ids in the
 * row's item view, and sets all three back to null on unbind so the holder no longer refers to
 * those views.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class ServiceSettingAccompanyingFragment$AccompanyingViewHolder$$ViewBinder<T extends ServiceSettingAccompanyingFragment.AccompanyingViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // Each lookup is required, so the row layout must contain all three ids, and castView checks
    // each view against its field's type.
    target.serviceAccompanyingIv = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.service_accompanying_iv, "field 'serviceAccompanyingIv'"), R.id.service_accompanying_iv, "field 'serviceAccompanyingIv'"));
    target.serviceAccompanyingTvheader = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.service_accompanying_tvheader, "field 'serviceAccompanyingTvheader'"), R.id.service_accompanying_tvheader, "field 'serviceAccompanyingTvheader'"));
    target.serviceAccompanyingTvcontent = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.service_accompanying_tvcontent, "field 'serviceAccompanyingTvcontent'"), R.id.service_accompanying_tvcontent, "field 'serviceAccompanyingTvcontent'"));
  }
  
  @Override
  public void unbind(T target)
  {
    target.serviceAccompanyingIv = null;
    target.serviceAccompanyingTvheader = null;
    target.serviceAccompanyingTvcontent = null;
  }
}
