package com.sylevo.cp365.ui.activity;

import android.app.Activity;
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

  MedicallyExamPlaceActivity$MedicallyAdapte$2(MedicallyExamPlaceActivity.MedicallyAdapte adapter, MedicallyExamPlaceActivity.MedicallyAdapte.MedicallyViewHolder holder, JinYuPointData.DataBean dataBean)
  {
    this.adapter = adapter;
    this.holder = holder;
    this.dataBean = dataBean;
  }
  
  /**
   * The box is checked only as brief feedback, since the activity finishes right away. The
   * DataBean goes back serialized under "pointinfo" with RESULT_OK.
   */
  public void onClick(View view)
  {
    this.holder.medicallyPlaceItemCheckbox.setChecked(true);
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    bundle.putSerializable("pointinfo", this.dataBean);
    intent.putExtras(bundle);
    this.adapter.getActivity().setResult(Activity.RESULT_OK, intent);
    this.adapter.getActivity().finish();
  }
}
