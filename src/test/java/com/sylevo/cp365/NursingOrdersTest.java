package com.sylevo.cp365;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.HomeAppointmentListData.HomeAppointmentListItemDetail;
import com.sylevo.cp365.ui.activity.AppointmentTimeSelectActivity;
import com.sylevo.cp365.ui.activity.ConsentActivity;
import com.sylevo.cp365.ui.activity.EvaluationActivity;
import com.sylevo.cp365.ui.activity.MGPeizhenConfirmActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.NurseMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.PzOrderDetailActivity;
import com.sylevo.cp365.ui.activity.ScrollPicActivity;
import com.sylevo.cp365.ui.activity.SignNameActivity;
import com.sylevo.cp365.util.CaiboSetting;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.rong.app.ui.activity.ConversationActivity;

import static com.sylevo.cp365.Steps.chatConnected;
import static com.sylevo.cp365.Steps.click;
import static com.sylevo.cp365.Steps.myOrder;
import static com.sylevo.cp365.Steps.next;
import static com.sylevo.cp365.Steps.open;
import static com.sylevo.cp365.Steps.pulled;
import static com.sylevo.cp365.Steps.record;
import static com.sylevo.cp365.Steps.reply;
import static com.sylevo.cp365.Steps.signIn;
import static com.sylevo.cp365.Steps.started;
import static com.sylevo.cp365.Steps.tap;
import static com.sylevo.cp365.Steps.text;
import static com.sylevo.cp365.Steps.toast;
import static com.sylevo.cp365.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A nurse's home-nursing order, its consent and evaluation forms, and an
 * escort's taken order with the hospital registration and a private remark. The provider signs in
 * and opens her taken order from 我的预约. Nurse 杨柳 13800000071, escort 石兰 13800000070.
 */
@RunWith(RobolectricTestRunner.class)
public class NursingOrdersTest {
    @Rule
    public final Quiet quiet = new Quiet();


    /** The nurse signs in and opens her order from 我的预约, once it has loaded. */
    private static NurseMakeAppointmentDetailActivity nurseOrder(String orderId) throws Exception {
        NurseMakeAppointmentDetailActivity detail = myOrder(signIn("13800000071", "huli71"), orderId, NurseMakeAppointmentDetailActivity.class);
        ExpandableListView list = (ExpandableListView) detail.findViewById(R.id.detail_expandlv);
        StandIn.until("order " + orderId, () -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 1);
        return detail;
    }

    /** The escort signs in and opens her order from 我的预约, once it has loaded. */
    private static PzOrderDetailActivity escortOrder(String orderId) throws Exception {
        PzOrderDetailActivity detail = myOrder(signIn("13800000070", "peizhen70"), orderId, PzOrderDetailActivity.class);
        StandIn.until("order " + orderId, () -> text(detail, R.id.order_state_tv).equals("待服务"));
        return detail;
    }

    /** Pulls the detail down: it loads again. */
    private static void pull(Activity detail) {
        PtrFrameLayout pull = (PtrFrameLayout) detail.findViewById(R.id.ptrframelayout);
        pull.setDurationToCloseHeader(0);
        pull.autoRefresh(true, 0);
    }

