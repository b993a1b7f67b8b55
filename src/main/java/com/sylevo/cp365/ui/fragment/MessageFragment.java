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
import com.sylevo.cp365.caibodata.exclution.MessageData;
import com.sylevo.cp365.callback.IonSlidingViewClickListener;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.customview.SlidingButtonView;
import com.sylevo.cp365.service.apn.ShowAlertEvnet;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.MessageDetailActivity;
import com.sylevo.cp365.util.StringUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 消息中心
 */
public class MessageFragment extends BaseFragment implements
        IonSlidingViewClickListener {
    /**
     * Root view inflated in onCreateView and returned to the host.
     */
    View rootView;
    MessageCenterAdapter adapter;

    @Bind(R.id.messagecenter_list_recyclerview)
    RecyclerView mrecyclerView;
    /**
     * The adapter keeps this same list object as its items, so the load handlers clear and add to
     * it in place rather than replacing it.
     */
    ArrayList<MessageData.DataEntity> messageList = new ArrayList<>();
    @Bind(R.id.ll_none_message)
    LinearLayout noneMessage;

    /**
     * Load-more callback. It requests the page after the last one loaded.
     */
    RecyclerViewUtil.RecyclerCallBack recyclerCallBack = new MessageFragment$11(this);
    RecyclerViewUtil recyclerViewUtil;

    String userId = "";
    /**
     * loadMessages resets this to 1, and each successful load-more adds 1. Load-more asks for
     * start index pageIndex*10+1.
     */
    int pageIndex = 0;
    private MainActivity mainActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainActivity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, rootView);
        mPtrFrameLayout.setPtrHandler(new MessageFragment$1(this));
        userId = CaiboApp.getInstance().getCurrentAccount().userId;
        loadMessages();
        adapter = new MessageCenterAdapter(getActivity(), messageList,
                new MessageFragment$2(this));
        // The load handlers use recyclerViewUtil to end or reset load-more, so it must exist
        // before their responses arrive.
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
        // One delete request is sent per pending id, in list order.
        if (!StringUtil.isEmpty(pendingIds) && pendingIds.size() > 0) {
            for (int i = 0; i < pendingIds.size(); i++) {
                deleteMessage(pendingIds.get(i));
            }
        }
    }

    /**
     * Reloads from the first page, 10 rows. Success replaces the whole list and failure only ends
     * the progress and refresh states.
     */
    public final void loadMessages() {
        showProgress("\u6b63\u5728\u8054\u7f51\uff0c\u8bf7\u7a0d\u540e...");
        pageIndex = 1;
        subscribeObservable(appClient.getMessageList(pageIndex + "", "10"), new MessageFragment$5(this),
                new MessageFragment$6(this, getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume. Without a current account it opens login and finishes the host
        // activity instead.
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userId = CaiboApp.getInstance().getCurrentAccount().userId;
            for (int i = 0; i < pendingIds.size(); i++) {
                deleteMessage(pendingIds.get(i));
            }
            pendingIds.clear();
            loadMessages();
            adapter.notifyDataSetChanged();

            Intent intent = new Intent("notify_message_data");
            intent.putExtra("isVoice", false);
            EventBus.getDefault().post(new ShowAlertEvnet(intent));
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        }
    }


    /**
     * Row adapter with a swipe-out delete menu. At most one row's menu is tracked as open at a
     * time.
     */
    public class MessageCenterAdapter extends
            RecyclerView.Adapter<RecyclerView.ViewHolder> implements
            SlidingButtonView.IonSlidingButtonListener {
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
            // Remembered so a later swipe on another row, or a tap, can close it.
            openedMenu = (SlidingButtonView) view;
        }

        /**
         * 滑动或者点击了Item监听
         */
        @Override
        public final void onSlidingStart(SlidingButtonView slidingButtonView) {
            // Only a menu on a different row is closed. Swiping the row whose menu is open leaves
            // it alone.
            if (hasOpenMenu()) {
                if (openedMenu != slidingButtonView) {
                    closeMenu();
                }
            }
        }

        /**
         * Null means no menu is open.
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

                // Each row root must be a SlidingButtonView, because the constructor casts it to
                // register this adapter.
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
            // Sizes the content area to the full screen width.
            myViewHolder.layout_content.getLayoutParams().width = CaiboApp
                    .getScreenWidth(context);

            // The listeners keep the holder and read its position at click time. Rows shifted by
            // earlier removals therefore still map to the right item.
            myViewHolder.layout_content.setOnClickListener(new MessageFragment$MessageCenterAdapter$1(this, myViewHolder));

            myViewHolder.btn_delete.setOnClickListener(new MessageFragment$MessageCenterAdapter$2(this, myViewHolder));
        }

        /**
         * 关闭菜单
         */
        public final void closeMenu() {
            // Precondition: a menu is open. Callers check hasOpenMenu first.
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
        showUnreadCount();
    }

    //删除消息中心的消息
    public final void deleteMessage(String id) {
        // Uses the userId read at the last create or resume.
        subscribeObservable(appClient.deleteMessage(userId, id), new MessageFragment$12(this),
                new MessageFragment$13(this, getActivity()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Bound to the empty-message view, so tapping it reloads the first page.
     */
    @OnClick(R.id.refresh)
    void refresh() {
        loadMessages();
    }
}
