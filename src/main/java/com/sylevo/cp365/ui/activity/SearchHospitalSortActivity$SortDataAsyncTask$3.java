package com.sylevo.cp365.ui.activity;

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
        ((InputMethodManager) this.task.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.task.activity.searchEditText.getWindowToken(), 2);
        this.task.activity.selectedHospitalName = textView.getText().toString();
        this.task.activity.hospitalName = textView.getText().toString();
        this.task.activity.showHospitalName(textView.getText().toString());
        String str = "";
        // No break, so with duplicate names the last match's id wins; with no match the id stays
        // "".
        for (int i2 = 0; i2 < this.task.activity.hospitalList.size(); i2++) {
            if (textView.getText().toString().equals(this.task.activity.hospitalList.get(i2).getName())) {
                str = this.task.activity.hospitalList.get(i2).getId();
            }
        }
        Intent intent = new Intent();
        intent.putExtra("hospitalName", textView.getText().toString());
        intent.putExtra("hospital", str);
        // -1 is RESULT_OK; the caller gets both the name and the id.
        this.task.activity.setResult(-1, intent);
        this.task.activity.finish();
    }
}
