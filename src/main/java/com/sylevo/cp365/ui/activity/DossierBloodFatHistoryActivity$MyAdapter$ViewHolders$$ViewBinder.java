/*
 * Fills the three TextView fields of a list row holder from its row view: each id is looked up as
 * a required view and cast before it is assigned, with the quoted field name used in the lookup's
 * description. unbind nulls the same three fields and, unlike the activity binder, has no
 * superclass binder to call.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class DossierBloodFatHistoryActivity$MyAdapter$ViewHolders$$ViewBinder<T extends com.sylevo.cp365.ui.activity.DossierBloodFatHistoryActivity.MyAdapter.ViewHolders> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // The three lookups are independent of each other, and a missing id fails at its own
    // findRequiredView call before later fields are set.
    view = finder.findRequiredView(source, R.id.brainvessels_history_time_tv, "field 'brainvesselsHistoryTimeTv'");
    target.brainvesselsHistoryTimeTv = finder.castView(view, R.id.brainvessels_history_time_tv, "field 'brainvesselsHistoryTimeTv'");
    view = finder.findRequiredView(source, R.id.brainvessels_history_bloodfour_tv, "field 'brainvesselsHistoryBloodfourTv'");
    target.brainvesselsHistoryBloodfourTv = finder.castView(view, R.id.brainvessels_history_bloodfour_tv, "field 'brainvesselsHistoryBloodfourTv'");
    view = finder.findRequiredView(source, R.id.brainvessels_history_curemedicine_tv, "field 'brainvesselsHistoryCuremedicineTv'");
    target.brainvesselsHistoryCuremedicineTv = finder.castView(view, R.id.brainvessels_history_curemedicine_tv, "field 'brainvesselsHistoryCuremedicineTv'");
  }

  @Override public void unbind(T target) {
    target.brainvesselsHistoryTimeTv = null;
    target.brainvesselsHistoryBloodfourTv = null;
    target.brainvesselsHistoryCuremedicineTv = null;
  }
}
