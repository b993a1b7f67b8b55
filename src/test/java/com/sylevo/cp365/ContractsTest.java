/*
 * Drives the contract tab end to end under Robolectric: each test signs in, opens the tab and
 * walks from a patient's row to the contract order and on to the health file, readings, logs and
 * notes. Small private helpers find views, wait for asynchronously loaded text with StandIn.until,
 * and scroll lists until a row appears. Where one screen opens another for a result, the test
 * opens the child itself, reads its result intent and hands it back with receiveResult. Tests that
 * save data then reopen a screen to check what was stored.
 */
package com.sylevo.cp365;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylevo.cp365.ui.activity.DossierBloodFatActivity;
import com.sylevo.cp365.ui.activity.DossierBloodFatHistoryActivity;
import com.sylevo.cp365.ui.activity.DossierDiabetesActivity;
import com.sylevo.cp365.ui.activity.DossierDoctorMessageActivity;
import com.sylevo.cp365.ui.activity.DossierHeartRateActivity;
import com.sylevo.cp365.ui.activity.DossierHeartRateECGPhotoActivity;
import com.sylevo.cp365.ui.activity.DossierHertRateHistoryActivity;
import com.sylevo.cp365.ui.activity.DossierHertrateNotIndicationsActivity;
import com.sylevo.cp365.ui.activity.DossierHypertensionActivity;
import com.sylevo.cp365.ui.activity.DossierMedicalRecordInfoActivity;
import com.sylevo.cp365.ui.activity.DossierMedicalRecordsActivity;
import com.sylevo.cp365.ui.activity.DossierUploadReportActivity;
import com.sylevo.cp365.ui.activity.DossierUserInfoActivity;
import com.sylevo.cp365.ui.activity.DossierUserInfoFamilyHistoryActivity;
import com.sylevo.cp365.ui.activity.DossierUserInfoLivingHabitActivity;
import com.sylevo.cp365.ui.activity.DossierWheelViewActivity;
import com.sylevo.cp365.ui.activity.HomeMedicalContractAddServiceRecordActivty;
import com.sylevo.cp365.ui.activity.HomeMedicalContractOrderInfoActivity;
import com.sylevo.cp365.ui.activity.HomeMedicalContractServiceRecordActivity;
import com.sylevo.cp365.ui.activity.HomeMedicalPatientInfoActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.PatientCloudCaseActivity;
import com.sylevo.cp365.ui.fragment.HomeMedicineContractFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import static com.sylevo.cp365.Steps.click;
import static com.sylevo.cp365.Steps.dialog;
import static com.sylevo.cp365.Steps.entry;
import static com.sylevo.cp365.Steps.open;
import static com.sylevo.cp365.Steps.row;
import static com.sylevo.cp365.Steps.signIn;
import static com.sylevo.cp365.Steps.started;
import static com.sylevo.cp365.Steps.text;
import static com.sylevo.cp365.Steps.toast;
import static com.sylevo.cp365.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 家医签约 tab, the contract orders, the patients' health files and their readings. */
@RunWith(RobolectricTestRunner.class)
public class ContractsTest {
    /**
     * Applied by JUnit around every test method of this class.
     */
    @Rule
    public final Quiet quiet = new Quiet();


    /** The text of a cell of a weekly grid. */
    private static String cell(RecyclerView grid, int index) {
        // Returns null rather than failing when the position has not been laid out yet, so callers
        // compare with "x".equals(cell(...)) inside StandIn.until and simply retry.
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(index);
        // Both the blood-sugar and the blood-pressure weekly grids use this same item text id, so
        // this helper serves both.
        return holder == null ? null : text(holder.itemView, R.id.dossierdiabetes_item_tv);
    }

