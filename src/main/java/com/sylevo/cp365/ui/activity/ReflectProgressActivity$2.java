package com.sylevo.cp365.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ReflectProgressData;

import rx.functions.Action1;

/**
 * Success callback for getReflectProgress. It fills the screen from the response.
 */
class ReflectProgressActivity$2 implements Action1 {
  final ReflectProgressActivity activity;

  ReflectProgressActivity$2(ReflectProgressActivity activity) {
    this.activity = activity;
  }

  @Override public void call(Object o) {
    ReflectProgressData reflectProgressData = (ReflectProgressData) o;
    // The dialog is closed before the code check, so it goes away even when nothing is filled in.
    activity.closeDialog();
    // Only code "0000" updates the views; any other code leaves the layout defaults.
    if (reflectProgressData.getCode().equals("0000")) {
      activity.bank_reflect.setText(reflectProgressData.getData().getBankName());
      ReflectProgressActivity.setBankIcon(activity.bank_image_reflect, reflectProgressData.getData().getBankNo());
      activity.number_reflect.setText(reflectProgressData.getData().getFee());

      // Create, accept and creat time all show drawStartDate.
      activity.reflect_create_time.setText(reflectProgressData.getData().getDrawStartDate());
      activity.reflect_accept_time.setText(reflectProgressData.getData().getDrawStartDate());
      activity.reflect_to_bank_card.setText(reflectProgressData.getData().getWithdrawTo());
      activity.reflect_creat_time.setText(reflectProgressData.getData().getDrawStartDate());

      // Statuses 0, 1 and 2 mean in progress, 3 means success, and -1, -2 and -3 mean failure. Any
      // other status changes no status views. A null status throws.
      if (reflectProgressData.getData().getStatus().equals("0") || reflectProgressData.getData().getStatus().equals("1") || reflectProgressData.getData().getStatus().equals("2")) {
        activity.status_reflect.setText("处理中");
        activity.status_reflect.setTextColor(activity.getResources().getColor(R.color.reflect_status_doing));
        if (!TextUtils.isEmpty(reflectProgressData.getData().getPredictDate())) {
          activity.reflect_result_time.setText("预计" + reflectProgressData.getData().getPredictDate() + "前");
        }
        activity.reflect_accept_line2.setBackgroundResource(R.color.reflect_text);
        activity.reflect_result_iv.setBackgroundResource(R.drawable.reflect_uncompleted);
        activity.reflect_result.setText("更新中...");
        activity.reflect_result.setTextColor(activity.getResources().getColor(R.color.reflect_text));
        activity.reflect_fail_reason.setVisibility(View.GONE);

      } else if (reflectProgressData.getData().getStatus().equals("3")) {
        activity.status_reflect.setText("交易成功");
        activity.status_reflect.setTextColor(activity.getResources().getColor(R.color.reflect_status_success));
        // Success shows the end date, falling back to the predicted date when the end date is
        // empty.
        if (!TextUtils.isEmpty(reflectProgressData.getData().getDrawEndDate())) {
          activity.reflect_result_time.setText(reflectProgressData.getData().getDrawEndDate());
        } else {
          activity.reflect_result_time.setText(reflectProgressData.getData().getPredictDate());
        }
        activity.reflect_accept_line2.setBackgroundResource(R.color.allcolor);
        activity.reflect_result_iv.setBackgroundResource(R.drawable.reflect_completed);
        activity.reflect_result.setText("提现成功");
        activity.reflect_result.setTextColor(activity.getResources().getColor(R.color.allcolor));
        activity.reflect_fail_reason.setVisibility(View.GONE);

      } else if (reflectProgressData.getData().getStatus().equals("-1") || reflectProgressData.getData().getStatus().equals("-2") || reflectProgressData.getData().getStatus().equals("-3")) {
        activity.status_reflect.setText("交易失败");
        activity.status_reflect.setTextColor(activity.getResources().getColor(R.color.reflect_status_fail));
        activity.reflect_result_time.setText(reflectProgressData.getData().getDrawEndDate());

        activity.reflect_accept_line2.setBackgroundResource(R.color.allcolor);
        activity.reflect_result_iv.setBackgroundResource(R.drawable.reflect_fail);
        activity.reflect_result.setText("提现失败");
        activity.reflect_result.setTextColor(activity.getResources().getColor(R.color.allcolor));
        activity.reflect_fail_reason.setVisibility(View.VISIBLE);
        // Stored for the failure dialog. The reason row is visible only in this branch.
        activity.failReason = reflectProgressData.getData().getWdFailureMsg();

      }

    }
  }
}
