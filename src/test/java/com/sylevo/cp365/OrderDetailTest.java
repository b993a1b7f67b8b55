package com.sylevo.cp365;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.ui.activity.DossierUserInfoActivity;
import com.sylevo.cp365.ui.activity.HomeetMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.HyOrderDetailNewActivity;
import com.sylevo.cp365.ui.activity.HycOrderDetailActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.MakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.NewMapViewActivity;
import com.sylevo.cp365.ui.activity.OfferActivity;
import com.sylevo.cp365.ui.activity.OverseasMedicalOrderDetailActivity;
import com.sylevo.cp365.util.climimg.ClipHeadImgActivity;
import com.sylevo.cp365.util.climimg.CropUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import io.rong.app.ui.activity.ConversationActivity;

import static com.sylevo.cp365.Steps.alarm;
import static com.sylevo.cp365.Steps.camera;
import static com.sylevo.cp365.Steps.chatConnected;
import static com.sylevo.cp365.Steps.click;
import static com.sylevo.cp365.Steps.dialog;
import static com.sylevo.cp365.Steps.entry;
import static com.sylevo.cp365.Steps.feedOrder;
import static com.sylevo.cp365.Steps.myOrder;
import static com.sylevo.cp365.Steps.next;
import static com.sylevo.cp365.Steps.photo;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order detail screens of the feed: home-care order, appointment
 * order, long-term care order quoted and then reviewed (the feed's row of a role
 * 004 order opens the quote screen, its detail opens from 我的预约 once taken), role 006 order,
 * overseas-medical order and the relay-number call. Each test signs
 * in and taps the order's row: on the feed while it is open, on 我的预约 once taken.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h5000dp")
public class OrderDetailTest {
    @Rule
    public final Quiet quiet = new Quiet();


    @After
    public void machineClock() {
        System.clearProperty("standin.clock");
    }

    /** Signs in and opens the detail screen of the order open to the provider from its row on the feed. */
    private static <T extends Activity> T detail(String mobile, String password, String orderId, Class<T> screen) throws Exception {
        return feedOrder(pulled(signIn(mobile, password)), orderId, screen);
    }

