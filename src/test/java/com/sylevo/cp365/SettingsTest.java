/*
 * Robolectric tests that sign a provider in through Steps, open the 我的 tab of MainActivity, and
 * drive each screen reached from it or from the settings hub with the Steps helpers for clicks,
 * typed text, started intents, dialogs and toasts. The private helper mine signs in and waits for
 * the header, and settings then opens SettingActivity from that tab, so most tests start with
 * settings(mine(...)). Several tests read or change the StandIn server's records, sessions and
 * release config. The update test puts back the release version it changes, in a finally block, so
 * the rest of that test sees the server's own value.
 */
package com.sylevo.cp365;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylevo.cp365.dialog.ShowServerDialog;
import com.sylevo.cp365.dialog.VersionUpdateDialog;
import com.sylevo.cp365.service.apn.ServiceManager;
import com.sylevo.cp365.ui.activity.CompleteInfoProjectIntroductionActivity;
import com.sylevo.cp365.ui.activity.HomeTimeSettingActivity;
import com.sylevo.cp365.ui.activity.IHDataCenterActivity;
import com.sylevo.cp365.ui.activity.IHPersonalAttentionMeActivity;
import com.sylevo.cp365.ui.activity.IHChangePassWordActivity;
import com.sylevo.cp365.ui.activity.IHNewLoginActivity;
import com.sylevo.cp365.ui.activity.IHSetPasswordActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.PersonalAboutUsActivity;
import com.sylevo.cp365.ui.activity.PersonalDetailActivity;
import com.sylevo.cp365.ui.activity.PersonalFeedBackActivity;
import com.sylevo.cp365.ui.activity.PersonalMyAccountActivity;
import com.sylevo.cp365.ui.activity.PersonalMyPatientActivity;
import com.sylevo.cp365.ui.activity.PersonalOrderListActivity;
import com.sylevo.cp365.ui.activity.ServiceDescriptionActivity;
import com.sylevo.cp365.ui.activity.SettingActivity;
import com.sylevo.cp365.util.Util;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;

import standin.StandInServer;

