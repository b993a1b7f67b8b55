package com.sylevo.cp365.ui.activity;

import android.content.Intent;

import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.events.CloseOtherActivityEvent;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * Submit result handler. On "0000" it opens IdentificateInfoActivity with status "1", posts
 * CloseOtherActivityEvent and finishes. Otherwise it toasts the message.
 */
class SelectZhichengPicActivity$5 implements Action1 {
  final SelectZhichengPicActivity activity;

  SelectZhichengPicActivity$5(SelectZhichengPicActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object uploadPicObject) {
    BaseData uploadPicData = (BaseData) uploadPicObject;
    // Closed before either branch, so the dialog never outlives the result.
    activity.closeDialog();
    if (uploadPicData.getCode().equals("0000")) {
      activity.showToast("提交成功");
      Intent intent = new Intent(activity, IdentificateInfoActivity.class);
      intent.putExtra("status", "1");
      activity.startActivity(intent);
      EventBus.getDefault().post(new CloseOtherActivityEvent());
      activity.finish();
    } else {
      activity.showToast(uploadPicData.getMessage());
    }
  }
}
