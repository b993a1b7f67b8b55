/*
 * Drives the provider's patient, patient-group and follower screens under Robolectric against
 * fixed seed data, checking the text the rows show. Each test signs in with mine, reaches a screen
 * with entry from the main screen or another screen, and reads RecyclerView rows and the index
 * bar. The helpers build on one another: rows lays a list out so that every view holder exists,
 * names and group read text from those rows, pick drives the add-patient screen and replies its
 * result to the group screen, and letters sweeps the index bar with touch events. Some tests write
 * to the shared server data: a created group and an added follower stay there, and the member list
 * of group 5001 is put back afterwards.
 */
package com.sylevo.cp365;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.ui.activity.IHPersonalAttentionMeActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.PersonalEditGroupAddPatientActivity;
import com.sylevo.cp365.ui.activity.PersonalEditGroupNameActivity;
import com.sylevo.cp365.ui.activity.PersonalEditPatientGroupActivity;
import com.sylevo.cp365.ui.activity.PersonalMyPatientActivity;
import com.sylevo.cp365.ui.activity.PersonalMyPatientGroupActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;

import static com.sylevo.cp365.Steps.click;
import static com.sylevo.cp365.Steps.dialog;
import static com.sylevo.cp365.Steps.entry;
import static com.sylevo.cp365.Steps.mine;
import static com.sylevo.cp365.Steps.next;
import static com.sylevo.cp365.Steps.open;
import static com.sylevo.cp365.Steps.record;
import static com.sylevo.cp365.Steps.reply;
import static com.sylevo.cp365.Steps.started;
import static com.sylevo.cp365.Steps.tap;
import static com.sylevo.cp365.Steps.tapItem;
import static com.sylevo.cp365.Steps.text;
import static com.sylevo.cp365.Steps.toast;
import static com.sylevo.cp365.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My patients, patient groups and followers, with the
 * seed provider 韩冬 (13800000050: patients 2050..2054, group 高血压随访, three followers) and 宋洁
 * (13800000051, who has none), whom no other test uses.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientsTest {
    @Rule
    public final Quiet quiet = new Quiet();

    /**
     * The five seed patients in the order the patient list must show them, sorted by the pinyin of
     * the surname. The letters test expects A, B, H and Z from this same order.
     */
    private static final List<String> ALL = Arrays.asList("安志强", "白建国", "黄伟", "黄小梅", "赵丽华");

    /** The patients in pinyin order under the letters they have; sharing the QR code needs certification (status 20). */
    @Test
    public void myPatientsAreListedByPinyinWithTheirLetters() throws Exception {
        MainActivity main = mine("13800000050", "han_d50");
        PersonalMyPatientActivity patients = entry(main, R.id.person_center_my_patient, PersonalMyPatientActivity.class);
        RecyclerView list = (RecyclerView) patients.findViewById(R.id.rv);
        // The assertions below read the adapter, so they come after the condition that it holds
        // all five patients.
        StandIn.until("patients", () -> list.getAdapter().getItemCount() == 5);
        assertEquals(ALL, names(list));
        // Row 0 is 安志强, and its sex-and-age field is expected to hold just the age, 52.
        assertEquals("52", text(rows(list).get(0), R.id.tv_patient_sex_age));
        assertEquals(Arrays.asList("A", "B", "H", "Z"), letters(patients));
        // The no-patient view stays hidden because the list is not empty.
        assertEquals(View.GONE, patients.findViewById(R.id.ll_no_patient).getVisibility());

        // This provider is not certified (status 20 is not reached), so sharing the QR code only
        // shows the toast.
        click(patients, R.id.tv_share_er_code);
        toast("请先认证执业医生");
    }

    /** Each group with its count and members; a group opens its edit screen. */
    @Test
    public void groupsShowNameCountAndMembers() throws Exception {
        MainActivity main = mine("13800000050", "han_d50");
        PersonalMyPatientActivity patients = entry(main, R.id.person_center_my_patient, PersonalMyPatientActivity.class);
        PersonalMyPatientGroupActivity groups = entry(patients, R.id.ll_patient_group, PersonalMyPatientGroupActivity.class);
        View row = group(groups, "高血压随访");
        assertEquals("(2)", text(row, R.id.tv_patient_num));
        // The group row joins member names with a comma in the order 赵丽华,白建国. The edit screen
        // below lists the same members in pinyin order instead.
        assertEquals("赵丽华,白建国", text(row, R.id.tv_patient_name));

        tap(row);
        // The row tap starts the edit screen, and open launches it from the intent that groups
        // started, so the group travels in that intent.
        PersonalEditPatientGroupActivity edit = open(PersonalEditPatientGroupActivity.class,
                started(groups, PersonalEditPatientGroupActivity.class));
        RecyclerView members = (RecyclerView) edit.findViewById(R.id.rv);
        StandIn.until("members", () -> members.getAdapter().getItemCount() == 2);
        assertEquals("高血压随访", text(edit, R.id.tv_group_name));
        assertEquals(Arrays.asList("白建国", "赵丽华"), names(members));
    }

    /**
     * A group is made with a name and two patients (name required on both screens; leaving
     * the name screen asks first), then edited (emptied: 请添加成员; one removed patient added back
     * with another); each save is seen on the next read of the list.
     */
    @Test
    public void groupIsCreatedThenEditedAndReadBack() throws Exception {
        MainActivity main = mine("13800000050", "han_d50");
        PersonalMyPatientActivity patients = entry(main, R.id.person_center_my_patient, PersonalMyPatientActivity.class);
        PersonalMyPatientGroupActivity groups = entry(patients, R.id.ll_patient_group, PersonalMyPatientGroupActivity.class);
        // Finding the existing group row first makes sure the group list has loaded before the add
        // button is used.
        group(groups, "高血压随访");
        PersonalEditPatientGroupActivity create = entry(groups, R.id.img_add_group, PersonalEditPatientGroupActivity.class);
        // Saving before any name is set is refused.
        click(create, R.id.tv_save);
        toast("请填写分组名称");

        click(create, R.id.tv_group_name);
        // The intent started by the name row is kept, because the name screen's result must later
        // be replied to this same request.
        Intent naming = next(create);
        PersonalEditGroupNameActivity name = open(PersonalEditGroupNameActivity.class, naming);
        // A name of only spaces is refused like an empty one.
        type(name, R.id.et_group_name, "  ");
        click(name, R.id.tv_save);
        toast("请输入分组名称");
        name.onBackPressed();   // 放弃本次编辑？ 取消: the name screen stays
        AlarmDialog leave = dialog(AlarmDialog.class);
        assertEquals("放弃本次编辑？", leave.messageView.getText().toString());
        tap(leave.findViewById(R.id.control_alarmdialog_cancel));
        assertFalse(name.isFinishing());
        // The name is typed with spaces around it, and the form is expected to show it trimmed: "
        // 糖尿病管理 " becomes 糖尿病管理.
        type(name, R.id.et_group_name, " 糖尿病管理 ");
        click(name, R.id.tv_save);
        // The name screen's result intent is handed back to the create screen as the answer to the
        // naming request.
        reply(create, naming, shadowOf(name).getResultIntent());
        assertEquals("糖尿病管理", text(create, R.id.tv_group_name));

        // All five patients are offered. Positions 2 and 3 in pinyin order are 黄伟 and 黄小梅.
        pick(create, 5, 2, 3);   // 黄伟, 黄小梅
        assertEquals(Arrays.asList("黄伟", "黄小梅"), names((RecyclerView) create.findViewById(R.id.rv)));
        click(create, R.id.tv_save);
        toast("添加成功");
        assertTrue(create.isFinishing());

        // Entering the group list again from the patient screen reads the list again, so the new
        // group shows only if the save reached the server.
        PersonalMyPatientGroupActivity again = entry(patients, R.id.ll_patient_group, PersonalMyPatientGroupActivity.class);
        View made = group(again, "糖尿病管理");
        assertEquals("(2)", text(made, R.id.tv_patient_num));
        assertEquals("黄伟,黄小梅", text(made, R.id.tv_patient_name));

        tap(made);
        PersonalEditPatientGroupActivity edit = open(PersonalEditPatientGroupActivity.class,
                started(again, PersonalEditPatientGroupActivity.class));
        RecyclerView members = (RecyclerView) edit.findViewById(R.id.rv);
        StandIn.until("members", () -> members.getAdapter().getItemCount() == 2);
        for (String member : Arrays.asList("黄伟", "黄小梅")) {
            // Row 0 is pressed each time, because deleting a member moves the next one up: first
            // 黄伟, then 黄小梅, matching the expected dialog text.
            rows(members).get(0).performLongClick();
            AlarmDialog confirm = dialog(AlarmDialog.class);
            assertEquals("确定要删除" + member + "?", confirm.messageView.getText().toString());
            tap(confirm.findViewById(R.id.control_alarmdialog_ok));
        }
        assertEquals(0, members.getAdapter().getItemCount());
        click(edit, R.id.tv_save);
        toast("请添加成员");

        // With the group empty, all five patients are offered again. Position 0 is 安志强 and
        // position 3 is 黄小梅.
        pick(edit, 5, 0, 3);   // 安志强, and 黄小梅 back
        click(edit, R.id.tv_save);
        toast("修改成功");
        assertTrue(edit.isFinishing());

        View changed = group(entry(patients, R.id.ll_patient_group, PersonalMyPatientGroupActivity.class), "糖尿病管理");
        assertEquals("(2)", text(changed, R.id.tv_patient_num));
        assertEquals("安志强,黄小梅", text(changed, R.id.tv_patient_name));
    }

    /** A patient added to a group and deleted again before saving stays out of it. */
    @Test
    public void patientAddedThenDeletedStaysOutOfTheGroup() throws Exception {
        // The stored group record and a deep copy of its member ids are kept. The check after
        // saving compares the two, and the finally block puts the copy back so the seed members
        // stay intact.
        JsonObject saved = record("patientGroups", "groupId", "5001");
        JsonArray before = saved.getAsJsonArray("memberIds").deepCopy();
        try {
            MainActivity main = mine("13800000050", "han_d50");
            PersonalMyPatientActivity patients = entry(main, R.id.person_center_my_patient, PersonalMyPatientActivity.class);
            PersonalMyPatientGroupActivity groups = entry(patients, R.id.ll_patient_group, PersonalMyPatientGroupActivity.class);
            tap(group(groups, "高血压随访"));
            PersonalEditPatientGroupActivity edit = open(PersonalEditPatientGroupActivity.class,
                    started(groups, PersonalEditPatientGroupActivity.class));
            RecyclerView members = (RecyclerView) edit.findViewById(R.id.rv);
            StandIn.until("members", () -> members.getAdapter().getItemCount() == 2);
            // Only the three patients not already in the group are offered (five minus two).
            // Position 0 is 安志强.
            pick(edit, 3, 0);   // 安志强
            assertEquals(Arrays.asList("安志强", "白建国", "赵丽华"), names(members));
            // In pinyin order 安志强 is now row 0, so this long press removes the patient who was
            // just added.
            rows(members).get(0).performLongClick();
            tap(dialog(AlarmDialog.class).findViewById(R.id.control_alarmdialog_ok));
            click(edit, R.id.tv_save);
            toast("修改成功");
            // The add and the delete cancel out, so the saved member ids must equal the copy.
            assertEquals(before, saved.getAsJsonArray("memberIds"));
        } finally {
            // Server data is written while holding the server object's monitor, as the follower
            // test also does.
            synchronized (StandIn.server()) {
                saved.add("memberIds", before);
            }
        }
    }

    /** The followers in pinyin order with their letters; a pull re-reads them (a new follower shows). */
    @Test
    public void followersAreListedByPinyinAndRefreshed() throws Exception {
        MainActivity main = mine("13800000050", "han_d50");
        IHPersonalAttentionMeActivity followers = entry(main, R.id.person_center_attention_me, IHPersonalAttentionMeActivity.class);
        RecyclerView list = (RecyclerView) followers.findViewById(R.id.rv);
        StandIn.until("followers", () -> list.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("安志强", "黄小梅", "赵丽华"), names(list));
        // Row 2 is 赵丽华, whose age field reads 61.
        assertEquals("61", text(rows(list).get(2), R.id.user_age_tv));
        assertEquals(Arrays.asList("A", "H", "Z"), letters(followers));

        // A new follow record links patient 2051 to doctor 1050. After the refresh, this patient
        // appears as 白建国 between 安志强 and 黄小梅.
        JsonObject follow = new JsonObject();
        follow.addProperty("doctorId", "1050");
        follow.addProperty("patientId", "2051");
        follow.addProperty("followTime", "2026-12-15 09:30:00");
        synchronized (StandIn.server()) {
            StandIn.server().db.getAsJsonArray("followers").add(follow);
        }
        PtrFrameLayout pull = (PtrFrameLayout) followers.findViewById(R.id.ptrframelayout);
        // With a close duration of zero, the refresh header does not animate shut.
        pull.setDurationToCloseHeader(0);
        // Starting the refresh from code runs the same re-read that a pull would.
        pull.autoRefresh(true);
        StandIn.until("new follower", () -> list.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("安志强", "白建国", "黄小梅", "赵丽华"), names(list));
    }

    /** A provider with no patients, groups or followers sees each screen's empty view. */
    @Test
    public void providerWithoutPatientsSeesTheEmptyViews() throws Exception {
        // A provider with no patients, groups or followers.
        MainActivity main = mine("13800000051", "song_j51");
        PersonalMyPatientActivity patients = entry(main, R.id.person_center_my_patient, PersonalMyPatientActivity.class);
        StandIn.until("no patients", () -> patients.findViewById(R.id.ll_no_patient).getVisibility() == View.VISIBLE);
        PersonalMyPatientGroupActivity groups = entry(patients, R.id.ll_patient_group, PersonalMyPatientGroupActivity.class);
        StandIn.until("no groups", () -> groups.findViewById(R.id.ll_no_group).getVisibility() == View.VISIBLE);
        // When there are no groups, the add-group button is hidden as well.
        assertEquals(View.GONE, groups.findViewById(R.id.img_add_group).getVisibility());
        IHPersonalAttentionMeActivity followers = entry(main, R.id.person_center_attention_me, IHPersonalAttentionMeActivity.class);
        StandIn.until("no followers", () -> followers.findViewById(R.id.attention_no_message_ll).getVisibility() == View.VISIBLE);
    }

    /** The row of the group list with this name, once the list has loaded. */
    private static View group(Activity groups, String name) throws Exception {
        // A one-element array holds the match because the lambda can only capture effectively
        // final locals. The rows are read again on every pass, and a later row with the same name
        // replaces an earlier one. The condition becomes true once any row matches.
        RecyclerView list = (RecyclerView) groups.findViewById(R.id.rv_patient_group);
        View[] row = new View[1];
        StandIn.until("group " + name, () -> {
            for (View each : rows(list)) {
                row[0] = text(each, R.id.tv_group_name).equals(name) ? each : row[0];
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** On the group screen: 添加患者, tick the rows at the positions of the offered patients, 确定. */
    private static void pick(Activity group, int offered, int... positions) throws Exception {
        // offered is the number of candidates expected on the add screen. The confirm label must
        // count the ticked rows: pick(create, 5, 2, 3) expects 确定(2).
        click(group, R.id.tv_add_patient);
        Intent adding = next(group);
        PersonalEditGroupAddPatientActivity add = open(PersonalEditGroupAddPatientActivity.class, adding);
        RecyclerView candidates = (RecyclerView) add.findViewById(R.id.rv);
        StandIn.until("candidates", () -> candidates.getAdapter().getItemCount() == offered);
        for (int position : positions) {
            tapItem(candidates, position);
        }
        assertEquals("确定(" + positions.length + ")", text(add, R.id.tv_save));
        click(add, R.id.tv_save);
        reply(group, adding, shadowOf(add).getResultIntent());
    }

    /** The list's rows in order, laid out as on a tall screen. */
    private static List<View> rows(RecyclerView list) {
        // Measuring and laying the list out at 1080 by 20000 gives every item room, so
        // findViewHolderForAdapterPosition has a holder for each position. On a shorter layout,
        // off-screen positions would have none and itemView would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    /**
     * The text of tv_patient_name in each row, in order. This field is read on the patient, member
     * and follower lists alike.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) {
            names.add(text(row, R.id.tv_patient_name));
        }
        return names;
    }

    /** The letters the screen's index bar offers, read by sliding a finger down it (the hint shows each). */
    private static List<String> letters(Activity screen) {
        // The bar is laid out at 72 by 997. A finger goes down at the top of its centre column (x
        // 36) and moves in steps of 2 px to y 996. After each event the hint text is read; a
        // letter is recorded only when it is non-empty and differs from the last one recorded, so
        // each letter appears once while the finger crosses its band.
        View bar = screen.findViewById(R.id.indexBar);
        bar.measure(View.MeasureSpec.makeMeasureSpec(72, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(997, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 72, 997);
        List<String> letters = new ArrayList<>();
        long time = SystemClock.uptimeMillis();
        for (int y = 0; y < 997; y += 2) {
            MotionEvent event = MotionEvent.obtain(time, time, y == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 36, y, 0);
            bar.dispatchTouchEvent(event);
            event.recycle();
            String letter = text(screen, R.id.tvSideBarHint);
            if (!letter.isEmpty() && (letters.isEmpty() || !letters.get(letters.size() - 1).equals(letter))) {
                letters.add(letter);
            }
        }
        // Lifting the finger must hide the hint again, which the assertion below checks.
        MotionEvent up = MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 36, 996, 0);
        bar.dispatchTouchEvent(up);
        up.recycle();
        assertEquals(View.GONE, screen.findViewById(R.id.tvSideBarHint).getVisibility());
        return letters;
    }
}
