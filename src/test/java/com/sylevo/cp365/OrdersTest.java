package com.sylevo.cp365;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylevo.cp365.caibodata.HomeAppointmentListData.HomeAppointmentListItemDetail;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.ui.activity.AppointmentTimeSelectActivity;
import com.sylevo.cp365.ui.activity.CarouselListActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoProjectIntroductionActivity;
import com.sylevo.cp365.ui.activity.ConsultationDetailActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.PzConfirmOrderActivity;
import com.sylevo.cp365.ui.activity.PzOfferActivity;
import com.sylevo.cp365.ui.fragment.MyAppointFragment;
import com.sylevo.cp365.ui.fragment.NewHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.sylevo.cp365.Steps.click;
import static com.sylevo.cp365.Steps.feedOrder;
import static com.sylevo.cp365.Steps.open;
import static com.sylevo.cp365.Steps.pulled;
import static com.sylevo.cp365.Steps.record;
import static com.sylevo.cp365.Steps.signIn;
import static com.sylevo.cp365.Steps.started;
import static com.sylevo.cp365.Steps.tap;
import static com.sylevo.cp365.Steps.text;
import static com.sylevo.cp365.Steps.toast;
import static com.sylevo.cp365.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order feed of NewHomeFragment with its row buttons (grab, ignore), 我的预约, a row
 * tapped to quote or accept a fixed price with a new time, the orders taken lately from the carousel
 * and grabbing an online consultation. The stand-in server lists no pending consultation, so the last test
 * opens ConsultationDetailActivity with the intent NewHomeFragment$4 builds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h5000dp")   // a tall screen: the list in the scroll view lays out the rows that fit
public class OrdersTest {
    @Rule
    public final Quiet quiet = new Quiet();


    @Before
    public void serverClock() {
        System.setProperty("standin.clock", "2026-12-15 09:10");   // the seed's open orders are 8 to 50 minutes old
    }

    @After
    public void machineClock() {
        System.clearProperty("standin.clock");
    }

