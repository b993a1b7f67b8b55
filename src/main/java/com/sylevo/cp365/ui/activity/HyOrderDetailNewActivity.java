/*
 * Shows one appointment order: it loads the order's details from the app client and fills the
 * bound views with them. The order id is read from the intent in onCreate and used for the first
 * load and for each pull-to-refresh. The load callback fills the text, status colour and phone
 * views, builds the voice-clip rows and evaluation tags, and shows a grab button while the order
 * is open. Voice clips share one MediaPlayer field that onDestroy releases. A row click expands or
 * collapses the patient-info panel.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.customview.FlowLayout;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;

import java.io.IOException;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import rx.functions.Action1;

/**
 * Relies on BaseActivity for the pull-to-refresh frame, the app client, bindObservable and the
 * dialog and toast helpers.
 */
public class HyOrderDetailNewActivity extends BaseActivity {

    /**
     * Set in onCreate from the "orderid" extra. Each load request and refresh reuses it.
     */
    private String orderId = "";

    /**
     * Copied from each loaded response and later read to pick the unit of the service duration.
     */
    String roleType = "";

    /**
     * Refreshed on every successful load. The map click handler reads this field when it opens the
     * map.
     */
    String latitudeLongitude = "";
    String nativePlace = "";

    @Bind(R.id.tv_fee_number)
    TextView tv_fee_number;

    @Bind(R.id.tv_fee_status)
    TextView tv_fee_status;

    //姓名
    @Bind(R.id.tv_user_name)
    TextView tv_user_name;

    //需求详情
    @Bind(R.id.tv_make_appointment_content)
    TextView tv_make_appointment_content;

    //电话
    @Bind(R.id.tv_phone)
    TextView tv_phone;

    //电话
    @Bind(R.id.img_dial)
    ImageView img_dial;
    //服务地址
    @Bind(R.id.tv_server_address)
    TextView tv_server_address;

    @Bind(R.id.iv_position)
    ImageView iv_position;


    //服务时间
    @Bind(R.id.user_date_service_time)
    TextView user_service_time;

    //开始时间
    @Bind(R.id.user_date_starttime)
    TextView user_start_time;

    //与患者关系
    @Bind(R.id.tv_user_relationship)
    TextView tv_user_relationship;

    //病情描述
    @Bind(R.id.ill_detail_ll)
    LinearLayout ill_detail_ll;

    @Bind(R.id.desc_tv)
    TextView desc_tv;

    //语音
    @Bind(R.id.voice_content_ll)
    LinearLayout voice_content_ll;

    //评价
    @Bind(R.id.evaluation)
    LinearLayout evaluation;

    @Bind(R.id.rb_patient_evaluation)
    RatingBar rb_patient_evaluation;

    @Bind(R.id.ll_publicEvalution)
    FlowLayout ll_publicEvalution;

    @Bind(R.id.tv_user_evaluation)
    TextView tv_user_evaluation;

    @Bind(R.id.tv_hulue)
    TextView tv_hulue;

    @Bind(R.id.tv_user_chat)
    TextView tv_user_chat;

    @Bind(R.id.tv_order_id)
    TextView tv_order_id;

    @Bind(R.id.tv_create_time)
    TextView tv_create_time;

    //展开收起
    @Bind(R.id.order_detail_patient_info_tv)
    TextView tv_order_detail_patient_info;

    @Bind(R.id.order_detail_patient_info_ll)//展开收起内容
    LinearLayout ll_order_detail_patient_info;

    @Bind(R.id.tv_user_pzidcard)//身份证号
    TextView tvUserPzidcard;

    /**
     * Read when the field is initialised with the activity, from the current account; the grab
     * request sends it as the user doing the grab.
     */
    String userId = CaiboApp.getInstance().getCurrentAccount().userId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the first load, since the callback writes to the bound
        // views.
        setContentView(R.layout.activity_hy_detail_new);

        getSupportActionBar().setTitle("预约详情");

        // A numeric id may arrive with a decimal suffix: "123.0" becomes "123". replace removes
        // every ".0" in the string, not just a trailing one.
        orderId = getIntent().getStringExtra("orderid");
        if (orderId.contains(".0")) {
            orderId = orderId.replace(".0", "");
        }


