/*
 * Shows the signed-in user's profile detail and lets the user edit and submit a personal
 * introduction. onCreate reads the current account's userId, opens a progress dialog and requests
 * the user's details. UserInfoResponseHandler then fills in the service names, organization,
 * introduction, menu item and up to four certificate photos. A text watcher compares the edit box
 * with the loaded introduction to enable the commit button, and onClick either sends the new text
 * or shows an alert when it is empty. The nested handlers are static and reach the screen through
 * an explicit activity reference, sharing its package-visible fields.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.caibodata.exclution.UserInfoDetailData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import rx.functions.Action1;

public class MBPersonalDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.employed_doctor_tip)
    TextView employed_tip;
    //已经开通服务
    @Bind(R.id.employed_services_content)
    TextView employed_content;
    //签约机构
    @Bind(R.id.organize_services_content)
    TextView organize_content;
    @Bind(R.id.employed_my_introduction_et)
    EditText employedintroduction;
    @Bind(R.id.employed_doctor_rl_picture_content)
    LinearLayout picture_list_ll;
    @Bind(R.id.employed_commit_btn)
    Button mCommitBtn;
    /**
     * Hidden in onCreate and never shown again by this class.
     */
    @Bind(R.id.insert_pic_default)
    ImageView img_default;
    @Bind(R.id.insert_pic_one)
    ImageView img_one;
    @Bind(R.id.insert_pic_two)
    ImageView img_two;
    @Bind(R.id.insert_pic_three)
    ImageView img_three;
    @Bind(R.id.insert_pic_four)
    ImageView img_four;

    /**
     * All four delete icons are hidden in onCreate, and nothing here shows them again.
     */
    @Bind(R.id.insert_pic_delete_one)
    ImageView img_delete_one;
    @Bind(R.id.insert_pic_delete_two)
    ImageView img_delete_two;
    @Bind(R.id.insert_pic_delete_three)
    ImageView img_delete_three;
    @Bind(R.id.insert_pic_delete_four)
    ImageView img_delete_four;

    /**
     * A frame is made visible only when its certificate photo URL is non-empty; otherwise it keeps
     * the visibility the layout gives it.
     */
    @Bind(R.id.insert_pic_fram_one)
    FrameLayout img_one_fl;
    @Bind(R.id.insert_pic_fram_two)
    FrameLayout img_two_fl;
    @Bind(R.id.insert_pic_fram_three)
    FrameLayout img_three_fl;
    @Bind(R.id.insert_pic_fram_four)
    FrameLayout img_four_fl;

    //存放数据用
    String userId = "";
    /**
     * Comma-joined service names built by the response handler. It stays empty when the
     * sub-service text is empty or its word count differs from the service list.
     */
    String serviceNames = "";
    String serviceIntroductionUrl = "";
    String organizeName = "";
    /**
     * Introduction as loaded from the server. The watcher compares the edit box against it, so it
     * has to be set before the box is filled.
     */
    String introduction = "";
    /**
     * Set by the watcher once the text differs from the loaded introduction, and never reset here.
     */
    boolean introductionEdited = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used right after this call, so they must already be filled when
        // setContentView returns.
        setContentView(R.layout.activity_mbpersonaldetail);
        img_default.setVisibility(View.GONE);
        img_delete_one.setVisibility(View.GONE);
        img_delete_two.setVisibility(View.GONE);
        img_delete_three.setVisibility(View.GONE);
        img_delete_four.setVisibility(View.GONE);
        // Read once and reused for both the detail request and the submit.
        userId = CaiboApp.getInstance().getCurrentAccount().userId;
        // Both the response handler and the error handler close this dialog.
        showDialog("正在联网，请稍后...");
        // The response arrives later; its setText fires the watcher registered just below.
        bindObservable(mAppClient.getUserInfoDetail(userId), new UserInfoResponseHandler(this),
                new UserInfoErrorHandler(this, this));
        mCommitBtn.setOnClickListener(this);
        employedintroduction.addTextChangedListener(new IntroductionWatcher(this));
        // Only the watcher sets introductionEdited, so at this point the button starts disabled
        // with the commit_btn_color background, and the watcher toggles it afterwards.
        if (introductionEdited) {
            mCommitBtn.setEnabled(true);
            mCommitBtn.setBackgroundResource(R.color.light_green);
        } else {
            mCommitBtn.setEnabled(false);
            mCommitBtn.setBackgroundResource(R.color.commit_btn_color);
        }
    }

    /**
     * Kept so the response handler can show or hide the first item. If the response comes before
     * this menu is created, the field is still null and the item stays as inflated.
     */
    Menu optionsMenu;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_service_introduce, menu);
        optionsMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_service_introduce:
                // Does nothing until a URL has been loaded. The URL is handed over as the
                // "projectUrl" extra.
                if (!TextUtils.isEmpty(serviceIntroductionUrl)) {
                    Intent intent = new Intent(MBPersonalDetailActivity.this, CompleteInfoProjectIntroductionActivity.class);
                    intent.putExtra("projectUrl", serviceIntroductionUrl);
                    startActivity(intent);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Only the commit button is handled; clicks on any other view are ignored.
        if (v.equals(mCommitBtn)) {
            if (!TextUtils.isEmpty(employedintroduction.getText().toString())) {
                showDialog("正在联网，请稍后...");
                // Only userId and the introduction carry values; the other six arguments are sent
                // as empty strings.
                bindObservable(mAppClient.updateUserInfo(userId, "",
                                "", "",
                                "", "",
                                "", employedintroduction.getText().toString()),
                        new SubmitResponseHandler(this), new SubmitErrorHandler(this, this));
            } else {
                // Empty text shows an alert instead of making a request. Its callback returns true
                // and does nothing else.
                new AlarmDialog(MBPersonalDetailActivity.this, 2, new EmptyIntroductionAlertCloser(this),
                        "提示", "个人简介为必填项").show();
            }
        }
    }

    //获取user的详细数据
    private static class UserInfoResponseHandler implements Action1 {
        final MBPersonalDetailActivity activity;

        UserInfoResponseHandler(MBPersonalDetailActivity activity) {
            this.activity = activity;
        }

        /**
         * The dialog is closed first, whatever the result. Only code "0000" fills the screen; any
         * other code shows the server's message as a toast.
         */
        public void call(Object data) {
            UserInfoDetailData userInfoData = (UserInfoDetailData) data;
            this.activity.closeDialog();
            if (userInfoData.getCode().equals("0000")) {
                StringBuilder serviceLineNameBuilder = new StringBuilder();
                // Starts empty, so a missing service name can match only a sub-service split of
                // length zero.
                String detailServiceNames[] = new String[0];
                String detailSub_ServiceNames[];
                if (!TextUtils.isEmpty(userInfoData.getData().getServiceName())) {
                    detailServiceNames = userInfoData.getData().getServiceName().split(" ");
                }
                if (!TextUtils.isEmpty(userInfoData.getData().getSub_ServiceName())) {
                    detailSub_ServiceNames = userInfoData.getData().getSub_ServiceName().split(" ");
                    // a "-" sub-service takes the service name at the same position
                    if (detailServiceNames.length == detailSub_ServiceNames.length) {
                        if (userInfoData.getData().getSub_ServiceName().contains("-")) {
                            // Example: services "A B C" with sub-services "x - z" gives "x,B,z,".
                            // A "-" that also stands at the same place in the service list is
                            // dropped, with no name and no comma.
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
                            // With no "-" present, every sub-service name is used as it is and the
                            // service list is not read.
                            for (int i = 0; i < detailSub_ServiceNames.length; i++) {
                                serviceLineNameBuilder.append(detailSub_ServiceNames[i] + ",");
                            }
                        }
                    }
                    // Strips the trailing comma. With nothing appended, serviceNames keeps its
                    // earlier value, which starts as "".
                    if (serviceLineNameBuilder.length() > 1) {
                        this.activity.serviceNames = serviceLineNameBuilder.toString().substring(0, serviceLineNameBuilder.length() - 1);
                    }
                }
                // The fields are stored before the setText calls below. This lets the watcher,
                // fired by setText, see text equal to introduction and keep the commit button
                // disabled.
                this.activity.serviceIntroductionUrl = userInfoData.getData().getServiceIntroduction();
                this.activity.organizeName = userInfoData.getData().getOrganizename();
                this.activity.introduction = userInfoData.getData().getIntroduction();
                // The ternaries turn a null value into "" before it is shown.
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
                // Each of the four slots is handled on its own. A non-empty URL shows the frame,
                // loads the image into the matching ImageView using the application context, and
                // makes the frame open that URL; an empty URL leaves the slot untouched.
                if (!TextUtils.isEmpty(userInfoData.getData().getCertificatePhoto1())) {
                    this.activity.img_one_fl.setVisibility(View.VISIBLE);
                    GlideUtil.loadImage(this.activity.getApplicationContext(), userInfoData.getData().getCertificatePhoto1(), this.activity.img_one, -1, -1, new BitmapTransformation[0]);
                    // The URL is captured per slot, so each frame's listener opens its own photo.
                    String imageUrl = userInfoData.getData().getCertificatePhoto1();
                    this.activity.img_one_fl.setOnClickListener(new FirstPhotoClickListener(this, imageUrl));
                }
                if (!TextUtils.isEmpty(userInfoData.getData().getCertificatePhoto2())) {
                    this.activity.img_two_fl.setVisibility(View.VISIBLE);
                    GlideUtil.loadImage(this.activity.getApplicationContext(), userInfoData.getData().getCertificatePhoto2(), this.activity.img_two, -1, -1, new BitmapTransformation[0]);
                    String imageUrl = userInfoData.getData().getCertificatePhoto2();
                    this.activity.img_two_fl.setOnClickListener(new SecondPhotoClickListener(this, imageUrl));
                }
                if (!TextUtils.isEmpty(userInfoData.getData().getCertificatePhoto3())) {
                    this.activity.img_three_fl.setVisibility(View.VISIBLE);
                    GlideUtil.loadImage(this.activity.getApplicationContext(), userInfoData.getData().getCertificatePhoto3(), this.activity.img_three, -1, -1, new BitmapTransformation[0]);
                    String imageUrl = userInfoData.getData().getCertificatePhoto3();
                    this.activity.img_three_fl.setOnClickListener(new ThirdPhotoClickListener(this, imageUrl));
                }
                if (!TextUtils.isEmpty(userInfoData.getData().getCertificatePhoto4())) {
                    this.activity.img_four_fl.setVisibility(View.VISIBLE);
                    GlideUtil.loadImage(this.activity.getApplicationContext(), userInfoData.getData().getCertificatePhoto4(), this.activity.img_four, -1, -1, new BitmapTransformation[0]);
                    String imageUrl = userInfoData.getData().getCertificatePhoto4();
                    this.activity.img_four_fl.setOnClickListener(new FourthPhotoClickListener(this, imageUrl));
                }
                return;
            }
            this.activity.showToast(userInfoData.getMessage());
        }
    }

    /**
     * Opens ShowPicActivity with the captured URL as the "url" extra, starting it from the
     * activity reached through the handler. The three listeners below differ only in which slot
     * creates them.
     */
    private static class FirstPhotoClickListener implements View.OnClickListener {
        final UserInfoResponseHandler outer;
        final String imageUrl;

        FirstPhotoClickListener(UserInfoResponseHandler outer, String url) {
            this.outer = outer;
            this.imageUrl = url;
        }

        public void onClick(View v) {
            Intent intent = new Intent(this.outer.activity, ShowPicActivity.class);
            intent.putExtra("url", this.imageUrl);
            this.outer.activity.startActivity(intent);
        }
    }

    /**
     * Same behaviour as FirstPhotoClickListener, created for the second slot.
     */
    private static class SecondPhotoClickListener implements View.OnClickListener {
        final UserInfoResponseHandler outer;
        final String imageUrl;

        SecondPhotoClickListener(UserInfoResponseHandler outer, String url) {
            this.outer = outer;
            this.imageUrl = url;
        }

        public void onClick(View v) {
            Intent intent = new Intent(this.outer.activity, ShowPicActivity.class);
            intent.putExtra("url", this.imageUrl);
            this.outer.activity.startActivity(intent);
        }
    }

    /**
     * Same behaviour as FirstPhotoClickListener, created for the third slot.
     */
    private static class ThirdPhotoClickListener implements View.OnClickListener {
        final UserInfoResponseHandler outer;
        final String imageUrl;

        ThirdPhotoClickListener(UserInfoResponseHandler outer, String url) {
            this.outer = outer;
            this.imageUrl = url;
        }

        public void onClick(View v) {
            Intent intent = new Intent(this.outer.activity, ShowPicActivity.class);
            intent.putExtra("url", this.imageUrl);
            this.outer.activity.startActivity(intent);
        }
    }

    /**
     * Same behaviour as FirstPhotoClickListener, created for the fourth slot.
     */
    private static class FourthPhotoClickListener implements View.OnClickListener {
        final UserInfoResponseHandler outer;
        final String imageUrl;

        FourthPhotoClickListener(UserInfoResponseHandler outer, String url) {
            this.outer = outer;
            this.imageUrl = url;
        }

        public void onClick(View v) {
            Intent intent = new Intent(this.outer.activity, ShowPicActivity.class);
            intent.putExtra("url", this.imageUrl);
            this.outer.activity.startActivity(intent);
        }
    }

    //获取user的详细数据
    private static class UserInfoErrorHandler extends ErrorAction {
        final MBPersonalDetailActivity activity;

        UserInfoErrorHandler(MBPersonalDetailActivity activity, Context context) {
            super(context);
            this.activity = activity;
        }

        /**
         * Runs the base ErrorAction handling first and then closes the dialog. The screen keeps
         * whatever values it already held.
         */
        public void call(Throwable throwable) {
            super.call(throwable);
            this.activity.closeDialog();
        }
    }

    //提交的接口
    private static class SubmitResponseHandler implements Action1 {
        final MBPersonalDetailActivity activity;

        SubmitResponseHandler(MBPersonalDetailActivity activity) {
            this.activity = activity;
        }

        /**
         * Closes the dialog, then branches on the code. "0000" shows a toast and finishes the
         * screen, "0099" shows a fixed toast, and anything else shows the server's message.
         */
        public void call(Object data) {
            FeedBackData feedback = (FeedBackData) data;
            this.activity.closeDialog();
            if (feedback.code.equals("0000")) {
                this.activity.showToast("修改成功");
                this.activity.finish();
            } else if (feedback.code.equals("0099")) {
                this.activity.showToast("修改失败");
            } else {
                this.activity.showToast(feedback.message);
            }
        }
    }

    private static class SubmitErrorHandler extends ErrorAction {
        final MBPersonalDetailActivity activity;

        SubmitErrorHandler(MBPersonalDetailActivity activity, Context context) {
            super(context);
            this.activity = activity;
        }

        /**
         * On failure the dialog is closed but the screen stays open, so the user can press commit
         * again.
         */
        public void call(Throwable throwable) {
            super.call(throwable);
            this.activity.closeDialog();
        }
    }

    private static class EmptyIntroductionAlertCloser implements IRespCallBack {
        final MBPersonalDetailActivity activity;

        EmptyIntroductionAlertCloser(MBPersonalDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onResponse(int flag, Object... arg) {
            return true;
        }
    }

    private static class IntroductionWatcher implements TextWatcher {
        final MBPersonalDetailActivity activity;

        IntroductionWatcher(MBPersonalDetailActivity activity) {
            this.activity = activity;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * The button is enabled only when the text is non-empty and differs from the loaded
         * introduction. Example: loaded "Hi"; typing "Hi!" enables it, and deleting back to "Hi"
         * or to nothing disables it again.
         */
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (this.activity.employedintroduction.getText().toString().equals(this.activity.introduction) || TextUtils.isEmpty(this.activity.employedintroduction.getText().toString())) {
                this.activity.mCommitBtn.setEnabled(false);
                this.activity.mCommitBtn.setBackgroundResource(R.color.commit_btn_color);
                return;
            }
            this.activity.mCommitBtn.setEnabled(true);
            this.activity.mCommitBtn.setBackgroundResource(R.color.light_green);
        }

        public void afterTextChanged(Editable s) {
            // When the loaded introduction is null, equals is always false here, so any change
            // sets the flag.
            if (!this.activity.employedintroduction.getText().toString().equals(this.activity.introduction)) {
                this.activity.introductionEdited = true;
            }
        }
    }
}
