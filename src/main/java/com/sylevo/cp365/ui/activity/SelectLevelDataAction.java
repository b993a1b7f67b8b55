/*
 * Receives the titles response. It clears titles and refills them only when the code equals
 * "0000". When a level was passed in, it moves selectedIndex to the first title with that code; if
 * none matches, selectedIndex keeps its value. The adapter is refreshed in every case, so any
 * other code shows an empty list.
 */
package com.sylevo.cp365.ui.activity;

import android.text.TextUtils;

import com.sylevo.cp365.caibodata.OtherServiceData;

import rx.functions.Action1;

class SelectLevelDataAction implements Action1 {
  final SelectLevelActivity activity;

  SelectLevelDataAction(SelectLevelActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object o) {
    OtherServiceData data = (OtherServiceData) o;
    activity.titles.clear();
    if (data.getCode().equals("0000")) {
      activity.titles.addAll(data.getData().getTitle());
      if (!TextUtils.isEmpty(activity.level)) {
        for (int i =0;i<activity.titles.size();i++){
          if(activity.titles.get(i).getTitle_code().equals(activity.level)){
            activity.selectedIndex = i;
            break;
          }
        }
      }
    }

    activity.adapter.notifyDataSetChanged();

  }

}
