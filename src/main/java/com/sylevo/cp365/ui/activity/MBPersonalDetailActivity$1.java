package com.sylevo.cp365.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.sylevo.cp365.caibodata.exclution.UserInfoDetailData;
import com.sylevo.cp365.util.GlideUtil;

import rx.functions.Action1;

//获取user的详细数据
class MBPersonalDetailActivity$1 implements Action1 {
    final MBPersonalDetailActivity activity;

    MBPersonalDetailActivity$1(MBPersonalDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Handles the getUserInfoDetail response. On code "0000" it fills the texts, the menu state
     * and the photo slots. Any other code only shows the server message.
     */
    public void call(Object data) {
        UserInfoDetailData userInfoData = (UserInfoDetailData) data;
        // Closed before the code check, so the dialog goes away for every result code.
        this.activity.closeDialog();
        if (userInfoData.getCode().equals("0000")) {
            StringBuilder serviceLineNameBuilder = new StringBuilder();
            String detailServiceNames[] = new String[0];
            String detailSub_ServiceNames[];
            // With no service name the array stays empty. Any non-empty sub-service list then has
            // a length mismatch and lists nothing.
            if (!TextUtils.isEmpty(userInfoData.getData().getServiceName())) {
                detailServiceNames = userInfoData.getData().getServiceName().split(" ");
            }
            if (!TextUtils.isEmpty(userInfoData.getData().getSub_ServiceName())) {
                // When the two lists differ in length nothing is appended, and serviceNames keeps
                // its earlier value.
                detailSub_ServiceNames = userInfoData.getData().getSub_ServiceName().split(" ");
                // a "-" sub-service takes the service name at the same position
                if (detailServiceNames.length == detailSub_ServiceNames.length) {
                    // Example: services "A B" and sub-services "- C" build "A,C,". A position
                    // where both entries are "-" adds nothing.
                    if (userInfoData.getData().getSub_ServiceName().contains("-")) {
                        for (int i = 0; i < detailSub_ServiceNames.length; i++) {
                            if (detailSub_ServiceNames[i].equals("-")) {
                                if (!detailServiceNames[i].equals("-")) {
                                    detailSub_ServiceNames[i] = detailServiceNames[i];
                                    serviceLineNameBuilder.append(detailSub_ServiceNames[i] + ",");
                                }
                            } else {
                                serviceLineNameBuilder.append(detailSub_ServiceNames[i] + ",");
                            }
                        }
                    } else {
                        for (int i = 0; i < detailSub_ServiceNames.length; i++) {
                            serviceLineNameBuilder.append(detailSub_ServiceNames[i] + ",");
                        }
                    }
                }
                // Drops the trailing comma, so "A,C," becomes "A,C". A builder holding a lone ","
                // is not assigned.
                if (serviceLineNameBuilder.length() > 1) {
                    this.activity.serviceNames = serviceLineNameBuilder.toString().substring(0, serviceLineNameBuilder.length() - 1);
                }
            }
            this.activity.serviceIntroductionUrl = userInfoData.getData().getServiceIntroduction();
            this.activity.organizeName = userInfoData.getData().getOrganizename();
            // introduction must be assigned before the setText calls below. setText fires the
            // TextWatcher, which compares the text against this value and so keeps the button
            // disabled for unchanged text.
            this.activity.introduction = userInfoData.getData().getIntroduction();
            this.activity.employed_content.setText(TextUtils.isEmpty(this.activity.serviceNames) ? "" : this.activity.serviceNames);
            this.activity.organize_content.setText(TextUtils.isEmpty(this.activity.organizeName) ? "" : this.activity.organizeName);
            this.activity.employedintroduction.setText(TextUtils.isEmpty(this.activity.introduction) ? "" : this.activity.introduction);
            if (TextUtils.isEmpty(this.activity.serviceIntroductionUrl) || this.activity.serviceIntroductionUrl.equals("http://")) {
                if (this.activity.optionsMenu != null) {
                    this.activity.optionsMenu.getItem(0).setVisible(false);
                    this.activity.optionsMenu.getItem(0).setEnabled(false);
                }
            } else if (this.activity.optionsMenu != null) {
                this.activity.optionsMenu.getItem(0).setVisible(true);
                this.activity.optionsMenu.getItem(0).setEnabled(true);
            }
            // Each of the four slots is shown and made clickable only when its URL is non-empty.
            // Empty slots keep the visibility set by the layout.
            if (!TextUtils.isEmpty(userInfoData.getData().getCertificatePhoto1())) {
                this.activity.img_one_fl.setVisibility(View.VISIBLE);
                GlideUtil.loadImage(this.activity.getApplicationContext(), userInfoData.getData().getCertificatePhoto1(), this.activity.img_one, -1, -1, new BitmapTransformation[0]);
                String imageUrl = userInfoData.getData().getCertificatePhoto1();
                this.activity.img_one_fl.setOnClickListener(new MBPersonalDetailActivity$1$1(this, imageUrl));
            }
            if (!TextUtils.isEmpty(userInfoData.getData().getCertificatePhoto2())) {
                this.activity.img_two_fl.setVisibility(View.VISIBLE);
                GlideUtil.loadImage(this.activity.getApplicationContext(), userInfoData.getData().getCertificatePhoto2(), this.activity.img_two, -1, -1, new BitmapTransformation[0]);
                String imageUrl = userInfoData.getData().getCertificatePhoto2();
                this.activity.img_two_fl.setOnClickListener(new MBPersonalDetailActivity$1$2(this, imageUrl));
            }
            if (!TextUtils.isEmpty(userInfoData.getData().getCertificatePhoto3())) {
                this.activity.img_three_fl.setVisibility(View.VISIBLE);
                GlideUtil.loadImage(this.activity.getApplicationContext(), userInfoData.getData().getCertificatePhoto3(), this.activity.img_three, -1, -1, new BitmapTransformation[0]);
                String imageUrl = userInfoData.getData().getCertificatePhoto3();
                this.activity.img_three_fl.setOnClickListener(new MBPersonalDetailActivity$1$3(this, imageUrl));
            }
            if (!TextUtils.isEmpty(userInfoData.getData().getCertificatePhoto4())) {
                this.activity.img_four_fl.setVisibility(View.VISIBLE);
                GlideUtil.loadImage(this.activity.getApplicationContext(), userInfoData.getData().getCertificatePhoto4(), this.activity.img_four, -1, -1, new BitmapTransformation[0]);
                String imageUrl = userInfoData.getData().getCertificatePhoto4();
                this.activity.img_four_fl.setOnClickListener(new MBPersonalDetailActivity$1$4(this, imageUrl));
            }
            return;
        }
        this.activity.showToast(userInfoData.getMessage());
    }
}