    /**
     * Several list screens share the include_recyclerview id, so this one lookup serves the visit,
     * history, record and note screens alike.
     */
    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.include_recyclerview);
    }

    /** The list of the contract tab's page (0 blood pressure, 1 sugar, 2 lipids, 3 heart rate). */
    private static RecyclerView page(MainActivity main, int index) throws Exception {
        // If more than one contract fragment is attached, the last one found wins; the copy into
        // an effectively final local is what lets the lambda below capture it.
        HomeMedicineContractFragment tab = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeMedicineContractFragment) {
                tab = (HomeMedicineContractFragment) fragment;
            }
        }
        HomeMedicineContractFragment contracts = tab;
        // The four child pages are created after the tab is shown, so this waits until all four
        // are attached before indexing into them.
        StandIn.until("pages", () -> contracts.getChildFragmentManager().getFragments().size() == 4);
        List<Fragment> pages = contracts.getChildFragmentManager().getFragments();
        // Relies on the child fragment manager listing the pages in tab order, which is the index
        // mapping given in the comment above.
        return (RecyclerView) pages.get(index).getView().findViewById(R.id.include_recyclerview);
    }

    /** Signs in as 王明 and opens the 家医签约 tab. */
    private static MainActivity contractTab() throws Exception {
        MainActivity main = signIn("13800000001", "hospital8");
        click(main, R.id.maintab_rbtn_home_medicine_contract);
        return main;
    }

    /** The patient's row of a page of the contract tab, scrolled to as a user would. */
    private static View patient(RecyclerView page, String name) throws Exception {
        // Off-screen rows have no view, so each retry scrolls one position at a time and idles the
        // main looper to let the list lay out the new row, stopping as soon as the name shows up.
        StandIn.until(name, () -> {
            // The loop bound is re-read on every pass, so rows that arrive while scrolling are
            // still reached.
            for (int i = 0; i < page.getAdapter().getItemCount() && row(page, R.id.tv_patient_name_sex, name) == null; i++) {
                page.scrollToPosition(i);
                ShadowLooper.idleMainLooper();
            }
            return row(page, R.id.tv_patient_name_sex, name) != null;
        });
        return row(page, R.id.tv_patient_name_sex, name);
    }

    /** From the blood-pressure page, the contract order of the patient's row. */
    private static HomeMedicalContractOrderInfoActivity order(MainActivity main, String patient) throws Exception {
        RecyclerView pressure = page(main, 0);
        // Only the blood-pressure page is used to reach an order, since every contracted patient
        // appears there.
        patient(pressure, patient).findViewById(R.id.tv_jump_to_details).performClick();
        // started() captures the intent the click fired and open() builds the order screen from
        // it; the state text is then awaited because the order loads after creation.
        HomeMedicalContractOrderInfoActivity order = open(HomeMedicalContractOrderInfoActivity.class,
                started(main, HomeMedicalContractOrderInfoActivity.class));
        StandIn.until("order", () -> text(order, R.id.tv_home_medical_contract_order_state).length() > 0);
        return order;
    }

    /** Answers the wheel the intent opens with the given positions, as a user turning it and tapping 确定. */
    private static Intent wheel(Intent intent, int... positions) {
        // The pickers are filled in order, so passing one position sets only the first wheel and
        // two positions set the first two; more than three would index past the array.
        DossierWheelViewActivity wheel = open(DossierWheelViewActivity.class, intent);
        int[] pickers = {R.id.wheel_first_np, R.id.wheel_second_np, R.id.wheel_third_np};
        for (int i = 0; i < positions.length; i++) {
            ((NumberPicker) wheel.findViewById(pickers[i])).setValue(positions[i]);
        }
        // Confirming puts the chosen values into the wheel's result intent, which the caller
        // passes to receiveResult on the screen that asked.
        click(wheel, R.id.wheel_confirm_tv);
        return shadowOf(wheel).getResultIntent();
    }

    /** The text field of a dialog. */
    private static EditText input(ViewGroup group) {
        // Depth-first search of the view tree, returning the first EditText met; null means the
        // group holds none.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            EditText found = child instanceof EditText ? (EditText) child
                    : child instanceof ViewGroup ? input((ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The toolbar's up arrow. */
    private static void up(Activity activity) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar_actionbar);
        // Every ImageButton child is clicked, on the assumption that the navigation arrow is the
        // only one in the toolbar.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    /**
     * The tab lists each contracted patient's
     * latest readings by kind (heart rate only for patients with readings); an unsigned contract
     * keeps its records closed until 签约; a signed one takes service records (content required).
     */
    @Test
    public void signsAContractAndAddsAServiceRecord() throws Exception {
        // Readings are checked per page: 0 blood pressure, 1 sugar, 2 lipids, 3 heart rate.
        MainActivity main = contractTab();
        View pressure = patient(page(main, 0), "杨静  女");
        assertEquals("周日\n12-13", text(pressure, R.id.tv_time));
        assertEquals("142", text(pressure, R.id.tv_data1));
        assertEquals("无", text(pressure, R.id.tv_data5));
        assertEquals("5.4", text(patient(page(main, 1), "杨静  女"), R.id.tv_data2));
        assertEquals("1.3", text(patient(page(main, 2), "杨静  女"), R.id.tv_data2));
        RecyclerView heart = page(main, 3);
        View rate = patient(heart, "杨静  女");
        assertEquals("21:00", text(rate, R.id.tv_time_2));
        assertEquals("92", text(rate, R.id.tv_data2));
        // The heart-rate page lists only patients with readings, so one contracted patient is
        // missing here though present on the other pages.
        assertEquals(2, heart.getAdapter().getItemCount());   // 刘伟 has no heart-rate reading yet

        HomeMedicalContractOrderInfoActivity order = order(main, "刘伟  男");
        // This patient's order starts unsigned, which is what gates the record screens below.
        assertEquals("待签约", text(order, R.id.tv_home_medical_contract_order_state));
        Calendar today = Calendar.getInstance();   // 刘伟 was born on 1963-05-20
        // Calendar.MONTH is zero-based, so month*100+day turns the birthday into the key 420; a
        // today key below it (for example 210) means the birthday has not come yet this year and
        // one year is taken off.
        int age = today.get(Calendar.YEAR) - 1963 - (today.get(Calendar.MONTH) * 100 + today.get(Calendar.DATE) < 420 ? 1 : 0);
        assertEquals("刘伟  男  " + age + "岁", text(order, R.id.tv_home_medical_contract_order_patient_info));
        click(order, R.id.tv_home_medical_contract_patient_file);
        toast("您还没有签约");
        // Besides the toast, nothing may be launched while the contract is unsigned.
        assertNull(shadowOf(order).getNextStartedActivity());
        click(order, R.id.tv_next);
        // Signing is a server round trip, so the state is polled rather than read at once.
        StandIn.until("signed", () -> text(order, R.id.tv_home_medical_contract_order_state).equals("已签约"));
        // After signing, the same button is reused as the entry to service records.
        assertEquals("添加记录", text(order, R.id.tv_next));

        click(order, R.id.tv_next);
        // Built through an ActivityController instead of open() so the test can later drive pause
        // and resume on it.
        ActivityController<HomeMedicalContractServiceRecordActivity> records = Robolectric.buildActivity(
                HomeMedicalContractServiceRecordActivity.class, started(order, HomeMedicalContractServiceRecordActivity.class)).setup();
        StandIn.until("no records", () -> text(records.get(), R.id.tv_service_count).equals("0次"));
        assertEquals("1963-05-20  (" + age + "岁)", text(records.get(), R.id.tv_patient_age));
        click(records.get(), R.id.tv_add_record);
        HomeMedicalContractAddServiceRecordActivty add = open(HomeMedicalContractAddServiceRecordActivty.class,
                started(records.get(), HomeMedicalContractAddServiceRecordActivty.class));
        // Content made only of spaces must be refused the same as empty content.
        type(add, R.id.et_add_record_content, "   ");
        click(add, R.id.btn_save_add_record);
        toast("请输入内容");
        type(add, R.id.et_add_record_content, "电话随访，血压平稳");
        click(add, R.id.btn_save_add_record);
        // The add screen closes itself once the save succeeds, so finishing is the signal that the
        // record was stored.
        StandIn.until("saved", add::isFinishing);
        // Pausing and resuming the records screen makes it load the list again, which is how the
        // new count becomes visible.
        records.pause().resume();
        StandIn.until("one record", () -> text(records.get(), R.id.tv_service_count).equals("1次"));
        assertNotNull(row(list(records.get()), R.id.tv_record_info, "电话随访，血压平稳"));
    }

    /**
     * The file of a signed patient, edited (BMI band
     * follows height and weight; a value over 500 is refused), family history (无病史 clears the
     * others) and habits, saved and shown again on the patient's profile.
     */
    @Test
    public void editsTheHealthFile() throws Exception {
        HomeMedicalContractOrderInfoActivity order = order(contractTab(), "杨静  女");
        // A completed order needs no further action, so the next-step button must be hidden.
        assertEquals("已完成", text(order, R.id.tv_home_medical_contract_order_state));
        assertEquals(View.GONE, order.findViewById(R.id.tv_next).getVisibility());
        DossierUserInfoActivity file = entry(order, R.id.tv_home_medical_contract_patient_file, DossierUserInfoActivity.class);
        StandIn.until("file", () -> text(file, R.id.dossieruserinfo_name).equals("杨静"));
        assertEquals("轻体重", text(file, R.id.dossieruserinfo_bmi_tv));   // 48 kg at 165 cm: 17.6
        // Typing the value is enough to trigger the check; no save is pressed.
        type(file, R.id.dossieruserinfo_weight, "600");
        toast("您输入的数值不正确，请编辑。");
        type(file, R.id.dossieruserinfo_weight, "70");
        assertEquals("超重", text(file, R.id.dossieruserinfo_bmi_tv));    // 25.7

        click(file, R.id.tv_dossieruserinfofamily_history);
        // The file screen passes its current family history to the picker, so the picker opens
        // with the stored choice.
        Intent asked = started(file, DossierUserInfoFamilyHistoryActivity.class);
        assertEquals("无病史", asked.getStringExtra("familyHistory"));
        DossierUserInfoFamilyHistoryActivity family = open(DossierUserInfoFamilyHistoryActivity.class, asked);
        // Turning 无病史 off first is what allows diseases to be ticked, since it and the diseases
        // exclude each other.
        click(family, R.id.rl_no_history);                               // 无病史 off
        RecyclerView diseases = (RecyclerView) family.findViewById(R.id.rv_family_history);
        row(diseases, R.id.tv_title, "色盲").performClick();
        row(diseases, R.id.tv_title, "多指").performClick();
        family.onBackPressed();
        // Robolectric does not pass a result from one activity to another by itself, so the family
        // screen's result intent is handed to the file screen here.
        shadowOf(file).receiveResult(asked, Activity.RESULT_OK, shadowOf(family).getResultIntent());
        // The diseases were ticked in the other order, so the shown text does not follow tapping
        // order.
        assertEquals("多指,色盲", text(file, R.id.tv_dossieruserinfofamily_history));

        click(file, R.id.tv_dossieruserinfo_living_habit);
        Intent habitsAsked = started(file, DossierUserInfoLivingHabitActivity.class);
        DossierUserInfoLivingHabitActivity habits = open(DossierUserInfoLivingHabitActivity.class, habitsAsked);
        click(habits, R.id.tv_living_habit_smoke);
        Intent smoke = started(habits, DossierWheelViewActivity.class);
        // Wheel position 1 of the smoking wheel is the second choice, shown as 偶尔吸烟.
        shadowOf(habits).receiveResult(smoke, Activity.RESULT_OK, wheel(smoke, 1));
        assertEquals("偶尔吸烟", text(habits, R.id.tv_living_habit_smoke));
        habits.onBackPressed();
        shadowOf(file).receiveResult(habitsAsked, Activity.RESULT_OK, shadowOf(habits).getResultIntent());
        // The file screen shows only a summary for habits, not the chosen values.
        assertEquals("已完善", text(file, R.id.tv_dossieruserinfo_living_habit));

        click(file, R.id.tv_dossieruserinfo_save);
        toast("保存成功");
        // The profile is opened directly with the record id rather than by navigation, to check
        // what the save sent to the server.
        HomeMedicalPatientInfoActivity profile = open(HomeMedicalPatientInfoActivity.class,
                new Intent().putExtra("healthInfoId", "5003"));
        StandIn.until("profile", () -> text(profile, R.id.tv_patient_weight).equals("70kg"));
        assertEquals("超重", text(profile, R.id.tv_patient_bmi));
        assertEquals("偶尔吸烟", text(profile, R.id.tv_patient_smoke));
        assertEquals("多指,色盲", text(profile, R.id.tv_patient_family_history));
    }

    /** A weight being typed as a lone decimal point is refused like a value over 500. */
    @Test
    public void refusesALoneDecimalPointInTheHealthFile() throws Exception {
        HomeMedicalContractOrderInfoActivity order = order(contractTab(), "陈红  女");
        DossierUserInfoActivity file = entry(order, R.id.tv_home_medical_contract_patient_file, DossierUserInfoActivity.class);
        StandIn.until("file", () -> text(file, R.id.dossieruserinfo_name).equals("陈红"));
        // A lone decimal point is what the field holds midway through typing a decimal weight, and
        // must still raise the invalid-value toast.
        type(file, R.id.dossieruserinfo_weight, ".");
        toast("您输入的数值不正确，请编辑。");
    }

    /** The monitoring tab of the file opens the visit records, one row per doctor, then that doctor's visits. */
    @Test
    public void browsesVisitRecords() throws Exception {
        HomeMedicalContractOrderInfoActivity order = order(contractTab(), "陈红  女");
        DossierUserInfoActivity file = entry(order, R.id.tv_home_medical_contract_patient_file, DossierUserInfoActivity.class);
        StandIn.until("file", () -> text(file, R.id.dossieruserinfo_name).equals("陈红"));
        // Switches the file to its monitoring tab, whose grid lists the record kinds.
        click(file, R.id.radio_healjiance);
        RecyclerView grid = (RecyclerView) file.findViewById(R.id.rv_dossierjiance);
        // The grid fills asynchronously, so the tile is waited for before it is clicked.
        StandIn.until("grid", () -> row(grid, R.id.tv_item_dossoerjiance, "诊疗记录") != null);
        row(grid, R.id.tv_item_dossoerjiance, "诊疗记录").performClick();
        Intent asked = started(file, DossierMedicalRecordsActivity.class);
        // The tile passes its monitor id on to the visit list.
        assertEquals("5", asked.getStringExtra("monitorId"));
        DossierMedicalRecordsActivity visits = open(DossierMedicalRecordsActivity.class, asked);
        // Two child rows means one row for each of the two doctors in the data.
        StandIn.until("visits", () -> list(visits).getChildCount() == 2);
        View wang = row(list(visits), R.id.tv_doctor_name, "王明");
        assertEquals("原发性高血压，建议低盐饮食", text(wang, R.id.tv_record_summary));
        assertEquals("示例联合诊所/心血管内科", text(wang, R.id.tv_hospital));
        wang.performClick();
        DossierMedicalRecordInfoActivity doctor = open(DossierMedicalRecordInfoActivity.class,
                started(visits, DossierMedicalRecordInfoActivity.class));
        StandIn.until("doctor's visits", () -> list(doctor).getChildCount() == 2);
        assertEquals("王明", text(doctor, R.id.tv_doctor_name));
        // The doctor screen lists that doctor's visits; its second child is checked for date and
        // text.
        assertEquals("2026-10-08", text(list(doctor).getChildAt(1), R.id.tv_record_time));
        assertEquals("血压控制欠佳，调整用药", text(list(doctor).getChildAt(1), R.id.tv_record_info));
    }

    /** A blood-lipid measurement of a signed patient, saved, heads its history. */
    @Test
    public void recordsABloodLipidMeasurement() throws Exception {
        HomeMedicalContractOrderInfoActivity order = order(contractTab(), "陈红  女");
        DossierBloodFatActivity fat = entry(order, R.id.tv_home_medical_contract_blood_fat, DossierBloodFatActivity.class);
        // All four lipid fields are filled before saving, one value each for the four numbers
        // shown in the history.
        type(fat, R.id.et_bloodfat_chol, "5.2");
        type(fat, R.id.et_bloodfat_tg, "1.5");
        type(fat, R.id.et_bloodfat_hdl, "1.1");
        type(fat, R.id.et_bloodfat_ldl, "3.0");
        click(fat, R.id.tv_dossier_blood_fat_save);
        // Saving opens the history screen rather than just closing.
        DossierBloodFatHistoryActivity history = open(DossierBloodFatHistoryActivity.class,
                started(fat, DossierBloodFatHistoryActivity.class));
        // At least two rows: the new measurement and the one already stored.
        StandIn.until("history", () -> list(history).getChildCount() >= 2);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // The time part is always midnight, so the saved measurement carries only today's date.
        assertEquals(today + " 00:00:00", text(list(history).getChildAt(0), R.id.brainvessels_history_time_tv));
        assertEquals("5.2/1.5/1.1/3.0mmol/L", text(list(history).getChildAt(0), R.id.brainvessels_history_bloodfour_tv));
        // The earlier stored measurement comes second, so the history is newest first.
        assertEquals("5.6/1.8/1.2/3.4mmol/L", text(list(history).getChildAt(1), R.id.brainvessels_history_bloodfour_tv));
    }

    /**
     * A heart-rate reading with its symptoms (a time later than now is
     * refused; 无症状 is kept for the next visit and dropped when a symptom is ticked) heads the history; the ECG
     * photo screen shows a picture file.
     */
    @Test
    public void recordsAHeartRateWithSymptoms() throws Exception {
        HomeMedicalContractOrderInfoActivity order = order(contractTab(), "陈红  女");
        DossierHeartRateActivity rate = entry(order, R.id.tv_home_medical_contract_hert_rate, DossierHeartRateActivity.class);
        // The time field starts at the current time, read here to compare after a refused choice.
        String now = text(rate, R.id.tv_dossier_hert_rate_time);
        click(rate, R.id.tv_dossier_hert_rate_time);
        Intent time = started(rate, DossierWheelViewActivity.class);
        // At 23:59 no later time exists, so the future-time check can only be exercised on other
        // minutes.
        if (!now.equals("23:59")) {
            // Wheel positions 23 and 59 pick 23:59, later than now whenever the branch runs.
            shadowOf(rate).receiveResult(time, Activity.RESULT_OK, wheel(time, 23, 59));
            toast("不可以选择未来的时间");
            // A refused time leaves the field unchanged.
            assertEquals(now, text(rate, R.id.tv_dossier_hert_rate_time));
        }

        click(rate, R.id.tv_dossier_hert_rate_not_indications);
        Intent asked = started(rate, DossierHertrateNotIndicationsActivity.class);
        DossierHertrateNotIndicationsActivity symptoms = open(DossierHertrateNotIndicationsActivity.class, asked);
        click(symptoms, R.id.rl_no_indications);                         // 无症状
        // Back is ignored on the symptom screen, so the choice is returned only through the
        // toolbar arrow.
        symptoms.onBackPressed();                                        // back is disabled
        assertFalse(symptoms.isFinishing());
        up(symptoms);
        shadowOf(rate).receiveResult(asked, Activity.RESULT_OK, shadowOf(symptoms).getResultIntent());
        assertEquals("无症状", text(rate, R.id.tv_dossier_hert_rate_not_indications));

        click(rate, R.id.tv_dossier_hert_rate_not_indications);
        Intent again = started(rate, DossierHertrateNotIndicationsActivity.class);
        DossierHertrateNotIndicationsActivity restored = open(DossierHertrateNotIndicationsActivity.class, again);
        // The tick image of 无症状 is set again when the screen reopens, proving the earlier choice
        // was passed back in.
        assertNotNull(((android.widget.ImageView) restored.findViewById(R.id.img_selceted)).getDrawable());
        RecyclerView labels = (RecyclerView) restored.findViewById(R.id.rv_not_indications);
        String first = text(labels.getChildAt(0), R.id.tv_title);
        // Ticking any symptom unticks 无症状, so only that symptom comes back.
        labels.getChildAt(0).performClick();                             // a symptom clears 无症状
        up(restored);
        shadowOf(rate).receiveResult(again, Activity.RESULT_OK, shadowOf(restored).getResultIntent());
        assertEquals(first, text(rate, R.id.tv_dossier_hert_rate_not_indications));

        click(rate, R.id.tv_dossier_hert_rate_save);
        DossierHertRateHistoryActivity history = open(DossierHertRateHistoryActivity.class,
                started(rate, DossierHertRateHistoryActivity.class));
        // Three rows: the new reading plus the two already stored.
        StandIn.until("history", () -> list(history).getAdapter().getItemCount() == 3);
        View latest = list(history).getChildAt(0);
        // The saved rate is the screen's untouched default of 60, since no rate was entered.
        assertEquals("60次/分", text(latest, R.id.hert_rate_history_rate_tv));
        assertEquals("症状：" + first, text(latest, R.id.hert_rate_history_symptom_tv));
        assertEquals("88次/分", text(list(history).getChildAt(1), R.id.hert_rate_history_rate_tv));

        // A tiny real PNG is written so the photo screen has an existing file to load from its
        // path extra.
        File ecg = File.createTempFile("ecg", ".png");
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new FileOutputStream(ecg));
        DossierHeartRateECGPhotoActivity photo = open(DossierHeartRateECGPhotoActivity.class,
                new Intent().putExtra("pngFileName", ecg.getAbsolutePath()));
        // Glide was asked for the file: its request is kept on the view
        assertTrue(photo.findViewById(R.id.photoview).getTag() instanceof com.bumptech.glide.request.Request);
    }

    /**
     * This week's blood-sugar log takes a value in a cell (coloured
     * by its range; no week after this one); the blood-pressure week shows the days' readings and a
     * tap on the first cell blanks that day; the report screen shows a picked picture.
     */
    @Test
    public void keepsTheWeeklyLogs() throws Exception {
        HomeMedicalContractOrderInfoActivity order = order(contractTab(), "陈红  女");
        DossierDiabetesActivity sugar = entry(order, R.id.tv_home_medical_contract_blood_sugar, DossierDiabetesActivity.class);
        // The sugar screen loads its week from the server; the condition text appearing marks the
        // load as done.
        StandIn.until("this week", () -> text(sugar, R.id.dossierdiabetes_monitor_tv).equals("2型糖尿病"));
        assertEquals("本周", text(sugar, R.id.dossierdiabetes_week_tv));
        assertEquals("二甲双胍 0.5g 每日两次", text(sugar, R.id.dossierdiabetes_medicine_tv));
        // The right arrow moves to the next week and is disabled on the current one, so no later
        // week can be opened.
        assertFalse(sugar.findViewById(R.id.dossierdiabetes_right_img).isEnabled());
        RecyclerView cells = (RecyclerView) sugar.findViewById(R.id.recyclerview_dossierdiabetes);
        // The grid is complete only at 56 cells; clicking before then could hit a cell that is not
        // laid out.
        StandIn.until("cells", () -> cells.getAdapter().getItemCount() == 56);
        cells.getChildAt(1).performClick();                              // Monday, 空腹
        AlertDialog dialog = dialog(AlertDialog.class);
        // The dialog's EditText is found by searching its decor view, as the dialog exposes no
        // field id here.
        input((ViewGroup) dialog.getWindow().getDecorView()).setText("7.5");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.until("saved", () -> "7.5".equals(cell(cells, 1)));
        // 7.5 falls outside the normal range, so its cell is drawn in the red text colour.
        assertEquals(sugar.getResources().getColor(R.color.text_all_red), ((TextView) cells.getChildAt(1).findViewById(R.id.dossierdiabetes_item_tv)).getCurrentTextColor());
        // Finishing and re-entering proves the value was stored, not just shown in the grid.
        sugar.finish();
        DossierDiabetesActivity again = entry(order, R.id.tv_home_medical_contract_blood_sugar, DossierDiabetesActivity.class);
        RecyclerView reloaded = (RecyclerView) again.findViewById(R.id.recyclerview_dossierdiabetes);
        StandIn.until("kept", () -> reloaded.getAdapter().getItemCount() == 56 && "7.5".equals(cell(reloaded, 1)));

        DossierUploadReportActivity report = entry(again, R.id.dossierdiabetes_titleupload_tv, DossierUploadReportActivity.class);
        click(report, R.id.upload_report_add_tv);
        // The picture picker is not run; its intent is taken only so a result can be sent back for
        // it.
        Intent pick = shadowOf(report).getNextStartedActivity();
        File picture = File.createTempFile("report", ".png");
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picture));
        // The result carries the file's Uri as its data, as a picker result would.
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The count updates at once, while the image itself loads later and is polled for below.
        assertEquals("共1张", text(report, R.id.upload_report_count_tv));
        StandIn.until("picture", () -> report.findViewById(R.id.dossier_photo_img) != null
                && ((android.widget.ImageView) report.findViewById(R.id.dossier_photo_img)).getDrawable() != null);

        // An operator enters today's blood pressure for the patient (no screen of the app does).
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        JsonObject reading = new JsonObject();
        reading.addProperty("id", "7901");
        reading.addProperty("healthInfoId", "5001");
        reading.addProperty("monitorId", "1");
        reading.addProperty("monitorDate", today + " 00:00:00");
        reading.addProperty("data1", "150");
        reading.addProperty("data2", "96");
        // The server's data is changed while holding the server object's lock, so the change does
        // not interleave with other code that synchronizes on it.
        synchronized (StandIn.server()) {
            StandIn.server().db.getAsJsonArray("readings").add(reading);
        }
        DossierHypertensionActivity pressure = entry(order, R.id.tv_home_medical_contract_blood_presure, DossierHypertensionActivity.class);
        RecyclerView days = (RecyclerView) pressure.findViewById(R.id.recyclerview_dossierdiabetes);
        // Three cells per day, Monday first: DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7,
        // so for Wednesday (4) the sum 9 mod 7 is 2 and the cell is 6, while Sunday (1) maps to
        // day 6 and cell 18.
        int todayCell = 3 * ((Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7);
        // 21 cells is seven days of three cells each; today's first cell shows the reading as
        // systolic/diastolic.
        StandIn.until("today's reading", () -> days.getAdapter().getItemCount() == 21
                && "150/96".equals(cell(days, todayCell)));
        assertEquals("氨氯地平 5mg 每日一次", text(pressure, R.id.dossier_hypertension_medicine_tv));
        assertEquals("本周", text(pressure, R.id.dossier_hypertension_week_tv));
        days.findViewHolderForAdapterPosition(todayCell).itemView.performClick();
        // A blanked day shows the add marker "+" in place of its reading.
        StandIn.until("blanked", () -> days.getAdapter().getItemCount() == 21 && "+".equals(cell(days, todayCell)));
    }

    /** The guidance notes on a patient's blood sugar (its 查看); a note is required, then saved and listed first. */
    @Test
    public void writesDoctorGuidance() throws Exception {
        HomeMedicalContractOrderInfoActivity order = order(contractTab(), "陈红  女");
        DossierDiabetesActivity sugar = entry(order, R.id.tv_home_medical_contract_blood_sugar, DossierDiabetesActivity.class);
        // The message count on the sugar screen is the 查看 that opens the guidance notes.
        click(sugar, R.id.dossierdiabetes_messagecount_tv);
        // The same intent is reused below to reopen the notes of the same patient after saving.
        Intent intent = started(sugar, DossierDoctorMessageActivity.class);
        DossierDoctorMessageActivity words = open(DossierDoctorMessageActivity.class, intent);
        StandIn.until("notes", () -> row(list(words), R.id.doctor_content_tv, "空腹血糖偏高，注意控制主食") != null);
        // Saving with an empty note must be refused with a prompt.
        click(words, R.id.dossier_doctor_save_tv);
        toast("请填写指导意见");
        type(words, R.id.dossierdoctor_message_edit, "餐后两小时复测血糖");
        click(words, R.id.dossier_doctor_save_tv);
        toast("保存成功");
        // The notes screen closes itself after a successful save.
        StandIn.until("closed", words::isFinishing);
        DossierDoctorMessageActivity again = open(DossierDoctorMessageActivity.class, intent);
        // Two rows, with the new note first, show the existing note was kept and the list is
        // newest first.
        StandIn.until("new note first", () -> list(again).getChildCount() == 2
                && "餐后两小时复测血糖".contentEquals(((TextView) list(again).getChildAt(0).findViewById(R.id.doctor_content_tv)).getText()));
    }

    /** The cloud record page of the patient with the ID card number; an unknown number is told. */
    @Test
    public void opensTheCloudRecord() throws Exception {
        // Only the signed-in session is needed; the cloud record screen is opened directly from an
        // id card number.
        contractTab();
        PatientCloudCaseActivity known = open(PatientCloudCaseActivity.class, new Intent().putExtra("idCardNo", "520102197003150024"));
        WebView page = (WebView) known.findViewById(R.id.baseweb_webview);
        // The page URL is resolved from the id card number after a lookup, so the load is awaited.
        StandIn.until("page", () -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals("http://his.example/cloudcase?healthInfoId=5001", shadowOf(page).getLastLoadedUrl());
        // An id card number with no matching patient loads no page and raises only the toast.
        open(PatientCloudCaseActivity.class, new Intent().putExtra("idCardNo", "520102199901010000"));
        toast("未找到该患者的云病历");
    }
}
