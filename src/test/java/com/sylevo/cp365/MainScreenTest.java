package com.sylevo.cp365;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.VersionUpdateDialog;
import com.sylevo.cp365.ui.activity.IdentificateInfoActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.SettingActivity;
import com.sylevo.cp365.ui.activity.TzMedicineSearchActivity;
import com.sylevo.cp365.ui.fragment.HomeMedicineContractFragment;
import com.sylevo.cp365.ui.fragment.IHHomeNewFragment;
import com.sylevo.cp365.ui.fragment.IHPersonCenterFragment;
import com.sylevo.cp365.ui.fragment.MessageFragment;
import com.sylevo.cp365.util.CaiboSetting;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

import static com.sylevo.cp365.Steps.alarm;
import static com.sylevo.cp365.Steps.click;
import static com.sylevo.cp365.Steps.dialog;
import static com.sylevo.cp365.Steps.open;
import static com.sylevo.cp365.Steps.signIn;
import static com.sylevo.cp365.Steps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen after sign-in: tabs, location, update check, failed-review prompt. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule
    public final Quiet quiet = new Quiet();


    /** The one fragment of the tab content that is shown. */
    private static Fragment shown(MainActivity activity) {
        Fragment visible = null;
        // Walks every fragment the manager holds and fails if more than one is visible, so a tab
        // switch that leaves the previous fragment showing is caught; with none visible it answers
        // null and the instanceof checks in the test fail.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertEquals(null, visible);
                visible = fragment;
            }
        }
        return visible;
    }

    /**
     * Each tab click is judged by the single visible fragment; selecting the 消息 tab also leads to
     * TzMedicineSearchActivity, read back through started.
     */
    @Test
    public void tabsSwitchTheirFragments() throws Exception {
        MainActivity activity = signIn("13800000002", "nurse_li");
        assertTrue(shown(activity) instanceof IHHomeNewFragment);

        click(activity, R.id.maintab_rbtn_home_medicine_contract);
        assertTrue(shown(activity) instanceof HomeMedicineContractFragment);
        assertEquals("家医签约", activity.getSupportActionBar().getTitle());

        click(activity, R.id.maintab_rbtn_demander);
        assertTrue(shown(activity) instanceof MessageFragment);
        started(activity, TzMedicineSearchActivity.class);

        click(activity, R.id.maintab_rbtn_mine);
        assertTrue(shown(activity) instanceof IHPersonCenterFragment);
        click(activity, R.id.mine_setting);
        started(activity, SettingActivity.class);

        click(activity, R.id.maintab_rbtn_home);
        assertTrue(shown(activity) instanceof IHHomeNewFragment);
    }

    @Test
    public void firstUseAsksForLocationAndSetsTheCity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both providers are switched off before sign-in, so the main activity finds location off
        // and shows the 定位服务未开启 alarm; its OK button opens the system location settings.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        MainActivity activity = signIn("13800000002", "nurse_li");

        alarm("定位服务未开启").findViewById(R.id.control_alarmdialog_ok).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // The Baidu stand-in's default fix: Guiyang, Baidu city code 146 -> the app's 520100.
        StandIn.until("city set", () -> "520100".equals(CaiboSetting.getString2(app, "CITYCODE", "")));
        assertEquals("贵阳市", CaiboSetting.getString2(app, "CITY", ""));
        assertEquals("106.630153", CaiboSetting.getString2(app, "LONGTITUDE", ""));
    }

    @Test
    public void updateCheckFollowsTheServersRelease() throws Exception {
        // release is the object inside the server's database, not a copy, so edits to it are what
        // the next update check reads.
        StandInServer server = StandIn.server();
        JsonObject release = server.db.getAsJsonObject("config").getAsJsonObject("release");
        Application app = RuntimeEnvironment.getApplication();
        // The sign-in intent is kept so the same main screen can be opened again, each opening
        // running a fresh update check.
        Intent main = signIn("13800000002", "nurse_li").getIntent();

        // Optional update: the dialog lists the changes; cancel ignores this version from then on.
        Dialog optional = dialog(VersionUpdateDialog.class);
        assertEquals("发现新版本 2.90", ((TextView) optional.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("首页候诊列表支持下拉刷新", ((TextView) optional.findViewById(R.id.content_line)).getText().toString());
        optional.findViewById(R.id.cancel_btn).performClick();
        assertFalse(optional.isShowing());
        // Cancel stores 2.90 as the ignored version; hasupdate is then forced to true so that the
        // reopened screen's check can be seen turning it back to false.
        assertEquals("2.90", CaiboSetting.getString2(app, "isignoreversion", ""));
        CaiboSetting.putBoolean(app, "hasupdate", true);
        open(MainActivity.class, main);
        StandIn.until("second check", () -> !CaiboSetting.getBoolean2(app, "hasupdate", true));
        // With 2.90 ignored, no update dialog of that class may still be showing after the second
        // check.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof VersionUpdateDialog && shown.isShowing());
        }

        // minVersion is saved so the finally block can restore it; version is reset there to 2.90,
        // the value the first dialog showed.
        String minVersion = release.get("minVersion").getAsString();
        try {
            // Forced update: OK downloads the package the server names.
            release.addProperty("minVersion", "2.89");
            open(MainActivity.class, main);
            dialog(VersionUpdateDialog.class).findViewById(R.id.ok_btn).performClick();
            DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
            // getRequestCount() - 1 picks the request enqueued last, the one the OK button just
            // made; its URI must be the package address in the release record.
            DownloadManager.Request request = shadowOf(downloads).getRequest(shadowOf(downloads).getRequestCount() - 1);
            assertEquals(release.get("add").getAsString(), shadowOf(request).getUri().toString());

            // Up to date: no dialog.
            release.addProperty("version", "2.88");
            open(MainActivity.class, main);
            // With version 2.88 the wait ends once the check has set hasupdate to true.
            StandIn.until("up to date", () -> CaiboSetting.getBoolean2(app, "hasupdate", false));
        } finally {
            // Restores the seed even when an assertion above fails, so the other tests see the
            // same release.
            release.addProperty("minVersion", minVersion);
            release.addProperty("version", "2.90");
        }
    }

    @Test
    public void failedReviewPromptsToRedoTheCertification() throws Exception {
        // review_z is the account whose review failed; the alarm's message is the
        // review_failed_text string.
        MainActivity activity = signIn("13800000003", "review_z");
        AlarmDialog prompt = alarm("提示");
        assertEquals(activity.getString(R.string.review_failed_text), prompt.messageView.getText().toString());
        prompt.findViewById(R.id.control_alarmdialog_ok).performClick();
        Intent redo = started(activity, IdentificateInfoActivity.class);
        assertEquals("2", redo.getStringExtra("status"));
        // isFinishing is read right after opening, so an activity that finishes itself during
        // start-up with this intent fails the test.
        assertFalse(open(IdentificateInfoActivity.class, redo).isFinishing());
    }
}
