/*
 * Renders one appointment's detail response onto MakeAppointmentDetailActivity, acting as the
 * RxJava success callback whose call receives a MakeAppointmentDetailData. It first ends the
 * pull-to-refresh state. On code "0000" with non-null data it copies identity and order fields
 * into the activity, then fills labels, visibility and click listeners section by section, and
 * finally closes the progress dialog. Most sections branch on the order status string, the role or
 * order type ("001", "002", "003"), and the activity's userPartId and flag. Click behaviour is
 * handed to the numbered listener classes, which receive this callback, the response or its data,
 * and any other code shows the server message instead.
 */
package com.sylevo.cp365.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;

import rx.functions.Action1;

/**
 * Holds the owning activity and writes straight into its package-visible views and fields, so call
 * must run on the Android main thread that owns those views. Views a response does not touch keep
 * the state left by the layout or an earlier response, because several sections only ever show
 * views and never hide them.
 */
class MakeAppointmentDetailActivity$4 implements Action1 {
    final MakeAppointmentDetailActivity activity;

    MakeAppointmentDetailActivity$4(final MakeAppointmentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(final Object o) {
        // The untyped Action1 argument is cast here; anything other than MakeAppointmentDetailData
        // throws ClassCastException before any view changes.
        final MakeAppointmentDetailData list = (MakeAppointmentDetailData) o;
        // Logs the activity's flag together with the full response text, before any field of the
        // response is checked.
        Log.i(MakeAppointmentDetailActivity.TAG, this.activity.flag + "\u9884\u7ea6\u8be6\u60c5 = " + list.toString());
        // Ends the pull-to-refresh indicator before the code is checked, so both the success and
        // the failure outcome stop it.
        this.activity.mPtrFrameLayout.refreshComplete();
        // "0000" marks success, and any other code falls to the branch that shows getMessage().
        // getCode() must be non-null for this comparison to run.
        if (list.getCode().equals("0000")) {
            // On success with null data no view is updated, yet the dialog at the end of this
            // block is still closed.
            if (list.getData() != null) {
                final MakeAppointmentDetailData.DataEntity data = list.getData();
                // Caches response values on the activity for use by its other methods. Despite the
                // field names, doctorSpecialty receives a label chosen from the patient's sex ("0"
                // picks the first, any other value the second). doctorTitle receives the patient's
                // age plus a unit suffix, or "" when the age is empty.
                this.activity.doctorId = data.getUserId();
                this.activity.doctorName = data.getUserName();
                this.activity.doctorHeadUrl = data.getUserHeadPicUrl();
                this.activity.doctorSpecialty = "0".equals(data.getPatientSex()) ? "\u7537" : "\u5973";
                this.activity.doctorTitle = TextUtils.isEmpty(data.getPatientAge()) ? "" : data.getPatientAge() + "\u5c81";
                this.activity.orderType = list.getData().getRoleType();
                // statusCode takes getTimes(), the same count shown later with its own suffix.
                // requestEvaluate runs only after all of these fields have been assigned from the
                // response.
                this.activity.statusCode = list.getData().getTimes();
                this.activity.requestEvaluate();
                this.activity.tvUserName.setText(data.getUserName());
                // Keeps the first 10 characters of the creation time; the string must be at least
                // 10 characters long or substring throws StringIndexOutOfBoundsException.
                final String substring = list.getData().getCreateTime().substring(0, 10);
                this.activity.tvCreateTime.setText("\u53d1\u5e03\u65f6\u95f4 " + substring);
                // Removes ".0" from the id before display, e.g. "1234.0" shows as "1234"; ids
                // without it are shown unchanged.
                if (this.activity.orderId.contains(".0")) {
                    this.activity.tvOrderId.setText("\u9884\u7ea6\u53f7 " + this.activity.orderId.replace(".0", ""));
                }
                else {
                    this.activity.tvOrderId.setText("\u9884\u7ea6\u53f7 " + this.activity.orderId);
                }
                // Role "003" takes its amount from priceOnly and every other role from price. The
                // unit suffix is appended only when absent, so "50" and "50" with the suffix reach
                // formatPrice as the same string.
                if (data.getRoleType().equals("003")) {
                    String s;
                    if (data.getPriceOnly().contains("\u5143")) {
                        s = data.getPriceOnly();
                    }
                    else {
                        s = data.getPriceOnly() + "\u5143";
                    }
                    this.activity.tvFeeNumber.setText(StringUtil.formatPrice(s));
                }
                else {
                    String s6;
                    if (data.getPrice().contains("\u5143")) {
                        s6 = data.getPrice();
                    }
                    else {
                        s6 = data.getPrice() + "\u5143";
                    }
                    this.activity.tvFeeNumber.setText(StringUtil.formatPrice(s6));
                }
                // Green is the default status colour. Statuses "0", "1" and "7" switch it to red,
                // and any unlisted status shows an empty label in green.
                this.activity.tvFeeStatus.setTextColor(this.activity.getResources().getColor(R.color.text_all_green));
                if ("0".equals(data.getOrderStatus())) {
                    this.activity.tvFeeStatus.setText("\u5f85\u62a2\u7ea6");
                    this.activity.tvFeeStatus.setTextColor(this.activity.getResources().getColor(R.color.text_all_red));
                }
                else if ("1".equals(data.getOrderStatus())) {
                    this.activity.tvFeeStatus.setText("\u5f85\u670d\u52a1");
                    this.activity.tvFeeStatus.setTextColor(this.activity.getResources().getColor(R.color.text_all_red));
                }
                else if ("2".equals(data.getOrderStatus())) {
                    this.activity.tvFeeStatus.setText("\u5df2\u670d\u52a1");
                }
                else if ("3".equals(data.getOrderStatus())) {
                    this.activity.tvFeeStatus.setText("\u5df2\u53d6\u6d88");
                }
                else if ("-1".equals(data.getOrderStatus())) {
                    this.activity.tvFeeStatus.setText("\u5df2\u8fc7\u671f");
                }
                else if ("5".equals(data.getOrderStatus())) {
                    this.activity.tvFeeStatus.setText("\u5df2\u62a5\u4ef7");
                }
                else if ("7".equals(data.getOrderStatus())) {
                    this.activity.tvFeeStatus.setText("\u4eba\u5de5\u53d6\u6d88");
                    this.activity.tvFeeStatus.setTextColor(this.activity.getResources().getColor(R.color.text_all_red));
                }
                else {
                    this.activity.tvFeeStatus.setText("");
                }
                this.activity.tvUserDiseaseExplain.setText(data.getDesc());
                // The phone row is touched only when a mobile number exists; otherwise it and the
                // dial and message controls keep their earlier state. Each branch shows the number
                // through StringUtil.mask(mobile, 2, 4). Status "0" hides dialing and messaging,
                // while status "1" enables them with the $4$1 listener and calls
                // refreshOrderStatus.
                if (!TextUtils.isEmpty(data.getMobile())) {
                    if (data.getOrderStatus().equals("0")) {
                        final String a2 = StringUtil.mask(data.getMobile(), 2, 4);
                        this.activity.tvUserPhone.setText("\u7535    \u8bdd " + a2);
                        this.activity.tvUserPhone.setVisibility(View.VISIBLE);
                        this.activity.img_dial.setVisibility(View.GONE);
                        this.activity.sixinLl.setVisibility(View.GONE);
                    }
                    else if (data.getOrderStatus().equals("1")) {
                        final String a2 = StringUtil.mask(data.getMobile(), 2, 4);
                        this.activity.tvUserPhone.setText("\u7535    \u8bdd " + a2);
                        this.activity.tvUserPhone.setVisibility(View.VISIBLE);
                        this.activity.img_dial.setOnClickListener(new MakeAppointmentDetailActivity$4$1(this, list));
                        this.activity.img_dial.setVisibility(View.VISIBLE);
                        this.activity.sixinLl.setVisibility(View.VISIBLE);
                        this.activity.refreshOrderStatus();
                    }
                    else {
                        final String a = StringUtil.mask(data.getMobile(), 2, 4);
                        this.activity.tvUserPhone.setText("\u7535    \u8bdd " + a);
                        this.activity.tvUserPhone.setVisibility(View.VISIBLE);
                        // Apart from status "1", dialing is offered only for status "2" with a
                        // communicateFlag that is non-empty and not "0". Every other status, such
                        // as "3" or "-1", hides the dial icon and the message row.
                        if (data.getOrderStatus().equals("2") && !TextUtils.isEmpty(data.getCommunicateFlag()) && !data.getCommunicateFlag().equals("0")) {
                            this.activity.img_dial.setOnClickListener(new MakeAppointmentDetailActivity$4$2(this, list));
                            this.activity.img_dial.setVisibility(View.VISIBLE);
                            this.activity.sixinLl.setVisibility(View.VISIBLE);
                            this.activity.refreshOrderStatus();
                        }
                        else {
                            this.activity.img_dial.setVisibility(View.GONE);
                            this.activity.sixinLl.setVisibility(View.GONE);
                        }
                    }
                }
                // A non-empty address shows the address row and the locate icon; an empty one
                // hides only the outer llAddress container.
                if (!TextUtils.isEmpty(data.getAddress())) {
                    this.activity.tvUserAddress.setText("\u5730\u5740 " + data.getAddress());
                    this.activity.tvUserAddress.setVisibility(View.VISIBLE);
                    this.activity.llAddress.setVisibility(View.VISIBLE);
                    this.activity.ivPosition.setVisibility(View.VISIBLE);
                }
                else {
                    this.activity.llAddress.setVisibility(View.GONE);
                }
                // The locate listener is attached even when the address row is hidden, and it
                // receives the whole data entity.
                this.activity.ivPosition.setOnClickListener(new MakeAppointmentDetailActivity$4$3(this, data));
                // The relationship line combines the relationship, a sex label ("0" versus
                // anything else) and the optional age with its suffix. With no relationship the
                // whole line is hidden.
                if (!TextUtils.isEmpty(data.getRelationship())) {
                    final StringBuilder sb2 = new StringBuilder();
                    if ("0".equals(data.getPatientSex())) {
                        String s2;
                        if (TextUtils.isEmpty(data.getPatientAge())) {
                            s2 = "";
                        }
                        else {
                            s2 = data.getPatientAge() + "\u5c81";
                        }
                        this.activity.tv_user_relationship.setText(sb2.append(data.getRelationship()).append(" \u7537 ").append(s2).toString());
                    }
                    else {
                        String s3;
                        if (TextUtils.isEmpty(data.getPatientAge())) {
                            s3 = "";
                        }
                        else {
                            s3 = data.getPatientAge() + "\u5c81";
                        }
                        this.activity.tv_user_relationship.setText(sb2.append(data.getRelationship()).append(" \u5973 ").append(s3).toString());
                    }
                    this.activity.tv_user_relationship.setVisibility(View.VISIBLE);
                }
                else {
                    this.activity.tv_user_relationship.setVisibility(View.GONE);
                }
                // Only orderType "002" fills the remarks: one line about tools for the named
                // service and one about medicine, each worded by whether its flag is "0". A
                // missing flag omits its line, so when both are missing the view is shown but
                // empty.
                if (this.activity.orderType.equals("002")) {
                    final StringBuffer sb3 = new StringBuffer();
                    if (!StringUtil.isEmpty((Object) data.getIsHasTool())) {
                        if (data.getIsHasTool().equals("0")) {
                            sb3.append(String.format("\u6ca1\u6709%s\u5de5\u5177\n", data.getService()));
                        }
                        else {
                            sb3.append(String.format("\u6709%s\u5de5\u5177\n", data.getService()));
                        }
                    }
                    if (!StringUtil.isEmpty((Object) data.getIsHasMedicina())) {
                        if (data.getIsHasMedicina().equals("0")) {
                            sb3.append("\u6ca1\u6709\u5fc5\u5907\u836f\u54c1");
                        }
                        else {
                            sb3.append("\u6709\u5fc5\u5907\u836f\u54c1");
                        }
                    }
                    this.activity.tv_user_remarks.setText(sb3.toString());
                    this.activity.tv_user_remarks.setVisibility(View.VISIBLE);
                }
                // The head picture uses the default head drawable both as placeholder and on load
                // failure.
                GlideUtil.loadImage(this.activity.context, data.getUserHeadPicUrl(), this.activity.ivUserHead, R.drawable.icon_head_default, R.drawable.icon_head_default);
                // Service time is shown only when both ends are non-empty. Identical ends are
                // displayed only if they contain a space: userPartId "001" or "002" sees the full
                // value, anyone else only the part before the first space. Differing ends without
                // a space leave the date row untouched.
                if (!TextUtils.isEmpty(list.getData().getServiceTimeStart()) && !TextUtils.isEmpty(list.getData().getServiceTimeEnd())) {
                    final String startTime = list.getData().getServiceTimeStart();
                    final String endTime = list.getData().getServiceTimeEnd();
                    if (startTime.equals(endTime)) {
                        if (startTime.contains(" ")) {
                            if (!this.activity.userPartId.equals("001") && !this.activity.userPartId.equals("002")) {
                                this.activity.tvUserDate.setText("\u65e5\u671f " + startTime.split(" ")[0]);
                            }
                            else {
                                this.activity.tvUserDate.setText("\u65e5\u671f " + startTime);
                            }
                            this.activity.tvUserDate.setVisibility(View.VISIBLE);
                        }
                    }
                    else if (!startTime.equals(endTime)) {
                        final String[] split = startTime.split(" ");
                        final String[] split2 = endTime.split(" ");
                        // Same day: show the date once with a time range without seconds
                        if (split.length > 1 && split2.length > 1 && split[0].equals(split2[0])) {
                            // The last three characters of each time part are dropped, e.g.
                            // "09:30:00" and "11:00:00" give "09:30--11:00". A time part shorter
                            // than three characters would make substring throw.
                            this.activity.tvUserDate.setText("\u65e5\u671f " + split[0] + " " + split[1].substring(0, split[1].length() - 3) + "--" + split2[1].substring(0, split2[1].length() - 3));
                            this.activity.tvUserDate.setVisibility(View.VISIBLE);
                            this.activity.tvUserTime.setVisibility(View.VISIBLE);
                        }
                        else if (split.length > 1 && split2.length > 1 && !split[0].equals(split2[0])) {
                            // Ends on different days show only the two date parts joined by "--",
                            // without times, and tvUserTime is not made visible here.
                            this.activity.tvUserDate.setText("\u65e5\u671f " + split[0] + "--" + split2[0]);
                            this.activity.tvUserDate.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // This second sex and age label uses the user's own sex and age, with the same "0"
                // versus other rule as the patient label above.
                if ("0".equals(data.getUserSex())) {
                    String s4;
                    if (TextUtils.isEmpty(data.getUserAge())) {
                        s4 = "";
                    }
                    else {
                        s4 = data.getUserAge() + "\u5c81";
                    }
                    this.activity.tvUserSexAge.setText(new StringBuilder("\u7537 ").append(s4).toString());
                }
                else {
                    String s5;
                    if (TextUtils.isEmpty(data.getUserAge())) {
                        s5 = "";
                    }
                    else {
                        s5 = data.getUserAge() + "\u5c81";
                    }
                    this.activity.tvUserSexAge.setText(new StringBuilder("\u5973 ").append(s5).toString());
                }
                // Order type "001" prefers the sub-service name when one is present, and otherwise
                // the service name is used. This label and the count with its suffix below are
                // defaults that order type "003" overwrites next.
                if ("001".equals(this.activity.orderType) && !TextUtils.isEmpty(data.getSubService())) {
                    this.activity.tvMakeAppointmentType.setText(data.getSubService() + " ");
                }
                else {
                    this.activity.tvMakeAppointmentType.setText(data.getService() + " ");
                }
                this.activity.tvMakeAppointmentContent.setText(data.getTimes() + "\u6b21");
                // orderType "003" replaces type and content with service and pzGhType. It reveals
                // each hospital, doctor, department, name and ID row only when its value is
                // non-empty, so empty ones keep their earlier state. It also hides the illness
                // detail block that every other type shows.
                if (this.activity.orderType.equals("003")) {
                    this.activity.tvMakeAppointmentType.setText("" + data.getService());
                    this.activity.tvMakeAppointmentContent.setText(" " + data.getPzGhType());
                    if (!TextUtils.isEmpty(list.getData().getPzGhHospital())) {
                        this.activity.tvPzHospital.setText("\u533b\u9662 " + list.getData().getPzGhHospital());
                        this.activity.tvPzHospital.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(list.getData().getPzDoctorName())) {
                        this.activity.tvPzDoctorName.setText("\u533b\u751f " + list.getData().getPzDoctorName());
                        this.activity.tvPzDoctorName.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(list.getData().getDepartName())) {
                        this.activity.tvPzDepartment.setText("\u79d1\u5ba4 " + list.getData().getDepartName());
                        this.activity.tvPzDepartment.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(list.getData().getPzGhUserName())) {
                        this.activity.tvPzName.setText("\u59d3\u540d " + list.getData().getPzGhUserName());
                        this.activity.tvPzName.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(list.getData().getPzUserIdcard())) {
                        // The value must be at least 4 characters or the substrings throw. Ten
                        // asterisks replace the middle whatever its real length, so an
                        // 18-character number is shown as 4 + 10 + 4 characters.
                        final String pzUserIdcard = list.getData().getPzUserIdcard();
                        // Only the first and last four characters of the ID card are shown
                        final String string = pzUserIdcard.substring(0, 4) + "**********" + pzUserIdcard.substring(pzUserIdcard.length() - 4);
                        this.activity.tvPzIdcard.setText("\u8eab\u4efd\u8bc1 " + string);
                        this.activity.tvPzIdcard.setVisibility(View.VISIBLE);
                    }
                    this.activity.ill_detail_ll.setVisibility(View.GONE);
                }
                else {
                    this.activity.ill_detail_ll.setVisibility(View.VISIBLE);
                }
                final String picture1 = data.getPicture1();
                final String picture2 = data.getPicture2();
                final String picture3 = data.getPicture3();
                final String picture4 = data.getPicture4();
                // Hides the default placeholder and all four delete overlays so the pictures are
                // shown without them. Each picture slot below is only made visible, never hidden,
                // and only picture1 decides whether the whole llCheckData section shows. Each
                // picture loads with chat_default_avater as placeholder, no error drawable (-1)
                // and no transformations, and gets its own listener holding that URL.
                this.activity.img_default.setVisibility(View.GONE);
                this.activity.img_delete_one.setVisibility(View.GONE);
                this.activity.img_delete_two.setVisibility(View.GONE);
                this.activity.img_delete_three.setVisibility(View.GONE);
                this.activity.img_delete_four.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(picture1)) {
                    this.activity.llCheckData.setVisibility(View.VISIBLE);
                    this.activity.img_one_fl.setVisibility(View.VISIBLE);
                    GlideUtil.loadTransformed(this.activity.getApplicationContext(), picture1, this.activity.img_one, R.drawable.chat_default_avater, -1, new BitmapTransformation[0]);
                    this.activity.img_one.setOnClickListener(new MakeAppointmentDetailActivity$9(this.activity, picture1));
                }
                else {
                    this.activity.llCheckData.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(picture2)) {
                    this.activity.img_two_fl.setVisibility(View.VISIBLE);
                    GlideUtil.loadTransformed(this.activity.getApplicationContext(), picture2, this.activity.img_two, R.drawable.chat_default_avater, -1, new BitmapTransformation[0]);
                    this.activity.img_two.setOnClickListener(new MakeAppointmentDetailActivity$10(this.activity, picture2));
                }
                if (!TextUtils.isEmpty(picture3)) {
                    this.activity.img_three_fl.setVisibility(View.VISIBLE);
                    GlideUtil.loadTransformed(this.activity.getApplicationContext(), picture3, this.activity.img_three, R.drawable.chat_default_avater, -1, new BitmapTransformation[0]);
                    this.activity.img_three.setOnClickListener(new MakeAppointmentDetailActivity$11(this.activity, picture3));
                }
                if (!TextUtils.isEmpty(picture4)) {
                    this.activity.img_four_fl.setVisibility(View.VISIBLE);
                    GlideUtil.loadTransformed(this.activity.getApplicationContext(), picture4, this.activity.img_four, R.drawable.chat_default_avater, -1, new BitmapTransformation[0]);
                    this.activity.img_four.setOnClickListener(new MakeAppointmentDetailActivity$12(this.activity, picture4));
                }
                // Voice URLs are gathered in slot order so the listeners can index them, and child
                // i of ll_voice belongs to voice i+1. Only voice1 makes ll_voice itself visible.
                final String[] array = { data.getVoice1(), data.getVoice2(), data.getVoice3(), data.getVoice4() };
                if (!TextUtils.isEmpty(data.getVoice1())) {
                    this.activity.ll_voice.setVisibility(View.VISIBLE);
                    Object value;
                    // The duration is capped for display: values under 60 show as returned and
                    // anything else as "60", followed by an apostrophe, e.g. 75 shows as "60'".
                    // getVoiceDuration is called twice for the same URL.
                    if (this.activity.getVoiceDuration(array[0]) < 60.0) {
                        value = this.activity.getVoiceDuration(array[0]);
                    }
                    else {
                        value = "60";
                    }
                    this.activity.voice_1_time.setText(new StringBuilder().append(value).append("'").toString());
                    this.activity.voice_1.setVisibility(View.VISIBLE);
                    this.activity.voice_1_time.setVisibility(View.VISIBLE);
                    this.activity.ll_voice.getChildAt(0).setVisibility(View.VISIBLE);
                    this.activity.ll_voice.getChildAt(0).setOnClickListener(new MakeAppointmentDetailActivity$4$4(this, array));
                }
                // Voices 2 to 4 repeat the same capped display. Their rows appear only if ll_voice
                // is already visible, whether from voice1, the layout or an earlier response.
                if (!TextUtils.isEmpty(data.getVoice2())) {
                    Object value2;
                    if (this.activity.getVoiceDuration(array[1]) < 60.0) {
                        value2 = this.activity.getVoiceDuration(array[1]);
                    }
                    else {
                        value2 = "60";
                    }
                    this.activity.voice_2_time.setText(new StringBuilder().append(value2).append("'").toString());
                    this.activity.voice_2.setVisibility(View.VISIBLE);
                    this.activity.voice_2_time.setVisibility(View.VISIBLE);
                    this.activity.ll_voice.getChildAt(1).setVisibility(View.VISIBLE);
                    this.activity.ll_voice.getChildAt(1).setOnClickListener(new MakeAppointmentDetailActivity$4$5(this, array));
                }
                if (!TextUtils.isEmpty(data.getVoice3())) {
                    Object value3;
                    if (this.activity.getVoiceDuration(array[2]) < 60.0) {
                        value3 = this.activity.getVoiceDuration(array[2]);
                    }
                    else {
                        value3 = "60";
                    }
                    this.activity.voice_3_time.setText(new StringBuilder().append(value3).append("'").toString());
                    this.activity.voice_3.setVisibility(View.VISIBLE);
                    this.activity.voice_3_time.setVisibility(View.VISIBLE);
                    this.activity.ll_voice.getChildAt(2).setVisibility(View.VISIBLE);
                    this.activity.ll_voice.getChildAt(2).setOnClickListener(new MakeAppointmentDetailActivity$4$6(this, array));
                }
                if (!TextUtils.isEmpty(data.getVoice4())) {
                    Object value4;
                    if (this.activity.getVoiceDuration(array[3]) < 60.0) {
                        value4 = this.activity.getVoiceDuration(array[3]);
                    }
                    else {
                        value4 = "60";
                    }
                    this.activity.voice_4_time.setText(new StringBuilder().append(value4).append("'").toString());
                    this.activity.voice_4.setVisibility(View.VISIBLE);
                    this.activity.voice_4_time.setVisibility(View.VISIBLE);
                    this.activity.ll_voice.getChildAt(3).setVisibility(View.VISIBLE);
                    this.activity.ll_voice.getChildAt(3).setOnClickListener(new MakeAppointmentDetailActivity$4$7(this, array));
                }
                // Loads the confirmation signature picture with no placeholder or error drawable
                // (-1) and no transformations.
                GlideUtil.loadTransformed(this.activity, data.getCONFIRM_PIC(), this.activity.insert_sign_pic, -1, -1, new BitmapTransformation[0]);
                // The evaluation section shows only for prizeStatus "1" with a star count, and
                // showing it also hides the reward row. The count is parsed by Float.valueOf, so a
                // non-numeric value throws NumberFormatException. Public evaluation tags are drawn
                // into ll_publicEvalution only when present.
                if ("1".equals(data.getPrizeStatus()) && !StringUtil.isEmpty((Object) data.getStarCount())) {
                    this.activity.llEvaluation.setVisibility(View.VISIBLE);
                    this.activity.rl_reward.setVisibility(View.GONE);
                    this.activity.rbPatientEvaluation.setRating(Float.valueOf(data.getStarCount()));
                    this.activity.tvUserEvaluation.setText(data.getEvaluationContent());
                    if (!StringUtil.isEmpty((Object) data.getPublicEvaluation())) {
                        this.activity.initEvaluation(data.getPublicEvaluation(), this.activity.ll_publicEvalution);
                    }
                }
                else {
                    this.activity.llEvaluation.setVisibility(View.GONE);
                }
                // Runs after the sections above so it overrides them. Flag "homepage" hides
                // evaluation and reward; otherwise userPartId "003" hides the check-data pictures
                // even when picture1 showed them.
                if ("homepage".equals(this.activity.flag)) {
                    this.activity.llEvaluation.setVisibility(View.GONE);
                    this.activity.rl_reward.setVisibility(View.GONE);
                }
                else if ("003".equals(this.activity.userPartId)) {
                    this.activity.llCheckData.setVisibility(View.GONE);
                }
                // Status "0" shows the action button with the $4$8 listener and any other status
                // hides it, though the role "003" block below can show it again.
                if ("0".equals(data.getOrderStatus())) {
                    this.activity.tv_user_chat.setVisibility(View.VISIBLE);
                    this.activity.tv_user_chat.setText("\u62a2  \u7ea6");
                    this.activity.tv_user_chat.setOnClickListener(new MakeAppointmentDetailActivity$4$8(this, data));
                }
                else {
                    this.activity.tv_user_chat.setVisibility(View.GONE);
                }
                // Role "002" shows the status row and one insurance notice. With status "0" the
                // first wording is always shown and tvUserTime hidden; otherwise tvUserTime shows
                // and the second wording appears only when insuranceStatus is "1". Other roles
                // hide all three views, and this overrides the tvUserTime visibility set by the
                // date logic.
                if ("002".equals(data.getRoleType())) {
                    this.activity.ll_user_status.setVisibility(View.VISIBLE);
                    if ("0".equals(data.getOrderStatus())) {
                        this.activity.tv_order_insurance1.setText("\u3010\u5eb7\u6cf0\u3011\u5c06\u514d\u8d39\u4e3a\u60a8\u548c\u60a3\u8005\u6295\u4fdd\u4e2d\u56fd\u4eba\u4fdd\u610f\u5916\u4fdd\u9669\u3002");
                        this.activity.ll_order_insurance.setVisibility(View.VISIBLE);
                        this.activity.tv_order_insurance1.setVisibility(View.VISIBLE);
                        this.activity.tvUserTime.setVisibility(View.GONE);
                    }
                    else {
                        this.activity.tvUserTime.setVisibility(View.VISIBLE);
                        this.activity.tv_order_insurance1.setText("\u3010\u5eb7\u6cf0\u3011\u5df2\u514d\u8d39\u4e3a\u60a8\u548c\u60a3\u8005\u6295\u4fdd\u4e2d\u56fd\u4eba\u4fdd\u610f\u5916\u4fdd\u9669\u3002");
                        if ("1".equals(data.getInsuranceStatus())) {
                            this.activity.ll_order_insurance.setVisibility(View.VISIBLE);
                            this.activity.tv_order_insurance1.setVisibility(View.VISIBLE);
                        }
                        else {
                            this.activity.ll_order_insurance.setVisibility(View.GONE);
                            this.activity.tv_order_insurance1.setVisibility(View.GONE);
                        }
                    }
                }
                else {
                    this.activity.ll_user_status.setVisibility(View.GONE);
                    this.activity.ll_order_insurance.setVisibility(View.GONE);
                    this.activity.tv_order_insurance1.setVisibility(View.GONE);
                }
                // Role "003" with status "1" shows a reminder with ghDate when one is set. Without
                // ghDate the action button is reused with a different label and the $4$9 listener.
                // The remark input and its editor listener are enabled in both cases; every other
                // order hides the reminder and the remark input.
                if (data.getOrderStatus().equals("1") && data.getRoleType().equals("003")) {
                    if (data.getGhDate() != null && data.getGhDate().length() > 0) {
                        this.activity.confirmInfo.setVisibility(View.VISIBLE);
                        this.activity.tvConfirmInfo.setText("\u7279\u522b\u63d0\u9192\uff1a\u4e3a\u7528\u6237\u6302\u53f7\u7684\u5177\u4f53\u65f6\u95f4\u4e3a" + data.getGhDate() + "\uff0c\u5207\u8bb0");
                    }
                    else {
                        this.activity.confirmInfo.setVisibility(View.GONE);
                        this.activity.tv_user_chat.setVisibility(View.VISIBLE);
                        this.activity.tv_user_chat.setText("\u786e\u8ba4\u5df2\u6302\u53f7");
                        this.activity.tv_user_chat.setOnClickListener(new MakeAppointmentDetailActivity$4$9(this, data));
                    }
                    this.activity.remarkRl.setVisibility(View.VISIBLE);
                    this.activity.remarkEt.setOnEditorActionListener(new MakeAppointmentDetailActivity$4$10(this));
                }
                else {
                    this.activity.confirmInfo.setVisibility(View.GONE);
                    this.activity.remarkRl.setVisibility(View.GONE);
                }
            }
            // Closes the progress dialog on every success path, including the one with null data.
            this.activity.closeDialog();
        }
        else {
            // On failure the server message is shown as a toast, and refreshComplete repeats the
            // call made before the code check.
            this.activity.showToast(list.getMessage());
            this.activity.mPtrFrameLayout.refreshComplete();
            this.activity.closeDialog();
        }
    }
}
