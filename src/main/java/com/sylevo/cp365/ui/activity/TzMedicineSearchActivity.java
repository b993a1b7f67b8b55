/*
 * Lets the user search medicines by name and returns the chosen one to the calling screen. Each
 * change to the edit text sends the text to mAppClient.searchMedicine, and the suggestMode flag
 * decides whether the reply fills the suggestion list or the full result list. Tapping a
 * suggestion or a history chip clears the flag before setting the text, so that change runs a full
 * search. Tapping a result adds it to the history persisted under "key_historyList", sets it as
 * the activity result and finishes. With empty text the screen shows the history chips, or a
 * no-history message when there are none.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.SearchMedicineData;
import com.sylevo.cp365.customview.FlowLayout;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.recyclerutil.DividerDecoration;

import java.util.ArrayList;
import java.util.Collection;

import rx.functions.Action1;

public class TzMedicineSearchActivity extends BaseActivity {

    @Bind(R.id.search_medicine_top_title_searcimg)
    ImageView searchMedicineTopTitleSearcimg;
    @Bind(R.id.search_medicine_et)
    AppCompatEditText searchMedicineEt;
    @Bind(R.id.search_medicine_top_title_cancletv)
    TextView searchMedicineTopTitleCancletv;
    @Bind(R.id.search_medicine_medicine_rcyclerview)
    RecyclerView searchMedicineMedicineRcyclerview;
    @Bind(R.id.search_medicine_sugrecyclerview)
    RecyclerView searchMedicineSugrecyclerview;
    @Bind(R.id.search_medicine_nearsearch_tv)
    TextView searchMedicineNearsearchTv;
    @Bind(R.id.search_medicine_delete_img)
    ImageView searchMedicineDeleteImg;
    @Bind(R.id.search_medicine_flow)
    FlowLayout searchMedicineFlow;
    @Bind(R.id.search_medicine_nearsearch_ll)
    LinearLayout searchMedicineNearsearchLl;
    @Bind(R.id.search_medicine_nosearch_tv)
    TextView searchMedicineNosearchTv;
    @Bind(R.id.search_medicine_noresult_tv)
    TextView SearchMedicineNoResultTv;
    @Bind(R.id.search_medicine_etdelete_img)
    ImageView etDeleteImg;
    /**
     * History entries shown as chips. loadHistory fills this list from storage and result taps
     * append to it. The text watcher checks its size to choose between the chips and the
     * no-history message.
     */
    ArrayList<SearchMedicineData.DataBean> historyList = new ArrayList<>();
    /**
     * Backing data for SuggestAdatper, which reads this list directly. It is refilled in place
     * with clear and addAll, and each refill must be followed by notifyDataSetChanged.
     */
    ArrayList<SearchMedicineData.DataBean> suggestList = new ArrayList<>();
    /**
     * Backing data for SearchResultAdatper, refilled the same way from full-search replies.
     */
    ArrayList<SearchMedicineData.DataBean> resultList = new ArrayList<>();

    /**
     * Both adapters are created once in onCreate. They are inner classes, so they read this
     * activity's lists and set its flag.
     */
    SuggestAdatper suggestAdapter;
    SearchResultAdatper searchResultAdapter;

    // true: typing shows suggestions; false: the next text change shows full search results
    boolean suggestMode = true;


    /**
     * Rebuilds the history area from storage. If the stored list is null or empty, it shows the
     * no-history message and hides the chip block. Otherwise it replaces historyList with the
     * stored entries and inflates one chip per entry, in list order. It runs at start-up and after
     * the history is cleared.
     */
    private void loadHistory() {
        if (CaiboSetting.getObject(this, historyList, "key_historyList") == null || ((Collection) CaiboSetting.getObject(this, historyList, "key_historyList")).size() == 0) {
            searchMedicineNosearchTv.setVisibility(View.VISIBLE);
            searchMedicineFlow.removeAllViews();
            searchMedicineNearsearchLl.setVisibility(View.GONE);
        } else {
            historyList.clear();
            historyList.addAll((Collection) CaiboSetting.getObject(this, historyList, "key_historyList"));

            // Old chips are removed first; otherwise each reload would add a second copy of every
            // entry.
            searchMedicineFlow.removeAllViews();
            for (final SearchMedicineData.DataBean bean : historyList) {
                View item = View.inflate(this, R.layout.searchhis_flowlayout_tv, null);
                TextView tvname = (TextView) item.findViewById(R.id.flowlayout_tv);
                tvname.setText(bean.getName());
                // suggestMode must be cleared before setText, because setText runs the text
                // watcher at once. With the flag false, that change runs a full search for the
                // chip's name instead of fetching suggestions.
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        suggestMode = false;
                        searchMedicineEt.setText(bean.getName());
                    }
                });
                searchMedicineFlow.addView(item);
            }
            searchMedicineNearsearchLl.setVisibility(View.VISIBLE);
            searchMedicineNosearchTv.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.search_medicine_top_title_cancletv,R.id.search_medicine_etdelete_img, R.id.search_medicine_delete_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_medicine_top_title_cancletv:
                finish();
                break;
            // The empty list is saved first, so loadHistory reads it back, takes its empty branch
            // and shows the no-history message.
            case R.id.search_medicine_delete_img:
                historyList.clear();
                CaiboSetting.saveObject(this, historyList, "key_historyList");
                loadHistory();
                break;
            case R.id.search_medicine_etdelete_img:
                // Emptying the text triggers the watcher's empty branch, which restores the
                // history view and hides both lists.
                searchMedicineEt.setText("");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields are used right after this call, so the layout must be set first.
        setContentView(R.layout.activity_searchmedicine_layout);
        searchMedicineSugrecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        suggestAdapter = new SuggestAdatper();
        searchMedicineSugrecyclerview.setAdapter(suggestAdapter);

        searchMedicineMedicineRcyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchResultAdapter = new SearchResultAdatper();
        searchMedicineMedicineRcyclerview.setAdapter(searchResultAdapter);
        // Only the result list gets the divider decoration; the suggestion list has none.
        DividerDecoration itemDecoration = new DividerDecoration(this);
        itemDecoration.initDefaults();
        searchMedicineMedicineRcyclerview.addItemDecoration(itemDecoration);

        searchMedicineEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text returns the screen to its idle state. It shows the chips if
                // historyList has entries, otherwise the no-history message, and hides both lists
                // and the no-result text.
                if (TextUtils.isEmpty(s)) {
                    if ((null == historyList) || (historyList.size()==0)) {
                        searchMedicineNosearchTv.setVisibility(View.VISIBLE);
                    } else {
                        searchMedicineNearsearchLl.setVisibility(View.VISIBLE);
                    }
                    searchMedicineSugrecyclerview.setVisibility(View.GONE);
                    searchMedicineMedicineRcyclerview.setVisibility(View.GONE);
                    SearchMedicineNoResultTv.setVisibility(View.GONE);
                    // INVISIBLE, unlike GONE, keeps the clear icon's space in the layout.
                    etDeleteImg.setVisibility(View.INVISIBLE);
                } else {
                    // a leading space is stripped; the resulting text change triggers the search
                    if (s.toString().startsWith(" ")) {
                        // Example: "  abc" becomes " abc", which re-enters this method and becomes
                        // "abc"; only then is a request sent. suggestMode is not touched while
                        // spaces are stripped.
                        searchMedicineEt.setText(s.toString().substring(1, s.toString().length()));
                    } else if (suggestMode) {
                        // The request uses the field's current text rather than s. A reply is
                        // handled only when its code is "0000"; any other code leaves the screen
                        // as it was.
                        bindObservable(mAppClient.searchMedicine(searchMedicineEt.getText().toString()), new Action1<SearchMedicineData>() {
                            @Override
                            public void call(SearchMedicineData searchMedicineData) {
                                if (searchMedicineData.getCode().equals("0000")) {
                                    // A non-empty reply replaces the suggestions and hides every
                                    // other panel. An empty reply shows the no-result text
                                    // instead.
                                    if (searchMedicineData.getData().size() > 0) {
                                        suggestList.clear();
                                        suggestList.addAll(searchMedicineData.getData());
                                        searchMedicineMedicineRcyclerview.setVisibility(View.GONE);
                                        searchMedicineNosearchTv.setVisibility(View.GONE);
                                        searchMedicineNearsearchLl.setVisibility(View.GONE);
                                        SearchMedicineNoResultTv.setVisibility(View.GONE);
                                        suggestAdapter.notifyDataSetChanged();
                                        searchMedicineSugrecyclerview.setVisibility(View.VISIBLE);
                                    } else {
                                        SearchMedicineNoResultTv.setVisibility(View.VISIBLE);
                                        searchMedicineSugrecyclerview.setVisibility(View.GONE);
                                        searchMedicineNosearchTv.setVisibility(View.GONE);
                                        searchMedicineNearsearchLl.setVisibility(View.GONE);
                                        searchMedicineMedicineRcyclerview.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }, new ErrorAction(TzMedicineSearchActivity.this) {
                            // Errors go to the base ErrorAction handling, which was given this
                            // activity; this override only delegates.
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                            }
                        });
                    } else {
                        // The flag has already been read for this change, so later typing shows
                        // suggestions again whatever the full search returns.
                        suggestMode = true;
                        // This is the same request as in the suggestion branch, but a successful
                        // non-empty reply fills resultList and shows the full results list.
                        bindObservable(mAppClient.searchMedicine(searchMedicineEt.getText().toString()), new Action1<SearchMedicineData>() {
                            @Override
                            public void call(SearchMedicineData searchMedicineData) {
                                if (searchMedicineData.getCode().equals("0000")) {
                                    if (searchMedicineData.getData().size() > 0) {
                                        resultList.clear();
                                        resultList.addAll(searchMedicineData.getData());
                                        searchMedicineSugrecyclerview.setVisibility(View.GONE);
                                        searchMedicineNosearchTv.setVisibility(View.GONE);
                                        searchMedicineNearsearchLl.setVisibility(View.GONE);
                                        SearchMedicineNoResultTv.setVisibility(View.GONE);
                                        searchResultAdapter.notifyDataSetChanged();
                                        searchMedicineMedicineRcyclerview.setVisibility(View.VISIBLE);
                                        // Suggestion mode stays on, so later typing shows
                                        // suggestions again.
                                        suggestMode = true;
                                    } else {
                                        SearchMedicineNoResultTv.setVisibility(View.VISIBLE);
                                        searchMedicineSugrecyclerview.setVisibility(View.GONE);
                                        searchMedicineNosearchTv.setVisibility(View.GONE);
                                        searchMedicineNearsearchLl.setVisibility(View.GONE);
                                        searchMedicineMedicineRcyclerview.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }, new ErrorAction(TzMedicineSearchActivity.this) {
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                            }
                        });
                    }

                    // This runs for every non-empty text, including the outer call after a leading
                    // space was stripped, so the clear icon shows whenever there is text.
                    etDeleteImg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchMedicineEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action hides the keyboard. Returning false leaves the action
                // unconsumed, so the default handling still runs.
                hideKeyBoadr(searchMedicineEt);
                return false;
            }
        });
        // History is loaded after the watcher is attached. loadHistory sets no text, so this does
        // not trigger a search.
        loadHistory();
    }


    /**
     * Each row shows one suggested name. Tapping a row turns it into a full search for that name.
     */
    class SuggestAdatper extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SuggestViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_medicine_suglayout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final SuggestViewHolder suggestViewHolder = (SuggestViewHolder) holder;
            final SearchMedicineData.DataBean bean = suggestList.get(position);
            suggestViewHolder.itemSearchMedicineSuggestTv.setText(bean.getName());
            // The listener is set on every bind because holders are reused for other positions;
            // each listener captures the bean of its own position.
            suggestViewHolder.itemSearchMedicineSuggestTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the flag before setText makes the resulting text change run a full
                    // search for this name.
                    suggestMode = false;
                    searchMedicineEt.setText(bean.getName());
                }
            });
        }

        @Override
        public int getItemCount() {
            return suggestList.size();
        }

        /**
         * ButterKnife.bind fills the text view from the row view passed to the constructor.
         */
        public class SuggestViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.item_search_medicine_suggest_tv)
            TextView itemSearchMedicineSuggestTv;

            public SuggestViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Shows full-search results as name-and-price rows; tapping one ends the search.
     */
    class SearchResultAdatper extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SearchResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_medicine_resultlayout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SearchResultViewHolder searchResultViewHolder = (SearchResultViewHolder) holder;
            final SearchMedicineData.DataBean bean = resultList.get(position);
            searchResultViewHolder.itemSearchMedicineResultnameTv.setText(bean.getName());
            // The price is shown as the yuan sign followed by the string form of getPrice.
            searchResultViewHolder.itemSearchMedicineResultpriceTv.setText("￥" + bean.getPrice());
            searchResultViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chosen bean goes back to the caller as the "medicineDetails" extra with
                    // RESULT_OK. setResult must come before finish for the caller to receive it.
                    Intent intent = new Intent();
                    intent.putExtra("medicineDetails", bean);
                    setResult(Activity.RESULT_OK, intent);
                    boolean isEqual = false;
                    // History is deduplicated by name: if an entry named "X" already exists,
                    // tapping another result named "X" adds nothing. A new name is appended at the
                    // end, and the whole list is saved at once.
                    for (SearchMedicineData.DataBean dataBean : historyList) {
                        if (bean.getName().equals(dataBean.getName())) {
                            isEqual = true;
                            break;
                        }
                    }
                    if (!isEqual) {
                        historyList.add(bean);
                        CaiboSetting.saveObject(TzMedicineSearchActivity.this, historyList, "key_historyList");
                    }
                    hideKeyboard();
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return resultList.size();
        }


        /**
         * Holds the name and price views, which ButterKnife.bind fills from the row view passed to
         * the constructor.
         */
        public class SearchResultViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.item_search_medicine_resultname_tv)
            TextView itemSearchMedicineResultnameTv;
            @Bind(R.id.item_search_medicine_resultprice_tv)
            TextView itemSearchMedicineResultpriceTv;

            public SearchResultViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
