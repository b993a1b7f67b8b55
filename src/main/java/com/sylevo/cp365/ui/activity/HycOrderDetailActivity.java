/*
 * Shows one appointment order and lets the signed-in user act on it. loadOrderDetail fetches the
 * order and fills every bound view from the response: fee, status, patient details, address, voice
 * clips and evaluation tags. It also records the other party's id, name and picture for
 * jumpToSiXin and loadUnreadMsgCount. onCreate starts the first load and wires pull-to-refresh to
 * repeat it. onResume and the message event refresh the unread badge. One MediaPlayer field is
 * shared by getAudioDuration, which measures clips while the layout is built, and by the per-clip
 * play listeners. onDestroy releases that player.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.caibodata.UnReadMsgNumData;
import com.sylevo.cp365.customview.FlowLayout;
import com.sylevo.cp365.events.UpdateMessageEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.rong.app.DemoContext;
import io.rong.imkit.RongIM;

import java.io.IOException;
import java.math.BigDecimal;

import rx.functions.Action1;

public class HycOrderDetailActivity extends BaseActivity {
    @Bind(R.id.tv_fee_number)
    TextView tv_fee_number;
    @Bind(R.id.tv_fee_status)
    TextView tv_fee_status;
    @Bind(R.id.iv_user_head)
    ImageView iv_user_head;
    @Bind(R.id.tv_user_name)
    TextView tv_user_name;
    @Bind(R.id.tv_user_sex_age)
    TextView tv_user_sex_age;
    @Bind(R.id.tv_make_appointment_content)
    TextView tv_make_appointment_content;
    @Bind(R.id.tv_make_appointment_type)
    TextView tv_make_appointment_type;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.img_dial)
    ImageView img_dial;
    @Nullable
    @Bind(R.id.order_detail_sixin_ll)
    LinearLayout sixinLl;
    @Nullable
    @Bind(R.id.order_detail_sixin_fl)
    FrameLayout sixinFl;
    @Nullable
    @Bind(R.id.order_detail_sixin_num_tv)
    TextView sixinNumTv;
    @Bind(R.id.tv_server_time)
    TextView tv_server_time;
    @Bind(R.id.tv_start_time)
    TextView tv_start_time;
    @Bind(R.id.ll_address)
    LinearLayout ll_address;
    @Bind(R.id.tv_server_address)
    TextView tv_server_address;
    @Bind(R.id.iv_position)
    ImageView iv_position;
    @Bind(R.id.tv_user_relationship)
    TextView tv_user_relationship;
    @Bind(R.id.ill_detail_ll)
    LinearLayout ill_detail_ll;
    @Bind(R.id.tv_user_disease_explain)
    TextView tv_user_disease_explain;
    @Bind(R.id.ll_voice)
    LinearLayout ll_voice;
    @Bind(R.id.voice_1)
    TextView voice_1;
    @Bind(R.id.voice_1_time)
    TextView voice_1_time;
    @Bind(R.id.voice_2)
    TextView voice_2;
    @Bind(R.id.voice_2_time)
    TextView voice_2_time;
    @Bind(R.id.voice_3)
    TextView voice_3;
    @Bind(R.id.voice_3_time)
    TextView voice_3_time;
    @Bind(R.id.voice_4)
    TextView voice_4;
    @Bind(R.id.voice_4_time)
    TextView voice_4_time;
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
    /**
     * The receiver fields start empty and are filled by each successful detail load. jumpToSiXin
     * and loadUnreadMsgCount send whatever they hold at the moment they are called.
     */
    String receiverUserId = "";
    String receiverUserName = "";
    String receiverUserHeadPic = "";
    /**
     * orderId is set once in onCreate from the intent and then used by every request and by the
     * chat launch.
     */
    private String orderId = "";
    /**
     * roleType is copied from the latest response. Later branches compare it with codes such as
     * 001, 004, 005 and 006 to choose labels and units.
     */
    String roleType = "";
    /**
     * latitudeLongitude holds the latest response's coordinates. The map button's listener reads
     * this field when it fires, so after a refresh it passes the newest value.
     */
    String latitudeLongitude = "";
    String nativePlace = "";
    /**
     * A single player is shared by duration probing and playback. Any reset, whether from
     * measuring one clip or playing another, stops whatever it was doing before.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * currentUserId is read once when the activity is constructed and sent as the grabbing user.
     * loadUnreadMsgCount instead reads the account again on every call.
     */
    String currentUserId = CaiboApp.getInstance().getCurrentAccount().userId;

    //语音时长，单位秒，保留一位小数
    final double getAudioDuration(String str) {
        // duration stays 0.0 whenever any step below throws, so a clip that cannot be loaded is
        // shown as 0.0 seconds.
        double duration = 0.0;
        // The player can be null after onDestroy has released it. A fresh one is created so the
        // measurement can still run.
        if (mediaPlayer == null) {
            this.mediaPlayer = new MediaPlayer();
        }
        try {
            // reset returns the player to its idle state. setDataSource is accepted only in that
            // state, so this lets the same player be reused clip after clip.
            this.mediaPlayer.reset();
            // Values that do not start with the http scheme are treated as paths on a fixed media
            // host and prefixed with it. A value using another scheme would still get the prefix.
            if (!str.startsWith("http://")) {
                str = "http://media.example/" + str;
            }
            this.mediaPlayer.setDataSource(str);
            // prepare is synchronous: it returns only once the media header has been read, which
            // is what makes getDuration meaningful on the next line.
            this.mediaPlayer.prepare();
            // getDuration reports milliseconds, and the value is converted to seconds on return.
            duration = (double) this.mediaPlayer.getDuration();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e2) {
            e2.printStackTrace();
        } catch (IllegalStateException e3) {
            e3.printStackTrace();
        } catch (IOException e4) {
            e4.printStackTrace();
        }
        // Rounding mode 4 is BigDecimal.ROUND_HALF_UP, so 12345 ms becomes 12.345 and then 12.3
        // seconds, and 2760 ms becomes 2.8. A failed load returns 0.0.
        return new BigDecimal(duration / 1000).setScale(1, 4).doubleValue();
    }

    /**
     * loadOrderDetail is called from onCreate and again on every pull-to-refresh. It only
     * overwrites views and fields, so running it repeatedly just shows the latest server state.
     */
    final void loadOrderDetail() {
        showDialog("正在加载，请稍后...");
        // The success callback handles both success and business-error codes. The ErrorAction
        // below handles transport failures.
        bindObservable(mAppClient.getMakeAppointmentDetail(orderId, "1"), new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(final MakeAppointmentDetailData data) {
                Log.i("OrderDetail", "预约详情 = " + data.toString());
                // The refresh header is ended on every response, whatever its code, so a pull
                // never stays stuck open.
                mPtrFrameLayout.refreshComplete();
                // "0000" is the success code checked by every call here. Any other code shows the
                // server's message instead.
                if (data.getCode().equals("0000")) {
                    closeDialog();
                    // A success response with null data only closes the dialog and leaves the
                    // screen unchanged.
                    if (data.getData() != null) {
                        final MakeAppointmentDetailData.DataEntity dataEntity = data.getData();
                        roleType = data.getData().getRoleType();
                        receiverUserId = dataEntity.getUserId();
                        receiverUserName = dataEntity.getUserName();
                        receiverUserHeadPic = dataEntity.getUserHeadPicUrl();
                        //姓名
                        tv_user_name.setText(dataEntity.getUserName());
                        latitudeLongitude = dataEntity.getP_latitude_longitude();
                        nativePlace = dataEntity.getNativePlace();

                        tv_order_id.setText("预约号 " + dataEntity.getOrderId());
                        // Only the first ten characters of the creation time are shown. The value
                        // must be at least that long, or substring throws.
                        tv_create_time.setText("发布日期 " + dataEntity.getCreateTime().substring(0, 10));

                        if (!dataEntity.getRoleType().equals("004")
                                && !dataEntity.getRoleType().equals("005")) {
                            tv_fee_number.setText(StringUtil.formatFee("服务费 " + dataEntity.getPrice()));
                        } else {
                            tv_fee_number.setText(StringUtil.formatFee("服务费 " + dataEntity.getPrice()));
                        }
                        //状态
                        tv_fee_status.setTextColor(getResources().getColor(R.color.text_all_green));
                        if ("0".equals(dataEntity.getOrderStatus())) {
                            tv_fee_status.setText("待抢约");
                            tv_fee_status.setTextColor(getResources().getColor(R.color.text_all_red));
                        } else if ("1".equals(dataEntity.getOrderStatus())) {
                            tv_fee_status.setText("待服务");
                            tv_fee_status.setTextColor(getResources().getColor(R.color.text_all_red));
                        } else if ("2".equals(dataEntity.getOrderStatus())) {
                            tv_fee_status.setText("已服务");
                        } else if ("3".equals(dataEntity.getOrderStatus())) {
                            tv_fee_status.setText("已取消");
                        } else if ("-1".equals(dataEntity.getOrderStatus())) {
                            tv_fee_status.setText("已过期");
                        } else if ("5".equals(dataEntity.getOrderStatus())) {
                            tv_fee_status.setText("已报价");
                        } else if ("7".equals(dataEntity.getOrderStatus())) {
                            tv_fee_status.setText("人工取消");
                            tv_fee_status.setTextColor(getResources().getColor(R.color.text_all_red));
                        } else {
                            tv_fee_status.setText("");
                        }

                        tv_user_disease_explain.setText(dataEntity.getDesc());

                        // The illness description block is shown only for role 004. It is
                        // explicitly hidden otherwise, so a refresh that changes the role updates
                        // it.
                        if (dataEntity.getRoleType().equals("004")) {
                            ill_detail_ll.setVisibility(View.VISIBLE);
                        } else {
                            ill_detail_ll.setVisibility(View.GONE);
                        }
                        //电话 可拨打电话
                        if (!TextUtils.isEmpty(dataEntity.getMobile())) {
                            String mobile = StringUtil.maskString(dataEntity.getMobile(), 2, 4);
                            tv_phone.setText("电    话 " + mobile);
                            tv_phone.setVisibility(View.VISIBLE);
                            // The dial and chat controls appear for status 1, or for status 2 when
                            // communicateFlag is non-empty and not "0". In every other case they
                            // are hidden. For example, status 2 with flag "0" hides both.
                            if (!dataEntity.getOrderStatus().equals("0")) {
                                if (dataEntity.getOrderStatus().equals("1")) {
                                    img_dial.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The dialog receives the full number from the
                                            // response, while the text view shows the masked form
                                            // built above.
                                            Util.showDialDialog(HycOrderDetailActivity.this, "是否拨打患者电话？", new String[]{data.getData().getMobile(), "取消"});

                                        }
                                    });
                                    img_dial.setVisibility(View.VISIBLE);
                                    sixinLl.setVisibility(View.VISIBLE);
                                    // The unread count is fetched only when the chat entry is
                                    // visible. This also sets the badge on the first load, before
                                    // onResume has a receiver id.
                                    loadUnreadMsgCount();
                                } else if (dataEntity.getOrderStatus().equals("2")) {
                                    //只有communicateFlag不为空且不为0的订单才显示打电话和发消息
                                    if (!TextUtils.isEmpty(dataEntity.getCommunicateFlag()) && !dataEntity.getCommunicateFlag().equals("0")) {
                                        img_dial.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Util.showDialDialog(HycOrderDetailActivity.this, "是否拨打患者电话？", new String[]{data.getData().getMobile(), "取消"});

                                            }
                                        });
                                        img_dial.setVisibility(View.VISIBLE);
                                        sixinLl.setVisibility(View.VISIBLE);
                                        loadUnreadMsgCount();
                                    } else {
                                        img_dial.setVisibility(View.GONE);
                                        sixinLl.setVisibility(View.GONE);
                                    }
                                } else {
                                    img_dial.setVisibility(View.GONE);
                                    sixinLl.setVisibility(View.GONE);
                                }
                            } else {
                                img_dial.setVisibility(View.GONE);
                                sixinLl.setVisibility(View.GONE);
                            }
                        }
                        //服务地点
                        if (!TextUtils.isEmpty(dataEntity.getAddress())) {
                            tv_server_address.setText("服务地点 " + dataEntity.getAddress());
                            ll_address.setVisibility(View.VISIBLE);
                            iv_position.setVisibility(View.VISIBLE);
                            iv_position.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Tapping the position icon does nothing unless this response
                                    // carried coordinates.
                                    if (!StringUtil.isEmpty(dataEntity.getP_latitude_longitude())) {
                                        Intent intent = new Intent(HycOrderDetailActivity.this, NewMapViewActivity.class);
                                        intent.putExtra("p_latitude_longitude", latitudeLongitude);
                                        intent.putExtra("address", dataEntity.getAddress());
                                        startActivity(intent);
                                    }
                                }
                            });
                        }

                        if (!TextUtils.isEmpty(dataEntity.getRelationship())) {
                            // Sex code "0" prints the male label, and any other value, including
                            // empty, prints the female one. The age gets its unit only when
                            // present, so relationship "R", sex "0", age "30" yields "R 男 30岁".
                            if ("0".equals(dataEntity.getPatientSex())) {
                                tv_user_relationship.setText(dataEntity.getRelationship() + " " + "男" + " " + (TextUtils.isEmpty(dataEntity.getPatientAge()) ? "" : dataEntity.getPatientAge()+"岁"));
                            } else {
                                tv_user_relationship.setText(dataEntity.getRelationship() + " " + "女" + " " + (TextUtils.isEmpty(dataEntity.getPatientAge()) ? "" : dataEntity.getPatientAge()+"岁"));
                            }
                            tv_user_relationship.setVisibility(View.VISIBLE);
                        } else {
                            tv_user_relationship.setVisibility(View.GONE);
                        }
                        //头像
                        GlideUtil.loadImage(HycOrderDetailActivity.this, dataEntity.getUserHeadPicUrl(), iv_user_head, R.drawable.icon_head_default, R.drawable.icon_head_default);
                        // Times is a duration whose unit depends on the role: weeks for 004 and
                        // months for 005. Every other role hides the line.
                        if (!TextUtils.isEmpty(dataEntity.getTimes())) {
                            if (roleType.equals("004")) {
                                tv_server_time.setText("服务时间 " + dataEntity.getTimes() + "周");
                                tv_server_time.setVisibility(View.VISIBLE);
                            } else if (roleType.equals("005")) {
                                tv_server_time.setText("服务时间 " + dataEntity.getTimes() + "个月");
                                tv_server_time.setVisibility(View.VISIBLE);
                            } else {
                                tv_server_time.setVisibility(View.GONE);
                            }
                        } else {
                            tv_server_time.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(dataEntity.getServiceTimeStart())) {
                            tv_start_time.setText("开始时间 " + dataEntity.getServiceTimeStart());
                            tv_start_time.setVisibility(View.VISIBLE);
                        } else {
                            tv_start_time.setVisibility(View.GONE);
                        }
                        // The user's sex and age follow the same rule as the patient's above,
                        // without the relationship prefix.
                        if ("0".equals(dataEntity.getUserSex())) {
                            tv_user_sex_age.setText("男" + " " + (TextUtils.isEmpty(dataEntity.getUserAge()) ? "" : dataEntity.getUserAge()+"岁"));
                        } else {
                            tv_user_sex_age.setText("女" + " " + (TextUtils.isEmpty(dataEntity.getUserAge()) ? "" : dataEntity.getUserAge()+"岁"));
                        }
                        // Role 001 shows the sub-service name and every other role shows the
                        // service name.
                        if ("001".equals(roleType)) {
                            tv_make_appointment_type.setText(dataEntity.getSubService());
                        } else {
                            tv_make_appointment_type.setText(dataEntity.getService());
                        }
                        // Only role 006 uses times as a count. For example, times "3" shows "3次",
                        // and other roles clear the content line.
                        if ("006".equals(roleType)) {
                            tv_make_appointment_content.setText(dataEntity.getTimes() + "次");
                        } else {
                            tv_make_appointment_content.setText("");
                        }
                        // The clip URLs are copied into a final array so the click listeners below
                        // can capture them. Index i belongs to voice i+1.
                        final String[] ss = {dataEntity.getVoice1(), dataEntity.getVoice2(), dataEntity.getVoice3(), dataEntity.getVoice4()};
                        // Only the first clip makes ll_voice visible. Clips 2 to 4 are shown
                        // inside it, so they appear only when the first clip is present or the
                        // container is visible by default.
                        if (!TextUtils.isEmpty(dataEntity.getVoice1())) {
                            ll_voice.setVisibility(View.VISIBLE);
                            // Clips under 60 seconds show their rounded length, and longer ones
                            // show 60. For example, 12.3 seconds displays as 12.3'. The condition
                            // and the displayed value each call getAudioDuration, so the clip is
                            // prepared twice.
                            voice_1_time.setText((getAudioDuration(ss[0]) < 60 ? (Object) getAudioDuration(ss[0]) : "60") + "'");
                            voice_1.setVisibility(View.VISIBLE);
                            voice_1_time.setVisibility(View.VISIBLE);
                            // Child 0 of ll_voice is taken to be the first clip's row. The child
                            // index must match the clip index in ss.
                            ll_voice.getChildAt(0).setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Playback runs on the shared player. Starting one clip resets
                                    // and replaces any clip already playing.
                                    if (mediaPlayer == null) {
                                        mediaPlayer = new MediaPlayer();
                                    }
                                    try {
                                        String url = ss[0];
                                        // The player is reset before setting the new source so
                                        // that a player left prepared, playing or in an error
                                        // state will accept setDataSource.
                                        mediaPlayer.reset();
                                        if (!url.startsWith("http://")) {
                                            url = "http://media.example/" + url;
                                        }
                                        mediaPlayer.setDataSource(url);
                                        // prepare blocks until the clip is ready, and start then
                                        // plays it immediately.
                                        mediaPlayer.prepare();
                                        mediaPlayer.start();
                                    } catch (IllegalArgumentException e) {
                                        e.printStackTrace();
                                    } catch (SecurityException e2) {
                                        e2.printStackTrace();
                                    } catch (IllegalStateException e3) {
                                        e3.printStackTrace();
                                    } catch (IOException e4) {
                                        e4.printStackTrace();
                                        showToast("语音加载失败");
                                    }
                                }
                            });
                        }
                        // The second clip follows the first one's steps, using ss[1] and child 1
                        // of ll_voice.
                        if (!TextUtils.isEmpty(dataEntity.getVoice2())) {
                            voice_2_time.setText((getAudioDuration(ss[1]) < 60 ? (Object) getAudioDuration(ss[1]) : "60") + "'");
                            voice_2.setVisibility(View.VISIBLE);
                            voice_2_time.setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(1).setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(1).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (mediaPlayer == null) {
                                        mediaPlayer = new MediaPlayer();
                                    }
                                    try {
                                        String url = ss[1];
                                        mediaPlayer.reset();
                                        if (!url.startsWith("http://")) {
                                            url = "http://media.example/" + url;
                                        }
                                        mediaPlayer.setDataSource(url);
                                        mediaPlayer.prepare();
                                        mediaPlayer.start();
                                    } catch (IllegalArgumentException e) {
                                        e.printStackTrace();
                                    } catch (SecurityException e2) {
                                        e2.printStackTrace();
                                    } catch (IllegalStateException e3) {
                                        e3.printStackTrace();
                                    } catch (IOException e4) {
                                        e4.printStackTrace();
                                        showToast("语音加载失败");
                                    }
                                }
                            });
                        }
                        // The third clip uses ss[2] and child 2 of ll_voice.
                        if (!TextUtils.isEmpty(dataEntity.getVoice3())) {
                            voice_3_time.setText((getAudioDuration(ss[2]) < 60 ? (Object) getAudioDuration(ss[2]) : "60") + "'");
                            voice_3.setVisibility(View.VISIBLE);
                            voice_3_time.setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(2).setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(2).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (mediaPlayer == null) {
                                        mediaPlayer = new MediaPlayer();
                                    }
                                    try {
                                        String url = ss[2];
                                        mediaPlayer.reset();
                                        if (!url.startsWith("http://")) {
                                            url = "http://media.example/" + url;
                                        }
                                        mediaPlayer.setDataSource(url);
                                        mediaPlayer.prepare();
                                        mediaPlayer.start();
                                    } catch (IllegalArgumentException e) {
                                        e.printStackTrace();
                                    } catch (SecurityException e2) {
                                        e2.printStackTrace();
                                    } catch (IllegalStateException e3) {
                                        e3.printStackTrace();
                                    } catch (IOException e4) {
                                        e4.printStackTrace();
                                        showToast("语音加载失败");
                                    }
                                }
                            });
                        }
                        // The fourth clip uses ss[3] and child 3 of ll_voice.
                        if (!TextUtils.isEmpty(dataEntity.getVoice4())) {
                            voice_4_time.setText((getAudioDuration(ss[3]) < 60 ? (Object) getAudioDuration(ss[3]) : "60") + "'");
                            voice_4.setVisibility(View.VISIBLE);
                            voice_4_time.setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(3).setVisibility(View.VISIBLE);
                            ll_voice.getChildAt(3).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (mediaPlayer == null) {
                                        mediaPlayer = new MediaPlayer();
                                    }
                                    try {
                                        String url = ss[3];
                                        mediaPlayer.reset();
                                        if (!url.startsWith("http://")) {
                                            url = "http://media.example/" + url;
                                        }
                                        mediaPlayer.setDataSource(url);
                                        mediaPlayer.prepare();
                                        mediaPlayer.start();
                                    } catch (IllegalArgumentException e) {
                                        e.printStackTrace();
                                    } catch (SecurityException e2) {
                                        e2.printStackTrace();
                                    } catch (IllegalStateException e3) {
                                        e3.printStackTrace();
                                    } catch (IOException e4) {
                                        e4.printStackTrace();
                                        showToast("语音加载失败");
                                    }
                                }
                            });
                        }

                        // The evaluation block appears only when prizeStatus is "1" and a star
                        // count exists. Float.valueOf throws NumberFormatException if the count is
                        // not numeric.
                        if ("1".equals(dataEntity.getPrizeStatus()) && !StringUtil.isEmpty(dataEntity.getStarCount())) {
                            evaluation.setVisibility(View.VISIBLE);
                            rb_patient_evaluation.setRating(Float.valueOf(dataEntity.getStarCount()));
                            tv_user_evaluation.setText(dataEntity.getEvaluationContent());
                            //公共评价
                            if (!StringUtil.isEmpty(dataEntity.getPublicEvaluation())) {
                                String publicEvaluation = dataEntity.getPublicEvaluation();
                                // Tags are added only while the flow layout is empty. A
                                // pull-to-refresh therefore does not append duplicate tags, but it
                                // also never replaces tags shown earlier.
                                if (ll_publicEvalution.getChildCount() <= 0 && !StringUtil.isEmpty(publicEvaluation)) {
                                    if (publicEvaluation.contains(",")) {
                                        // Each comma-separated value becomes one tag, so "a,b"
                                        // produces two text views. split drops empty trailing
                                        // pieces, and empty middle pieces still produce blank
                                        // tags.
                                        String[] evaluations = publicEvaluation.split(",");
                                        for (int k = 0; k < evaluations.length; k++) {
                                            // Passing the parent with attachToRoot false applies
                                            // the flow layout's layout params without adding the
                                            // view twice. The explicit addView call does the
                                            // adding.
                                            TextView textView = (TextView) LayoutInflater.from(HycOrderDetailActivity.this).inflate(R.layout.flowlayout_tv, ll_publicEvalution, false);
                                            textView.setText(evaluations[k]);
                                            ll_publicEvalution.addView(textView);
                                            ll_publicEvalution.requestLayout();
                                        }
                                    } else {
                                        TextView textView = (TextView) LayoutInflater.from(HycOrderDetailActivity.this).inflate(R.layout.flowlayout_tv, ll_publicEvalution, false);
                                        textView.setText(publicEvaluation);
                                        ll_publicEvalution.addView(textView);
                                        ll_publicEvalution.requestLayout();
                                    }
                                }
                            }
                        } else {
                            evaluation.setVisibility(View.GONE);
                        }
                        //下面按钮的操作
                        if ("0".equals(dataEntity.getOrderStatus())) {
                            tv_user_chat.setVisibility(View.VISIBLE);
                            tv_user_chat.setText("抢  约");
                            tv_user_chat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showDialog("正在加载，请稍后...");

                                    // The type code "0" asks the grab-or-ignore endpoint for a
                                    // grab, and the success branch finishes the activity only for
                                    // that type.
                                    final String type = "0";
                                    bindObservable(mAppClient.grabOrIgnoreOrder(dataEntity.getOrderId(), currentUserId, type), new Action1<OrderGrabOrIgnoreData>() {
                                        @Override
                                        public void call(OrderGrabOrIgnoreData data) {
                                            closeDialog();
                                            Log.i("OrderDetail", "查询预约订单抢约、忽略接口 = " + data.toString());
                                            if (data.getCode().equals("0000")) {
                                                if ("0".equals(type)) {//抢约
                                                    // After a successful grab the screen closes instead
                                                    // of reloading, so the caller is responsible for
                                                    // showing the new state.
                                                    finish();
                                                }
                                                closeDialog();
                                            } else {
                                                showToast(data.getMessage());
                                            }
                                        }
                                    }, new ErrorAction(HycOrderDetailActivity.this) {
                                        @Override
                                        public void call(Throwable throwable) {
                                            // ErrorAction's own handling runs first, and then the
                                            // loading dialog is dismissed.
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
                    // This runs for every success code, including a null data body, so the dialog
                    // always closes.
                    closeDialog();
                } else {
                    showToast(data.getMessage());
                    closeDialog();
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                // A transport failure also ends the pull-to-refresh animation and dismisses the
                // loading dialog.
                mPtrFrameLayout.refreshComplete();
                closeDialog();
            }
        });
    }

    @OnClick({R.id.order_detail_sixin_fl})
    void jumpToSiXin() {
        ChatRongYunData chatRyData = new ChatRongYunData();
        chatRyData.setReciverUserId(receiverUserId);
        chatRyData.setReciverUserHeadPic(receiverUserHeadPic);
        chatRyData.setOrderId(orderId);
        chatRyData.setReciverUserName(receiverUserName);
        chatRyData.setOrderType("4");
        CaiboSetting.saveObject(HycOrderDetailActivity.this, chatRyData, "inquiry");
        // The chat opens only when both the RongIM and DemoContext instances exist. Otherwise only
        // the saved context changes.
        if (RongIM.getInstance() != null && DemoContext.getInstance() != null) {
            RongIM.getInstance().startPrivateChat(this, receiverUserId, orderId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hycorder_detail);
        getSupportActionBar().setTitle("预约详情");
        orderId = getIntent().getStringExtra("orderid");
        if (orderId.contains(".0")) {
            orderId = orderId.replace(".0", "");
        }
        loadOrderDetail();

        // The content can be pulled only when it is already scrolled to the top, which the default
        // handler checks. Each pull reruns the full detail load.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                loadOrderDetail();
            }
        });
    }


    @Override
    protected void onDestroy() {
        // The player is released and then set to null. That is why every user of mediaPlayer
        // checks for null and rebuilds it.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Whenever an UpdateMessageEvent is delivered to this method, the unread badge is refreshed
     * from the server.
     */
    public void onEventMainThread(UpdateMessageEvent event) {
        loadUnreadMsgCount();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The badge is refreshed on return only after a load has set the receiver. Before that,
        // the count request would have no other party.
        if (!TextUtils.isEmpty(receiverUserId)) {
            loadUnreadMsgCount();
        }
    }

    //问诊未读消息数
    public final void loadUnreadMsgCount() {
        // The unread count is fetched for the current account, the receiver and this order.
        // Transport errors go to ErrorAction alone and leave the badge unchanged.
        bindObservable(mAppClient.getUnReadMsgNum(CaiboApp.getInstance().getCurrentAccount().userId, receiverUserId, orderId), new Action1<UnReadMsgNumData>() {
            @Override
            public void call(UnReadMsgNumData unReadMsgNumData) {
                if (unReadMsgNumData.getCode().equals("0000")) {
                    // The badge shows the server's string as-is when it parses to a positive
                    // number, for example "3" shows 3, and hides otherwise. A non-numeric value
                    // throws in parseFloat.
                    if (!TextUtils.isEmpty(unReadMsgNumData.getData()) && Float.parseFloat(unReadMsgNumData.getData()) > 0) {
                        sixinNumTv.setText("" + unReadMsgNumData.getData());
                        sixinNumTv.setVisibility(View.VISIBLE);
                    } else {
                        sixinNumTv.setVisibility(View.GONE);
                    }
                }
            }
        }, new ErrorAction(this));
    }

}
