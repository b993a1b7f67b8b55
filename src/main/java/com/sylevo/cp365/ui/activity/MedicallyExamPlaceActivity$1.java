package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.caibodata.JinYuPointData;

import rx.functions.Action1;

class MedicallyExamPlaceActivity$1
  implements Action1<JinYuPointData>
{
  final MedicallyExamPlaceActivity activity;

  MedicallyExamPlaceActivity$1(MedicallyExamPlaceActivity activity)
  {
    this.activity = activity;
  }
  
  public void call(JinYuPointData pointData)
  {
    // Responses with any code other than "0000" are ignored, and the current list stays.
    if (pointData.getCode().equals("0000"))
    {
      // The old points are cleared on every successful response. The adapter is notified only when
      // new data arrives.
      this.activity.pointList.clear();
      if (pointData.getData().size() > 0)
      {
        this.activity.pointList.addAll(pointData.getData());
        this.activity.adapter.notifyDataSetChanged();
      }
    }
  }
}
