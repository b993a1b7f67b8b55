package com.sylevo.cp365;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.sylevo.cp365.caibodata.HomeAppointmentListData.HomeAppointmentListItemDetail;
import com.sylevo.cp365.ui.activity.ImagePreviewActivity;
import com.sylevo.cp365.ui.activity.MGPrintOrderActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.MedicalBeautyOrderDetailActivity;
import com.sylevo.cp365.ui.activity.DossierUserInfoActivity;
import com.sylevo.cp365.ui.activity.MedicallyExamOrderDetailActivity;
import com.sylevo.cp365.ui.activity.MedicallyExamPlaceActivity;
import com.sylevo.cp365.ui.activity.MedicallyMapViewActivity;
import com.sylevo.cp365.ui.activity.MedicineShopAndDeliverDetailActivity;
import com.sylevo.cp365.ui.activity.NewMapViewActivity;
import com.sylevo.cp365.ui.fragment.NewHomeFragment;
import com.sylevo.cp365.util.MGBluetoothUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.rong.app.ui.activity.ConversationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import static com.sylevo.cp365.Steps.chatConnected;
import static com.sylevo.cp365.Steps.click;
import static com.sylevo.cp365.Steps.dialog;
import static com.sylevo.cp365.Steps.entry;
import static com.sylevo.cp365.Steps.feedOrder;
import static com.sylevo.cp365.Steps.myOrder;
import static com.sylevo.cp365.Steps.next;
import static com.sylevo.cp365.Steps.open;
import static com.sylevo.cp365.Steps.pulled;
import static com.sylevo.cp365.Steps.record;
import static com.sylevo.cp365.Steps.reply;
import static com.sylevo.cp365.Steps.signIn;
import static com.sylevo.cp365.Steps.started;
import static com.sylevo.cp365.Steps.tap;
import static com.sylevo.cp365.Steps.tapItem;
import static com.sylevo.cp365.Steps.text;
import static com.sylevo.cp365.Steps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order detail screens of the home visits and the medicine orders: a
 * medical-beauty order accepted and set out for, a home physical exam grabbed, set out
 * for and its samples handed over at a delivery point, the point and the visit
 * on the map, with the exam's 私信 opening the chat, a medicine order taken and delivered by the courier,
 * dispensed and its receipts printed by the pharmacy, its prescription shown full
 * screen. The provider signs in and reaches each screen as a user does: an order open to
 * her by tapping its row in the pulled feed (NewHomeFragment$4), one she has taken from 我的预约.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h5000dp")
public class ServiceOrdersTest {
    @Rule
    public final Quiet quiet = new Quiet();


    @Before
    public void serverClock() {
        System.setProperty("standin.clock", "2026-12-13 09:00");   // the seed's orders of range 065 were made before
    }

    @After
    public void machineClock() {
        System.clearProperty("standin.clock");
    }

