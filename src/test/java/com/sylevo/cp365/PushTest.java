/*
 * Robolectric tests for how the signed-in provider 1004 handles push notices and the background
 * keep-alive. Each notice test signs in, posts notices through the server's HTTP endpoint, checks
 * the dialog or alert that appears, then polls the server's records for the receipt or read flag,
 * which arrive asynchronously. The third test starts the background service from the intent
 * recorded at sign-in, checks the repeating alarm it schedules, and runs the alarm's check service
 * twice under a fixed location. Each record read locks the server object.
 */
package com.sylevo.cp365;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.service.BackGroundService;
import com.sylevo.cp365.service.CheckLatestIntentService;
import com.sylevo.cp365.ui.activity.IdentificateInfoActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.util.AccountManager;
import com.sylevo.cp365.util.CaiboSetting;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import standin.StandInServer;

import static com.sylevo.cp365.Steps.alarm;
import static com.sylevo.cp365.Steps.click;
import static com.sylevo.cp365.Steps.record;
import static com.sylevo.cp365.Steps.shownAlarm;
import static com.sylevo.cp365.Steps.signIn;
import static com.sylevo.cp365.Steps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push notices on the main screen and the background keep-alive. Seed provider 1004 赵敏. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * After each test, this rule destroys the screens, stops the push channel and chat connection,
     * and waits until no program thread is still working.
     */
    @Rule
    public final Quiet quiet = new Quiet();

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The server is also the monitor that record reads lock, so the test's own reads do not
        // interleave with other code that synchronizes on it.
        server = StandIn.server();
    }

    /** Posts a notice to the stand-in server (POST /push/send) and answers its packetId. */
    private String post(String title, String message, String uri) throws Exception {
        JsonObject notice = new JsonObject();
        notice.addProperty("userId", "1004");
        notice.addProperty("title", title);
        notice.addProperty("message", message);
        notice.addProperty("uri", uri);
        // The base address comes from the system property cp365.server; without it the address has
        // no protocol and URL creation throws.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("cp365.server") + "/push/send").openConnection();
        // With output enabled, getOutputStream turns the default GET into a POST that carries the
        // JSON body.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(notice.toString().getBytes("UTF-8"));
        }
        // Reading the reply completes the exchange; an error status makes getInputStream throw, so
        // a failed post fails the test.
        try (InputStream in = connection.getInputStream()) {
            // The "\A" delimiter makes the whole body one token; an empty body would throw
            // NoSuchElementException.
            return JsonParser.parseString(new Scanner(in, "UTF-8").useDelimiter("\\A").next())
                    .getAsJsonObject().get("packetId").getAsString();
        }
    }

    /**
     * Returns the named field of the record in a section whose key equals value, or null when
     * either the record or the field is absent; the until polls rely on that null.
     */
    private String field(String section, String key, String value, String field) throws Exception {
        synchronized (server) {
            JsonObject record = record(section, key, value);
            return record == null || !record.has(field) ? null : record.get(field).getAsString();
        }
    }

    /** The message of the shown plain alert (BaseActivity.showAlert), or null. */
    private static String alertMessage() {
        String message = null;
        // Scans every dialog shown so far and keeps the last AlertDialog still showing, so an
        // earlier dismissed alert is ignored.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
            }
        }
        return message;
    }

    @Test
    public void noticeShowsAlertAndOkOpensItsScreen() throws Exception {
        synchronized (server) {
            // The message starts unread so the later read-flag poll proves the OK tap marked it.
            record("messages", "msgId", "4004").addProperty("isRead", "0");
        }
        MainActivity main = signIn("13800000004", "zhao_min");
        // popupId "0000" asks for the alarm dialog; jumpId "0001" is the target that the OK tap
        // below opens with status "1".
        String packetId = post("审核通知", "您的资质审核已通过", "{\"msg_id\":\"4004\",\"jumpId\":\"0001\",\"popupId\":\"0000\"}");

        AlarmDialog alert = alarm("审核通知");
        assertEquals("您的资质审核已通过", alert.messageView.getText().toString());
        alert.findViewById(R.id.control_alarmdialog_ok).performClick();
        assertEquals("1", started(main, IdentificateInfoActivity.class).getStringExtra("status"));

        // Receipt and read state reach the server after the UI has acted, so both are polled
        // rather than asserted at once.
        StandIn.until("receipt", () -> field("notices", "packetId", packetId, "receiptTime") != null);
        StandIn.until("message read", () -> "1".equals(field("messages", "msgId", "4004", "isRead")));
    }

    @Test
    public void noticeRules() throws Exception {
        MainActivity main = signIn("13800000004", "zhao_min");
        // The 消息 tab posts a "notify_message_data" intent on resume: ignored, no alert.
        click(main, R.id.maintab_rbtn_demander);
        assertNull(alertMessage());
        // popupId other than "0000": acknowledged, but no dialog.
        String silent = post("订单提醒", "您有新的咨询", "{\"msg_id\":\"4004\",\"jumpId\":\"2004\",\"popupId\":\"0001\"}");
        // No uri: a plain alert.
        String plain = post("系统公告", "系统将于今晚维护", "");
        // jumpId 0002: OK selects the 我的 tab.
        post("资料提醒", "请完善个人资料", "{\"msg_id\":\"4004\",\"jumpId\":\"0002\"}");

        alarm("资料提醒").findViewById(R.id.control_alarmdialog_ok).performClick();
        assertTrue(((RadioButton) main.findViewById(R.id.maintab_rbtn_mine)).isChecked());

        // Waiting for both receipts first ensures the silent and plain notices were handled before
        // checking which of them showed a dialog.
        StandIn.until("receipts", () -> field("notices", "packetId", silent, "receiptTime") != null
                && field("notices", "packetId", plain, "receiptTime") != null);
        assertNull(shownAlarm("订单提醒"));
        assertEquals("系统将于今晚维护", alertMessage());
    }

    @Test
    public void backgroundWorkLocatesAndKeepsOnline() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn("13800000004", "zhao_min");
        Intent background = null;
        // If several matching starts were recorded, the last one wins; if none matched, the
        // service is built with a null intent.
        for (Intent service : shadowOf(app).getAllStartedServices()) {
            if (service.getComponent() != null && service.getComponent().getClassName().equals(BackGroundService.class.getName())) {
                background = service;
            }
        }
        // Only create() runs, which schedules the repeating alarm that is inspected next.
        Robolectric.buildService(BackGroundService.class, background).create();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // 600000 ms gives a ten-minute repeat.
        assertEquals(600000L, alarm.interval);
        // The alarm's saved intent is reused to run the check service directly instead of waiting
        // for the alarm.
        Intent check = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(CheckLatestIntentService.class.getName(), check.getComponent().getClassName());

        // The previous value is kept so the finally block can restore it for later tests.
        String place = System.getProperty("baidu.location");
        System.setProperty("baidu.location", "27.725654,106.927389,遵义市,147,贵州省,红花岗区");
        try {
            // An approved provider (docStatus "40") is only located: keepOnline needs userStatus "2"
            // and a userPartId, which no sign-in stores.
            Robolectric.buildIntentService(CheckLatestIntentService.class, check).create().startCommand(0, 1);
            // The city code is stored asynchronously after the location fix, so it is polled.
            StandIn.until("located", () -> "520300".equals(CaiboSetting.getString2(app, "CITYCODE", "")));
            assertEquals("遵义市", CaiboSetting.getString2(app, "CITY", ""));
            assertEquals("贵州省", CaiboSetting.getString2(app, "PROVINCE", ""));
            assertNull(field("online", "docId", "1004", "onlineTime"));

            // With them, the next run reports the stored fix to the server.
            ContentValues values = new ContentValues();
            values.put("userStatus", "2");
            values.put("userPartId", "001");
            // keepOnline reads the current account, so the test waits until the in-memory account
            // shows userStatus "2" before the second run.
            new AccountManager(app).updateAccount("1004", values);
            StandIn.until("account updated", () -> "2".equals(CaiboApp.getInstance().getCurrentAccount().userStatus));
            Robolectric.buildIntentService(CheckLatestIntentService.class, check).create().startCommand(0, 2);
            StandIn.until("online", () -> field("online", "docId", "1004", "onlineTime") != null);
            assertEquals("27.725654", field("online", "docId", "1004", "latitude"));
            assertEquals("520300", field("online", "docId", "1004", "cityCode"));
        } finally {
            // Clearing rather than setting null is needed because System.setProperty rejects a
            // null value.
            if (place == null) {
                System.clearProperty("baidu.location");
            } else {
                System.setProperty("baidu.location", place);
            }
        }
    }
}
