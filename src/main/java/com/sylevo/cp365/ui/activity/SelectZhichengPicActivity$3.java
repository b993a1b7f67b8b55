package com.sylevo.cp365.ui.activity;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.sylevo.cp365.caibodata.UploadPicData;

import rx.functions.Action1;

/**
 * Upload result handler. On code "0000" it shows the local file in the current slot and stores the
 * returned URL. Otherwise it toasts the server message.
 */
class SelectZhichengPicActivity$3 implements Action1 {
  final SelectZhichengPicActivity activity;

  final String picPath;

  SelectZhichengPicActivity$3(SelectZhichengPicActivity activity, String picPath) {
    this.activity = activity;
    this.picPath = picPath;
  }

  @Override
  public void call(Object uploadPicObject) {
    UploadPicData uploadPicData = (UploadPicData) uploadPicObject;
    if (TextUtils.equals("0000", uploadPicData.getCode())) {
      Glide.with(activity).load("file://" + picPath).priority(Priority.HIGH).centerCrop().dontAnimate().into(activity.picViews[activity.currentPicIndex]);
      activity.picUrls.put(activity.currentPicIndex, uploadPicData.getUrl());
    } else {
      activity.showToast("" + uploadPicData.getMessage());
    }
    // The loading dialog closes on both outcomes.
    activity.closeDialog();
  }
}
