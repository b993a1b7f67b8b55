package com.sylevo.cp365.ui.fragment;

import android.view.View;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;

/**
 * Answers the "删除此照片?" dialog. OK (0) drops the ID card photo, so a new one can be chosen;
 * either button closes the dialog.
 */
class CompleteInfoStep1Fragment$2 implements IRespCallBack {
  final CompleteInfoStep1Fragment fragment;

  CompleteInfoStep1Fragment$2(CompleteInfoStep1Fragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public boolean onResponse(int cmd, Object... params)
  {
    if (cmd == 0) {
      this.fragment.idCardPicPath = "";
      this.fragment.iv_id_card.setImageResource(R.drawable.icon_idcard_pic_default);
      this.fragment.iv_delete.setVisibility(View.GONE);
    }
    return true;
  }
}
