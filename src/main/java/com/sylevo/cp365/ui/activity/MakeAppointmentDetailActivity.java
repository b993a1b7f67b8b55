/*
 * Shows the detail of one appointment order: loadOrderDetail takes the order id from the launching
 * intent, fetches the detail through mAppClient, fills the views, picks a layout variant from the
 * order's createSource code and then requests the service records for some order types. The fields
 * doctorId, orderId and orderType are set from that response and are read later by
 * refreshOrderStatus, the chat shortcut and the record request, so they hold real values only
 * after the first response. A photo dialog lets the user take or pick an image, which
 * onActivityResult sends to a crop screen and then uploads. Voice clips are played or measured
 * with one shared MediaPlayer that onDestroy releases. The detail reloads on pull-down, after a
 * remark or operation succeeds, and the use counts refresh on resume and on update events.
 */
package com.sylevo.cp365.ui.activity;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.ExpandableAdapter;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.MyAskTempData;
import com.sylevo.cp365.caibodata.NurseServiceRecordData;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.customview.FlowLayout;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.events.UpdateMessageEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.CameraUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.climimg.ClipHeadImgActivity;
import com.sylevo.cp365.util.climimg.CropUtil;
import com.sylevo.cp365.util.climimg.UniversalImageLoadTool;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import io.rong.app.DemoContext;
import io.rong.imkit.RongIM;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Hashtable;

/**
 * Implements View.OnClickListener only for the three buttons of the photo dialog; onClick tells
 * them apart by comparing the clicked view with the saved dialog TextViews.
 */
public class MakeAppointmentDetailActivity extends BaseActivity implements View.OnClickListener{
    public static final String TAG = LogUtils.makeLogTag(MakeAppointmentDetailActivity.class);

