/*
 * Drives the doctor certification flows end to end under Robolectric against the in-process server
 * from StandIn.server(). Each test signs in or launches the app through the Steps helpers. It then
 * fills screens by typing, clicking and answering started activities. Finally it checks both the
 * UI (toasts, dialogs, view states) and the records the server keeps in its db JSON. Reads and
 * writes of server.db are synchronized on the server, and a test that adds a record removes it in
 * finally.
 */
package com.sylevo.cp365;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylevo.cp365.customview.MDProgressDialog;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.ReviewinitialDialog;
import com.sylevo.cp365.dialog.SelectEmployedPicDialog;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.IHNewLoginActivity;
import com.sylevo.cp365.ui.activity.IHSetPasswordActivity;
import com.sylevo.cp365.ui.activity.IdentificateInfoActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.SelectZhichengPicActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.Util;
import com.sylevo.cp365.util.climimg.ClipHeadImgActivity;
import com.sylevo.cp365.util.climimg.CropUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

import standin.StandInServer;

import static com.sylevo.cp365.Steps.answer;
import static com.sylevo.cp365.Steps.camera;
import static com.sylevo.cp365.Steps.cameraPhoto;
import static com.sylevo.cp365.Steps.click;
import static com.sylevo.cp365.Steps.dialog;
import static com.sylevo.cp365.Steps.entry;
import static com.sylevo.cp365.Steps.item;
import static com.sylevo.cp365.Steps.lastCode;
import static com.sylevo.cp365.Steps.launcher;
import static com.sylevo.cp365.Steps.next;
import static com.sylevo.cp365.Steps.open;
import static com.sylevo.cp365.Steps.photo;
import static com.sylevo.cp365.Steps.record;
import static com.sylevo.cp365.Steps.reply;
import static com.sylevo.cp365.Steps.roles;
import static com.sylevo.cp365.Steps.started;
import static com.sylevo.cp365.Steps.stepOne;
import static com.sylevo.cp365.Steps.tap;
import static com.sylevo.cp365.Steps.tapItem;
import static com.sylevo.cp365.Steps.text;
import static com.sylevo.cp365.Steps.toast;
import static com.sylevo.cp365.Steps.type;
import static com.sylevo.cp365.Steps.wizard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The certification wizard, its review and the doctor's certification. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    @Rule
    public final Quiet quiet = new Quiet();

    /**
     * Set in setUp; its db holds the providers, certifications and uploads records the assertions
     * read.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        // External storage is reported as mounted, so the camera, crop and gallery files under the
        // external storage directory can be written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** The shown AlarmDialog with this message. */
    private static AlarmDialog alarm(String message) throws Exception {
        // A one-slot array lets the lambda hand back the dialog it finds. The wait repeats until a
        // showing AlarmDialog with exactly this message text exists. If several match, the last
        // one in the shown list wins.
        AlarmDialog[] found = new AlarmDialog[1];
        StandIn.until("dialog " + message, () -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown instanceof AlarmDialog && shown.isShowing() && message.equals(((AlarmDialog) shown).messageView.getText().toString())) {
                    found[0] = (AlarmDialog) shown;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * A new number signs in by SMS, the main
     * screen asks for the certification, the wizard takes basic identity (its checks in order; head
     * photo from the camera, ID card from the gallery), the role and the doctor's practice data, and
     * submits: uploads, saveDocUserInfo, "under review", the re-login and the main screen, whose
     * home tab reads the review state back.
     */
    @Test
    public void newAccountFillsTheWizardAndSubmitsForReview() throws Exception {
        // launcher() gives the SMS sign-in screen. The number has no account yet, so confirming
        // the code leads to setting a password and then to the main screen.
        IHNewLoginActivity login = launcher();
        type(login, R.id.fast_login_et_mobile, "13900000071");
        click(login, R.id.fast_login_tv_get_code);
        // The server issues the code asynchronously, so the test waits until lastCode has one for
        // the number before typing it.
        StandIn.until("SMS", () -> lastCode("13900000071") != null);
        type(login, R.id.fast_login_et_code, lastCode("13900000071"));
        IHSetPasswordActivity set = entry(login, R.id.login_btn_confirm, IHSetPasswordActivity.class);
        type(set, R.id.set_password_et_new, "cert_pw71");
        type(set, R.id.set_password_et_repeat, "cert_pw71");
        MainActivity main = entry(set, R.id.set_password_btn_confirm, MainActivity.class);
        // A freshly created account carries userStatus "10" before anything is submitted.
        assertEquals("10", CaiboApp.getInstance().getCurrentAccount().userStatus);

        // The certification dialog's button starts the wizard. started takes the intent the main
        // screen launched, and open builds the activity from it.
        tap(dialog(ReviewinitialDialog.class).findViewById(R.id.completeinfo_reviewfail_btn));
        CompleteInfoActivity wizard = open(CompleteInfoActivity.class, started(main, CompleteInfoActivity.class));

        // Step 1, checked in order
        click(wizard, R.id.completeInfo_btn_nextstep);
        // Each press of next stops at the first missing or wrong entry and toasts it, so the
        // fields are supplied in the order the checks run.
        toast("请上传头像");
        // The head photo comes from the camera and is then sent to cropping. The crop's result
        // file is written at CropUtil.getCropPath() before the empty reply is delivered.
        cameraPhoto(wizard, R.id.completeinfo_step1_iv_female);
        Intent crop = next(wizard);
        assertEquals(ClipHeadImgActivity.class.getName(), crop.getComponent().getClassName());
        photo(CropUtil.getCropPath());
        reply(wizard, crop, new Intent());
        click(wizard, R.id.completeInfo_btn_nextstep);
        toast("请输入姓名");
        type(wizard, R.id.completeInfo_step1_et_username, "孙悦");
        // This 14-digit ID number fails the format check; the 18-digit one typed next passes.
        type(wizard, R.id.completeInfo_step1_et_idcard, "52010219900101");
        click(wizard, R.id.completeInfo_btn_nextstep);
        toast("请输入正确的身份证号");
        type(wizard, R.id.completeInfo_step1_et_idcard, "520102199001010071");
        click(wizard, R.id.completeInfo_btn_nextstep);
        toast("请添加紧急联系人");
        click(wizard, R.id.emergency_contract_rl);
        // answer delivers a result to the activity the last click started, here a contact's name
        // and phone.
        answer(wizard, new Intent().putExtra("name", "孙强").putExtra("phone", "13900000072"));
        click(wizard, R.id.completeInfo_btn_nextstep);
        toast("请上传身份证照片");
        click(wizard, R.id.id_card_iv);
        // Item 1 of the photo dialog picks from the gallery. The picked file is created first,
        // then its file URI is returned, and the delete icon appears on the filled slot.
        item(1);
        String picked = Environment.getExternalStorageDirectory() + "/DCIM/idcard.jpg";
        photo(picked);
        answer(wizard, new Intent().setData(Uri.fromFile(new File(picked))));
        assertEquals(View.VISIBLE, wizard.findViewById(R.id.delete_iv).getVisibility());
        click(wizard, R.id.completeInfo_btn_nextstep);

        // Step 2: the roles the server offers, "015" left out; 医生 is job type 1
        tapItem(roles(wizard), 0);

        // Step 3 (doctor): its checks, symptoms only after a department, then the pickers' answers
        click(wizard, R.id.completeInfo_btn_nextstep);
        toast("请选择级别");
        // Asking for symptoms before a department is chosen is refused with its own toast.
        click(wizard, R.id.employed_doctor_rl_symptom);
        toast("请选择科室");
        click(wizard, R.id.employed_doctor_rl_level);
        // The picker returns the column text with its index. The assertions after submitting
        // expect positionId "3" for this answer.
        answer(wizard, new Intent().putExtra("firstColum", "主治医师").putExtra("firstIndex", 2));
        click(wizard, R.id.employed_doctor_rl_hospital);
        answer(wizard, new Intent().putExtra("hospitalName", "贵州省人民医院").putExtra("hospital", "H001"));
        click(wizard, R.id.employed_doctor_rl_department);
        // The hospital and department answers carry the ids the submission must contain, checked
        // below as hospitalId and departmentId.
        answer(wizard, new Intent().putExtra("departmentName", "内科-呼吸内科").putExtra("department", "1_102").putExtra("departmentId", "102"));
        click(wizard, R.id.employed_doctor_rl_symptom);
        // Symptom ids and names come back as lists with a separator after every entry, the last
        // one included.
        answer(wizard, new Intent().putExtra("treatment", "D1022,D1021,").putExtra("treatmentName", "慢阻肺、哮喘、"));
        click(wizard, R.id.employed_doctor_rl_work_time);
        // The date picker answers with year, month and day text including their units. The
        // submission is checked below for the zero-padded year-month-day form built from them.
        answer(wizard, new Intent().putExtra("firstColum", "2012年").putExtra("secondColum", "3月").putExtra("thirdColum", "5日")
                .putExtra("firstIndex", 37).putExtra("secondIndex", 2).putExtra("thirdIndex", 4));
        click(wizard, R.id.completeInfo_btn_nextstep);
        toast("请输入擅长内容");
        type(wizard, R.id.employed_doctor_et_goodat, "哮喘的规范化治疗");
        click(wizard, R.id.completeInfo_btn_nextstep);
        toast("请添加职称证明");
        // One title certificate from the camera satisfies the doctor form's last check.
        cameraPhoto(wizard, R.id.insert_pic_default);

        // Submit: the photos go up, then the profile; "under review", then the app signs in again
        click(wizard, R.id.completeInfo_btn_nextstep);
        // Submitting uploads the photos, saves the profile and then shows this dialog. So once it
        // is found, the server has stored both the provider and the certification record.
        AlarmDialog reviewing = alarm("您的资料已提交，正在审核中，请耐心等待。");
        JsonObject provider = record("providers", "docMobile", "13900000071");
        // On the server the provider record now holds the submitted status and name, and the
        // signed-in account's userStatus has changed to "1".
        assertEquals("20", provider.get("docStatus").getAsString());
        assertEquals("孙悦", provider.get("docRealName").getAsString());
        assertEquals("1", CaiboApp.getInstance().getCurrentAccount().userStatus);
        // The last certification record for this provider is compared field by field with the
        // pickers' answers.
        JsonObject sent = submitted(provider);
        assertEquals("001", sent.get("userPartId").getAsString());
        assertEquals("3", sent.get("positionId").getAsString());
        assertEquals("H001", sent.get("hospitalId").getAsString());
        assertEquals("1_102", sent.get("departmentId").getAsString());
        assertEquals("贵阳市", sent.get("cityId").getAsString());
        assertEquals("2012-03-05", sent.get("practiceTime").getAsString());
        // Exactly one certificate was added, so the comma-separated URL list has one entry.
        assertEquals(1, sent.get("certificateImageUrls").getAsString().split(",").length);
        // The session id is saved so that, after the dialog's OK signs in again, the new main
        // screen can be shown to run under a different one.
        String session = CaiboApp.getInstance().getSessionId();
        tap(reviewing.findViewById(R.id.control_alarmdialog_ok));
        open(MainActivity.class, started(wizard, MainActivity.class));
        assertNotEquals(session, CaiboApp.getInstance().getSessionId());
        // The home tab reads the review state back from the server
        StandIn.until("review state read back", () -> "20".equals(CaiboApp.getInstance().getCurrentAccount().userStatus));
    }

    /** A fix without its address, and the reverse lookup finds none: the wizard stays open without a city. */
    @Test
    public void wizardTakesAFixWithoutAnAddress() throws Exception {
        // The location property is saved here and restored or cleared in finally, so later tests
        // see it as before.
        String place = System.getProperty("baidu.location");
        System.setProperty("baidu.location", "26.647661,106.630153");
        try {
            CompleteInfoActivity wizard = wizard("13800000007", "sun_li7");
            // Running the queued main-looper tasks lets the location callback finish before the
            // city text is read.
            ShadowLooper.idleMainLooper();
            assertEquals("", text(wizard, R.id.completeinfo_city));
            assertFalse(wizard.isFinishing());
        } finally {
            if (place == null) {
                System.clearProperty("baidu.location");
            } else {
                System.setProperty("baidu.location", place);
            }
        }
    }

    /** The provider's last certification submission the server keeps. */
    private JsonObject submitted(JsonObject provider) {
        // Walks every certification record and keeps the latest one whose docId matches, or null
        // if none does. The walk holds the server's lock, as every db access in this class does.
        JsonObject sent = null;
        synchronized (server) {
            for (JsonElement record : server.db.getAsJsonArray("certifications")) {
                sent = record.getAsJsonObject().get("docId").equals(provider.get("docId")) ? record.getAsJsonObject() : sent;
            }
        }
        return sent;
    }

    /** Step 1, filled and passed, is kept: the wizard left at the roles and opened again shows it. */
    @Test
    public void stepOneIsKeptWhenTheWizardIsOpenedAgain() throws Exception {
        // wizard(...) signs in that account and opens the wizard; stepOne fills step 1 and passes
        // it, and roles waits for the role list of step 2.
        CompleteInfoActivity wizard = wizard("13800000020", "zhao_n20");
        stepOne(wizard, "赵宁", "520102199202020027");
        roles(wizard);
        // Back is pressed twice, with the looper idled after each press so the key's work runs,
        // and the wizard is then finishing.
        for (int i = 0; i < 2; i++) {
            wizard.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            ShadowLooper.idleMainLooper();
        }
        assertTrue(wizard.isFinishing());
        // A new activity built from the same intent has fresh views, so any step 1 text it shows
        // must come from the kept entries.
        CompleteInfoActivity again = open(CompleteInfoActivity.class, wizard.getIntent());
        assertEquals("赵宁", text(again, R.id.completeInfo_step1_et_username));
        assertEquals("520102199202020027", text(again, R.id.completeInfo_step1_et_idcard));
    }

    /**
     * Each role of step 2 opens its own form, whose submit checks its own
     * fields first (nurse, escort, care worker, drugstore, foreign experts, health services,
     * medical beauty); back returns to the roles. The ID-card photo can be deleted after a prompt.
     * The nurse's form, filled, takes two certificate photos from the camera and is submitted with both.
     */
    @Test
    public void eachRoleFormChecksItsOwnFields() throws Exception {
        CompleteInfoActivity wizard = wizard("13800000007", "sun_li7");
        // A camera photo fills the ID-card slot first, so that deleting it can be tried. Deleting
        // asks for confirmation, and OK hides the delete icon again.
        cameraPhoto(wizard, R.id.id_card_iv);
        click(wizard, R.id.delete_iv);
        tap(alarm("删除此照片?").findViewById(R.id.control_alarmdialog_ok));
        assertEquals(View.GONE, wizard.findViewById(R.id.delete_iv).getVisibility());
        stepOne(wizard, "孙丽", "52010219880707006X");

        RecyclerView roles = roles(wizard);
        // role position in the list -> the first check of its form
        Object[][] forms = {{1, "请选择医院"}, {2, "请至少选择一个医院"}, {8, "请填写药店名称"}, {3, "请选择从业经验"},
                {6, "请选择"}, {9, "请选择级别"}, {12, "请选择机构"}};
        // For each role, its form is opened and next is pressed with nothing filled, the expected
        // toast is checked, and back returns to the list for the following role.
        for (Object[] form : forms) {
            tapItem(roles, (Integer) form[0]);
            click(wizard, R.id.completeInfo_btn_nextstep);
            toast((String) form[1]);
            wizard.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            ShadowLooper.idleMainLooper();
        }

        // Position 1 is the nurse's form, whose hospital and department pickers are answered like
        // the doctor's.
        tapItem(roles, 1);
        click(wizard, R.id.employed_nurse_selectone_tv);
        answer(wizard, new Intent().putExtra("hospitalName", "贵州省人民医院").putExtra("hospital", "H001"));
        click(wizard, R.id.employed_nurse_selecttwo_tv);
        answer(wizard, new Intent().putExtra("departmentName", "内科-呼吸内科").putExtra("department", "1_102"));
        click(wizard, R.id.employed_nurse_rl_work_time);   // 2月31日 is no date: the month's last day is taken
        answer(wizard, new Intent().putExtra("firstColum", "2015年").putExtra("secondColum", "2月").putExtra("thirdColum", "31日")
                .putExtra("secondIndex", 1).putExtra("thirdIndex", 30));
        assertEquals("2015-02-28", wizard.getUserData().get("practiceTime"));
        // The date is answered again with a valid day, replacing the clamped one; the submission
        // checked below carries this second date.
        click(wizard, R.id.employed_nurse_rl_work_time);
        answer(wizard, new Intent().putExtra("firstColum", "2015年").putExtra("secondColum", "3月").putExtra("thirdColum", "5日")
                .putExtra("secondIndex", 2).putExtra("thirdIndex", 4));
        type(wizard, R.id.employed_nurse_et_goodat, "静脉输液");
        click(wizard, R.id.completeInfo_btn_nextstep);
        toast("请添加职称证明");
        cameraPhoto(wizard, R.id.insert_pic_default);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));   // a second, different photo a moment later
        // Item 0 of the photo dialog is the camera. next gives the capture intent, and a 32 by 24
        // JPEG is written to its EXTRA_OUTPUT file before the reply, so the second certificate
        // differs in width from the first.
        click(wizard, R.id.insert_pic_default);
        item(0);
        Intent second = next(wizard);
        ImageIO.write(new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB), "jpg", new File(((Uri) second.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        reply(wizard, second, new Intent());
        click(wizard, R.id.completeInfo_btn_nextstep);
        alarm("您的资料已提交，正在审核中，请耐心等待。");
        // The draft is kept under completeinfouserdata followed by the user id, and parseMap turns
        // it back into the form's keys.
        String draft = CaiboSetting.getString2(wizard, "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
        assertEquals("静脉输液", wizard.parseMap(draft).get("goodat"));   // the form's entries are kept in the account's draft
        assertEquals("H001", wizard.parseMap(draft).get("hospital"));
        // The nurse's submission carries the chosen hospital and the second, valid date.
        JsonObject sent = submitted(record("providers", "docMobile", "13800000007"));
        assertEquals("H001", sent.get("hospitalId").getAsString());
        assertEquals("2015-03-05", sent.get("practiceTime").getAsString());
        String[] certificates = sent.get("certificateImageUrls").getAsString().split(",");
        assertEquals(2, certificates.length);
        Set<Integer> widths = new HashSet<>();   // both photos kept, in the order their uploads ended
        // Each URL is fetched and only its width is kept; comparing the widths as a set ignores
        // the order of the list and still proves both distinct files went up.
        for (String url : certificates) {
            widths.add(ImageIO.read(new URL(url)).getWidth());
        }
        assertEquals(new HashSet<>(Arrays.asList(64, 32)), widths);
    }

    /**
     * A provider whose review failed is prompted at the main screen, edits the
     * certification data read from the server, adds the practice and qualification certificates
     * from the camera (uploaded at once), and submits; the form then shows read-only and the
     * server has the provider under review.
     */
    @Test
    public void failedReviewIsEditedAndResubmittedWithCertificates() throws Exception {
        // This account's stored state makes the main screen show the failure prompt, and OK opens
        // the edit form with status "2".
        MainActivity main = Steps.signIn("13800000008", "zhou_jie8");
        tap(alarm("您的资质审核未通过，请重新提交认证资料。").findViewById(R.id.control_alarmdialog_ok));
        Intent edit = started(main, IdentificateInfoActivity.class);
        assertEquals("2", edit.getStringExtra("status"));
        IdentificateInfoActivity form = open(IdentificateInfoActivity.class, edit);
        // The form fills from a server request, so the test waits for the hospital text before
        // reading the other fields.
        StandIn.until("data read back", () -> "贵阳市第一人民医院".equals(text(form, R.id.employed_docor_tv_hospital)));
        assertEquals("主治医师", text(form, R.id.employed_docor_tv_level));
        assertEquals("内科-呼吸内科", text(form, R.id.employed_docor_tv_department));
        // The title and grade lists load on their own, and editing starts only once both have
        // entries.
        StandIn.until("titles and grades", () -> form.levelList.size() > 0 && form.hospLevelList.size() > 0);

        // Clearing the strengths field makes save stop at that field's check.
        type(form, R.id.employed_doctor_et_goodat, "");
        click(form, R.id.save_completeInfo_btn);
        toast("请输入擅长内容");
        type(form, R.id.employed_doctor_et_goodat, "慢阻肺、哮喘及肺部感染的诊治");
        click(form, R.id.employed_doctor_rl_work_time);
        answer(form, new Intent().putExtra("firstColum", "2011年").putExtra("secondColum", "9月").putExtra("thirdColum", "1日")
                .putExtra("firstIndex", 36).putExtra("secondIndex", 8).putExtra("thirdIndex", 0));
        SelectZhichengPicActivity pics = entry(form, R.id.save_completeInfo_btn, SelectZhichengPicActivity.class);

        click(pics, R.id.save_completeInfo_btn);
        toast("请选择证明材料");
        // The server's upload count is read first, so that exactly two new uploads can be awaited.
        int uploads = uploads();
        // For each slot, the pick dialog's camera option starts a capture and camera answers it.
        // The upload starts at once, and the wait ends when no progress dialog is showing, before
        // the next slot is used.
        for (int slot : new int[]{R.id.zhiyezhao_iv, R.id.zigezheng_iv}) {
            click(pics, slot);
            tap(dialog(SelectEmployedPicDialog.class).findViewById(R.id.camera_tv));
            camera(pics);
            StandIn.until("uploaded", () -> {
                for (Dialog shown : ShadowDialog.getShownDialogs()) {
                    if (shown instanceof MDProgressDialog && shown.isShowing()) {
                        return false;
                    }
                }
                return true;
            });
        }
        // The wait also requires the server to have recorded both uploads before save is pressed.
        StandIn.until("both uploaded", () -> uploads() == uploads + 2);
        click(pics, R.id.save_completeInfo_btn);
        toast("提交成功");
        // Success opens the form again with status "1", and the server's provider record now
        // carries the edited practice time and strengths.
        Intent readOnly = started(pics, IdentificateInfoActivity.class);
        assertEquals("1", readOnly.getStringExtra("status"));
        JsonObject provider = record("providers", "docMobile", "13800000008");
        assertEquals("20", provider.get("docStatus").getAsString());
        assertEquals("2011-09-01", provider.get("practiceTime").getAsString());
        assertEquals("慢阻肺、哮喘及肺部感染的诊治", provider.get("skilledSymptom").getAsString());
        // Opened from that intent, the form shows the saved date and hides its save button.
        IdentificateInfoActivity shown = open(IdentificateInfoActivity.class, readOnly);
        StandIn.until("read-only form", () -> "2011-09-01".equals(text(shown, R.id.employed_docor_tv_work_time)));
        assertEquals(View.GONE, shown.findViewById(R.id.save_completeInfo_btn).getVisibility());
    }

    /** A doctor whose review failed saves the form keeping the practice date read from the server: the draft has it. */
    @Test
    public void failedReviewKeepsThePracticeDateReadBack() throws Exception {
        // A copy of an existing provider becomes a second account with its own docId, number,
        // docStatus "30" and practice time. The copy is added under the server's lock, and the
        // finally block removes it again.
        JsonObject fresh = record("providers", "docMobile", "13800000008").deepCopy();
        synchronized (server) {
            fresh.addProperty("docId", "1098");
            fresh.addProperty("docMobile", "13800000098");
            fresh.addProperty("docStatus", "30");
            fresh.addProperty("practiceTime", "2012-03-05");
            server.db.getAsJsonArray("providers").add(fresh);
        }
        try {
            MainActivity main = Steps.signIn("13800000098", "zhou_jie8");
            tap(alarm("您的资质审核未通过，请重新提交认证资料。").findViewById(R.id.control_alarmdialog_ok));
            IdentificateInfoActivity form = open(IdentificateInfoActivity.class, started(main, IdentificateInfoActivity.class));
            // Waiting for the date proves the form has read the record. Save then writes the draft
            // keyed by the docId "1098", which must still hold the date read back rather than an
            // empty one.
            StandIn.until("data read back", () -> "2012-03-05".equals(text(form, R.id.employed_docor_tv_work_time)));
            entry(form, R.id.save_completeInfo_btn, SelectZhichengPicActivity.class);
            assertEquals("2012-03-05", Util.stringToMap(CaiboSetting.getString2(form, "completeinfouserdata1098", "")).get("practiceTime"));
        } finally {
            synchronized (server) {
                server.db.getAsJsonArray("providers").remove(fresh);
            }
        }
    }

    /**
     * Counts the server's upload records, or returns zero while none exist yet, holding the same
     * lock as the other db reads.
     */
    private int uploads() {
        synchronized (server) {
            return server.db.has("uploads") ? server.db.getAsJsonArray("uploads").size() : 0;
        }
    }
}
