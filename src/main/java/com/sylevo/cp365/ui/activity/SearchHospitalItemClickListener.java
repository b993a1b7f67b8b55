/*
 * Finishes the search with the tapped hospital: it hides the soft keyboard, puts the hospital's
 * name under "hospitalName" and its id under "hospital" into a result intent, sets RESULT_OK and
 * finishes.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;

class SearchHospitalItemClickListener implements SearchHospitalActivity.OnRecyclerViewItemClickListener {
  final SearchHospitalActivity activity;

  SearchHospitalItemClickListener(SearchHospitalActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(int pos) {
    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    Intent intent = new Intent();
    // pos indexes hospitals, the same list the adapter showed, so both extras come from one entry.
    intent.putExtra("hospitalName", activity.hospitals.get(pos).getName());
    intent.putExtra("hospital", activity.hospitals.get(pos).getId());
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }

}