        // The first load starts straight away; later loads come only from the pull-to-refresh
        // handler below.
        loadOrderDetail();

        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
                                          @Override
                                          public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                                              // A pull is allowed only when the content is
                                              // scrolled to its top, so a pull that starts
                                              // mid-list scrolls the list instead of refreshing.
                                              return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                                          }

                                          @Override
                                          public void onRefreshBegin(PtrFrameLayout frame) {
                                              // A refresh repeats the full load, which redraws all
                                              // the fields from the new response.
                                              loadOrderDetail();
                                          }
                                      }
        );
    }

    /**
     * Created with the activity and recreated on demand in the voice click handler after onDestroy
     * has released and nulled it.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * Shows a loading dialog, requests the details for orderId and fills the views on the main
     * callback. Every exit path ends the refresh animation and closes the dialog: a "0000" code
     * with data, a "0000" code with null data, any other code (which also shows the server
     * message), and a thrown error.
     */
    final void loadOrderDetail() {

        showDialog("正在加载，请稍后...");
        // The second argument is always "1". Success goes to the Action1 below and failures to the
        // ErrorAction.
        bindObservable(mAppClient.getAppointmentDetail(orderId, "1"), new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(final MakeAppointmentDetailData data) {
                Log.i("hylog", "预约详情 = " + data.toString());
                // The refresh indicator is ended before the code is checked, so it stops even when
                // the server rejects the request.
                mPtrFrameLayout.refreshComplete();
                // Only "0000" counts as success. Any other code goes to the else branch, which
                // toasts the server's message.
                if (data.getCode().equals("0000")) {
                    mPtrFrameLayout.refreshComplete();
                    closeDialog();
                    // With a "0000" code but no data body, no view is changed and only the dialog
                    // is closed further down.
                    if (data.getData() != null) {
                        final MakeAppointmentDetailData.DataEntity data1 = data.getData();
                        roleType = data.getData().getRoleType();
                        // Fills the header lines: the name here, then the order id, and the first
                        // ten characters of createTime. substring(0, 10) throws if createTime is
                        // shorter than ten characters.
                        tv_user_name.setText("姓    名 " + data1.getUserName());

                        latitudeLongitude = data1.getP_latitude_longitude();
                        nativePlace = data1.getNativePlace();

                        //业务单号
                        tv_order_id.setText("预约号 " + data1.getOrderId());
                        //发布时间
                        tv_create_time.setText("发布日期 " + data1.getCreateTime().substring(0, 10));

                        //服务费
                        if (data1.getRoleType().equals("004") || data1.getRoleType().equals("005")) {
                            // toStyledText turns the fee text into the styled text the view shows.
                            // Roles "004" and "005" and all other roles get the same fee line.
                            tv_fee_number.setText(StringUtil.toStyledText("服务费 " + data1.getPrice()));
                        } else {
                            tv_fee_number.setText(StringUtil.toStyledText("服务费 " + data1.getPrice()));
                        }
                        /*
                        *   0：待抢约
                        *   1：待服务
                        *   2 已服务
                        *   3 已取消
                        *   -1 已过期
                        * 5 已报价
                        * 7 人工取消*/


                        tv_fee_status.setTextColor(getResources().getColor(R.color.text_all_green));

                        // Green is set just before as the default colour. Statuses "0", "1" and
                        // "7" override it with red, and an unknown status clears the label but
                        // keeps green.
                        if ("0".equals(data1.getOrderStatus())) {
                            tv_fee_status.setText("待抢约");
                            tv_fee_status.setTextColor(getResources().getColor(R.color.text_all_red));

                        } else if ("1".equals(data1.getOrderStatus())) {
                            tv_fee_status.setText("待服务");
                            tv_fee_status.setTextColor(getResources().getColor(R.color.text_all_red));

                        } else if ("2".equals(data1.getOrderStatus())) {
                            tv_fee_status.setText("已服务");

                        } else if ("3".equals(data1.getOrderStatus())) {
                            tv_fee_status.setText("已取消");

                        } else if ("-1".equals(data1.getOrderStatus())) {
                            tv_fee_status.setText("已过期");

                        } else if ("5".equals(data1.getOrderStatus())) {
                            tv_fee_status.setText("已报价");

                        } else if ("7".equals(data1.getOrderStatus())) {
                            tv_fee_status.setText("人工取消");
                            tv_fee_status.setTextColor(getResources().getColor(R.color.text_all_red));

                        } else {
                            tv_fee_status.setText("");
                        }

                        // The condition-description block ends up visible for every role.
                        ill_detail_ll.setVisibility(View.VISIBLE);

                        if (data1.getRoleType().equals("004")) {
                            ill_detail_ll.setVisibility(View.VISIBLE);
                        } else {
                            ill_detail_ll.setVisibility(View.VISIBLE);
                        }

                        //如果有病情描述才显示
                        if (!TextUtils.isEmpty(data.getData().getDesc())) {
                            // The description view is only ever made visible here, so it keeps
                            // whatever visibility the layout gives it when the description is
                            // empty.
                            desc_tv.setText(data.getData().getDesc());
                            desc_tv.setVisibility(View.VISIBLE);
                        }

                        //如果有语音才显示
                        String[] voiceArray = {data.getData().getVoice1(), data.getData().getVoice2(),
                                data.getData().getVoice3(), data.getData().getVoice4()};
                        // The array always holds four entries, one per voice slot, and some may be
                        // empty; showVoiceContents reads exactly four.
                        showVoiceContents(voiceArray);

                        // Nothing in the phone row is changed when no mobile number is given.
                        // Every status shows the number masked by StringUtil.mask, and only status
                        // "1" shows the dial button.
                        if (!TextUtils.isEmpty(data1.getMobile())) {
                            if (data1.getOrderStatus().equals("0")) {
                                String mobile = StringUtil.mask(data1.getMobile(), 2, 4);//加密手机号
                                tv_phone.setText("电    话 " + mobile);
                                tv_phone.setVisibility(View.VISIBLE);
                                img_dial.setVisibility(View.GONE);
                            } else if (data1.getOrderStatus().equals("1")) {
                                String mobile = StringUtil.mask(data1.getMobile(), 2, 4);//加密手机号
                                tv_phone.setText("电    话 " + mobile);
                                tv_phone.setVisibility(View.VISIBLE);
                                // The dial dialog receives the unmasked number from the response,
                                // followed by the cancel option.
                                img_dial.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Util.showPhoneDialog(HyOrderDetailNewActivity.this, "是否拨打患者电话？",
                                                new String[]{data.getData().getMobile(), "取消"});
                                    }
                                });
                                img_dial.setVisibility(View.VISIBLE);
                            } else {
                                String mobile = StringUtil.mask(data1.getMobile(), 2, 4);
                                tv_phone.setText("电    话 " + mobile);//加密手机号
                                tv_phone.setVisibility(View.VISIBLE);
                                img_dial.setVisibility(View.GONE);
                            }
                        }


                        // The map icon appears only when an address is present, and the address is
                        // also sent to the map screen.
                        final String address = data1.getAddress();
                        if (!TextUtils.isEmpty(address)) {
                            tv_server_address.setText(address);
                            iv_position.setVisibility(View.VISIBLE);
                            iv_position.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The click does nothing if the response held no coordinates.
                                    // Otherwise it passes the latitudeLongitude field, which the
                                    // same load filled from the same value.
                                    if (!StringUtil.isNullOrEmpty(data1.getP_latitude_longitude())) {
                                        Intent intent = new Intent(HyOrderDetailNewActivity.this, NewMapViewActivity.class);
                                        intent.putExtra("p_latitude_longitude", latitudeLongitude);
                                        intent.putExtra("address", address);
                                        startActivity(intent);
                                    }
                                }
                            });
                        }


                        //患者信息
                        if (!TextUtils.isEmpty(data1.getRelationship())) {
                            // Sex "0" shows as male and any other value as female. The age,
                            // followed by "岁", is appended only when present, so relationship
                            // "本人", sex "0" and age "30" give "本人 男 30岁".
                            if ("0".equals(data1.getPatientSex())) {
                                tv_user_relationship.setText(data1.getRelationship() + " 男 " + (TextUtils.isEmpty(data1.getPatientAge()) ? "" : (data1.getPatientAge() + "岁")));
                            } else {
                                tv_user_relationship.setText(data1.getRelationship() + " 女 " + (TextUtils.isEmpty(data1.getPatientAge()) ? "" : (data1.getPatientAge() + "岁")));
                            }
                            tv_user_relationship.setVisibility(View.VISIBLE);
                        } else {
                            tv_user_relationship.setVisibility(View.GONE);
                        }


                        //服务时间
                        if (!TextUtils.isEmpty(data.getData().getTimes())) {
                            // The duration unit depends on roleType: "004" counts in weeks (周) and
                            // other roles in months (个月), so times "3" shows as "3周" or "3个月".
                            if (roleType.equals("004")) {
                                user_service_time.setText("服务时间 " + data.getData().getTimes() + "周");
                            } else {
                                user_service_time.setText("服务时间 " + data.getData().getTimes() + "个月");
                            }

                        }


                        //开始时间（服务时间）
                        if (!TextUtils.isEmpty(data.getData().getServiceTimeStart())) {
                            // The start time is shown exactly as the server sent it, with no
                            // formatting.
                            user_start_time.setText("开始时间 " + data.getData().getServiceTimeStart());
                        }

                        // The ID number is masked by StringUtil.mask, with arguments 3 and 3,
                        // before it is shown, and the row appears only when a number exists.
                        if (!TextUtils.isEmpty(data.getData().getPzUserIdcard())) {//身份证号
                            tvUserPzidcard.setText("身份证   " +
                                    StringUtil.mask(data.getData().getPzUserIdcard(), 3, 3));
                            tvUserPzidcard.setVisibility(View.VISIBLE);
                        }

                        // The requested service text is shown as sent, with no empty check.
                        tv_make_appointment_content.setText(data1.getService());


                        String[] voiceArrayevaluation = {data1.getVoice1(),
                                data1.getVoice2(),
                                data1.getVoice3(), data1.getVoice4()};

                        //评价回复
                        if ("1".equals(data1.getPrizeStatus()) && !StringUtil.isNullOrEmpty(data1.getStarCount())) {
                            // The evaluation block appears only when prizeStatus is "1" and a star
                            // count exists; otherwise it is hidden.
                            evaluation.setVisibility(View.VISIBLE);
                            // Float.valueOf parses the count: "4.5" gives 4.5 stars, and a
                            // non-numeric count throws NumberFormatException.
                            rb_patient_evaluation.setRating(Float.valueOf(data1.getStarCount()));
                            tv_user_evaluation.setText(data1.getEvaluationContent());

                            //标签信息
                            if (!StringUtil.isNullOrEmpty(data1.getPublicEvaluation())) {
                                String content = data1.getPublicEvaluation();
                                FlowLayout layout = ll_publicEvalution;
                                // Tags are added only while the FlowLayout is empty, so a
                                // pull-to-refresh does not add a second copy of the same tags.
                                if (layout.getChildCount() > 0 || StringUtil
                                        .isNullOrEmpty(content)) {

                                } else {
                                    if (content.contains(",")) {//有，则为多条评论
                                        // Commas separate the tags: "a,b,c" gives three tag views.
                                        // split drops trailing empty pieces, so "a,b," gives two,
                                        // but "a,,b" keeps an empty middle tag.
                                        String evalutions[] = content.split(",");

                                        for (int i = 0; i < evalutions.length; i++) {
                                            TextView tv = (TextView) LayoutInflater
                                                    .from(HyOrderDetailNewActivity.this).inflate(R.layout.flowlayout_tv, layout, false);
                                            tv.setText(evalutions[i]);
                                            layout.addView(tv);
                                            // Each tag is inflated with the layout as its parent
                                            // but not attached (false), so its layout params come
                                            // from the FlowLayout before addView.
                                            layout.requestLayout();
                                        }

                                    } else {//否则为一条评论
                                        TextView tv = (TextView) LayoutInflater
                                                .from(HyOrderDetailNewActivity.this).inflate(R.layout.flowlayout_tv, layout, false);
                                        tv.setText(content);
                                        layout.addView(tv);
                                        layout.requestLayout();
                                    }
                                }
                            }
                        } else {
                            evaluation.setVisibility(View.GONE);
                        }

                        // The grab button is shown only for status "0" and hidden for every other
                        // status.
                        if ("0".equals(data1.getOrderStatus())) {
                            tv_user_chat.setVisibility(View.VISIBLE);
                            tv_user_chat.setText("抢  约");
                            tv_user_chat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // This local orderId shadows the field and takes the id from
                                    // the response. tag "0" marks the request as a grab rather
                                    // than an ignore.
                                    final String orderId = data1.getOrderId();
                                    final String tag = "0";

                                    showDialog("正在加载，请稍后...");
                                    // Sends the grab for this order on behalf of the current user.
                                    // On success the screen closes; on failure it stays open.
                                    bindObservable(mAppClient.grabOrIgnoreAppointment(orderId, userId, tag),
                                            new Action1<OrderGrabOrIgnoreData>() {
                                                @Override
                                                public void call(OrderGrabOrIgnoreData data2) {
                                                    closeDialog();
                                                    Log.i("hylog", "查询预约订单抢约、忽略接口 = " + data2.toString());
                                                    if (data2.getCode().equals("0000")) {
                                                        // tag is always "0" here, so a "0000" reply always
                                                        // closes the screen.
                                                        if ("0".equals(tag)) {
                                                            finish();
                                                        }

                                                        closeDialog();
                                                    } else {
                                                        // A non-"0000" reply keeps the screen open and shows
                                                        // the server's message.
                                                        showToast(data2.getMessage());
                                                    }
                                                }
                                            }, new ErrorAction(HyOrderDetailNewActivity.this) {
                                                @Override
                                                public void call(Throwable throwable) {
                                                    // The base ErrorAction handles the throwable first;
                                                    // the dialog is then closed.
                                                    super.call(throwable);
                                                    closeDialog();
                                                }
                                            });

                                }
                            });

                        } else {
                            tv_user_chat.setVisibility(View.GONE);
                        }
                    }
                    // Reached for a successful code with or without data, so the loading dialog
                    // never stays open after a "0000" reply.
                    closeDialog();
                } else {
                    showToast(data.getMessage());
                    mPtrFrameLayout.refreshComplete();
                    closeDialog();
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // After the base handler runs, the refresh animation and dialog are cleared, so a
                // failed load does not leave the screen stuck refreshing.
                super.call(throwable);
                mPtrFrameLayout.refreshComplete();
                closeDialog();
            }
        });
    }


    /**
     * Rebuilds the voice row list from a string array, one row per non-empty entry. It reads
     * indices 0 to 3, so the array needs at least four entries. Each row plays its clip through
     * the shared mediaPlayer field.
     */
    public final void showVoiceContents(final String[] imgs) {
        // Clearing first keeps rows from piling up when a refresh calls this again.
        voice_content_ll.removeAllViews();
        for (int i = 0; i < 4; i++) {
            // Empty slots are skipped, but labels keep the slot number: only entries 1 and 3
            // filled gives rows "语音2" and "语音4".
            if (!TextUtils.isEmpty(imgs[i])) {
                View view = View.inflate(HyOrderDetailNewActivity.this, R.layout.include_voice_content_onlineinquiry, null);
                TextView voice_left_tv = (TextView) view.findViewById(R.id.voice_left_tv);
                TextView voice_length_tv = (TextView) view.findViewById(R.id.voice_length_tv);
                TextView voice_num_tv = (TextView) view.findViewById(R.id.voice_num_tv);
                TextView voice_right_delete_tv = (TextView) view.findViewById(R.id.voice_right_delete_tv);
                // The count view and delete button from the shared row layout are hidden, since
                // clips here can only be played.
                voice_left_tv.setText("语音" + (i + 1));
                voice_num_tv.setVisibility(View.GONE);
                voice_right_delete_tv.setVisibility(View.GONE);
                // A final copy of i lets the listener read the slot it was created for.
                final int index = i;
                voice_length_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String imgurl = imgs[index];
                        // onDestroy nulls the player, so a click reaching here afterwards builds a
                        // new one.
                        if (mediaPlayer == null) {
                            mediaPlayer = new MediaPlayer();
                        }
                        try {
                            // reset stops any clip already playing on the shared player and
                            // returns it to the idle state that setDataSource requires.
                            mediaPlayer.reset();
                            String url;
                            if (imgurl.startsWith("http://")) {
                                url = imgurl;
                            } else {
                                url = "http://file.media.example/" + imgurl;
                            }
                            mediaPlayer.setDataSource(url);

                            // prepareAsync() returns at once; playback starts once the source is
                            // ready.
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                }
                            });
                            mediaPlayer.prepareAsync();
                        } catch (IllegalArgumentException e) {
                            // Each failure is only printed, and nothing is shown to the user.
                            e.printStackTrace();
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
                voice_content_ll.addView(view);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The base class tears down first; then the player's native resources are freed.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulling after release lets the voice click handler tell that the old player can no
            // longer be used.
            mediaPlayer = null;
        }
    }


    @OnClick(R.id.order_detail_info_rl)
    void showPtientInfo() {
        // Both arrows are loaded on every click, and the current label picks which one is shown.
        Drawable uparrow = getResources().getDrawable(R.drawable.my_account_uparrow_img);
        Drawable downarrow = getResources().getDrawable(R.drawable.my_account_downarrow_img);
        // setCompoundDrawables draws a drawable at its bounds, so the bounds are set to its
        // minimum size first; without them the arrows would have no size.
        uparrow.setBounds(0, 0, uparrow.getMinimumWidth(), uparrow.getMinimumHeight());
        downarrow.setBounds(0, 0, downarrow.getMinimumWidth(), downarrow.getMinimumHeight());


        // The label holds the toggle state: "展开" expands the panel and switches the label to "收起",
        // and any other text collapses the panel and resets the label to "展开".
        if (tv_order_detail_patient_info.getText().equals("展开")) {
            tv_order_detail_patient_info.setText("收起");
            tv_order_detail_patient_info.setCompoundDrawables(null, null, uparrow, null);
            ll_order_detail_patient_info.setVisibility(View.VISIBLE);
        } else {
            tv_order_detail_patient_info.setText("展开");
            tv_order_detail_patient_info.setCompoundDrawables(null, null, downarrow, null);
            ll_order_detail_patient_info.setVisibility(View.GONE);
        }
    }
}
