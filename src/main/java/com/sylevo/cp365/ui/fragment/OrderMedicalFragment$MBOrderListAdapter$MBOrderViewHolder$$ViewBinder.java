/*
 * Binds and releases the four views of one order row. bind finds each required view by id inside
 * the row and casts it to the holder field's type: the avatar to CircleImageView, the others to
 * TextView. It fails with the quoted field name if an id is absent. unbind nulls the same four
 * fields, and unlike the fragment's binder there is no base binder to call.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CircleImageView;

public class OrderMedicalFragment$MBOrderListAdapter$MBOrderViewHolder$$ViewBinder<T extends OrderMedicalFragment.MBOrderListAdapter.MBOrderViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T holder, Object source)
  {
    holder.cimgPaitentAvater = ((CircleImageView)finder.castView((View)finder.findRequiredView(source, R.id.cimg_paitent_avater, "field 'cimgPaitentAvater'"), R.id.cimg_paitent_avater, "field 'cimgPaitentAvater'"));
    holder.tvPatientName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_patient_name, "field 'tvPatientName'"), R.id.tv_patient_name, "field 'tvPatientName'"));
    holder.tvPatientSexAge = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_patient_sex_age, "field 'tvPatientSexAge'"), R.id.tv_patient_sex_age, "field 'tvPatientSexAge'"));
    holder.tvOrerSate = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_orer_sate, "field 'tvOrerSate'"), R.id.tv_orer_sate, "field 'tvOrerSate'"));
  }

  @Override
  public void unbind(T holder)
  {
    holder.cimgPaitentAvater = null;
    holder.tvPatientName = null;
    holder.tvPatientSexAge = null;
    holder.tvOrerSate = null;
  }
}