import static com.sylevo.cp365.Steps.click;
import static com.sylevo.cp365.Steps.dialog;
import static com.sylevo.cp365.Steps.entry;
import static com.sylevo.cp365.Steps.open;
import static com.sylevo.cp365.Steps.record;
import static com.sylevo.cp365.Steps.started;
import static com.sylevo.cp365.Steps.tap;
import static com.sylevo.cp365.Steps.text;
import static com.sylevo.cp365.Steps.toast;
import static com.sylevo.cp365.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab and the settings hub. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final Quiet quiet = new Quiet();


    /** Signs in, opens the 我的 tab and waits for the provider's header. */
    private static MainActivity mine(String mobile, String password, String name) throws Exception {
        MainActivity main = Steps.mine(mobile, password);
        // The header is filled after sign-in, so StandIn.until polls until the name matches and
        // the status text is non-empty; the assertions that follow then read filled-in values
        // instead of empty fields.
        StandIn.until("header", () -> text(main, R.id.person_center_name_tv).equals(name)
                && !text(main, R.id.person_center_status_tv).isEmpty());
        return main;
    }

    /** From the 我的 tab to the settings screen through the title bar's 设置. */
    private static SettingActivity settings(MainActivity main) throws Exception {
        // Steps.entry clicks the title bar's 设置 view and hands back the SettingActivity it
        // started, so callers can click the hub's rows directly.
        return entry(main, R.id.mine_setting, SettingActivity.class);
    }

    /**
     * Each password row (lin1, lin2, lin3) holds its own EditText with the shared id
     * R.id.password. Looking up the row first and the field inside it second picks the right one;
     * a single findViewById(R.id.password) on the activity could not tell the three apart.
     */
    private static void setPassword(Activity activity, int row, String text) {
        ((EditText) activity.findViewById(row).findViewById(R.id.password)).setText(text);
    }

    /** The 我的 tab shows the provider from the server and opens the provider's own screens. */
    @Test
    public void personCenterShowsTheProviderAndItsScreens() throws Exception {
        MainActivity main = mine("13800000001", "hospital8", "王明");
        assertEquals("已认证", text(main, R.id.person_center_status_tv));

        click(main, R.id.person_center_detail);
        // The detail screen gets the user type as the key_usertype extra, here "001" for this
        // provider.
        assertEquals("001", started(main, PersonalDetailActivity.class).getStringExtra("key_usertype"));
        click(main, R.id.person_center_account);
        started(main, PersonalMyAccountActivity.class);
        click(main, R.id.person_center_data_center);
        started(main, IHDataCenterActivity.class);
        click(main, R.id.person_center_attention_me);
        started(main, IHPersonalAttentionMeActivity.class);
        click(main, R.id.person_center_my_patient);
        started(main, PersonalMyPatientActivity.class);
        click(main, R.id.person_center_orders);
        started(main, PersonalOrderListActivity.class);
        click(main, R.id.person_center_about);
        started(main, PersonalAboutUsActivity.class);
    }

    /** The hub shows the change-password row for a provider with a password and opens its pages (feedback is kept); without one, set-password. */
    @Test
    public void settingsHubOpensItsPages() throws Exception {
        SettingActivity settings = settings(mine("13800000001", "hospital8", "王明"));
        // A provider who signed in with a password sees the change-password row and not the
        // set-password row; the second half of this test checks the reverse.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.personal_modify_password).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.setpassword_ll).getVisibility());

        click(settings, R.id.personal_service_ll);
        Intent agreement = started(settings, CompleteInfoProjectIntroductionActivity.class);
        // The agreement row passes the page address and its title as extras; the test checks only
        // the intent and does not open the page.
        assertEquals("http://www.clinic.example/xieyi.shtml", agreement.getStringExtra("projectUrl"));
        assertEquals("示例医院服务协议", agreement.getStringExtra("servetitle"));
        PersonalFeedBackActivity feedback = entry(settings, R.id.personal_feedback_info, PersonalFeedBackActivity.class);
        click(feedback, R.id.feedback_submit_btn);
        // An empty submit is refused on the device with a toast, before anything reaches the
        // server.
        toast("请输入反馈内容");
        type(feedback, R.id.feedback_content_et, "希望能按科室筛选订单");
        click(feedback, R.id.feedback_submit_btn);
        toast("提交成功，感谢您的反馈");
        // The submitted text is stored in the server's feedback records under the signed-in
        // provider's docId, 1001, the same id SignInTest expects for this number.
        assertEquals("1001", record("feedback", "content", "希望能按科室筛选订单").get("docId").getAsString());

        // open builds the hub straight from an intent made by SettingActivity.buildIntent instead
        // of going through the 我的 tab, so the arguments given here decide which rows show.
        SettingActivity noPassword = open(SettingActivity.class,
                SettingActivity.buildIntent(settings, "0", "40", "", "王明", "", ""));
        assertEquals(View.GONE, noPassword.findViewById(R.id.personal_modify_password).getVisibility());
        click(noPassword, R.id.setpassword_ll);
        // From the hub, set-password is opened with type "0"; the SMS sign-in of a new number in
        // SignInTest opens it with type "1".
        assertEquals("0", started(noPassword, IHSetPasswordActivity.class).getStringExtra("type"));
    }

    /** The home-visit times screen lists its time rows. */
    @Test
    public void homeVisitTimesAreListed() throws Exception {
        SettingActivity settings = settings(mine("13800000001", "hospital8", "王明"));
        click(settings, R.id.home_time_setting_ll);
        Intent intent = started(settings, HomeTimeSettingActivity.class);
        // started only returns the intent that was fired, so open builds the times screen from it
        // before its views can be read.
        HomeTimeSettingActivity times = open(HomeTimeSettingActivity.class, intent);
        assertEquals("可上门时间", times.getSupportActionBar().getTitle());
        assertEquals("08:00-10:00", text(times, R.id.time_1));
        assertEquals("16:00-18:00", text(times, R.id.time_5));
    }

    /** Clearing the image cache asks first; cancel keeps the files, confirm deletes them. */
    @Test
    public void clearsTheImageCacheAfterConfirming() throws Exception {
        // Robolectric reports external storage as unmounted unless told otherwise, and the cache
        // paths below sit on external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File cache = new File(Environment.getExternalStorageDirectory(), "cache/a.jpg");
        File camera = new File(Environment.getExternalStorageDirectory(), "demo/Camera/b.jpg");
        // Both mkdirs and createNewFile must return true, so the directories and files are known
        // to have been made fresh by this test.
        assertTrue(cache.getParentFile().mkdirs() && cache.createNewFile());
        assertTrue(camera.getParentFile().mkdirs() && camera.createNewFile());
        SettingActivity settings = settings(mine("13800000001", "hospital8", "王明"));

        click(settings, R.id.personal_clear_cache);
        // The confirmation is the framework android.app.AlertDialog; the logout test below finds
        // the support-library AlertDialog instead, so the two lookups are not interchangeable.
        android.app.AlertDialog ask = dialog(android.app.AlertDialog.class);
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Cancel must leave both the cache file and the camera file in place.
        assertTrue(cache.exists() && camera.exists());

        click(settings, R.id.personal_clear_cache);
        dialog(android.app.AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        toast("清除成功");
        // The parent directories are checked, so confirming removes whole folders and not only the
        // two files.
        assertFalse(cache.getParentFile().exists());
        assertFalse(camera.getParentFile().exists());
    }

    /** Customer service online opens the web chat page; by phone asks, then dials the hotline. */
    @Test
    public void customerServiceOnlineOrByPhone() throws Exception {
        SettingActivity settings = settings(mine("13800000001", "hospital8", "王明"));
        click(settings, R.id.personal_hotline);
        ShowServerDialog service = dialog(ShowServerDialog.class);
        service.findViewById(R.id.online_serve).performClick();
        // Choosing online service closes the choice dialog before the chat page opens.
        assertFalse(service.isShowing());
        CompleteInfoProjectIntroductionActivity chat = open(CompleteInfoProjectIntroductionActivity.class,
                started(settings, CompleteInfoProjectIntroductionActivity.class));
        assertEquals("在线客服", text(chat, R.id.toolbar_actionbar_title_tv));
        // The WebView's shadow records the last URL it was asked to load; only the start of the
        // address is compared.
        assertTrue(shadowOf((WebView) chat.findViewById(R.id.project_introduction_webview)).getLastLoadedUrl()
                .startsWith("http://a1.7x24cc.com/phone_webChat.html"));

        click(settings, R.id.personal_hotline);
        dialog(ShowServerDialog.class).findViewById(R.id.phone_serve).performClick();
        // The phone choice opens a framework list dialog whose first item is the hotline number.
        ListView numbers = dialog(android.app.AlertDialog.class).getListView();
        assertEquals("4000-555-000", numbers.getAdapter().getItem(0));
        numbers.performItemClick(null, 0, 0);
        Intent[] dial = new Intent[1];
        // The dial intent can come after the click returns, so this polls. Each poll pops one
        // started intent, skips any that is not ACTION_DIAL, and keeps a found dial in a
        // one-element array, because the lambda may only capture effectively final locals.
        StandIn.until("dialer", () -> {
            Intent next = shadowOf(settings).getNextStartedActivity();
            dial[0] = next != null && Intent.ACTION_DIAL.equals(next.getAction()) ? next : dial[0];
            return dial[0] != null;
        });
        assertEquals("tel:4000-555-000", dial[0].getDataString());
    }

    /** Log out after confirming: the server ends the session, the account is gone, push stops, sign-in opens. */
    @Test
    public void logsOut() throws Exception {
        StandInServer server = StandIn.server();
        SettingActivity settings = settings(mine("13800000002", "nurse_li", "李芳"));
        // The server's sessions map holds user ids as values; 1002 is the provider signed in just
        // above.
        assertTrue(server.sessions.containsValue("1002"));
        // ServiceManager keeps a private static flag named started; reflection reads it, and
        // getBoolean(null) works because the field is static.
        Field pushStarted = ServiceManager.class.getDeclaredField("started");
        pushStarted.setAccessible(true);
        assertTrue(pushStarted.getBoolean(null));

        click(settings, R.id.personal_exit_btn);
        // Logout confirmation uses the support-library AlertDialog, unlike the framework dialog of
        // the cache test.
        AlertDialog ask = dialog(AlertDialog.class);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        started(settings, IHNewLoginActivity.class);
        assertTrue(settings.isFinishing());
        // After logout the app holds no current account, the server no longer has the session, and
        // the push flag is false again.
        assertNull(CaiboApp.getInstance().getCurrentAccount());
        assertFalse(server.sessions.containsValue("1002"));
        assertFalse(pushStarted.getBoolean(null));
    }

    /** Change the login password; a wrong old one is refused and cleared; the next sign-in takes only the new one. */
    @Test
    public void changesThePassword() throws Exception {
        SettingActivity settings = settings(mine("13800000005", "sun_li05", "孙丽"));
        click(settings, R.id.personal_modify_password);
        IHChangePassWordActivity change = open(IHChangePassWordActivity.class,
                started(settings, IHChangePassWordActivity.class));

        click(change, R.id.password_change_ok);
        // With every field empty, the form is refused before the rows are compared.
        toast("请输入完整的修改密码信息");
        setPassword(change, R.id.lin1, "wrong_05");
        setPassword(change, R.id.lin2, "sun_new7");
        setPassword(change, R.id.lin3, "sun_new8");
        click(change, R.id.password_change_ok);
        // New password and its repeat differ (sun_new7 against sun_new8), so the form is refused
        // locally.
        toast("您的输入有误，请重新输入。");
        setPassword(change, R.id.lin2, "sun_new7");
        setPassword(change, R.id.lin3, "sun_new7");
        click(change, R.id.password_change_ok);
        // New and repeat now match but the old password is wrong, so the server refuses it and the
        // screen clears only the old-password field.
        toast("原密码不正确");
        assertEquals("", ((EditText) change.findViewById(R.id.lin1).findViewById(R.id.password)).getText().toString());

        // lin2 and lin3 still hold sun_new7 from before, so only the old password needs typing
        // again.
        setPassword(change, R.id.lin1, "sun_li05");
        click(change, R.id.password_change_ok);
        toast("密码修改成功");
        assertTrue(change.isFinishing());

        // Logging out returns to the new login screen, which is where the changed password is
        // tried.
        click(settings, R.id.personal_exit_btn);
        dialog(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        IHNewLoginActivity login = open(IHNewLoginActivity.class, started(settings, IHNewLoginActivity.class));
        // The last sign-in used a password, so the password form shows first.
        StandIn.until("password form", () -> login.findViewById(R.id.password_login_et_mobile) != null);
        type(login, R.id.password_login_et_mobile, "13800000005");
        type(login, R.id.password_login_et_password, "sun_li05");
        click(login, R.id.login_btn_confirm);
        // The old password no longer signs in; the new one does.
        toast("手机号或密码错误");
        type(login, R.id.password_login_et_password, "sun_new7");
        click(login, R.id.login_btn_confirm);
        started(login, MainActivity.class);
    }

    /** The password rules: typing drops upper case and other characters; the checks' order; length 6–16. */
    @Test
    public void passwordRules() throws Exception {
        SettingActivity settings = settings(mine("13800000001", "hospital8", "王明"));
        click(settings, R.id.personal_modify_password);
        IHChangePassWordActivity change = open(IHChangePassWordActivity.class,
                started(settings, IHChangePassWordActivity.class));
        // The new-password field of row lin2 has an input filter, so setText passes through it:
        // "abcD" keeps "abc" and "abc-" keeps "abc".
        EditText typed = (EditText) change.findViewById(R.id.lin2).findViewById(R.id.password);
        typed.setText("abcD");
        assertEquals("abc", typed.getText().toString());
        typed.setText("abc-");
        assertEquals("abc", typed.getText().toString());

        // Each string trips exactly one check, which shows their order: "777777" has length 6 yet
        // fails on repeated digits, "Abc123" fails on upper case before anything else, "abc 123"
        // on the space, "123456" on a run of digits, and only "ab12" on length.
        assertEquals(R.string.password_same_number, IHChangePassWordActivity.validatePassword("777777"));
        assertEquals(R.string.password_upper_case, IHChangePassWordActivity.validatePassword("Abc123"));
        assertEquals(R.string.password_feifa, IHChangePassWordActivity.validatePassword("abc 123"));
        assertEquals(R.string.password_consecutive_number, IHChangePassWordActivity.validatePassword("123456"));
        assertEquals(R.string.password_length_limit, IHChangePassWordActivity.validatePassword("ab12"));
        // Seventeen characters is over the upper limit of 16; "sun_li05" gives 0, so 0 means
        // accepted and an underscore is allowed.
        assertEquals(R.string.password_length_limit, Util.checkPassword("abcdefghij1234567"));
        assertEquals(0, Util.checkPassword("sun_li05"));
    }

    /** About shows the version; a manual check offers the server's newer release (OK downloads it), or says it is up to date. */
    @Test
    public void aboutChecksForAnUpdate() throws Exception {
        MainActivity main = mine("13800000001", "hospital8", "王明");
        PersonalAboutUsActivity about = entry(main, R.id.person_center_about, PersonalAboutUsActivity.class);
        // The installed version, 2.88, is shown on the about screen.
        assertEquals("2.88", text(about, R.id.version_id_new));

        // The server's release config is edited in place; setting its version equal to the
        // installed one makes a manual check report that the app is up to date.
        JsonObject release = StandIn.server().db.getAsJsonObject("config").getAsJsonObject("release");
        String version = release.get("version").getAsString();
        try {
            release.addProperty("version", "2.88");
            click(about, R.id.check_update_btn);
            AlertDialog upToDate = dialog(AlertDialog.class);
            assertTrue(((TextView) upToDate.findViewById(android.R.id.message)).getText().toString().contains("已是最新版"));
            upToDate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } finally {
            // The finally block puts the server's version back even if an assertion above fails,
            // so the second half meets the newer release.
            release.addProperty("version", version);
        }

        click(about, R.id.check_update_btn);
        VersionUpdateDialog update = dialog(VersionUpdateDialog.class);
        // With the version restored, the check offers 2.90 in the update dialog's title.
        assertEquals("发现新版本 2.90", ((TextView) update.findViewById(R.id.title_tv)).getText().toString());
        tap(update.findViewById(R.id.cancel_btn));
        // Cancel only closes the dialog; a second check is needed to reach OK.
        assertFalse(update.isShowing());
        click(about, R.id.check_update_btn);
        tap(dialog(VersionUpdateDialog.class).findViewById(R.id.ok_btn));
        DownloadManager downloads = (DownloadManager) about.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download manager's shadow keeps the requests it was given; the first request's
        // shadow exposes its URI, which must equal the release's add address from the server.
        assertEquals(release.get("add").getAsString(), shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    /** The service introductions list three rows; a row opens the introduction page. */
    @Test
    public void serviceIntroductions() throws Exception {
        MainActivity main = mine("13800000002", "nurse_li", "李芳");
        click(main, R.id.person_center_service_intro);
        ServiceDescriptionActivity list = open(ServiceDescriptionActivity.class,
                started(main, ServiceDescriptionActivity.class));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.help_description);
        // The first row can be read as a child because the list has already been laid out by open.
        assertEquals(3, rows.getAdapter().getItemCount());
        View first = rows.getChildAt(0);
        assertEquals("美白针 服务介绍", ((TextView) first.findViewById(R.id.help_name)).getText().toString());
        first.performClick();
        // The first introduction has an empty address, and the row still opens the introduction
        // page with that empty projectUrl.
        assertEquals("", started(list, CompleteInfoProjectIntroductionActivity.class).getStringExtra("projectUrl"));
    }
}
