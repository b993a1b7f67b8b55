package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sylevo.cp365.caibodata.JinYuPointData;

class MedicallyExamPlaceActivity$MedicallyAdapte$2
  implements View.OnClickListener
{
  final MedicallyExamPlaceActivity.MedicallyAdapte adapter;
  final MedicallyExamPlaceActivity.MedicallyAdapte.MedicallyViewHolder holder;
  final JinYuPointData.DataBean dataBean;

  MedicallyExamPlaceActivity$MedicallyAdapte$2(MedicallyExamPlaceActivity.MedicallyAdapte paramMedicallyAdapte, MedicallyExamPlaceActivity.MedicallyAdapte.MedicallyViewHolder paramMedicallyViewHolder, JinYuPointData.DataBean paramDataBean)
  {
    this.adapter = paramMedicallyAdapte;
    this.holder = paramMedicallyViewHolder;
    this.dataBean = paramDataBean;
  }
  
  /**
   * The box is checked only as brief feedback, since the activity finishes right away. The
   * DataBean goes back serialized under "pointinfo" with result code -1, which equals RESULT_OK.
   */
  public void onClick(View paramView)
  {
    this.holder.medicallyPlaceItemCheckbox.setChecked(true);
    Intent localIntent = new Intent();
    Bundle localBundle = new Bundle();
    localBundle.putSerializable("pointinfo", this.dataBean);
    localIntent.putExtras(localBundle);
    this.adapter.getActivity().setResult(-1, localIntent);
    this.adapter.getActivity().finish();
  }
}
