package com.sylevo.cp365;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylevo.cp365.caibodata.WzDetailData;
import com.sylevo.cp365.customview.FlowLayout;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.PersonalOrderListActivity;
import com.sylevo.cp365.ui.activity.TzElectronicRecipeActivity;
import com.sylevo.cp365.ui.activity.TzMedicineSearchActivity;
import com.sylevo.cp365.ui.activity.TzOpenMedicineActivity;
import com.sylevo.cp365.ui.activity.TzRecipeActivity;
import com.sylevo.cp365.ui.activity.TzRecipeRecordActivity;

import io.rong.app.RongCloudEvent;
import io.rong.app.message.RecipeMessage;
import io.rong.app.ui.activity.ConversationActivity;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Message;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import static com.sylevo.cp365.Steps.chatConnected;
import static com.sylevo.cp365.Steps.click;
import static com.sylevo.cp365.Steps.entry;
import static com.sylevo.cp365.Steps.open;
import static com.sylevo.cp365.Steps.record;
import static com.sylevo.cp365.Steps.row;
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
 * Electronic prescriptions written from a consultation's chat. Seed doctor
 * 1055 马军 treats 赵敏 (2055) in consultation 30551; her earlier consultations 30552 and 30553
 * left the prescriptions CF202612010056 (dispensed), CF202612010055 (returned, "50") and
 * CF202611200055 (out of date, "40"), whose cards are in the chat. The medicines come from the
 * stand-in server's catalogue.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipeTest {
    @Rule
    public final Quiet quiet = new Quiet();


    private MainActivity main;
    /** The form's request that opened 开药. */
    private Intent sheetRequest;

    /** As in ChatTest: each test is a fresh start of the program, so the chat listeners are set up again. */
    @Before
    public void freshStart() throws Exception {
        Field instance = RongCloudEvent.class.getDeclaredField("mRongCloudInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        RongCloudEvent.init(RuntimeEnvironment.getApplication());
        RongCloudEvent.getInstance().setOtherListener();
    }

    /** 马军 signs in; home tab -> the unfinished consultations -> 赵敏's -> its chat. */
    private ConversationActivity chatWithZhaoMin() throws Exception {
        main = signIn("13800000055", "ma_j55");
        chatConnected();
        StandIn.until("unfinished count", () -> text(main, R.id.tv_prompt).startsWith("您还有"));
        PersonalOrderListActivity orders = entry(main, R.id.tv_jump, PersonalOrderListActivity.class);
        RecyclerView list = (RecyclerView) orders.findViewById(R.id.include_recyclerview);
        StandIn.until("order of 赵敏", () -> row(list, R.id.tv_patient_name, "赵敏") != null);
        row(list, R.id.tv_patient_name, "赵敏").performClick();   // the newest: 30551
        ConversationActivity chat = open(ConversationActivity.class, started(orders, ConversationActivity.class));
        StandIn.until("consultation detail", () -> chat.getTempData() != null);
        return chat;
    }

    /** 开处方笺 in the chat's "+" board: the prescription form. */
    private static ActivityController<TzRecipeActivity> form(ConversationActivity chat) throws Exception {
        click(chat, R.id.rc_plugin_toggle);
        GridView grid = (GridView) ((ViewGroup) chat.findViewById(R.id.rc_ext_board)).getChildAt(0);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((IPluginModule) grid.getAdapter().getItem(i)).obtainTitle(chat).equals("开处方笺")) {
                grid.performItemClick(null, i, i);
                ShadowLooper.idleMainLooper();
            }
        }
        return Robolectric.buildActivity(TzRecipeActivity.class, started(chat, TzRecipeActivity.class)).setup();
    }

    /** The screen on top has closed with its result: the one below (paused meanwhile) gets it and resumes. */
    private static void closes(Activity top, ActivityController<?> below, Intent request) {
        assertTrue(top.isFinishing());
        below.pause();
        shadowOf(below.get()).receiveResult(request, shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
        below.resume();
        ShadowLooper.idleMainLooper();
    }

    /** 添加药品 on the form, then on 开药 the search: the keyword, its suggestion, the one result. */
    private ActivityController<TzOpenMedicineActivity> medicine(ActivityController<TzRecipeActivity> form,
            String keyword, String name) throws Exception {
        click(form.get(), R.id.makerecipe_openmedicine_tv);
        sheetRequest = started(form.get(), TzOpenMedicineActivity.class);
        ActivityController<TzOpenMedicineActivity> sheet = Robolectric.buildActivity(TzOpenMedicineActivity.class, sheetRequest).setup();
        assertFalse(sheet.get().findViewById(R.id.openmedicine_confirm_btn).isEnabled());
        click(sheet.get(), R.id.openmedicine_jumpsearch_ll);
        Intent request = started(sheet.get(), TzMedicineSearchActivity.class);
        TzMedicineSearchActivity search = open(TzMedicineSearchActivity.class, request);
        type(search, R.id.search_medicine_et, keyword);
        RecyclerView suggestions = (RecyclerView) search.findViewById(R.id.search_medicine_sugrecyclerview);
        StandIn.until("suggestion " + name, () -> row(suggestions, R.id.item_search_medicine_suggest_tv, name) != null);
        tap(row(suggestions, R.id.item_search_medicine_suggest_tv, name).findViewById(R.id.item_search_medicine_suggest_tv));
        RecyclerView results = (RecyclerView) search.findViewById(R.id.search_medicine_medicine_rcyclerview);
        StandIn.until("result " + name, () -> results.getVisibility() == View.VISIBLE
                && row(results, R.id.item_search_medicine_resultname_tv, name) != null);
        assertEquals(1, results.getAdapter().getItemCount());
        tap(row(results, R.id.item_search_medicine_resultname_tv, name));
        closes(search, sheet, request);
        return sheet;
    }

    /** 确认 on 开药: the medicine goes onto the form. */
    private void confirm(ActivityController<TzOpenMedicineActivity> sheet, ActivityController<TzRecipeActivity> form) {
        click(sheet.get(), R.id.openmedicine_confirm_btn);
        closes(sheet.get(), form, sheetRequest);
    }

    /** Opens the chat's prescription card with the number. */
    private static TzElectronicRecipeActivity card(ConversationActivity chat, String number) throws Exception {
        ListView list = (ListView) chat.findViewById(R.id.rc_list);
        int[] at = {-1};
        StandIn.until("card " + number, () -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object content = ((Message) list.getAdapter().getItem(i)).getContent();
                if (content instanceof RecipeMessage && ((RecipeMessage) content).getContent().equals(number)) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        });
        View content = list.getAdapter().getView(at[0], null, list).findViewById(R.id.recipeprovider_top_tv);
        while (!content.hasOnClickListeners()) {   // the card's view, which the conversation makes tappable
            content = (View) content.getParent();
        }
        content.performClick();
        TzElectronicRecipeActivity recipe = open(TzElectronicRecipeActivity.class, started(chat, TzElectronicRecipeActivity.class));
        StandIn.until("prescription " + number, () -> text(recipe, R.id.electronicrecipe_ordernum_tv).equals("NO." + number));
        return recipe;
    }

    /** Whether the chat server keeps a prescription card from the doctor to the patient with the number. */
    /** Whether the screen's second reply (the consultation, which 复制处方 hands on) has come. */
    private static boolean consultationLoaded(TzElectronicRecipeActivity recipe) throws Exception {
        Field askData = TzElectronicRecipeActivity.class.getDeclaredField("askData");
        askData.setAccessible(true);
        return ((WzDetailData.DataBean) askData.get(recipe)).getPatientInfo() != null;
    }

    private static boolean cardKept(String number) throws Exception {
        synchronized (StandIn.server()) {
            for (JsonElement element : StandIn.server().db.getAsJsonArray("chatMessages")) {
                JsonObject envelope = element.getAsJsonObject();
                if (envelope.get("objectName").getAsString().equals("CP:RecipeMsg") && envelope.get("senderUserId").getAsString().equals("1055")
                        && envelope.get("targetId").getAsString().equals("2055") && envelope.get("content").getAsString().contains(number)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The form shows the patient; sending before a number is refused; with a number,
     * diagnosis, a medicine, a note and the signature the prescription is saved and its card goes
     * to the patient, and the form closes.
     */
    @Test
    public void writesAndSendsAPrescription() throws Exception {
        ActivityController<TzRecipeActivity> form = form(chatWithZhaoMin());
        TzRecipeActivity recipe = form.get();
        assertEquals("赵敏", text(recipe, R.id.makerecipe_username_tv));
        assertEquals("呼吸内科", text(recipe, R.id.makerecipe_department_tv));
        click(recipe, R.id.send_recipe_tv);
        toast("请生成处方编号");

        click(recipe, R.id.makerecipe_num_tv);
        StandIn.until("number", () -> text(recipe, R.id.makerecipe_num_tv).startsWith("CF"));
        String number = text(recipe, R.id.makerecipe_num_tv);
        assertEquals(new SimpleDateFormat("日期: yyyy年MM月dd日").format(new Date()), text(recipe, R.id.makerecipe_createtime_tv));
        type(recipe, R.id.makerecipe_recipedesc_edit, "急性支气管炎");
        ActivityController<TzOpenMedicineActivity> sheet = medicine(form, "氨溴索", "盐酸氨溴索片");
        confirm(sheet, form);
        assertEquals(View.VISIBLE, recipe.findViewById(R.id.makerecipe_openmedicine_desc_ll).getVisibility());
        type(recipe, R.id.makerecipe_openmedicine_desc_edit, "饭后服用，多饮水");
        click(recipe, R.id.makerecipe_doctorsign_cb);
        click(recipe, R.id.send_recipe_tv);

        StandIn.until("sent", recipe::isFinishing);
        JsonObject saved = record("recipes", "prescriptionId", number);
        assertEquals("30551", saved.get("orderId").getAsString());
        assertEquals("急性支气管炎", saved.get("diagnosisResult").getAsString());
        assertEquals("M0553", saved.getAsJsonArray("medicines").get(0).getAsJsonObject().get("goodsId").getAsString());
        assertTrue(cardKept(number));
    }

    /**
     * Typing shows suggestions, one runs the search, the result fills 开药 (confirm only
     * then); the quantity stays within 1..5; confirmed, the medicine is on the form. The 消息 tab's
     * search shows it in the history.
     */
    @Test
    public void choosesAMedicineAndItsQuantity() throws Exception {
        ActivityController<TzRecipeActivity> form = form(chatWithZhaoMin());
        ActivityController<TzOpenMedicineActivity> sheet = medicine(form, "阿莫", "阿莫西林胶囊");
        TzOpenMedicineActivity open = sheet.get();
        assertEquals("￥18.50", text(open, R.id.openmedicine_price_tv));
        assertEquals("青霉素过敏者禁用", text(open, R.id.medicinedetails_tcac_tv));
        assertTrue(open.findViewById(R.id.openmedicine_confirm_btn).isEnabled());
        click(open, R.id.openmedicine_reduce_img);
        toast("不能再少了");
        for (int i = 0; i < 5; i++) {
            click(open, R.id.openmedicine_add_img);
        }
        toast("一次最多购买5个");
        assertEquals("5", text(open, R.id.openmedicine_num_tv));
        confirm(sheet, form);
        RecyclerView lines = (RecyclerView) form.get().findViewById(R.id.makerecipe_openmedicine_recyclerview);
        StandIn.until("line", () -> row(lines, R.id.item_openmedicine_name_tv, "阿莫西林胶囊    X5") != null);

        click(main, R.id.maintab_rbtn_demander);
        TzMedicineSearchActivity search = open(TzMedicineSearchActivity.class, started(main, TzMedicineSearchActivity.class));
        FlowLayout history = (FlowLayout) search.findViewById(R.id.search_medicine_flow);
        assertEquals("阿莫西林胶囊", ((TextView) history.getChildAt(0).findViewById(R.id.flowlayout_tv)).getText().toString());
    }

    /**
     * The card of a dispensed prescription shows it with its medicines, total and
     * signatures; 复制处方 opens a new form with its diagnosis and medicines but no number.
     */
    @Test
    public void viewsAPrescriptionFromItsCard() throws Exception {
        TzElectronicRecipeActivity recipe = card(chatWithZhaoMin(), "CF202612010056");
        assertEquals("赵敏", text(recipe, R.id.electronicrecipe_patientname_tv));
        assertEquals("45岁", text(recipe, R.id.electronicrecipe_patientage_tv));
        assertEquals("急性咽炎", text(recipe, R.id.electronicrecipe_patientlinchuang_tv));
        RecyclerView medicines = (RecyclerView) recipe.findViewById(R.id.electronicrecipe_recyclerview);
        StandIn.until("medicines", () -> row(medicines, R.id.electronicmedicine_name_tv, "蒲地蓝消炎口服液") != null);
        assertEquals("￥70.0", text(row(medicines, R.id.electronicmedicine_name_tv, "蒲地蓝消炎口服液"), R.id.electronicmedicine_price_tv));
        assertEquals("￥96.80", text(recipe, R.id.electronicrecipe_money_tv));
        assertEquals("药费(自费)", text(recipe, R.id.electronicrecipe_feemoney_tv));
        assertEquals("马军", text(recipe, R.id.electronicrecipe_doctorname_tv));
        assertEquals(R.drawable.icon_recipe_used,
                shadowOf(recipe.findViewById(R.id.electronicrecipe_orderstatus_img).getBackground()).getCreatedFromResId());

        StandIn.until("consultation", () -> consultationLoaded(recipe));   // a tap before it crashes the copy
        click(recipe, R.id.electronicrecipe_bottom_btn);
        TzRecipeActivity copy = open(TzRecipeActivity.class, started(recipe, TzRecipeActivity.class));
        assertTrue(recipe.isFinishing());
        assertEquals("急性咽炎", text(copy, R.id.makerecipe_recipedesc_edit));
        assertEquals(2, ((RecyclerView) copy.findViewById(R.id.makerecipe_openmedicine_recyclerview)).getAdapter().getItemCount());
        click(copy, R.id.send_recipe_tv);
        toast("请生成处方编号");
    }

    /**
     * The statuses: "40" shows the out-of-date badge and still offers 复制处方; "50" the
     * returned badge and note. (Whether "50" also hides 复制处方 depends on which of the screen's two
     * replies comes last: the consultation detail, fetched when the card opens it, shows it again.)
     */
    @Test
    public void outOfDateAndReturnedPrescriptions() throws Exception {
        ConversationActivity chat = chatWithZhaoMin();
        TzElectronicRecipeActivity expired = card(chat, "CF202611200055");
        assertEquals(R.drawable.icon_recipe_outdate,
                shadowOf(expired.findViewById(R.id.electronicrecipe_orderstatus_img).getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, expired.findViewById(R.id.electronicrecipe_bottom_btn).getVisibility());
        assertEquals(View.GONE, expired.findViewById(R.id.electronicmedicine_back_tv).getVisibility());

        TzElectronicRecipeActivity returned = card(chat, "CF202612010055");
        assertEquals(R.drawable.icon_recipe_back,
                shadowOf(returned.findViewById(R.id.electronicrecipe_orderstatus_img).getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, returned.findViewById(R.id.electronicmedicine_back_tv).getVisibility());
    }

    /**
     * The patient's prescriptions, newest first; a row opens the prescription, and when
     * that is copied (RESULT_OK) the list closes too. Nothing in the app starts this screen: it is
     * opened as its extras say, for the chat's patient.
     */
    @Test
    public void browsesThePrescriptionHistory() throws Exception {
        ConversationActivity chat = chatWithZhaoMin();
        TzRecipeRecordActivity records = open(TzRecipeRecordActivity.class, new Intent(chat, TzRecipeRecordActivity.class)
                .putExtra("patientId", chat.getTempData().getUserId()).putExtra("wzDetailData", chat.getTempData()));
        assertEquals("处方记录", text(records, R.id.toolbar_actionbar_title_tv));
        RecyclerView list = (RecyclerView) records.findViewById(R.id.include_recyclerview);
        StandIn.until("records", () -> row(list, R.id.item_recipe_num_tv, "编号  CF202612010056") != null);
        View row = row(list, R.id.item_recipe_num_tv, "编号  CF202612010056");
        assertEquals("赵敏   女   45岁", text(row, R.id.item_recipe_userinfo_tv));
        assertEquals("2", text(row, R.id.item_recipe_medicinenum_tv));
        assertEquals("2026-12-01", text(row, R.id.item_recipe_createtime_tv));

        tap(row);
        Intent detail = started(records, TzElectronicRecipeActivity.class);
        assertEquals("CF202612010056", detail.getStringExtra("prescriptionId"));
        assertEquals("30552", detail.getStringExtra("orderId"));
        shadowOf(records).receiveResult(detail, Activity.RESULT_OK, new Intent());
        assertTrue(records.isFinishing());
    }
}
