/*
 * Tests the pickers behind the certification and role forms, and the screens that pick and show
 * images, under Robolectric. A typical test reaches a form (certificationForm, roleForm or
 * wizard), starts a picker with entry, drives its wheel, list or tag widgets, then uses back to
 * check the picker finished with RESULT_OK and reply its intent to the form before reading the
 * form's text. turn, indexOf, tapRow and history drive and read the wheel and sorted-list widgets.
 * Screens that nothing in the build starts are opened straight from an intent. DeviceMedia
 * registers an in-memory SQLite table under the MediaStore authority, and picture writes real
 * image files and rows into it, so the album screens have data to query.
 */
package com.sylevo.cp365;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.cp365.customview.HorizontalListView;
import com.sylevo.cp365.customview.PickerUI.PickerUI;
import com.sylevo.cp365.dialog.SelecteExperienceDialog;
import com.sylevo.cp365.ui.activity.AuthenticationOkActivity;
import com.sylevo.cp365.ui.activity.ChooseTechOffActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoLocateCity;
import com.sylevo.cp365.ui.activity.CompleteInfoServiceAreaActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoSymptomActivity;
import com.sylevo.cp365.ui.activity.GetInstitutionListActivity;
import com.sylevo.cp365.ui.activity.IdentificateInfoActivity;
import com.sylevo.cp365.ui.activity.ImageBrowser;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.PersonalDetailActivity;
import com.sylevo.cp365.ui.activity.PracticingTimeWheelViewActivity;
import com.sylevo.cp365.ui.activity.ProvinceSelectActivity;
import com.sylevo.cp365.ui.activity.ScrollPicActivity;
import com.sylevo.cp365.ui.activity.SearchHospitalActivity;
import com.sylevo.cp365.ui.activity.SearchHospitalSortActivity;
import com.sylevo.cp365.ui.activity.SelectImgActivity;
import com.sylevo.cp365.ui.activity.SelectImgGridViewActivity;
import com.sylevo.cp365.ui.activity.SelectLevelActivity;
import com.sylevo.cp365.ui.activity.SelectSexPopupWindowActivity;
import com.sylevo.cp365.ui.activity.ShowLocalPicActivity;
import com.sylevo.cp365.ui.activity.ShowPicActivity;
import com.sylevo.cp365.ui.fragment.NumPickerFragment;
import com.sylevo.cp365.ui.fragment.SexPickerFragment;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.sortlistview.SortModel;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import static com.sylevo.cp365.Steps.alarm;
import static com.sylevo.cp365.Steps.answer;
import static com.sylevo.cp365.Steps.cameraPhoto;
import static com.sylevo.cp365.Steps.click;
import static com.sylevo.cp365.Steps.dialog;
import static com.sylevo.cp365.Steps.entry;
import static com.sylevo.cp365.Steps.mine;
import static com.sylevo.cp365.Steps.open;
import static com.sylevo.cp365.Steps.record;
import static com.sylevo.cp365.Steps.reply;
import static com.sylevo.cp365.Steps.signIn;
import static com.sylevo.cp365.Steps.started;
import static com.sylevo.cp365.Steps.tap;
import static com.sylevo.cp365.Steps.text;
import static com.sylevo.cp365.Steps.toast;
import static com.sylevo.cp365.Steps.type;
import static com.sylevo.cp365.Steps.wizard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pickers the certification forms open and picking / viewing images. A picker that a form
 * in the build starts is reached as a user reaches it: sign in, go to
 * the form (the wizard's role forms with the uncertified seed account 13800000020, the
 * certification form through the main screen's prompt), tap the row; its result goes back into
 * the form, which shows it. Screens that nothing in the build starts are opened directly, each
 * test saying so.
 */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    @Rule
    public final Quiet quiet = new Quiet();


    @Before
    public void storage() {
        // Each test runs with external storage reported as mounted, so the album tests can write
        // pictures under the public DCIM directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** The failed-review provider signs in and follows the main screen's prompt to the certification form. */
    private static IdentificateInfoActivity certificationForm() throws Exception {
        // After this account signs in, the main screen shows a 提示 alarm. Confirming it starts the
        // certification form, which is then opened from the intent the main screen started.
        MainActivity main = signIn("13800000003", "review_z");
        tap(alarm("提示").findViewById(R.id.control_alarmdialog_ok));
        return open(IdentificateInfoActivity.class, started(main, IdentificateInfoActivity.class));
    }

    /** The uncertified seed account at the wizard's form of the role at this position (see Steps.roleForm). */
    private static CompleteInfoActivity roleForm(int role) throws Exception {
        // The role number is passed through unchanged to Steps.roleForm.
        return Steps.roleForm("13800000020", "zhao_n20", role);
    }

    private static MainActivity signedIn() throws Exception {
        // A certified account, used where a test only needs a signed-in context to open screens
        // from.
        return signIn("13800000001", "hospital8");
    }

    private static Intent result(Activity picker) {
        // Fails unless the picker has finished with RESULT_OK, so a cancelled or still-open picker
        // stops the test here.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent();
    }

    /** The picker's result (RESULT_OK) goes back to the form that started it; answers the result. */
    private static Intent back(Activity form, Activity picker) {
        Intent picked = result(picker);
        // The picker's own starting intent is used as the request the form answers, so the result
        // is matched to the row that opened it.
        reply(form, picker.getIntent(), picked);
        return picked;
    }

    /** The user turns the wheel column to the item and lets it settle there. */
    private static void turn(ListView column, int index) {
        // The wheel adapter has two padding entries before the first item and two after the last:
        // indexOf skips them, and the day column below counts lastDay + 4. So wheel index i sits
        // at adapter position i + 2; turn(column, 2) clicks position 4. The looper is idled after
        // scrolling and after clicking so the wheel's posted work runs.
        column.setSelection(index);
        ShadowLooper.idleMainLooper();
        column.performItemClick(column.getChildAt(0), index + 2, index + 2);
        ShadowLooper.idleMainLooper();
    }

    private static int indexOf(ListView column, String item) {
        // Searches only between the padding entries and returns the wheel index, which is the
        // adapter position minus 2. An item at position 25 gives 23. A missing item fails with the
        // item as the message.
        for (int i = 2; i < column.getAdapter().getCount() - 2; i++) {
            if (item.equals(column.getAdapter().getItem(i))) {
                return i - 2;
            }
        }
        throw new AssertionError(item);
    }

    /** The form's department row opens the two-level picker; the sub-department comes back to the form. */
    @Test
    public void departmentPickerReturnsTheSubDepartment() throws Exception {
        IdentificateInfoActivity form = certificationForm();
        ChooseTechOffActivity picker = entry(form, R.id.employed_doctor_rl_department, ChooseTechOffActivity.class);
        RecyclerView departments = (RecyclerView) picker.findViewById(R.id.choosetechoff_recyclerview);
        // Five top-level departments are laid out. Child 2 is 儿科 with one sub-department and child
        // 0 is 内科 with three.
        StandIn.until("departments", () -> departments.getChildCount() == 5);
        departments.getChildAt(2).performClick();
        ViewGroup subs = (ViewGroup) picker.findViewById(R.id.choosetechoff_mylinear);
        StandIn.until("儿科's sub-departments", () -> subs.getChildCount() == 1);
        // Picking 儿科 and then 内科 checks that the sub-department list is replaced, going from one
        // entry to three rather than four.
        departments.getChildAt(0).performClick();
        StandIn.until("内科's sub-departments", () -> subs.getChildCount() == 3);
        assertEquals("呼吸内科", ((TextView) subs.getChildAt(1)).getText().toString());
        subs.getChildAt(1).performClick();
        StandIn.until("picked", picker::isFinishing);
        Intent picked = back(form, picker);
        // The department extra carries 1_102, while departmentId carries only 102. The form joins
        // the parent and sub names with a hyphen.
        assertEquals("1_102", picked.getStringExtra("department"));
        assertEquals("102", picked.getStringExtra("departmentId"));
        assertEquals("内科-呼吸内科", text(form, R.id.employed_docor_tv_department));
    }

    /** The level wheel shows the server's doctor levels; the date wheel never passes today. */
    @Test
    public void wheelPicksALevelAndADateNoLaterThanToday() throws Exception {
        IdentificateInfoActivity form = certificationForm();
        click(form, R.id.employed_doctor_rl_level);
        Intent request = started(form, PracticingTimeWheelViewActivity.class);
        // The level list inside the started intent fills in after the server answers, so the wheel
        // is opened only once that list holds four levels.
        StandIn.until("levels", () -> request.getStringArrayListExtra("list1").size() == 4);
        PracticingTimeWheelViewActivity wheel = open(PracticingTimeWheelViewActivity.class, request);
        assertEquals("医生级别", text(wheel, R.id.desc_tv));
        PickerUI picker = (PickerUI) wheel.findViewById(R.id.picker_ui_view);
        // Wheel index 2 is 主治医师, the level the form must then show.
        turn(picker.firstColumn, 2);
        click(wheel, R.id.yes_tv);
        back(form, wheel);
        assertEquals("主治医师", text(form, R.id.employed_docor_tv_level));

        // Start of practice: this year, this month, the month's last day -> pulled back to today.
        Calendar now = Calendar.getInstance();
        PracticingTimeWheelViewActivity date = entry(form, R.id.employed_doctor_rl_work_time, PracticingTimeWheelViewActivity.class);
        picker = (PickerUI) date.findViewById(R.id.picker_ui_view);
        // The year column is found by its label, such as the current year followed by 年, since its
        // position depends on the range the wheel offers.
        turn(picker.firstColumn, indexOf(picker.firstColumn, now.get(Calendar.YEAR) + "年"));
        // Calendar.MONTH counts from 0, so it is the wheel index of the current month: January is
        // index 0.
        turn(picker.secondColumn, now.get(Calendar.MONTH));
        int lastDay = now.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The day column holds the current month's days plus the four padding entries, so a 31-day
        // month gives 35.
        assertEquals(lastDay + 4, picker.thirdColumn.getAdapter().getCount());
        // Index lastDay - 1 is the month's last day.
        turn(picker.thirdColumn, lastDay - 1);
        click(date, R.id.yes_tv);
        Intent picked = back(form, date);
        // A day after today is pulled back to today. On the 15th of a 31-day month, 31日 is picked
        // and 15日 comes back in the extra spelled thirdColum.
        assertEquals(now.get(Calendar.DAY_OF_MONTH) + "日", picked.getStringExtra("thirdColum"));
        // The form adds 1 to the zero-based month, so the 15th of March reads year年3月15日.
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月" + now.get(Calendar.DAY_OF_MONTH) + "日",
                text(form, R.id.employed_docor_tv_work_time));
    }

    /** The doctor form's symptom picker (after the department 心血管内科) takes at most 20 symptoms; the form shows the names. */
    @Test
    public void symptomPickerTakesAtMostTwenty() throws Exception {
        CompleteInfoActivity form = roleForm(0);
        click(form, R.id.employed_doctor_rl_department);
        // The department's result is fed to the form directly, without running the department
        // picker, because the symptom list follows the chosen department.
        answer(form, new Intent().putExtra("departmentName", "内科-心血管内科").putExtra("department", "1_101").putExtra("departmentId", "101"));
        CompleteInfoSymptomActivity picker = entry(form, R.id.employed_doctor_rl_symptom, CompleteInfoSymptomActivity.class);
        TagFlowLayout common = (TagFlowLayout) picker.findViewById(R.id.id_flowlayout);
        TagFlowLayout other = (TagFlowLayout) picker.findViewById(R.id.id_flowlayout_other);
        // 8 common and 13 other tags make 21 in all, one over the limit of 20.
        StandIn.until("symptoms", () -> common.getChildCount() == 8 && other.getChildCount() == 13);
        for (int i = 0; i < 8; i++) {
            common.getChildAt(i).performClick();
        }
        for (int i = 0; i < 13; i++) {
            other.getChildAt(i).performClick();
        }
        // The 21st tap is refused with this toast, so only 20 symptoms are checked.
        toast("症状最多可选20个");
        // Confirm is a menu item, so it is clicked through the activity's shadow.
        shadowOf(picker).clickMenuItem(R.id.symptom_ensure_tv);
        Intent picked = back(form, picker);
        // The treatment extra holds comma-separated ids in check order: 20 of them, starting 1030
        // and ending 1011. The last tag tapped is not among them.
        String[] ids = picked.getStringExtra("treatment").split(",");
        assertEquals(20, ids.length);
        assertEquals("1030", ids[0]);
        assertEquals("1011", ids[19]);
        // Names are joined with 、. The form's copy starts the same way, but without a trailing 、.
        assertTrue(picked.getStringExtra("treatmentName").startsWith("心动过缓、晕厥、"));
        String shown = text(form, R.id.employed_docor_tv_symptom);
        assertTrue(shown.startsWith("心动过缓、晕厥、") && !shown.endsWith("、"));
    }

    /** The symptom picker confirmed with nothing checked: it answers 无, and the form shows no symptom. */
    @Test
    public void symptomPickerWithNothingChecked() throws Exception {
        CompleteInfoActivity form = roleForm(0);
        click(form, R.id.employed_doctor_rl_department);
        answer(form, new Intent().putExtra("departmentName", "内科-心血管内科").putExtra("department", "1_101").putExtra("departmentId", "101"));
        CompleteInfoSymptomActivity picker = entry(form, R.id.employed_doctor_rl_symptom, CompleteInfoSymptomActivity.class);
        TagFlowLayout common = (TagFlowLayout) picker.findViewById(R.id.id_flowlayout);
        StandIn.until("symptoms", () -> common.getChildCount() == 8);
        shadowOf(picker).clickMenuItem(R.id.symptom_ensure_tv);
        Intent picked = back(form, picker);
        // With nothing checked, the ids are empty and the name is 无, yet the form's field stays
        // empty instead of showing 无.
        assertEquals("", picked.getStringExtra("treatment"));
        assertEquals("无", picked.getStringExtra("treatmentName"));
        assertEquals("", text(form, R.id.employed_docor_tv_symptom));
    }

    /**
     * History rows are the entries whose sort letter is #, taken in list order.
     */
    private static List<String> history(ListView list) {
        List<String> history = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            SortModel row = (SortModel) list.getAdapter().getItem(i);
            if ("#".equals(row.getSortLetters())) {
                history.add(row.getName());
            }
        }
        return history;
    }

    private static void tapRow(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((SortModel) list.getAdapter().getItem(i)).getName())) {
                // getView with no view to reuse builds the row, so the click does not depend on
                // which rows are laid out. A name not in the list fails with that name.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError(name);
    }

    /** The medical-beauty form's institution row: picks the institution and answers the form with it. */
    private static List<String> pickInstitution(CompleteInfoActivity form, String name) throws Exception {
        // Returns the history the list showed before this pick. The pick goes back into the form,
        // and the form must show the institution's name.
        GetInstitutionListActivity picker = entry(form, R.id.employed_hospital_tv_selectone, GetInstitutionListActivity.class);
        ListView list = (ListView) picker.findViewById(R.id.listView);
        StandIn.until("institutions", () -> list.getAdapter() != null);
        List<String> history = history(list);
        // The list holds six institutions plus one row per history entry.
        assertEquals(6 + history.size(), list.getAdapter().getCount());
        tapRow(list, name);
        Intent picked = back(form, picker);
        assertEquals(name, picked.getStringExtra("hospitalName"));
        assertEquals(name, text(form, R.id.employed_hospital_tv_selectone));
        return history;
    }

    /** The medical-beauty form's institution picker; picks go into a search history of at most 5. */
    @Test
    public void institutionPickerKeepsASearchHistoryOfFive() throws Exception {
        CompleteInfoActivity form = roleForm(12);
        // Five earlier picks, oldest first, as the picker stores them.
        CaiboSetting.putString(form, "SEARCHHISTORY", "贵阳美莱医疗美容医院,艺星医疗美容门诊部,遵义伊美尔医疗美容诊所,黔美口腔门诊部,丽人皮肤科诊所");
        // On the first pick, all five stored entries are listed.
        assertEquals(5, pickInstitution(form, "贵州华美整形外科医院").size());
        // On the second pick, the first pick has joined the history and the oldest entry,
        // 贵阳美莱医疗美容医院, has dropped out, so the count stays five.
        List<String> history = pickInstitution(form, "遵义伊美尔医疗美容诊所");
        assertEquals(5, history.size());
        assertTrue(history.contains("贵州华美整形外科医院"));
        assertFalse(history.contains("贵阳美莱医疗美容医院"));
    }

    /** The care form's province and city wheels; the form shows 省-市. */
    @Test
    public void provinceAndCityWheels() throws Exception {
        CompleteInfoActivity form = roleForm(3);
        ProvinceSelectActivity picker = entry(form, R.id.employed_care_rl_province, ProvinceSelectActivity.class);
        PickerUI wheels = (PickerUI) picker.findViewById(R.id.picker_ui_view);
        turn(wheels.firstColumn, indexOf(wheels.firstColumn, "贵州省"));
        // The city wheel is searched after the province turn, because its items follow the chosen
        // province.
        turn(wheels.secondColumn, indexOf(wheels.secondColumn, "遵义市"));
        click(picker, R.id.yes_tv);
        Intent picked = back(form, picker);
        assertEquals("贵州省", picked.getStringExtra("province"));
        assertEquals("遵义市", picked.getStringExtra("city"));
        assertEquals("贵州省-遵义市", text(form, R.id.employed_tv_care_province));
    }

    /**
     * The health-services form's title list returns the pick to the form, then preselects
     * it and back returns it. An unknown role is refused: no form in the build passes one, so that
     * picker is opened with the intent directly.
     */
    @Test
    public void titlePickerPreselectsAndReturns() throws Exception {
        CompleteInfoActivity form = roleForm(9);
        SelectLevelActivity picker = entry(form, R.id.employed_tv_level, SelectLevelActivity.class);
        RecyclerView titles = (RecyclerView) picker.findViewById(R.id.include_recyclerview);
        // Three titles are offered. Child 2 is 助理健康管理师.
        StandIn.until("titles", () -> titles.getChildCount() == 3);
        titles.getChildAt(2).performClick();
        back(form, picker);
        assertEquals("助理健康管理师", text(form, R.id.employed_tv_level));

        // Reopened from the form, the picker shows the current title as selected.
        picker = entry(form, R.id.employed_tv_level, SelectLevelActivity.class);
        RecyclerView preselected = (RecyclerView) picker.findViewById(R.id.include_recyclerview);
        StandIn.until("titles", () -> preselected.getChildCount() == 3);
        assertTrue(preselected.getChildAt(2).findViewById(R.id.selected_tv).isSelected());
        // Pressing back also finishes with RESULT_OK and returns the preselected title, so the
        // form keeps it.
        picker.onBackPressed();
        assertEquals("助理健康管理师", back(form, picker).getStringExtra("title_name"));
        assertEquals("助理健康管理师", text(form, R.id.employed_tv_level));

        // This picker is opened with the role 099 written straight into the intent, and that role
        // is refused with the toast.
        open(SelectLevelActivity.class, SelectLevelActivity.createIntent(form, "099", ""));
        toast("未知的职业类型");
    }

    /**
     * Keyword search (a blank keyword sends nothing; nothing in the build starts
     * SearchHospitalActivity, so it is opened directly) and the escort form's sorted hospital list,
     * whose pick the form lists.
     */
    @Test
    public void hospitalSearchAndSortedList() throws Exception {
        CompleteInfoActivity form = roleForm(2);
        SearchHospitalActivity search = open(SearchHospitalActivity.class, new Intent(form, SearchHospitalActivity.class));
        EditText keyword = (EditText) search.findViewById(R.id.search_hospital_ct);
        RecyclerView found = (RecyclerView) search.findViewById(R.id.include_recyclerview);
        type(search, R.id.search_hospital_ct, "贵阳市");
        // The keyboard's search action sends the keyword. 贵阳市 matches two hospitals.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.until("hospitals", () -> found.getChildCount() == 2);
        type(search, R.id.search_hospital_ct, "");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);   // blank: no request (all 7 would come back)
        // The pause and the looper idle give any request time to answer. An unchanged count of two
        // shows that the blank keyword sent none.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(2, found.getAdapter().getItemCount());
        assertEquals("贵阳市妇幼保健院", text(found.getChildAt(1), R.id.search_tv_item));
        shadowOf(search).setCurrentFocus(keyword);   // the keyboard is still up on the field
        found.getChildAt(1).performClick();
        // The search screen was opened straight from an intent, so its result is read directly
        // instead of being replied to the form. Row 1 is hospital H004.
        assertEquals("H004", result(search).getStringExtra("hospital"));

        SearchHospitalSortActivity sorted = entry(form, R.id.employed_acc_addhospital, SearchHospitalSortActivity.class);
        ListView list = (ListView) sorted.findViewById(R.id.listView);
        // The sorted list shows all seven hospitals, with 北京协和医院 first.
        StandIn.until("all hospitals", () -> list.getAdapter() != null && list.getAdapter().getCount() == 7);
        assertEquals("北京协和医院", ((SortModel) list.getAdapter().getItem(0)).getName());
        tapRow(list, "北京协和医院");
        Intent picked = back(form, sorted);
        assertEquals("H006", picked.getStringExtra("hospital"));
        assertEquals("北京协和医院", text(form, R.id.employed_acc_item_hospitalname_tv));
    }

    /**
     * The sex popup, the number strip and the sex picker (nothing in the build starts any of
     * them, so they are opened directly), and the health-services form's years-of-experience dialog.
     */
    @Test
    public void sexPopupNumberStripAndExperienceDialog() throws Exception {
        CompleteInfoActivity form = roleForm(9);
        SelectSexPopupWindowActivity sex = open(SelectSexPopupWindowActivity.class, new Intent(form, SelectSexPopupWindowActivity.class));
        // Choosing female shows only the female check and closes the popup.
        click(sex, R.id.sex_selected_iv_female);
        assertEquals(View.VISIBLE, sex.findViewById(R.id.sex_selected_iv_check_female).getVisibility());
        assertEquals(View.GONE, sex.findViewById(R.id.sex_selected_iv_check_male).getVisibility());
        assertTrue(sex.isFinishing());

        // An activity opened only to host the two fragments.
        CompleteInfoServiceAreaActivity host = open(CompleteInfoServiceAreaActivity.class, new Intent(form, CompleteInfoServiceAreaActivity.class));
        NumPickerFragment numbers = new NumPickerFragment();
        Bundle range = new Bundle();
        range.putInt("min", 0);
        range.putInt("max", 60);
        range.putInt("step", 5);
        // A range of 0 to 60 in steps of 5 gives 12 entries, 0 through 55 without 60; position 11
        // is 55.
        numbers.setArguments(range);
        SexPickerFragment sexes = new SexPickerFragment();
        // commitNow adds both fragments at once, so their views can be read right away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, numbers).add(android.R.id.content, sexes).commitNow();
        assertNotNull(sexes.getView());
        HorizontalListView strip = (HorizontalListView) numbers.getView().findViewById(R.id.list);
        assertEquals(12, strip.getAdapter().getCount());
        assertEquals("55", text(strip.getAdapter().getView(11, null, strip), R.id.title));

        click(form, R.id.experience_care_Ll);
        SelecteExperienceDialog experience = dialog(SelecteExperienceDialog.class);
        // Confirming at once keeps the value the dialog shows on opening, which the form then
        // shows as 6.
        tap(experience.findViewById(R.id.confirm_dialog_btn));   // confirmed as it opens: the 6 it shows
        assertEquals("6", text(form, R.id.employed_tv_care_exp));
        click(form, R.id.experience_care_Ll);
        // The second click is checked through the dialog object found the first time, so the form
        // shows that same dialog again. Its strip holds 60 entries.
        HorizontalListView years = (HorizontalListView) experience.findViewById(R.id.list);
        assertEquals(60, years.getAdapter().getCount());
        // Position 9 comes back as 10.
        years.setSelection(9);
        tap(experience.findViewById(R.id.confirm_dialog_btn));
        assertEquals("10", text(form, R.id.employed_tv_care_exp));
        assertFalse(experience.isShowing());
    }

    /**
     * The approval splash closes itself after 3 s; the city and
     * service-area screens show. Nothing in the build starts these three, so they are opened directly.
     */
    @Test
    public void approvalSplashAndTheCityAndAreaScreens() throws Exception {
        MainActivity main = signedIn();
        AuthenticationOkActivity ok = open(AuthenticationOkActivity.class, new Intent(main, AuthenticationOkActivity.class));
        // The splash must still be open after 2.9 s and finished by 3.1 s, so its close falls in
        // between.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertFalse(ok.isFinishing());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(ok.isFinishing());

        CompleteInfoLocateCity city = open(CompleteInfoLocateCity.class, new Intent(main, CompleteInfoLocateCity.class));
        RecyclerView cities = (RecyclerView) city.findViewById(R.id.historycity__recycler_view);
        StandIn.until("cities", () -> cities.getChildCount() == 5);
        // Five cities are listed. Child 4 reads 城市4.
        assertEquals("城市4", text(cities.getChildAt(4), R.id.historycity_item_tv));
        assertFalse(open(CompleteInfoServiceAreaActivity.class, new Intent(main, CompleteInfoServiceAreaActivity.class)).isFinishing());
    }

    /** The device's MediaStore images table, as the album screens query it. */
    public static final class DeviceMedia extends ContentProvider {
        /**
         * The database is created with a null path, so it lives in memory only.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // Only the columns the album screens read or filter on are kept.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, bucket_id INTEGER, bucket_display_name TEXT,"
                    + " _data TEXT, mime_type TEXT, datetaken INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The URI is ignored: every query runs against the one images table, passing on the
            // caller's projection, selection and order.
            return db.query("images", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended to the given URI, as a content provider's insert reports
            // a new item.
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("images", null, values)));
        }

        @Override
        public String getType(Uri uri) {
            return "vnd.android.cursor.dir/image";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A small real picture written to the device's storage and listed in the MediaStore. */
    private static String picture(Activity activity, String album, int bucketId, String name, String mime, long taken) throws Exception {
        // The file goes into a folder named after the album under the public DCIM directory, and
        // its parent folders are created first.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), album + "/" + name);
        file.getParentFile().mkdirs();
        // A blank 640 by 480 RGB image is written. Only a MIME type ending in gif picks the GIF
        // encoder; every other type, png included, uses the JPEG encoder.
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), mime.endsWith("gif") ? "gif" : "jpg", file);
        ContentValues values = new ContentValues();
        values.put("bucket_id", bucketId);
        values.put("bucket_display_name", album);
        values.put("_data", file.getPath());
        values.put("mime_type", mime);
        values.put("datetaken", taken);
        // The resolver reaches DeviceMedia, so the picture only gets a row if the test registered
        // that provider first.
        activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file.getPath();
    }

    /**
     * Albums (no GIFs), pick up to 9 in one album, preview, original
     * size, back to the caller. Nothing in the build starts the album screen (SelectImgActivity), so
     * it is opened directly; the grid and the preview are the ones it starts.
     */
    @Test
    public void albumPickerPreviewsAndReturnsTheChosenPictures() throws Exception {
        MainActivity main = signedIn();
        // The provider is registered before any picture is inserted, so the inserts land in its
        // table.
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
        List<String> camera = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Ten camera pictures are taken at times 1000 to 1009. Each is put at the head of the
            // list, so the list runs newest first, as the grid is expected to receive it.
            camera.add(0, picture(main, "Camera", 1, "IMG_0" + i + ".jpg", "image/jpeg", 1000 + i));
        }
        picture(main, "Screenshots", 2, "shot.png", "image/png", 500);
        picture(main, "Download", 3, "smile.gif", "image/gif", 2000);

        SelectImgActivity albums = open(SelectImgActivity.class, new Intent(main, SelectImgActivity.class).putExtra("isNeedOriginal", true));
        ListView folders = (ListView) albums.findViewById(R.id.select_img_fragment_listview);
        // Only Camera and Screenshots are listed. Download holds just the GIF, and GIFs are left
        // out.
        assertEquals(2, folders.getAdapter().getCount());
        folders.performItemClick(folders.getAdapter().getView(0, null, folders), 0, 0);
        Intent gridRequest = started(albums, SelectImgGridViewActivity.class);
        // The grid receives the Camera album's paths, newest first.
        assertEquals(camera, gridRequest.getStringArrayListExtra("img_list"));

        SelectImgGridViewActivity grid = open(SelectImgGridViewActivity.class, gridRequest);
        click(grid, R.id.whisper_mainactivity_top_right_tv);
        // Previewing with nothing picked is refused.
        toast("请选择图片");
        GridView cells = (GridView) grid.findViewById(R.id.select_img_gridview);
        for (int i = 0; i < 10; i++) {
            cells.getAdapter().getView(i, null, cells).performClick();
        }
        // The tenth tap goes over the limit of nine, so it is refused and the counter stays at
        // nine.
        toast("图片选择达到上限");
        assertEquals("预览(9)", text(grid, R.id.selected_count));
        click(grid, R.id.whisper_mainactivity_top_right_tv);
        Intent browse = started(grid, ImageBrowser.class);
        // The preview gets the nine picked paths, which are the nine newest.
        assertEquals(camera.subList(0, 9), browse.getStringArrayListExtra("img_list"));

        ImageBrowser preview = open(ImageBrowser.class, browse);
        assertEquals("1/9", text(preview, R.id.geshu));
        assertTrue(text(preview, R.id.tvImageSize).endsWith("Kb"));
        ((CheckBox) preview.findViewById(R.id.original_picture_brower)).setChecked(true);
        click(preview, R.id.whisper_mainactivity_top_right_tv);
        Intent chosen = result(preview);
        assertTrue(chosen.getBooleanExtra("isOriginal", false));

        // The results are passed back up by hand, from the preview to the grid and from the grid
        // to the albums screen. The albums screen must then answer with the same nine paths.
        shadowOf(grid).receiveResult(browse, Activity.RESULT_OK, chosen);
        shadowOf(albums).receiveResult(gridRequest, Activity.RESULT_OK, result(grid));
        assertEquals(camera.subList(0, 9), result(albums).getStringArrayListExtra("img_list"));
    }

    /**
     * The wizard's ID-card photo, tapped once it is there, shows full screen; a long
     * picture under its title (ScrollPicActivity: its only starter, NurseMakeAppointmentDetailActivity,
     * is not in the build, so it is opened directly); a certificate picture, tapped on the
     * practitioner profile (我的 → 个人资料), shows full screen.
     */
    @Test
    public void picturesShowFullScreen() throws Exception {
        CompleteInfoActivity wizard = wizard("13800000020", "zhao_n20");
        // The photo is set first, because the ID-card image opens the full-screen view only once
        // it holds a picture.
        cameraPhoto(wizard, R.id.id_card_iv);
        ShowLocalPicActivity local = entry(wizard, R.id.id_card_iv, ShowLocalPicActivity.class);
        assertNotNull(((ImageView) local.findViewById(R.id.img_show)).getDrawable());

        // The long picture reuses the local file that the full-screen view was given, as a file:
        // URL.
        ScrollPicActivity scroll = open(ScrollPicActivity.class, new Intent(wizard, ScrollPicActivity.class)
                .putExtra("title", "服务流程").putExtra("url", "file://" + local.getIntent().getStringExtra("url")));
        assertEquals("服务流程", scroll.getSupportActionBar().getTitle().toString());

        // 林颖's certificate, uploaded earlier: an image the stand-in server serves.
        String certificate = "http://127.0.0.1:" + StandIn.server().port() + "/QRCodeImage.action?type=1&userId=1021";
        synchronized (StandIn.server()) {
            // The provider's record gets the certificate URL, written while holding the server
            // object's monitor.
            record("providers", "docId", "1021").addProperty("certificatePhoto1", certificate);
        }
        MainActivity main = mine("13800000021", "lin_y21");
        PersonalDetailActivity detail = entry(main, R.id.person_center_detail, PersonalDetailActivity.class);
        // The certificate frame becomes visible only after the profile has loaded the record's
        // picture.
        StandIn.until("certificate", () -> detail.findViewById(R.id.insert_pic_fram_one).getVisibility() == View.VISIBLE);
        tap(detail.findViewById(R.id.insert_pic_fram_one));
        Intent full = started(detail, ShowPicActivity.class);
        // The full-screen view is started with the stored URL unchanged.
        assertEquals(certificate, full.getStringExtra("url"));
        assertNotNull(open(ShowPicActivity.class, full).findViewById(R.id.img_show));
    }
}
