/*
 * Runs the home tab for the signed-in account: a notice strip with page dots, a carousel pager and
 * a list of appointment orders under pull-to-refresh. onCreateView binds the views, builds the
 * adapters and routes a pull to onRefresh, which after a 3000 ms throttle starts loadNoticeList,
 * loadList and loadCarousel for accounts whose userStatus is "2". Each request goes through
 * subscribeObservable with one handler for the reply and one for the error, and each of those
 * handlers ends the pull. loadList sorts the reply into pendingList, primaryList and
 * secondaryList, which AllRecyclerAdapter reads directly, while refreshTimer posts ticks to
 * refreshHandler to move the carousel until onPause cancels it.
 */
package com.sylevo.cp365.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import io.reactivex.functions.Consumer;

import com.sylevo.cp365.BuildConfig;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.BannerAdapter;
import com.sylevo.cp365.adapter.FanRotationAdapter;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.CheckUpdateData;
import com.sylevo.cp365.caibodata.HomeAdvertisement;
import com.sylevo.cp365.caibodata.HomeAppointmentCarouselData;
import com.sylevo.cp365.caibodata.HomeAppointmentListData;
import com.sylevo.cp365.caibodata.HomeNoticeData;
import com.sylevo.cp365.caibodata.ResultData;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.customview.MyHomePtrFrameLayout;
import com.sylevo.cp365.customview.TextView45;
import com.sylevo.cp365.customview.autoscrollviewpager.AutoScrollViewPager;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.HttpThrowable;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.CheckUpdateVersionActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoProjectIntroductionActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.util.CaiboToast;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.VphoneUtil.TextParser;
import com.sylevo.cp365.util.recyclerutil.MGScrollViewForRecycleView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * onCreateView registers this fragment with the host through setFresh when an account exists.
 */
public class NewHomeFragment extends BaseFragment implements BaseActivity.Freash {
    public static final String TAG = LogUtils.makeLogTag(NewHomeFragment.class);

    /**
     * The pull-to-refresh container. Every reply and error handler of the three loaders calls
     * refreshComplete on it, so the header closes whichever request finishes; onRefresh also calls
     * it when it skips a throttled pull.
     */
    @Bind(R.id.myptrframelayout)
    MyHomePtrFrameLayout myHomePtrFrameLayout;
    /**
     * checkCanDoRefresh in the pull handler reads this view's scroll state, so a pull can start
     * only while the content sits at its top.
     */
    @Bind(R.id.home_scrollview)
    public MGScrollViewForRecycleView mHomeScrollView;
    /**
     * Pager for the carousel: loadCarousel gives it a new FanRotationAdapter on each successful
     * reply, and refreshHandler moves it to the page held in count on each timer tick.
     */
    @Bind(R.id.homepage_vp_home_advertisement)
    AutoScrollViewPager homeVp;
    /**
     * Holds the page dots. addDots fills it with ImageView children only, and resetDots and
     * selectDot cast every child to ImageView, so a child of any other type would make those casts
     * throw.
     */
    @Bind(R.id.homepage_ll_viewpager_dots)
    LinearLayout llViewpagerDots;
    /**
     * These four review views form the banner that onResume fills and shows for userStatus "1" or
     * "-1" and hides for "2" and every other case.
     */
    @Bind(R.id.review_iv)
    ImageView iv_review;
    @Bind(R.id.review_tab_tv)
    TextView tv_review_tab;
    @Bind(R.id.review_tv)
    TextView tv_review;
    @Bind(R.id.review_ll)
    LinearLayout ll_review;
    /**
     * Shows the content of the first notice after a successful notice reply; its click handler in
     * onCreateView opens that notice's url only when this text is non-empty.
     */
    @Bind(R.id.main_fragment_notice_tv)
    TextView mainFragmentNoticeTv;
    /**
     * Made visible by a successful notice reply; nothing in this class hides it again.
     */
    @Bind(R.id.adv_container)
    RelativeLayout rlAdvContainer;

    /**
     * Order list; onCreateView gives it a vertical FullyLinearLayoutManager and the
     * AllRecyclerAdapter held in adapter.
     */
    @Bind(R.id.fragment_main_recycleView)
    RecyclerView rvInquiry;

    AlarmDialog alarmDialog;
    /**
     * Reads primaryList and secondaryList directly instead of holding copies, so code that changes
     * those lists must call notifyDataSetChanged for RecyclerView to stay in step with them.
     */
    AllRecyclerAdapter adapter;

    /**
     * Orders whose status code is "0" and whose role group matches the account's; loadList moves
     * the others to secondaryList and marks the rest with order type "0". getItemCount counts only
     * primaryList and secondaryList.
     */
    List<HomeAppointmentListData.HomeAppointmentListItemDetail> pendingList = new ArrayList<>();
    /**
     * Orders with status "1" or "5" and a matching role group; the adapter shows them first, at
     * positions 0 up to primaryList.size() - 1.
     */
    List<HomeAppointmentListData.HomeAppointmentListItemDetail> primaryList = new ArrayList<>();
    /**
     * Scratch list for loadList: it collects the primaryList entries that were copied into
     * secondaryList so a later pass can remove them from primaryList.
     */
    private List<HomeAppointmentListData.HomeAppointmentListItemDetail> unusedList = new ArrayList<>();
    /**
     * Orders with status "3" followed by the pending and primary orders whose role group does not
     * match the account; the adapter shows them after every primaryList row.
     */
    List<HomeAppointmentListData.HomeAppointmentListItemDetail> secondaryList = new ArrayList<>();
    /**
     * Replaced by reference with the list from each successful carousel reply; refreshHandler uses
     * its size to wrap count.
     */
    List<HomeAppointmentCarouselData.HomeAppointmentCarouselDataDetail> carouselList = new ArrayList<>();
    /**
     * Replaced by reference with each successful notice reply's list; element 0 feeds the notice
     * text and its click, and its size sets the number of dots.
     */
    List<HomeAdvertisement.DataEntity> advertisementList = new ArrayList<>();
    /**
     * Created in onCreateView over the list object advertisementList held at that moment;
     * MyPageChangeListener uses its getCount to map a pager position onto a dot.
     */
    BannerAdapter bannerAdapter;
    /**
     * Drives the carousel ticks. A cancelled java.util.Timer cannot take new tasks, so
     * loadCarousel cancels the current one and builds a new Timer, and onPause cancels it and sets
     * it to null.
     */
    Timer refreshTimer = new Timer();
    /**
     * Rebuilt on each onResume for an account with userStatus "2", and cancelled and set to null
     * in onPause in the same way as refreshTimer.
     */
    Timer pollTimer = new Timer();
    /**
     * Index of the carousel page the next tick shows; it starts at 0 and each tick adds one,
     * returning to 0 when it reaches carouselList.size().
     */
    int count = 0;

    /**
     * Empty until onCreateView copies it from the current account; it is passed to every order,
     * notice and carousel request made here.
     */
    String userId = "";

    /**
     * Host activity, cast in onAttach; onActivityResult checks a button in its mGroup.
     */
    private MainActivity mainActivity;

    /**
     * Created without a Looper argument, so it uses the looper of the thread that constructs the
     * fragment; loadCarousel's timer task posts empty messages here so the pager is moved on that
     * thread rather than on the Timer's own thread. Every message counts as one tick whatever it
     * holds.
     */
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick sets the pager's flip interval to 3000 ms, jumps to page count and
            // restarts the pager's own auto-flow timer, so the pager and refreshTimer both run at
            // 3000 ms.
            homeVp.setFlipInterval(3000);
            homeVp.setCurrentItem(count);
            homeVp.startAutoFlowTimer();

