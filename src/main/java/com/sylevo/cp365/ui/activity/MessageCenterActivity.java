/*
 * Shows the signed-in account's messages in a RecyclerView with pull-to-refresh and paged loading
 * of 10 rows per request through mAppClient, handling each reply in bindObservable callbacks. The
 * inner MessageCenterAdapter and the activity hold one and the same messages list, so a row
 * removed in the adapter also leaves the activity's data. Row taps and delete taps travel from the
 * adapter through the IonSlidingViewClickListener interface back to the activity's onItemClick and
 * onItemDelete. The adapter remembers the row whose menu is open and closes it when another row
 * starts sliding or a row is tapped. pageIndex, messages and deletedMsgIds are shared by the load,
 * refresh and lifecycle methods.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.caibodata.ResultData;
import com.sylevo.cp365.caibodata.exclution.MessageData;
import com.sylevo.cp365.callback.IonSlidingViewClickListener;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.customview.SlidingButtonView;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.service.apn.ShowAlertEvnet;
import com.sylevo.cp365.util.StringUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Lists the account's messages page by page. Rows slide open to show a delete button, and tapping
 * a row marks it read and opens the screen its jumpId selects. Deleted ids are queued in
 * deletedMsgIds and sent to the server on the next pull-to-refresh, return to this screen or in
 * onDestroy.
 */
public class MessageCenterActivity extends BaseActivity implements IonSlidingViewClickListener {


    /**
     * Filled by MessageCenterActivity$$ViewBinder during ButterKnife.bind in onCreate and set to
     * null again on unbind.
     */
    @Bind(R.id.messagecenter_list_recyclerview)
    RecyclerView mrecyclerView;
    @Bind(R.id.ll_none_message)
    LinearLayout noneMessage;

    /**
     * Opens a RongIM private chat with userId only when the client instance exists and its
     * connection status is anything but DISCONNECTED; otherwise nothing happens. The partner's
     * name and avatar URL are written into the RongIM user cache before the chat starts, and
     * orderId is passed as the chat title.
     */
    static void startRongChat(String orderId, String userId, String userName, String userHeadUrl) {
        if (RongIM.getInstance() != null && RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED) {
            RongIM.getInstance().setMessageAttachedUserInfo(true);
            io.rong.imlib.model.UserInfo userInfo = new io.rong.imlib.model.UserInfo(userId, userName, Uri.parse(userHeadUrl));
            RongIM.getInstance().refreshUserInfoCache(userInfo);
            RongIM.getInstance().startPrivateChat(currActivity, userId, orderId);
        }
    }

