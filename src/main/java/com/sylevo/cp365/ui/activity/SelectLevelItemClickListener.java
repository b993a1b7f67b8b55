/*
 * Returns the tapped title's code and name with RESULT_OK and finishes. It updates selectedIndex
 * and refreshes the adapter first, so the highlight moves to the tapped row before the screen
 * closes.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Intent;

class SelectLevelItemClickListener implements SelectLevelActivity.OnRecyclerViewItemClickListener {
    final SelectLevelActivity activity;

    SelectLevelItemClickListener(SelectLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int pos) {
        activity.selectedIndex = pos;
        activity.adapter.notifyDataSetChanged();
        Intent intent = new Intent();
        intent.putExtra("title_code", activity.titles.get(pos).getTitle_code());
        intent.putExtra("title_name", activity.titles.get(pos).getTitle_name());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}
