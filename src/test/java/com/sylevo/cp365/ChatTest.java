package com.sylevo.cp365;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylevo.cp365.caibodata.WzDetailData;
import com.sylevo.cp365.ui.activity.DossierUserInfoActivity;
import com.sylevo.cp365.ui.activity.KeepOneLoginActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.PersonalOrderListActivity;
import com.sylevo.cp365.ui.activity.TzElectronicRecipeActivity;
import com.sylevo.cp365.ui.activity.TzRecipeActivity;

import io.rong.app.RongCloudEvent;
import io.rong.app.message.GrayTipMessagePatient;
import io.rong.app.ui.activity.ConversationActivity;
import io.rong.app.ui.activity.ConversationListActivity;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.image.PictureSelectorActivity;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import static com.sylevo.cp365.Steps.chatConnected;
import static com.sylevo.cp365.Steps.click;
import static com.sylevo.cp365.Steps.dialog;
import static com.sylevo.cp365.Steps.entry;
import static com.sylevo.cp365.Steps.open;
import static com.sylevo.cp365.Steps.record;
import static com.sylevo.cp365.Steps.row;
import static com.sylevo.cp365.Steps.signIn;
import static com.sylevo.cp365.Steps.started;
import static com.sylevo.cp365.Steps.text;
import static com.sylevo.cp365.Steps.toast;
import static com.sylevo.cp365.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chat with patients. Seed doctor 1080 郑华 with the
 * consultations 3080 陈红 (诊疗中, with a chat history), 3081 吴刚 (waiting for him), 3082 杨静
 * (已接诊, with a chat history) and 3083 冯雪 (已接诊); 1081 钱峰 works in the same hospital. The
 * tests run in name order: they share the stand-in server's state.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ChatTest {
    @Rule
    public final Quiet quiet = new Quiet();


    /**
     * Robolectric keeps static fields from one test's application to the next, while each test
     * stands for a fresh start of the program: the chat listeners are set up again for this
     * application (CaiboApp.onCreate found the last test's ones and kept them).
     */
    @Before
    public void freshStart() throws Exception {
        Field instance = RongCloudEvent.class.getDeclaredField("mRongCloudInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        RongCloudEvent.init(RuntimeEnvironment.getApplication());
        RongCloudEvent.getInstance().setOtherListener();
    }

    /** 郑华 signs in (Steps.signIn) and the chat connects. */
    private static MainActivity signInAsZhengHua() throws Exception {
        MainActivity main = signIn("13800000080", "zheng_h80");
        chatConnected();
        return main;
    }

    /** The chat the activity has started, once it shows its consultation. */
    private static ConversationActivity chat(Activity from) throws Exception {
        ConversationActivity chat = open(ConversationActivity.class, started(from, ConversationActivity.class));
        StandIn.until("consultation detail", () -> chat.getTempData() != null);
        return chat;
    }

    /** Home tab -> the unfinished consultations -> the patient's order -> its chat. */
    private static ConversationActivity chatFromOrderList(MainActivity main, String patient) throws Exception {
        StandIn.until("unfinished count", () -> text(main, R.id.tv_prompt).startsWith("您还有"));
        PersonalOrderListActivity orders = entry(main, R.id.tv_jump, PersonalOrderListActivity.class);
        RecyclerView list = (RecyclerView) orders.findViewById(R.id.include_recyclerview);
        StandIn.until("order of " + patient, () -> row(list, R.id.tv_patient_name, patient) != null);
        row(list, R.id.tv_patient_name, patient).performClick();
        return chat(orders);
    }

    /** The texts of the conversation's rows as the message providers draw them. */
    private static View message(ConversationActivity chat, String text) {
        ListView list = (ListView) chat.findViewById(R.id.rc_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (shows(row, text)) {
                return row;
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Opens the "+" board if closed and taps the button with the title. */
    private static void plugin(ConversationActivity chat, String title) {
        if (chat.findViewById(R.id.rc_ext_board).getVisibility() != View.VISIBLE) {
            click(chat, R.id.rc_plugin_toggle);
        }
        GridView grid = (GridView) ((ViewGroup) chat.findViewById(R.id.rc_ext_board)).getChildAt(0);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((IPluginModule) grid.getAdapter().getItem(i)).obtainTitle(chat).equals(title)) {
                grid.performItemClick(null, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no button " + title);
    }

    /** The patient's app: a text from the patient to doctor 1080 about the order. */
    private static void patientSays(String patientId, String orderId, String text) throws Exception {
        JsonObject content = new JsonObject();
        content.addProperty("content", text);
        JsonObject envelope = new JsonObject();
        envelope.addProperty("objectName", "RC:TxtMsg");
        envelope.addProperty("content", content.toString());
        envelope.addProperty("extra", orderId);
        envelope.addProperty("senderUserId", patientId);
        envelope.addProperty("targetId", "1080");
        post(System.getProperty("rong.server") + "/post", envelope.toString());
    }

    /** POSTs the body to the stand-in server as a client does; answers the reply (status 200). */
    private static String post(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes("UTF-8"));
        }
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** The provider's other client: signs in on the server, takes a chat token (getRongToken) and connects with it. */
    private static void otherClientConnects(String mobile, String password) throws Exception {
        String rpc = System.getProperty("cp365.server") + "/SesameHospitalControl.action";
        String login = post(rpc, "data=" + URLEncoder.encode("{\"function\":\"passwordLogin\",\"params\":{\"mobile\":\"" + mobile
                + "\",\"password\":\"" + password + "\"}}", "UTF-8"));
        String session = JsonParser.parseString(login).getAsJsonObject().get("sessionId").getAsString();
        String token = post(rpc + ";jsessionid=" + session, "data=" + URLEncoder.encode("{\"function\":\"getRongToken\"}", "UTF-8"));
        post(System.getProperty("rong.server") + "/connect", "{\"token\":\"" + JsonParser.parseString(token).getAsJsonObject().get("token").getAsString() + "\"}");
    }

    /** Whether the server keeps a message of the kind from the sender to the target whose content has the text. */
    private static boolean kept(String objectName, String from, String to, String text) throws Exception {
        synchronized (StandIn.server()) {
            for (JsonElement element : StandIn.server().db.getAsJsonArray("chatMessages")) {
                JsonObject envelope = element.getAsJsonObject();
                if (envelope.get("objectName").getAsString().equals(objectName) && envelope.get("senderUserId").getAsString().equals(from)
                        && envelope.get("targetId").getAsString().equals(to) && envelope.get("content").getAsString().contains(text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the consultation's archive has a message of the type (1 text, 3 picture). */
    private static boolean archived(String orderId, String msgType) throws Exception {
        synchronized (StandIn.server()) {
            if (StandIn.server().db.has("wzChatRecords")) {
                for (JsonElement element : StandIn.server().db.getAsJsonArray("wzChatRecords")) {
                    JsonObject record = element.getAsJsonObject();
                    if (record.get("orderId").getAsString().equals(orderId) && record.get("msgType").getAsString().equals(msgType)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The row of the conversation list that shows the text, or null. */
    private static View conversation(ListView chats, String text) {
        for (int i = 0; i < chats.getAdapter().getCount(); i++) {
            View row = chats.getAdapter().getView(i, null, chats);
            if (shows(row, text)) {
                return row;
            }
        }
        return null;
    }

    private static ConversationListActivity tapChatNotification(Application app) throws Exception {
        app.sendBroadcast(new Intent("io.rong.push.intent.MESSAGE_CLICKED").setPackage(app.getPackageName())
                .putExtra("targetId", "2003").putExtra("pushContent", "杨静：已经三天了"));
        Intent[] next = new Intent[1];
        StandIn.until("conversation list", () -> {
            next[0] = shadowOf(app).getNextStartedActivity();
            return next[0] != null && Uri.parse("rong://com.sylevo.cp365/conversationlist").equals(next[0].getData());
        });
        Intent intent = next[0];
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(ConversationListActivity.class.getName(), target.activityInfo.name);
        return open(ConversationListActivity.class, intent);
    }

    /**
     * When the provider's chat connects from another client, the chat server drops this
     * one: the app signs out and shows the notice; with the chat server out of reach it says so.
     */
    @Test
    public void j06_toldWhenSignedInElsewhere() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Uri ding = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.ding);   // the notice's sound
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, ding), new ShadowMediaPlayer.MediaInfo());
        MainActivity main = signInAsZhengHua();
        otherClientConnects("13800000080", "zheng_h80");
        started(main, KeepOneLoginActivity.class);
        assertNull(CaiboApp.getInstance().getCurrentAccount());

        String chatServer = System.getProperty("rong.server");
        try {
            System.setProperty("rong.server", "http://127.0.0.1:1/rong");   // nothing listens there
            signIn("13800000080", "zheng_h80");
            toast("网络不可用");
        } finally {
            System.setProperty("rong.server", chatServer);
        }
    }

    /** A screen that resumes while chat is disconnected connects it again with a fresh token. */
    @Test
    public void j07_staysConnectedOnEveryScreen() throws Exception {
        MainActivity main = signInAsZhengHua();
        assertEquals("1080", RongIMClient.getInstance().getCurrentUserId());
        RongIM.getInstance().disconnect();
        StandIn.until("unfinished count", () -> text(main, R.id.tv_prompt).startsWith("您还有"));
        entry(main, R.id.tv_jump, PersonalOrderListActivity.class);
        StandIn.until("connected again", () -> RongIM.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
    }

    /** A tapped chat notification opens the patients' conversations; signed out, the login screen instead. */
    @Test
    public void j10_chatNotificationOpensConversationList() throws Exception {
        StandIn.server();
        Application app = RuntimeEnvironment.getApplication();
        ConversationListActivity signedOut = tapChatNotification(app);
        started(signedOut, LoginActivity.class);
        assertTrue(signedOut.isFinishing());

        signInAsZhengHua();
        ConversationListActivity list = tapChatNotification(app);
        ListView chats = (ListView) list.findViewById(R.id.patient_lv_chats);
        StandIn.until("conversations", () -> chats.getAdapter() != null && chats.getAdapter().getCount() >= 2);
        assertEquals("患者消息", text(list, R.id.toolbar_actionbar_title_tv));
    }

    /**
     * 接单 opens the chat; the patient's message shows; text and a picture (storage
     * permission first) go to the server, the text also to the consultation's archive; after
     * signing out and in again the conversation comes back from the server.
     */
    @Test
    public void j21_chatsWithAPatient() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = signInAsZhengHua();
        RecyclerView waiting = (RecyclerView) main.findViewById(R.id.fragment_main_recycleView);
        StandIn.until("waiting list", () -> {
            waiting.scrollToPosition(waiting.getAdapter() == null ? 0 : waiting.getAdapter().getItemCount() - 1);
            return row(waiting, R.id.patient_name_tv, "吴刚") != null;
        });
        row(waiting, R.id.patient_name_tv, "吴刚").findViewById(R.id.recieve_btn).performClick();
        ConversationActivity chat = chat(main);
        assertEquals("吴刚", text(chat, R.id.toolbar_actionbar_title_tv));

        patientSays("2080", "3081", "医生您好，我最近总是头痛，晚上睡不着。");
        StandIn.until("patient's message", () -> message(chat, "医生您好，我最近总是头痛，晚上睡不着。") != null);
        type(chat, R.id.rc_edit_text, "头痛时有没有恶心、呕吐？");
        click(chat, R.id.rc_send_toggle);
        StandIn.until("kept", () -> kept("RC:TxtMsg", "1080", "2080", "头痛时有没有恶心、呕吐？"));
        StandIn.until("archived", () -> archived("3081", "1"));

        plugin(chat, "图片");
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(chat).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(chat).getNextStartedActivity().getAction());   // not the picker
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        plugin(chat, "图片");
        Intent pick = started(chat, PictureSelectorActivity.class);
        File picture = new File(app.getCacheDir(), "tongue.jpg");
        try (OutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        StandIn.until("picture kept", () -> kept("RC:ImgMsg", "1080", "2080", "tongue.jpg"));
        StandIn.until("picture uploaded and archived", () -> archived("3081", "3"));

        CaiboApp.getInstance().logout2();
        ConversationActivity reopened = chatFromOrderList(signInAsZhengHua(), "吴刚");
        StandIn.until("history", () -> message(reopened, "医生您好，我最近总是头痛，晚上睡不着。") != null
                && message(reopened, "头痛时有没有恶心、呕吐？") != null);
    }

    /** 开处方笺 opens the prescription form for the conversation's patient. */
    @Test
    public void j22_writesPrescriptionFromChat() throws Exception {
        ConversationActivity chat = chatFromOrderList(signInAsZhengHua(), "陈红");
        plugin(chat, "开处方笺");
        Intent recipe = started(chat, TzRecipeActivity.class);
        assertEquals("陈红", ((WzDetailData.DataBean) recipe.getSerializableExtra("MyAskTempData")).getPatientInfo().getPatientName());
        TzRecipeActivity form = open(TzRecipeActivity.class, recipe);
        assertEquals("陈红", text(form, R.id.makerecipe_username_tv));
        assertEquals("女", text(form, R.id.makerecipe_sex_tv));
    }

    /** The prescription card in the chat opens the prescription. */
    @Test
    public void j23_prescriptionCardOpensPrescription() throws Exception {
        ConversationActivity chat = chatFromOrderList(signInAsZhengHua(), "陈红");
        View content = message(chat, "电子处方笺").findViewById(R.id.recipeprovider_top_tv);
        while (!content.hasOnClickListeners()) {   // the card's view, which the conversation makes tappable
            content = (View) content.getParent();
        }
        content.performClick();
        Intent prescription = started(chat, TzElectronicRecipeActivity.class);
        assertEquals("CF202612140001", prescription.getStringExtra("prescriptionId"));
        assertEquals("3080", prescription.getStringExtra("orderId"));
    }

    /** 常用语 lists the doctor's own phrases first; the one chosen goes into the input box. */
    @Test
    public void j24_insertsCommonPhrase() throws Exception {
        ConversationActivity chat = chatFromOrderList(signInAsZhengHua(), "陈红");
        type(chat, R.id.rc_edit_text, "陈阿姨，");
        ((EditText) chat.findViewById(R.id.rc_edit_text)).setSelection(4);
        plugin(chat, "常用语");
        ListView phrases = dialog(AlertDialog.class).getListView();
        assertEquals(4, phrases.getAdapter().getCount());
        assertEquals("饭后不要立即平躺，少吃辛辣油腻的食物。", phrases.getAdapter().getItem(0));
        phrases.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals("陈阿姨，饭后不要立即平躺，少吃辛辣油腻的食物。", text(chat, R.id.rc_edit_text));
    }

    /** 结束问诊 finishes the order on the server and the end tip shows; ending it again is refused. */
    @Test
    public void j25_endsConsultation() throws Exception {
        ConversationActivity chat = chatFromOrderList(signInAsZhengHua(), "杨静");
        plugin(chat, "结束问诊");
        StandIn.until("end tip", () -> message(chat, "本次问诊已结束") != null);
        assertEquals("40", record("orders", "orderId", "3082").get("status").getAsString());
        TextView tip = (TextView) message(chat, "本次问诊已结束").findViewById(R.id.graytip_tv);
        assertEquals(chat.getResources().getColor(R.color.text_orange), tip.getCurrentTextColor());
        assertTrue(kept("CP:GrayTipPatientMsg", "1080", "2003", "医生已结束本次问诊，祝您早日康复"));

        plugin(chat, "结束问诊");
        toast("该问诊已结束");
    }

    /** 转诊 hands the consultation to another doctor of the hospital and tells the chat. */
    @Test
    public void j26_refersPatient() throws Exception {
        ConversationActivity chat = chatFromOrderList(signInAsZhengHua(), "冯雪");
        plugin(chat, "转诊");
        StandIn.until("referral tip", () -> message(chat, "本次问诊已转诊给钱峰医生") != null);
        assertEquals("60", record("orders", "orderId", "3083").get("status").getAsString());
        JsonObject referred = record("orders", "transferTreat", "3083");
        assertEquals("1081", referred.get("doctorId").getAsString());
        assertEquals("10", referred.get("status").getAsString());
        assertEquals("2081", referred.get("patientId").getAsString());
    }

    /** 个人档案 opens the patient's health file. */
    @Test
    public void j27_opensPatientFile() throws Exception {
        ConversationActivity chat = chatFromOrderList(signInAsZhengHua(), "陈红");
        plugin(chat, "个人档案");
        assertEquals("5001", started(chat, DossierUserInfoActivity.class).getStringExtra("healthInfoId"));
    }

    /** The status tips of the history show with their icons, the start tip in grey; the patient's tips stay hidden. */
    @Test
    public void j28_showsStatusTips() throws Exception {
        ConversationActivity chat = chatFromOrderList(signInAsZhengHua(), "陈红");
        StandIn.until("start tip", () -> message(chat, "医生已接诊，问诊开始") != null);
        View tip = message(chat, "医生已接诊，问诊开始");
        assertEquals(chat.getResources().getColor(R.color.text_188), ((TextView) tip.findViewById(R.id.graytip_tv)).getCurrentTextColor());
        assertEquals(R.drawable.icon_tip_start, shadowOf(tip.findViewById(R.id.graytip_img).getBackground()).getCreatedFromResId());
        assertNotNull(message(chat, "有一点反酸。"));
        boolean patientTip = false;   // the tip for the patient's side is kept but not shown
        for (Message kept : RongIMClient.getInstance().getMessages("2001")) {
            patientTip |= kept.getContent() instanceof GrayTipMessagePatient;
        }
        assertTrue(patientTip);
        assertNull(message(chat, "郑华医生已接诊，请描述您的病情"));
    }

    /**
     * A conversation shows its one new text (expressions as pictures) or how many came;
     * a tapped one opens the chat with its patient; a swiped-away one stays deleted.
     */
    @Test
    public void j29_browsesAndDeletesConversations() throws Exception {
        signInAsZhengHua();
        patientSays("2080", "3081", "好的，谢谢医生[微笑]");
        patientSays("2003", "3082", "医生，药膏可以用吗？");
        ConversationListActivity list = tapChatNotification(RuntimeEnvironment.getApplication());
        ListView chats = (ListView) list.findViewById(R.id.patient_lv_chats);
        StandIn.until("杨静", () -> chats.getAdapter() != null && conversation(chats, "杨静") != null);
        TextView text = (TextView) conversation(chats, "吴刚").findViewById(R.id.message_type);
        assertEquals("好的，谢谢医生f000", text.getText().toString());
        assertEquals(1, ((Spanned) text.getText()).getSpans(0, text.length(), ImageSpan.class).length);
        View row = conversation(chats, "杨静");
        assertTrue(shows(row, "发来3条信息"));
        assertTrue(shows(row, "3"));
        for (int i = 0; i < chats.getAdapter().getCount(); i++) {
            if (shows(chats.getAdapter().getView(i, null, chats), "吴刚")) {
                chats.performItemClick(null, i, i);
            }
        }
        assertEquals("2080", started(list, ConversationActivity.class).getData().getQueryParameter("targetId"));

        View delete = null;
        for (View button : row.getTouchables()) {
            if (button instanceof TextView && "删除".contentEquals(((TextView) button).getText())) {
                delete = button;
            }
        }
        delete.performClick();
        StandIn.until("deleted", () -> record("deletedConversations", "fromUser", "2003") != null);
        ConversationListActivity again = tapChatNotification(RuntimeEnvironment.getApplication());
        ListView chatsAgain = (ListView) again.findViewById(R.id.patient_lv_chats);
        StandIn.until("list again", () -> chatsAgain.getAdapter() != null && conversation(chatsAgain, "吴刚") != null);
        assertNull(conversation(chatsAgain, "杨静"));
    }
}