    /** Escort 何静 (role 003, review state "2") signs in; her home tab is the feed, pulled once. */
    private static MainActivity feed() throws Exception {
        MainActivity main = signIn("13800000010", "peizhen10");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof NewHomeFragment);
        return pulled(main);
    }

    /** The feed's row whose description mentions the department, once it is listed. */
    private static View row(MainActivity main, String department) throws Exception {
        RecyclerView list = (RecyclerView) main.findViewById(R.id.fragment_main_recycleView);
        View[] row = new View[1];
        StandIn.until("row " + department, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (text(list.getChildAt(i), R.id.tv_description_content).contains(department)) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** The open orders of the provider's role, with the 30-minute quote window; 接单 is refused to a non-nurse. */
    @Test
    public void feedListsTheOpenOrdersOfTheRole() throws Exception {
        MainActivity main = feed();
        View quote = row(main, "心血管内科");
        assertEquals("贵州省人民医院\n心血管内科   医生  罗主任", text(quote, R.id.tv_description_content));
        assertEquals("报价", text(quote, R.id.tv_qiangyue_select));
        assertEquals("报价剩余22分钟", text(quote, R.id.tv_time_off));   // created 09:02, server clock 09:10

        View expired = row(main, "骨科");                                // created 08:20: over 30 minutes
        assertEquals("过期", text(expired, R.id.tv_qiangyue_select));
        assertFalse(expired.findViewById(R.id.tv_qiangyue_select).isClickable());

        View special = row(main, "产科");
        assertEquals("特派", text(special, R.id.service_special_tip));
        assertEquals("接单", text(special, R.id.tv_qiangyue_select));
        special.findViewById(R.id.tv_qiangyue_select).performClick();
        started(main, PzConfirmOrderActivity.class);
        quote.findViewById(R.id.tv_qiangyue_select).performClick();
        started(main, PzOfferActivity.class);
    }

    /** The notice line opens the page behind it; the pager turns through the orders taken lately. */
    @Test
    public void noticeOpensItsPage() throws Exception {
        MainActivity main = feed();
        TextView notice = (TextView) main.findViewById(R.id.main_fragment_notice_tv);
        StandIn.until("notice", () -> notice.getText().toString().equals("陪诊服务规范已更新，接单前请阅读"));
        ViewPager pager = (ViewPager) main.findViewById(R.id.homepage_vp_home_advertisement);
        StandIn.until("carousel", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);

        click(main, R.id.main_fragment_notice_tv);
        Intent page = started(main, CompleteInfoProjectIntroductionActivity.class);
        assertEquals("http://127.0.0.1:8365/notice/peizhen.html", page.getStringExtra("projectUrl"));
        assertEquals("陪诊服务规范", page.getStringExtra("title"));
    }

    /** The screen pauses and resumes (another screen opened over it and closed); a later pull loads the carousel again. */
    @Test
    public void pullAfterResumeLoadsTheCarousel() throws Exception {
        MainActivity main = feed();
        ViewPager pager = (ViewPager) main.findViewById(R.id.homepage_vp_home_advertisement);
        StandIn.until("carousel", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        PagerAdapter first = pager.getAdapter();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnResume(main);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);   // past the feed's 3 s between pulls
        pulled(main);
        StandIn.until("carousel again", () -> pager.getAdapter() != first);
    }

    /** 蒙丽 (role 006) grabs an order with its row's 抢约: the feed reloads and shows it as hers. */
    @Test
    public void grabsFromTheFeed() throws Exception {
        MainActivity main = pulled(signIn("13800000064", "cuiru64"));
        View open = row(main, "长岭北路8号");
        assertEquals("抢约", text(open, R.id.tv_qiangyue_select));
        tap(open.findViewById(R.id.tv_qiangyue_select));
        StandIn.until("taken", () -> record("openOrders", "orderId", "40608").has("providerId"));
        assertEquals("1064", record("openOrders", "orderId", "40608").get("providerId").getAsString());
        StandIn.until("shown as hers", () -> row(main, "长岭北路8号").findViewById(R.id.img_maked_logo).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(main, "长岭北路8号").findViewById(R.id.tv_qiangyue_select).getVisibility());
    }

    /** Whether the feed lists a row (it has rows) and none mentions the department. */
    private static boolean without(MainActivity main, String department) {
        RecyclerView list = (RecyclerView) main.findViewById(R.id.fragment_main_recycleView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.tv_description_content).contains(department)) {
                return false;
            }
        }
        return list.getChildCount() > 0;
    }

    /** A 特派 order's row offers 接单 and 忽略; ignored, it leaves her feed. Every later pull reloads the feed (a new order shows, a withdrawn one leaves). */
    @Test
    public void ignoresAnOrder() throws Exception {
        MainActivity main = feed();
        tap(row(main, "眼科").findViewById(R.id.tv_hulve_select));
        StandIn.until("ignored", () -> record("openOrders", "orderId", "4105").getAsJsonArray("ignoredBy").size() == 1);
        StandIn.until("gone", () -> without(main, "眼科"));

        JsonObject fresh = record("openOrders", "orderId", "4105").deepCopy();
        synchronized (StandIn.server()) {   // a new order comes in
            fresh.addProperty("orderId", "4199");
            fresh.addProperty("depart1", "耳鼻喉科");
            fresh.add("ignoredBy", new JsonArray());
            StandIn.server().db.getAsJsonArray("openOrders").add(fresh);
        }
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);   // a moment later (the feed passes over pulls within 3 s of its first)
        pulled(main);
        row(main, "耳鼻喉科");
        synchronized (StandIn.server()) {   // the patient withdraws it
            StandIn.server().db.getAsJsonArray("openOrders").remove(fresh);
        }
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        pulled(main);
        StandIn.until("withdrawn", () -> without(main, "耳鼻喉科"));
    }

    /** The list of the page of 我的预约 that is shown. */
    private static RecyclerView shownPage(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MyAppointFragment && tab.isVisible()) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page.isVisible()) {
                        return (RecyclerView) page.getView().findViewById(R.id.handle_appoint_list);
                    }
                }
            }
        }
        return null;
    }

    private static boolean lists(RecyclerView page, String service) {
        for (int i = 0; page != null && i < page.getChildCount(); i++) {
            if (text(page.getChildAt(i), R.id.appoint_service_tv).equals(service)) {
                return true;
            }
        }
        return false;
    }

    /** Her second tab is 我的预约: the unfinished appointments, then the finished ones. */
    @Test
    public void myAppointmentsUnhandledAndHandled() throws Exception {
        MainActivity main = signIn("13800000010", "peizhen10");
        click(main, R.id.maintab_rbtn_home_medicine_contract);
        assertEquals(View.VISIBLE, main.findViewById(R.id.make_appointment_ll_selector).getVisibility());
        StandIn.until("unfinished", () -> lists(shownPage(main), "全程陪诊  陈红"));
        assertFalse(lists(shownPage(main), "陪诊挂号  杨静"));

        click(main, R.id.make_appointment_tv_have_handle);
        assertEquals("未完成预约", text(main.getWindow().getDecorView(), R.id.make_appointment_tv_not_handle));
        StandIn.until("finished", () -> lists(shownPage(main), "陪诊挂号  杨静"));
        assertEquals("服务时间：2026-12-10 08:30", text(shownPage(main).getChildAt(0), R.id.appoint_time_tv));
    }

    /** The order of the department in one of the feed's lists (primaryList: open to her; secondaryList: taken by her), or null. */
    private static HomeAppointmentListItemDetail listed(MainActivity main, String list, String department) throws Exception {
        row(main, department);
        Field field = NewHomeFragment.class.getDeclaredField(list);
        field.setAccessible(true);
        for (Object item : (List<?>) field.get(main.getSupportFragmentManager().findFragmentById(R.id.main_content))) {
            if (department.equals(((HomeAppointmentListItemDetail) item).getDepart1())) {
                return (HomeAppointmentListItemDetail) item;
            }
        }
        return null;
    }

    /** Taps the feed's row of the open order of the department; opens the screen the row starts (NewHomeFragment$4). */
    private static <T extends Activity> T quote(MainActivity main, String department, Class<T> screen) throws Exception {
        HomeAppointmentListItemDetail open = listed(main, "primaryList", department);
        assertNotNull(department, open);
        return feedOrder(main, open.getOrderId(), screen);
    }

    /** The "m:ss" countdown at its first tick (it may have run a moment already). */
    private static boolean minutesLeft(int minutes, String countdown) {
        return countdown.equals(minutes + ":00") || countdown.equals((minutes - 1) + ":59");
    }

    /** The AlarmDialog 提示 that is showing. */
    private static AlarmDialog prompt() throws Exception {
        AlarmDialog[] prompt = new AlarmDialog[1];
        StandIn.until("prompt", () -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown instanceof AlarmDialog && shown.isShowing()) {
                    prompt[0] = (AlarmDialog) shown;
                }
            }
            return prompt[0] != null;
        });
        return prompt[0];
    }

    /** She reviews a 报价 order, forgets the price once, then quotes 180 yuan; the order is hers then. */
    @Test
    public void quotesAnOrder() throws Exception {
        MainActivity main = feed();
        PzOfferActivity offer = quote(main, "神经内科", PzOfferActivity.class);
        View card = offer.getWindow().getDecorView();
        StandIn.until("detail", () -> text(card, R.id.tv_user_pzdepartment).equals("医院 贵州省人民医院"));
        assertEquals("科室 神经内科", text(card, R.id.tv_user_pzdoctorname));
        assertEquals("疾病 偏头痛", text(card, R.id.tv_user_pzdisease));
        assertEquals("医生 杨主任", text(card, R.id.tv_user_address));
        assertTrue(minutesLeft(24, text(card, R.id.offer_time)));          // created 09:04, server clock 09:10

        click(offer, R.id.qiangyue);
        toast("请输入报价");
        type(offer, R.id.offer_edit, "180");
        click(offer, R.id.qiangyue);
        AlarmDialog submit = prompt();
        assertEquals("您将获得144元，平台服务费为20%；此报价为整个服务期内的费用，不可额外收费。", submit.messageView.getText().toString());
        submit.findViewById(R.id.control_alarmdialog_cancel).performClick();   // 提交报价
        StandIn.until("quoted", offer::isFinishing);

        assertNotNull(listed(feed(), "secondaryList", "神经内科"));
    }

    /** She accepts a fixed-price 抢约 order at its price (160 yuan, 128 after the platform's 20%); the order is hers then. */
    @Test
    public void acceptsAFixedPriceOrder() throws Exception {
        MainActivity main = feed();
        PzConfirmOrderActivity confirm = quote(main, "消化内科", PzConfirmOrderActivity.class);
        View card = confirm.getWindow().getDecorView();
        StandIn.until("detail", () -> text(card, R.id.service_fee_tv).equals("160元"));
        assertEquals("陪诊挂号  【专家号】", text(card, R.id.tv_make_appointment_content));
        assertEquals("科室 消化内科", text(card, R.id.tv_user_pzdepartment));
        assertEquals("抢约", text(card, R.id.submit_btn));
        assertEquals(View.GONE, card.findViewById(R.id.hulue_btn).getVisibility());
        assertTrue(minutesLeft(27, text(card, R.id.order_time_tv)));       // created 09:07

        click(confirm, R.id.submit_btn);
        AlarmDialog accept = prompt();
        assertTrue(accept.messageView.getText().toString().startsWith("您将获得128元，平台服务费为20%；"));
        accept.findViewById(R.id.control_alarmdialog_ok).performClick();
        assertTrue(confirm.isFinishing());

        assertNotNull(listed(feed(), "secondaryList", "消化内科"));
    }

    /**
     * The 30-minute window: at its end the quote screen greys out 提交报价; the fixed-price screen only shows 已过期 and still
     * submits (closing at once), but the server no longer gives the order: it stays open in the feed.
     */
    @Test
    public void theQuoteWindowCloses() throws Exception {
        MainActivity main = feed();
        PzOfferActivity offer = quote(main, "口腔科", PzOfferActivity.class);
        StandIn.until("countdown", () -> minutesLeft(28, text(offer.getWindow().getDecorView(), R.id.offer_time)));
        ShadowLooper.idleMainLooper(28, TimeUnit.MINUTES);                 // created 09:08
        assertEquals("已过期", text(offer.getWindow().getDecorView(), R.id.offer_time));
        assertFalse(offer.findViewById(R.id.qiangyue).isEnabled());

        PzConfirmOrderActivity confirm = quote(main, "皮肤科", PzConfirmOrderActivity.class);
        StandIn.until("特派", () -> text(confirm.getWindow().getDecorView(), R.id.submit_btn).equals("接单"));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.hulue_btn).getVisibility());
        System.setProperty("standin.clock", "2026-12-15 09:40");        // created 09:09
        ShadowLooper.idleMainLooper(31, TimeUnit.MINUTES);
        assertEquals("已过期", text(confirm.getWindow().getDecorView(), R.id.order_time_tv));
        click(confirm, R.id.submit_btn);
        prompt().findViewById(R.id.control_alarmdialog_ok).performClick();
        assertTrue(confirm.isFinishing());

        assertNotNull(listed(feed(), "primaryList", "皮肤科"));
    }

    /** From the quote screen she picks another day (the first offered, tomorrow); the card shows it. */
    @Test
    public void picksAnotherTime() throws Exception {
        MainActivity main = feed();
        PzOfferActivity offer = quote(main, "口腔科", PzOfferActivity.class);
        StandIn.until("detail", () -> text(offer.getWindow().getDecorView(), R.id.tv_user_date).equals("日期 2026-12-19 09:00"));
        assertEquals(View.VISIBLE, offer.findViewById(R.id.modify_time).getVisibility());
        click(offer, R.id.modify_time);
        Intent asked = started(offer, AppointmentTimeSelectActivity.class);
        AppointmentTimeSelectActivity picker = open(AppointmentTimeSelectActivity.class, asked);
        click(picker, R.id.tv_yes);
        assertTrue(picker.isFinishing());
        shadowOf(offer).receiveResult(asked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        String tomorrow = new SimpleDateFormat("MM月dd日").format(System.currentTimeMillis() + 86400000L);
        assertEquals("日期 " + tomorrow + " - " + tomorrow, text(offer.getWindow().getDecorView(), R.id.tv_user_date));
    }

    /** A tap on the carousel of the orders taken lately lists them, newest first. */
    @Test
    public void listsTheOrdersTakenLately() throws Exception {
        MainActivity main = feed();
        ViewPager pager = (ViewPager) main.findViewById(R.id.homepage_vp_home_advertisement);
        StandIn.until("carousel", () -> pager.getChildCount() > 0);
        tap(pager.getChildAt(0));
        CarouselListActivity lately = open(CarouselListActivity.class, started(main, CarouselListActivity.class));
        RecyclerView list = (RecyclerView) lately.findViewById(R.id.carousel_recyclerview);
        int[] at = {-1, -1};
        StandIn.until("rows", () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                String row = ((TextView) list.getChildAt(i)).getText().toString();
                at[0] = row.equals("16:05吴梅抢到居家护工3000元预约") ? i : at[0];
                at[1] = row.equals("10:12何静抢到全程陪诊200元预约") ? i : at[1];
            }
            return at[0] >= 0 && at[1] >= 0;
        });
        assertTrue(at[0] < at[1]);
    }

    /** 王明 reviews an online consultation request and grabs it (抢答); grabbed, it is no longer open to anyone. */
    @Test
    public void grabsAnOnlineConsultation() throws Exception {
        MainActivity main = signIn("13800000001", "hospital8");
        Intent request = new Intent(main, ConsultationDetailActivity.class).putExtra("orderid", "5001").putExtra("flag", "homepage");
        ConsultationDetailActivity detail = open(ConsultationDetailActivity.class, request);
        View card = detail.getWindow().getDecorView();
        StandIn.until("request", () -> text(card, R.id.tv_user_name).equals("冯雪"));
        assertEquals("为母亲预约", text(card, R.id.tv_patient_content));
        assertEquals("58岁", text(card, R.id.tv_patient_age));
        assertEquals("内分泌科", text(card, R.id.tv_patient_type));
        assertEquals("发布时间:2026年12月15日", text(card, R.id.tv_time));
        assertEquals("￥10", text(card, R.id.tv_user_tips));
        assertEquals("抢  答", text(card, R.id.tv_user_chat));
        click(detail, R.id.tv_user_chat);
        StandIn.until("grabbed", detail::isFinishing);

        ConsultationDetailActivity again = open(ConsultationDetailActivity.class, request);
        StandIn.until("again", () -> again.findViewById(R.id.tv_user_chat).getVisibility() == View.VISIBLE);
        click(again, R.id.tv_user_chat);
        toast("该问诊已被抢答");
    }
}
