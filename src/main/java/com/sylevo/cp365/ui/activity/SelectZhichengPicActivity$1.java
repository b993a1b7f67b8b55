package com.sylevo.cp365.ui.activity;

import android.view.View;

/**
 * Toolbar navigation click. It saves the picture paths and finishes, just as a back press does.
 */
class SelectZhichengPicActivity$1 implements View.OnClickListener {
  final SelectZhichengPicActivity activity;

  SelectZhichengPicActivity$1(SelectZhichengPicActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.saveAndFinish();
  }
}
