/*
 * Robolectric tests that drive the provider's own profile, real-name and data-centre screens the
 * way a user would, through the Steps helpers. Each test signs in a seeded account, opens a screen
 * from the 我的 tab and waits with StandIn.until for the server's data to appear before it asserts.
 * Edits are then checked at three points: the commit button's enabled state, the toast shown, and
 * the record read back from the server's providers collection or from a reopened screen. Two tests
 * change shared state, one a provider record and one the clock property, and both restore it in a
 * finally block so other tests see the seed values.
 */
package com.sylevo.cp365;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.sylevo.cp365.ui.activity.IHDataCenterActivity;
import com.sylevo.cp365.ui.activity.MBPersonalDetailActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.PersonalDetailActivity;
import com.sylevo.cp365.ui.activity.PersonalInfoActivity;
import com.sylevo.cp365.util.climimg.ClipHeadImgActivity;
import com.sylevo.cp365.util.climimg.CropUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.sylevo.cp365.Steps.cameraPhoto;
import static com.sylevo.cp365.Steps.click;
import static com.sylevo.cp365.Steps.entry;
import static com.sylevo.cp365.Steps.mine;
import static com.sylevo.cp365.Steps.next;
import static com.sylevo.cp365.Steps.photo;
import static com.sylevo.cp365.Steps.record;
import static com.sylevo.cp365.Steps.reply;
import static com.sylevo.cp365.Steps.signIn;
import static com.sylevo.cp365.Steps.text;
import static com.sylevo.cp365.Steps.toast;
import static com.sylevo.cp365.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The provider's own profile and the data centre,
 * with the seed provider 吴婷 (13800000006), whom no other test changes.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public final Quiet quiet = new Quiet();


    /** The practitioner profile shows the server's data; 擅长 is required and saved. */
    @Test
    public void practitionerProfileSavesGoodAtEducationAndResearch() throws Exception {
        MainActivity main = mine("13800000006", "wu_ting6");
        PersonalDetailActivity detail = entry(main, R.id.person_center_detail, PersonalDetailActivity.class);
        // The screen fills its fields after a server reply, so the test polls until 擅长 shows the
        // seeded text; the assertions that follow only read fields once that reply has arrived.
        StandIn.until("profile", () -> text(detail, R.id.employed_doctor_et_goodat).equals("高血压、冠心病的诊治与随访"));
        assertEquals("图文问诊,慢病随访", text(detail, R.id.employed_services_content));
        assertEquals("3000m", text(detail, R.id.employed_range_content));
        assertEquals("示例联合诊所", text(detail, R.id.employed_hospital_content));
        assertEquals("内科—心血管内科", text(detail, R.id.employed_department_content));
        assertEquals("高血压、冠心病", text(detail, R.id.employed_symptom_content));
        assertEquals("贵州医科大学临床医学硕士", text(detail, R.id.employed_doctor_et_edu));

        // 提交 is off while 擅长 is unchanged or empty
        assertFalse(detail.findViewById(R.id.employed_commit_btn).isEnabled());
        // Clearing the field must keep 提交 disabled, so an empty 擅长 can never be submitted.
        type(detail, R.id.employed_doctor_et_goodat, "");
        assertFalse(detail.findViewById(R.id.employed_commit_btn).isEnabled());
        type(detail, R.id.employed_doctor_et_goodat, "高血压、心律失常的诊治");
        type(detail, R.id.employed_doctor_et_res, "社区高血压与心律失常管理");
        // The button turns on once 擅长 is non-empty and differs from what was loaded; the research
        // text typed above is saved along with it.
        assertTrue(detail.findViewById(R.id.employed_commit_btn).isEnabled());
        click(detail, R.id.employed_commit_btn);
        toast("修改成功");
        assertTrue(detail.isFinishing());
        // The save is proved on the server side: docId 1006's stored academicResearch must hold
        // the new text, not just the form.
        assertEquals("社区高血压与心律失常管理", record("providers", "docId", "1006").get("academicResearch").getAsString());

        // A fresh screen is opened after the first one finished, so the values it shows can only
        // come back from the server, not from the old form.
        PersonalDetailActivity again = entry(main, R.id.person_center_detail, PersonalDetailActivity.class);
        StandIn.until("saved profile", () -> text(again, R.id.employed_doctor_et_goodat).equals("高血压、心律失常的诊治"));
        assertEquals("社区高血压与心律失常管理", text(again, R.id.employed_doctor_et_res));
    }

    /** A medical-beauty provider's profile (方雪, role 016) with the introduction; an empty one cannot be submitted. */
    @Test
    public void introductionIsRequiredAndSaved() throws Exception {
        // This account is signed in and switched to 我的 by hand, and the detail entry opens the MB
        // variant of the screen.
        MainActivity main = signIn("13800000012", "fang_x12");
        click(main, R.id.maintab_rbtn_mine);
        MBPersonalDetailActivity detail = entry(main, R.id.person_center_detail, MBPersonalDetailActivity.class);
        StandIn.until("introduction", () -> text(detail, R.id.employed_my_introduction_et).equals("医学美容主诊医师，从事皮肤美容八年。"));
        assertEquals("示例医疗美容门诊", text(detail, R.id.organize_services_content));
        // An emptied introduction must disable submit; the next typing step turns it back on.
        type(detail, R.id.employed_my_introduction_et, "");
        assertFalse(detail.findViewById(R.id.employed_commit_btn).isEnabled());
        type(detail, R.id.employed_my_introduction_et, "医学美容主诊医师，擅长光电美肤。");
        assertTrue(detail.findViewById(R.id.employed_commit_btn).isEnabled());
        click(detail, R.id.employed_commit_btn);
        toast("修改成功");
        assertTrue(detail.isFinishing());

        MBPersonalDetailActivity again = entry(main, R.id.person_center_detail, MBPersonalDetailActivity.class);
        StandIn.until("saved introduction", () -> text(again, R.id.employed_my_introduction_et).equals("医学美容主诊医师，擅长光电美肤。"));
    }

    /**
     * Real-name info (the 我的 tab's head photo) with a head photo from the camera, cropped;
     * the form's checks in order (the known name is shown, not editable); saved on the server
     * (upload, then savePersonalInfo).
     */
    @Test
    public void realNameInfoWithAvatarIsCheckedAndSaved() throws Exception {
        MainActivity main = mine("13800000006", "wu_ting6");
        StandIn.until("header", () -> text(main, R.id.person_center_status_tv).equals("已认证"));
        PersonalInfoActivity info = entry(main, R.id.person_center_head_iv, PersonalInfoActivity.class);
        // The known name is filled in and its field is disabled, so no step here can change it.
        assertEquals("吴婷", text(info, R.id.completeInfo_et_username));
        assertFalse(info.findViewById(R.id.completeInfo_et_username).isEnabled());
        // Submitting with no head photo must fail first, before any ID-number check is reached.
        click(info, R.id.save_completeInfo_btn);
        toast("请上传头像");

        cameraPhoto(info, R.id.person_pic);   // 拍照
        // The next activity started after the camera photo must be the crop screen; its intent is
        // kept so a result can be sent back.
        Intent crop = next(info);
        assertEquals(ClipHeadImgActivity.class.getName(), crop.getComponent().getClassName());
        // A photo file is placed at CropUtil's crop path before the crop result is returned, so
        // the form has a cropped image to upload.
        photo(CropUtil.getCropPath());
        reply(info, crop, new Intent());

        click(info, R.id.save_completeInfo_btn);
        toast("请输入身份证号");
        // A 10-digit number is rejected as malformed; the 18-digit number typed next passes and
        // the save goes through.
        type(info, R.id.completeInfo_et_idcard, "5201021990");
        click(info, R.id.save_completeInfo_btn);
        toast("请输入正确的身份证号");
        type(info, R.id.completeInfo_et_idcard, "520102199006060026");
        click(info, R.id.save_completeInfo_btn);
        toast("保存成功");
        assertTrue(info.isFinishing());
        JsonObject saved = record("providers", "docId", "1006");
        assertEquals("520102199006060026", saved.get("docIdcardNo").getAsString());
        // The stored URL ends with the cropped file's name, which shows that the uploaded file is
        // the crop output.
        assertTrue(saved.get("docHeadPicUrl").getAsString().endsWith("/crop_head.jpg"));
    }

    /** With the head photo on file, the ID number entered is saved with it. */
    @Test
    public void realNameInfoIsSavedWithTheHeadPhotoOnFile() throws Exception {
        // The record returned here is the same object that the asserts below read after the save,
        // so the test edits it directly to set a head photo on file and to clear the ID number.
        JsonObject provider = record("providers", "docId", "1006");
        provider.addProperty("docHeadPicUrl", "http://file.cdn.example/head/1006.jpg");
        provider.addProperty("docIdcardNo", "");
        try {
            MainActivity main = mine("13800000006", "wu_ting6");
            StandIn.until("header", () -> text(main, R.id.person_center_status_tv).equals("已认证"));
            PersonalInfoActivity info = entry(main, R.id.person_center_head_iv, PersonalInfoActivity.class);
            type(info, R.id.completeInfo_et_idcard, "520102199006060026");
            click(info, R.id.save_completeInfo_btn);
            toast("保存成功");
            // With a photo already on file there is no camera step, and the saved record keeps the
            // existing URL unchanged.
            assertEquals("520102199006060026", provider.get("docIdcardNo").getAsString());
            assertEquals("http://file.cdn.example/head/1006.jpg", provider.get("docHeadPicUrl").getAsString());
        } finally {
            // Both fields are reset to empty, so the camera test still reaches its "请上传头像" check
            // no matter which test runs first.
            provider.addProperty("docHeadPicUrl", "");
            provider.addProperty("docIdcardNo", "");
        }
    }

    /** Today's, yesterday's and this month's figures, counted by the server from the orders. */
    @Test
    public void dataCentreShowsTheServersFigures() throws Exception {
        // The clock is fixed, so every date label follows from it: yesterday is 12月14日, and
        // December runs 01 to 31.
        System.setProperty("standin.clock", "2026-12-15 10:00");
        try {
            MainActivity main = mine("13800000006", "wu_ting6");
            IHDataCenterActivity centre = entry(main, R.id.person_center_data_center, IHDataCenterActivity.class);
            // Month earnings are the last figure waited on; once it is non-empty the other figures
            // are read.
            StandIn.until("figures", () -> !text(centre, R.id.number_earning_month).isEmpty());
            assertEquals("12月15日", text(centre, R.id.date_time));
            assertEquals("12月14日", text(centre, R.id.date_time_yest));
            assertEquals("12月01日-31日", text(centre, R.id.date_time_month));
            // today: 2 orders, 1 new patient, 30.00 earned (the order in progress earns nothing yet)
            assertEquals("2", text(centre, R.id.number_treatment));
            assertEquals("1", text(centre, R.id.number_pople));
            // Today's 30.00 plus yesterday's 25.00 leaves 30.00 of the month's 85.00 from its
            // fourth order on another December day.
            assertEquals("30.00", text(centre, R.id.number_earning));
            assertEquals("1", text(centre, R.id.number_treatment_yest));
            assertEquals("1", text(centre, R.id.number_pople_yest));
            assertEquals("25.00", text(centre, R.id.number_earning_yest));
            // the month: 陈红 came first in November, so only 2 of its 3 patients are new
            assertEquals("4", text(centre, R.id.number_treatment_month));
            assertEquals("2", text(centre, R.id.number_pople_month));
            assertEquals("85.00", text(centre, R.id.number_earning_month));
        } finally {
            // Clearing the property in finally keeps the fixed clock from leaking into other
            // tests, even when an assertion fails.
            System.clearProperty("standin.clock");
        }
    }

}
