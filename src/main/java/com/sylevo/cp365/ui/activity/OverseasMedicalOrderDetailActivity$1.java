package com.sylevo.cp365.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.util.StringUtil;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Success handler for the detail request; it fills every section of the screen. It runs again
 * after a grab, so the added-service rows are cleared and the tags are guarded before anything is
 * added.
 */
class OverseasMedicalOrderDetailActivity$1 implements Action1 {
    final OverseasMedicalOrderDetailActivity activity;

    OverseasMedicalOrderDetailActivity$1(OverseasMedicalOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        final MakeAppointmentDetailData data = (MakeAppointmentDetailData) o;
        Log.i("OrderDetail", "预约详情 = " + data.toString());
        // "0000" is the only success code. Any other code shows the server message as a toast.
        if (data.getCode().equals("0000")) {
            this.activity.patientUserId = data.getData().getUserId();
            this.activity.closeDialog();
            if (data.getData() != null) {
                final MakeAppointmentDetailData.DataEntity dataEntity = data.getData();
                this.activity.receiverUserId = data.getData().getUserId();
                this.activity.receiverHeadPic = data.getData().getUserHeadPicUrl();
                this.activity.receiverName = data.getData().getUserName();
                this.activity.roleType = data.getData().getRoleType();
                this.activity.overseas_medical_tv.setText(dataEntity.getSubService());
                this.activity.user_name_tv.setText("姓名 " + dataEntity.getUserName());
                this.activity.tv_order_id.setText("预约号 " + dataEntity.getOrderId());
                // Keeps the first ten characters of the creation time, so that text must be at
                // least ten characters long.
                this.activity.tv_create_time.setText("发布时间 " + dataEntity.getCreateTime().substring(0, 10));
                this.activity.order_door_fee.setText(StringUtil.formatPrice(dataEntity.getPrice()));
                this.activity.order_detail_service_price.setText(StringUtil.formatPrice(dataEntity.getPackagePrice()));
                // The added-service row is hidden only when the total reads exactly "0元". An empty
                // total still shows it.
                if (StringUtil.isEmpty(dataEntity.getAddedServiceTotalPrice()) || !dataEntity.getAddedServiceTotalPrice().equals("0元")) {
                    this.activity.service_number_rl.setVisibility(View.VISIBLE);
                } else {
                    this.activity.service_number_rl.setVisibility(View.GONE);
                }
                this.activity.tv_service_price.setText(StringUtil.formatPrice(dataEntity.getAddedServiceTotalPrice()));
                // Maps status codes to labels. An unknown code clears the label.
                if ("0".equals(dataEntity.getOrderStatus())) {
                    this.activity.order_detail_status.setText("待抢约");
                } else if ("1".equals(dataEntity.getOrderStatus())) {
                    this.activity.order_detail_status.setText("待服务");
                } else if ("2".equals(dataEntity.getOrderStatus())) {
                    this.activity.order_detail_status.setText("已服务");
                } else if ("3".equals(dataEntity.getOrderStatus())) {
                    this.activity.order_detail_status.setText("已取消");
                } else if ("-1".equals(dataEntity.getOrderStatus())) {
                    this.activity.order_detail_status.setText("已过期");
                } else if ("5".equals(dataEntity.getOrderStatus())) {
                    this.activity.order_detail_status.setText("已报价");
                } else if ("7".equals(dataEntity.getOrderStatus())) {
                    this.activity.order_detail_status.setText("人工取消");
                } else {
                    this.activity.order_detail_status.setText("");
                }
                // The phone line is shown in every status when a mobile exists. The dial and chat
                // icons appear only for status "1".
                if (!TextUtils.isEmpty(dataEntity.getMobile())) {
                    String result;
                    if (dataEntity.getOrderStatus().equals("0")) {
                        result = StringUtil.formatMobile(dataEntity.getMobile(), 2, 4);
                        this.activity.tv_phone.setText("电话 " + result);
                        this.activity.tv_phone.setVisibility(View.VISIBLE);
                        this.activity.img_dial.setVisibility(View.GONE);
                        this.activity.chatImage.setVisibility(View.GONE);
                    } else if (dataEntity.getOrderStatus().equals("1")) {
                        result = StringUtil.formatMobile(dataEntity.getMobile(), 2, 4);
                        this.activity.tv_phone.setText("电话 " + result);
                        this.activity.tv_phone.setVisibility(View.VISIBLE);
                        this.activity.img_dial.setOnClickListener(new OverseasMedicalOrderDetailActivity$1$1(this, data));
                        this.activity.img_dial.setVisibility(View.VISIBLE);
                        this.activity.chatImage.setVisibility(View.VISIBLE);
                    } else {
                        result = StringUtil.formatMobile(dataEntity.getMobile(), 2, 4);
                        this.activity.tv_phone.setText("电话 " + result);
                        this.activity.tv_phone.setVisibility(View.VISIBLE);
                        this.activity.img_dial.setVisibility(View.GONE);
                        this.activity.chatImage.setVisibility(View.GONE);
                    }
                }
                // The relationship line is hidden when the relationship is empty. Otherwise it
                // shows relationship, sex and age. Sex "0" gives 男, any other value 女. The age
                // part is left out when the age is empty.
                if (TextUtils.isEmpty(dataEntity.getRelationship())) {
                    this.activity.tv_user_relationship.setVisibility(View.GONE);
                } else {
                    if ("0".equals(dataEntity.getPatientSex())) {
                        this.activity.tv_user_relationship.setText(dataEntity.getRelationship() + "   男   " + (TextUtils.isEmpty(dataEntity.getPatientAge()) ? "" : dataEntity.getPatientAge() + "岁"));
                    } else {
                        this.activity.tv_user_relationship.setText(dataEntity.getRelationship() + "   女   " + (TextUtils.isEmpty(dataEntity.getPatientAge()) ? "" : dataEntity.getPatientAge() + "岁"));
                    }
                    this.activity.tv_user_relationship.setVisibility(View.VISIBLE);
                }
                ArrayList<MakeAppointmentDetailData.DataEntity.AddedServiceEntity> addedServiceList = dataEntity.getAddedService();
                // Cleared first so a reload does not repeat the rows.
                this.activity.order_detail_other_service.removeAllViews();
                for (int i = 0; i < addedServiceList.size(); i++) {
                    // Adds one row per added service, showing item and price text.
                    View view = View.inflate(this.activity, R.layout.otherservice_item_layout, null);
                    TextView otherservice_item_times_tv = (TextView) view.findViewById(R.id.otherservice_item_times_tv);
                    TextView otherservice_item_price_tv = (TextView) view.findViewById(R.id.otherservice_item_price_tv);
                    otherservice_item_times_tv.setText(addedServiceList.get(i).getAddedServiceItem());
                    otherservice_item_price_tv.setText(addedServiceList.get(i).getAddedServicePrice());
                    this.activity.order_detail_other_service.addView(view);
                }
                this.activity.tv_user_disease_explain.setVisibility(TextUtils.isEmpty(dataEntity.getDesc()) ? View.GONE : View.VISIBLE);
                this.activity.tv_user_disease_explain.setText(dataEntity.getDesc());
                this.activity.ill_detail_ll.setVisibility(View.VISIBLE);
                // Voice slots 1 to 4 map to ll_voice children 0 to 3, so the layout must keep that
                // order with at least four children. Each filled slot prepares its clip here, and
                // each prepare blocks until buffered.
                String[] voice = new String[]{dataEntity.getVoice1(), dataEntity.getVoice2(), dataEntity.getVoice3(), dataEntity.getVoice4()};
                double duration;
                // ll_voice itself is made visible only when the first slot is filled.
                if (!TextUtils.isEmpty(dataEntity.getVoice1())) {
                    this.activity.ll_voice.setVisibility(View.VISIBLE);
                    duration = this.activity.getVoiceDuration(voice[0]);
                    // Lengths under 60 seconds show with one decimal, as in "12.3'". 60 or more
                    // shows "60'".
                    this.activity.voice_1_time.setText((duration < 60.0d ? Double.valueOf(this.activity.getVoiceDuration(voice[0])) : "60") + "'");
                    this.activity.voice_1.setVisibility(View.VISIBLE);
                    this.activity.voice_1_time.setVisibility(View.VISIBLE);
                    this.activity.ll_voice.getChildAt(0).setVisibility(View.VISIBLE);
                    this.activity.ll_voice.getChildAt(0).setOnClickListener(new OverseasMedicalOrderDetailActivity$1$2(this, voice));
                }
                if (!TextUtils.isEmpty(dataEntity.getVoice2())) {
                    duration = this.activity.getVoiceDuration(voice[1]);
                    this.activity.voice_2_time.setText((duration < 60.0d ? Double.valueOf(this.activity.getVoiceDuration(voice[1])) : "60") + "'");
                    this.activity.voice_2.setVisibility(View.VISIBLE);
                    this.activity.voice_2_time.setVisibility(View.VISIBLE);
                    this.activity.ll_voice.getChildAt(1).setVisibility(View.VISIBLE);
                    this.activity.ll_voice.getChildAt(1).setOnClickListener(new OverseasMedicalOrderDetailActivity$1$3(this, voice));
                }
                if (!TextUtils.isEmpty(dataEntity.getVoice3())) {
                    duration = this.activity.getVoiceDuration(voice[2]);
                    this.activity.voice_3_time.setText((duration < 60.0d ? Double.valueOf(this.activity.getVoiceDuration(voice[2])) : "60") + "'");
                    this.activity.voice_3.setVisibility(View.VISIBLE);
                    this.activity.voice_3_time.setVisibility(View.VISIBLE);
                    this.activity.ll_voice.getChildAt(2).setVisibility(View.VISIBLE);
                    this.activity.ll_voice.getChildAt(2).setOnClickListener(new OverseasMedicalOrderDetailActivity$1$4(this, voice));
                }
                if (!TextUtils.isEmpty(dataEntity.getVoice4())) {
                    duration = this.activity.getVoiceDuration(voice[3]);
                    this.activity.voice_4_time.setText((duration < 60.0d ? Double.valueOf(this.activity.getVoiceDuration(voice[3])) : "60") + "'");
                    this.activity.voice_4.setVisibility(View.VISIBLE);
                    this.activity.voice_4_time.setVisibility(View.VISIBLE);
                    this.activity.ll_voice.getChildAt(3).setVisibility(View.VISIBLE);
                    this.activity.ll_voice.getChildAt(3).setOnClickListener(new OverseasMedicalOrderDetailActivity$1$5(this, voice));
                }
                // The evaluation is shown only when prize status is "1" and a star count exists.
                // The star count must parse as a float.
                if ("1".equals(dataEntity.getPrizeStatus()) && !StringUtil.isEmpty(dataEntity.getStarCount())) {
                    this.activity.evaluation.setVisibility(View.VISIBLE);
                    this.activity.rb_patient_evaluation.setRating(Float.valueOf(dataEntity.getStarCount()).floatValue());
                    this.activity.tv_user_evaluation.setText(dataEntity.getEvaluationContent());
                    if (!StringUtil.isEmpty(dataEntity.getPublicEvaluation())) {
                        String publicEvaluation = dataEntity.getPublicEvaluation();
                        // Tags are added only while the flow layout is empty, so a reload does not
                        // duplicate them. "a,b" becomes two tags, and text without a comma becomes
                        // one.
                        if (this.activity.ll_publicEvalution.getChildCount() <= 0 && !StringUtil.isEmpty(publicEvaluation)) {
                            TextView mTextView;
                            if (publicEvaluation.contains(",")) {
                                String[] tagStrs = publicEvaluation.split(",");
                                for (int j = 0; j < tagStrs.length; j++) {
                                    mTextView = (TextView) LayoutInflater.from(this.activity).inflate(R.layout.flowlayout_tv, this.activity.ll_publicEvalution, false);
                                    mTextView.setText(tagStrs[j]);
                                    this.activity.ll_publicEvalution.addView(mTextView);
                                    this.activity.ll_publicEvalution.requestLayout();
                                }
                            } else {
                                mTextView = (TextView) LayoutInflater.from(this.activity).inflate(R.layout.flowlayout_tv, this.activity.ll_publicEvalution, false);
                                mTextView.setText(publicEvaluation);
                                this.activity.ll_publicEvalution.addView(mTextView);
                                this.activity.ll_publicEvalution.requestLayout();
                            }
                        }
                    }
                } else {
                    this.activity.evaluation.setVisibility(View.GONE);
                }
                // The grab button appears only for status "0" and is hidden for any other status.
                if ("0".equals(dataEntity.getOrderStatus())) {
                    this.activity.order_detail_confirm_btn.setVisibility(View.VISIBLE);
                    this.activity.order_detail_confirm_btn.setText("抢  约");
                    this.activity.order_detail_confirm_btn.setOnClickListener(new OverseasMedicalOrderDetailActivity$1$6(this, dataEntity));
                } else {
                    this.activity.order_detail_confirm_btn.setVisibility(View.GONE);
                }
            }
            // The dialog is closed on the success path here and again on the failure path below.
            this.activity.closeDialog();
            return;
        }
        this.activity.showToast(data.getMessage());
        this.activity.closeDialog();
    }
}
