/*
 * Settings screen that routes each row to a sub-screen or an action. Rows lead to home time
 * settings, password set or change, feedback, the service agreement, online customer service,
 * cache clearing and logout. buildIntent packs six strings into extras, and onCreate reads them
 * back under the same keys. The password status string then decides which of the two password rows
 * is shown. The dialog and response handlers are static nested classes that hold the activity
 * explicitly. Logout goes through the app client as an observable and ends on a login screen when
 * the server answers "0000".
 */
package com.sylevo.cp365.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.ShowServerDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.service.apn.ServiceManager;

import java.io.File;

import org.apache.commons.io.FileUtils;

import rx.functions.Action1;

public class SettingActivity extends BaseActivity {
    // 服务协议的链接
    private String serviceUrl = "http://www.clinic.example/xieyi.shtml";
    /**
     * Kept so that the nested handler classes can build intents and dialogs from this activity.
     */
    Context context = this;

    @Bind(R.id.home_time_setting)
    TextView tvHomeTime;

    @Bind(R.id.home_time_setting_ll)
    LinearLayout home_time_setting;

    @Bind(R.id.setpassword_ll)
    LinearLayout setpassword_ll;

    @Bind(R.id.personal_modify_password)
    LinearLayout personal_modify_password;
    /**
     * Replaced with a new builder each time the clear-cache row is tapped.
     */
    AlertDialog.Builder dialogBuilder;

    /**
     * Filled from the extras in onCreate; the other keys, apart from pwdStatus, are only stored
     * here and not read again in this class.
     */
    private String userStatus = "";
    private String userType = "";
    private String realName = "";
    private String idCard = "";
    private String drugstoreName = "";
    private String pwdStatus = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Expects the extras written by buildIntent; the keys here must match the ones used there.
        Bundle bundle = getIntent().getExtras();

        pwdStatus = bundle.getString("isPwdStatus");
        userStatus = bundle.getString("key_userstatus");
        userType = bundle.getString("key_usertype");
        realName = bundle.getString("userrealname");
        idCard = bundle.getString("useridcard");
        drugstoreName = bundle.getString("drugstorename");

