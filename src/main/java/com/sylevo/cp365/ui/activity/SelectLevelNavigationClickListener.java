/*
 * Sends the toolbar's navigation click to returnSelection, so it ends the screen the same way back
 * does.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

class SelectLevelNavigationClickListener implements View.OnClickListener {
  final SelectLevelActivity activity;

  SelectLevelNavigationClickListener(SelectLevelActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.returnSelection();
  }

}
