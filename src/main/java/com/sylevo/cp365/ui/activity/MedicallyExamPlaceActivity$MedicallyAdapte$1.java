package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.cp365.caibodata.JinYuPointData;

class MedicallyExamPlaceActivity$MedicallyAdapte$1
  implements View.OnClickListener
{
  final MedicallyExamPlaceActivity.MedicallyAdapte adapter;
  final JinYuPointData.DataBean dataBean;

  MedicallyExamPlaceActivity$MedicallyAdapte$1(MedicallyExamPlaceActivity.MedicallyAdapte adapter, JinYuPointData.DataBean dataBean)
  {
    this.adapter = adapter;
    this.dataBean = dataBean;
  }
  
  public void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.getActivity(), MedicallyMapViewActivity.class);
    // Coordinates travel as one "latitude_longitude" string, e.g. "39.9_116.4".
    // MedicallyMapViewActivity splits it on "_", so neither part may contain an underscore.
    intent.putExtra("p_latitude_longitude", this.dataBean.getLatitude() + "_" + this.dataBean.getLongitude());
    intent.putExtra("title", this.dataBean.getAccpet());
    intent.putExtra("address", this.dataBean.getAddress());
    intent.putExtra("addressBottom", this.dataBean.getName() + "   " + this.dataBean.getMobile());
    intent.putExtra("mobile", this.dataBean.getMobile());
    this.adapter.getActivity().startActivity(intent);
  }
}