    private static String shown(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Pulls the screen down to reload it. */
    private static void pull(Activity activity) {
        PtrFrameLayout pull = (PtrFrameLayout) activity.findViewById(R.id.ptrframelayout);
        pull.setDurationToCloseHeader(0);
        pull.autoRefresh(true, 0);
    }

    /** The next screen or call the activity starts with this action (screens started meanwhile, like the feed's update check, are passed over). */
    private static Intent startedWith(Activity activity, String action) throws Exception {
        Intent[] found = new Intent[1];
        StandIn.until(action, () -> {
            for (Intent next; found[0] == null && (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                found[0] = action.equals(next.getAction()) ? next : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Passes over the screens started so far (the feed's update check among them). */
    private static void drain(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null | shadowOf(activity).getNextStartedActivityForResult() != null) {
            // passed over
        }
    }

    /** The shown list dialog of the call buttons (an android.app.AlertDialog): picks the item. */
    private static void callItem(String title, int which) throws Exception {
        AlertDialog[] shown = new AlertDialog[1];
        StandIn.until("dialog " + title, () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof AlertDialog && dialog.isShowing()) {
                    shown[0] = (AlertDialog) dialog;
                }
            }
            return shown[0] != null;
        });
        assertEquals(title, shadowOf(shown[0]).getTitle().toString());
        shown[0].getListView().performItemClick(null, which, which);
        ShadowLooper.idleMainLooper();
    }

    /** 邓磊 (doctor) grabs a home-care order; reloaded, it waits for service; the patient can be called, the pin opens the map, 私信 the chat, 立即归档 the health file. */
    @Test
    public void homeCareOrderGrabbedAndCalled() throws Exception {
        HomeetMakeAppointmentDetailActivity order = detail("13800000060", "yisheng60", "40601", HomeetMakeAppointmentDetailActivity.class);
        StandIn.until("order", () -> shown(order, R.id.order_detail_status).equals("待抢约"));
        assertEquals("300元/3个月", shown(order, R.id.order_payment_status));
        assertEquals("居家巡诊", shown(order, R.id.tv_order_name));
        assertEquals("139****0060", shown(order, R.id.tv_user_phone));
        assertEquals("本人 吴晓燕 女 44岁", shown(order, R.id.tv_user_relationship));
        assertFalse(visible(order, R.id.img_dial));

        click(order, R.id.tv_user_chat);   // 抢  约
        StandIn.until("taken", () -> record("openOrders", "orderId", "40601").has("providerId"));
        assertEquals("1060", record("openOrders", "orderId", "40601").get("providerId").getAsString());
        pull(order);
        StandIn.until("to serve", () -> shown(order, R.id.order_detail_status).equals("待服务"));
        assertEquals("恭喜您抢约成功\n请联系用户相关事宜", shown(order, R.id.id_waittips));
        assertFalse(visible(order, R.id.tv_user_chat));

        drain(order);
        click(order, R.id.img_dial);
        callItem("是否拨打患者电话？", 1);   // 取消 first: nothing is dialled
        assertNull(shadowOf(order).getNextStartedActivity());
        click(order, R.id.img_dial);
        callItem("是否拨打患者电话？", 0);
        assertEquals("tel:13900000060", startedWith(order, Intent.ACTION_DIAL).getDataString());

        assertEquals("贵阳市云岩区北京路67号", text(entry(order, R.id.iv_position, NewMapViewActivity.class), R.id.address_tv));
        chatConnected();
        click(order, R.id.order_detail_sixin_fl);   // 私信: the chat with the patient
        assertEquals("2060", started(order, ConversationActivity.class).getData().getQueryParameter("targetId"));
        DossierUserInfoActivity file = entry(order, R.id.tv_user_dangan, DossierUserInfoActivity.class);   // 立即归档
        StandIn.until("health file", () -> text(file, R.id.dossieruserinfo_name).equals("吴晓燕"));
    }

    /** The VIP escort appointment with its counts, record list and remark (kept, shown again); a signed picture is taken, cropped and uploaded. */
    @Test
    public void appointmentOrderUploadsASignedPicture() throws Exception {
        MainActivity main = pulled(signIn("13800000060", "yisheng60"));
        MakeAppointmentDetailActivity order = feedOrder(main, "40602", MakeAppointmentDetailActivity.class);
        StandIn.until("order", () -> shown(order, R.id.tv_make_appointment_type).equals("预约类型:VIP全程陪诊"));
        assertEquals("李国强", shown(order, R.id.tv_user_name));
        assertEquals("性别:男      年龄:63", shown(order, R.id.tv_user_sex_age));
        assertEquals("银联支付", shown(order, R.id.tv_fee_type));
        assertEquals("待扣费", shown(order, R.id.tv_fee_status));
        StandIn.until("counts", () -> shown(order, R.id.myremain_times_tv).equals("剩余次数：    4次"));
        assertEquals("使用次数：    0次", shown(order, R.id.myused_times_tv));
        click(order, R.id.nurse_service_record_basell);
        assertTrue(visible(order, R.id.nurse_service_list_ll));
        type(order, R.id.remark_et, "老人腿脚不便，需备轮椅");
        ((TextView) order.findViewById(R.id.remark_et)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        StandIn.until("remark kept", () -> record("openOrders", "orderId", "40602").has("remark"));
        MakeAppointmentDetailActivity again = feedOrder(main, "40602", MakeAppointmentDetailActivity.class);
        StandIn.until("remark shown", () -> shown(again, R.id.remark_et).equals("老人腿脚不便，需备轮椅"));

        drain(order);
        click(order, R.id.insert_sign_pic);
        AlertDialog choose = Steps.dialog(AlertDialog.class);
        tap(choose.findViewById(R.id.photodialog_cancle_btn));   // changed their mind: closed, nothing started
        assertFalse(choose.isShowing());
        assertNull(shadowOf(order).getNextStartedActivityForResult());

        click(order, R.id.insert_sign_pic);
        tap(Steps.dialog(AlertDialog.class).findViewById(R.id.takephoto));
        camera(order);
        Intent crop = next(order);
        assertEquals(ClipHeadImgActivity.class.getName(), crop.getComponent().getClassName());
        photo(CropUtil.getCroppedPath());
        reply(order, crop, new Intent());
        assertEquals("上传成功", alarm("").messageView.getText().toString());
        boolean uploaded = false;
        synchronized (StandIn.server()) {
            for (JsonElement upload : StandIn.server().db.getAsJsonArray("uploads")) {
                uploaded |= "1060".equals(upload.getAsJsonObject().get("docId").getAsString());
            }
        }
        assertTrue(uploaded);
    }

    /**
     * 罗秀英 (role 004) quotes a long-term care order from its row (an empty price and one under 50 refused;
     * 200 yuan gives her 160 after the platform's 20%), then reviews it from 我的预约 and opens the patient's details.
     */
    @Test
    public void longTermCareOrderQuotedAndReviewed() throws Exception {
        System.setProperty("standin.clock", "2026-12-15 09:00");   // created 08:45: inside the 30-minute window
        MainActivity main = pulled(signIn("13800000061", "hugong61"));
        OfferActivity offer = feedOrder(main, "40603", OfferActivity.class);
        StandIn.until("quote", () -> shown(offer, R.id.tv_user_name).equals("黄海"));
        assertEquals("贵阳市观山湖区金阳南路9号", text(entry(offer, R.id.iv_position, NewMapViewActivity.class), R.id.address_tv));
        click(offer, R.id.qiangyue);
        toast("请输入报价");
        type(offer, R.id.offer_edit, "40");
        click(offer, R.id.qiangyue);
        toast("输入金额不小于50");
        type(offer, R.id.offer_edit, "200");
        click(offer, R.id.qiangyue);
        AlarmDialog submit = dialog(AlarmDialog.class);
        assertTrue(submit.messageView.getText().toString().startsWith("您将获得160元，平台服务费为20%；"));
        tap(submit.findViewById(R.id.control_alarmdialog_cancel));   // 提交报价
        StandIn.until("quoted", offer::isFinishing);
        assertEquals("1061", record("openOrders", "orderId", "40603").get("providerId").getAsString());

        HyOrderDetailNewActivity order = myOrder(main, "40603", HyOrderDetailNewActivity.class);
        StandIn.until("order", () -> shown(order, R.id.tv_user_name).equals("姓    名 黄海"));
        assertEquals("姓    名 黄海", shown(order, R.id.tv_user_name));
        assertEquals("服务时间 2周", shown(order, R.id.user_date_service_time));
        assertEquals("电    话 139****0062", shown(order, R.id.tv_phone));
        assertEquals("身份证   5201***94503120017", shown(order, R.id.tv_user_pzidcard));
        assertEquals("语音1", text(((LinearLayout) order.findViewById(R.id.voice_content_ll)).getChildAt(0), R.id.voice_left_tv));

        click(order, R.id.order_detail_info_rl);
        assertEquals("收起", shown(order, R.id.order_detail_patient_info_tv));
        assertTrue(visible(order, R.id.order_detail_patient_info_ll));
        assertEquals("父亲 男 81岁", shown(order, R.id.tv_user_relationship));
        click(order, R.id.order_detail_info_rl);   // tapped once more: folded again
        assertFalse(visible(order, R.id.order_detail_patient_info_ll));
    }

    /** 韦娜 (role 006) grabs an order (the screen closes); opened again it waits for service, shows the patient's unread messages, and calls her. */
    @Test
    public void role006OrderGrabbedCalledAndMessaged() throws Exception {
        MainActivity main = pulled(signIn("13800000062", "cuiru62"));
        HycOrderDetailActivity order = feedOrder(main, "40604", HycOrderDetailActivity.class);
        StandIn.until("order", () -> shown(order, R.id.tv_fee_status).equals("待抢约"));
        assertEquals("杨柳", shown(order, R.id.tv_user_name));
        assertEquals("女 29岁", shown(order, R.id.tv_user_sex_age));
        assertEquals("电    话 139****0063", shown(order, R.id.tv_phone));
        assertFalse(visible(order, R.id.order_detail_sixin_ll));
        click(order, R.id.tv_user_chat);
        StandIn.until("closed", order::isFinishing);

        HycOrderDetailActivity again = myOrder(main, "40604", HycOrderDetailActivity.class);
        StandIn.until("to serve", () -> shown(again, R.id.tv_fee_status).equals("待服务"));
        StandIn.until("unread", () -> shown(again, R.id.order_detail_sixin_num_tv).equals("2"));
        assertTrue(visible(again, R.id.order_detail_sixin_ll));
        chatConnected();
        click(again, R.id.order_detail_sixin_fl);
        assertEquals("40604", started(again, ConversationActivity.class).getData().getQueryParameter("title"));
        click(again, R.id.img_dial);
        callItem("是否拨打患者电话？", 0);
        assertEquals("tel:13900000063", startedWith(again, Intent.ACTION_DIAL).getDataString());
        assertEquals("贵阳市南明区新华路112号", text(entry(again, R.id.iv_position, NewMapViewActivity.class), R.id.address_tv));
    }

    /** 陈思远 (role 007) reviews an overseas-medical order with its added services, and grabs it: the page reloads as taken. */
    @Test
    public void overseasOrderWithAddedServicesGrabbed() throws Exception {
        OverseasMedicalOrderDetailActivity order = detail("13800000063", "haiwai63", "40606", OverseasMedicalOrderDetailActivity.class);
        StandIn.until("order", () -> shown(order, R.id.order_detail_status).equals("待抢约"));
        assertEquals("美国梅奥诊所远程会诊", shown(order, R.id.overseas_medical_tv));
        assertEquals("姓名 吴晓燕", shown(order, R.id.user_name_tv));
        assertEquals("15000", shown(order, R.id.order_detail_service_price));
        assertEquals("3000元", shown(order, R.id.tv_service_price));
        assertEquals("母亲   女   72岁", shown(order, R.id.user_orderforwho_tv));

        click(order, R.id.service_number_rl);
        LinearLayout added = (LinearLayout) order.findViewById(R.id.order_detail_other_service);
        assertTrue(visible(order, R.id.order_detail_other_service));
        assertEquals("全程陪同翻译", text(added.getChildAt(1), R.id.otherservice_item_times_tv));
        assertEquals("2000元", text(added.getChildAt(1), R.id.otherservice_item_price_tv));
        click(order, R.id.service_number_rl);   // tapped again: folded
        assertFalse(visible(order, R.id.order_detail_other_service));

        click(order, R.id.order_detail_confirm_btn);   // 抢  约
        StandIn.until("taken", () -> shown(order, R.id.order_detail_status).equals("待服务"));
        assertFalse(visible(order, R.id.order_detail_confirm_btn));
        assertTrue(visible(order, R.id.img_dial));
    }

    /**
     * A call through the platform's relay number. Nothing in the built code calls
     * BaseActivity.showDailDialog, so the test calls it on an order screen (邓磊's taken order, from
     * 我的预约) as its parameters say (featurecode, linearKey = the patient, shopId): the same pair
     * gets the same line again; an unknown party is refused.
     */
    @Test
    public void relayCallDialsTheServersNumber() throws Exception {
        HomeetMakeAppointmentDetailActivity order = myOrder(signIn("13800000060", "yisheng60"), "40607", HomeetMakeAppointmentDetailActivity.class);
        StandIn.until("order", () -> shown(order, R.id.order_detail_status).equals("待服务"));
        order.showDailDialog("order", "2063", "");
        String line = startedWith(order, Intent.ACTION_CALL).getDataString();
        assertTrue(line, line.startsWith("tel:9501306000"));
        order.showDailDialog("order", "2063", "");
        assertEquals(line, startedWith(order, Intent.ACTION_CALL).getDataString());

        order.showDailDialog("order", "2999", "");
        toast("呼叫对象不存在");
        assertNull(shadowOf(order).getNextStartedActivity());
    }

    /**
     * Rules: a grab is refused once another provider has the order (the screen stays); a taken
     * home-care order lists its visits and counts what is left of the booked number; booked for a
     * relative, it names the relative.
     */
    @Test
    public void grabRefusedWhenTakenAndVisitsCounted() throws Exception {
        HycOrderDetailActivity order = detail("13800000064", "cuiru64", "40605", HycOrderDetailActivity.class);
        StandIn.until("order", () -> shown(order, R.id.tv_fee_status).equals("待抢约"));
        JsonObject taken = record("openOrders", "orderId", "40605");
        synchronized (StandIn.server()) {
            taken.addProperty("providerId", "1062");   // 韦娜 took it first
        }
        click(order, R.id.tv_user_chat);
        toast("该订单已被抢约");
        assertFalse(order.isFinishing());

        JsonObject forMother = record("openOrders", "orderId", "40607");
        synchronized (StandIn.server()) {
            forMother.addProperty("relationship", "母亲");   // booked by 李国强 for his mother
            forMother.addProperty("patientName", "赵秀英");
            forMother.addProperty("patientSex", "女");
            forMother.addProperty("patientAge", "86");
        }
        HomeetMakeAppointmentDetailActivity visits = myOrder(signIn("13800000060", "yisheng60"), "40607", HomeetMakeAppointmentDetailActivity.class);
        StandIn.until("visits", () -> visible(visits, R.id.nurse_service_record_basell));
        assertEquals("母亲 赵秀英 女 86岁", shown(visits, R.id.tv_user_relationship));
        assertEquals("剩余服务4次", shown(visits, R.id.myremain_times_tv));
        assertEquals("已服务2次", shown(visits, R.id.myused_times_tv));
        click(visits, R.id.nurse_service_record_basell);
        LinearLayout rows = (LinearLayout) visits.findViewById(R.id.nurse_service_list_ll);
        assertTrue(visible(visits, R.id.nurse_service_list_ll));
        assertEquals("服务第2次", text(rows.getChildAt(1), R.id.record_item_times_tv));
        assertEquals("2026-12-15 09:10", text(rows.getChildAt(1), R.id.record_item_time_tv));
    }
}
