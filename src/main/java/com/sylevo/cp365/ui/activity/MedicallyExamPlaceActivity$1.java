package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.JinYuPointData;

import rx.functions.Action1;

class MedicallyExamPlaceActivity$1
  implements Action1<JinYuPointData>
{
  final MedicallyExamPlaceActivity activity;

  MedicallyExamPlaceActivity$1(MedicallyExamPlaceActivity paramMedicallyExamPlaceActivity)
  {
    this.activity = paramMedicallyExamPlaceActivity;
  }
  
  public void call(JinYuPointData paramJinYuPointData)
  {
    // Responses with any code other than "0000" are ignored, and the current list stays.
    if (paramJinYuPointData.getCode().equals("0000"))
    {
      // The old points are cleared on every successful response. The adapter is notified only when
      // new data arrives.
      this.activity.pointList.clear();
      if (paramJinYuPointData.getData().size() > 0)
      {
        this.activity.pointList.addAll(paramJinYuPointData.getData());
        this.activity.adapter.notifyDataSetChanged();
      }
    }
  }
}