    /** The signature screen started for a result: the user signs with one stroke and taps 确定; the form gets the picture. */
    private static void sign(Activity form) throws Exception {
        Intent request = next(form);
        assertEquals(SignNameActivity.class.getName(), request.getComponent().getClassName());
        SignNameActivity pad = open(SignNameActivity.class, request);
        View board = pad.findViewById(R.id.sign_pad);
        long now = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 40, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 120, 60, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 200, 30, 0));
        click(pad, R.id.sign_sure);
        assertTrue(pad.isFinishing());
        reply(form, request, shadowOf(pad).getResultIntent());
    }

    /** The form screen the detail started for a result, opened. */
    private static <T extends Activity> T form(Activity detail, int row, Class<T> screen, Intent[] request) throws Exception {
        click(detail, row);
        request[0] = next(detail);
        return open(screen, request[0]);
    }

    /** The nurse reviews her order: the patient's request, the insured service, and the visit done (after opening the list). */
    @Test
    public void reviewsAHomeNursingOrder() throws Exception {
        NurseMakeAppointmentDetailActivity detail = nurseOrder("40701");
        ExpandableListView list = (ExpandableListView) detail.findViewById(R.id.detail_expandlv);
        assertEquals("静脉输液 3次：术后抗感染输液，每日一次",
                ((TextView) list.getExpandableListAdapter().getGroupView(0, false, null, list)).getText().toString());
        assertEquals("已投保护理意外险", text(detail, R.id.tv_order_insurance1));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_order_insurance).getVisibility());
        StandIn.until("visits counted", () -> text(detail, R.id.chufa_tv).equals("第2次出发"));   // one of three visits done

        LinearLayout visits = (LinearLayout) detail.findViewById(R.id.nurse_service_list_ll);
        StandIn.until("visits", () -> visits.getChildCount() == 1);
        assertEquals(View.GONE, visits.getVisibility());
        click(detail, R.id.nurse_service_record_basell);
        assertEquals(View.VISIBLE, visits.getVisibility());
        assertEquals("服务第1次", text(visits.getChildAt(0), R.id.record_item_times_tv));
        assertEquals("2026-12-14 10:05", text(visits.getChildAt(0), R.id.record_item_time_tv));
    }

    /** She leaves for the visit; pulled again, the order waits for the patient's confirmation and a second tap asks nothing. */
    @Test
    public void startsAHomeVisit() throws Exception {
        NurseMakeAppointmentDetailActivity detail = nurseOrder("40702");
        assertEquals("出发上门", text(detail, R.id.chufa_tv));
        click(detail, R.id.chufa_tv);
        AlertDialog ask = Steps.dialog(AlertDialog.class);
        assertEquals("现在出发上门服务？", ((TextView) ask.findViewById(R.id.alertTitle)).getText().toString());
        tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        StandIn.until("departed", () -> record("openOrders", "orderId", "40702").has("goTime"));

        pull(detail);
        StandIn.until("waiting", () -> text(detail, R.id.chufa_tv).equals("等待确认"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_consent_evaluation).getVisibility());
        int shown = ShadowDialog.getShownDialogs().size();
        click(detail, R.id.chufa_tv);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    /** 私信 opens the chat with the patient about the order, keeping them as the chat's target (order type "4"). */
    @Test
    public void contactsThePatient() throws Exception {
        NurseMakeAppointmentDetailActivity detail = nurseOrder("40701");
        chatConnected();
        click(detail, R.id.order_detail_sixin_fl);
        assertEquals("2070", started(detail, ConversationActivity.class).getData().getQueryParameter("targetId"));
        ChatRongYunData target = (ChatRongYunData) CaiboSetting.getObject(detail, null, "inquiry");
        assertEquals("2070", target.getReciverUserId());
        assertEquals("陈淑兰", target.getReciverUserName());
        assertEquals("40701", target.getOrderId());
        assertEquals("4", target.getOrderType());
    }

    /**
     * At the patient's home she opens the consent form: 确认 is offered only once it is signed; signed, it is
     * uploaded, and the detail then shows the signed form as a picture.
     */
    @Test
    public void signsTheConsentForm() throws Exception {
        NurseMakeAppointmentDetailActivity detail = nurseOrder("40703");
        assertEquals("等待确认", text(detail, R.id.chufa_tv));
        Intent[] request = new Intent[1];
        ConsentActivity consent = form(detail, R.id.consent_form, ConsentActivity.class, request);
        assertEquals("002", request[0].getStringExtra("zType"));
        assertEquals("伤口换药知情同意书", consent.getSupportActionBar().getTitle().toString());
        StandIn.until("consent text", () -> text(consent, R.id.consent_title).equals("居家护理知情同意书"));
        assertEquals(View.GONE, consent.findViewById(R.id.ll_consent_sign_sure).getVisibility());   // not signed yet

        click(consent, R.id.consent_user_sign);
        sign(consent);
        assertEquals(View.VISIBLE, consent.findViewById(R.id.iv_consent_user_sign).getVisibility());
        click(consent, R.id.consent_sign_sure);
        toast("上传成功");
        assertEquals(Activity.RESULT_OK, shadowOf(consent).getResultCode());
        String url = record("openOrders", "orderId", "40703").get("consentUrl").getAsString();
        assertTrue(url.contains("/upload/"));

        reply(detail, request[0], shadowOf(consent).getResultIntent());
        StandIn.until("reloaded", () -> {
            click(detail, R.id.consent_form);
            Intent shown = shadowOf(detail).getNextStartedActivity();
            return shown != null && shown.getComponent().getClassName().equals(ScrollPicActivity.class.getName())
                    && url.equals(shown.getStringExtra("url")) && "伤口换药知情同意书".equals(shown.getStringExtra("title"));
        });
    }

    /**
     * The evaluation form of the patient (王德福, her patient's father): one item left unanswered goes as "", the option
     * with text below joins both, free text is cut to 30 characters; 确认 shows once she has signed, and asks first.
     */
    @Test
    public void fillsInTheEvaluationForm() throws Exception {
        NurseMakeAppointmentDetailActivity detail = nurseOrder("40703");
        Intent[] request = new Intent[1];
        EvaluationActivity evaluation = form(detail, R.id.evaluation_form, EvaluationActivity.class, request);
        assertEquals("姓名：王德福", text(evaluation, R.id.user_name));
        assertEquals("性别：男", text(evaluation, R.id.user_sex));
        assertEquals("年龄：80", text(evaluation, R.id.user_age));
        LinearLayout items = (LinearLayout) evaluation.findViewById(R.id.ll_evaluation_list);
        StandIn.until("items", () -> items.getChildCount() == 4);

        tap(items.getChildAt(0).findViewById(R.id.rg_2_option1));                 // 意识是否清楚: 是
        // 自理能力 left unanswered
        tap(items.getChildAt(2).findViewById(R.id.rg_2_option2));                 // 有无过敏史: 有
        ((EditText) items.getChildAt(2).findViewById(R.id.options_bottom_et)).setText("青霉素");
        String environment = "独居二楼，无电梯，家属每日下午探视，卫生间有扶手，室内光线充足";
        ((EditText) items.getChildAt(3).findViewById(R.id.option_right_et)).setText(environment);

        assertEquals(View.GONE, evaluation.findViewById(R.id.ll_evaluation_sign_sure).getVisibility());
        click(evaluation, R.id.evaluation_user_sign);
        sign(evaluation);
        click(evaluation, R.id.evaluation_sign_sure);
        AlertDialog warning = Steps.dialog(AlertDialog.class);
        assertEquals("如果此表未填写完，上传后将受到平台惩罚", ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
        tap(warning.getButton(DialogInterface.BUTTON_POSITIVE));
        toast("上传成功");
        assertEquals(Activity.RESULT_OK, shadowOf(evaluation).getResultCode());

        JsonObject order = record("openOrders", "orderId", "40703");
        assertTrue(order.get("evaluationUrl").getAsString().contains("/upload/"));
        JsonArray replies = order.getAsJsonArray("evaluationReplies");
        assertEquals("是", replies.get(0).getAsJsonObject().get("reply").getAsString());
        assertEquals("", replies.get(1).getAsJsonObject().get("reply").getAsString());
        assertEquals("有 青霉素", replies.get(2).getAsJsonObject().get("reply").getAsString());
        assertEquals(environment.substring(0, 30), replies.get(3).getAsJsonObject().get("reply").getAsString());
    }

    /** The escort reviews her taken order; it is not registered yet, so 确认已挂号 leads to the registration screen. */
    @Test
    public void reviewsAnEscortOrder() throws Exception {
        PzOrderDetailActivity detail = escortOrder("40704");
        assertEquals("医院 贵州省人民医院", text(detail, R.id.tv_user_pzhospital));
        assertEquals("科室 心血管内科", text(detail, R.id.tv_user_pzdepartment));
        assertEquals("医生 罗主任", text(detail, R.id.tv_user_pzdoctorname));
        assertEquals("疾病 高血压", text(detail, R.id.tv_user_pzdisease));
        assertEquals("全程陪诊  【专家号】", text(detail, R.id.tv_make_appointment_content));
        assertEquals("姓    名 陈淑兰", text(detail, R.id.tv_patient_name));
        assertEquals("身份证 520102195805050070", text(detail, R.id.tv_user_pzidcard));
        assertEquals("本人 陈淑兰 女 68岁", text(detail, R.id.tv_user_orderforwho));
        assertEquals("日期 2026-12-18", text(detail, R.id.tv_user_date));
        assertEquals("预约号 40704", text(detail, R.id.tv_order_id));
        assertEquals(View.GONE, detail.findViewById(R.id.confirm_info).getVisibility());
        assertEquals("确认已挂号", text(detail, R.id.tv_user_chat));
        click(detail, R.id.tv_user_chat);
        assertEquals("40704", started(detail, MGPeizhenConfirmActivity.class).getStringExtra("orderId"));
    }

    /** She confirms the registration: first without a date (refused), then today, in the morning; the order shows it. */
    @Test
    public void confirmsTheHospitalRegistration() throws Exception {
        PzOrderDetailActivity detail = escortOrder("40705");
        click(detail, R.id.tv_user_chat);
        MGPeizhenConfirmActivity confirm = open(MGPeizhenConfirmActivity.class, started(detail, MGPeizhenConfirmActivity.class));
        click(confirm, R.id.submit);
        toast("请选择具体时间!");

        click(confirm, R.id.select_date);
        Intent asked = next(confirm);
        AppointmentTimeSelectActivity picker = open(AppointmentTimeSelectActivity.class, asked);
        click(picker, R.id.tv_yes);
        reply(confirm, asked, shadowOf(picker).getResultIntent());
        Date today = new Date();
        assertEquals("日期:" + new SimpleDateFormat("yyyy年MM月dd日").format(today) + "今天", text(confirm, R.id.select_date_value));
        click(confirm, R.id.tv_morning);
        click(confirm, R.id.submit);
        tap(Steps.dialog(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE));
        toast("提交成功");
        assertTrue(confirm.isFinishing());

        String registered = new SimpleDateFormat("yyyy-MM-dd").format(today) + " 上午";
        assertEquals(registered, record("openOrders", "orderId", "40705").get("ghDate").getAsString());
        pull(detail);
        StandIn.until("reminder", () -> text(detail, R.id.tv_confirm_info).equals("特别提醒：为用户挂号的具体时间为" + registered + "，切记"));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_user_chat).getVisibility());
    }

    /** She keeps a private remark on the order, sent with the keyboard's send key. */
    @Test
    public void keepsAPrivateRemark() throws Exception {
        PzOrderDetailActivity detail = escortOrder("40704");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_remark_peizhen).getVisibility());
        type(detail, R.id.remark_et, "患者需轮椅，在门诊东门等候");
        ((EditText) detail.findViewById(R.id.remark_et)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        toast("备注已保存");
        assertEquals("患者需轮椅，在门诊东门等候", record("openOrders", "orderId", "40704").get("remark").getAsString());
    }

    /** On her order to be served, the dial button calls the patient's mobile. */
    @Test
    public void dialsThePatientOfAnEscortOrder() throws Exception {
        PzOrderDetailActivity detail = escortOrder("40704");
        click(detail, R.id.img_dial);
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + record("patients", "userId", "2070").get("mobile").getAsString(), call.getDataString());
    }

    /** The order ids of the fragment's list field. */
    private static List<String> ids(Fragment owner, String field) throws Exception {
        Field list = owner.getClass().getDeclaredField(field);
        list.setAccessible(true);
        List<String> ids = new ArrayList<>();
        for (Object item : (List<?>) list.get(owner)) {
            ids.add(((HomeAppointmentListItemDetail) item).getOrderId());
        }
        return ids;
    }

    /** Rule: an order another provider took does not open for her: neither her feed nor her 我的预约 lists it. */
    @Test
    public void anotherProvidersOrderDoesNotOpen() throws Exception {
        MainActivity main = pulled(signIn("13800000071", "huli71"));
        Fragment feed = main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        StandIn.until("her feed", () -> ids(feed, "secondaryList").contains("40701"));
        assertFalse(ids(feed, "primaryList").contains("40704") || ids(feed, "secondaryList").contains("40704"));

        click(main, R.id.maintab_rbtn_home_medicine_contract);
        Fragment[] page = new Fragment[1];
        for (Fragment shown : main.getSupportFragmentManager().findFragmentById(R.id.main_content).getChildFragmentManager().getFragments()) {
            page[0] = shown.isVisible() ? shown : page[0];
        }
        StandIn.until("her 我的预约", () -> ids(page[0], "appointments").contains("40701"));
        assertFalse(ids(page[0], "appointments").contains("40704"));
    }
}