    @Nullable
    @Bind(R.id.order_detail_sixin_fl)
    FrameLayout sixinFl;
    @Nullable
    @Bind(R.id.order_detail_sixin_ll)
    LinearLayout sixinLl;
    @Nullable
    @Bind(R.id.order_detail_sixin_num_tv)
    TextView sixinNumTv;
    @Bind(R.id.toolbar_actionbar_detail)
    Toolbar mActionBarToolbar;
    @Bind(R.id.tv_user_sex_age)
    TextView tvUserSexAge;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_disease_explain)
    TextView tvUserDiseaseExplain;
    @Bind(R.id.tv_hulue)
    TextView tvHulue;
    @Bind(R.id.tv_user_phone)
    TextView tvUserPhone;
    @Bind(R.id.img_dial)
    ImageView img_dial;
    /**
     * Delete icons over the picture slots; the "002" branch hides all four of them.
     */
    @Bind(R.id.insert_pic_delete_three)
    ImageView img_delete_three;    @Bind(R.id.insert_pic_delete_two)
    ImageView img_delete_two;
    @Bind(R.id.phone_ll)

    LinearLayout phone_ll;
    @Bind(R.id.nurse_service_record_basell)
    LinearLayout baseLl;
    @Bind(R.id.nurse_service_list_ll)
    LinearLayout recordLl;
    @Bind(R.id.right_img)
    ImageView rightImg;
    @Bind(R.id.insert_pic_delete_one)
    ImageView img_delete_one;
    @Bind(R.id.insert_pic_delete_four)
    ImageView img_delete_four;

    @Bind(R.id.detail_expandlv)
    ExpandableListView exlv;
    @Bind(R.id.insert_pic_one)
    ImageView img_one;
    @Bind(R.id.insert_pic_two)
    ImageView img_two;
    @Bind(R.id.insert_pic_three)
    ImageView img_three;
    @Bind(R.id.insert_pic_four)
    ImageView img_four;
    @Bind(R.id.insert_pic_default)
    ImageView img_default;
    @Bind(R.id.insert_sign_pic)
    ImageView insert_sign_pic;
    @Bind(R.id.insert_pic_fram_one)
    FrameLayout img_one_fl;
    @Bind(R.id.insert_pic_fram_two)
    FrameLayout img_two_fl;
    @Bind(R.id.insert_pic_fram_three)
    FrameLayout img_three_fl;
    @Bind(R.id.insert_pic_fram_four)
    FrameLayout img_four_fl;
    @Bind(R.id.ll_pictures)
    LinearLayout llPictures;
    @Bind(R.id.ll_check_data)
    LinearLayout llCheckData;

    @Bind(R.id.tv_user_address)
    TextView tvUserAddress;

    @Bind(R.id.tv_make_appointment_type)
    TextView tvMakeAppointmentType;
    @Bind(R.id.tv_make_appointment_content)
    TextView tvMakeAppointmentContent;
    @Bind(R.id.ll_address)
    LinearLayout llAddress;
    @Bind(R.id.tv_user_time)
    TextView tvUserTime;
    @Bind(R.id.tv_user_date)
    TextView tvUserDate;

    @Bind(R.id.tv_confirm_info)
    TextView tvConfirmInfo;

    @Bind(R.id.tv_order_id)
    TextView tvOrderId;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_fee_number)
    TextView tvFeeNumber;
    @Bind(R.id.tv_fee_status)
    TextView tvFeeStatus;
    @Bind(R.id.tv_fee_type)
    TextView tvFeeType;

    @Bind(R.id.tv_user_tips)
    TextView tvUserTips;

    @Bind(R.id.iv_position)
    ImageView ivPosition;
    @Bind(R.id.ll_sign_pic)
    LinearLayout ll_sign_pic;
    @Bind(R.id.tv_user_evaluation)
    TextView tvUserEvaluation;
     @Bind(R.id.tv_dot_status)
     TextView tv_dot_status;

    @Bind(R.id.ll_voice)
    LinearLayout ll_voice;

    @Bind(R.id.voice_1)
    TextView voice_1;
    @Bind(R.id.voice_2)
    TextView voice_2;
    @Bind(R.id.voice_3)
    TextView voice_3;
    @Bind(R.id.voice_4)
    TextView voice_4;
    @Bind(R.id.voice_1_time)
    TextView voice_1_time;
    @Bind(R.id.voice_2_time)
    TextView voice_2_time;
    @Bind(R.id.voice_3_time)
    TextView voice_3_time;
    @Bind(R.id.voice_4_time)
    TextView voice_4_time;



    /**
     * Read from the intent extra "orderid" on every loadOrderDetail call, with every ".0" removed,
     * so an id such as "123.0" is sent as "123".
     */
    String orderId = "";
    /**
     * These doctor fields are set only when the response's paramsMap has a non-null doctorId;
     * otherwise they keep their previous values, which start empty.
     */
    String doctorId = "";
    String doctorName = "";
    String doctorHeadUrl = "";
    String doctorSpecialty = "";
    String doctorTitle = "";
    /**
     * false means the next tap on the record header expands the list; only showOrHideView changes
     * it.
     */
    boolean recordExpanded = false;
    /**
     * Taken from the intent extra "flag", then overwritten by createSource in the detail response:
     * "001"→"3", "002"→"4", "003"→"2", "004"→"1", "005"→"5".
     */
    String flag="";
    /**
     * Path of the last taken, picked or cropped image; after cropping it holds the cropped file
     * that is uploaded.
     */
    String picturePath = "";
     @Bind(R.id.iv_user_head)
     CircleImageView ivUserHead;

    Context context=this;
    AlertDialog photoDialog;
    /**
     * Shared by playVoice and getVoiceDuration. Both call reset first, so measuring a clip stops
     * any clip that is playing. It is recreated if null and released in onDestroy.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();

    @Bind(R.id.rl_reward)
    RelativeLayout rl_reward;
    @Bind(R.id.item_make_appoint_iv_reward)
    ImageView ivReward;
    @Bind(R.id.tv_pz_name)
    TextView tvPzName;



    @Bind(R.id.tv_user_pzhospital)
    TextView tvPzHospital;
    @Bind(R.id.tv_user_pzdepartment)
    TextView tvPzDepartment;
    @Bind(R.id.tv_user_pzdoctorname)
    TextView tvPzDoctorName;
    @Bind(R.id.tv_user_pzidcard)
    TextView tvPzIdcard;
    @Bind(R.id.tv_user_relationship)
    TextView tv_user_relationship;
    @Bind(R.id.tv_user_chat)
    TextView tv_user_chat;
    @Bind(R.id.tv_user_remarks)
    TextView tv_user_remarks;
    @Bind(R.id.rb_patient_evaluation)
    RatingBar rbPatientEvaluation;

    @Bind(R.id.remark_et)
    EditText remarkEt;

    @Bind(R.id.rl_remark_peizhen)
    RelativeLayout remarkRl;

    @Bind(R.id.myremain_times_tv)
    TextView remainTv;
    @Bind(R.id.myused_times_tv)
    TextView usedTv;
    @Bind(R.id.ll_publicEvalution)
    FlowLayout ll_publicEvalution;

    @Bind(R.id.evaluation)
    LinearLayout llEvaluation;

    @Bind(R.id.ll_order_insurance)
    LinearLayout ll_order_insurance;//保费
    @Bind(R.id.tv_order_insurance1)
    TextView tv_order_insurance1;//保费


    @Bind(R.id.confirm_info)
    LinearLayout confirmInfo;

    /**
     * Holds createSource from the last detail response and is read by loadServiceRecords, so it
     * stays null until the first response arrives.
     */
    String orderType;

    @Bind(R.id.ll_user_status)
    LinearLayout ll_user_status;
    @Bind(R.id.ill_detail_ll)
    LinearLayout ill_detail_ll;

    @Bind(R.id.make_appointment_ll_visitdoor_pay)
    LinearLayout llVisitdoorPay;

    private ExpandableAdapter adapter;

    /**
     * Read once when the activity is constructed; requestOrderOperation sends it, while
     * refreshOrderStatus reads the account again on each call.
     */
    String userId = CaiboApp.getInstance().getCurrentAccount().userId;
    String userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;

    /**
     * Updated from paramsMap.orderStatus whenever paramsMap is present; starts as "0".
     */
    String statusCode = "0";

    /**
     * Sets a voice clip's length on a TextView: msg.obj must be that TextView and the message data
     * must carry "recordpath". The text is the seconds followed by two apostrophes, for example
     * 12.3''.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            TextView view=(TextView)msg.obj;

            view.setText(
                    getVoiceDuration(msg.getData().getString("recordpath"))+"''");
        }
    };

    /**
     * Request codes that onActivityResult uses to tell the camera, gallery and crop results apart.
     */
    private static final int TAKE_PHOTO_REQUEST = 100;
    private static final int CHOOSE_PHOTO_REQUESET = 101;
    private static final int CLIP_HEADIMG_REQUEST = 103;
    /**
     * Views of the current photo dialog; each showPhotoDialog call replaces them, and onClick
     * compares the clicked view against them.
     */
    private TextView takePhotoTv;
    private TextView galleryTv;
    private TextView cancelTv;

    /**
     * Rebuilds recordLl from scratch with one inflated row per list entry, labelled with its
     * 1-based position (index 0 shows "服务第1次") and its operate time. Clearing the views first
     * stops repeated refreshes from adding duplicate rows.
     */
    private void showServiceRecords(NurseServiceRecordData data)
    {
        recordLl.removeAllViews();
        for (int i = 0; i < data.getList().size(); i++) {
            View view = View.inflate(this, R.layout.record_item_layout, null);
            TextView timesTv = (TextView) view.findViewById(R.id.record_item_times_tv);
            TextView timeTv = (TextView) view.findViewById(R.id.record_item_time_tv);
            timesTv.setText("服务第" + (i + 1) + "次");
            timeTv.setText(((NurseServiceRecordData.ListEntity) data.getList().get(i)).getOPERATETIME());
            recordLl.addView(view);
        }
    }

    // 逗号分隔的标签逐个加入流式布局，布局已有子项时不再添加
    void addFlowTags(String tags, FlowLayout layout)
    {
        // For example, "a,b" adds two tags and "a" adds one. String.split drops trailing empty
        // parts, so "a,b," also gives two tags, while "a,,b" adds an empty middle tag.
        if (layout.getChildCount() <= 0 && !StringUtil.isEmpty((Object) tags)) {
            if (tags.contains(",")) {
                String[] tagArray = tags.split(",");
                for (int i = 0; i < tagArray.length; i++) {
                    TextView view = (TextView) LayoutInflater.from(context)
                            .inflate(R.layout.flowlayout_tv, layout, false);
                    view.setText(tagArray[i]);
                    layout.addView(view);
                    layout.requestLayout();
                }
            } else {
                TextView view = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.flowlayout_tv, layout, false);
                view.setText(tags);
                layout.addView(view);
                layout.requestLayout();
            }
        }
    }

    /**
     * Opens NewMapViewActivity with the coordinate string and the address passed as extras,
     * unchanged.
     */
    void jumpToMap(String latitudeLongitude, String address)
    {
        Intent intent = new Intent(this, NewMapViewActivity.class);
        intent.putExtra("p_latitude_longitude", latitudeLongitude);
        intent.putExtra("address", address);
        startActivity(intent);
    }

    final double getVoiceDuration(String url)
    {
        double duration = 0;

        if (mediaPlayer == null)
            mediaPlayer = new MediaPlayer();
        try
        {
            mediaPlayer.reset();

            if(!url.startsWith("http://")){
                  url="http://file.media-store.example/"+url;
            }

            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
        } catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (IOException e)
        {
            e.printStackTrace();
        }

        // getDuration gives milliseconds and the division is done in double, so 12345 ms becomes
        // 12.345 and, rounded half up to one decimal, 12.3.
        BigDecimal bigDecimal = new BigDecimal(duration/1000);

        return  bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**
     * Re-reading the same launching intent gives the same id on every refresh. The request passes
     * the fixed second argument "1". The success callback fills every section, chooses the variant
     * by createSource, sets the payment rows, attaches a new adapter and only then requests the
     * service records, because that request needs orderType. The tv_dot_status listener is
     * installed again on every call, outside the callback.
     */
    final void loadOrderDetail()
    {
        Intent intent = getIntent();
        if (intent.hasExtra("orderid")) {
            orderId = intent.getStringExtra("orderid");
            // replace removes every ".0" in the string, not only a trailing one.
            if(orderId.contains(".0"))
                orderId=orderId.replace(".0","");
            if(intent.hasExtra("flag"))
              flag=intent.getStringExtra("flag");
        }
        showDialog("正在加载，请稍后...");
        bindObservable(
                mAppClient.getVipAccompanyOrderDetail(orderId,"1"),
                data -> {
                    // A null response or a missing orderDetail leaves the screen exactly as it
                    // was.
                    if (data != null && null != data.orderDetail)
                    {
                        if (data.orderDetail.paramsMap != null)
                            statusCode = data.orderDetail.paramsMap.orderStatus;

                        if (data.orderDetail.paramsMap != null && data.orderDetail.paramsMap.doctorId != null)
                        {
                            doctorId = data.orderDetail.paramsMap.doctorId;
                            doctorName = data.orderDetail.paramsMap.doctorName;
                            doctorHeadUrl = data.orderDetail.paramsMap.doctorHeadUrl;
                            doctorSpecialty = data.orderDetail.paramsMap.doctorSpecialty;
                            doctorTitle = data.orderDetail.paramsMap.doctorTitle;

                            // An empty name falls back to "陪诊师", so the chat has a name to show;
                            // an empty head URL is passed to the loader as "".
                            if (TextUtils.isEmpty(doctorName))
                            {
                                doctorName = "陪诊师";
                            }

                              if(TextUtils.isEmpty(doctorHeadUrl))
                              {
                                  UniversalImageLoadTool.displayImage("", ivUserHead);
                              } else {
                                  UniversalImageLoadTool.displayImage(doctorHeadUrl, ivUserHead);
                              }
                        }

                        //设置内容
                        tvUserName.setText(data.orderBaseInfo.userInfoName);
                        // sex "1" shows 男 and any other value, including null, shows 女; an empty
                        // age shows 未知.
                        tvUserSexAge.setText("性别:" + ("1".equals(data.orderBaseInfo.sex) ? "男" : "女") + "      年龄:" + (TextUtils.isEmpty(data.orderBaseInfo.age) ? "未知" : data.orderBaseInfo.age));
                        tvUserPhone.setText(data.orderBaseInfo.userInfoPhone);
                        tvUserAddress.setText(data.orderBaseInfo.liveCity + data.orderBaseInfo.liveDetail);
                        orderType = data.orderDetail.createSource;
                        // createSource selects the layout variant. Any other code, including
                        // "006", leaves the layout defaults and flag unchanged, though "006" still
                        // loads service records.
                        switch (data.orderDetail.createSource)
                        {
                            // "001" shows the disease history and removes the drawables from the
                            // phone text.
                            case "001":
                                flag="3";
                                tvMakeAppointmentContent.setText("疾病病史：" + data.orderBaseInfo.patientDisease);
                                tvUserPhone.setCompoundDrawables(null, null, null, null);
                                break;
                            // "002" is the only variant that wires the remark box, calls
                            // refreshOrderStatus and shows the rating and evaluation. It shows the
                            // date and time rows only when makeDate has at least 10 characters.
                            case "002":
                                llVisitdoorPay.setVisibility(View.VISIBLE);
                                flag="4";
                                llAddress.setVisibility(View.VISIBLE);
                                tvUserDiseaseExplain.setVisibility(View.VISIBLE);
                                remarkRl.setVisibility(View.VISIBLE);
                                // The remark box sends its text with the keyboard's send action.
                                remarkEt.setText(data.orderDetail.remark);
                                // Returns true only for IME_ACTION_SEND, so only that action is
                                // reported as handled; any other action is left to the default
                                // handling.
                                remarkEt.setOnEditorActionListener((v, actionId, event) -> {
                                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                                        submitRemark(remarkEt.getText().toString());
                                    }
                                    return actionId == EditorInfo.IME_ACTION_SEND;
                                });
                                // These counts come from the detail response, and the
                                // refreshOrderStatus reply overwrites them when it arrives.
                                usedTv.setText("使用次数：    "+data.orderBaseInfo.peizhenUsedCount+"次");
                                remainTv.setText("剩余次数：    "+data.orderBaseInfo.peizhenResidueCount+"次");

                                if(!TextUtils.isEmpty(data.orderDetail.makeDate)&&data.orderDetail.makeDate.length()>=10) {

                                    tvUserDate.setVisibility(View.VISIBLE);

                                    tvUserTime.setVisibility(View.VISIBLE);
                                }
                                refreshOrderStatus();
                                // avgSpeed must be numeric text such as "4.5" for Float.parseFloat
                                // to accept it.
                                rbPatientEvaluation.setRating(Float.parseFloat(data.orderDetail.avgSpeed));
                                tvUserEvaluation.setText(data.orderDetail.describe);
                                //设置陪诊师头像
                                if(TextUtils.isEmpty(data.vipaccompanyInfo.appoint_person_head_url))
                                {
                                    UniversalImageLoadTool.displayImage("", ivUserHead);
                                } else {
                                    UniversalImageLoadTool.displayImage(data.vipaccompanyInfo.appoint_person_head_url, ivUserHead);
                                }

                                tvHulue.setVisibility(View.GONE);
                                img_delete_three.setVisibility(View.GONE);
                                img_delete_two.setVisibility(View.GONE);
                                img_delete_one.setVisibility(View.GONE);
                                img_delete_four.setVisibility(View.GONE);
                                // An empty deposit is shown as "0".
                                tv_order_insurance1.setText(TextUtils.isEmpty(data.orderBaseInfo.accompanyVipDeposit)?"0":data.orderBaseInfo.accompanyVipDeposit);
                                // Status "7" removes the click listeners from all picture slots
                                // and the signature image. Only setSignPicListener installs the
                                // signature listener again, and only onCreate calls it.
                                if (!TextUtils.isEmpty(data.orderDetail.orderStatus) && data.orderDetail.orderStatus.equals("7")) {
                                    img_one.setOnClickListener(null);
                                    img_two.setOnClickListener(null);
                                    img_three.setOnClickListener(null);
                                    img_four.setOnClickListener(null);
                                    insert_sign_pic.setOnClickListener(null);
                                }
                                break;
                            // "003" hides the confirm, illness detail and phone rows and shows the
                            // disease history.
                            case "003":
                                llVisitdoorPay.setVisibility(View.GONE);
                                flag="2";
                                confirmInfo.setVisibility(View.GONE);
                                ill_detail_ll.setVisibility(View.GONE);
                                phone_ll.setVisibility(View.GONE);

                                tvMakeAppointmentContent.setText("疾病病史：" + data.orderBaseInfo.patientDisease);
                                tvUserPhone.setCompoundDrawables(null, null, null, null);
                                break;
                            // "004" shows booked days and used days (tradingRate) in the two count
                            // rows instead of use counts, and hides the address, date and time
                            // rows.
                            case "004":
                                llVisitdoorPay.setVisibility(View.GONE);
                                flag="1";
                                llAddress.setVisibility(View.GONE);
                                confirmInfo.setVisibility(View.GONE);
                                ill_detail_ll.setVisibility(View.GONE);
                                phone_ll.setVisibility(View.GONE);

                                tvMakeAppointmentContent.setText("病情描述：" + data.orderBaseInfo.patientDisease);
                                tvUserDate.setVisibility(View.GONE);
                                tvUserTime.setVisibility(View.GONE);
                                tvUserPhone.setCompoundDrawables(null, null, null, null);
                                remainTv.setText("预约天数：    "+data.orderBaseInfo.orderDays+"天");
                                usedTv.setText("已用天数：    "+data.orderBaseInfo.tradingRate+"天");
                                break;
                            // "005" hides the confirm, illness detail, address, check data and
                            // picture sections.
                            case "005":
                                flag="5";
                                confirmInfo.setVisibility(View.GONE);
                                ill_detail_ll.setVisibility(View.GONE);
                                llAddress.setVisibility(View.GONE);
                                llCheckData.setVisibility(View.GONE);
                                llPictures.setVisibility(View.GONE);

                                tvMakeAppointmentContent.setText("疾病描述：" + data.orderBaseInfo.patientDisease);
                                break;
                        }

                         // isCanceUserFee "1", "2" and "3" map to 待扣费, 已扣费 and 未扣费; any other
                         // value leaves the earlier text in place.
                         if("1".equals(data.orderDetail.isCanceUserFee)){
                             tvFeeStatus.setText("待扣费");
                         }else if("2".equals(data.orderDetail.isCanceUserFee)){
                             tvFeeStatus.setText("已扣费");
                         }else if("3".equals(data.orderDetail.isCanceUserFee)){
                             tvFeeStatus.setText("未扣费");
                         }
                        tvMakeAppointmentType.setText("预约类型:" + data.orderBaseInfo.orderSubTypeName);

                        //确认信息
                        tvConfirmInfo.setText("1");

                        //订单信息
                        tvOrderId.setText(data.orderDetail.id);
                        tvCreateTime.setText(data.orderDetail.createTime);
                        tvFeeNumber.setText(data.orderDetail.viceAmount);
                        // An empty describe hides both the confirm and evaluation sections;
                        // nothing here sets them back to visible.
                        if (TextUtils.isEmpty(data.orderDetail.describe)){
                            confirmInfo.setVisibility(View.GONE);
                            llEvaluation.setVisibility(View.GONE);
                        }

                        tvUserTime.setText("到院时间:" + data.orderDetail.hosDate);

                        // This check runs after the switch and overrides the pay row's visibility
                        // that the switch set. For example, a "003" order hides the row, but a
                        // status of "1" shows it again with 乐彩豆支付. An empty status or "0" shows
                        // 未支付 and hides the row. Statuses other than 0, 1, 2 and 5 leave the fee
                        // type text unchanged.
                        if (TextUtils.isEmpty(data.orderDetail.status) || "0".equals(data.orderDetail.status)){
                            tvFeeType.setText(("未支付"));
                            llVisitdoorPay.setVisibility(View.GONE);
                        }else if("1".equals(data.orderDetail.status)||"2".equals(data.orderDetail.status)||"5".equals(data.orderDetail.status)){
                            tvFeeType.setText("1".equals(data.orderDetail.status)?"乐彩豆支付":"2".equals(data.orderDetail.status)?"银联支付":"5"
                                    .equals(data.orderDetail.status)?"招行支付":"支付宝支付");
                            llVisitdoorPay.setVisibility(View.VISIBLE);
                        }
                        // onCreate calls initExpandableList before any response, while adapter is
                        // still null; this call attaches the real adapter.
                        adapter = ExpandableAdapter.getInstance(context, exlv);

                        initExpandableList();

                        loadServiceRecords();
                    }
                }, new ErrorAction(context)

        );

        // The text of tv_user_remarks is read when the view is tapped, so the replay screen
        // receives the value shown at that moment as "uri".
        tv_dot_status.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(MakeAppointmentDetailActivity.this,LiveReplayActivity.class);
                intent.putExtra("uri",tv_user_remarks.getText()+"");
                startActivity(intent);

            }
        });

    }

    /**
     * Sends the operation with the account userId read at construction; on success it reloads the
     * whole detail instead of patching the views.
     */
    void requestOrderOperation(String orderId, String operateType)
    {
        showDialog("正在加载，请稍后...");
        bindObservable(
                mAppClient.operateOrder(orderId, userId, operateType),
                result -> {
                    loadOrderDetail();
                }, new ErrorAction(this));
    }

    final void initExpandableList()
    {
        exlv.setAdapter(adapter);
    }

    /**
     * onCreate is the only caller; it connects the signature image to the photo dialog.
     */
    final void setSignPicListener()
    {
        insert_sign_pic.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v) {
                showPhotoDialog();
            }
        });
    }

    // 仅陪诊、VIP 及 006 类订单加载服务记录
    private void loadServiceRecords()
    {
        // Needs orderType to be set; the detail callback calls this only after assigning it.
        // Orders of type "003", "004" and "005" get no record request, so their list keeps its
        // earlier rows.
        if (orderType.equals("002") || orderType.equals("001") || orderType.equals("006")) {
            bindObservable(
                    mAppClient.getNurseServiceRecord(orderId),
                    data -> showServiceRecords(data),
                    new ErrorAction(this));
        }
    }

    /**
     * Uses the same reset and host-prefix steps as getVoiceDuration, then starts playback after a
     * synchronous prepare. Any caught failure is only printed, so nothing plays and no message is
     * shown.
     */
    void playVoice(String url)
    {
        if (mediaPlayer == null)
            mediaPlayer = new MediaPlayer();
        try
        {
            mediaPlayer.reset();

            if(!url.startsWith("http://")){
                  url="http://file.media-store.example/"+url;
            }

            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        } catch (SecurityException e)
        {
            e.printStackTrace();
        } catch (IllegalStateException e)
        {
            e.printStackTrace();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Each call builds and shows a new dialog, then puts the custom layout on its window and sizes
     * it to wrap content. The three option views are looked up in that layout and routed to this
     * activity's onClick.
     */
    public final void showPhotoDialog()
    {

        photoDialog = new AlertDialog.Builder(this).show();
        Window window = photoDialog.getWindow();
        window.setContentView(R.layout.photodialog_layout);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;//这两句设置了布局的大小
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        photoDialog.getWindow().setAttributes(lp);


        photoDialog.setCanceledOnTouchOutside(false);
        takePhotoTv = (TextView) photoDialog.findViewById(R.id.takephoto);
        galleryTv = (TextView) photoDialog.findViewById(R.id.gallery);
        cancelTv = (TextView) photoDialog.findViewById(R.id.photodialog_cancle_btn);
        galleryTv.setOnClickListener(this);
        takePhotoTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);

    }

    /**
     * On success the detail reloads, which also fills remarkEt again from the server. On failure
     * ErrorAction's own handling runs first and then the 评论失败 toast.
     */
    public final void submitRemark(String remark)
    {
        showDialog("正在联网，请稍后...");
        bindObservable(
                mAppClient.commitRemark(orderId, remark),
                result -> {
                    loadOrderDetail();
                },new ErrorAction(this) {
                    @Override
                    public void call(Throwable e)
                    {
                        super.call(e);
                        showToast("评论失败");
                    }
                });
    }

    /**
     * Reads the current account's userId at call time and the doctorId and orderId from the last
     * detail response; before that response arrives both are empty strings. The reply overwrites
     * the used and remaining count texts.
     */
    public final void refreshOrderStatus()
    {

        bindObservable(
                mAppClient.getServiceRecord(CaiboApp.getInstance().getCurrentAccount().userId, doctorId,orderId),
                data -> {
                    usedTv.setText("使用次数：    "+data.getVipPeizhenRecordCountInfo().getUsed_count()+"次");
                    remainTv.setText("剩余次数：    "+data.getVipPeizhenRecordCountInfo().getSale_count()+"次");
                }, new ErrorAction(this));
    }

    /**
     * Opens an AlarmDialog of type 2 that shows count as its message (for example "上传成功"); the
     * callback only closes it.
     */
    public final void showAlarmDialog(String count)
    {
        alarmDialog = new AlarmDialog(context, 2, new IRespCallBack() {
            @Override
            public boolean onResponse(int requestCode, Object... args) {
                alarmDialog.dismiss();
                return true;
            }
        }, "", count);
        alarmDialog.show();
    }

    /**
     * Kept as a field so that the dialog callback can refer to the dialog and dismiss it.
     */
    AlarmDialog alarmDialog;
    @OnClick(R.id.tv_order_insurance1)
    void jumpToPiccWeb(){
        Intent intent = new Intent(this, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl","http://m.care-portal.example/hzb/baoxianshuoming.shtml");
        startActivity(intent);
    }
    /**
     * Saves the chat context under the key "inquiry" with order type "4", then opens a private
     * RongIM chat with doctorId as the target and orderId as the title. It does this only when
     * both RongIM and DemoContext instances exist; otherwise the tap does nothing.
     */
    @OnClick(R.id.order_detail_sixin_ll)
    void jumpToSiXin()
    {
        ChatRongYunData chatRongYunData = new ChatRongYunData();
        chatRongYunData.setReciverUserId(doctorId);
        chatRongYunData.setReciverUserHeadPic(doctorHeadUrl);
        chatRongYunData.setOrderId(orderId);
        chatRongYunData.setReciverUserName(doctorName);
        chatRongYunData.setOrderType("4");
        CaiboSetting.saveObject(this, chatRongYunData, "inquiry");
        MyAskTempData myAskGraphicTempData = new MyAskTempData();
        myAskGraphicTempData.setDoctorId(doctorId);
        myAskGraphicTempData.setDoctorName(doctorName);
        myAskGraphicTempData.setDoctorHeadUrl(doctorHeadUrl);
        myAskGraphicTempData.setDoctorDesc(doctorSpecialty + "   " + doctorTitle);
        myAskGraphicTempData.setOrderStatus("4");
        myAskGraphicTempData.setOrderId(orderId);

        Gson gson = new Gson();
        gson.toJson(myAskGraphicTempData);

        if (RongIM.getInstance() != null)
        {
            if (DemoContext.getInstance() != null)
            {
                RongIM.getInstance().startPrivateChat(this, doctorId, orderId);
            }
        }
    }

    /**
     * The down arrow marks the expanded state and the up arrow the collapsed state.
     */
    @OnClick(R.id.nurse_service_record_basell)
    void showOrHideView()
    {
        if (!recordExpanded)
        {
            rightImg.setBackgroundResource(R.drawable.icon_arraw_down);
            recordExpanded = true;
            recordLl.setVisibility(View.VISIBLE);
        }
        else
        {
            rightImg.setBackgroundResource(R.drawable.icon_arraw_up);
            recordExpanded = false;
            recordLl.setVisibility(View.GONE);
        }
    }

    /**
     * Passes a camera or gallery result on to ClipHeadImgActivity, and passes the crop result on
     * to an upload. resultCode is not checked; each branch depends on a file existing at the
     * expected path or on data being non-null.
     */
    @Override
	public void onActivityResult(int requestCode, int resultCode,
                                 Intent data)
	{

		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode)
		{


			case TAKE_PHOTO_REQUEST:
				// CameraUtil supplies the path the camera intent wrote to; the crop step runs only
				// if a file exists there.
				String takenImagePath = CameraUtil.getPhotoPath();
				if (new File(takenImagePath).exists())
				{
					picturePath = takenImagePath;
					Intent intent = new Intent(this,
							ClipHeadImgActivity.class);
					intent.putExtra("PATH", takenImagePath);
					startActivityForResult(intent, CLIP_HEADIMG_REQUEST);
				}
				break;
			case CHOOSE_PHOTO_REQUESET:
				if (data != null)
				{
					Uri uri = data.getData();

					ContentResolver cr = this
							.getContentResolver();
					// The loop keeps the DATA column of the last row, so if several rows come back
					// the last one wins.
					Cursor cursor = cr.query(uri,
							new String[]
							{ MediaStore.Images.Media.DATA }, null,
							null, null);
					String fileStr = "";
					// A null cursor shows 图片未找到; an empty path starts no crop and shows nothing.
					if (cursor != null)
					{
						if (cursor.moveToFirst())
						{
							do
							{
								fileStr = cursor
										.getString(cursor
												.getColumnIndex(MediaStore.Images.Media.DATA));
							} while (cursor.moveToNext());
						}
						cursor.close();

						if (!StringUtil.isEmpty((Object) fileStr))
						{

							Intent intent = new Intent(this,
									ClipHeadImgActivity.class);
							intent.putExtra(
									"PATH", fileStr);
							this.startActivityForResult(intent,
									CLIP_HEADIMG_REQUEST);
							picturePath = fileStr;
						}
					}
					else
						showToast("图片未找到");
				}
				break;
			case CLIP_HEADIMG_REQUEST:

				String headPath = CropUtil.getCroppedPath();
				if (new File(headPath).exists())
				{
					UniversalImageLoadTool.displayImage("file://"
							+ headPath, insert_sign_pic);

					Hashtable<String, String> paramsUp = new Hashtable<String, String>();
					if (headPath != null)
					{
						paramsUp.put("sma_image", headPath);
						picturePath = headPath;
					}else
					{
						paramsUp.put("sma_image", "");
						picturePath = "";
					}
					// This local flag holds a copy of picturePath and shadows the field of the
					// same name, which stays unchanged.
					String flag = picturePath;
						// Uploads the cropped file as the UPLOADJIANCHAZILIAO kind. On success the
						// alarm dialog opens; on failure the override skips ErrorAction's own
						// handling and only shows 上传失败.
						bindObservable(
										mAppClient.uploadFile(flag,
                                                UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getDescription(), UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getCode()),
                                result -> {
                                    showAlarmDialog("上传成功");
                                }, new ErrorAction(this)
                                {
                                    @Override
                                    public void call(Throwable throwable)
                                    {
                                        showToast("上传失败");
                                    }

                                });

                }
                break;

            default:
                break;
        }

    }
    @Override
    public void onClick(View view) {
        // Each option closes the dialog; the gallery and camera options also start the activity
        // whose result onActivityResult handles under its request code.
        if (view.equals(galleryTv)) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, CHOOSE_PHOTO_REQUESET);
            photoDialog.dismiss();
        } else if (view.equals(takePhotoTv)) {
            Intent intent = CameraUtil.getTakePhotoIntent();
            startActivityForResult(intent, TAKE_PHOTO_REQUEST);
            photoDialog.dismiss();
        } else if (view.equals(cancelTv)) {
            photoDialog.dismiss();
        }
    }
    /**
     * loadOrderDetail is asynchronous, so the initExpandableList call after it still sees a null
     * adapter; the callback attaches the real one. Pull-to-refresh starts a reload and marks the
     * refresh complete at once, without waiting for the response.
     */
    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_appointment_detail);
        mActionBarToolbar.setTitle("预约详情");
        mActionBarToolbar.setNavigationIcon(R.drawable.icon_toolbar_back);
        mActionBarToolbar.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        loadOrderDetail();
        initExpandableList();
        setSignPicListener();

        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadOrderDetail();
                frame.refreshComplete();
            }
        });
    }
    /**
     * Stops and releases the shared player and sets the field to null, so playVoice and
     * getVoiceDuration would create a new one.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        mediaPlayer.stop();
        if (mediaPlayer != null)
        {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Refreshes the use counts whenever an UpdateMessageEvent is delivered to this method.
     */
    public void onEventMainThread(UpdateMessageEvent event) {

        refreshOrderStatus();
    }

    /**
     * doctorId stays empty until a detail response carries one, so the first resume after onCreate
     * skips the refresh and later resumes update the counts.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        if(!TextUtils.isEmpty(doctorId))
        {
           refreshOrderStatus();
        }
    }
}
