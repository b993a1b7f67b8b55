/*
 * Shows the current user's draw records in a paged list of ten rows per request, using the layout
 * activity_my_account with its list title, list section and news strip hidden. onCreate fetches
 * the first page at offset 0 and sets page to 1. Later pages come through the callback handed to
 * RecyclerViewUtil, which requests offset page*10. Both responses add to the same records list
 * that backs the adapter, and each request shows a progress dialog that is closed on both success
 * and error.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.CashInfoAdapter;
import com.sylevo.cp365.caibodata.DrawRecords;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;

import rx.functions.Action1;

public class PersonalDrawmoneyRecordActivity extends BaseActivity {

    @Bind(R.id.myaccount_balance)
    TextView                 myaccountBalance;
    @Bind(R.id.myaccount_drawmoney)
    Button                   myaccountDrawmoney;
    @Bind(R.id.myaccount_drawmoney_arrowtip)
    ImageView                myaccountDrawmoneyArrowtip;
    @Bind(R.id.myaccount_showlist_title)
    RelativeLayout           myaccount_showtitle;
    @Bind(R.id.rl_news_rolling)
    RelativeLayout           news_rolling;
    @Bind(R.id.myaccount_showlist_ll)
    LinearLayout             myaccountShowlistLl;
    @Bind(R.id.myaccount_list_recyclerview)
    RecyclerView myaccountListRecyclerview;
    CashInfoAdapter           adapter;
    /**
     * The adapter holds this same list instance, so rows are added in place and then announced
     * with notifyDataSetChanged; replacing the list would detach it from the adapter.
     */
    ArrayList<DrawRecords.DataEntity> records           = new ArrayList<>();
    String                         userId = "";
    String extra   = "";
    RecyclerViewUtil               recyclerHelper;
    /**
     * Counts the pages requested so far; the next request offset is page*10.
     */
    int                            page    = 0;
    RecyclerViewUtil.RecyclerCallBack callback = new RecyclerViewUtil.RecyclerCallBack() {
        @Override
        public void onLoadMore() {


            showDialog("正在联网，请稍后...");
            // Offset and count go as strings. For example, with page 1 the call asks for offset
            // "10" and count "10".
            bindObservable(mAppClient.getDrawRecords(userId, page * 10 + "", "10"),
                    new Action1<DrawRecords>() {
                        @Override
                        public void call(DrawRecords record) {
                            closeDialog();
                            page++;
                            if (record.getCode().equals("0000")) {
                                records.addAll(record.getData());
                                // A page with fewer than ten rows is passed as true. For example,
                                // 7 rows means the result was not full.
                                recyclerHelper.setLoadComplete(record.getData().size() < 10);
                                adapter.notifyDataSetChanged();
                            } else {
                                showToast(record.getMessage());
                            }

                        }
                    }, new ErrorAction(PersonalDrawmoneyRecordActivity.this) {
                        @Override
                        public void call(Throwable throwable) {
                            super.call(throwable);
                            closeDialog();
                        }
                    });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        // The same layout carries sections this screen does not use, so they are hidden here.
        myaccount_showtitle.setVisibility(View.GONE);
        myaccountShowlistLl.setVisibility(View.GONE);
        news_rolling.setVisibility(View.GONE);

        userId = CaiboApp.getInstance().getCurrentAccount().userId;

        adapter = new CashInfoAdapter(this,records);
        // The helper receives the callback, the list view and the adapter, which connects
        // scrolling on the list to onLoadMore.
        recyclerHelper = new RecyclerViewUtil(callback, myaccountListRecyclerview, adapter);
        myaccountListRecyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        showDialog("正在联网，请稍后...");
        // page is set before the first response arrives, so a load-more asks for offset 10 rather
        // than repeating offset 0.
        page = 1;
        bindObservable(mAppClient.getDrawRecords(userId, 0 + "", "10"),
                new Action1<DrawRecords>() {
                    @Override
                    public void call(DrawRecords record) {
                        closeDialog();
                        if (record.getCode().equals("0000")) {
                            // An empty first page only shows a toast. The list stays empty and
                            // setLoadComplete is not called.
                            if(record.getData().size() == 0){
                                showToast("暂无相关数据");
                            }else {
                                // Clearing before adding means a repeated first load replaces the
                                // rows instead of duplicating them.
                                records.clear();
                                records.addAll(record.getData());
                                // The same rule applies as for later pages: fewer than ten rows
                                // gives true.
                                recyclerHelper.setLoadComplete(record.getData().size() < 10);
                                adapter.notifyDataSetChanged();
                            }

                        } else {
                            showToast(record.getMessage());
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });
    }
}