        // Only the exact string "1" counts as a password already set. In that case the
        // change-password row shows and the set-password row hides; any other value, including
        // "0", shows the set-password row instead.
        if(pwdStatus.equals("1")){
            setpassword_ll.setVisibility(View.GONE);
            personal_modify_password.setVisibility(View.VISIBLE);
        }else{
            personal_modify_password.setVisibility(View.GONE);
            setpassword_ll.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The set argument becomes isPwdStatus, which onCreate compares with "1" to choose the
     * password row.
     */
    public static Intent buildIntent(Context cxt, String set, String userStatus, String userType, String realname, String idcard, String drugstoreName) {
        Intent i = new Intent(cxt, SettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("isPwdStatus", set);
        bundle.putString("key_userstatus", userStatus);
        bundle.putString("key_usertype", userType);
        bundle.putString("userrealname", realname);
        bundle.putString("useridcard", idcard);
        bundle.putString("drugstorename", drugstoreName);
        i.putExtras(bundle);
        return i;
    }


    /**
     * 到首页时间设置
     */
    @OnClick(R.id.home_time_setting_ll)
    void clickPersonalInfo() {
        // Request code 1122 is not handled in onActivityResult, which only passes results to the
        // base class.
        startActivityForResult(new Intent(this, HomeTimeSettingActivity.class),1122);
    }

    /**
     * 忘记密码，第一次设置密码
     */
    @OnClick(R.id.setpassword_ll)
    public void jumpToSetPassword() {
        Intent intent = new Intent(this, IHSetPasswordActivity.class);
        Bundle bundle = new Bundle();
        // The same screen is used for other password kinds; "0" selects the login password.
        bundle.putString("type", "0");// 0---登录密码相关
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 修改密码，先验证老密码
     */
    @OnClick(R.id.personal_modify_password)
    void clickFixPWD() {
        Intent intent = IHChangePassWordActivity.buildIntent("");
        // setClass fixes the target component on the intent that buildIntent prepared.
        intent.setClass(SettingActivity.this, IHChangePassWordActivity.class);
        startActivityForResult(intent, 0);
    }

    /**
     * 反馈信息
     */
    @OnClick(R.id.personal_feedback_info)
    void clickFeedbackinfo() {
        startActivity(new Intent(SettingActivity.this, PersonalFeedBackActivity.class));
    }


    /**
     * 清除本地的缓存数据(图片)
     */
    @SuppressWarnings("WrongConstant")
    @OnClick(R.id.personal_clear_cache)
    void clearCache() {

        dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setMessage("确认清空医护到家本地的缓存数据?(图片)");
        dialogBuilder.setTitle("提示");
        // The confirm listener deletes the cache directories and then shows a toast.
        dialogBuilder.setPositiveButton("确认", new ClearCacheConfirmListener(this));
        dialogBuilder.setNegativeButton("取消", new ClearCacheCancelListener(this));
        dialogBuilder.show();

    }


    /**
     * 退出app
     */
    @SuppressWarnings("WrongConstant")
    @OnClick(R.id.personal_exit_btn)
    void clickExit() {
        // The negative button has a null listener, so it only dismisses the dialog.
        new android.support.v7.app.AlertDialog.Builder(context)
                .setTitle(getString(R.string.common_tips))
                .setMessage("退出后将错过好多机会，确定退出？")
                .setPositiveButton(R.string.common_confirm_exit,
                        new ExitConfirmListener(this)).setNegativeButton(R.string.common_cancle, null)
                .show();
    }

    /**
     * 清除本地相关的缓存数据
     */
    public static void clearCacheFiles() {
        File file;
        try {
            // This cache directory is deleted whether or not external storage reports itself
            // mounted; only the second directory checks the state.
            file = new File(Environment.getExternalStorageDirectory(), "/cache");
            if (file.exists()) {
                // deleteDirectory removes the folder with all its contents.
                FileUtils.deleteDirectory(file);
            }
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                file = new File(Environment.getExternalStorageDirectory(), "demo/Camera/");
                if (file.exists()) {
                    FileUtils.deleteDirectory(file);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.personal_service_ll)
    void clickUserService() {

        Intent intent = new Intent(context, CompleteInfoProjectIntroductionActivity.class);
        // Sends the agreement page address under the same projectUrl key that
        // CompleteInfoProjectIntroductionActivity reads in the other callers.
        intent.putExtra("projectUrl", serviceUrl);
        intent.putExtra("servetitle", "示例医院服务协议");
        startActivity(intent);

    }

    /**
     * 打开在线客服
     */
    @OnClick(R.id.personal_hotline)
    void clickHotline() {
        ShowServerDialog dialog = new ShowServerDialog(SettingActivity.this, new HotlineCallback(this));
        // The width is changed after show, so the attributes are applied to the window that is
        // already on screen.
        dialog.show();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // Stretches the dialog to the full display width.
        attributes.width = defaultDisplay.getWidth();// 设置宽度
        dialog.getWindow().setAttributes(attributes);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private static class ClearCacheConfirmListener implements DialogInterface.OnClickListener {
        final SettingActivity activity;

        ClearCacheConfirmListener(SettingActivity activiy) {
            activity = activiy;
        }

        @Override
        public void onClick(DialogInterface dialog, int whichButton) {
            dialog.dismiss();
            // The dialog is dismissed first, so deletion runs with the dialog already gone, on the
            // UI thread.
            SettingActivity.clearCacheFiles();
            activity.showToast("清除成功");
        }
    }

    private static class ClearCacheCancelListener implements DialogInterface.OnClickListener {
        final SettingActivity activity;

        ClearCacheCancelListener(SettingActivity activiy) {
            activity = activiy;
        }

        @Override
        public void onClick(DialogInterface dialog, int whichButton) {
            dialog.dismiss();
        }
    }

    private static class HotlineCallback implements IRespCallBack {
        final SettingActivity activity;

        HotlineCallback(SettingActivity activiy) {
            activity = activiy;
        }

        @Override
        public boolean onResponse(int statusCode, Object... objects) {
            // Only status 100 acts; any other code is consumed without doing anything.
            if (statusCode == 100) {
                // Users who are not logged in are sent to the login screen instead of the chat
                // page.
                if (activity.isLogin()) {

                    Intent intent = new Intent(activity.context, CompleteInfoProjectIntroductionActivity.class);
                    intent.putExtra("projectUrl", "http://a1.7x24cc.com/phone_webChat.html?accountId=YOUR_ACCOUNT_ID&chatId=YOUR_CHAT_ID");
                    intent.putExtra("servetitle", "在线客服");
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity.context, LoginActivity.class);
                    activity.startActivity(intent);
                }
            }
            // True is returned for every status, including those that were ignored.
            return true;// 消费事件
        }
    }

    private static class ExitConfirmListener implements DialogInterface.OnClickListener {
        final SettingActivity activity;

        ExitConfirmListener(SettingActivity activiy) {
            activity = activiy;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

            // The logout request is bound to the activity's lifecycle. Success goes to
            // LogoutResultAction and errors go to ErrorAction.
            activity.bindObservable(activity.mAppClient.logout(), new LogoutResultAction(this), new ErrorAction(activity.context));

        }
    }

    /**
     * Handles the logout response; the response object is cast to BaseData.
     */
    private static class LogoutResultAction implements Action1 {
        final ExitConfirmListener outer;

        LogoutResultAction(ExitConfirmListener outer) {
            this.outer = outer;
        }

        @Override
        public void call(Object o) {
            BaseData data = (BaseData) o;
            // Only code "0000" counts as success; any other code leaves the user logged in and
            // shows the server's message.
            if (data.getCode().equals("0000")) {
                // Local login state is cleared before the login screen opens.
                CaiboApp.getInstance().logout2();
                //退出的时候注销登录，回到登录页
                Intent  mIntent = new Intent(outer.activity.context, IHNewLoginActivity.class);
                outer.activity.startActivity(mIntent);
                CaiboApp caiboApp = CaiboApp.getInstance();
                // The app's background service is stopped as well, and this activity is then
                // finished so that back does not return to settings.
                new ServiceManager(caiboApp).stopService();
                outer.activity.finish();

            } else {
                outer.activity.showToast(data.getMessage());
            }

        }
    }
}
