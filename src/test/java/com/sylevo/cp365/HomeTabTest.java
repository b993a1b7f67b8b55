package com.sylevo.cp365;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylevo.cp365.ui.activity.IHSetOnlineTimeActivity;
import com.sylevo.cp365.ui.activity.IdentificateInfoActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.PersonalOrderListActivity;
import com.sylevo.cp365.ui.fragment.HomeMedicineContractFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;
import io.rong.imkit.RongIM;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static com.sylevo.cp365.Steps.chatConnected;
import static com.sylevo.cp365.Steps.click;
import static com.sylevo.cp365.Steps.entry;
import static com.sylevo.cp365.Steps.open;
import static com.sylevo.cp365.Steps.row;
import static com.sylevo.cp365.Steps.signIn;
import static com.sylevo.cp365.Steps.started;
import static com.sylevo.cp365.Steps.text;
import static com.sylevo.cp365.Steps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab and the order list it leads to. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    @Rule
    public final Quiet quiet = new Quiet();


    /** The chat that RongIM.startPrivateChat opened from the activity, as its title (the order id). */
    private static String chatTitle(Activity activity) throws Exception {
        String[] title = new String[1];
        StandIn.until("chat", () -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            title[0] = next != null && next.getData() != null ? next.getData().getQueryParameter("title") : null;
            return title[0] != null;
        });
        return title[0];
    }

    /** The user leaves the home tab and comes back to it (the tab resumes). */
    private static void reopenHomeTab(MainActivity main) {
        click(main, R.id.maintab_rbtn_mine);
        click(main, R.id.maintab_rbtn_home);
    }

    /** The waiting consultations open to this provider; 接单 takes one and opens its chat; the next pull no longer lists it. */
    @Test
    public void takesAWaitingConsultation() throws Exception {
        MainActivity main = signIn("13800000002", "nurse_li");
        chatConnected();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.fragment_main_recycleView);
        StandIn.until("waiting list", () -> row(list, R.id.patient_name_tv, "刘伟") != null);
        assertEquals("咳嗽一周，夜间加重", text(main, R.id.user_desc_tv));
        assertNull(row(list, R.id.patient_name_tv, "陈红"));   // addressed to another doctor
        StandIn.until("prompt", () -> text(main, R.id.tv_prompt).equals("医生您好，请您保持在线状态以便患者问诊"));

        row(list, R.id.patient_name_tv, "刘伟").findViewById(R.id.recieve_btn).performClick();
        assertEquals("3004", chatTitle(main));

        PtrFrameLayout pull = (PtrFrameLayout) main.findViewById(R.id.myptrframelayout);
        pull.setDurationToCloseHeader(0);   // no header animation: the test clock stands still while the looper idles
        pull.autoRefresh(true);
        StandIn.until("no order", () -> main.findViewById(R.id.ll_no_order).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** A provider whose review failed sees the fail block; its button reopens the certification. */
    @Test
    public void failedReviewLeadsToCertification() throws Exception {
        MainActivity main = signIn("13800000003", "review_z");
        StandIn.until("fail block", () -> main.findViewById(R.id.fail_ll).getVisibility() == View.VISIBLE);
        click(main, R.id.fail_tv);
        assertEquals("2", started(main, IdentificateInfoActivity.class).getStringExtra("status"));
    }

    /** Offline until a slot of today is set online; the setting is kept and shown again. */
    @Test
    public void setsOnlineHours() throws Exception {
        MainActivity main = signIn("13800000001", "hospital8");
        StandIn.until("offline", () -> text(main, R.id.tv_state).equals("当前状态：离线"));

        IHSetOnlineTimeActivity set = entry(main, R.id.set_time_iv, IHSetOnlineTimeActivity.class);
        RecyclerView grid = (RecyclerView) set.findViewById(R.id.include_recyclerview);
        CheckedTextView allOffline = (CheckedTextView) set.findViewById(R.id.day_offline_tv);
        StandIn.until("today's slots", () -> grid.getAdapter().getItemCount() == 24 && allOffline.isChecked());
        grid.scrollToPosition(23);
        StandIn.until("last slot", () -> row(grid, R.id.time_tv, "23:00") != null);
        row(grid, R.id.time_tv, "23:00").performClick();   // the last slot of today is never past
        StandIn.until("slot online", () -> !allOffline.isChecked());

        reopenHomeTab(main);
        StandIn.until("online", () -> text(main, R.id.tv_state).equals("当前状态：在线"));

        IHSetOnlineTimeActivity again = entry(main, R.id.set_time_iv, IHSetOnlineTimeActivity.class);
        CheckedTextView offlineAgain = (CheckedTextView) again.findViewById(R.id.day_offline_tv);
        StandIn.until("shown again", () -> again.findViewById(R.id.img_offline).isShown() && !offlineAgain.isChecked());
        click(again, R.id.day_offline_tv);
        StandIn.until("all day offline", offlineAgain::isChecked);
        reopenHomeTab(main);
        StandIn.until("offline again", () -> text(main, R.id.tv_state).equals("当前状态：离线"));
    }

    /** The rules: past days and past slots cannot be set; a past slot with bookings cannot be cancelled. */
    @Test
    public void pastTimeCannotBeSet() throws Exception {
        System.setProperty("standin.clock", "2026-12-09 10:30");   // a Wednesday
        try {
            MainActivity main = signIn("13800000001", "hospital8");
            IHSetOnlineTimeActivity set = entry(main, R.id.set_time_iv, IHSetOnlineTimeActivity.class);
            RecyclerView grid = (RecyclerView) set.findViewById(R.id.include_recyclerview);
            StandIn.until("today's slots", () -> row(grid, R.id.time_tv, "00:00") != null);
            click(set, R.id.title1);   // Monday
            toast("不能设置过去时间");
            row(grid, R.id.time_tv, "09:00").performClick();   // online with 2 bookings (seed)
            toast("有人预约，不能取消");
            row(grid, R.id.time_tv, "08:00").performClick();
            toast("不能设置过去时间");
        } finally {
            System.clearProperty("standin.clock");
        }
    }

    /** The unfinished count leads to the order list; its popup switches to the contract list. */
    @Test
    public void unfinishedConsultationsLeadToOrderList() throws Exception {
        MainActivity main = signIn("13800000001", "hospital8");
        chatConnected();
        StandIn.until("count", () -> text(main, R.id.tv_prompt).equals("您还有1个未处理完的咨询"));
        assertEquals("点击此处继续前往>>", text(main, R.id.tv_jump));

        PersonalOrderListActivity orders = entry(main, R.id.tv_jump, PersonalOrderListActivity.class);
        RecyclerView list = (RecyclerView) orders.findViewById(R.id.include_recyclerview);
        StandIn.until("orders", () -> list.getChildCount() == 4);
        assertEquals("等待就医", ((TextView) list.getChildAt(0).findViewById(R.id.tv_orer_sate)).getText().toString());
        row(list, R.id.tv_orer_sate, "已转诊").performClick();      // a referred order opens no chat
        row(list, R.id.tv_orer_sate, "诊疗中").performClick();
        assertEquals("3003", chatTitle(orders));

        click(orders, R.id.tv_select_order_type);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView types = (ListView) popup.getContentView().findViewById(R.id.lv_pop);
        types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
        ShadowLooper.idleMainLooper();
        Fragment shown = ((AppCompatActivity) orders).getSupportFragmentManager().findFragmentById(R.id.order_content);
        assertTrue(shown instanceof HomeMedicineContractFragment && shown.isVisible());
        assertEquals("慢病订单", text(orders, R.id.tv_select_order_type));
    }
}
