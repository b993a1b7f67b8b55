/*
 * Shows a doctor's home screen: a looping banner with dot indicators, the doctor's online state, a
 * count of unfinished consultations, and a list of waiting patient orders that can be accepted.
 * Views are bound in onCreateView and set up in onViewCreated. Each onResume then picks a path
 * from the account status. Status 40 loads the waiting list directly. Otherwise loadDoctorInfo
 * fetches and stores the status and, unless it is 30, loads the list. The pull-to-refresh handler
 * repeats that choice, and both loaders end the refresh. waitingList is shared between
 * loadWaitingList, which refills it, and the adapter, which renders it.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.InfinitePagerAdapter;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.DoctorUserData;
import com.sylevo.cp365.caibodata.GetDoctorOnlineTime;
import com.sylevo.cp365.caibodata.IHBannerData;
import com.sylevo.cp365.caibodata.IHHomePageData;
import com.sylevo.cp365.caibodata.OrderMedicalData;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.customview.MyHomePtrFrameLayout;
import com.sylevo.cp365.customview.autoscrollviewpager.AutoScrollViewPager;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.IHSetOnlineTimeActivity;
import com.sylevo.cp365.ui.activity.IdentificateInfoActivity;
import com.sylevo.cp365.ui.activity.PersonalOrderListActivity;
import com.sylevo.cp365.util.GlideUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import rx.functions.Action1;

public class IHHomeNewFragment extends BaseFragment {


    /**
     * Created in onViewCreated, which runs before onResume or a pull can trigger loadWaitingList,
     * the method that notifies it.
     */
    IHHomeWaitingListAdapter waitingListAdapter;
    /**
     * Backing list of the adapter. loadWaitingList clears and refills it, and rows read it by
     * position.
     */
    ArrayList<IHHomePageData.DataEntity.UcUsersEntity> waitingList = new ArrayList<>();
    /**
     * Fragments need a public no-argument constructor so the system can re-create them.
     */
    public IHHomeNewFragment()
    {
    }
    @Bind(R.id.home_advertisement_viewpager)
    AutoScrollViewPager mViewpager;

    //viewpager的指示器
    @Bind(R.id.home_advertisement_dots_ll)
    LinearLayout mDotsLinearLayout;

    //viewpager的外层背景
    @Bind(R.id.home_banner_bg)
    RelativeLayout home_banner_bg;

    /**
     * Kept so the page listener can read the real banner count for its modulo.
     */
    private HomeBannerAdapter bannerAdapter;

    //下拉刷新
    @Bind(R.id.myptrframelayout)
    MyHomePtrFrameLayout myHomePtrFrameLayout;

    //无新增问诊状态下显示的样式
    @Bind(R.id.ll_no_order)
    LinearLayout llNoOrder;

    //当前医生在线状态
    @Bind(R.id.tv_state)
    TextView tvState;

    //提示
    @Bind(R.id.tv_prompt)
    TextView tvPrompt;

    //跳转链接
    @Bind(R.id.tv_jump)
    TextView tvJump;

    //待接订单列表
    @Bind(R.id.fragment_main_recycleView)
    RecyclerView mRecyclerView;
    //当前用户id
    String currentUserId = "";

    /**
     * Index into weeks for today, Monday = 0 through Sunday = 6. It keeps its previous value
     * (initially 2) if sysTime fails to parse.
     */
    int weekIndex = 2;

    /**
     * Only the date part of sysTime is read; DateFormat.parse reads from the start of the text and
     * may leave trailing characters unread.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    String sysTime = "";
    Date currentDate;

    //认证未通过
    @Bind(R.id.fail_ll)
    LinearLayout fail_ll;
    /**
     * 一周的日期
     */
    ArrayList<GetDoctorOnlineTime.DataEntity.WeeksEntity> weeks = new ArrayList<>();
    /**
     * 一天的时间段
     */
    ArrayList<GetDoctorOnlineTime.DataEntity.TimesEntity> times = new ArrayList<>();
    /**
     * Set in onViewCreated, which runs before onResume, so the online-time queries carry this id.
     */
    String loginUserId = "";
    public ArrayList<IHBannerData.BannerContent> bannerContents = new ArrayList<>();
    /**
     * Last status from loadDoctorInfo; it is an empty string when the server sends none.
     */
    String docStatus = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ih_new_home, container, false);
        // Binding must follow inflation, and onDestroyView unbinds, so the bound views are valid
        // only between these two callbacks.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 加载待接订单列表
     */
     void loadWaitingList()
    {
        // Falls back to an empty id when no account can be read. The exception is swallowed and
        // the request still goes out.
        String id = "";
        try {
            id = CaiboApp.getInstance().getCurrentAccount().userId;
        }catch (Exception e)
        {

        }
        subscribeObservable(appClient.getHomePageData(id), new Action1() {
            @Override
            public void call(Object o) {
                IHHomePageData data = (IHHomePageData) o;
                // Ends the pull-to-refresh animation whether the load came from a pull or from
                // onResume.
                myHomePtrFrameLayout.refreshComplete();
                // The list is cleared before the code check, so a non-0000 response empties the
                // list while the empty-state layout stays hidden.
                waitingList.clear();
                llNoOrder.setVisibility(View.GONE);
                if(data.getCode().equals("0000"))
                {
                    if(data.getData().getUcUsers().size()>0)
                    {
                        llNoOrder.setVisibility(View.GONE);
                        waitingList.addAll(data.getData().getUcUsers());
                    }
                    else
                    {
                        llNoOrder.setVisibility(View.VISIBLE);
                    }
                }
                // Called on every success outcome, so rows from the cleared list disappear.
                waitingListAdapter.notifyDataSetChanged();
            }
        }, new ErrorAction(getActivity()){
            @Override
            public void call(Throwable throwable) {
                // Without this, the refresh header would stay open after a failed request.
                myHomePtrFrameLayout.refreshComplete();
                super.call(throwable);
            }
        });
    }

    /**
     * 获取当前医生的认证状态
     */
    public void loadDoctorInfo()
    {
        // currentUserId must be set by the caller first; onResume and the refresh handler both
        // assign it right before calling.
        subscribeObservable(appClient.getDoctorInfo(currentUserId), new Action1() {
            @Override
            public void call(Object o) {
                DoctorUserData data = (DoctorUserData) o;
                myHomePtrFrameLayout.refreshComplete();
                if (data.getCode().equals("0000")) {
                    if (data.getData() != null) {
                        // A null or empty status becomes an empty string, so the equals check
                        // below cannot throw.
                        docStatus = !TextUtils.isEmpty(data.getData().getDocStatus())?data.getData().getDocStatus():"";
                        ContentValues values = new ContentValues();
                        values.put("userStatus", docStatus);
                        // Storing the status on the account lets later onResume calls and pulls
                        // branch on it, for example taking the status 40 path without this
                        // request.
                        accountManager.updateAccount(CaiboApp.getInstance().getCurrentAccount().userId, values);
                        // Status 30 shows the failure panel in place of the list, and no orders
                        // are loaded.
                        if(docStatus.equals("30"))
                        {
                            fail_ll.setVisibility(View.VISIBLE);
                            llNoOrder.setVisibility(View.GONE);
                        }else {
                            fail_ll.setVisibility(View.GONE);
                            loadWaitingList();
                        }

                    }
                }
                else
                {
                    // Any other code shows the server message, and the list is left as it was.
                    showToast2(data.getMessage());
                }
            }
        }, new ErrorAction(getActivity()){
            @Override
            public void call(Throwable throwable) {
                myHomePtrFrameLayout.refreshComplete();
                super.call(throwable);
            }
        });
    }

    /**
     * 更新指示器
     */
    public void updateDotIndicator(int activePosition) {
        // activePosition must be the index of an existing dot, that is, below the banner count, or
        // getChildAt returns null.
        int N = mDotsLinearLayout.getChildCount();
        ImageView dot;
        // Every dot is reset first, so exactly one shows as selected afterwards.
        for (int i = 0; i < N; i++) {
            dot = (ImageView) mDotsLinearLayout.getChildAt(i);
            dot.setImageDrawable(getResources().getDrawable(R.drawable.icon_pager_unselect));
        }
        dot = (ImageView) mDotsLinearLayout.getChildAt(activePosition);
        dot.setImageDrawable(getResources().getDrawable(R.drawable.icon_pager_select));
    }

    @OnClick(R.id.fail_tv)
    void goReIdentificate()
    {
        // Opens the verification screen with status 2 in the extras.
        Intent i1 = new Intent(getActivity(), IdentificateInfoActivity.class);
        Bundle bundle1 = new Bundle();
        bundle1.putString("status", "2");
        i1.putExtras(bundle1);
        startActivity(i1);
    }

    @OnClick(R.id.set_time_iv)
    public void jumpToSetTime()
    {
        Intent intent = new Intent(getActivity(),IHSetOnlineTimeActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_jump)
    public void onClick() {
        Intent intent = new Intent(getActivity(), PersonalOrderListActivity.class);
        startActivity(intent);
    }

    /**
     * Rows are the entries of waitingList in order, all using one view type.
     */
    class IHHomeWaitingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {

        @Override
        public int getItemCount() {
            return waitingList.size();
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final IHHomeWaitingListViewHolder viewHolder = (IHHomeWaitingListViewHolder) holder;
            final IHHomePageData.DataEntity.UcUsersEntity data = waitingList.get(position);
            viewHolder.tvUserName.setText(data.getUserRealName());
            viewHolder.tvUserAge.setText(data.getUserAge());
            viewHolder.tvUserDesc.setText(data.getConditionDesc());
            viewHolder.tvOperateDate.setText(data.getOperateDate());
            // Only sex value 1 or the male character picks the male styling. Any other value gets
            // the female background, icon and default avatar.
            if(data.getUserSex().equals("1") || data.getUserSex().equals("男"))
            {
                viewHolder.llSexChanged.setBackgroundResource(R.drawable.home_man_bg);
                viewHolder.ivSexChanged.setImageResource(R.drawable.icon_man);
                // The matching default avatar serves as both the placeholder and the error image.
                GlideUtil.loadImage(getActivity(),data.getUserHeadpicUrl(), viewHolder.ivUserHeadPic, R.drawable.icon_default_man, R.drawable.icon_default_man);
            }else {
                viewHolder.llSexChanged.setBackgroundResource(R.drawable.home_woman_bg);
                viewHolder.ivSexChanged.setImageResource(R.drawable.icon_woman);
                GlideUtil.loadImage(getActivity(),data.getUserHeadpicUrl(), viewHolder.ivUserHeadPic, R.drawable.icon_default_woman, R.drawable.icon_default_woman);
            }
            // Re-enabled on every bind because a recycled holder may still carry the disabled
            // state from an earlier row's request.
            viewHolder.btnRecieve.setEnabled(true);
            viewHolder.btnRecieve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgress("接单中...");
                    // Disabled until the request ends, so a second tap cannot submit the same
                    // order again.
                    viewHolder.btnRecieve.setEnabled(false);
                    // data is the row entry captured at bind time, so the order id sent is the one
                    // shown on the tapped row.
                    subscribeObservable(appClient.receiveOrder(data.getOrderId()), new Action1() {
                        @Override
                        public void call(Object o) {
                            BaseData data1 = (BaseData) o;
                            dismissProgress();
                            if(data1.getCode().equals("0000"))
                            {
                                // The chat opens only if the IM client exists and is not
                                // disconnected. The button is not re-enabled after a successful
                                // acceptance in either case.
                                if (RongIM.getInstance() != null &&
                                        RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED) {
                                    RongIM.getInstance().setMessageAttachedUserInfo(true);
                                    // Caches the patient's id, name and avatar so the chat can
                                    // show them. A null avatar URL maps to a null Uri rather than
                                    // being parsed.
                                    UserInfo userInfo = new UserInfo(data.getUserId(), data.getUserRealName(), data.getUserHeadpicUrl() == null ? null : Uri.parse(data.getUserHeadpicUrl()));
                                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                                    // Opens a one-to-one chat with the patient, passing the order
                                    // id as the title argument.
                                    RongIM.getInstance().startPrivateChat(getActivity(), data.getUserId(), data.getOrderId());
                                }
                            }
                            else
                            {
                                // A rejected acceptance makes the button usable again, so the
                                // doctor can retry.
                                viewHolder.btnRecieve.setEnabled(true);
                            }
                        }
                    }, new ErrorAction(getActivity()){
                        @Override
                        public void call(Throwable throwable) {
                            dismissProgress();
                            super.call(throwable);
                            // Runs after the base error handling, so the button becomes usable
                            // again.
                            viewHolder.btnRecieve.setEnabled(true);
                        }
                    });
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_ih_home_waiting_list, parent, false);
            return new IHHomeWaitingListViewHolder(view);
        }
    }

    class IHHomeWaitingListViewHolder extends RecyclerView.ViewHolder
    {
        //患者姓名
        @Bind(R.id.patient_name_tv)
        TextView tvUserName;

        //头像
        @Bind(R.id.user_head_pic_iv)
        ImageView ivUserHeadPic;

        //患者年龄
        @Bind(R.id.user_age_tv)
        TextView tvUserAge;

        //抢单时间
        @Bind(R.id.operate_date_tv)
        TextView tvOperateDate;

        //描述
        @Bind(R.id.user_desc_tv)
        TextView tvUserDesc;

        //接单
        @Bind(R.id.recieve_btn)
        Button btnRecieve;

        //性别的背景圆角
        @Bind(R.id.sex_changed_ll)
        LinearLayout llSexChanged;

        //性别icon
        @Bind(R.id.sex_changed_iv)
        ImageView ivSexChanged;
        public IHHomeWaitingListViewHolder(View itemView)
        {
            super(itemView);
            // Binding in the constructor means each holder finds its child views once and reuses
            // them on every rebind.
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status 40 skips the doctor-info request and loads the list right away.
        if(CaiboApp.getInstance().getCurrentAccount().userStatus.equals("40"))
        {
            fail_ll.setVisibility(View.GONE);
            loadWaitingList();
        }
        else
        {
            // With a token, the server decides the status; without one, the cached account status
            // is used.
            if(CaiboApp.getAccessToken() != null)
            {
                currentUserId = CaiboApp.getInstance().getCurrentAccount().userId;
                loadDoctorInfo();
            }
            else
            {
                if(CaiboApp.getInstance().getCurrentAccount().userStatus.equals("30"))
                {
                    fail_ll.setVisibility(View.VISIBLE);
                    llNoOrder.setVisibility(View.GONE);
                }
                else
                {
                    fail_ll.setVisibility(View.GONE);
                    loadWaitingList();
                }

            }

        }
        // This first request, with an empty date, is used for the week list and the server time.
        // Its slots are replaced by the nested request.
        subscribeObservable(appClient.getDoctorOnlineTime("", loginUserId), new Action1() {
            @Override
            public void call(Object o) {
                GetDoctorOnlineTime data = (GetDoctorOnlineTime) o;
                weeks.clear();
                times.clear();
                if (data.getCode().equals("0000")) {
                    weeks.addAll(data.getData().getWeeks());
                    times.addAll(data.getData().getTimes());
                    sysTime = data.getSysTime();
                    try {
                        currentDate = dateFormat.parse(sysTime);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(currentDate); //这句就是设置时间
                        // Calendar counts Sunday as 1, so Sunday maps to 6 and other days to
                        // DAY_OF_WEEK minus 2: Monday (2) gives 0, Wednesday (4) gives 2 and
                        // Saturday (7) gives 5.
                        weekIndex = calendar.get(Calendar.DAY_OF_WEEK) == 1 ? 6 : calendar.get(Calendar.DAY_OF_WEEK) - 2;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // The nested request asks for today's entry in the week list, so weeks must
                    // hold at least weekIndex + 1 items.
                    subscribeObservable(appClient.getDoctorOnlineTime(weeks.get(weekIndex).getDate(),loginUserId), new Action1() {
                        @Override
                        public void call(Object o) {
                            GetDoctorOnlineTime data = (GetDoctorOnlineTime) o;
                            times.clear();
                            weeks.clear();
                            if (data.getCode().equals("0000")) {
                                times.addAll(data.getData().getTimes());
                                weeks.addAll(data.getData().getWeeks());
                                boolean isOnline = true;
                                boolean isOffLine = true;
                                // Only slots with setStatus 1 count. onlineStatus 1 clears
                                // isOnline, and any other value clears isOffLine.
                                for (GetDoctorOnlineTime.DataEntity.TimesEntity it : times) {
                                    if (it.getSetStatus().equals("1")) {
                                        if (it.getOnlineStatus().equals("1")) {
                                            isOnline = false;
                                        } else {
                                            isOffLine = false;
                                        }
                                    }
                                }
                                if(isOffLine)
                                {
                                    tvState.setText("当前状态：在线");
                                }
                                else
                                {
                                    tvState.setText("当前状态：离线");
                                }
                                // This check sets the label last, so the final label depends on
                                // isOnline alone. It reads online if any set slot has onlineStatus
                                // 1, otherwise offline, including when no slot is set. Example:
                                // slots (set, online 0) and (set, online 1) give online.
                                if(isOnline)
                                {
                                    tvState.setText("当前状态：离线");
                                }
                                else
                                {
                                    tvState.setText("当前状态：在线");
                                }
                                // The label text, not the flags, decides whether to show the
                                // prompt.
                                if(tvState.getText().toString().trim().contains("离线"))
                                {
                                    AlarmDialog dialog = new AlarmDialog(getActivity(), 1, new IRespCallBack() {
                                        @Override
                                        public boolean onResponse(int type, Object... obj) {
                                            // Type 0 opens the online-time settings; the callback
                                            // returns true for every type.
                                            if (type == 0)
                                            {
                                                Intent intent = new Intent(getActivity(),IHSetOnlineTimeActivity.class);
                                                startActivity(intent);
                                            }
                                            return true;
                                        }
                                    }, "", "当前为离线状态，是否设置为在线状态?");
                                    // The small message line is hidden, so only the question text
                                    // is shown.
                                    dialog.smallMessageView.setVisibility(View.GONE);
                                    dialog.setPositiveText("是");
                                    dialog.setNegativeText("否");
                                    dialog.show();
                                }
                            }
                        }
                    }, new ErrorAction(getActivity()) {
                        @Override
                        public void call(Throwable throwable) {
                            super.call(throwable);
                        }
                    });
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
        // Runs independently of the status path. It fills the prompt with the number of unfinished
        // consultations; for example, two orders put 2 into the prompt and show the link line.
        subscribeObservable(appClient.getMedicalOrders(), new Action1() {
            @Override
            public void call(Object o) {
                OrderMedicalData data = (OrderMedicalData) o;
                if(data.getCode().equals("0000"))
                {
                    if(data.getData().size()>0)
                    {
                        tvPrompt.setText("您还有" + data.getData().size() + "个未处理完的咨询");
                        tvJump.setText("点击此处继续前往>>");
                    }
                    else
                    {
                        tvPrompt.setText("医生您好，请您保持在线状态以便患者问诊");
                        // With nothing pending, the link text is emptied.
                        tvJump.setText("");
                    }
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //新增假数据
        bannerContents.clear();
        for (int i = 0; i < 3; i++) {
            IHBannerData.BannerContent banner = new IHBannerData.BannerContent();
            if (i == 0) {
                banner.setPicUrl("img_banner_first");
            } else if (i == 1) {
                banner.setPicUrl("img_banner_second");
            } else {
                banner.setPicUrl("img_banner_third");
            }
            bannerContents.add(i, banner);
        }

        // One dot is added per banner. All dots start alike, so counting down does not affect
        // their order.
        int Z = bannerContents.size();
        mDotsLinearLayout.removeAllViews();
        for (; Z > 0; Z--) {
            ImageView dot = new ImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            // Converts 10 dp to pixels with the screen density; for example, density 3.0 gives a
            // 30 px right margin.
            params.rightMargin = (int) (10 * getResources().getDisplayMetrics().density);
            dot.setImageDrawable(getResources().getDrawable(R.drawable.icon_pager_unselect));
            mDotsLinearLayout.addView(dot, params);
        }
        // Starts on the first dot, matching the banner at the start item.
        updateDotIndicator(0);

        bannerAdapter = new HomeBannerAdapter(bannerContents, getActivity());
        // The wrapping adapter supplies the pages, while bannerAdapter keeps the real count used
        // by the page listener.
        InfinitePagerAdapter infinitePagerAdapter = new InfinitePagerAdapter(bannerAdapter);
        mViewpager.setAdapter(infinitePagerAdapter);
        mViewpager.addOnPageChangeListener(new MyPageChangeListener());
        // Starting at count × 100 (300 with three banners) leaves room to swipe backwards, and 300
        // % 3 = 0 keeps the first banner in line with dot 0.
        mViewpager.setCurrentItem(bannerContents.size() * 100);
        mViewpager.initAutoScroll();
        mViewpager.startAutoScroll();
        bannerAdapter.notifyDataSetChanged();
        loginUserId = CaiboApp.getInstance().getCurrentAccount().userId;

        //设置下拉刷新 如果未登录则不请求
        myHomePtrFrameLayout.setViewPager(mViewpager);
        myHomePtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull can start a refresh only when the content cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Same choice as onResume, except that with no token and a status other than 40 no
                // request is made.
                if(CaiboApp.getInstance().getCurrentAccount().userStatus.equals("40"))
                {
                    loadWaitingList();
                }
                else
                {
                    if(CaiboApp.getAccessToken() != null)
                    {
                        currentUserId = CaiboApp.getInstance().getCurrentAccount().userId;
                        loadDoctorInfo();
                    }
                }
            }
        });

        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        waitingListAdapter = new IHHomeWaitingListAdapter();
        mRecyclerView.setAdapter(waitingListAdapter);
        // The list is still empty here; data arrives from the loads started in onResume.
        waitingListAdapter.notifyDataSetChanged();
    }

    /**
     * Builds one image page per entry of the shared bannerContents list; its positions run from 0
     * to size − 1.
     */
    public class HomeBannerAdapter extends PagerAdapter {
        Context context;
        private ArrayList<IHBannerData.BannerContent> banners;

        public HomeBannerAdapter(ArrayList<IHBannerData.BannerContent> banners, Context context) {
            this.banners = banners;
            this.context = context;
        }

        @Override
        public int getCount() {
            // Returns the real count, which the page listener uses as its modulo base.
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView view = new ImageView(context);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(params);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            String src = banners.get(position).getPicUrl();
            // getIdentifier maps the stored name to a drawable id in this package; a name with no
            // matching drawable yields 0.
            view.setImageResource(getResources().getIdentifier(src, "drawable", getActivity().getPackageName()));
            view.setTag(position);//设置tag，为了点击事件拿到position
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            container.addView(view, params);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added.
            container.removeView((View) object);
        }

        @Override
        public Parcelable saveState() {
            // No pager state is saved or restored.
            return null;
        }

        @Override
        public void startUpdate(ViewGroup container) {

        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }
    }

    public class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            // The count guard avoids a modulo by zero when there are no banners. Example: position
            // 301 with 3 banners selects dot 1.
            if (bannerAdapter.getCount() != 0) {
                //对ViewPager页号求模取出View列表中要显示的项
                int Y = position % bannerAdapter.getCount();
                if (bannerAdapter != null && bannerContents.size() > 0) {
                    updateDotIndicator(Y);
                }
            }
        }
    }

}