    /**
     * Backing list for the adapter, which keeps this same object; loadMessages replaces its
     * contents and onLoadMore appends to it.
     */
    ArrayList<MessageData.DataEntity> messages = new ArrayList<>();
    MessageCenterAdapter adapter;
    /**
     * Account id sent by deleteMessage; it stays empty until onCreate or onResume find a signed-in
     * account.
     */
    String userId = "";
    /**
     * Last page loaded. loadMessages sets it to 1 and onLoadMore raises it only after a successful
     * page.
     */
    int pageIndex = 0;
    RecyclerViewUtil.RecyclerCallBack recyclerCallBack = new RecyclerViewUtil.RecyclerCallBack() {

        @Override
        public void onLoadMore() {
            // Asks for the page after pageIndex, 10 rows each: with pageIndex 2 it requests page 3
            // and moves pageIndex to 3 only when the code is 0000.
            bindObservable(mAppClient.getMessageList(pageIndex + 1 + "", 10 + ""), new Action1() {
                @Override
                public void call(Object o) {
                    MessageData messageData = (MessageData) o;
                    closeDialog();
                    if (messageData.getCode().equals("0000")) {
                        pageIndex++;
                        messages.addAll(messageData.getData());
                        // True is passed when the page came back short, e.g. 7 of 10 rows; a full
                        // page of 10 passes false.
                        recyclerViewUtil.setLoadComplete(messageData.getData().size() < 10);
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(messageData.getMessage());
                    }
                }
            }, new ErrorAction(MessageCenterActivity.this) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                    closeDialog();
                    // pageIndex was not advanced on failure, so the next load-more asks for the
                    // same page number again.
                    recyclerViewUtil.resetLoadMore();
                }
            });

        }
    };
    /**
     * Created in onCreate once the adapter exists; both load paths tell it whether the last page
     * came back short.
     */
    RecyclerViewUtil recyclerViewUtil;

    /**
     * Reloads from page 1 behind a progress dialog and replaces the whole list instead of
     * appending. Both the success and error paths end the pull-to-refresh animation, so the same
     * method serves onRefreshBegin, onCreate and onResume.
     */
    public void loadMessages() {
        showDialog("正在联网，请稍后...");
        pageIndex = 1;
        bindObservable(mAppClient.getMessageList(pageIndex + "", 10 + ""), new Action1() {
            @Override
            public void call(Object o) {
                MessageData messageData = (MessageData) o;
                closeDialog();
                mPtrFrameLayout.refreshComplete();
                if (messageData.getCode().equals("0000")) {
                    // An empty first page shows the noneMessage layout and clears the list;
                    // otherwise that layout is hidden and the list is replaced with the new rows.
                    if (messageData.getData().size() == 0) {
                        noneMessage.setVisibility(View.VISIBLE);
                        messages.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        noneMessage.setVisibility(View.GONE);
                        messages.clear();
                        messages.addAll(messageData.getData());
                        recyclerViewUtil.setLoadComplete(messageData.getData().size() < 10);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Any code other than 0000 keeps the old rows and only shows the server's
                    // message.
                    showToast(messageData.getMessage());
                }
            }
        }, new ErrorAction(MessageCenterActivity.this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                mPtrFrameLayout.refreshComplete();
                closeDialog();
            }
        });

    }

    /*
    标记为已读并按jumpId跳转
     */
    @Override
    public void onItemClick(int position) {
        // The row is marked read locally first, so its red dot and grey text change at once
        // instead of waiting for the server call in markMessageRead.
        messages.get(position).setStatus("1");
        adapter.notifyDataSetChanged();
        String timeStr = messages.get(position).getCreateDateStr();
        String otherMsg = messages.get(position).getOtherMsg();
        String msgId = messages.get(position).getMsgId();
        String jumpId = messages.get(position).getJumpId();
        String orderId = "";
        // This local userId is the chat partner taken from otherMsg and hides the account id field
        // of the same name.
        String userId = "";
        String userName = "";
        String userHeadUrl = "";
        String content = messages.get(position).getContent();
        markMessageRead(msgId);
        // otherMsg is parsed as JSON for the chat and order details; if it is not valid JSON the
        // exception is only printed and all four values stay empty strings.
        try {
            JSONObject json = new JSONObject(otherMsg);
            orderId = json.optString("orderId");
            userId = json.optString("userId", "");
            userName = json.optString("userName", "");
            userHeadUrl = json.optString("userHeadUrl", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty jumpId or 0000 means no navigation. Otherwise 0001 and 0003 open
        // IdentificateInfoActivity with status 1 or 2, 0002 opens MainActivity with the mainmine
        // flag, 0004 does nothing, 2001 and 2002 both start the chat, 2003 opens the order detail
        // with orderId, and 2004 opens PersonalOrderListActivity with chooseId 1. Any other id
        // does nothing.
        if (!StringUtil.isEmpty((Object) jumpId) && !jumpId.equals("0000")) {
            if (jumpId.equals("0001")) {
                Intent intent = new Intent(this, IdentificateInfoActivity.class);
                intent.putExtra("status", "1");
                startActivity(intent);
            } else if (jumpId.equals("0002")) {
                Intent intent = new Intent(MessageCenterActivity.this, MainActivity.class);
                intent.putExtra("mainmine", true);
                startActivity(intent);
            } else if (jumpId.equals("0003")) {
                Intent intent = new Intent(this, IdentificateInfoActivity.class);
                intent.putExtra("status", "2");
                startActivity(intent);
            } else if (jumpId.equals("0004")) {
            } else if (jumpId.equals("2001")) {
                startRongChat(orderId, userId, userName, userHeadUrl);
            } else if (jumpId.equals("2002")) {
                startRongChat(orderId, userId, userName, userHeadUrl);
            } else if (jumpId.equals("2003")) {
                // This branch builds the intent from BaseActivity's static currActivity rather
                // than from this activity.
                Intent intent = new Intent(currActivity, HomeMedicalContractOrderInfoActivity.class);
                intent.putExtra("orderId", orderId);
                currActivity.startActivity(intent);
            } else if (jumpId.equals("2004")) {
                Intent intent = new Intent(this, PersonalOrderListActivity.class);
                intent.putExtra("chooseId", 1);
                startActivity(intent);
            }
        }
    }

    /**
     * 标记消息已读
     */
    public void markMessageRead(String msgId) {
        // A reply only closes the dialog; errors go through ErrorAction first and then close it.
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.readMessage(msgId), new Action1() {
            @Override
            public void call(Object o) {
                FeedBackData feedBackData = (FeedBackData) o;
                closeDialog();
                if (feedBackData.code.equals("0000")) {
                }
            }
        }, new ErrorAction(MessageCenterActivity.this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }


    /**
     * Ids of rows removed with the delete button. Each one is sent through deleteMessage on the
     * next pull-to-refresh, return to this screen or in onDestroy.
     */
    ArrayList<String> deletedMsgIds = new ArrayList<>();

    /**
     * adapter.messages is the same list as messages, so removing by position changes the
     * activity's data too, and notifyItemRemoved animates just that row away. The id is queued
     * afterwards by the delete button's listener, not here.
     */
    @Override
    public void onItemDelete(int position) {
        MessageCenterAdapter adapter = this.adapter;
        adapter.messages.remove(position);
        adapter.notifyItemRemoved(position);
    }

    /**
     * Sends one removeMessage request with the account id from the userId field; no dialog is
     * shown and a reply other than 0000 only shows a toast. Callers make one call per queued id.
     */
    public void deleteMessage(String msgId) {
        bindObservable(mAppClient.removeMessage(userId, msgId), new Action1() {
            @Override
            public void call(Object o) {
                ResultData data = (ResultData) o;
                if (data.getCode().equals("0000")) {
                } else {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(R.layout.activity_messagecenter);
        ButterKnife.bind(this);
        // Pull-to-refresh first sends every queued deletion and empties the queue, then reloads
        // page 1, so the removal requests go out before the new list is requested.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh starts only when the library's default check allows the content to be
                // pulled down.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (!StringUtil.isEmpty(deletedMsgIds) && deletedMsgIds.size() > 0) {
                    for (int i = 0; i < deletedMsgIds.size(); i++) {
                        deleteMessage(deletedMsgIds.get(i));
                    }
                    deletedMsgIds.clear();
                }
                loadMessages();
            }
        });
        // 未登录时由onResume跳转登录页
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userId = CaiboApp.getInstance().getCurrentAccount().userId;
        }
        loadMessages();
        adapter = new MessageCenterAdapter(this, messages, new MyClickListener() {

            @Override
            public void onItemClick(int position) {

                messages.get(position).setStatus("1");
                adapter.notifyDataSetChanged();
                String otherMsg = messages.get(position).getOtherMsg();
                String msgId = messages.get(position).getMsgId();
                String orderId = "";
                String userId = "";
                String userName = "";
                String userHeadUrl = "";
                String jumpId = messages.get(position).getJumpId();
                String timeStr = messages.get(position).getCreateDateStr();
                String content = messages.get(position).getContent();
                try {
                    JSONObject json = new JSONObject(otherMsg);
                    orderId = json.optString("orderId", "");
                    userId = json.optString("userId", "");
                    userName = json.optString("userName", "");
                    userHeadUrl = json.optString("userHeadUrl", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!StringUtil.isEmpty((Object) jumpId) && !jumpId.equals("0000")) {
                    if (jumpId.equals("0001")) {
                        Intent intent = new Intent(MessageCenterActivity.this, IdentificateInfoActivity.class);
                        intent.putExtra("status", "1");
                        startActivity(intent);
                    } else if (jumpId.equals("0002")) {
                        Intent intent = new Intent(MessageCenterActivity.this, MainActivity.class);
                        intent.putExtra("mainmine", true);
                        startActivity(intent);
                    } else if (jumpId.equals("0003")) {
                        Intent intent = new Intent(MessageCenterActivity.this, IdentificateInfoActivity.class);
                        intent.putExtra("status", "2");
                        startActivity(intent);
                    } else if (jumpId.equals("0004")) {
                    } else if (jumpId.equals("2001")) {
                        startRongChat(orderId, userId, userName, userHeadUrl);
                    } else if (jumpId.equals("2002")) {
                        startRongChat(orderId, userId, userName, userHeadUrl);
                    } else if (jumpId.equals("2003")) {
                        Intent intent = new Intent(BaseActivity.currActivity, HomeMedicalContractOrderInfoActivity.class);
                        intent.putExtra("orderId", orderId);
                        BaseActivity.currActivity.startActivity(intent);
                    } else if (jumpId.equals("2004")) {
                        Intent intent = new Intent(MessageCenterActivity.this, PersonalOrderListActivity.class);
                        intent.putExtra("chooseId", 1);
                        startActivity(intent);
                    }
                }

                //标记消息已读
                markMessageRead(msgId);
            }
        });
        // The helper gets the list view and adapter together with recyclerCallBack, whose
        // onLoadMore fetches the following pages.
        recyclerViewUtil = new RecyclerViewUtil(recyclerCallBack, mrecyclerView, adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ids still queued when the screen closes are each sent in their own request.
        if (!StringUtil.isEmpty(deletedMsgIds) && deletedMsgIds.size() > 0) {
            for (int i = 0; i < deletedMsgIds.size(); i++) {
                deleteMessage(deletedMsgIds.get(i));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including right after onCreate. With an account it
        // refreshes userId, sends and clears queued deletions, reloads page 1 and posts a
        // ShowAlertEvnet on the default EventBus carrying a notify_message_data intent with
        // isVoice false; without one it opens LoginActivity and finishes.
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userId = CaiboApp.getInstance().getCurrentAccount().userId;
            // userId is refreshed before this loop because deleteMessage sends it along with each
            // id.
            for (int i = 0; i < deletedMsgIds.size(); i++) {
                deleteMessage(deletedMsgIds.get(i));
            }
            deletedMsgIds.clear();
            loadMessages();
            adapter.notifyDataSetChanged();
            Intent dtaintent = new Intent("notify_message_data");
            dtaintent.putExtra("isVoice", false);
            EventBus.getDefault().post(new ShowAlertEvnet(dtaintent));
        } else {
            Intent intent = new Intent(MessageCenterActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Binds MessageData rows and is the slide listener of every row, remembering the row whose
     * delete menu is open in openMenuView.
     */
    public class MessageCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SlidingButtonView.IonSlidingButtonListener {
        public LayoutInflater inflater;
        /**
         * The constructor replaces this with the list passed in, which is the activity's messages
         * list itself.
         */
        ArrayList<MessageData.DataEntity> messages = new ArrayList<>();
        Context context;
        private MyClickListener clickListener;
        IonSlidingViewClickListener slidingClickListener;

        public MessageCenterAdapter(Context context, ArrayList<MessageData.DataEntity> messages, MyClickListener clickListener) {
            this.messages = messages;
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.clickListener = clickListener;
            // The context is cast to IonSlidingViewClickListener, so it must be an activity
            // implementing that interface, as MessageCenterActivity does; any other context throws
            // ClassCastException.
            this.slidingClickListener = (IonSlidingViewClickListener) context;
        }

        private SlidingButtonView openMenuView = null;

        /**
         * openMenuView is dereferenced, so this may only run while a menu is open; every caller
         * checks hasOpenMenu first.
         */
        public void closeOpenMenu() {
            openMenuView.closeMenu();
            openMenuView = null;
        }

        @Override
        public void onMenuOpened(View view) {
            openMenuView = (SlidingButtonView) view;
        }

        /**
         * A row starting to slide closes a different row's open menu; sliding the row that is
         * already open leaves it alone.
         */
        @Override
        public void onSlidingStart(SlidingButtonView slidingButtonView) {
            if (hasOpenMenu()) {
                if (openMenuView != slidingButtonView) {
                    closeOpenMenu();
                }
            }

        }


        public Boolean hasOpenMenu() {
            return openMenuView != null ? true : false;
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final MyViewHolder holder1 = (MyViewHolder) holder;
            final MessageData.DataEntity entity = messages.get(position);
            holder1.mitemContent.setText(entity.getContent());
            holder1.mitemTime.setText(entity.getCreateDateStr());
            // Status 1 is a read message: red dot hidden and all three texts grey; any other
            // status shows the dot with the unread colours.
            if (entity.getStatus().equals("1")) {
                holder1.redDot.setVisibility(View.GONE);
                holder1.mitemContent.setTextColor(getResources().getColor(R.color.grey_clicked));
                holder1.mitemTime.setTextColor(getResources().getColor(R.color.grey_clicked));
                holder1.mitemType.setTextColor(getResources().getColor(R.color.grey_clicked));
            } else {
                holder1.redDot.setVisibility(View.VISIBLE);
                holder1.mitemContent.setTextColor(getResources().getColor(R.color.text_102));
                holder1.mitemTime.setTextColor(getResources().getColor(R.color.black_153));
                holder1.mitemType.setTextColor(getResources().getColor(R.color.black_34));
            }
            // Only msgType system gets the green icon, the 系统消息 label and no delete button, so
            // system rows cannot be deleted here; a null, empty or other type counts as 普通消息.
            if (StringUtil.isEmpty((Object) entity.getMsgType()) || !entity.getMsgType().equals("system")) {
                holder1.icon_img.setImageResource(R.drawable.messge_item_img);
                holder1.btn_delete.setVisibility(View.VISIBLE);
                holder1.mitemType.setText("普通消息");
            } else {
                holder1.icon_img.setImageResource(R.drawable.messge_item_img_green);
                holder1.btn_delete.setVisibility(View.GONE);
                holder1.mitemType.setText("系统消息");
            }
            holder1.layout_content.getLayoutParams().width = CaiboApp.getScreenWidth(context);
            holder1.layout_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //如果有已经打开的菜单，点击关闭菜单，不触发item点击事件
                    if (hasOpenMenu()) {
                        closeOpenMenu();
                    } else {
                        // The position is read from the holder at click time, not the bound
                        // position, so a row bound at 3 that now sits at 2 after a delete above it
                        // reports 2.
                        int n = holder1.getLayoutPosition();
                        slidingClickListener.onItemClick(n);
                    }
                }
            });

            //删除
            holder1.btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time for the same reason. msgId comes from the
                    // captured entity because after the removal messages.get(n) would return the
                    // next row.
                    int n = holder1.getLayoutPosition();
                    slidingClickListener.onItemDelete(n);
                    String msgId = entity.getMsgId();
                    deletedMsgIds.add(msgId);
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the returned view to the parent
            // itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_message_center, parent, false);
            return new MyViewHolder(v);
        }

        /**
         * Holds the seven views of one row, filled by its $$ViewBinder when the constructor calls
         * ButterKnife.bind.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.message_item_type)
            TextView mitemType;
            @Bind(R.id.message_item_time)
            TextView mitemTime;
            @Bind(R.id.message_item_content)
            TextView mitemContent;
            @Bind(R.id.reddot)
            ImageView redDot;
            @Bind(R.id.tv_delete)
            TextView btn_delete;
            @Bind(R.id.layout_content)
            RelativeLayout layout_content;
            @Bind(R.id.id_message_img)
            ImageView icon_img;

            public MyViewHolder(View itemView) {
                super(itemView);
                // The next line casts itemView to SlidingButtonView, so the root of
                // item_message_center must be that view; the adapter is then registered for its
                // menu-open and slide-start events.
                ButterKnife.bind(this, itemView);
                ((SlidingButtonView) itemView).setListener(MessageCenterAdapter.this);
            }
        }
    }
}
