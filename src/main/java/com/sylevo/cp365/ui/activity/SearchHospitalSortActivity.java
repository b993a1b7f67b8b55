/*
 * Lets the user pick a hospital from a server list sorted by pinyin. onCreate loads every
 * hospital; loadHospitals shows the logo dialog and fetches the list, and on success
 * SortDataAsyncTask runs sortHospitals off the UI thread. Its onPostExecute closes the dialog,
 * installs a new SortAdapter and attaches the side bar, scroll and row listeners. Those listeners
 * reach the activity through the task's activity field. On any failure the dialog is closed by the
 * else branch or by HospitalListErrorAction.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HospitalNameData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.sortlistview.CharacterParser;
import com.sylevo.cp365.sortlistview.PinyinComparator;
import com.sylevo.cp365.sortlistview.SideBar;
import com.sylevo.cp365.sortlistview.SortAdapter;
import com.sylevo.cp365.sortlistview.SortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

/**
 * 选择医院: the hospitals from getHospitalList sorted by pinyin, with a letter side bar. The search
 * field's keyboard action asks the server again with the typed keyword. Tapping a row returns
 * RESULT_OK with "hospitalName" and "hospital" (its id).
 */
public class SearchHospitalSortActivity extends BaseActivity implements TextView.OnEditorActionListener {
    /**
     * Its letters are static and shared with every SideBar, and sortHospitals replaces them on
     * each load.
     */
    SideBar sideBar;
    // 触摸右侧字母时显示在列表中央的字母
    TextView letterOverlay;
    // 列表上方的字母索引提示，滚动后隐藏
    TextView sideLetterHint;
    ListView listView;
    EditText searchEditText;
    SortAdapter sortAdapter;
    /**
     * Replaced by a new list on each successful load rather than changed in place; the row click
     * looks up ids here.
     */
    ArrayList<HospitalNameData.DataEntity> hospitalList = new ArrayList<HospitalNameData.DataEntity>();
    String hospitalName = "";
    String selectedHospitalName = "";
    CharacterParser characterParser;
    PinyinComparator pinyinComparator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择医院");
        setContentView(R.layout.activity_search_hospital_sort);
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        letterOverlay = (TextView) findViewById(R.id.dialog);
        sideLetterHint = (TextView) findViewById(R.id.search_letter_hint_tv);
        listView = (ListView) findViewById(R.id.listView);
        searchEditText = (EditText) findViewById(R.id.search_hospital_sort_et);
        sideBar.setTextView(letterOverlay);
        searchEditText.setOnEditorActionListener(this);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        // An empty keyword asks the server for the whole list; the search field reuses
        // loadHospitals with its text.
        loadHospitals("");
    }

    /**
     * An empty keyword asks for every hospital.
     */
    final void loadHospitals(String keyword) {
        showImageLogoDialog();
        bindObservable(mAppClient.getHospitalList(keyword, "", ""), new Action1<HospitalNameData>() {
            @Override
            public void call(HospitalNameData data) {
                // Only the code "0000" counts as success; any other code closes the dialog and
                // shows a toast instead of sorting.
                if ("0000".equals(data.getCode())) {
                    // Copied into a new list, so later changes to the response's list do not reach
                    // hospitalList.
                    hospitalList = new ArrayList<HospitalNameData.DataEntity>(data.getData());
                    // The task closes the dialog once the sorted list is shown.
                    new SortDataAsyncTask(SearchHospitalSortActivity.this).execute();
                } else {
                    closeImageLogoDialog();
                    showToast("获取医院列表失败");
                }
            }
        }, new HospitalListErrorAction(this, this));
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any editor action reloads with the trimmed text; returning true consumes the action.
        loadHospitals(searchEditText.getText().toString().trim());
        hideKeyboard();
        return true;
    }

    public final void showHospitalName(String name) {
        searchEditText.setText(name);
    }

    /**
     * Gives every hospital its uppercase pinyin and first letter ("#" when that is not A-Z), updates
     * the side bar's letters and sorts with pinyinComparator. Runs off the UI thread.
     */
    final List<SortModel> sortHospitals() {
        List<SortModel> sortModelList = new ArrayList<SortModel>();
        // A local reference keeps the loop on one list even if a later load reassigns the field
        // during the sort.
        ArrayList<HospitalNameData.DataEntity> hospitalList = this.hospitalList;
        for (int i = 0; i < hospitalList.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(hospitalList.get(i).getName());
            // Example: "北京医院" gives "BEIJINGYIYUAN" with section letter "B", while "123医院" starts
            // with "1". That is not A-Z, so it is filed under "#" with pinyin "#". An empty name
            // is also filed under "#".
            String pinyin = characterParser.toPinyin(hospitalList.get(i).getName()).toUpperCase();
            String sortString = pinyin.length() > 0 ? pinyin.substring(0, 1) : "#";
            if (sortString.matches("[A-Z]")) {
                sortModel.setPinyin(pinyin);
                sortModel.setSortLetters(sortString);
            } else {
                // Every "#" row gets the same pinyin "#". These rows compare equal, so the stable
                // Collections.sort keeps them in server order, ahead of A-Z.
                sortModel.setPinyin("#");
                sortModel.setSortLetters("#");
            }
            sortModelList.add(sortModel);
        }
        // Runs before the sort because updateLetters sorts the letters itself. postInvalidate is
        // needed because this runs on the background thread.
        SideBar.updateLetters(sortModelList);
        sideBar.postInvalidate();
        Collections.sort(sortModelList, pinyinComparator);
        return sortModelList;
    }

    /**
     * Sorts hospitalList in the background, then shows it and wires the side bar, scroll and row
     * listeners.
     */
    static class SortDataAsyncTask extends AsyncTask<Void, Void, List<SortModel>> {
        final SearchHospitalSortActivity activity;

        SortDataAsyncTask(SearchHospitalSortActivity activity) {
            this.activity = activity;
        }

        @Override
        protected List<SortModel> doInBackground(Void... params) {
            return activity.sortHospitals();
        }

        @Override
        protected void onPostExecute(List<SortModel> sortModels) {
            activity.closeImageLogoDialog();
            // Each load builds a new adapter and replaces all three listeners, so they always
            // point at the latest task.
            activity.sortAdapter = new SortAdapter(activity, sortModels);
            activity.listView.setAdapter(activity.sortAdapter);
            activity.sideBar.setOnTouchingLetterChangedListener(new LetterTouchListener(this));
            activity.listView.setOnScrollListener(new LetterHintHider(this));
            activity.listView.setOnItemClickListener(new HospitalClickListener(this));
        }
    }

    private static class HospitalListErrorAction extends ErrorAction {
        final SearchHospitalSortActivity activity;


        HospitalListErrorAction(SearchHospitalSortActivity searchHospitalSortActivity, Context context) {
            super(context);
            this.activity = searchHospitalSortActivity;
        }

        @Override
        public void call(Throwable throwable) {
            // The base ErrorAction handles the error first; the dialog opened by loadHospitals is
            // then closed here.
            super.call(throwable);
            this.activity.closeImageLogoDialog();
        }
    }

    private static class LetterTouchListener implements SideBar.OnTouchingLetterChangedListener {
        final SearchHospitalSortActivity.SortDataAsyncTask task;

        LetterTouchListener(SearchHospitalSortActivity.SortDataAsyncTask sortDataAsyncTask) {
            this.task = sortDataAsyncTask;
        }

        @Override
        public final void onTouchingLetterChanged(String s) {
            // The adapter is asked for the first row of the touched letter's first character, for
            // example '#' or 'B'. A result of -1 means no row has it, and the list is not moved.
            int position = this.task.activity.sortAdapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                this.task.activity.listView.setSelection(position);
            }
        }
    }

    private static class LetterHintHider implements AbsListView.OnScrollListener {
        final SearchHospitalSortActivity.SortDataAsyncTask task;

        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }

        LetterHintHider(SearchHospitalSortActivity.SortDataAsyncTask sortDataAsyncTask) {
            this.task = sortDataAsyncTask;
        }

        @Override
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            // Any change of scroll state, including the start of a fling and the return to idle,
            // hides both the overlay and the hint.
            this.task.activity.letterOverlay.setVisibility(View.GONE);
            this.task.activity.sideLetterHint.setVisibility(View.GONE);
        }
    }

    private static class HospitalClickListener implements AdapterView.OnItemClickListener {
        final SearchHospitalSortActivity.SortDataAsyncTask task;

        HospitalClickListener(SearchHospitalSortActivity.SortDataAsyncTask sortDataAsyncTask) {
            this.task = sortDataAsyncTask;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // The name is read from the second child of the row layout, so this depends on the
            // layout SortAdapter inflates.
            TextView textView = (TextView) ((LinearLayout) view).getChildAt(1);
            ((InputMethodManager) this.task.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.task.activity.searchEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            this.task.activity.selectedHospitalName = textView.getText().toString();
            this.task.activity.hospitalName = textView.getText().toString();
            this.task.activity.showHospitalName(textView.getText().toString());
            String hospitalId = "";
            // The loop does not stop at a match, so with duplicate names the last one's id wins.
            // With no match the id stays "".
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
}
