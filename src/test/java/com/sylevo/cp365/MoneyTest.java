/*
 * Robolectric tests that drive a provider's money screens, starting from the account entry on the
 * 我的 tab: the balance and ledger, withdrawals with their checks and fee bands, choosing or adding
 * a bank card, the withdrawal records and the progress of a withdrawal. Each test signs in through
 * Steps.mine, waits on loads with StandIn.until, and checks stored documents through Steps.record.
 * A screen started for a result is built from the intent that next or started returns, and its
 * result is handed back with reply. Only the withdrawal test sets the standin.clock property, and
 * machineClock clears it after every test.
 */
package com.sylevo.cp365;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.ui.activity.IHAddBankCardActivity;
import com.sylevo.cp365.ui.activity.IHInternetBankDrawActivity;
import com.sylevo.cp365.ui.activity.IHSelectBankCardActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.PersonalDrawDetailActivity;
import com.sylevo.cp365.ui.activity.PersonalDrawmoneyRecordActivity;
import com.sylevo.cp365.ui.activity.PersonalMyAccountActivity;
import com.sylevo.cp365.ui.activity.ReflectProgressActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import static com.sylevo.cp365.Steps.click;
import static com.sylevo.cp365.Steps.entry;
import static com.sylevo.cp365.Steps.mine;
import static com.sylevo.cp365.Steps.next;
import static com.sylevo.cp365.Steps.open;
import static com.sylevo.cp365.Steps.record;
import static com.sylevo.cp365.Steps.reply;
import static com.sylevo.cp365.Steps.row;
import static com.sylevo.cp365.Steps.started;
import static com.sylevo.cp365.Steps.tap;
import static com.sylevo.cp365.Steps.tapItem;
import static com.sylevo.cp365.Steps.text;
import static com.sylevo.cp365.Steps.toast;
import static com.sylevo.cp365.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The provider's money from the 我的 tab's
 * 我的账户 entry, with the seed providers 刘洋 (13800000030, five cards, two past withdrawals; no test
 * changes his money), 孙丽 (13800000031, withdraws) and 黄磊 (13800000032, adds his first card).
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {
    @Rule
    public final Quiet quiet = new Quiet();

    /**
     * Runs after each test, failed ones included, so a clock fixed by one test never reaches the
     * next; clearing a property that was never set does nothing.
     */
    @After
    public void machineClock() {
        System.clearProperty("standin.clock");
    }

    /** Balance, the ledger grouped under years, the news line; the list folds away. */
    @Test
    public void accountShowsBalanceLedgerAndNews() throws Exception {
        PersonalMyAccountActivity account = account(mine("13800000030", "liuyang30"));
        assertEquals("￥52680.50", text(account, R.id.myaccount_balance));
        RecyclerView ledger = list(account);
        // Six ledger entries in all for this provider; the list helper lays the list out first, so
        // each one has a bound child view.
        assertEquals(6, ledger.getAdapter().getItemCount());
        // Index 0 is the newest entry, an income row; its date and hour are shown in separate
        // views.
        View first = ledger.getChildAt(0);
        assertEquals("+60.00元", text(first, R.id.cashifo_item_money_tv));
        assertEquals("图文问诊收入", text(first, R.id.cashifo_item_moneyfrom_tv));
        assertEquals("12-10", text(first, R.id.cashifo_item_tv_time));
        assertEquals("09:30", text(first, R.id.cashinfo_item_tv_hour));
        // Found by the text it shows rather than by position, so the check holds wherever the
        // withdrawal sits in the list.
        View withdrawal = row(ledger, R.id.cashifo_item_moneyfrom_tv, "提现到中国工商银行(尾号1234)");
        assertEquals("-3000.00元", text(withdrawal, R.id.cashifo_item_money_tv));
        assertEquals("2025", text(withdrawal, R.id.year_tv));
        assertEquals(View.VISIBLE, withdrawal.findViewById(R.id.right_img).getVisibility());
        // The news line loads on its own and may arrive after the balance, so the test waits for
        // it instead of asserting at once.
        StandIn.until("news", () -> text(account, R.id.myaccount_tips).equals("提现规则：单笔最低3元，2万元以下手续费2元"));

        // The toggle hides and then shows the same RecyclerView instance, so the ledger reference
        // taken above stays valid.
        click(account, R.id.myaccount_showlist_ll);
        assertEquals(View.GONE, ledger.getVisibility());
        click(account, R.id.myaccount_showlist_ll);
        assertEquals(View.VISIBLE, ledger.getVisibility());
    }

    /** 100 yuan to the saved card, fee 2; the balance, the ledger and the progress follow. */
    @Test
    public void withdrawalLowersTheBalanceAndShowsItsProgress() throws Exception {
        // Fixes the clock so the expected arrival date on the progress screen is predictable;
        // machineClock removes it afterwards.
        System.setProperty("standin.clock", "2026-12-16 10:00");
        MainActivity main = mine("13800000031", "sunli31");
        IHInternetBankDrawActivity draw = entry(account(main), R.id.myaccount_drawmoney, IHInternetBankDrawActivity.class);
        assertEquals("余额860.00元", text(draw, R.id.now_amount_tv));
        StandIn.until("card", () -> text(draw, R.id.bank_name_tv).equals("中国工商银行 (4321)"));
        // An amount of 100 falls in the lowest fee band, so the fee is 2 and the amount that
        // arrives is 100 − 2 = 98.
        type(draw, R.id.tixian_money_et, "100");
        click(draw, R.id.tixian_btn);
        tap(prompt("您本次提款金额为100.0元(含2.0元手续费)，实际到账金额为98.0元").findViewById(R.id.control_alarmdialog_ok));
        StandIn.until("done", () -> draw.findViewById(R.id.succeed_tv).getVisibility() == View.VISIBLE);
        // The stored balance drops by the full amount including the fee: 860.00 − 100 = 760.00.
        assertEquals("760.00", record("wallets", "docId", "1031").get("validFee").getAsString());
        // Tapping the success text ends the screen with RESULT_OK.
        click(draw, R.id.succeed_tv);
        assertEquals(Activity.RESULT_OK, shadowOf(draw).getResultCode());

        // The account screen is opened again from main, so it loads the new balance and ledger.
        PersonalMyAccountActivity account = account(main);
        assertEquals("￥760.00", text(account, R.id.myaccount_balance));
        View first = list(account).getChildAt(0);
        assertEquals("-100.00元", text(first, R.id.cashifo_item_money_tv));
        assertEquals("提现到中国工商银行(尾号4321)", text(first, R.id.cashifo_item_moneyfrom_tv));
        // Tapping the new withdrawal row starts the progress screen; started returns that intent
        // and open builds the screen from it.
        tapItem(list(account), 0);
        ReflectProgressActivity progress = open(ReflectProgressActivity.class, started(account, ReflectProgressActivity.class));
        StandIn.until("progress", () -> text(progress, R.id.status_reflect).equals("处理中"));
        assertEquals("100.00", text(progress, R.id.number_reflect));
        assertEquals("中国工商银行", text(progress, R.id.bank_reflect));
        // The expected arrival date lies three days after the fixed clock.
        assertEquals("预计2026-12-19前", text(progress, R.id.reflect_result_time));
    }

    /** The withdrawal's checks: an amount is required, at least 3 yuan, within the balance; fee 2 / 5 / 10 by amount. */
    @Test
    public void withdrawalChecksAndFeeBands() throws Exception {
        IHInternetBankDrawActivity draw = entry(account(mine("13800000030", "liuyang30")), R.id.myaccount_drawmoney, IHInternetBankDrawActivity.class);
        StandIn.until("card", () -> text(draw, R.id.bank_name_tv).equals("中国工商银行 (1234)"));
        // An empty amount field gets a prompt, not a toast.
        click(draw, R.id.tixian_btn);
        tap(prompt("请输入提款金额").findViewById(R.id.control_alarmdialog_ok));
        // 2.5 is below the 3 yuan minimum.
        type(draw, R.id.tixian_money_et, "2.5");
        click(draw, R.id.tixian_btn);
        tap(prompt("最低提款3元").findViewById(R.id.control_alarmdialog_ok));
        // 60000 exceeds the 52680.50 balance, and this case answers with a toast rather than a
        // dialog.
        type(draw, R.id.tixian_money_et, "60000");
        click(draw, R.id.tixian_btn);
        toast("账户余额不足");
        // Each pair holds an amount and the end of its confirmation text. For example, 3 pays 2
        // and 1 arrives; 20000 already pays 5, so the 2 yuan band ends below 20000; 50000 pays 10.
        String[][] bands = {{"3", "3.0元(含2.0元手续费)，实际到账金额为1.0元"},
                {"20000", "20000.0元(含5.0元手续费)，实际到账金额为19995.0元"},
                {"50000", "50000.0元(含10.0元手续费)，实际到账金额为49990.0元"}};
        for (String[] band : bands) {
            type(draw, R.id.tixian_money_et, band[0]);
            click(draw, R.id.tixian_btn);
            // Every confirmation is cancelled, so no withdrawal is made.
            tap(prompt("您本次提款金额为" + band[1]).findViewById(R.id.control_alarmdialog_cancel));
        }
        // The unchanged balance shows that none of the cancelled confirmations withdrew money.
        assertEquals("52680.50", record("wallets", "docId", "1030").get("validFee").getAsString());
    }

    /** The saved cards are listed; the chosen one becomes the withdrawal's card; five is the most. */
    @Test
    public void chosenCardBecomesTheWithdrawalCard() throws Exception {
        IHInternetBankDrawActivity draw = entry(account(mine("13800000030", "liuyang30")), R.id.myaccount_drawmoney, IHInternetBankDrawActivity.class);
        StandIn.until("card", () -> text(draw, R.id.bank_name_tv).equals("中国工商银行 (1234)"));
        click(draw, R.id.select_bankcard_ll);
        // The intent the draw screen started for a result; it is kept both to build the selection
        // screen and to hand its result back.
        Intent request = next(draw);
        IHSelectBankCardActivity select = open(IHSelectBankCardActivity.class, request);
        RecyclerView cards = (RecyclerView) select.findViewById(R.id.include_recyclerview);
        StandIn.until("cards", () -> cards.getAdapter().getItemCount() == 5);
        // Tapping the second card selects it and finishes the selection screen.
        tapItem(cards, 1);
        assertEquals("招商银行", text(cards.getChildAt(1), R.id.bank_name_tv));
        assertEquals("尾号5678储蓄卡", text(cards.getChildAt(1), R.id.bank_tip_tv));
        assertTrue(select.isFinishing());
        // Hands the selection's result intent back to the draw screen for the original request,
        // which then shows the chosen card.
        reply(draw, request, shadowOf(select).getResultIntent());
        assertEquals("招商银行 (5678)", text(draw, R.id.bank_name_tv));

        // The same request opens a fresh selection screen; with five cards already saved, the add
        // icon is refused.
        IHSelectBankCardActivity again = open(IHSelectBankCardActivity.class, request);
        StandIn.until("cards", () -> ((RecyclerView) again.findViewById(R.id.include_recyclerview)).getAdapter().getItemCount() == 5);
        click(again, R.id.add_bank_card_iv);
        toast("最多添加五张银行卡");
    }

    /** A provider without a card adds one (bank, province, city, branch, number twice) and withdraws to it. */
    @Test
    public void addedCardBecomesTheWithdrawalCard() throws Exception {
        IHInternetBankDrawActivity draw = entry(account(mine("13800000032", "huanglei32")), R.id.myaccount_drawmoney, IHInternetBankDrawActivity.class);
        type(draw, R.id.tixian_money_et, "50");
        click(draw, R.id.tixian_btn);
        // Without a saved card, the amount of 50 is not processed and the provider is asked to add
        // a card.
        toast("请添加银行卡");
        // With no card, the same row leads to the add-card screen instead of the selection screen.
        click(draw, R.id.select_bankcard_ll);
        Intent request = next(draw);
        IHAddBankCardActivity add = open(IHAddBankCardActivity.class, request);
        // The owner's name and identity number are shown masked.
        assertEquals("黄**", text(add, R.id.cardowner));
        assertEquals("52************0018", text(add, R.id.identity_card_number));
        click(add, R.id.submit_bound);
        tap(prompt("请填写完整的信息").findViewById(R.id.control_alarmdialog_ok));

        // Picks are made by position in the spinners' lists; the stored city and bankCode checked
        // below show what these positions produced.
        choose(add, R.id.recharge_edittext_bankname, R.id.recharge_textview_bankname, 13);
        choose(add, R.id.recharge_edittext_wherebanksheng, R.id.recharge_spinner_wherebanksheng, 0);
        choose(add, R.id.recharge_edittext_wherebankshi, R.id.recharge_spinner_wherebankshi, 1);
        type(add, R.id.recharge_textview_bankallname, "招商银行遵义分行");
        type(add, R.id.recharge_textview_bankid, "6225880300006789");
        // The second number differs in its last two digits, which triggers the mismatch prompt.
        type(add, R.id.recharge_textview_bankid_two, "6225880300006798");
        click(add, R.id.submit_bound);
        tap(prompt("两次银行卡号输入不一致").findViewById(R.id.control_alarmdialog_ok));
        type(add, R.id.recharge_textview_bankid_two, "6225880300006789");
        click(add, R.id.submit_bound);
        toast("添加银行卡成功");
        assertTrue(add.isFinishing());
        assertEquals("遵义市", record("bankCards", "cardNumber", "6225880300006789").get("city").getAsString());
        assertEquals("308", record("bankCards", "cardNumber", "6225880300006789").get("bankCode").getAsString());

        // An empty result intent is enough here: the draw screen still comes to show the new card,
        // so it does not need card data in the result.
        reply(draw, request, new Intent());
        StandIn.until("card", () -> text(draw, R.id.bank_name_tv).equals("招商银行 (6789)"));
    }

    /** The withdrawal records, newest first under year headers; a record opens its detail. */
    @Test
    public void withdrawalRecordsOpenTheirDetail() throws Exception {
        PersonalDrawmoneyRecordActivity records = entry(account(mine("13800000030", "liuyang30")), R.id.ll_user_status, PersonalDrawmoneyRecordActivity.class);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.myaccount_list_recyclerview);
        // The records list shows this provider's two past withdrawals.
        StandIn.until("records", () -> list.getAdapter().getItemCount() == 2);
        // Row 0 is the failed 500 withdrawal; row 1, the 3000 withdrawal, carries the year header,
        // and tapping it opens its detail.
        tapItem(list, 1);
        assertEquals("交易失败", text(list.getChildAt(0), R.id.cashifo_item_type_tv));
        assertEquals("500.00元", text(list.getChildAt(0), R.id.cashifo_item_money_tv));
        assertEquals("2025", text(list.getChildAt(1), R.id.year_tv));
        assertEquals("提现到中国工商银行(尾号1234)", text(list.getChildAt(1), R.id.cashifo_item_moneyfrom_tv));

        PersonalDrawDetailActivity detail = open(PersonalDrawDetailActivity.class, started(records, PersonalDrawDetailActivity.class));
        // The detail loads separately; its order number is the signal that the rest of the fields
        // are bound.
        StandIn.until("detail", () -> text(detail, R.id.tikuandingdanhao).equals("TX1030-1"));
        assertEquals("2025-12-20 10:00:00", text(detail, R.id.tikuantime));
        assertEquals("3000.00", text(detail, R.id.tikuanmoney));
        assertEquals("提现到中国工商银行(尾号1234)", text(detail, R.id.tikuantype));
        assertEquals("交易成功", text(detail, R.id.tikuanstatue));
    }

    /** A withdrawal row of the ledger opens its progress; a failed one tells why. */
    @Test
    public void failedWithdrawalShowsItsReason() throws Exception {
        PersonalMyAccountActivity account = account(mine("13800000030", "liuyang30"));
        RecyclerView ledger = list(account);
        // Row 1 starts no screen, so getNextStartedActivity finds no intent.
        tapItem(ledger, 1);
        assertNull(shadowOf(account).getNextStartedActivity());
        // Row 2 is the failed withdrawal; it opens the progress screen, which shows the failure.
        tapItem(ledger, 2);
        ReflectProgressActivity progress = open(ReflectProgressActivity.class, started(account, ReflectProgressActivity.class));
        StandIn.until("progress", () -> text(progress, R.id.status_reflect).equals("交易失败"));
        assertEquals("招商银行", text(progress, R.id.bank_reflect));
        assertEquals("500.00", text(progress, R.id.number_reflect));
        assertEquals("提现失败", text(progress, R.id.reflect_result));
        assertEquals("2026-11-28 15:00:00", text(progress, R.id.reflect_result_time));
        // The reason appears in a platform AlertDialog whose custom view holds the text.
        click(progress, R.id.reflect_fail_reason);
        AlertDialog reason = Steps.dialog(AlertDialog.class);
        assertEquals("开户名与实名信息不一致，资金已退回账户余额", text(reason.findViewById(R.id.reson_dialog), R.id.reson_fail));
        tap(reason.findViewById(R.id.i_know));
        assertTrue(!reason.isShowing());
    }

    /** Taps 我的账户 on the 我的 tab and waits for the balance. */
    private static PersonalMyAccountActivity account(MainActivity main) throws Exception {
        // Waits until the balance text starts with ￥, a sign that the loaded balance has been
        // bound.
        PersonalMyAccountActivity account = entry(main, R.id.person_center_account, PersonalMyAccountActivity.class);
        StandIn.until("balance", () -> text(account, R.id.myaccount_balance).startsWith("￥"));
        return account;
    }

    /** The account screen's ledger, laid out as on a tall screen. */
    private static RecyclerView list(Activity account) {
        RecyclerView list = (RecyclerView) account.findViewById(R.id.myaccount_list_recyclerview);
        // An exact 1080 by 20000 pixel measure followed by layout makes the RecyclerView bind a
        // child for every row, so getChildAt works. Each call repeats the layout and so picks up
        // reloaded data.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** Taps the field that opens a spinner and picks the item at the position. */
    private static void choose(Activity activity, int field, int spinner, int position) throws Exception {
        // The field click opens the spinner, whose items may still be loading. The wait makes sure
        // the position exists before setSelection uses it.
        click(activity, field);
        Spinner choice = (Spinner) activity.findViewById(spinner);
        StandIn.until("choices", () -> choice.getAdapter() != null && choice.getAdapter().getCount() > position);
        choice.setSelection(position);
        // Runs the selection callback posted to the main looper before the next step reads the
        // form.
        ShadowLooper.idleMainLooper();
    }

    /** The shown AlarmDialog with this message; waits for it. */
    private static AlarmDialog prompt(String message) throws Exception {
        // A one-element array, because the lambda may only capture effectively final locals but
        // must hand the dialog back.
        AlarmDialog[] found = new AlarmDialog[1];
        StandIn.until("dialog " + message, () -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                // Matches on the message text, so a dialog that is showing but carries a different
                // message is ignored. If several match, the last one in the shown list wins.
                if (shown instanceof AlarmDialog && shown.isShowing() && message.equals(((AlarmDialog) shown).messageView.getText().toString())) {
                    found[0] = (AlarmDialog) shown;
                }
            }
            return found[0] != null;
        });
        assertNotNull(found[0]);
        return found[0];
    }
}
