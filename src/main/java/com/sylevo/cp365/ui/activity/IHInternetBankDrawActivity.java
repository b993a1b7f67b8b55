/*
 * Shows a withdrawal form. onCreate loads a bank-name table from a raw JSON resource, reads the
 * balance passed in the launching intent, and fetches the user's bank cards, using the first card
 * as the default destination. Tapping the card row opens a select screen if cards were loaded and
 * an add screen if not, and onActivityResult either updates the shared bankNo, bankAddress,
 * bankCardNum and bankName fields or reloads the cards. clickToTixian checks the entered amount
 * against the balance, a chosen card and a minimum of 3, shows the fee in a confirm dialog, and on
 * confirmation sends the request and swaps the form for a success view.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DrawMoneyData;
import com.sylevo.cp365.caibodata.IHBankListData;
import com.sylevo.cp365.caibodata.IHUserBankInfoListData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class IHInternetBankDrawActivity extends BaseActivity {
    @Bind(R.id.now_amount_tv)
    TextView tvNowAmount;
    @Bind(R.id.tixian_money_et)
    AppCompatEditText etTixianMoney;
    @Bind(R.id.mtixian_scrollview)
    ScrollView mtixian_scrollview;
    @Bind(R.id.tixian_all_lin)
    LinearLayout tixianAllLin;
    @Bind(R.id.succeed_tv)
    TextView tvSucceed;
    @Bind(R.id.bank_name_tv)
    TextView tvBankName;

    IHBankListData bankListData;
    Context context = this;
    ArrayList<IHUserBankInfoListData.DataEntity> bankCards = new ArrayList<>();
    AlarmDialog alarmDialog;
    List<IHBankListData.BankListEntity> bankList = new ArrayList<>();
    /**
     * fee, amount and actualAmount are recomputed on every withdrawal click and read back into the
     * confirm dialog's text.
     */
    double fee, amount, actualAmount, balance;

    private String nowAmount = "";
    public String tixianMoney = "";
    public String payChannel = "1";
    private String drawAmountText = "";
    /**
     * These destination-card details are shared by the card loader, the picker result and the
     * withdraw call; an empty bankNo means no card is chosen and blocks withdrawal.
     */
    String bankNo = "", bankCardNum = "", bankAddress = "", bankName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ih_internet_bank_draw);
        StringUtil.setEditTextFormat(etTixianMoney);
        Gson gson = new Gson();
        InputStream inputStream;
        inputStream = getResources().openRawResource(R.raw.banklist);
        // A parse failure is only logged; bankList then keeps its empty initial list, so the later
        // name lookups leave bankName blank.
        try {
            bankListData = gson.fromJson(StringUtil.inputStreamToString(inputStream), IHBankListData.class);
            bankList = bankListData.getBankList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // nowAmount is the balance string from the intent extra; clickToTixian later parses it as
        // a double for the balance check.
        nowAmount = getIntent().getStringExtra("nowAmount");
        tvNowAmount.setText("余额" + nowAmount + "元");
        etTixianMoney.setHint("可提现" + nowAmount + "元");
        loadUserBankCards();
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void loadUserBankCards() {
        // bankCards is cleared before the code is checked, so any code other than "0000" leaves it
        // empty and selectBankCard then opens the add-card screen, while the bank fields keep
        // their previous values.
        bindObservable(mAppClient.getUserBankInfoList(), new Action1() {
            @Override
            public void call(Object o) {
                IHUserBankInfoListData data = (IHUserBankInfoListData) o;
                bankCards.clear();
                if (data.getCode().equals("0000")) {
                    bankCards.addAll(data.getData());
                    if (bankCards.size() > 0) {
                        // The loop has no break, so if several entries share the card's id, the
                        // last one's name is kept.
                        for (IHBankListData.BankListEntity entity : bankList) {
                            if (bankCards.get(0).getBankNo().equals(entity.getId())) {
                                bankName = entity.getName();
                            }
                        }
                        bankNo = bankCards.get(0).getBankNo();
                        bankAddress = bankCards.get(0).getBankAddress();
                        bankCardNum = bankCards.get(0).getBankCardNumber();
                        // With four or more digits, the label shows only the last four after the
                        // bank name; for example, a 16-digit number uses substring(12). Shorter
                        // numbers show the name alone.
                        if (bankCardNum.length() > 3) {
                            tvBankName.setText(bankName + " (" + bankCardNum.substring(bankCardNum.length() - 4) + ")");
                        } else {
                            tvBankName.setText(bankName);
                        }
                    }
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    @OnClick(R.id.succeed_tv)
    public void clickToBack() {
        // RESULT_OK is set before finishing, so the caller gets the same result as from back
        // navigation.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.tixian_btn)
    public void clickToTixian() {
        tixianMoney = etTixianMoney.getText().toString();
        if (TextUtils.isEmpty(tixianMoney)) {
            new AlarmDialog(this, 2, new IRespCallBack() {
                @Override
                public boolean onResponse(int i, Object... objects) {
                    return true;
                }
            }, "提示", "请输入提款金额").show();
        } else {
            // The checks run in order: over the balance, then no card, then under 3. Only an
            // amount that passes all three reaches the fee step.
            balance = Double.valueOf(nowAmount);
            amount = Double.valueOf(tixianMoney);
            if (amount > balance) {
                showToast("账户余额不足");
            } else if (TextUtils.isEmpty(bankNo)) {
                showToast("请添加银行卡");
            } else if (amount < 3.0) {
                alarmDialog = new AlarmDialog(context, 2, new IRespCallBack() {
                    @Override
                    public boolean onResponse(int i, Object... objects) {
                        if (i == 0) {
                            alarmDialog.dismiss();
                        }
                        return true;
                    }
                }, "提示", "最低提款3元");
                alarmDialog.show();
            } else {
                // Fee tiers are 2 below 20000, 5 from 20000 up to below 50000, and 10 from 50000.
                // For example, 100 gives fee 2 and actualAmount 98, and 20000 gives fee 5 and
                // actualAmount 19995. The >= 3 test always holds here because smaller amounts were
                // rejected above.
                if (amount < 20000 && amount >= 3) {
                    fee = 2;
                    actualAmount = amount - fee;
                } else if (amount >= 20000 && amount < 50000) {
                    fee = 5;
                    actualAmount = amount - fee;
                } else if (amount >= 50000) {
                    fee = 10;
                    actualAmount = amount - fee;
                }
                new AlarmDialog(context, 1, new IRespCallBack() {
                    @Override
                    public boolean onResponse(int i, Object... objects) {
                        // The request is sent only when the dialog reports index 0; any other
                        // index does nothing.
                        if (i == 0) {
                            showDialog("正在联网，请稍后...");
                            // The raw entered text, not the parsed amount, is sent together with
                            // the card details held in the shared bank fields.
                            bindObservable(mAppClient.withdraw(payChannel, tixianMoney, bankNo, bankAddress, bankCardNum), new Action1() {
                                @Override
                                public void call(Object o) {
                                    DrawMoneyData data = (DrawMoneyData) o;
                                    closeDialog();
                                    // On success the form is hidden, a success layout is appended
                                    // to the outer container, and the succeed text is revealed so
                                    // a tap returns to the caller. Any other code shows the server
                                    // message and keeps the form.
                                    if (data.code.equals("0000")) {
                                        mtixian_scrollview.setVisibility(View.GONE);
                                        View view = LayoutInflater.from(context).inflate(R.layout.ih_drawmoney_succeed, null);
                                        tixianAllLin.addView(view);
                                        tvSucceed.setVisibility(View.VISIBLE);
                                    } else {
                                        showToast(data.message);
                                    }
                                }
                            }, new ErrorAction(IHInternetBankDrawActivity.this) {
                                @Override
                                public void call(Throwable throwable) {
                                    super.call(throwable);
                                    // The progress dialog is closed after the base error handling,
                                    // so it is dismissed on failure as well as on success.
                                    closeDialog();
                                }
                            });
                        }
                        return true;
                    }
                }, "提示", "您本次提款金额为" + amount + "元(含" + fee + "元手续费)，实际到账金额为" + actualAmount + "元").show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1234 comes from the select-card screen, whose result carries bankNo, bankAddress
        // and bankCardNum extras. The fields change only when the returned bankNo matches an entry
        // in bankList, so an unknown id leaves the previous card selected.
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            for (IHBankListData.BankListEntity entity : bankList) {
                if (data.getStringExtra("bankNo").equals(entity.getId())) {
                    bankName = entity.getName();
                    bankNo = data.getStringExtra("bankNo");
                    bankAddress = data.getStringExtra("bankAddress");
                    bankCardNum = data.getStringExtra("bankCardNum");
                    if (bankCardNum.length() > 3) {
                        tvBankName.setText(bankName + " (" + bankCardNum.substring(bankCardNum.length() - 4) + ")");
                    } else {
                        tvBankName.setText(bankName);
                    }
                }
            }
        } else if (requestCode == 1235 && resultCode == RESULT_OK) {
            // Request 1235 comes from the add-card screen; fetching the list again resets the
            // destination to the first card.
            loadUserBankCards();
        }
    }

    @OnClick(R.id.select_bankcard_ll)
    public void selectBankCard() {
        // The request code chooses the branch in onActivityResult: 1234 when cards exist, 1235
        // when the first card must be added.
        if (bankCards.size() > 0) {
            startActivityForResult(new Intent(IHInternetBankDrawActivity.this, IHSelectBankCardActivity.class), 1234);
        } else {
            startActivityForResult(new Intent(IHInternetBankDrawActivity.this, IHAddBankCardActivity.class), 1235);
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation also reports RESULT_OK, so the caller sees the same result whether or
        // not a withdrawal succeeded.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
