/*
 * Shows the current account's message list with paging, pull-to-refresh, swipe-to-delete and an
 * unread badge on the host MainActivity. loadMessages fetches the first page into messageList,
 * which the adapter shares as its items, and LoadMoreCallback appends later pages based on
 * pageIndex; the Action1 and ErrorAction classes receive the results. Deleting a row removes it
 * locally at once and queues its id in pendingIds. The server deletes go out on the next resume,
 * pull-to-refresh or onDestroy. The host must be a MainActivity, because onAttach casts it and
 * showUnreadCount writes to its views.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ResultData;
import com.sylevo.cp365.caibodata.exclution.MessageData;
import com.sylevo.cp365.callback.IonSlidingViewClickListener;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.customview.SlidingButtonView;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.service.apn.ShowAlertEvnet;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.MessageDetailActivity;
import com.sylevo.cp365.util.StringUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * @describe 消息中心
 */
public class MessageFragment extends BaseFragment implements
        IonSlidingViewClickListener {
    View rootView;
    MessageCenterAdapter adapter;

    @Bind(R.id.messagecenter_list_recyclerview)
    RecyclerView mrecyclerView;
    /**
     * This single list instance is handed to the adapter as items. The loaders clear and refill it
     * in place rather than replacing it, so the adapter always sees the current rows.
     */
    ArrayList<MessageData.DataEntity> messageList = new ArrayList<>();
    @Bind(R.id.ll_none_message)
    LinearLayout noneMessage;

    /**
     * Passed to RecyclerViewUtil in onCreateView; its onLoadMore requests the page after
     * pageIndex.
     */
    RecyclerViewUtil.RecyclerCallBack recyclerCallBack = new LoadMoreCallback(this);
    RecyclerViewUtil recyclerViewUtil;

    String userId = "";
    /**
     * Number of pages loaded: loadMessages resets it to 1, each successful next-page load adds 1,
     * and LoadMoreCallback derives the next start from it.
     */
    int pageIndex = 0;
    private MainActivity mainActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast fails for any host other than MainActivity; showUnreadCount needs this
        // reference for the badge views.
        mainActivity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_message, container, false);
        // Binding must come before RecyclerViewUtil is set up below, because it receives the bound
        // mrecyclerView.
        ButterKnife.bind(this, rootView);
        mPtrFrameLayout.setPtrHandler(new PullRefreshHandler(this));
        // userId is read here and again on each resume; deleteMessage sends whichever value is
        // current.
        userId = CaiboApp.getInstance().getCurrentAccount().userId;
        loadMessages();
        // The adapter gets messageList itself, so the loaders' clear and addAll change what it
        // shows.
        adapter = new MessageCenterAdapter(getActivity(), messageList,
                new IgnoredItemClickListener(this));
        recyclerViewUtil = new RecyclerViewUtil(recyclerCallBack, mrecyclerView, adapter);
        adapter.notifyDataSetChanged();
        return rootView;
    }

    /**
     * Ids whose server delete is sent by deleteMessage when the fragment is destroyed, on each
     * resume and on each pull-to-refresh.
     */
    ArrayList<String> pendingIds = new ArrayList<>();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each id still queued is sent as its own request; the list is not cleared here.
        if (!StringUtil.isEmpty(pendingIds) && pendingIds.size() > 0) {
            for (int i = 0; i < pendingIds.size(); i++) {
                deleteMessage(pendingIds.get(i));
            }
        }
    }

    public final void loadMessages() {
        // Shows the progress indicator; FirstPageLoader or FirstPageErrorAction dismisses it.
        showProgress("\u6b63\u5728\u8054\u7f51\uff0c\u8bf7\u7a0d\u540e...");
        // Restarting at page 1 makes the next load-more ask for start 11 (1 * 10 + 1).
        pageIndex = 1;
        // The second argument, "10", matches the under-10 test the loaders use to detect the last
        // page.
        subscribeObservable(appClient.getMessageList(pageIndex + "", "10"), new FirstPageLoader(this),
                new FirstPageErrorAction(this, getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without a current account, the fragment opens LoginActivity and finishes the host
        // instead of loading.
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userId = CaiboApp.getInstance().getCurrentAccount().userId;
            // Queued deletes are sent and the queue cleared before reloading, so each id is sent
            // only once from here.
            for (int i = 0; i < pendingIds.size(); i++) {
                deleteMessage(pendingIds.get(i));
            }
            pendingIds.clear();
            loadMessages();
            adapter.notifyDataSetChanged();

            // Posts a ShowAlertEvnet on the default EventBus, wrapping a "notify_message_data"
            // intent with isVoice set to false.
            Intent intent = new Intent("notify_message_data");
            intent.putExtra("isVoice", false);
            EventBus.getDefault().post(new ShowAlertEvnet(intent));
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        }
    }


    public class MessageCenterAdapter extends
            RecyclerView.Adapter<RecyclerView.ViewHolder> implements
            SlidingButtonView.IonSlidingButtonListener {
        /**
         * Replaced in the constructor by the list passed in.
         */
        ArrayList<MessageData.DataEntity> items = new ArrayList<>();
        Context context;
        IonSlidingViewClickListener slidingClickListener;
        private MyClickListener clickListener;
        public LayoutInflater inflater;


        /*************
         * for SlidingButtonView
         *************/
        // 删除按钮拖动监听
        @Override
        public final void onMenuOpened(View view) {
            // Remembers the row whose delete button is showing, so a tap or another slide can
            // close it.
            openedMenu = (SlidingButtonView) view;
        }

        /**
         * 滑动或者点击了Item监听
         */
        @Override
        public final void onSlidingStart(SlidingButtonView slidingButtonView) {
            // Sliding a different row closes the one already open; sliding the open row itself
            // leaves it alone.
            if (hasOpenMenu()) {
                if (openedMenu != slidingButtonView) {
                    closeMenu();
                }
            }
        }

        /**
         * Null when no row is open. closeMenu must only run when this is set, which both callers
         * here check through hasOpenMenu.
         */
        private SlidingButtonView openedMenu = null;

        public MessageCenterAdapter(Context context,
                                    ArrayList<MessageData.DataEntity> objects, MyClickListener listener) {
            items = objects;
            this.context = context;
            inflater = LayoutInflater.from(context);
            clickListener = listener;
            // Row taps and deletes go to the enclosing fragment's onItemClick and onItemDelete, not
            // to clickListener.
            slidingClickListener = MessageFragment.this;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.message_item_type)
            TextView mitemType;

            @Bind(R.id.message_item_time)
            TextView mitemTime;

            @Bind(R.id.message_item_content)
            TextView mitemContent;

            @Bind(R.id.reddot)
            ImageView redDot;

            @Bind(R.id.layout_content)
            RelativeLayout layout_content;

            @Bind(R.id.tv_delete)
            TextView btn_delete;

            @Bind(R.id.id_message_img)
            ImageView icon_img;

            public MyViewHolder(View itemView) {
                super(itemView);

                // Fills the @Bind fields through the holder binder. The cast below requires the
                // root of item_message_center to be a SlidingButtonView, and registering the
                // adapter routes its open and slide events to onMenuOpened and onSlidingStart.
                ButterKnife.bind(this, itemView);

                ((SlidingButtonView) itemView)
                        .setListener(MessageCenterAdapter.this);
            }
        }

        // 创建新View，被LayoutManager所调用
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                                          int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_message_center, viewGroup, false);
            return new MyViewHolder(view);
        }

        // 将数据与界面进行绑定的操作
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
            MessageData.DataEntity dataEntity = items.get(position);
            myViewHolder.mitemContent.setText(dataEntity.getContent());
            myViewHolder.mitemTime.setText(dataEntity.getCreateDateStr());
            // Status "1" is read; any other value shows the red dot.
            myViewHolder.redDot.setVisibility("1".equals(dataEntity.getStatus()) ? View.GONE : View.VISIBLE);
            // System messages cannot be deleted.
            if ("system".equals(dataEntity.getMsgType())) {
                myViewHolder.icon_img.setImageResource(R.drawable.messge_item_img_green);
                myViewHolder.btn_delete.setVisibility(View.GONE);
                myViewHolder.mitemType.setText("系统消息");
            } else {
                myViewHolder.icon_img.setImageResource(R.drawable.messge_item_img);
                myViewHolder.btn_delete.setVisibility(View.VISIBLE);
                myViewHolder.mitemType.setText("普通消息");
            }
            // The content width is reset to the screen width on every bind, so a recycled row gets
            // the same width as a new one.
            myViewHolder.layout_content.getLayoutParams().width = CaiboApp
                    .getScreenWidth(context);

            // New listeners are set on each bind. They read the holder's layout position at tap
            // time, not the bound position, because notifyItemRemoved does not rebind the rows
            // below a removed one, and those rows must still report their current index.
            myViewHolder.layout_content.setOnClickListener(new RowContentClickListener(this, myViewHolder));

            myViewHolder.btn_delete.setOnClickListener(new RowDeleteClickListener(this, myViewHolder));
        }

        /**
         * 关闭菜单
         */
        public final void closeMenu() {
            openedMenu.closeMenu();
            openedMenu = null;
        }


        /**
         * 判断是否有菜单打开
         */
        public final Boolean hasOpenMenu() {
            if (openedMenu != null) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void onItemClick(int position) {
        // Opens the message; the detail's selectMessage reads it, and the list reloads on return.
        Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
        intent.putExtra("msgId", messageList.get(position).getMsgId());
        intent.putExtra("orderId", messageList.get(position).getOrderId());
        startActivity(intent);
    }

    /**
     * Shows how many of the listed messages are unread in the host's message count.
     */
    final void showUnreadCount() {
        // Counts rows whose status is not "1"; for example, statuses "1", "0" and null give 2. The
        // badge shows the count and is hidden at 0.
        int unread = 0;
        for (MessageData.DataEntity message : messageList) {
            if (!"1".equals(message.getStatus())) {
                unread++;
            }
        }
        mainActivity.tv_message_number.setText(String.valueOf(unread));
        mainActivity.rl_message_number.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    /*item删除*/
    @Override
    public final void onItemDelete(int position) {
        // Removes the row from the shared list and queues its server delete (sent on the next
        // resume, pull-to-refresh or when the fragment is destroyed). Because items and messageList are
        // the same object, both change.
        pendingIds.add(adapter.items.get(position).getMsgId());
        adapter.items.remove(position);
        adapter.notifyItemRemoved(position);
        // Recounting after the removal lowers the badge when the deleted row was unread.
        showUnreadCount();
    }

    //删除消息中心的消息
    public final void deleteMessage(String id) {
        // Sends one delete for the current userId. DeleteResultAction only toasts a reply whose
        // code is not "0000", and a failed id is not queued again.
        subscribeObservable(appClient.deleteMessage(userId, id), new DeleteResultAction(this),
                new DeleteErrorAction(this, getActivity()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick(R.id.refresh)
    void refresh() {
        loadMessages();
    }

    private static class PullRefreshHandler implements PtrHandler {
        final MessageFragment fragment;

        PullRefreshHandler(MessageFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Allows the pull only when the content cannot scroll further up, that is, when the
            // list is at its top.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            if (!StringUtil.isEmpty(this.fragment.pendingIds)) {
                if (this.fragment.pendingIds.size() > 0) {
                    int i = 0;
                    while (i < this.fragment.pendingIds.size()) {
                        this.fragment.deleteMessage(this.fragment.pendingIds.get(i));
                        i++;
                    }
                    // Sent once; a later refresh must not repeat them.
                    this.fragment.pendingIds.clear();
                }
            }
            this.fragment.loadMessages();
        }
    }

    private static class IgnoredItemClickListener implements MyClickListener {
        final MessageFragment fragment;

        IgnoredItemClickListener(MessageFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Empty, so calling the adapter's clickListener does nothing.
         */
        @Override
        public final void onItemClick(int position) {
        }
    }

    private static class FirstPageLoader implements Action1<MessageData> {
        final MessageFragment fragment;

        FirstPageLoader(MessageFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void call(MessageData messageData) {
            // Progress and the pull header are stopped before the code check, so they also stop
            // when the code shows a failure.
            this.fragment.dismissProgress();
            this.fragment.mPtrFrameLayout.refreshComplete();
            // "0000" is the success code. Any other code leaves the list unchanged and toasts the
            // server's message.
            if (messageData.getCode().equals("0000")) {
                // An empty first page shows the empty view and clears messageList,
                // so no earlier rows stay.
                if (messageData.getData().size() == 0) {
                    this.fragment.noneMessage.setVisibility(View.VISIBLE);
                    this.fragment.messageList.clear();
                    this.fragment.adapter.notifyDataSetChanged();
                    return;
                }
                this.fragment.noneMessage.setVisibility(View.GONE);
                this.fragment.messageList.clear();
                this.fragment.messageList.addAll(messageData.getData());
                RecyclerViewUtil recyclerViewUtil = this.fragment.recyclerViewUtil;
                // Fewer than 10 rows means this is the last page: 7 rows mark loading complete,
                // while exactly 10 leave load-more enabled even if no more rows exist.
                boolean loadComplete = messageData.getData().size() < 10;
                recyclerViewUtil.setLoadComplete(loadComplete);
                this.fragment.adapter.notifyDataSetChanged();
                this.fragment.showUnreadCount();
                return;
            }
            this.fragment.showToast2(messageData.getMessage());
        }
    }

    private static class FirstPageErrorAction extends ErrorAction {
        final MessageFragment fragment;

        FirstPageErrorAction(MessageFragment fragment, Context context) {
            super(context);
            this.fragment = fragment;
        }

        @Override
        public void call(Throwable throwable) {
            // The base ErrorAction handles the throwable first; then the pull header and progress
            // indicator are stopped.
            super.call(throwable);
            this.fragment.mPtrFrameLayout.refreshComplete();
            this.fragment.dismissProgress();
        }
    }

    private static class NextPageLoader implements Action1<MessageData> {
        final MessageFragment fragment;

        NextPageLoader(MessageFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void call(MessageData messageData) {
            this.fragment.dismissProgress();
            if (messageData.getCode().equals("0000")) {
                // pageIndex grows only on success, so after a failure the next load-more asks for
                // the same start again.
                this.fragment.pageIndex++;
                // Appended to the existing rows; a page of fewer than 10 ends load-more, as in
                // FirstPageLoader.
                this.fragment.messageList.addAll(messageData.getData());
                this.fragment.recyclerViewUtil.setLoadComplete(messageData.getData().size() < 10);
                this.fragment.adapter.notifyDataSetChanged();
                this.fragment.showUnreadCount();
                return;
            }
            this.fragment.showToast2(messageData.getMessage());
        }
    }

    private static class NextPageErrorAction extends ErrorAction {
        final MessageFragment fragment;

        NextPageErrorAction(MessageFragment fragment, Context context) {
            super(context);
            this.fragment = fragment;
        }

        @Override
        public void call(Throwable throwable) {
            super.call(throwable);
            this.fragment.dismissProgress();
            // Calls resetLoadMore on the scroll helper after the base handling; pageIndex is left
            // unchanged.
            this.fragment.recyclerViewUtil.resetLoadMore();
        }
    }

    private static class LoadMoreCallback implements RecyclerViewUtil.RecyclerCallBack {
        final MessageFragment fragment;

        LoadMoreCallback(MessageFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onLoadMore() {
            // The start is pageIndex * 10 + 1: after the first page (pageIndex 1) it is "11", and
            // after one more successful load it is "21".
            this.fragment.subscribeObservable(this.fragment.appClient.getMessageList(this.fragment.pageIndex * 10 + 1 + "", "10"),
                    new NextPageLoader(this.fragment), new NextPageErrorAction(this.fragment, this.fragment.getActivity()));
        }
    }

    private static class DeleteResultAction implements Action1<ResultData> {
        final MessageFragment fragment;

        DeleteResultAction(MessageFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void call(ResultData resultData) {
            // A "0000" reply is silent; the row was already removed locally in onItemDelete.
            if (!resultData.getCode().equals("0000")) {
                this.fragment.showToast2(resultData.getMessage());
            }
        }
    }

    private static class DeleteErrorAction extends ErrorAction {
        final MessageFragment fragment;

        DeleteErrorAction(MessageFragment fragment, Context context) {
            super(context);
            this.fragment = fragment;
        }

        @Override
        public void call(Throwable throwable) {
            super.call(throwable);
        }
    }

    private static class RowContentClickListener implements View.OnClickListener {
        final MessageFragment.MessageCenterAdapter adapter;
        final MessageFragment.MessageCenterAdapter.MyViewHolder viewHolder;

        RowContentClickListener(MessageFragment.MessageCenterAdapter adapter,
                MessageFragment.MessageCenterAdapter.MyViewHolder myViewHolder) {
            this.adapter = adapter;
            this.viewHolder = myViewHolder;
        }

        @Override
        public void onClick(View v) {
            // A tap on any row while a delete button is open only closes that button; the next tap
            // opens the message.
            if (this.adapter.hasOpenMenu()) {
                this.adapter.closeMenu();
                return;
            }
            this.adapter.slidingClickListener.onItemClick(this.viewHolder.getLayoutPosition());
        }
    }

    private static class RowDeleteClickListener implements View.OnClickListener {
        final MessageFragment.MessageCenterAdapter adapter;
        final MessageFragment.MessageCenterAdapter.MyViewHolder viewHolder;

        RowDeleteClickListener(MessageFragment.MessageCenterAdapter adapter,
                MessageFragment.MessageCenterAdapter.MyViewHolder myViewHolder) {
            this.adapter = adapter;
            this.viewHolder = myViewHolder;
        }

        @Override
        public void onClick(View v) {
            // Passes the row's current layout position to the fragment's onItemDelete. System rows
            // never reach this, because onBindViewHolder hides their delete button.
            this.adapter.slidingClickListener.onItemDelete(this.viewHolder.getLayoutPosition());
        }
    }
}
