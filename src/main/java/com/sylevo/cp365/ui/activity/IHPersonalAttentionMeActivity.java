/*
 * Shows a paged list of users for the current account, fetched with mAppClient.getAttentionMeList,
 * alongside an index bar and a SuspensionDecoration. One users list is shared by the adapter, the
 * index bar and the decoration, so each change to it is followed by resetting the index bar
 * source, notifying the adapter and handing the list to the decoration again. loadFirstPage runs
 * on create and on each pull-to-refresh and replaces the list with page 1, while the load-more
 * callback appends page pageIndex + 1 and advances pageIndex only on a "0000" response. A page
 * with fewer than 15 entries marks loading complete in RecyclerViewUtil. The static nested classes
 * repeat the same refresh, first-page and next-page steps through a stored activity reference
 * instead of anonymous inner classes.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.AttentionMeData;
import com.sylevo.cp365.customview.CiciIndexBar;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import rx.functions.Action1;

/**
 * 关注我的
 */

public class IHPersonalAttentionMeActivity extends BaseActivity {

    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.indexBar)
    CiciIndexBar indexBar;
    @Bind(R.id.attention_no_message_ll)
    LinearLayout llAttentionNoMessage;
    @Bind(R.id.tvSideBarHint)
    TextView tvSideBarHint;

    /**
     * The same manager goes to the RecyclerView and to indexBar in onCreate.
     */
    private LinearLayoutManager layoutManager;
    SuspensionDecoration suspensionDecoration;

    /**
     * Single backing list for the adapter, indexBar and suspensionDecoration; it is cleared and
     * refilled in place rather than replaced, so the reference given to the decoration's
     * constructor stays the one being updated.
     */
    List<AttentionMeData.DataEntity.UsersEntity> users = new ArrayList<>();
    RecyclerViewUtil recyclerViewUtil;
    IHPersonalAttentionMeAdapter adapter;
    /**
     * Last page loaded successfully: it starts at 1, is reset to 1 by loadFirstPage and rises only
     * after a "0000" next-page response, so a failed load-more asks for the same page again.
     */
    int pageIndex = 1;
    /**
     * Empty until onCreate copies the current account's userId; every list request sends it.
     */
    String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ih_personal_attention_me);
        ButterKnife.bind(this);
        // Read before loadFirstPage below, which sends this id.
        userId = CaiboApp.getInstance().getCurrentAccount().userId;

        layoutManager = new LinearLayoutManager(this);
        //关键步骤，使用RecyclerView
        rv.setLayoutManager(layoutManager);
        //设置Adapter
        adapter = new IHPersonalAttentionMeAdapter();
        // recyclerCallBack is a field initializer, so it already exists when onCreate passes it
        // here.
        recyclerViewUtil = new RecyclerViewUtil(recyclerCallBack, rv, adapter);

        //如果没结合HeaderRecyclerView可以使用默认方式:
        suspensionDecoration = new SuspensionDecoration(this, users).a();

        // The arguments are a color from attention_me_head_text_color, one from text_102, and 13sp
        // in pixels; with a scaled density of 2.0, applyDimension gives 26.0 and the cast keeps
        // 26.
        suspensionDecoration.a(getResources().getColor(R.color.attention_me_head_text_color));
        suspensionDecoration.b(getResources().getColor(R.color.text_102));
        suspensionDecoration.c((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));

        rv.addItemDecoration(suspensionDecoration);

        // indexBar gets the hint TextView and the shared layoutManager before any data arrives;
        // its source list is set only in the response handlers.
        indexBar.setHintView(tvSideBarHint).setCustomMode().setLayoutManager(layoutManager);

        // The first request starts before the pull handler is attached; both paths go through
        // loadFirstPage.
        loadFirstPage();

        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is offered only when PtrDefaultHandler finds the content cannot scroll
                // further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadFirstPage();
            }
        });
    }

    /**
     * Load-more callback handed to RecyclerViewUtil; it requests pageIndex + 1, so with pageIndex
     * 3 it asks for page 4.
     */
    RecyclerViewUtil.RecyclerCallBack recyclerCallBack = new RecyclerViewUtil.RecyclerCallBack() {

        @Override
        public void onLoadMore() {

            bindObservable(mAppClient.getAttentionMeList(userId, pageIndex + 1),
                    new Action1<AttentionMeData>() {
                        @Override
                        public void call(AttentionMeData attentionMeData) {
                            // Any other code is ignored: the list, pageIndex and load state stay
                            // as they were.
                            if (attentionMeData.getCode().equals("0000")) {
                                pageIndex++;
                                users.addAll(attentionMeData.getData().getUsers());
                                // Fewer than 15 users, say 9, passes true; exactly 15 passes
                                // false, so another load can follow.
                                recyclerViewUtil.setLoadComplete(attentionMeData.getData().getUsers().size() < 15);
                                //更新完数据 必须重新赋值
                                indexBar.setSourceList(users)
                                        .resetScrollOffset()
                                        .invalidate();
                                adapter.notifyDataSetChanged();
                                //必须重新设置虽有数据的Decoration(如果有结合headerRV 必须通知HeaderRV刷新数据)
                                suspensionDecoration.a(users);

                            }
                        }
                    }, new ErrorAction(IHPersonalAttentionMeActivity.this) {

                        // Adds nothing beyond ErrorAction; this path has no refresh indicator to
                        // stop.
                        @Override
                        public void call(Throwable throwable) {
                            super.call(throwable);
                        }
                    });
        }
    };

    /**
     * Resets to page 1 and requests it; the response replaces the whole list.
     */
    final void loadFirstPage() {
        pageIndex = 1;
        bindObservable(mAppClient.getAttentionMeList(userId, pageIndex),
                new Action1<AttentionMeData>() {
                    @Override
                    public void call(AttentionMeData attentionMeData) {
                        // The refresh indicator is stopped first for every code, and the error
                        // action does the same.
                        mPtrFrameLayout.refreshComplete();
                        // Clearing and notifying before the code check means a non-"0000" response
                        // or an empty page leaves an empty list with the empty-state view shown.
                        users.clear();
                        adapter.notifyDataSetChanged();
                        // Hidden by default and shown again only for an empty page or a non-"0000"
                        // code.
                        llAttentionNoMessage.setVisibility(View.GONE);
                        if (attentionMeData.getCode().equals("0000")) {
                            if (attentionMeData.getData().getUsers().size() > 0) {
                                users.addAll(attentionMeData.getData().getUsers());

                                //对资源重新排序并刷新，强制必须设置
                                indexBar.setSourceList(users)
                                        .resetScrollOffset()
                                        .invalidate();
                                adapter.notifyDataSetChanged();
                                //必须重新设置虽有数据的Decoration(如果有结合headerRV 必须通知HeaderRV刷新数据)
                                suspensionDecoration.a(users);
                            } else {
                                llAttentionNoMessage.setVisibility(View.VISIBLE);
                            }
                            // Set for any "0000" response, including an empty page, where 0 < 15
                            // gives true.
                            recyclerViewUtil.setLoadComplete(attentionMeData.getData().getUsers().size() < 15);
                        } else {
                            llAttentionNoMessage.setVisibility(View.VISIBLE);
                        }
                    }
                }, new ErrorAction(IHPersonalAttentionMeActivity.this) {

                    @Override
                    public void call(Throwable throwable) {
                        // Stops the refresh indicator before ErrorAction handles the throwable, so
                        // a failed pull does not keep spinning.
                        mPtrFrameLayout.refreshComplete();
                        super.call(throwable);
                    }
                });
    }

    class IHPersonalAttentionMeAdapter extends RecyclerView.Adapter{

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // With attachToRoot false the row takes its layout params from parent but is not added
            // to it here; RecyclerView adds it itself.
            View view = LayoutInflater.from(IHPersonalAttentionMeActivity.this).inflate(R.layout.item_attention_me, parent, false);
            return new AttentionMeViewHolder(view);
        }

        class AttentionMeViewHolder extends RecyclerView.ViewHolder{

            @Bind(R.id.cimg_paitent_avater)
            ImageView cimgPaitentAvater;
            @Bind(R.id.tv_patient_name)
            TextView tvPatientName;
            @Bind(R.id.sex_changed_ll)
            LinearLayout llSexChanged;
            @Bind(R.id.sex_changed_iv)
            ImageView ivSexChanged;
            @Bind(R.id.user_age_tv)
            TextView tvUserAge;
            @Bind(R.id.line_view)
            View viewLine;

            public AttentionMeViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // Only one view type exists, so every holder is an AttentionMeViewHolder.
            AttentionMeViewHolder viewHolder = (AttentionMeViewHolder) holder;
            viewHolder.tvPatientName.setText(users.get(position).getUserRealName());

            // TextUtils.equals is null-safe; any sex other than exactly "男", including null, gets
            // the woman badge and default avatar.
            if(TextUtils.equals("男", users.get(position).getUserSex())){
                viewHolder.llSexChanged.setBackgroundResource(R.drawable.home_man_bg);
                viewHolder.ivSexChanged.setImageResource(R.drawable.icon_man);
                GlideUtil.loadImage(IHPersonalAttentionMeActivity.this, users.get(position).
                        getUserHeadPicUrl(), viewHolder.cimgPaitentAvater,
                        R.drawable.icon_default_man, R.drawable.icon_default_man);

            }else{
                viewHolder.llSexChanged.setBackgroundResource(R.drawable.home_woman_bg);
                viewHolder.ivSexChanged.setImageResource(R.drawable.icon_woman);
                GlideUtil.loadImage(IHPersonalAttentionMeActivity.this, users.get(position).
                        getUserHeadPicUrl(), viewHolder.cimgPaitentAvater,
                        R.drawable.icon_default_woman, R.drawable.icon_default_woman);
            }

            //只有下一项与本项索引相同时才显示分隔线
            if (position + 1 != getItemCount()){
                // With tags A, A, B, row 0 shows the line, row 1 hides it because row 2 differs,
                // and row 2 hides it as the last row; the bounds check keeps position + 1 inside
                // users.
                if(users.get(position + 1).getBaseIndexTag().equals(users.get(position).getBaseIndexTag())){
                    viewHolder.viewLine.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.viewLine.setVisibility(View.GONE);
                }
            } else {
                viewHolder.viewLine.setVisibility(View.GONE);
            }

            // Appending an empty string turns the age into text whatever its type, so setText
            // never gets a number it could read as a resource id.
            viewHolder.tvUserAge.setText(users.get(position).getUserAge() + "");
        }

        @Override
        public int getItemCount() {
            return users.size();
        }
    }

    /**
     * Same pull rules as the anonymous handler in onCreate, reaching the activity through the
     * stored reference.
     */
    private static class PullToRefreshHandler implements PtrHandler {
        final IHPersonalAttentionMeActivity activity;

        PullToRefreshHandler(IHPersonalAttentionMeActivity iHPersonalAttentionMeActivity) {
            activity = iHPersonalAttentionMeActivity;
        }

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            activity.loadFirstPage();
        }
    }

    /**
     * Same steps as loadFirstPage's success action, except the adapter is notified only after a
     * non-empty page is added, not right after the list is cleared.
     */
    private static class FirstPageResponseHandler implements Action1 {
        final IHPersonalAttentionMeActivity activity;

        FirstPageResponseHandler(IHPersonalAttentionMeActivity iHPersonalAttentionMeActivity) {
            activity = iHPersonalAttentionMeActivity;
        }

        @Override
        public void call(Object obj) {
            // The raw Action1 receives Object, so the cast expects an AttentionMeData; any other
            // type throws ClassCastException.
            AttentionMeData data = (AttentionMeData) obj;
            activity.mPtrFrameLayout.refreshComplete();
            activity.users.clear();
            activity.llAttentionNoMessage.setVisibility(View.GONE);
            if (data.getCode().equals("0000")) {
                if (data.getData().getUsers().size() > 0) {
                    activity.users.addAll(data.getData().getUsers());
                    activity.indexBar.setSourceList(activity.users).resetScrollOffset().invalidate();
                    activity.adapter.notifyDataSetChanged();
                    activity.suspensionDecoration.a(activity.users);
                } else {
                    activity.llAttentionNoMessage.setVisibility(View.VISIBLE);
                }
                activity.recyclerViewUtil.setLoadComplete(data.getData().getUsers().size() < 15);
                // Returning here keeps the final line for non-"0000" codes only.
                return;
            }
            activity.llAttentionNoMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes the activity twice, once as the target and once as the Context for ErrorAction.
     */
    private static class FirstPageErrorHandler extends ErrorAction {
        final IHPersonalAttentionMeActivity activity;

        FirstPageErrorHandler(IHPersonalAttentionMeActivity iHPersonalAttentionMeActivity,
                Context context) {
            super(context);
            activity = iHPersonalAttentionMeActivity;
        }

        @Override
        public void call(Throwable th) {
            activity.mPtrFrameLayout.refreshComplete();
            super.call(th);
        }
    }

    /**
     * Requests page pageIndex + 1 and creates fresh next-page handlers for each call.
     */
    private static class LoadMoreCallback implements RecyclerViewUtil.RecyclerCallBack {
        final IHPersonalAttentionMeActivity activity;

        LoadMoreCallback(IHPersonalAttentionMeActivity iHPersonalAttentionMeActivity) {
            activity = iHPersonalAttentionMeActivity;
        }

        @Override
        public final void onLoadMore() {
            activity.bindObservable(activity.mAppClient.getAttentionMeList(activity.userId, activity.pageIndex + 1),
                    new NextPageResponseHandler(activity),
                    new NextPageErrorHandler(activity, activity));
        }
    }

    private static class NextPageResponseHandler implements Action1 {
        final IHPersonalAttentionMeActivity activity;

        NextPageResponseHandler(IHPersonalAttentionMeActivity iHPersonalAttentionMeActivity) {
            activity = iHPersonalAttentionMeActivity;
        }

        @Override
        public void call(Object obj) {
            AttentionMeData data = (AttentionMeData) obj;
            if (data.getCode().equals("0000")) {
                // pageIndex advances before the list grows, and only on "0000"; other codes change
                // nothing.
                activity.pageIndex++;
                activity.users.addAll(data.getData().getUsers());
                activity.recyclerViewUtil.setLoadComplete(data.getData().getUsers().size() < 15);
                activity.indexBar.setSourceList(activity.users).resetScrollOffset().invalidate();
                activity.adapter.notifyDataSetChanged();
                activity.suspensionDecoration.a(activity.users);
            }
        }
    }

    /**
     * Only delegates to ErrorAction; no refresh indicator is involved for next pages.
     */
    private static class NextPageErrorHandler extends ErrorAction {
        final IHPersonalAttentionMeActivity activity;

        NextPageErrorHandler(IHPersonalAttentionMeActivity iHPersonalAttentionMeActivity,
                Context context) {
            super(context);
            activity = iHPersonalAttentionMeActivity;
        }

        @Override
        public void call(Throwable th) {
            super.call(th);
        }
    }
}