    /** Signs in and pulls the feed of the home tab once. */
    private static MainActivity feed(String mobile, String password) throws Exception {
        MainActivity main = signIn(mobile, password);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof NewHomeFragment);
        return pulled(main);
    }

    /** The order in the feed's list (primaryList: open to the provider; secondaryList: taken by them), once listed. */
    private static HomeAppointmentListItemDetail listed(MainActivity main, String list, String orderId) throws Exception {
        Field field = NewHomeFragment.class.getDeclaredField(list);
        field.setAccessible(true);
        Object home = main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        HomeAppointmentListItemDetail[] found = new HomeAppointmentListItemDetail[1];
        StandIn.until(orderId + " in " + list, () -> {
            for (Object item : (List<?>) field.get(home)) {
                if (orderId.equals(((HomeAppointmentListItemDetail) item).getOrderId())) {
                    found[0] = (HomeAppointmentListItemDetail) item;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Confirms the AlertDialog that is showing. */
    private static void confirm() throws Exception {
        tap(dialog(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The row of the list at the position, laid out as on a tall screen. */
    private static View laidOut(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The AlertDialog showing this message; waits for it. */
    private static AlertDialog alert(String message) throws Exception {
        AlertDialog[] found = new AlertDialog[1];
        StandIn.until("alert " + message, () -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown instanceof AlertDialog && shown.isShowing()
                        && message.equals(((TextView) shown.findViewById(android.R.id.message)).getText().toString())) {
                    found[0] = (AlertDialog) shown;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** 苏婉 (role 016) opens a new medical-beauty order, sets out too early, accepts it, then sets out. */
    @Test
    public void acceptsABeautyOrderAndSetsOut() throws Exception {
        MainActivity main = feed("13800000065", "meirong65");
        MedicalBeautyOrderDetailActivity order = feedOrder(main, "906501", MedicalBeautyOrderDetailActivity.class);
        StandIn.until("open order", () -> text(order, R.id.order_detail_status).equals("待抢约"));
        assertEquals("接单", text(order, R.id.tv_user_chat));
        assertTrue(shown(order, R.id.tv_hulue));
        assertEquals("2026-12-20 14:00--15:00", text(order, R.id.tv_user_date));

        click(order, R.id.chufa_tv);                       // before accepting: the server refuses
        confirm();
        toast("您还未接此预约");
        click(order, R.id.tv_user_chat);
        StandIn.until("accepted", order::isFinishing);

        MedicalBeautyOrderDetailActivity taken = myOrder(main, "906501", MedicalBeautyOrderDetailActivity.class);
        StandIn.until("taken", () -> text(taken, R.id.order_detail_status).equals("待服务"));
        assertTrue(shown(taken, R.id.img_dial));
        assertTrue(!shown(taken, R.id.tv_user_chat));
        click(taken, R.id.chufa_tv);
        confirm();
        StandIn.until("set out", () -> "1".equals(record("openOrders", "orderId", "906501").get("isGo").getAsString()));
    }

    /** 罗丹 (role 011) grabs a home physical exam, opens the chat and the patient's health file, sets out, picks a delivery point and hands the samples over. */
    @Test
    public void grabsAnExamAndHandsTheSamplesOver() throws Exception {
        MainActivity main = feed("13800000066", "tijian66");
        MedicallyExamOrderDetailActivity exam = feedOrder(main, "906503", MedicallyExamOrderDetailActivity.class);
        StandIn.until("open exam", () -> text(exam, R.id.order_detail_status).equals("待抢约"));
        assertEquals("血常规 肝功能 血脂四项", text(exam, R.id.tv_order_name));
        assertEquals("2026-12-19 08:00--09:00", text(exam, R.id.tv_order_content));
        click(exam, R.id.tv_user_chat);                    // 抢  约: the screen stays; a pull shows the new state
        StandIn.until("grabbed", () -> "1066".equals(record("openOrders", "orderId", "906503").get("providerId").getAsString()));
        PtrFrameLayout pull = (PtrFrameLayout) exam.findViewById(R.id.ptrframelayout);
        pull.setDurationToCloseHeader(0);
        pull.autoRefresh(true, 0);
        StandIn.until("set out", () -> text(exam, R.id.tv_jiaojie_btn).equals("出发上门"));
        assertEquals("待服务", text(exam, R.id.order_detail_status));
        chatConnected();
        click(exam, R.id.order_detail_sixin_fl);           // 私信: the chat with the patient about the order
        assertEquals("2066", started(exam, ConversationActivity.class).getData().getQueryParameter("targetId"));
        DossierUserInfoActivity file = entry(exam, R.id.tv_user_dangan, DossierUserInfoActivity.class);   // 立即归档: the patient's health file
        StandIn.until("health file", () -> text(file, R.id.dossieruserinfo_name).equals("王建国"));

        click(exam, R.id.tv_jiaojie_btn);
        confirm();
        StandIn.until("hand over", () -> text(exam, R.id.tv_jiaojie_btn).equals("交接检验品"));
        click(exam, R.id.tv_jiaojie_btn);                  // no delivery point chosen yet
        toast("请选择配送定点!");

        click(exam, R.id.medically_orderdetail_post_ll);
        Intent asked = next(exam);
        MedicallyExamPlaceActivity places = open(MedicallyExamPlaceActivity.class, asked);
        RecyclerView list = (RecyclerView) places.findViewById(R.id.medically_exam_place_recyclerview);
        StandIn.until("points of 贵阳", () -> list.getAdapter().getItemCount() == 2);
        tapItem(list, 0);
        assertTrue(places.isFinishing());
        reply(exam, asked, shadowOf(places).getResultIntent());
        assertEquals("金域检验贵阳实验室", text(exam, R.id.medically_orderdetail_post_tv));

        click(exam, R.id.tv_jiaojie_btn);
        confirm();
        StandIn.until("handed over", () -> text(exam, R.id.medically_orderdetail_post_tv).equals("金域检验贵阳实验室 贵阳市云岩区北京路68号"));
        assertTrue(!shown(exam, R.id.tv_jiaojie_btn));
        assertTrue(shown(exam, R.id.tv_wait_confirm));
    }

    /** 罗丹's exam that she has set out for (seed), waiting for the samples' handover. */
    private static MedicallyExamOrderDetailActivity examOnTheWay() throws Exception {
        MedicallyExamOrderDetailActivity exam = myOrder(signIn("13800000066", "tijian66"), "906506", MedicallyExamOrderDetailActivity.class);
        StandIn.until("on the way", () -> text(exam, R.id.tv_jiaojie_btn).equals("交接检验品"));
        return exam;
    }

    /** The marker and the centre the map shows. */
    private static LatLng[] pin(MapView map) throws Exception {
        Object baidu = map.getMap();
        Field overlays = baidu.getClass().getDeclaredField("overlays");
        Field centre = baidu.getClass().getDeclaredField("centre");
        Field position = Class.forName("com.baidu.mapapi.map.MarkerOptions").getDeclaredField("position");
        overlays.setAccessible(true);
        centre.setAccessible(true);
        position.setAccessible(true);
        List<?> markers = (List<?>) overlays.get(baidu);
        assertEquals(1, markers.size());
        return new LatLng[]{(LatLng) position.get(markers.get(0)), (LatLng) centre.get(baidu)};
    }

    /** The visit's address pin shows the place on the map; 导航 opens the Baidu map app with directions there. */
    @Test
    public void showsTheVisitOnTheMap() throws Exception {
        MedicallyExamOrderDetailActivity exam = examOnTheWay();
        click(exam, R.id.iv_position);
        NewMapViewActivity map = open(NewMapViewActivity.class, started(exam, NewMapViewActivity.class));
        assertEquals("贵阳市云岩区北京路60号", text(map, R.id.address_tv));
        LatLng[] pin = pin((MapView) map.findViewById(R.id.bdmapView));
        assertEquals(26.6470, pin[0].latitude, 1e-9);
        assertEquals(106.6298, pin[0].longitude, 1e-9);
        assertEquals(26.6470, pin[1].latitude, 1e-9);

        click(map, R.id.bendimap_btn);
        Intent directions = shadowOf(map).getNextStartedActivity();
        assertEquals("intent://map/direction?origin=latlng:26.647661,106.630153|name:我的位置&destination=贵州省贵阳市云岩区&region=云岩区"
                + "&mode=driving&src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end", directions.getDataString());
    }

    /** 导航 to a visit the map cannot place (no district known) sends an empty region, not "null". */
    @Test
    public void directionsWithoutADistrictSendNoNullRegion() throws Exception {
        MainActivity main = signIn("13800000066", "tijian66");
        NewMapViewActivity map = open(NewMapViewActivity.class, new Intent(main, NewMapViewActivity.class)
                .putExtra("p_latitude_longitude", "26.5651_106.7102").putExtra("address", "贵阳市南明区新华路112号"));
        shadowOf(Looper.getMainLooper()).idle();
        click(map, R.id.bendimap_btn);
        String link = shadowOf(map).getNextStartedActivity().getDataString();
        assertTrue(link, link.contains("&destination=贵阳市南明区新华路112号&region=&mode=driving&"));
    }

    /** An exam set out for, its samples not yet handed over, offers 交接检验品 without 等待确认. */
    @Test
    public void examOnTheWayIsNotWaitingForConfirmation() throws Exception {
        MedicallyExamOrderDetailActivity exam = examOnTheWay();
        assertTrue(shown(exam, R.id.tv_jiaojie_btn));
        assertTrue(!shown(exam, R.id.tv_wait_confirm));
    }

    /** A delivery point's address opens it on the map, with directions (本地地图) and a call to its contact (拨打). */
    @Test
    public void showsADeliveryPointOnTheMap() throws Exception {
        MedicallyExamOrderDetailActivity exam = examOnTheWay();
        click(exam, R.id.medically_orderdetail_post_ll);
        MedicallyExamPlaceActivity places = open(MedicallyExamPlaceActivity.class, next(exam));
        RecyclerView list = (RecyclerView) places.findViewById(R.id.medically_exam_place_recyclerview);
        StandIn.until("points of 贵阳", () -> list.getAdapter().getItemCount() == 2);
        tap(laidOut(list, 0).findViewById(R.id.medically_place_item_postion_tv));
        MedicallyMapViewActivity map = open(MedicallyMapViewActivity.class, started(places, MedicallyMapViewActivity.class));
        assertEquals("金域检验贵阳实验室", map.getSupportActionBar().getTitle().toString());
        assertEquals("贵阳市云岩区北京路68号\n陈晓   0851-86500065", text(map, R.id.address_tv));
        LatLng[] pin = pin((MapView) map.findViewById(R.id.bdmapView));
        assertEquals(26.6475, pin[0].latitude, 1e-9);
        assertEquals(106.6310, pin[1].longitude, 1e-9);

        click(map, R.id.bendimap_btn);
        Intent directions = shadowOf(map).getNextStartedActivity();
        assertTrue(directions.getDataString(), directions.getDataString().startsWith("intent://map/direction?")
                && directions.getDataString().contains("&destination=贵州省贵阳市云岩区&region=云岩区&") && directions.getDataString().endsWith("package=com.baidu.BaiduMap;end"));
        click(map, R.id.call_btn);
        assertEquals("0851-86500065", dialog(android.app.AlertDialog.class).getListView().getAdapter().getItem(0));
    }

    /** 龙飞 (courier, role 008) takes a medicine order and confirms it delivered. */
    @Test
    public void courierTakesAndDeliversMedicine() throws Exception {
        MainActivity main = feed("13800000068", "songyao68");
        MedicineShopAndDeliverDetailActivity order = feedOrder(main, "906504", MedicineShopAndDeliverDetailActivity.class);
        StandIn.until("open order", () -> text(order, R.id.order_detail_status).equals("待抢约"));
        assertEquals("药        店   康泰大药房（中华北路店）", text(order, R.id.order_details_delivery_name));
        assertEquals("共3件", text(order, R.id.order_detail_medical_num));
        assertEquals("￥96.50", text(order, R.id.order_detail_goods_allmoney));   // 2×18.50 + 56.50 + 8 delivery − 5
        assertEquals("抢约", text(order, R.id.order_detail_receive_btn));
        click(order, R.id.order_detail_receive_btn);
        StandIn.until("taken", order::isFinishing);

        MedicineShopAndDeliverDetailActivity taken = myOrder(main, "906504", MedicineShopAndDeliverDetailActivity.class);
        StandIn.until("on the way", () -> text(taken, R.id.order_detail_status).equals("配送中"));
        assertTrue(shown(taken, R.id.order_detail_reach_phone_iv));
        click(taken, R.id.bt_delivery);
        StandIn.until("delivered", () -> text(taken, R.id.order_detail_status).equals("已送达"));
    }

    /** 田刚's medicine order (pharmacy, role 009), open to him (from the feed) or dispensed by him (from 我的预约). */
    private static MedicineShopAndDeliverDetailActivity pharmacyOrder(MainActivity main, boolean dispensed) throws Exception {
        MedicineShopAndDeliverDetailActivity order = dispensed ? myOrder(main, "906505", MedicineShopAndDeliverDetailActivity.class)
                : feedOrder(main, "906505", MedicineShopAndDeliverDetailActivity.class);
        StandIn.until("order", () -> text(order, R.id.order_detail_status).equals("配送中"));
        return order;
    }

    /**
     * 田刚 dispenses a medicine order; printing finds no printer and opens the printer list, where
     * 确认 is refused until he connects the paired printer; then the three receipts print.
     */
    @Test
    public void pharmacyDispensesAndPrintsTheReceipts() throws Exception {
        MainActivity main = feed("13800000067", "yaodian67");
        MedicineShopAndDeliverDetailActivity order = pharmacyOrder(main, false);
        assertEquals("送药员   龙飞", text(order, R.id.order_details_delivery_name));
        click(order, R.id.order_detail_receive_btn);       // 配药
        StandIn.until("dispensed", order::isFinishing);

        MedicineShopAndDeliverDetailActivity dispensed = pharmacyOrder(main, true);
        assertEquals("药    店   康泰大药房（中华北路店）", text(dispensed, R.id.order_details_medicalshop_addess));
        StandIn.until("print", () -> text(dispensed, R.id.order_detail_receive_btn).equals("打印小票"));
        click(dispensed, R.id.order_detail_receive_btn);
        confirm();

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:65");
        shadowOf(device).setName("GP-58 票据打印机");
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(device));
        MGPrintOrderActivity printers = open(MGPrintOrderActivity.class, started(dispensed, MGPrintOrderActivity.class));
        assertEquals(View.VISIBLE, printers.findViewById(R.id.pb_finding).getVisibility());
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));   // the search ends
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, printers.findViewById(R.id.pb_finding).getVisibility());
        click(printers, R.id.bt_confirm);                  // no printer connected yet
        alert("打印机无效或未连接，请检查打印机是否开启").dismiss();
        RecyclerView list = (RecyclerView) printers.findViewById(R.id.rv_device_list);
        View row = laidOut(list, 0);
        assertEquals("GP-58 票据打印机", text(row, R.id.tv_device_name));
        assertEquals("连接", text(row, R.id.bt_connect_or_disconnect));
        tap(row.findViewById(R.id.bt_connect_or_disconnect));
        assertEquals("断开", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.bt_connect_or_disconnect));
        click(printers, R.id.bt_confirm);
        assertTrue(printers.isFinishing());

        BluetoothSocket socket = new MGBluetoothUtil(app).getConnection();
        ByteArrayOutputStream paper = new ByteArrayOutputStream();
        Thread printer = new Thread(() -> {
            try (InputStream in = shadowOf(socket).getOutputStreamSink()) {
                byte[] buffer = new byte[512];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    synchronized (paper) {
                        paper.write(buffer, 0, n);
                    }
                }
            } catch (Exception e) {
                // the pipe ends with the test
            }
        });
        printer.setDaemon(true);
        printer.start();
        click(dispensed, R.id.order_detail_receive_btn);
        confirm();
        alert("打印成功");
        String printed;
        synchronized (paper) {
            printed = paper.toString("GBK");
        }
        assertTrue(printed, printed.contains("客户留用") && printed.contains("药店留用") && printed.contains("送药员留用"));
        assertTrue(printed, printed.contains("药品名称:硝苯地平缓释片") && printed.contains("应收金额:￥75.00"));
    }

    /** The pharmacy's prescription thumbnail opens the picture full screen. */
    @Test
    public void showsThePrescriptionFullScreen() throws Exception {
        MainActivity main = feed("13800000067", "yaodian67");
        MedicineShopAndDeliverDetailActivity order = pharmacyOrder(main, !record("openOrders", "orderId", "906505").get("providerId").getAsString().isEmpty());
        assertTrue(shown(order, R.id.ll_chufang));
        click(order, R.id.im_chufang_1);
        Intent picture = started(order, ImagePreviewActivity.class);
        assertEquals("http://127.0.0.1:8365/upload/prescription/906505-1.jpg", picture.getStringExtra(ImagePreviewActivity.remotePathKey));
        ImagePreviewActivity preview = open(ImagePreviewActivity.class, picture);
        StandIn.until("loading ended", () -> !shown(preview, R.id.loading));   // the spinner goes once loading ends
    }

    /**
     * Rules: an ignored beauty order closes and leaves the provider's feed; a courier records that the
     * patient refused the medicine (用户拒收, no confirmation).
     */
    @Test
    public void ignoringAndRefusal() throws Exception {
        MedicalBeautyOrderDetailActivity order = feedOrder(feed("13800000065", "meirong65"), "906502", MedicalBeautyOrderDetailActivity.class);
        StandIn.until("open order", () -> shown(order, R.id.tv_hulue));
        click(order, R.id.tv_hulue);
        StandIn.until("ignored", order::isFinishing);
        MainActivity again = feed("13800000065", "meirong65");
        listed(again, record("openOrders", "orderId", "906501").get("providerId").getAsString().isEmpty() ? "primaryList" : "secondaryList", "906501");
        Field field = NewHomeFragment.class.getDeclaredField("primaryList");
        field.setAccessible(true);
        for (Object item : (List<?>) field.get(again.getSupportFragmentManager().findFragmentById(R.id.main_content))) {
            assertTrue(!"906502".equals(((HomeAppointmentListItemDetail) item).getOrderId()));
        }

        MedicineShopAndDeliverDetailActivity delivery = myOrder(signIn("13800000068", "songyao68"), "906507", MedicineShopAndDeliverDetailActivity.class);
        StandIn.until("on the way", () -> shown(delivery, R.id.ll_bt_for_delivery));
        click(delivery, R.id.bt_user_refuse);
        StandIn.until("refused", () -> text(delivery, R.id.order_detail_status).equals("已拒收"));
    }
}
