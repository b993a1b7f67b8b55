package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.AbsListView;

class SearchHospitalSortActivity$SortDataAsyncTask$2 implements AbsListView.OnScrollListener {
    final SearchHospitalSortActivity.SortDataAsyncTask task;

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    SearchHospitalSortActivity$SortDataAsyncTask$2(SearchHospitalSortActivity.SortDataAsyncTask sortDataAsyncTask) {
        this.task = sortDataAsyncTask;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Any scroll state change hides both letter hints (8 is View.GONE).
        this.task.activity.letterOverlay.setVisibility(View.GONE);
        this.task.activity.sideLetterHint.setVisibility(View.GONE);
    }
}
