/*
 * Lets the user pick an institution from a server-supplied list, or from recent choices, and hands
 * the choice back to the caller as the result extras "hospitalName" and "hospital". The list is
 * ordered with a pinyin comparator and indexed by a letter side bar. onCreate fetches the list,
 * copies it into institutionList and starts SortDataAsyncTask. That task's background step builds
 * and sorts SortModel rows through sortInstitutions, and its onPostExecute installs the adapters
 * and every list and side bar listener. Recent choices live in one comma-joined preference string
 * under "SEARCHHISTORY", which saveSearchHistory writes and loadSearchHistory reads back newest
 * first. A second path opens a map screen and returns its name and uid instead.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.SearchHistoryAdapter;
import com.sylevo.cp365.caibodata.InstitutionNameData;
import com.sylevo.cp365.customview.MyAutoCompleteTextView;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.sortlistview.CharacterParser;
import com.sylevo.cp365.sortlistview.PinyinComparator;
import com.sylevo.cp365.sortlistview.SideBar;
import com.sylevo.cp365.sortlistview.SortAdapter;
import com.sylevo.cp365.sortlistview.SortModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class GetInstitutionListActivity extends BaseActivity {
    // 右侧选择的字母
    private SideBar sideBar;
    // 搜索输入框
    MyAutoCompleteTextView searchEditText;
    // 列表集合
    ListView listView;
    // 覆盖在列表上的文字
    private TextView dialogText;
    //搜索的历史记录标题
    TextView searchHistoryText;
    // 搜索的历史记录
    ListView historyListView;
    //搜索的内容列表
    private ListView searchContentListView;

    private TextView searchAddText, searchBgText, noContentText;
    private Button addHospitalButton;
    private FrameLayout searchFrameLayout;
    private LinearLayout searchOtherLayout;

    // 城市名称
    String cityName = "";
    // 选中的机构
    String selectedHospital = "";
    // 选中的机构名称
    String selectedName;
    // 数据填充及相关的类
    SortAdapter sortAdapter;
    // 获取的数据集
    ArrayList<InstitutionNameData.DataBean> institutionList = new ArrayList<InstitutionNameData.DataBean>();
    ArrayList<String> historyList = new ArrayList<String>();
    //排序之后的集合
    List<SortModel> sortedList = new ArrayList<SortModel>();

    /**
     * The parser turns names into pinyin and the comparator orders the rows, both inside
     * sortInstitutions.
     */
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    //适配器
    SearchHistoryAdapter historyAdapter;
    //异步
    SortDataAsyncTask sortTask;
    /**
     * 初始化对象
     */
    private void initObject() {
        cityName = com.sylevo.cp365.util.CaiboSetting.getString2(GetInstitutionListActivity.this, "CITY", "");
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        searchEditText = (MyAutoCompleteTextView) findViewById(R.id.clearEditText);
        listView = (ListView) findViewById(R.id.listView);
        dialogText = (TextView) findViewById(R.id.dialog);
        historyListView = (ListView) findViewById(R.id.search_history);
        searchContentListView = (ListView) findViewById(R.id.search_content);
        searchAddText = (TextView) findViewById(R.id.search_add_tv);
        searchHistoryText = (TextView) findViewById(R.id.search_history_tv);
        searchBgText = (TextView) findViewById(R.id.search_bg_tv);
        noContentText = (TextView) findViewById(R.id.search_nocontent_tv);
        addHospitalButton = (Button) findViewById(R.id.search_addhos_btn);
        searchFrameLayout = (FrameLayout) findViewById(R.id.search_framelayout);
        searchOtherLayout = (LinearLayout) findViewById(R.id.search_other_ll);
        sideBar.setTextView(dialogText);
        // 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        getSupportActionBar().setTitle("所在机构");
    }

    /**
     * Sorts the fetched institutions on a worker thread, then builds the adapters and listeners on
     * the main thread; it is started once per successful fetch. Because the AsyncTask is raw, the
     * result travels as Object.
     */
    class SortDataAsyncTask extends AsyncTask {
        private Context context;
        ArrayList<InstitutionNameData.DataBean> institutions;

        SortDataAsyncTask(Context context, ArrayList<InstitutionNameData.DataBean> institutions) {
            this.context = context;
            this.institutions = institutions;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            new StringBuilder("-----doInBackground-1------").append(System.currentTimeMillis());
            List<SortModel> sortModelList = null;
            new StringBuilder("-----doInBackground-2------").append(System.currentTimeMillis());
            sortModelList = sortInstitutions(GetInstitutionListActivity.this, institutions);
            new StringBuilder("-----doInBackground-3------").append(System.currentTimeMillis());
            return sortModelList;
        }

        @Override
        protected void onPostExecute(Object result) {

            // The cast holds because doInBackground returns the List built by sortInstitutions.
            List<SortModel> sortModelList = (List<SortModel>) result;
            closeImageLogoDialog();
            // The history title and list start hidden, and the scroll listener below hides them
            // again on any scroll state change.
            searchHistoryText.setVisibility(View.GONE);
            historyListView.setVisibility(View.GONE);
            sortedList = sortModelList;
            // 设置数据填充适配器
            sortAdapter = new SortAdapter(GetInstitutionListActivity.this, sortModelList);

            listView.setAdapter(sortAdapter);
            // historyAdapter is created here, before the item click listener that calls
            // addSearchHistory, which dereferences it.
            historyAdapter = new SearchHistoryAdapter(loadSearchHistory());

            historyAdapter.setHistoryCallback(historyCallback);
            historyListView.setAdapter(historyAdapter);
            sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
                @Override
                public void onTouchingLetterChanged(String s) {
                    // 该字母首次出现的位置
                    int position = sortAdapter.getPositionForSection(s.charAt(0));
                    // A position of -1 is treated as no row for that letter, so the current
                    // selection is kept.
                    if (position != -1) {
                        listView.setSelection(position);
                    }
                }
            });
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    searchHistoryText.setVisibility(View.GONE);
                    historyListView.setVisibility(View.GONE);
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });
            listView.setOnItemClickListener(new ListView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // Relies on the SortAdapter row being a LinearLayout whose second child is the
                    // name TextView; a different row layout breaks this cast.
                    LinearLayout layout = (LinearLayout) view;
                    TextView mName = (TextView) layout.getChildAt(1);
                    // Hides the keyboard before the screen closes.
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    selectedName = mName.getText().toString();
                    selectedHospital = mName.getText().toString();
                    addSearchHistory(mName.getText().toString());
                    String hospital = "";
                    // Exact-name linear scan: with duplicate names the last match wins, and a name
                    // with no match, such as a history row, returns an empty "hospital" id.
                    for (int i = 0; i < institutionList.size(); i++) {
                        if (mName.getText().toString().equals(institutionList.get(i).getName())) {
                            hospital = institutionList.get(i).getInstitutionId();
                        }
                    }
                    // This result contract is shared with onItemSelected: "hospitalName" holds the
                    // display name and "hospital" holds the institution id.
                    Intent intent = new Intent();
                    intent.putExtra("hospitalName", mName.getText().toString());
                    intent.putExtra("hospital", hospital);
                    setResult(RESULT_OK, intent);
                    finish();

                }
            });
            sortAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Builds the list rows. History entries come first, one row each, all under the "#" initial;
     * then comes one row per institution, keyed by the first letter of its upper-cased pinyin. The
     * raw list must hold InstitutionNameData.DataBean items, or the casts fail. This runs on the
     * AsyncTask worker thread.
     */
    static List<SortModel> sortInstitutions(GetInstitutionListActivity getInstitutionListActivity, ArrayList institutions) {
        List<SortModel> sortModelList = new ArrayList<SortModel>();
        ArrayList<String> list = new ArrayList<>();
        list.addAll(getInstitutionListActivity.loadSearchHistory());
        for (int i = 0; i < getInstitutionListActivity.loadSearchHistory().size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(list.get(i).toString());
            sortModel.setSortLetters("#");
            sortModel.setPinyin("#");
            sortModelList.add(sortModel);
        }

        for (int i = 0; i < institutions.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(((InstitutionNameData.DataBean) institutions.get(i)).getName());
            String pinyin = getInstitutionListActivity.characterParser.toPinyin(((InstitutionNameData.DataBean) institutions.get(i)).getName()).toUpperCase();
            // Example: a pinyin starting "BEI" gives sortLetters "B" and keeps the whole pinyin,
            // while a pinyin starting with a digit or symbol fails the A–Z test and both fields
            // become "#". substring(0, 1) needs at least one character, so an empty pinyin throws
            // here.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (pinyin.substring(0, 1).matches("[A-Z]")) {
                sortModel.setPinyin(pinyin.toUpperCase());
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
                sortModel.setPinyin("#");
            }
            sortModelList.add(sortModel);
        }
        // The side bar letters are refreshed from the new rows; postInvalidate is used because
        // this code is off the main thread.
        SideBar.updateLetters(sortModelList);
        getInstitutionListActivity.sideBar.postInvalidate();
        // 根据a-z进行排序源数据
        Collections.sort(sortModelList, getInstitutionListActivity.pinyinComparator);
        return sortModelList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchinsurance_sort);
        // initObject must follow setContentView, because its view lookups search this layout.
        initObject();

        // The loading dialog stays up until onPostExecute or the error handler closes it.
        showImageLogoDialog();
        new StringBuilder("-----getData-1------").append(System.currentTimeMillis());
        bindObservable(mAppClient.getInstitutionList(), new Action1() {
            @Override
            public void call(Object o) {
                InstitutionNameData instituData = (InstitutionNameData) o;
                // Only code "0000" counts as success, and only a non-empty list starts sorting;
                // any other code shows the server message.
                if ("0000".equals(instituData.getCode())) {
                    if (instituData.getData().size() > 0) {
                        // Earlier results are cleared first, so a repeated response does not
                        // duplicate rows.
                        historyList.clear();
                        institutionList.clear();
                        sortedList.clear();
                        institutionList.addAll(instituData.getData());
                        new StringBuilder("-----getData-2------").append(System.currentTimeMillis());
                        // The task receives institutionList itself, the same list the click
                        // handlers later scan for ids.
                        sortTask = new SortDataAsyncTask(GetInstitutionListActivity.this, institutionList);
                        sortTask.execute();
                    }
                } else {
                    showToast(instituData.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeImageLogoDialog();

            }
        });
    }

    /**
     * 保存历史数据
     */
    private void saveSearchHistory(ArrayList<String> list) {
        // Reverses the caller's list in place, so the oldest entry is written first. For example,
        // [C, B, A] with C newest is stored as "A,B,C", and loadSearchHistory reverses it back.
        // Callers must not rely on the list's order afterwards.
        Collections.reverse(list);
        StringBuilder sb = new StringBuilder();
        for (String key : list) {
            if (sb.length() == 0) {
                sb.append(key);
            } else {
                sb.append(",").append(key);
            }
        }
        com.sylevo.cp365.util.CaiboSetting.putString(GetInstitutionListActivity.this, "SEARCHHISTORY", sb.toString());
    }

    /**
     * 获取搜索数据
     */
    public final ArrayList<String> loadSearchHistory() {
        ArrayList<String> tempList = new ArrayList<>();
        List<String> list = new ArrayList<String>();
        String key = com.sylevo.cp365.util.CaiboSetting.getString2(this, "SEARCHHISTORY", "");
        // A missing or empty preference yields an empty list.
        if (!TextUtils.isEmpty(key)) {
            // Arrays.asList is fixed-size but allows the in-place reverse; copying into tempList
            // is what permits the removal below.
            list = Arrays.asList(key.split(","));
            Collections.reverse(list);
            tempList.addAll(list);
            // Drops the oldest entry once six are read. addSearchHistory adds one name to at most
            // five loaded entries, so five plus one saves six, and the next load returns five.
            if (tempList.size() >= 6) {
                tempList.remove(tempList.size() - 1);
            }
        }
        return tempList;
    }


    /**
     * Handlers for the history list, attached to historyAdapter in onPostExecute.
     */
    SearchHistoryAdapter.HistoryCallback historyCallback = new SearchHistoryAdapter.HistoryCallback() {
        @Override
        public void onDelete(String key) {
            // Removes the key from the adapter's list and from storage, then reloads the list so
            // the adapter matches what was saved.
            historyAdapter.getHistoryList().remove(key);
            ArrayList<String> temp = loadSearchHistory();
            temp.remove(key);
            saveSearchHistory(temp);
            historyAdapter.setHistoryList(loadSearchHistory());
            historyAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemSelected(String key) {
            // Shows the chosen name in the search box before leaving.
            searchEditText.setText("");
            searchEditText.append(key);

            // Uses the same name-to-id lookup and result extras as the list click; the entry is
            // not added to history again.
            String hospital = "";
            for (int i = 0; i < institutionList.size(); i++) {
                if (key.equals(institutionList.get(i).getName())) {
                    hospital = institutionList.get(i).getInstitutionId();
                }
            }
            Intent intent = new Intent();
            intent.putExtra("hospitalName", key);
            intent.putExtra("hospital", hospital);
            setResult(RESULT_OK, intent);
            finish();

        }
    };

    /**
     * 添加搜索历史记录并刷新历史列表
     */
    public final void addSearchHistory(String name) {
        // A name already present is ignored, so choosing an existing entry does not move it to the
        // front. A new name goes to index 0, the newest position, and historyAdapter must already
        // exist.
        ArrayList<String> list = loadSearchHistory();
        if (!list.contains(name)) {
            list.add(0, name);
            saveSearchHistory(list);
            historyAdapter.setHistoryList(loadSearchHistory());
            historyAdapter.notifyDataSetChanged();
        }
    }


    @OnClick(R.id.search_addhos_btn)
    public void getHospitalName(View view) {
        // The request code ties this launch to the matching check in onActivityResult.
        startActivityForResult(new Intent(this, BaiduMapActivity.class), 1314);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1314 && resultCode == RESULT_OK) {
            // Missing extras become empty strings, so the result never carries null. "hospital" is
            // the name and uid joined by "_": name "Clinic" with uid "u7" gives "Clinic_u7",
            // unlike the institution id returned by the list paths.
            String uid = data.getStringExtra("uid") == null ? "" : data.getStringExtra("uid");
            String name = data.getStringExtra("name") == null ? "" : data.getStringExtra("name");
            Intent mIntent = new Intent();
            mIntent.putExtra("hospitalName", name);
            mIntent.putExtra("hospital", name + "_" + uid);
            setResult(RESULT_OK, mIntent);
            finish();
        }
    }

}