            // Advance after showing the page. Example with 3 carousel items: ticks show pages 0, 1
            // and 2; the third tick brings count to 3, which equals the size, so it goes back to 0
            // for the next tick.
            count ++;
            if (count == carouselList.size()) {
                count = 0;
            }
        }
    };

    /**
     * Calls loadList for any message it receives, on the thread that constructed the fragment, so
     * another thread can trigger a list reload by sending it a message.
     */
    Handler reloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadList();
        }
    };

    /**
     * Parses time with a new SimpleDateFormat in the default locale and time zone and returns
     * epoch milliseconds. parse throws ParseException when the start of the text does not match
     * the pattern and NullPointerException for null text; the format is lenient, so out-of-range
     * fields roll over, and a null result becomes 0.
     */
    public static long parseTimeMillis(String time, String formatString) throws ParseException {
        Date d1 = new SimpleDateFormat(formatString).parse(time);
        return (d1 == null) ? 0 : d1.getTime();
    }

    /**
     * The row buttons' call (NewHomeFragment$AllRecyclerAdapter$1..$4): type "0" grabs the order, "1" ignores it, "2" is the
     * pharmacy's 配药; NewHomeFragment$18 reloads the list after.
     */
    final void doSubmit(String orderId, String type) {
        // The progress dialog opened here is closed by the callbacks passed to
        // subscribeObservable; the request carries userId, and the type is handed to the success
        // callback as well.
        showProgress("正在加载，请稍后...");
        subscribeObservable(appClient.grabOrIgnoreOrder(orderId, userId, type), new NewHomeFragment$18(this, type), new NewHomeFragment$19(this, getActivity()));
    }

    /**
     * Sends a grab request for one appointment with the account's userId and the given role code.
     * A reply with code "1" reloads the list through loadList; any other code shows the reply's
     * msg. Errors are sorted by ecode: NEED_LOGIN opens LoginActivity, NEED_PERFECT_INFO opens
     * CompleteInfoActivity, and other HttpThrowable codes show their msg.
     */
    private void submitOrder(String appointmentId, String roleCode) {
        showProgress("正在加载，请稍后...");
        subscribeObservable(appClient.grabHomeOrder(appointmentId, userId, roleCode), new Consumer<ResultData>() {
            @Override
            public void accept(ResultData result) throws Exception {
                // Closed before the code check so the dialog goes away on both outcomes; on
                // success loadList opens a new one for the reload.
                dismissProgress();
                if ("1".equals(result.code)) {
                    loadList();
                } else {
                    CaiboToast.show(getActivity(), result.msg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                dismissProgress();
                // Errors that are not HttpThrowable only close the dialog and show nothing.
                if (throwable instanceof HttpThrowable){
                    if(HttpThrowable.NEED_LOGIN.equals(((HttpThrowable) throwable).ecode)){
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }else if(HttpThrowable.NEED_PERFECT_INFO.equals(((HttpThrowable) throwable).ecode)){
                        startActivity(new Intent(getActivity(), CompleteInfoActivity.class));
                    }else{
                        CaiboToast.show(getActivity(), ((HttpThrowable) throwable).msg);
                    }
                }
            }
        });
        // This runs right after the request is subscribed, not when its reply arrives, and only
        // while alarmDialog is non-null.
        if (alarmDialog != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the account's orders and rebuilds the display lists in place. The reply is split by
     * status code, then by whether each item's role code is in the account's group: an account
     * with userPartId "002" keeps role "002" items and any other account keeps items of other
     * roles, and orders outside the group go to secondaryList. A code other than "1" leaves the
     * lists and the screen as they were.
     */
    final void loadList() {
        showProgress("正在加载，请稍后...");
        subscribeObservable(appClient.getHomeOrderList(userId), new Consumer<HomeAppointmentListData>() {
                    @Override
                    public void accept(HomeAppointmentListData homeAppointmentListData) throws Exception {
                        dismissProgress();
                        // Ends the pull before the code is checked, so the header closes on a
                        // failure code too.
                        myHomePtrFrameLayout.refreshComplete();
                        if ("1".equals(homeAppointmentListData.code)) {
                            // Clearing all four lists first keeps repeated loads from stacking old
                            // items; unusedList has to be empty as well because the removal pass
                            // compares against it.
                            pendingList.clear();
                            primaryList.clear();
                            unusedList.clear();
                            secondaryList.clear();

                            // First pass sorts by status code alone. Example: statuses "0", "1",
                            // "5", "3" and "2" give one pending item, two primary items and one
                            // secondary item; "2", like any code other than 0, 1, 3 and 5, is
                            // dropped.
                            for (int i = 0; i < homeAppointmentListData.getData().size(); i++) {
                                if ("0".equals(homeAppointmentListData.getData().get(i).getAppointmentStatusCode())) {
                                    pendingList.add(homeAppointmentListData.getData().get(i));
                                } else if ("1".equals(homeAppointmentListData.getData().get(i).getAppointmentStatusCode()) ||
                                        "5".equals(homeAppointmentListData.getData().get(i).getAppointmentStatusCode())) {
                                    primaryList.add(homeAppointmentListData.getData().get(i));
                                } else if ("3".equals(homeAppointmentListData.getData().get(i).getAppointmentStatusCode())) {
                                    secondaryList.add(homeAppointmentListData.getData().get(i));
                                }
                            }

                            // Walks backward because it removes by index: removing at i shifts
                            // only the items after i, which were already visited, so none is
                            // skipped. Each moved item is appended to secondaryList after the
                            // status "3" items. The current account is read for each item, so it
                            // must be non-null here.
                            for (int i = pendingList.size() - 1; i >= 0; i--) {
                                if (CaiboApp.getInstance().getCurrentAccount().userPartId.equals("002")) {
                                    if (!pendingList.get(i).getRoleCode().equals("002")) {
                                        secondaryList.add(pendingList.get(i));
                                        pendingList.remove(i);
                                    }
                                } else {
                                    if (pendingList.get(i).getRoleCode().equals("002")) {
                                        secondaryList.add(pendingList.get(i));
                                        pendingList.remove(i);
                                    }
                                }
                            }

                            // Same group rule for primaryList, but items are only copied into
                            // secondaryList and unusedList here; removal happens in the next pass,
                            // so this forward walk does not shift indexes under itself.
                            for (int i = 0; i < primaryList.size(); i++) {
                                if (CaiboApp.getInstance().getCurrentAccount().userPartId.equals("002")) {
                                    if (!primaryList.get(i).getRoleCode().equals("002")) {
                                        secondaryList.add(primaryList.get(i));
                                        unusedList.add(primaryList.get(i));
                                    }
                                } else {
                                    if (primaryList.get(i).getRoleCode().equals("002")) {
                                        secondaryList.add(primaryList.get(i));
                                        unusedList.add(primaryList.get(i));
                                    }
                                }
                            }

                            // Removes from primaryList each entry that equals one in unusedList.
                            // The same objects were added to both lists, so the match holds
                            // whether or not the item class overrides equals.
                            for (int i = 0; i < unusedList.size(); i++) {
                                for (int j = 0; j < primaryList.size(); j++) {
                                    if (unusedList.get(i).equals(primaryList.get(j))) {
                                        primaryList.remove(j);
                                    }
                                }
                            }

                            // Every item still in pendingList gets order type "0"; in the adapter,
                            // type "0" is what brings the "接单" button text and the "特派" tag.
                            for (int i = 0; i < pendingList.size(); i++) {
                                pendingList.get(i).setOrderType("0");
                            }

                            // One full refresh once all lists are rebuilt; the adapter reads the
                            // lists directly, so this is what puts the new rows on screen.
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors close both the dialog and the pull, then are handled by ecode the
                        // same way as in submitOrder.
                        dismissProgress();
                        myHomePtrFrameLayout.refreshComplete();
                        if (throwable instanceof HttpThrowable){
                            if(HttpThrowable.NEED_LOGIN.equals(((HttpThrowable) throwable).ecode)){
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }else if(HttpThrowable.NEED_PERFECT_INFO.equals(((HttpThrowable) throwable).ecode)){
                                startActivity(new Intent(getActivity(), CompleteInfoActivity.class));
                            }else{
                                CaiboToast.show(getActivity(), ((HttpThrowable) throwable).msg);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the carousel items and, unlike the other loaders, opens no progress dialog. A reply
     * with code "1" replaces carouselList, restarts the tick timer while the fragment is resumed
     * and gives the pager a new FanRotationAdapter over the new list; other codes change nothing
     * but the pull state.
     */
    final void loadCarousel() {
        subscribeObservable(appClient.getHomeOrderCarousel(userId), new Consumer<HomeAppointmentCarouselData>() {
                    @Override
                    public void accept(HomeAppointmentCarouselData homeAppointmentCarouselData) throws Exception {
                        myHomePtrFrameLayout.refreshComplete();
                        if ("1".equals(homeAppointmentCarouselData.getCode())) {
                            carouselList = homeAppointmentCarouselData.getData();
                            // java.util.Timer runs tasks on its own background thread, so the task
                            // only posts a message and refreshHandler does the view work. The
                            // first run has no delay and later runs come every 3000 ms. The
                            // earlier task goes with its timer; a reply that comes while paused
                            // schedules nothing, as onPause has stopped the ticks.
                            if (refreshTimer != null) {
                                refreshTimer.cancel();
                            }
                            if (isResumed()) {
                                refreshTimer = new Timer();
                                refreshTimer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        Message message = new Message();
                                        refreshHandler.sendMessage(message);
                                    }
                                }, 0, 3000);
                            }
                            // A new adapter on each successful reply; count is not reset here, so
                            // the next tick continues from the index it had reached.
                            homeVp.setAdapter(new FanRotationAdapter(getActivity(), carouselList, new NewHomeFragment$3(NewHomeFragment.this)));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        myHomePtrFrameLayout.refreshComplete();
                        if (throwable instanceof HttpThrowable){
                            if(HttpThrowable.NEED_LOGIN.equals(((HttpThrowable) throwable).ecode)){
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }else if(HttpThrowable.NEED_PERFECT_INFO.equals(((HttpThrowable) throwable).ecode)){
                                startActivity(new Intent(getActivity(), CompleteInfoActivity.class));
                            }else{
                                CaiboToast.show(getActivity(), ((HttpThrowable) throwable).msg);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the notices. On code "1" it shows the container, takes the reply's list, notifies
     * bannerAdapter, rebuilds one dot per notice, puts the first notice's content in the text view
     * and highlights dot 0. Errors are sorted by ecode as in submitOrder.
     */
    private void loadNoticeList() {
        showProgress("正在加载，请稍后...");
        subscribeObservable(appClient.getHomeNotices(userId), new Consumer<HomeNoticeData>() {
            @Override
            public void accept(HomeNoticeData homeNoticeData) throws Exception {
                dismissProgress();
                myHomePtrFrameLayout.refreshComplete();
                if ("1".equals(homeNoticeData.code)) {
                    rlAdvContainer.setVisibility(View.VISIBLE);
                    advertisementList.clear();
                    advertisementList = homeNoticeData.getData();

                    bannerAdapter.notifyDataSetChanged();
                    // With an empty list addDots removes every dot and adds none, so the two size
                    // checks that follow are needed: get(0) would throw IndexOutOfBoundsException
                    // and selectDot(0) would call a method on a null child.
                    addDots(advertisementList.size());
                    if (advertisementList.size() > 0) {
                        mainFragmentNoticeTv.setText(advertisementList.get(0).getNoticeContent());
                    }
                    if (advertisementList.size() > 0) {
                        selectDot(0);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                dismissProgress();
                myHomePtrFrameLayout.refreshComplete();
                if (throwable instanceof HttpThrowable){
                    if(HttpThrowable.NEED_LOGIN.equals(((HttpThrowable) throwable).ecode)){
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }else if(HttpThrowable.NEED_PERFECT_INFO.equals(((HttpThrowable) throwable).ecode)){
                        startActivity(new Intent(getActivity(), CompleteInfoActivity.class));
                    }else{
                        CaiboToast.show(getActivity(), ((HttpThrowable) throwable).msg);
                    }
                }
            }
        });
    }

    /**
     * 0 means no refresh has been accepted yet; otherwise it holds the elapsedRealtime of the last
     * accepted refresh.
     */
    private long lastRefreshTime = 0;
    @Override
    public final void onRefresh() {
        // SystemClock.elapsedRealtime counts wall-clock time since boot. The first call stores
        // that value and goes on. Later calls end the pull and return early while less than
        // 3000 ms of that clock has passed since the stored value; otherwise the stored value is
        // updated and the refresh goes on.
        if(lastRefreshTime == 0){
            lastRefreshTime = SystemClock.elapsedRealtime();
        }else{
            long nowTime = SystemClock.elapsedRealtime();
            // Example: a first pull at 5000 ms stores 5000; a pull at 6500 ms is 1500 ms later, so
            // it only closes the header; a pull at 8200 ms is 3200 ms later, so it goes on and
            // stores 8200.
            if(nowTime - lastRefreshTime < 3000){
                myHomePtrFrameLayout.refreshComplete();
                return;
            }
            lastRefreshTime = nowTime;
        }

        // Only an existing account with userStatus "2" reloads; the three loaders are started in
        // this order and each one ends the pull from its own handlers.
        if (CaiboApp.getInstance().getCurrentAccount() != null && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2")) {
            loadNoticeList();
            loadList();
            loadCarousel();
        }
    }

    /**
     * Replaces all dots with size unselected ones; a size of zero or less adds none. Each dot is
     * centred horizontally with a left margin of 5 dp turned into pixels by the screen density,
     * for example 10 px at a density of 2.0, truncated by the int cast.
     */
    public final void addDots(int size) {
        llViewpagerDots.removeAllViews();
        while (size > 0) {
            ImageView imageView = new ImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.leftMargin = (int) (5 * displayMetrics.density);
            imageView.setBackgroundResource(R.drawable.icon_pager_unselect);
            llViewpagerDots.addView(imageView, params);
            size--;
        }
    }

    /**
     * Sets every dot back to the unselected drawable; it relies on addDots having filled the
     * container with ImageView children only.
     */
    public final void resetDots() {
        for (int i = 0; i < llViewpagerDots.getChildCount(); i++) {
            ((ImageView) llViewpagerDots.getChildAt(i)).setBackgroundResource(R.drawable.icon_pager_unselect);
        }
    }

    /**
     * Resets first so exactly one dot shows the selected drawable. getChildAt returns null for an
     * index outside the children, so index must be below the number of dots added by addDots.
     */
    public final void selectDot(int index) {
        resetDots();
        ((ImageView) llViewpagerDots.getChildAt(index)).setBackgroundResource(R.drawable.icon_pager_select);
    }

    /**
     * Maps a pager page onto a dot. It wraps the position by the banner adapter's count, so a
     * pager that reports positions beyond the item count still lands on a dot.
     */
    public class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // The zero check comes before the modulo because an int % 0 throws
            // ArithmeticException.
            if (bannerAdapter.getCount() != 0) {
                // Example: with 4 items, position 9 gives 9 % 4 = 1, so dot 1 is selected.
                int autualSelect = arg0 % bannerAdapter.getCount();
                if (bannerAdapter != null && advertisementList.size() > 0) {
                    advertisementList.get(autualSelect);
                    resetDots();
                    selectDot(autualSelect);
                }
            }
        }
    }

    /**
     * Only a RESULT_OK reply to request code 9999 acts, by checking the given button in the host's
     * mGroup; every other result is ignored after the super call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9999 && resultCode == Activity.RESULT_OK) {
            mainActivity.mGroup.check(R.id.maintab_rbtn_home_medicine_contract);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast ties this fragment to MainActivity: attaching it to any other activity throws
        // ClassCastException here.
        mainActivity = (MainActivity) activity;
    }

    /**
     * Inflates and binds the layout, then branches on whether there is a current account. With
     * one, it stores userId, registers the fragment through setFresh and builds the notice and
     * order adapters, the pull handler and the notice click. Without one, it clears userId, starts
     * LoginActivity and finishes the host; the bound view is still returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homes_layout, container, false);
        ButterKnife.bind(this, view);

        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userId = CaiboApp.getInstance().getCurrentAccount().userId;
            ((BaseActivity) getActivity()).setFresh(this);
            // The notices' adapter (made here as the older loadTopBanners reply did); the pager
            // itself shows the carousel.
            bannerAdapter = new BannerAdapter(advertisementList, getActivity());
            FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // The click listener goes to every ViewHolder, which reports the clicked row's
            // position to it.
            adapter = new AllRecyclerAdapter(new NewHomeFragment$4(this));
            // false tells RecyclerView that adapter changes can change its own size, so it
            // measures again when the list's length changes.
            rvInquiry.setHasFixedSize(false);
            rvInquiry.setLayoutManager(linearLayoutManager);
            rvInquiry.setAdapter(adapter);
            // onRefreshBegin goes through onRefresh, so a pull obeys the same 3000 ms throttle and
            // status check as any other caller.
            myHomePtrFrameLayout.setPtrHandler(new PtrHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    onRefresh();
                }

                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // Below API 14 the test uses scrollY and the first child's top, and a scroll
                    // view with no child never allows a pull; from API 14 on, canScrollVertically
                    // with -1 being false means the view cannot scroll up any further. Both paths
                    // also need PtrDefaultHandler to agree that the content can be pulled down.
                    if (Build.VERSION.SDK_INT < 14) {
                        if (mHomeScrollView.getChildAt(0) != null) {
                            return (mHomeScrollView.getScrollY() == 0 && mHomeScrollView.getChildAt(0).getTop() == 0) && PtrDefaultHandler.checkContentCanBePulledDown(frame, mHomeScrollView, header);
                        } else {
                            return false;
                        }
                    } else {
                        return !ViewCompat.canScrollVertically(mHomeScrollView, -1) && PtrDefaultHandler.checkContentCanBePulledDown(frame, mHomeScrollView, header);
                    }
                }
            });

            mainFragmentNoticeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Non-empty text means a notice was shown, since the text is set from element
                    // 0 only when the list has items; a notice whose url is empty opens nothing.
                    if (mainFragmentNoticeTv.getText().toString().length()>0) {
                        if (advertisementList.get(0).getUrl().length()>0) {
                            Intent intent3 = new Intent(getActivity(), CompleteInfoProjectIntroductionActivity.class);
                            intent3.putExtra("projectUrl", advertisementList.get(0).getUrl());
                            intent3.putExtra("title", advertisementList.get(0).getTitle());
                            startActivity(intent3);
                        }
                    }
                }
            });
        } else {
            userId = "";
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.unbind resets the bound view fields to null; they are bound again when the
        // next onCreateView runs.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling discards the timer's scheduled tasks and lets its thread end, which stops the
        // carousel ticks while the fragment is not resumed; null records that no timer is running,
        // which the null checks in loadCarousel and onResume test.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
        Log.i("WQQTEST", "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks for a new version on every resume. Any difference between
        // BuildConfig.VERSION_NAME and the reply's versionCode, newer or older, opens
        // CheckUpdateVersionActivity with the reply data. NEED_LOGIN errors are ignored; every
        // other error, HttpThrowable or not, shows throwable.getMessage().
        subscribeObservable(appClient.getVersionInfo(), new Consumer<CheckUpdateData>() {
            @Override
            public void accept(CheckUpdateData checkUpdateData) throws Exception {
                if ("1".equals(checkUpdateData.code)) {
                    if (!BuildConfig.VERSION_NAME.equals(checkUpdateData.getData().getVersionCode()))
                        startActivity(new Intent(getActivity(), CheckUpdateVersionActivity.class)
                        .putExtra(CheckUpdateData.UPDATE_DATA, checkUpdateData.getData()));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof  HttpThrowable){
                    if (HttpThrowable.NEED_LOGIN.equals(((HttpThrowable) throwable).ecode)){
                        return;
                    }
                }
                CaiboToast.show(getActivity(), throwable.getMessage());
            }
        });
        // Only status "2" loads notices on resume; the order list and the carousel are loaded by
        // onRefresh. The poll timer is replaced rather than reused because a cancelled Timer
        // cannot be scheduled again; its task runs first with no delay and then every 1 * 60 *
        // 1000 = 60000 ms.
        if (CaiboApp.getInstance().getCurrentAccount() != null && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2")) {
            loadNoticeList();
            ll_review.setVisibility(View.GONE);
            if (pollTimer != null) {
                pollTimer.cancel();
            }
            pollTimer = new Timer();
            pollTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 0, 1 * 60 * 1000);
        } else if (CaiboApp.getInstance().getCurrentAccount() != null && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("1")) {
            // Status "1": the banner gets the reviewing icon and text, and tv_review is shown with
            // its text only when userPartId is "002" and hidden otherwise.
            ll_review.setVisibility(View.VISIBLE);
            iv_review.setImageResource(R.drawable.icon_reviewing);
            tv_review_tab.setText("您的资料正在审核中");
            if (CaiboApp.getInstance().getCurrentAccount().userPartId.equals("002")) {
                tv_review.setText("预约功能介绍");
                tv_review.setVisibility(View.VISIBLE);
            } else {
                tv_review.setVisibility(View.GONE);
            }
        } else if (CaiboApp.getInstance().getCurrentAccount() != null && CaiboApp.getInstance().getCurrentAccount().userStatus.equals("-1")) {
            // Status "-1": the banner gets the failed icon and text, with tv_review set to "去修改"
            // and shown.
            ll_review.setVisibility(View.VISIBLE);
            iv_review.setImageResource(R.drawable.icon_review_failed);
            tv_review_tab.setText("您的审核未通过，请修改认证资料");
            tv_review.setText("去修改");
            tv_review.setVisibility(View.VISIBLE);
        } else {
            // No account, or any other status, hides the banner.
            ll_review.setVisibility(View.GONE);
        }
        Log.i("WQQTEST", "onResume");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i("WQQTEST", "onStop");
    }

    @OnClick(R.id.home_query_order)
    public void queryOrderFunction() {
        // Bound to the home_query_order view. Status "1" opens
        // CompleteInfoProjectIntroductionActivity at a fixed guide page, status "-1" opens
        // CompleteInfoActivity, and any other status does nothing.
        if (CaiboApp.getInstance().getCurrentAccount().userStatus.equals("1")) {
            Intent intent = new Intent(getActivity(), CompleteInfoProjectIntroductionActivity.class);
            intent.putExtra("projectUrl", "http://m.appointment.example/guide.shtml");
            startActivity(intent);
        } else if (CaiboApp.getInstance().getCurrentAccount().userStatus.equals("-1")) {
            startActivity(new Intent(getActivity(), CompleteInfoActivity.class));
        }
    }


    Handler reviewHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Adapter for both order sections with one row layout. Positions 0 to primaryList.size() - 1
     * show primaryList, and later ones show secondaryList at position minus primaryList.size().
     * Each row holds two variants, rl_item and rl_item_nurse; an item with role "002" shows the
     * second and hides the first, and any other role does the reverse.
     */
    class AllRecyclerAdapter extends RecyclerView.Adapter {
        /** The fragment, for the row buttons (NewHomeFragment$AllRecyclerAdapter$1..$4). */
        final NewHomeFragment fragment = NewHomeFragment.this;
        private MyClickListener listener;

        public AllRecyclerAdapter(MyClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemViewType(int position) {
            // Every position has type 0, so all rows share one holder layout; since holders are
            // recycled, binding has to set each view it may hide or change, or a row can keep the
            // previous item's state.
            return 0;
        }

        @Override
        public int getItemCount() {
            // The sum of both sections; pendingList is not part of the count.
            return primaryList.size() + secondaryList.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view itself; the parent is
            // passed so the row's layout params are resolved against it.
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_new_home_fragment_layout, parent, false);
            return new ViewHolder(v, listener);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
            // Positions outside both sections return without binding, leaving the holder as it
            // was.
            if (position < 0) {
                return;
            }
            if (position >= primaryList.size() + secondaryList.size()) {
                return;
            }
            ViewHolder holder = null;
            final HomeAppointmentListData.HomeAppointmentListItemDetail homeAppointmentListItemDetail;
            if (position >= 0 && position < primaryList.size() || position >= primaryList.size() && position < primaryList.size() + secondaryList.size()) {
                holder = (ViewHolder) holders;
                // Primary rows show the grab and ignore buttons, hide img_maked_logo and may show
                // the rebate tag; secondary rows show img_maked_logo and hide the grab button.
                if (position >= 0 && position < primaryList.size()) {
                    homeAppointmentListItemDetail = primaryList.get(position);
                    if (homeAppointmentListItemDetail.getRoleCode().equals("002")) {
                        holder.rl_item.setVisibility(View.GONE);
                        holder.rl_item_nurse.setVisibility(View.VISIBLE);
                        // The rebate tag shows only when getDoctorDoorEndAmount is non-empty and
                        // parses to more than 0. Example: amount "20" and kdbl "5" give "多返5%". A
                        // value that is not a whole number, such as "12.5", makes Integer.parseInt
                        // throw NumberFormatException.
                        if (!StringUtil.isEmpty((Object) homeAppointmentListItemDetail.getDoctorDoorEndAmount())) {
                            if (Integer.parseInt(homeAppointmentListItemDetail.getDoctorDoorEndAmount()) > 0) {
                                holder.koudian_tv_nurse.setText("多返" + homeAppointmentListItemDetail.getKdbl() + "%");
                                holder.koudian_tv_nurse.setVisibility(View.VISIBLE);
                            } else {
                                holder.koudian_tv_nurse.setVisibility(View.GONE);
                            }
                        } else {
                            holder.koudian_tv_nurse.setVisibility(View.GONE);
                        }
                        holder.img_maked_logo_nurse.setVisibility(View.GONE);
                        holder.tvQiangyueSelect_nurse.setVisibility(View.VISIBLE);
                        holder.tvHulveSelect_nurse.setVisibility(View.VISIBLE);
                    } else {
                        holder.rl_item.setVisibility(View.VISIBLE);
                        holder.rl_item_nurse.setVisibility(View.GONE);
                        if (!StringUtil.isEmpty((Object) homeAppointmentListItemDetail.getDoctorDoorEndAmount())) {
                            if (Integer.parseInt(homeAppointmentListItemDetail.getDoctorDoorEndAmount()) > 0) {
                                holder.koudian_tv.setText("多返" + homeAppointmentListItemDetail.getKdbl() + "%");
                                holder.koudian_tv.setVisibility(View.VISIBLE);
                            } else {
                                holder.koudian_tv.setVisibility(View.GONE);
                            }
                        } else {
                            holder.koudian_tv.setVisibility(View.GONE);
                        }
                        holder.img_maked_logo.setVisibility(View.GONE);
                        holder.tvQiangyueSelect.setVisibility(View.VISIBLE);
                        holder.tvHulveSelect.setVisibility(View.VISIBLE);
                        holder.right_arrow.setVisibility(View.VISIBLE);
                        holder.tvDistance.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The secondary index is shifted by the primary count; example: with 2 primary
                    // items, position 3 reads secondaryList.get(1).
                    homeAppointmentListItemDetail = secondaryList.get(position - primaryList.size());
                    if (homeAppointmentListItemDetail.getRoleCode().equals("002")) {
                        holder.rl_item.setVisibility(View.GONE);
                        holder.rl_item_nurse.setVisibility(View.VISIBLE);
                        holder.koudian_tv_nurse.setVisibility(View.GONE);
                        holder.img_maked_logo_nurse.setVisibility(View.VISIBLE);
                        holder.tvQiangyueSelect_nurse.setVisibility(View.GONE);

                    } else {
                        holder.rl_item.setVisibility(View.VISIBLE);
                        holder.rl_item_nurse.setVisibility(View.GONE);
                        holder.koudian_tv.setVisibility(View.GONE);
                        holder.img_maked_logo.setVisibility(View.VISIBLE);
                        holder.tvQiangyueSelect.setVisibility(View.GONE);
                        holder.right_arrow.setVisibility(View.GONE);
                        holder.tvDistance.setVisibility(View.GONE);
                    }
                }
                // Content is filled after the variant is chosen: role "002" fills the _nurse views
                // and every other role fills the main ones.
                if (homeAppointmentListItemDetail.getRoleCode().equals("002")) {
                    // Listeners are set again on every bind so a recycled holder acts on the item
                    // it now shows.
                    holder.tvQiangyueSelect_nurse.setOnClickListener(new NewHomeFragment$AllRecyclerAdapter$1(this, homeAppointmentListItemDetail));
                    holder.tvHulveSelect_nurse.setOnClickListener(new NewHomeFragment$AllRecyclerAdapter$2(this, homeAppointmentListItemDetail));

                    holder.serviceTypeTv_nurse.setText(homeAppointmentListItemDetail.getService());
                    // A distance such as "1.2km" is shown as "(1.2km)"; an empty one hides the
                    // view.
                    if (StringUtil.isEmpty((Object) homeAppointmentListItemDetail.getDistance())) {
                        holder.tvDistance_nurse.setVisibility(View.GONE);
                    } else {
                        holder.tvDistance_nurse.setVisibility(View.VISIBLE);
                        holder.tvDistance_nurse.setText("(" + homeAppointmentListItemDetail.getDistance() + ")");
                    }
                    holder.tvAddress_nurse.setText(TextUtils.isEmpty(homeAppointmentListItemDetail.getAddress()) ? "" : homeAppointmentListItemDetail.getAddress());
                    holder.tvServiceTimeStart_nurse.setText(TextUtils.isEmpty(homeAppointmentListItemDetail.getServiceTime()) ? "" : homeAppointmentListItemDetail.getServiceTime());
                    holder.tv_description_nurse.setText(TextUtils.isEmpty(homeAppointmentListItemDetail.getDescription()) ? "发来语音消息" : homeAppointmentListItemDetail.getDescription());
                    holder.servicePriceTv_nurse.setText(TextUtils.isEmpty(homeAppointmentListItemDetail.getPrice()) ? "" : StringUtil.formatPrice(homeAppointmentListItemDetail.getPrice()));
                    // Order type "0" shows the special tip and the "接单" text; "1" or "2" hides the
                    // tip and uses "抢约", since && binds tighter than || the condition reads as
                    // type "1" or type "2"; any other or empty type hides the tip and both
                    // buttons.
                    if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getOrderType()) && homeAppointmentListItemDetail.getOrderType().equals("0")) {
                        holder.special_tip_nurse.setVisibility(View.VISIBLE);
                        holder.tvQiangyueSelect_nurse.setText("接单");
                    } else if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getOrderType()) && homeAppointmentListItemDetail.getOrderType().equals("1") || !TextUtils.isEmpty(homeAppointmentListItemDetail.getOrderType()) && homeAppointmentListItemDetail.getOrderType().equals("2")) {
                        holder.special_tip_nurse.setVisibility(View.GONE);
                        holder.tvQiangyueSelect_nurse.setText("抢约");
                    } else {
                        holder.special_tip_nurse.setVisibility(View.GONE);
                        holder.tvHulveSelect_nurse.setVisibility(View.GONE);
                        holder.tvQiangyueSelect_nurse.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvQiangyueSelect.setOnClickListener(new NewHomeFragment$AllRecyclerAdapter$3(this, homeAppointmentListItemDetail));
                    holder.tvHulveSelect.setOnClickListener(new NewHomeFragment$AllRecyclerAdapter$4(this, homeAppointmentListItemDetail));
                    // Role "011" titles the row with the sub-service and every other role with the
                    // service.
                    if (homeAppointmentListItemDetail.getRoleCode().equals("011")) {
                        holder.serviceTypeTv.setText(homeAppointmentListItemDetail.getSubService());
                    } else {
                        holder.serviceTypeTv.setText(homeAppointmentListItemDetail.getService());
                    }
                    holder.serviceTimeTv.setText(TextUtils.isEmpty(homeAppointmentListItemDetail.getCreateTime())?"":StringUtil.formatTime(homeAppointmentListItemDetail.getCreateTime()));
                    holder.tvServiceTimeStart.setText(TextUtils.isEmpty(homeAppointmentListItemDetail.getServiceTime())?"":homeAppointmentListItemDetail.getServiceTime());
                    holder.tvDistance.setText(TextUtils.isEmpty(homeAppointmentListItemDetail.getDistance())?"":homeAppointmentListItemDetail.getDistance());
                    holder.tv_time_off.setVisibility(View.GONE);
                    holder.servicePriceTv.setText(TextUtils.isEmpty(homeAppointmentListItemDetail.getPrice())?"":StringUtil.formatPrice(homeAppointmentListItemDetail.getPrice()));
                    // The price is hidden for order type "1" with role "003" and service code
                    // "001", and otherwise shown when a price exists; the order-type block that
                    // follows can change it again and the last call wins. Example: type "0" with
                    // an empty price ends up visible.
                    if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getOrderType()) && "1".equals(homeAppointmentListItemDetail.getOrderType()) &&
                            !TextUtils.isEmpty(homeAppointmentListItemDetail.getRoleCode()) && "003".equals(homeAppointmentListItemDetail.getRoleCode()) &&
                                    !TextUtils.isEmpty(homeAppointmentListItemDetail.getServiceCode()) && "001".equals(homeAppointmentListItemDetail.getServiceCode())) {
                        holder.servicePriceTv.setVisibility(View.GONE);
                    } else {
                        holder.servicePriceTv.setVisibility(TextUtils.isEmpty(homeAppointmentListItemDetail.getPrice())?View.GONE:View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getOrderType()) && homeAppointmentListItemDetail.getOrderType().equals("0")) {
                        holder.special_tip.setVisibility(View.VISIBLE);
                        holder.special_tip.setText("特派");
                    } else {
                        holder.special_tip.setVisibility(View.GONE);
                    }
                    // Resets the shared views to their defaults before the role branches, since a
                    // recycled holder may still carry the expired grey style or a hidden row from
                    // another item.
                    holder.timeStartEndDistanceLl.setVisibility(View.VISIBLE);
                    holder.servicePriceTitleTv.setVisibility(View.GONE);
                    holder.serviceTimeTitleTv.setVisibility(View.VISIBLE);
                    holder.serviceTimeTitleTv.setText("服务时间");
                    holder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                    holder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.white));
                    // Grab button text by order type; the "004" and "005" branch later sets "报价"
                    // whatever the type.
                    if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getOrderType()) && homeAppointmentListItemDetail.getOrderType().equals("0")) {
                        holder.tvQiangyueSelect.setText("接单");
                        holder.tvHulveSelect.setVisibility(View.VISIBLE);
                        holder.servicePriceTv.setVisibility(View.VISIBLE);
                    } else if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getOrderType()) && homeAppointmentListItemDetail.getOrderType().equals("2")) {
                        holder.tvQiangyueSelect.setText("抢约");
                        holder.tvHulveSelect.setVisibility(View.GONE);
                        holder.servicePriceTv.setVisibility(View.VISIBLE);
                    } else if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getOrderType()) && homeAppointmentListItemDetail.getOrderType().equals("1")) {
                        if (!homeAppointmentListItemDetail.getRoleCode().equals("003")) {
                            holder.tvQiangyueSelect.setText("抢约");
                            holder.tvHulveSelect.setVisibility(View.GONE);
                            holder.servicePriceTv.setVisibility(View.VISIBLE);
                        }  else{
                            holder.tvQiangyueSelect.setText("报价");
                            holder.tvHulveSelect.setVisibility(View.GONE);
                            holder.servicePriceTv.setVisibility(View.GONE);
                        }
                    } else {
                        holder.tvHulveSelect.setVisibility(View.GONE);
                        holder.servicePriceTv.setVisibility(View.GONE);
                    }
                    // Roles "003", "004" and "005" get a description plus the 30-minute countdown
                    // computed after the inner branch.
                    if (homeAppointmentListItemDetail.getRoleCode().equals("003") || homeAppointmentListItemDetail.getRoleCode().equals("004") || homeAppointmentListItemDetail.getRoleCode().equals("005")) {
                        // Role "003" titles with the profession name and builds the description
                        // from the non-empty parts. Example: hospital "H", depart1 "A", no depart2
                        // and doctor "D" give "H", a line break, then "A   医生  D".
                        if (homeAppointmentListItemDetail.getRoleCode().equals("003")) {
                            if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getProfessionName())) {
                                String professionName = homeAppointmentListItemDetail.getProfessionName();
                                holder.servicePriceTitleTv.setText(professionName);
                                holder.servicePriceTitleTv.setVisibility(View.VISIBLE);
                            } else {
                                holder.servicePriceTitleTv.setVisibility(View.GONE);
                            }
                            holder.serviceTimeTitleTv.setText("服务时间");
                            StringBuilder sb = new StringBuilder();
                            if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getHospital())) {
                                sb.append(homeAppointmentListItemDetail.getHospital() + "\n");
                            }
                            if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getDepart1())) {
                                sb.append(homeAppointmentListItemDetail.getDepart1() + "   ");
                            }
                            if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getDepart2())) {
                                sb.append(homeAppointmentListItemDetail.getDepart2() + "   ");
                            }
                            if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getDoctorName())) {
                                sb.append("医生  " + homeAppointmentListItemDetail.getDoctorName());
                            }
                            holder.tvDescriptionContent.setText(sb.toString());
                        } else if (homeAppointmentListItemDetail.getRoleCode().equals("004") || homeAppointmentListItemDetail.getRoleCode().equals("005")) {
                            holder.tvQiangyueSelect.setText("报价");
                            holder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                            holder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.white));
                            holder.tv_time_off.setVisibility(View.VISIBLE);
                            holder.tvDistance.setVisibility(View.GONE);
                            String age = "";
                            String sex = "";
                            if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getUserAge())) {
                                age = homeAppointmentListItemDetail.getUserAge();
                            }
                            if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getUserSex())) {
                                if (homeAppointmentListItemDetail.getUserSex().equals("0")) {
                                    sex = "男";
                                } else {
                                    sex = "女";
                                }
                            }
                            // Role "004" appends the description or the voice-message text and
                            // titles with times plus "周"; role "005" appends the address and
                            // titles with times plus "个月". Example: name "R", relationship "X",
                            // sex "0", age "30" and no description give "R(为X预约,男,30岁)", a line
                            // break, then "发来语音消息".
                            if (homeAppointmentListItemDetail.getRoleCode().equals("004")) {
                                String des = TextUtils.isEmpty(homeAppointmentListItemDetail.getDescription())?homeAppointmentListItemDetail.getRealName()+ "(为" + homeAppointmentListItemDetail.getRelationship() + "预约," + sex + "," + age + "岁)\n发来语音消息":homeAppointmentListItemDetail.getRealName() + "(为" + homeAppointmentListItemDetail.getRelationship() + "预约," + sex + "," + age + "岁)\n" + homeAppointmentListItemDetail.getDescription();
                                holder.tvDescriptionContent.setText(des);
                                holder.servicePriceTitleTv.setText(TextUtils.isEmpty(homeAppointmentListItemDetail.getTimes())?"":(homeAppointmentListItemDetail.getTimes()+"周"));
                            } else {
                                holder.tvDescriptionContent.setText(homeAppointmentListItemDetail.getRealName() + "(为" + homeAppointmentListItemDetail.getRelationship() + "预约," + sex + "," + age + "岁)\n服务地点 " + homeAppointmentListItemDetail.getAddress());
                                holder.servicePriceTitleTv.setText(TextUtils.isEmpty(homeAppointmentListItemDetail.getTimes())?"":(homeAppointmentListItemDetail.getTimes()+"个月"));
                            }
                            holder.servicePriceTitleTv.setVisibility(View.VISIBLE);
                            holder.tvHulveSelect.setVisibility(View.GONE);
                        }
                        // Elapsed time is measured against the item's sysDate rather than the
                        // device clock, so the countdown does not follow the phone's time setting.
                        // A sysDate that is missing or cannot be parsed falls back to the device
                        // clock.
                        long sysTime = System.currentTimeMillis();
                        try {
                            sysTime = parseTimeMillis(homeAppointmentListItemDetail.getSysDate(), "yyyy-MM-dd HH:mm:ss");
                        } catch (ParseException | RuntimeException e) {
                            e.printStackTrace();
                        }
                        long createTime = 0;
                        try {
                            createTime = parseTimeMillis(homeAppointmentListItemDetail.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Whole minutes from creation to sysDate, truncated by integer division.
                        // Example: created at 10:00:00 with sysDate 10:12:30 gives 750,000 ms,
                        // which is 12 minutes, so timeInt is "18". From 30 minutes on, timeInt is
                        // "0". A createTime that fails to parse stays 0 and is used as it is.
                        int duration = (int) ((sysTime - createTime)/1000/60);
                        String timeInt = (30 - duration > 0) ? (30 - duration) +"" : "0";
                        // Expired: the grab button turns grey with "过期" and the countdown and
                        // ignore button hide. setClickable(false) comes after setOnClickListener
                        // because setting a listener makes the view clickable again; the other
                        // branch calls setClickable(true) so a recycled holder recovers.
                        if ("0".equals(timeInt)) {
                            holder.tv_time_off.setVisibility(View.GONE);
                            holder.tvQiangyueSelect.setText("过期");
                            holder.tvQiangyueSelect.setClickable(false);
                            holder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.group_list_gray));
                            holder.tvQiangyueSelect.setBackgroundResource(R.drawable.home_outtime_bg);
                            holder.tvHulveSelect.setVisibility(View.GONE);
                        } else {
                            // && binds tighter than ||, so the countdown shows for roles "004" and
                            // "005", or for role "003" only with order type "1".
                            if (homeAppointmentListItemDetail.getRoleCode().equals("004") || homeAppointmentListItemDetail.getRoleCode().equals("005")
                                    || homeAppointmentListItemDetail.getRoleCode().equals("003") && !TextUtils.isEmpty(homeAppointmentListItemDetail.getOrderType())
                                    && "1".equals(homeAppointmentListItemDetail.getOrderType())) {
                                // Builds the label from three spans at 16 dp: "报价剩余" in black, the
                                // minutes in #FF3B30 and "分钟" in black, for example "报价剩余18分钟",
                                // then applies it to tv_time_off.
                                TextParser textParser = new TextParser();
                                textParser.append("报价剩余", dpToPx(16), Color.BLACK);
                                textParser.append(timeInt, dpToPx(16), Color.parseColor("#FF3B30"));
                                textParser.append("分钟", dpToPx(16), Color.BLACK);
                                holder.tvQiangyueSelect.setClickable(true);
                                holder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                                textParser.parse(holder.tv_time_off);
                                holder.tv_time_off.setVisibility(View.VISIBLE);
                            } else {
                                holder.tv_time_off.setVisibility(View.GONE);
                            }
                        }
                    } else if (homeAppointmentListItemDetail.getRoleCode().equals("001") || homeAppointmentListItemDetail.getRoleCode().equals("002") || homeAppointmentListItemDetail.getRoleCode().equals("011")) {
                        String age = "";
                        String sex = "";
                        if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getUserAge())) {
                            age = homeAppointmentListItemDetail.getUserAge();
                        }
                        if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getUserSex())) {
                            if (homeAppointmentListItemDetail.getUserSex().equals("0")) {
                                sex = "男";
                            } else {
                                sex = "女";
                            }
                        }
                        if (homeAppointmentListItemDetail.getRoleCode().equals("002")) {
                            if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getRelationship()) && !homeAppointmentListItemDetail.getRelationship().equals("-")) {
                                String des = TextUtils.isEmpty(homeAppointmentListItemDetail.getDescription())?homeAppointmentListItemDetail.getRealName()+"(为"+homeAppointmentListItemDetail.getRelationship()+"预约,"+sex+","+age+"岁)\n发来语音消息":homeAppointmentListItemDetail.getRealName()+"(为"+homeAppointmentListItemDetail.getRelationship()+"预约,"+sex+","+age+"岁)\n"+ homeAppointmentListItemDetail.getDescription();
                                holder.tvDescriptionContent.setText(des);
                            } else {
                                String des = TextUtils.isEmpty(homeAppointmentListItemDetail.getDescription())?homeAppointmentListItemDetail.getRealName() + "\n发来语音消息":homeAppointmentListItemDetail.getRealName() + "\n" + homeAppointmentListItemDetail.getDescription();
                                holder.tvDescriptionContent.setText(des);
                            }
                        } else if (homeAppointmentListItemDetail.getRoleCode().equals("011")) {
                            String des;
                            // Role "011": a relationship that is empty or "-" leaves only the
                            // name; otherwise the name is followed by relationship, sex and age,
                            // and the description itself is not shown.
                            if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getRelationship()) && !homeAppointmentListItemDetail.getRelationship().equals("-")) {
                                des = TextUtils.isEmpty(homeAppointmentListItemDetail.getDescription())?homeAppointmentListItemDetail.getRealName()+"(为"+homeAppointmentListItemDetail.getRelationship()+ "预约,"+sex+","+age+"岁)":homeAppointmentListItemDetail.getRealName() + "(为" + homeAppointmentListItemDetail.getRelationship() + "预约,"+sex+","+age+"岁)";
                            } else {
                                des = "" + homeAppointmentListItemDetail.getRealName();
                            }
                            holder.tvDescriptionContent.setText(des);
                        } else {
                            // The remaining case here is role "001"; service code "004" hides the
                            // service-time title, and the description follows the same pattern as
                            // role "004".
                            if (homeAppointmentListItemDetail.getServiceCode().equals("004")) {
                                holder.serviceTimeTitleTv.setVisibility(View.GONE);
                            }
                            String des = TextUtils.isEmpty(homeAppointmentListItemDetail.getDescription())?(homeAppointmentListItemDetail.getRealName() + "(为" + homeAppointmentListItemDetail.getRelationship() + "预约,"+sex+","+age+"岁)\n" + "发来语音消息"):(homeAppointmentListItemDetail.getRealName() + "(为" + homeAppointmentListItemDetail.getRelationship() + "预约,"+sex+","+age+"岁)\n" + homeAppointmentListItemDetail.getDescription());
                            holder.tvDescriptionContent.setText(des);
                        }
                    } else if (homeAppointmentListItemDetail.getRoleCode().equals("006")) {
                        // Role "006" shows only the address, prefixed with "服务地点 ", or an empty
                        // text when there is none.
                        holder.tvDescriptionContent.setText(TextUtils.isEmpty(homeAppointmentListItemDetail.getAddress()) ? "" : "服务地点 " + homeAppointmentListItemDetail.getAddress());
                        holder.tvDescriptionContent.setVisibility(View.VISIBLE);
                    } else if (homeAppointmentListItemDetail.getRoleCode().equals("007")) {
                        // Role "007" hides the time and distance row and builds the same
                        // description as role "004".
                        holder.timeStartEndDistanceLl.setVisibility(View.GONE);
                        String age = "";
                        String sex = "";
                        if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getUserAge())) {
                            age = homeAppointmentListItemDetail.getUserAge();
                        }
                        if (!TextUtils.isEmpty(homeAppointmentListItemDetail.getUserSex())) {
                            if (homeAppointmentListItemDetail.getUserSex().equals("0")) {
                                sex = "男";
                            } else {
                                sex = "女";
                            }
                        }
                        String des = TextUtils.isEmpty(homeAppointmentListItemDetail.getDescription())?(homeAppointmentListItemDetail.getRealName() + "(为" + homeAppointmentListItemDetail.getRelationship() + "预约,"+sex+","+age+"岁)\n发来语音消息"):(homeAppointmentListItemDetail.getRealName() + "(为" + homeAppointmentListItemDetail.getRelationship() + "预约,"+sex+","+age+"岁)\n" + homeAppointmentListItemDetail.getDescription());
                        holder.tvDescriptionContent.setText(des);
                    } else if (homeAppointmentListItemDetail.getRoleCode().equals("008") || homeAppointmentListItemDetail.getRoleCode().equals("009")) {
                        // Roles "008" and "009" hide the time row, the ignore button, the time
                        // title and the distance; the grab button reads "抢约" for "008" and "配药"
                        // for "009".
                        holder.timeStartEndDistanceLl.setVisibility(View.GONE);
                        holder.tvQiangyueSelect.setBackgroundResource(R.drawable.fragment_main_qiangyue);
                        holder.tvQiangyueSelect.setTextColor(getResources().getColor(R.color.white));
                        holder.tvHulveSelect.setVisibility(View.GONE);
                        holder.serviceTimeTitleTv.setVisibility(View.GONE);
                        holder.tvDistance.setVisibility(View.GONE);
                        if (homeAppointmentListItemDetail.getRoleCode().equals("008")) {
                            holder.tvQiangyueSelect.setText("抢约");
                        } else if (homeAppointmentListItemDetail.getRoleCode().equals("009")) {
                            holder.tvQiangyueSelect.setText("配药");
                        }
                    }
                }
            }
        }

        /**
         * Binds both row variants from one inflated layout; the whole row is clickable and reports
         * its position to the listener.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @Bind(R.id.rl_item)
            RelativeLayout rl_item;
            @Bind(R.id.img_maked_logo)
            ImageView img_maked_logo;
            @Bind(R.id.service_type_tv)
            TextView serviceTypeTv;
            @Bind(R.id.service_special_tip)
            TextView special_tip;
            @Bind(R.id.tv_koudian)
            TextView45 koudian_tv;
            @Bind(R.id.ll_title)
            LinearLayout llTitle;
            @Bind(R.id.service_time_tv)
            TextView serviceTimeTv;
            @Bind(R.id.tv_distance)
            TextView tvDistance;
            @Bind(R.id.ll_line)
            ImageView llLine;
            @Bind(R.id.tv_qiangyue_select)
            TextView tvQiangyueSelect;
            @Bind(R.id.tv_hulve_select)
            TextView tvHulveSelect;
            @Bind(R.id.service_price_tv)
            TextView servicePriceTv;
            @Bind(R.id.time_start_end_distance_ll)
            LinearLayout timeStartEndDistanceLl;
            @Bind(R.id.service_time_tip_tv)
            TextView serviceTimeTitleTv;

            @Bind(R.id.tv_description_content)
            TextView tvDescriptionContent;
            @Bind(R.id.tv_time_off)
            TextView tv_time_off;
            @Bind(R.id.right_arrow)
            ImageView right_arrow;
            @Bind(R.id.service_price_title_tv)
            TextView servicePriceTitleTv;
            @Bind(R.id.tv_service_time_start)
            TextView tvServiceTimeStart;
            @Bind(R.id.rl_item_nurse)
            RelativeLayout rl_item_nurse;
            @Bind(R.id.img_maked_logo_nurse)
            ImageView img_maked_logo_nurse;
            @Bind(R.id.service_type_tv_nurse)
            TextView serviceTypeTv_nurse;
            @Bind(R.id.service_special_tip_nurse)
            TextView special_tip_nurse;
            @Bind(R.id.tv_koudian_nurse)
            TextView45 koudian_tv_nurse;
            @Bind(R.id.ll_title_nurse)
            LinearLayout llTitle_nurse;
            @Bind(R.id.tv_distance_nurse)
            TextView tvDistance_nurse;
            @Bind(R.id.ll_line_nurse)
            ImageView llLine_nurse;
            @Bind(R.id.tv_qiangyue_select_nurse)
            TextView tvQiangyueSelect_nurse;
            @Bind(R.id.tv_hulve_select_nurse)
            TextView tvHulveSelect_nurse;
            @Bind(R.id.service_price_tv_nurse)
            TextView servicePriceTv_nurse;
            @Bind(R.id.time_start_end_distance_ll_nurse)
            LinearLayout timeStartEndDistanceLl_nurse;
            @Bind(R.id.service_price_title_tv_nurse)
            TextView servicePriceTitleTv_nurse;
            @Bind(R.id.tv_description_content_nurse)
            TextView tvDescriptionContent_nurse;
            @Bind(R.id.tv_time_off_nurse)
            TextView tv_time_off_nurse;
            @Bind(R.id.right_arrow_nurse)
            ImageView right_arrow_nurse;
            @Bind(R.id.tv_service_time_start_nurse)
            TextView tvServiceTimeStart_nurse;
            @Bind(R.id.tv_address_nurse)
            TextView tvAddress_nurse;
            @Bind(R.id.tv_description_nurse)
            TextView tv_description_nurse;

            private MyClickListener listener;

            public ViewHolder(View itemView, MyClickListener listener) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                this.listener = listener;
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getPosition is the older name for the holder's layout position in the
                    // support library.
                    listener.onItemClick(getPosition());
                }
            }
        }

        class ViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
            @Bind(R.id.adver_view)
            View indexview;
            @Bind(R.id.img_icon)
            ImageView img_icon;
            @Bind(R.id.tv_title)
            TextView tv_title;
            @Bind(R.id.tv_remarks)
            TextView tv_remarks;
            @Bind(R.id.tv_time)
            TextView tv_time;

            private MyClickListener listener;

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(getPosition());
                }
            }

            protected ViewHolders() {
                super(null);
            }
        }

    }

    // Offers the phone numbers of the appointment as call actions
    private void callphon(View v, final HomeAppointmentListData.HomeAppointmentListItemDetail homeAppointmentListItemDetail) {
        PopupMenu popup = new PopupMenu(getActivity(), v);
        popup.getMenuInflater().inflate(R.menu.popup_layout, popup.getMenu());

        if (homeAppointmentListItemDetail.getRoleCode().equals("002") && homeAppointmentListItemDetail.getIsChange().equals("0") && homeAppointmentListItemDetail.getServiceCode().equals("001") && homeAppointmentListItemDetail.getOrderType().equals("0")) {
            popup.getMenu().getItem(0).setTitle("重新拨打预约人");
            popup.getMenu().getItem(1).setTitle("拨打被预约人");
            popup.getMenu().getItem(1).setVisible(false);
            popup.getMenu().getItem(2).setVisible(false);
        } else if (homeAppointmentListItemDetail.getRoleCode().equals("002") && homeAppointmentListItemDetail.getIsChange().equals("0") && homeAppointmentListItemDetail.getServiceCode().equals("001") && homeAppointmentListItemDetail.getOrderType().equals("1")) {
            popup.getMenu().getItem(0).setTitle("重新拨打预约人");
            popup.getMenu().getItem(1).setTitle("拨打被预约人");
        } else {
            popup.getMenu().getItem(0).setVisible(false);
            popup.getMenu().getItem(1).setVisible(false);
            popup.getMenu().getItem(2).setVisible(true);
        }

        // callbeiphone dials getBeCalledPhone, while callphone and any other item dial
        // getCallingPhone. ACTION_CALL places the call directly and needs the CALL_PHONE
        // permission granted at run time; without it startActivity throws SecurityException.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.callphone) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + homeAppointmentListItemDetail.getCallingPhone()));
                    startActivity(intent);
                } else if (item.getItemId() == R.id.callbeiphone) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + homeAppointmentListItemDetail.getBeCalledPhone()));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + homeAppointmentListItemDetail.getCallingPhone()));
                    startActivity(intent);
                }
                // true marks the click as handled, so the popup does not pass it on.
                return true;
            }
        });

        popup.show();
    }

}
