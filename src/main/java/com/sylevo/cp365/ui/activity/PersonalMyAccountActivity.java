/*
 * Shows the user's balance, a paged list of account records and a banner that cycles through news
 * items. onCreate loads the first page of records and the news, then the RecyclerViewUtil callback
 * fetches later pages as pageIndex advances; a page of fewer than 10 records marks loading
 * complete. The banner is driven by a Timer whose task posts index messages to newsHandler, which
 * updates the text, animation and click target on the main thread. onPause cancels the timer and
 * onResume reloads the news, starting a new one.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.MyAccountDetailAdapter;
import com.sylevo.cp365.caibodata.NewsRollingData;
import com.sylevo.cp365.caibodata.exclution.MyAccountData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

//账户记录
public class PersonalMyAccountActivity extends BaseActivity {

    public final static String TAG=LogUtils.makeLogTag(PersonalMyAccountActivity.class);

    @Bind(R.id.myaccount_balance)
    TextView myaccountBalance;
    @Bind(R.id.myaccount_drawmoney)
    Button myaccountDrawmoney;
    @Bind(R.id.myaccount_drawmoney_arrowtip)
    ImageView myaccountDrawmoneyArrowtip;
    @Bind(R.id.myaccount_showlist_ll)
    LinearLayout myaccountShowlistLl;
    @Bind(R.id.myaccount_list_recyclerview)
    RecyclerView myaccountListRecyclerview;

    @Bind(R.id.ll_user_status)
    LinearLayout user_status_ll;

    @Bind(R.id.myaccount_tips)
    TextView myaccount_tips;

    @Bind(R.id.rl_news_rolling)
    RelativeLayout rl_news_rolling;

    /**
     * Starts false and is flipped on each tap of the header row by OpenListShow.
     */
    boolean listExpanded = false;

    private AlphaAnimation inAnimation = null;
    private AlphaAnimation outAnimation =null;

    @OnClick(R.id.myaccount_drawmoney)
    void JumptoDrawmoeny() {
        // balance is an empty string until a record request succeeds, so a tap before that passes
        // an empty amount.
        startActivity(new Intent(PersonalMyAccountActivity.this, IHInternetBankDrawActivity.class).putExtra("nowAmount", balance));
    }

    @OnClick(R.id.myaccount_showlist_ll)
    void OpenListShow() {
        // Trace: with the flag false, the first tap takes the else branch, showing the up arrow,
        // hiding the list and setting the flag true; a second tap restores the down arrow and
        // shows the list again.
        if (listExpanded) {
            myaccountDrawmoneyArrowtip.setImageResource(R.drawable.my_account_downarrow_img);
            myaccountListRecyclerview.setVisibility(View.VISIBLE);
            listExpanded = false;
        } else {
            myaccountDrawmoneyArrowtip.setImageResource(R.drawable.my_account_uparrow_img);
            myaccountListRecyclerview.setVisibility(View.GONE);
            listExpanded = true;
        }
    }


    @OnClick(R.id.ll_user_status)
    void JumpDrawDetail() {
        startActivity(new Intent(PersonalMyAccountActivity.this, PersonalDrawmoneyRecordActivity.class));
    }

    MyAccountDetailAdapter accountAdapter;
    ArrayList<MyAccountData.ListEntity> accountList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("我的账户");
        user_status_ll.setVisibility(View.VISIBLE);
        // Both ids are read once here and reused by the first-page request, every later page and
        // every news reload.
        userId= CaiboApp.getInstance().getCurrentAccount().userId;
        userPartId= CaiboApp.getInstance().getCurrentAccount().userPartId;

        accountAdapter = new MyAccountDetailAdapter(PersonalMyAccountActivity.this, accountList);
        // The helper gets the callback that fetches further pages when the list asks for more.
        recyclerViewUtil=new RecyclerViewUtil(recyclerCallBack,myaccountListRecyclerview,accountAdapter);
        myaccountListRecyclerview.setAdapter(accountAdapter);
        accountAdapter.notifyDataSetChanged();

        showDialog("正在联网，请稍后...");
        // pageIndex is 1 after this, so the first onLoadMore asks for page 2.
        pageIndex=1;
        bindObservable(mAppClient.getMyAccountDetail(userId, "0", ""+pageIndex, "10"), new Action1() {
            @Override
            public void call(Object o) {
                MyAccountData data = (MyAccountData) o;
                closeDialog();
                if (data.getCode().equals("0000")) {
                    // Example: nowAmount "12.5" becomes "12.50" and the label shows "￥12.50".
                    balance =String.format("%.2f",Double.valueOf(data.getNowAmount()));
                    if (!TextUtils.isEmpty(balance)) {
                        myaccountBalance.setText("￥" + balance);
                    }
                    // Clearing first makes the first page replace any rows already shown instead
                    // of adding to them.
                    accountList.clear();
                    accountList.addAll(data.getList());
                    // Page size is 10: a full page of 10 leaves loading more on, while a page of 7
                    // marks the list complete.
                    recyclerViewUtil.setLoadComplete(data.getList().size() >= 10?false:true);
                    accountAdapter.notifyDataSetChanged();
                } else {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
        // The news request runs on its own and does not wait for the record request.
        loadNewsRolling();
    }

    private void loadNewsRolling(){
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getNewsRolling(userPartId), new Action1() {
                    @Override
                    public void call(Object o) {
                        NewsRollingData data = (NewsRollingData) o;
                        closeDialog();
                        if (data.getCode().equals("0000")) {
                            // Pending handler messages are dropped so an index meant for the old
                            // list is not shown after the list is replaced.
                            newsHandler.removeCallbacksAndMessages(null);

                            if(data.getData()!=null&&data.getData().size()>0) {
                                newsList.clear();
                                // Resetting the index makes the new list start at its first item.
                                newsIndex=0;
                                newsList.addAll(data.getData());

                                Log.i(TAG,""+newsList.size());
                                // The old timer is cancelled before it is replaced, so only one
                                // timer posts messages at a time.
                                if(newsTimer!=null){
                                    newsTimer.cancel();
                                }
                                newsTimer=new Timer();
                                // First message after 50 ms, then one every 7500 ms; the task runs
                                // on the Timer's own thread, so it only posts a Message and the
                                // handler does the UI work.
                                if(newsList.size()>0)
                                newsTimer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        Message message = new Message();
                                        message.what=1;
                                        // arg1 carries the next index; the handler takes it as
                                        // newsIndex and then increments it for the following tick.
                                        message.arg1=newsIndex;
                                        if(newsList.size()>0)
                                        newsHandler.sendMessage(message);
                                    }
                                },50,7500);
                            }else{
                                // An empty or missing news list hides the banner entirely.
                                rl_news_rolling.setVisibility(View.GONE);
                            }
                        } else {
                            showToast(data.getMessage());
                        }
                    }
                }
                , new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                }
        );
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Nulling the field after cancelling leaves the next loadNewsRolling to create a new
        // timer.
        if(newsTimer!=null) {
            newsTimer.cancel();
            newsTimer=null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate on first start, so on launch the news is
        // requested twice.
        loadNewsRolling();
    }

    String userPartId="";
    String userId="";
    String balance="";

    RecyclerViewUtil recyclerViewUtil;
    /**
     * Number of the last page loaded; 0 until onCreate sets it to 1.
     */
    int pageIndex=0;
    RecyclerViewUtil.RecyclerCallBack recyclerCallBack=new RecyclerViewUtil.RecyclerCallBack() {
        @Override
        public void onLoadMore() {
            showDialog("正在联网，请稍后...");
            // The request asks for pageIndex+1 without advancing it; pageIndex only grows on
            // success. Example: after the first page it asks for "2" and becomes 2 once that
            // arrives.
            bindObservable(mAppClient.getMyAccountDetail(userId, "0", ""+(pageIndex+1), "10"), new Action1() {
                @Override
                public void call(Object o) {
                    MyAccountData data = (MyAccountData) o;
                    closeDialog();
                    if (data.getCode().equals("0000")) {
                        pageIndex++;
                        // Here balance takes nowAmount as received, without the two-decimal
                        // formatting, and the balance label is not updated.
                        balance = data.getNowAmount();
                        accountList.addAll(data.getList());
                        recyclerViewUtil.setLoadComplete(data.getList().size() >= 10 ? false : true);
                        accountAdapter.notifyDataSetChanged();
                    } else {
                        showToast(data.getMessage());
                    }
                }
            }, new ErrorAction(PersonalMyAccountActivity.this) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                    closeDialog();
                    // A failure leaves pageIndex unchanged, so the next onLoadMore asks for the
                    // same page again; the helper's load-more state is reset here.
                    recyclerViewUtil.resetLoadMore();
                }
            });
        }
    };

    /**
     * Read by the timer task for its size check and by the handler for the items it shows;
     * loadNewsRolling refills it.
     */
    List<NewsRollingData.DataBean> newsList=new ArrayList<>();
    /**
     * A timer exists from construction, so the first loadNewsRolling cancels it before creating
     * its own.
     */
    Timer newsTimer=new Timer();

    /**
     * Index of the next news item to show.
     */
    int newsIndex=0;
    /**
     * The no-argument Handler is tied to the looper of the thread that creates the activity, so
     * handleMessage runs on the main thread and may touch views.
     */
    Handler newsHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    newsIndex = msg.arg1;
                    // Wraparound trace: with 3 items, indices 0, 1 and 2 are shown, then arg1
                    // arrives as 3, equals the size and is reset to 0.
                    if(newsIndex==newsList.size()){
                        newsIndex=0;
                    }
                    if(newsList.size()>0&&newsIndex<newsList.size()) {
                        myaccount_tips.setText(newsList.get(newsIndex).getNEWS_NAME());
                        myaccount_tips.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.push_right_in));
                        final String url=newsList.get(newsIndex).getANDROID_URL();
                        String newsName=newsList.get(newsIndex).getNEWS_NAME();

                        // The listener is replaced on every tick, so a tap opens the URL of the
                        // item currently shown; url is captured as a final copy for that reason.
                        rl_news_rolling.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(getBaseContext(), CompleteInfoProjectIntroductionActivity.class);
                                intent.putExtra("projectUrl",url);
                                startActivity(intent);
                            }
                        });
                    }
                    // The increment runs even when nothing was shown, and the timer task reads the
                    // result on the next tick.
                    newsIndex++;
                }
            }

        };
}
