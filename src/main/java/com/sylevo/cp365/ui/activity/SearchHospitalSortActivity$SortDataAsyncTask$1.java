package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.sortlistview.SideBar;

class SearchHospitalSortActivity$SortDataAsyncTask$1 implements SideBar.OnTouchingLetterChangedListener {
    final SearchHospitalSortActivity.SortDataAsyncTask task;

    SearchHospitalSortActivity$SortDataAsyncTask$1(SearchHospitalSortActivity.SortDataAsyncTask sortDataAsyncTask) {
        this.task = sortDataAsyncTask;
    }

    @Override
    public final void onTouchingLetterChanged(String s) {
        // Only the first character of the touched letter is used; an empty string would throw
        // StringIndexOutOfBoundsException.
        int position = this.task.activity.sortAdapter.getPositionForSection(s.charAt(0));
        // -1 means no row for that letter, so the list is left where it is.
        if (position != -1) {
            this.task.activity.listView.setSelection(position);
        }
    }
}
