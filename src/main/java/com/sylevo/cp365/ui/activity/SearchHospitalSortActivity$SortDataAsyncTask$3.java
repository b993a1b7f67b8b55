package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

class SearchHospitalSortActivity$SortDataAsyncTask$3 implements AdapterView.OnItemClickListener {
    final SearchHospitalSortActivity.SortDataAsyncTask task;

    SearchHospitalSortActivity$SortDataAsyncTask$3(SearchHospitalSortActivity.SortDataAsyncTask sortDataAsyncTask) {
        this.task = sortDataAsyncTask;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Assumes each row is a LinearLayout with the name TextView as its second child; another
        // layout throws ClassCastException.
        TextView textView = (TextView) ((LinearLayout) view).getChildAt(1);
        ((InputMethodManager) this.task.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.task.activity.searchEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        this.task.activity.selectedHospitalName = textView.getText().toString();
        this.task.activity.hospitalName = textView.getText().toString();
        this.task.activity.showHospitalName(textView.getText().toString());
        String hospitalId = "";
        // No break, so with duplicate names the last match's id wins; with no match the id stays
        // "".
        for (int j = 0; j < this.task.activity.hospitalList.size(); j++) {
            if (textView.getText().toString().equals(this.task.activity.hospitalList.get(j).getName())) {
                hospitalId = this.task.activity.hospitalList.get(j).getId();
            }
        }
        Intent intent = new Intent();
        intent.putExtra("hospitalName", textView.getText().toString());
        intent.putExtra("hospital", hospitalId);
        // The caller gets both the name and the id.
        this.task.activity.setResult(Activity.RESULT_OK, intent);
        this.task.activity.finish();
    }
}
