package com.sylevo.cp365.ui.activity;

import android.text.TextUtils;

import com.sylevo.cp365.caibodata.HomeAppointmentListData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.util.StringUtil;

import rx.functions.Action1;

/**
 * Fills the screen from the detail reply. Hospital, departments and doctor come from the list item
 * (info) passed in.
 */
class PzConfirmOrderActivity$6 implements Action1 {
    final PzConfirmOrderActivity activity;
    final HomeAppointmentListData.HomeAppointmentListItemDetail info;

    PzConfirmOrderActivity$6(PzConfirmOrderActivity pzConfirmOrderActivity, HomeAppointmentListData.HomeAppointmentListItemDetail homeAppointmentListItemDetail) {
        this.activity = pzConfirmOrderActivity;
        this.info = homeAppointmentListItemDetail;
    }

    public void call(Object t) {
        MakeAppointmentDetailData md = (MakeAppointmentDetailData) t;
        // A non-"0000" code or null data leaves the layout defaults, but the dialog is still
        // closed at the end.
        if (md.getCode().equals("0000") && md.getData() != null) {
            MakeAppointmentDetailData.DataEntity d = md.getData();
            // Only orderType "0" shows the ignore button with "接单". Any other value, including an
            // empty one, hides it and shows "抢约".
            if (TextUtils.isEmpty(d.getOrderType()) || !d.getOrderType().equals("0")) {
                this.activity.btn_hulue.setVisibility(8);
                this.activity.btn_submit.setText("抢约");
            } else {
                this.activity.btn_hulue.setVisibility(0);
                this.activity.btn_submit.setText("接单");
            }
            this.activity.mobile = d.getMobile();
            this.activity.idCard = d.getPzUserIdcard();
            this.activity.patientUserId = d.getUserId();
            if (TextUtils.isEmpty(d.getUserName())) {
                this.activity.tv_user_name.setVisibility(8);
            } else {
                this.activity.tv_user_name.setText("姓    名 " + d.getUserName());
                this.activity.tv_user_name.setVisibility(0);
            }
            this.activity.tv_user_phone.setText("手    机 " + this.activity.mobile);
            this.activity.createTimeTv.setText("发布时间 " + d.getCreateTime());
            this.activity.orderIdTv.setText("预约号 " + d.getOrderId());
            if (StringUtil.isEmpty(this.activity.idCard)) {
                this.activity.tv_user_pzidcard.setVisibility(8);
            } else {
                // The ID number is masked by length. Longer than 14 uses (9, len-14); for example
                // 18 characters gives (9, 4). Lengths 8 to 14 use (2, len-7); for example 10 gives
                // (2, 3). With 7 or fewer the view is shown with its layout text.
                if (d.getPzUserIdcard().length() > 14) {
                    this.activity.tv_user_pzidcard.setText("身份证 " + StringUtil.maskString(this.activity.idCard, 9, this.activity.idCard.length() - 14));
                } else if (d.getPzUserIdcard().length() > 7) {
                    this.activity.tv_user_pzidcard.setText("身份证 " + StringUtil.maskString(this.activity.idCard, 2, this.activity.idCard.length() - 7));
                }
                this.activity.tv_user_pzidcard.setVisibility(0);
            }
            this.activity.latitudeLongitude = d.getP_latitude_longitude();
            // The price is stored raw. "元" is added only for display.
            this.activity.price = d.getPrice();
            if (!TextUtils.isEmpty(this.activity.price)) {
                this.activity.tv_service_fee_tab.setText("服务费(不含挂号费)");
                this.activity.tv_service_fee.setText(this.activity.price + "元");
            }
            StringBuffer orderDetailService = new StringBuffer();
            if (!TextUtils.isEmpty(md.getData().getService())) {
                orderDetailService.append(md.getData().getService());
            }
            if (TextUtils.isEmpty(d.getDesc())) {
                this.activity.LLorderRemark.setVisibility(8);
            } else {
                this.activity.LLorderRemark.setVisibility(0);
                this.activity.orderRemark.setText(d.getDesc());
            }
            // Builds "service  【type】" so the service part can be highlighted in #1cc6a3 at size
            // 15.
            if (!TextUtils.isEmpty(md.getData().getPzGhType())) {
                orderDetailService.append("  【" + md.getData().getPzGhType() + "】");
            }
            String str = orderDetailService.toString();
            if (md.getData().getService() != null && str.contains(md.getData().getService())) {
                this.activity.tv_gh_type.setText(StringUtil.highlightText(str, md.getData().getService(), "#1cc6a3", 15));
                this.activity.tv_gh_type.setVisibility(0);
            }
            if (!TextUtils.isEmpty(d.getPatientAge())) {
                String age = d.getPatientAge();
            }
            if (!TextUtils.isEmpty(d.getPatientSex())) {
                boolean isman = d.getPatientSex().equals("0");
            }
            if (TextUtils.isEmpty(d.getRelationship())) {
                this.activity.tv_user_orderforwho.setText("为自己预约");
            } else {
                // Format is "relationship  name  sex  age岁". Sex "0" maps to 男 and any other value
                // to 女. The age part is omitted when empty.
                this.activity.tv_user_orderforwho.setText(d.getRelationship() + "  " + d.getPzGhUserName() + "  " + ("0".equals(d.getPatientSex()) ? "男 " : "女 ") + (TextUtils.isEmpty(d.getPatientAge()) ? "" : " " + d.getPatientAge() + "岁"));
            }
            // This is fixed at "003" on every successful load, which lets onActivityResult accept
            // a new time.
            this.activity.orderTypeCode = "003";
            this.activity.tv_user_pzhospital.setText("医院 " + this.info.getHospital());
            // DepartName is preferred. Otherwise Depart1 is used, or "Depart1|Depart2" when
            // Depart2 is set.
            if (!TextUtils.isEmpty(d.getDepartName())) {
                this.activity.tv_user_pzdepartment.setText("科室 " + d.getDepartName());
            } else if (TextUtils.isEmpty(this.info.getDepart2())) {
                this.activity.tv_user_pzdepartment.setText("科室 " + this.info.getDepart1());
            } else {
                this.activity.tv_user_pzdepartment.setText("科室 " + this.info.getDepart1() + "|" + this.info.getDepart2());
            }
            if (TextUtils.isEmpty(d.getDiseaseName())) {
                this.activity.tv_user_pzdisease.setVisibility(8);
            } else {
                this.activity.tv_user_pzdisease.setText("疾病 " + d.getDiseaseName());
                this.activity.tv_user_pzdisease.setVisibility(0);
            }
            if (TextUtils.isEmpty(this.info.getDoctorName())) {
                this.activity.tv_user_pzdoctorname.setVisibility(8);
            } else {
                this.activity.tv_user_pzdoctorname.setText("医生 " + this.info.getDoctorName());
                this.activity.tv_user_pzdoctorname.setVisibility(0);
            }
            // The times are copied even when empty. They are what offerPrice sends unless the user
            // picks a new time.
            this.activity.serviceTimeStart = md.getData().getServiceTimeStart();
            this.activity.serviceTimeEnd = md.getData().getServiceTimeEnd();
            if (TextUtils.isEmpty(md.getData().getServiceTimeStart()) || TextUtils.isEmpty(md.getData().getServiceTimeEnd())) {
                ;
            } else {
                String serviceTimeS = md.getData().getServiceTimeStart();
                String serviceTimeE = md.getData().getServiceTimeEnd();
                String[] s;
                String[] e;
                // The date is the text before the first space. Equal times show that date only if
                // a space exists. "A 09:00" to "A 11:00" shows "日期 A", and "A 09:00" to "B 09:00"
                // shows "日期 A--B". Times without a space leave the date hidden.
                if (serviceTimeS.equals(serviceTimeE)) {
                    if (serviceTimeS.contains(" ")) {
                        s = serviceTimeS.split(" ");
                        this.activity.tv_user_date.setText("日期 " + s[0]);
                        this.activity.tv_user_date.setVisibility(0);
                    }
                } else if (!serviceTimeS.equals(serviceTimeE)) {
                    s = serviceTimeS.split(" ");
                    e = serviceTimeE.split(" ");
                    if (s.length > 1 && e.length > 1 && s[0].equals(e[0])) {
                        this.activity.tv_user_date.setText("日期 " + s[0]);
                        this.activity.tv_user_date.setVisibility(0);
                    } else if (s.length > 1 && e.length > 1 && !s[0].equals(e[0])) {
                        this.activity.tv_user_date.setText("日期 " + s[0] + "--" + e[0]);
                        this.activity.tv_user_date.setVisibility(0);
                    }
                }
            }
        }
        // This runs on every path, so the loading dialog never stays up after a reply.
        this.activity.closeDialog();
    }
}
