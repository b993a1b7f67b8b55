/*
 * Shows the signed-in user's patient conversations in a swipeable list, where each row can be
 * deleted through the server or opened as a private chat. onResume resolves the user id, wires the
 * swipe menu and both click listeners, then calls loadPatients. The response from that load
 * refills the shared patients list, which the inner adapter draws and which the listeners index by
 * position. Each row's summary line depends on its unread count and message type, and a JSON
 * message body is unwrapped twice before it is shown.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.PatientListData;
import com.sylevo.cp365.caibodata.PatientListData.PatientData;
import com.sylevo.cp365.caibodata.ResultData;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.customview.swipemenulistview.SwipeMenu;
import com.sylevo.cp365.customview.swipemenulistview.SwipeMenuCreator;
import com.sylevo.cp365.customview.swipemenulistview.SwipeMenuItem;
import com.sylevo.cp365.customview.swipemenulistview.SwipeMenuListView;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.ClubExpressionUtil;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;

import io.rong.app.DemoContext;
import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class PatientFragment extends BaseFragment {

    @Bind(R.id.patient_lv_chats)
    SwipeMenuListView chatListView;
    /**
     * A new adapter is created and set on chatListView by each successful load. It holds no data
     * of its own and reads the fragment's patients list.
     */
    ConversationSummaryAdapter adapter;
    /**
     * Filled from the current account on every resume and sent with every request; it is reset to
     * empty when no account is signed in.
     */
    String userId = "";
    private boolean loaded = false;
    /**
     * Fallback value until onCreateView reads the real display width; getView stretches each row
     * root to this many pixels.
     */
    private int screenWidth = 1080;

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_patient, null);
        ButterKnife.bind(this, rootView);
        DisplayMetrics dm = new DisplayMetrics();
        // Width in pixels, e.g. 1440 on a display 1440 pixels wide, replacing the 1080 fallback
        // before onResume loads any rows.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets chatListView to null once the view is gone, so the fragment keeps no reference to
        // the destroyed hierarchy.
        ButterKnife.unbind(this);
    }

    /**
     * The adapter counts and draws this list, and swipe and click positions index into it, so all
     * of them rely on seeing the same contents.
     */
    List<PatientData> patients = new ArrayList<>();

    /**
     * Requests the list for userId and, on success, replaces the contents of patients. On error
     * the ErrorAction base handling runs and the progress indicator is dismissed, so the previous
     * rows stay.
     */
    final void loadPatients() {
        subscribeObservable(appClient.getPatientList(userId, "10", "0"), new Action1() {
            @Override
            public void call(Object o) {
                PatientListData patientListData = (PatientListData) o;
                // Dismissed before the code check, so a rejected response also clears the progress
                // indicator.
                dismissProgress();
                // Only a non-null response with code "0000" touches the list; any other code
                // leaves the current rows unchanged.
                if (patientListData != null && patientListData.getCode().equals("0000")) {
                    adapter = new ConversationSummaryAdapter();
                    chatListView.setAdapter(adapter);
                    patients.clear();
                    // An empty result still leaves patients cleared and the new adapter reporting
                    // zero rows, so the list shows as empty.
                    if (patientListData.getData().size() > 0) {
                        patients.addAll(patientListData.getData());
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable user) {
                super.call(user);
                dismissProgress();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without an account there is no user id to query with, so the login screen starts, the
        // host activity finishes, and none of the listeners below are installed.
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userId = CaiboApp.getInstance().getCurrentAccount().userId;
        } else {
            userId = "";
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
            return;
        }
        // Runs on every resume, so the creator and both listeners are replaced each time before
        // the list reloads.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public final void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                // Converts 70 dp to pixels for the current density, e.g. 70 × 3.0 = 210 px at
                // density 3.0; the int cast drops any fraction.
                deleteItem.setWidth((int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 70, getActivity().getResources().getDisplayMetrics()));
                deleteItem.setTitle("删除");
                deleteItem.setDefaultTitleSize();
                deleteItem.setTitleColor(getActivity().getResources().getColor(R.color.text_all_white));
                menu.addMenuItem(deleteItem);
            }
        };

        chatListView.setMenuCreator(creator);
        chatListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public final void onMenuItemClick(final int position) {
                // The row object is captured before the request, so the success handler removes
                // that exact entry and not whatever sits at this position when the reply arrives.
                final PatientData deleted = patients.get(position);
                subscribeObservable(appClient.deleteConversation(userId, deleted.getFROMUSER()), new Action1() {
                    @Override
                    public void call(Object o) {
                        ResultData result = (ResultData) o;
                        dismissProgress();
                        // The row stays unless the server returns code "0000"; a failure only
                        // dismisses the progress indicator.
                        if (result != null && result.getCode().equals("0000")) {
                            patients.remove(deleted);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable user) {
                        super.call(user);
                        dismissProgress();
                    }
                });

            }
        });
        chatListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                PatientData patientData = patients.get(i);
                //保存订单参数
                ChatRongYunData chatRongYunData = new ChatRongYunData();
                chatRongYunData.setReciverUserId(patientData.getFROMUSER());
                chatRongYunData.setReciverUserHeadPic(patientData.getUSER_HEADPIC_URL());
                chatRongYunData.setOrderId("");
                chatRongYunData.setReciverUserName(patientData.getREAL_NAME());
                chatRongYunData.setOrderType("");
                // Saves the receiver's id, picture and name, with an empty order id and order
                // type, under the key "inquiry" before the chat is started.
                CaiboSetting.saveObject(getActivity(), chatRongYunData, "inquiry");
                // The chat opens only when both the RongIM and DemoContext instances exist;
                // otherwise saving the data is the click's only effect. The empty order id is
                // passed as the third argument of startPrivateChat.
                if (RongIM.getInstance() != null) {
                    if (DemoContext.getInstance() != null) {
                        RongIM.getInstance().startPrivateChat(getActivity(), patientData.getFROMUSER(), chatRongYunData.getOrderId());
                    }
                }
            }
        });
        loadPatients();
    }

    /**
     * Any message sent to this handler reloads the list through loadPatients, on the looper of the
     * thread that constructed the fragment.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadPatients();
        }
    };

    /**
     * Adapter over the fragment's patients list: the count and the items come straight from that
     * list, and each id is the row's position.
     */
    class ConversationSummaryAdapter extends BaseAdapter {

        private ConversationHolder holder = null;
        /**
         * Scratch values for the row being drawn in getView; they are overwritten for each
         * non-null item.
         */
        private int unreadCount, type;

        class ConversationHolder {

            @Bind(R.id.head_icon)
            CircleImageView headIcon;
            @Bind(R.id.name)
            TextView name;
            @Bind(R.id.time)
            TextView time;
            @Bind(R.id.message_type)
            TextView messageType;
            @Bind(R.id.msg_unread_count)
            TextView msgUnreadCount;

            @Bind(R.id.ll_root)
            LinearLayout ll_root;

            ConversationHolder(View v) {
                ButterKnife.bind(this, v);
            }

        }

        @Override
        public int getCount() {
            return patients.size();
        }

        @Override
        public Object getItem(int i) {
            return patients.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Because the position is the id, ids change whenever rows are reloaded or deleted.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ConversationHolder holder;
            // A new row is inflated and its holder stored as the view's tag, while a recycled row
            // reuses its stored holder. Every view below must therefore be set again for the new
            // item.
            if (view == null) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_patient_message, null);
                holder = new ConversationHolder(view);
                view.setTag(holder);
            } else {
                holder = (ConversationHolder) view.getTag();
            }
            // Each row root is stretched to the screen width in pixels, e.g. 1080, whatever width
            // the item layout declares. The cast requires that ll_root sits inside a LinearLayout.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.ll_root.getLayoutParams();
            linearParams.width = screenWidth;
            holder.ll_root.setLayoutParams(linearParams);
            // For a null entry, all of the binding below is skipped.
            if (patients.get(i) != null) {
                holder.name.setText(patients.get(i).getREAL_NAME());
                holder.time.setText(patients.get(i).getMSGCREATETIME_STR());
                unreadCount = patients.get(i).getUNREADCOUNTER();
                type = patients.get(i).getTYPE();
                // The badge is hidden for zero and otherwise shows the count, e.g. 5 shows "5".
                if (unreadCount == 0) {
                    holder.msgUnreadCount.setVisibility(View.GONE);

                } else {
                    holder.msgUnreadCount.setVisibility(View.VISIBLE);
                    holder.msgUnreadCount.setText(unreadCount + "");
                }
                // a recycled row may have hidden this view for a type 0 item
                holder.messageType.setVisibility(View.VISIBLE);
                // With more than one unread message the summary shows the count whatever the type,
                // e.g. 3 gives a label containing 3. With 0 or 1 the text depends on the message
                // type.
                if (unreadCount > 1) {
                    holder.messageType.setText("发来" + unreadCount + "条信息");
                } else {

                    String msg = "";
                    switch (type) {
                        case 0:
                            holder.messageType.setVisibility(View.GONE);
                            break;
                        case 1:
                            try {
                                // CONTENT is JSON whose "content" value is itself a JSON string,
                                // e.g. {"content":"{\"text\":\"hi\"}"} gives msg "hi". A missing
                                // key or malformed JSON leaves msg empty.
                                JSONObject jsonObject = new JSONObject(patients.get(i).getCONTENT());
                                if (jsonObject.has("content")) {
                                    String content = jsonObject.getString("content");
                                    jsonObject = new JSONObject(content);
                                    if (jsonObject.has("text")) {
                                        msg = jsonObject.getString("text");
                                        msg = (ClubExpressionUtil.getInstance()).replaceExpressions(msg);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The pattern matches f000 to f099 and f100 to f107, e.g. f012 and
                            // f107 match but f108 does not. buildSpannable receives the
                            // expression-replaced text together with this pattern.
                            holder.messageType
                                    .setText((ClubExpressionUtil.getInstance())
                                            .buildSpannable(CaiboApp.getContext(), msg,
                                                    "f0[0-9]{2}|f10[0-7]"));
                            break;
                        case 2:
                            holder.messageType.setText("发来一段语音");
                            break;
                        case 3:
                            holder.messageType.setText("发来[图片]");
                            break;
                    }
                }
                int orderType = patients.get(i).getTYPE();
                // When a URL exists it is loaded through GlideUtil with the default head drawable
                // passed along. Otherwise the default is set directly, so a recycled row does not
                // keep another patient's picture.
                if (!StringUtil.isEmpty((Object) patients.get(i).getUSER_HEADPIC_URL())) {
                    GlideUtil.loadImage(getActivity(), patients.get(i).getUSER_HEADPIC_URL(), holder.headIcon, R.drawable.icon_head_default, -1);
                } else {
                    holder.headIcon.setImageResource(R.drawable.icon_head_default);
                }
            }
            return view;
        }
    }


}
