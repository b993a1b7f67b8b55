/*
 * Drives the provider's rewards screens from the 我的 tab as a user would, checking both what the
 * screens show and what the server recorded. The love and exchange helpers are shared steps. love
 * opens 爱心积分 and waits until its total is filled in. exchange opens the exchange dialog, types a
 * number and confirms it, returning the dialog so the caller can check whether it stayed open. The
 * test that sets the standin.clock property clears it in finally, so later tests run on the
 * machine clock.
 */
package com.sylevo.cp365;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sylevo.cp365.dialog.ExchageLovenumDialog;
import com.sylevo.cp365.ui.activity.CompleteInfoProjectIntroductionActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.PersonalBonusesActivity;
import com.sylevo.cp365.ui.activity.PersonalMyloveActivity;
import com.sylevo.cp365.ui.activity.QREarnListActivity;
import com.sylevo.cp365.ui.activity.QrCodeActivity;
import com.sylevo.cp365.ui.activity.RedeemCodeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.sylevo.cp365.Steps.click;
import static com.sylevo.cp365.Steps.dialog;
import static com.sylevo.cp365.Steps.entry;
import static com.sylevo.cp365.Steps.mine;
import static com.sylevo.cp365.Steps.record;
import static com.sylevo.cp365.Steps.started;
import static com.sylevo.cp365.Steps.tap;
import static com.sylevo.cp365.Steps.text;
import static com.sylevo.cp365.Steps.toast;
import static com.sylevo.cp365.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The provider's bonus and redeem codes, love points and their exchange, and the earnings from the
 * promotion QR code, each reached from 我的.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {
    @Rule
    public final Quiet quiet = new Quiet();


    /**
     * The wait ends only once mylove_num is non-empty, so callers read the loaded totals rather
     * than an empty field.
     */
    static PersonalMyloveActivity love(MainActivity main) throws Exception {
        PersonalMyloveActivity love = entry(main, R.id.person_center_love, PersonalMyloveActivity.class);
        StandIn.until("love totals", () -> !text(love, R.id.mylove_num).isEmpty());
        return love;
    }

    /**
     * The number is set on the dialog's EditText directly, while the activity fields elsewhere go
     * through type; an empty string leaves the field blank for the refusal case.
     */
    static ExchageLovenumDialog exchange(PersonalMyloveActivity love, String number) throws Exception {
        click(love, R.id.personal_exchagebtn);
        ExchageLovenumDialog exchange = dialog(ExchageLovenumDialog.class);
        ((android.widget.EditText) exchange.findViewById(R.id.exchage_lovenum_et)).setText(number);
        tap(exchange.findViewById(R.id.exchage_lovenum_ok));
        return exchange;
    }

    /** 我的 → 我的奖金 shows the server's bonus, opens how to earn it, and a redeem code (none typed first) is redeemed once and counted in. */
    @Test
    public void bonusShowsAndRedeemsACode() throws Exception {
        MainActivity main = mine("13800000036", "xu_h36");
        PersonalBonusesActivity bonus = entry(main, R.id.person_center_bonus, PersonalBonusesActivity.class);
        // 22.5 is this provider's bonus as the server holds it before any redeem.
        assertEquals("22.5", text(bonus, R.id.bonuses_number));
        click(bonus, R.id.how_toget_binuses);
        assertEquals("http://www.clinic.example/bonus.html",
                started(bonus, CompleteInfoProjectIntroductionActivity.class).getStringExtra("projectUrl"));

        RedeemCodeActivity redeem = entry(bonus, R.id.mine_qrearn, RedeemCodeActivity.class);
        // Pressing redeem with the field still empty only raises a toast and redeems nothing.
        click(redeem, R.id.redeem_code_btn);
        toast("请输入兑换码");
        type(redeem, R.id.redeem_code_et, "JX8K2M");
        click(redeem, R.id.redeem_code_btn);
        toast("兑换成功");
        // A successful redeem closes the screen.
        assertTrue(redeem.isFinishing());
        // The server marks the code used by 1036; the bonus then goes from 22.5 to 42.5, so this
        // code adds 20.
        assertEquals("1036", record("redeemCodes", "code", "JX8K2M").get("usedBy").getAsString());
        // Opening 我的奖金 again makes the screen read the bonus afresh rather than reuse the earlier
        // one.
        assertEquals("42.5", text(entry(main, R.id.person_center_bonus, PersonalBonusesActivity.class), R.id.bonuses_number));
    }

    /** 我的 → 爱心积分 shows the totals; an exchange (no number typed first) is spent on the server and read back. */
    @Test
    public void lovePointsShowAndExchange() throws Exception {
        MainActivity main = mine("13800000036", "xu_h36");
        // Set before the love screen opens, so the server's date-dependent replies use this clock.
        System.setProperty("standin.clock", "2026-12-16 10:00");
        try {
            PersonalMyloveActivity love = love(main);
            // Seed totals before the exchange: 230 held, 20 gained, 10 exchanged.
            assertEquals("230", text(love, R.id.mylove_num));
            assertEquals("20", text(love, R.id.getlovenum));
            assertEquals("10", text(love, R.id.exchangenum));

            // With no number typed, the dialog shows a toast and stays open.
            ExchageLovenumDialog empty = exchange(love, "");
            toast("请输入兑换数量");
            assertTrue(empty.isShowing());
            ((android.widget.EditText) empty.findViewById(R.id.exchage_lovenum_et)).setText("30");
            tap(empty.findViewById(R.id.exchage_lovenum_ok));
            // The dialog closes only after the server has accepted the exchange.
            StandIn.until("exchanged", () -> !empty.isShowing());

            // Reopened to read the totals back: 230 − 30 = 200 held, and 10 + 30 = 40 exchanged.
            PersonalMyloveActivity again = love(main);
            assertEquals("200", text(again, R.id.mylove_num));
            assertEquals("40", text(again, R.id.exchangenum));
        } finally {
            System.clearProperty("standin.clock");
        }
    }

    /** 推广收益 (我的 → 我的推广码) lists the earnings from promotion, newest first, and from appointments with service and price. */
    @Test
    public void earningsFromPromotionAndAppointments() throws Exception {
        QrCodeActivity qr = entry(mine("13800000036", "xu_h36"), R.id.person_center_promotion, QrCodeActivity.class);
        QREarnListActivity earn = entry(qr, R.id.qr_earn, QREarnListActivity.class);
        RecyclerView promotion = (RecyclerView) earn.findViewById(R.id.include_recyclerview);
        // Promotion earnings load asynchronously; the wait ends once both seed rows are in the
        // adapter.
        StandIn.until("promotion earnings", () -> promotion.getAdapter().getItemCount() == 2);
        assertEquals("陈静", text(promotion.getChildAt(0), R.id.qr_earn_name));
        assertEquals("+5元", text(promotion.getChildAt(0), R.id.qr_earn_money));
        // Promotion rows hide the service-type field that appointment rows fill in.
        assertEquals(View.GONE, promotion.getChildAt(0).findViewById(R.id.qr_earn_type).getVisibility());

        click(earn, R.id.qr_earn_yuyue);
        StandIn.until("appointment earnings", () -> {
            RecyclerView list = (RecyclerView) earn.findViewById(R.id.include_recyclerview);
            // The appointment tab puts a different RecyclerView in place, so the wait requires a
            // new instance and one laid-out child before getChildAt(0) is read.
            return list != promotion && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1;
        });
        View row = ((RecyclerView) earn.findViewById(R.id.include_recyclerview)).getChildAt(0);
        assertEquals("杨帆", text(row, R.id.qr_earn_name));
        assertEquals("上门护理  125", text(row, R.id.qr_earn_type));
        assertEquals("+12.5元", text(row, R.id.qr_earn_money));
    }

    /**
     * Another provider's 我的奖金 shows his own bonus; the server refuses a used or unknown redeem code and an
     * exchange beyond the points held (the dialog closes); cancel just closes.
     */
    @Test
    public void refusedRedeemsAndExchanges() throws Exception {
        // A second provider, whose bonus of 5 differs from the first test's 22.5.
        MainActivity main = mine("13800000035", "tang_q35");
        PersonalBonusesActivity bonus = entry(main, R.id.person_center_bonus, PersonalBonusesActivity.class);
        assertEquals("5", text(bonus, R.id.bonuses_number));
        RedeemCodeActivity redeem = entry(bonus, R.id.mine_qrearn, RedeemCodeActivity.class);
        type(redeem, R.id.redeem_code_et, "QW7N4P");
        click(redeem, R.id.redeem_code_btn);
        toast("兑换码已被使用");
        type(redeem, R.id.redeem_code_et, "AB12CD");
        click(redeem, R.id.redeem_code_btn);
        toast("兑换码不存在");
        // After either refusal the redeem screen stays open.
        assertFalse(redeem.isFinishing());

        PersonalMyloveActivity love = love(main);
        // Captured first so the last line can show that neither the refused nor the cancelled
        // exchange changes the total.
        String held = text(love, R.id.mylove_num);
        ExchageLovenumDialog refused = exchange(love, "100000");
        toast("爱心数不足");
        // A refused amount closes the dialog, whereas an empty one keeps it open.
        StandIn.until("closed", () -> !refused.isShowing());
        click(love, R.id.personal_exchagebtn);
        ExchageLovenumDialog cancelled = dialog(ExchageLovenumDialog.class);
        // Cancel closes the dialog at once, so no wait is needed before the check.
        tap(cancelled.findViewById(R.id.exchage_lovenum_cancel));
        assertFalse(cancelled.isShowing());
        assertEquals(held, text(love(main), R.id.mylove_num));
    }
}
