/*
 * Withdraws money from the signed-in user's balance to one of their bound bank cards. onCreate
 * binds the views and reads the user id and name from the current account. Each onResume sends two
 * requests: the card list, which refills the shared card list, preselects the first card and fills
 * cardNumber and bankCode, and the draw-fee query, which fills the balance labels. onClick checks
 * the typed amount, works out the fee tier, requires a selected card and asks for confirmation
 * before sending the draw request; the server's message is then shown, and dismissing it closes
 * the screen. BankListAdapter draws each card with a masked number and its bank icon, and
 * setListViewHeightBasedOnChildren sizes the list so it fits inside the ScrollView.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BankCardData;
import com.sylevo.cp365.caibodata.WithdrawVo;
import com.sylevo.cp365.caibodata.exclution.UserDrawFeeData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * 网银卡取款
 */
public class InternetBankDrawActivity extends BaseActivity implements View.OnClickListener
{
    @Bind(R.id.username)
    TextView username;
    //可用余额
    @Bind(R.id.userbalance)
    TextView userbalance;
    //可提款
    @Bind(R.id.canbalance)
    TextView canbalance;
    //普通提款
    @Bind(R.id.mtixian_inputdrawmoney)
    AppCompatEditText mtixianInputdrawmoney;
    @Bind(R.id.mtixian_kaihuhangdivder)
    View mtixianKaihuhangdivder;
    //添加银行卡
    @Bind(R.id.mtixian_addbankcard_btn)
    Button mAddbankcardBtn;
    //显示带银行图标的银行卡号
    @Bind(R.id.banklist_ll)
    ListView banklistlv;

    //显示提款信息按钮
    @Bind(R.id.tishibtn)
    ImageView tishibtn;

    //提示
    @Bind(R.id.tishtv)
    TextView tishtv;

    //确定提交
    @Bind(R.id.mtixian_commit)
    Button mtixianCommit;
    @Bind(R.id.mtixian_scrollview)
    ScrollView mtixian_scrollview;

    @Bind(R.id.mtixian_inputbankfullname)
    AppCompatEditText mtixianInputbankfullname;
    @Bind(R.id.mtixian_addcardnum_alertinfo)
    TextView mtixianAddcardnumAlertinfo;
    @Bind(R.id.getfreemoney)
    TextView getfreemoney;
    @Bind(R.id.tixian_all_lin)
    LinearLayout tixianAllLin;
    @Bind(R.id.tishi_relative)
    RelativeLayout tishiRelative;
    @Bind(R.id.freemoney_ll)
    LinearLayout freemoneyLl;
    Context context;

    //填写银行卡号-显示可提款信息
    @Bind(R.id.displaycandrawmoney)
    LinearLayout displaycandrawmoney;
    //填写银行卡号-开户银行
    @Bind(R.id.displaycandrawmoney_bankfullname)
    LinearLayout displaycandrawmoneyBankfullname;


    Button closeButton;

    public BankListAdapter bankListAdapter;
    /**
     * The adapter keeps this same list object, so onResume clears and refills it in place and then
     * calls notifyDataSetChanged. Assigning a new list here would leave the adapter showing the
     * old one.
     */
    ArrayList<BankCardData.DataEntity> bankCards = new ArrayList<>();
    public String userId = "";
    /**
     * The raw typed text. The draw request sends this string, while the parsed value in drawAmount
     * is used only for the checks and the confirmation message.
     */
    public String drawAmountText = "";
    /**
     * Sent unchanged with every draw request.
     */
    public String channel = "1";
    /**
     * cardNumber and bankCode hold the first usable card after each successful list load and are
     * empty when there is none. onClick treats an empty cardNumber as "no card yet".
     */
    public String cardNumber = "";
    public String bankCode = "";
    public String extraCode = "";
    public String trueName = "";
    /**
     * Balances formatted to two decimals by the draw-fee response handler.
     */
    String validFeeText = "";
    String canDrawText = "";
    String freezeFeeText = "";


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internetbank);
        ButterKnife.bind(this);

        context = this;

        StringUtil.setEditTextFormat(mtixianInputdrawmoney);

        // Needs a current account; a null account would throw here.
        userId = CaiboApp.getInstance().getCurrentAccount().userId;
        trueName = CaiboApp.getInstance().getCurrentAccount().trueName;

        mtixianCommit.setOnClickListener(this);
        mAddbankcardBtn.setOnClickListener(this);
    }

    //查询已经绑定的银行卡。查询用户可提款，不可提款
    @Override
    protected void onResume()
    {
        // Running both requests on every resume means that returning from AddBankCardActivity
        // reloads the cards and balances.
        super.onResume();
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getBankCardList(userId), new Action1<BankCardData>()
        {
            @Override
            public void call(BankCardData vo)
            {
                closeDialog();
                String code = vo.getCode();
                // Only code "0000" counts as success. Any other code leaves the previous list, the
                // card selection and the add-card button as they were.
                if (code.equals("0000"))
                {
                    // The list is refilled on every successful response. The adapter is created
                    // once and is told when the cards change.
                    {
                        bankCards.clear();
                        for (int i = 0; i < vo.getData().size(); i++)
                        {
                            BankCardData.DataEntity data = vo.getData().get(i);


                            // Cards whose STATUS is "1" are left out of the list, so they can be
                            // neither shown nor selected. A null STATUS would throw here.
                            if (!data.getSTATUS().equals("1"))
                            {
                                bankCards.add(data);
                            }

                        }
                        if (bankListAdapter == null)
                        {
                            bankListAdapter = new BankListAdapter(InternetBankDrawActivity.this, bankCards);
                            banklistlv.setAdapter(bankListAdapter);
                        } else
                        {
                            bankListAdapter.notifyDataSetChanged();
                        }
                        // These are cleared before the reselect so that a list which is now empty
                        // does not keep the previous card.
                        cardNumber = "";
                        bankCode = "";
                        // With no usable cards, get(0) throws and the catch swallows it.
                        // cardNumber and bankCode then stay empty, and the list
                        // height is not adjusted.
                        try
                        {
                            bankListAdapter.setSelectedPosition(0);
                            cardNumber = bankCards.get(0).getUSER_BANK_CARDNUMBER();
                            bankCode = bankCards.get(0).getBANK_CODE();
                            // Runs only after get(0) has succeeded, so the adapter has at least
                            // one row when the height is worked out.
                            InternetBankDrawActivity.this.setListViewHeightBasedOnChildren(banklistlv);
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                    // The add-card button is shown after every successful list response, including
                    // an empty one.
                    mAddbankcardBtn.setVisibility(View.VISIBLE);

                }


            }
        }, new ErrorAction(InternetBankDrawActivity.this)
                {
                    @Override
                    public void call(Throwable throwable)
                    {
                        super.call(throwable);
                        closeDialog();
                    }
                });


        //显示用户的可提款、不可提款显示信息
        showDialog("正在加载，请稍后...");
        // The raw Action1 type delivers an Object, which is cast to UserDrawFeeData below.
        bindObservable(mAppClient.getUserDrawFee(userId), new Action1()
        {
            @Override
            public void call(Object o)
            {
                UserDrawFeeData userDrawFeeData = (UserDrawFeeData) o;
                closeDialog();
                if (userDrawFeeData.getCode().equals("0000"))
                {
                    username.setText(TextUtils.isEmpty(userDrawFeeData.getRealName()) ? "" : userDrawFeeData.getRealName());
                    // Double.valueOf parses the server strings; a null or non-numeric value throws
                    // here. For example, "12.5" becomes "12.50".
                    validFeeText = String.format("%.2f", Double.valueOf(userDrawFeeData.getValidFee()));
                    freezeFeeText = String.format("%.2f", Double.valueOf(userDrawFeeData.getFreezeFee()));
                    canDrawText = String.format("%.2f", Double.valueOf(userDrawFeeData.getDrawFee()));
                    // After %.2f formatting, a zero amount reads "0.00", which hides the
                    // frozen-money row.
                    if (TextUtils.isEmpty(freezeFeeText) || freezeFeeText.equals("0") || freezeFeeText.equals("0.0") || freezeFeeText.equals("0.00"))
                    {
                        freemoneyLl.setVisibility(View.GONE);
                    } else
                    {
                        freemoneyLl.setVisibility(View.VISIBLE);
                        getfreemoney.setText(freezeFeeText);
                    }

                    userbalance.setText(validFeeText);
                    canbalance.setText(canDrawText);
                }
            }
        }, new ErrorAction(InternetBankDrawActivity.this)
                {
                    @Override
                    public void call(Throwable throwable)
                    {
                        super.call(throwable);
                        closeDialog();
                    }
                });
    }

    /**
     * Kept in a field so that the anonymous callback below can dismiss the dialog it belongs to.
     */
    AlarmDialog alarmDialog;

    @Override
    public void onClick(View v)
    {
        // Handles clicks by view identity: submit, add card, or close.
        if (v.equals(mtixianCommit))
        {
            drawAmountText = mtixianInputdrawmoney.getText().toString();

            if (TextUtils.isEmpty(drawAmountText))
            {
                new AlarmDialog(InternetBankDrawActivity.this, 2, new IRespCallBack()
                {
                    @Override
                    public boolean onResponse(int flag, Object... param)
                    {
                        return true;
                    }
                }, "提示", "请输入提款金额").show();
                return;
            } else
            {
                // Double.valueOf throws NumberFormatException for text that is not a number.
                drawAmount = Double.valueOf(drawAmountText);

                // Amounts below 3 are refused before the fee is worked out.
                if (drawAmount < 3)
                {
                    alarmDialog = new AlarmDialog(context, 2, new IRespCallBack()
                    {
                        @Override
                        public boolean onResponse(int flag, Object... param)
                        {
                            switch (flag)
                            {
                                case 0:
                                    alarmDialog.dismiss();
                                    break;
                            }
                            return true;
                        }
                    }, "提示", "最低提款3元");
                    alarmDialog.show();
                    return;
                }
                // Fee tiers: from 3 up to but not including 20000 costs 2, from 20000 up to but
                // not including 50000 costs 5, and 50000 or more costs 10. The lower check is
                // always true here because smaller amounts have already returned. For example, 100
                // gives fee 2 and arrival 98, and 20000 gives fee 5 and arrival 19995.
                if (drawAmount < 20000 && drawAmount >= 3)
                {
                    fee = 2;
                    arrivalAmount = drawAmount - fee;
                } else if (drawAmount >= 20000 && drawAmount < 50000)
                {
                    fee = 5;
                    arrivalAmount = drawAmount - fee;
                } else if (drawAmount >= 50000)
                {
                    fee = 10;
                    arrivalAmount = drawAmount - fee;
                }
            }

            // Checked after the amount, so a bad amount is reported before a missing card.
            if (TextUtils.isEmpty(cardNumber))
            {
                new AlarmDialog(InternetBankDrawActivity.this, 2, new IRespCallBack()
                {
                    @Override
                    public boolean onResponse(int flag, Object... param)
                    {
                        return true;
                    }
                }, "提示", "请先添加银行卡").show();
                return;
            }

            // The amounts are doubles joined as text, so an amount of 100 reads "100.0" with fee
            // "2.0" and arrival "98.0".
            String content = "您本次提款金额为" + drawAmount + "元(含" + fee + "元手续费)，实际到账金额为" + arrivalAmount + "元";
            // Only flag 0 from the confirmation dialog sends the request; any other flag just
            // returns true.
            new AlarmDialog(context, 1, new IRespCallBack()
            {
                @Override
                public boolean onResponse(int flag, Object... param)
                {
                    switch (flag)
                    {
                        case 0:
                            showDialog("正在联网，请稍后...");
                            // The server receives the typed text, not drawAmount. The fee is
                            // worked out locally only for the confirmation message.
                            bindObservable(mAppClient.drawMoney(userId, channel, drawAmountText, cardNumber, bankCode, extraCode), new Action1<String>()
                            {
                                @Override
                                public void call(String s)
                                {

                                    closeDialog();
                                    // The response arrives as a JSON string. linkAuthMsg is shown
                                    // when it is non-empty; otherwise msg is shown.
                                    WithdrawVo withdrawVo = JSON.parseObject(s, WithdrawVo.class);
                                    if (withdrawVo != null)
                                    {


                                        String msg = withdrawVo.getLinkAuthMsg();
                                        if (TextUtils.isEmpty(msg))
                                            msg = withdrawVo.getMsg();
                                        // Flag 0 closes the activity whatever result the server
                                        // reported. Only a null parse result skips this dialog.
                                        new AlarmDialog(context, 2, new IRespCallBack()
                                        {
                                            @Override
                                            public boolean onResponse(int flag, Object... param)
                                            {
                                                switch (flag)
                                                {
                                                    case 0:
                                                        finish();
                                                        break;
                                                }
                                                return true;
                                            }
                                        }, "提示", msg).show();
                                    }
                                }
                            }, new ErrorAction(InternetBankDrawActivity.this)
                                    {
                                        @Override
                                        public void call(Throwable throwable)
                                        {
                                            super.call(throwable);
                                            closeDialog();
                                        }
                                    }

                            );
                            break;
                    }
                    return true;
                }
            }, "提示", content).show();
        } else if (v.equals(mAddbankcardBtn))
        {
            // When the user comes back, onResume reloads the cards, so a newly added card appears.
            startActivity(new Intent(InternetBankDrawActivity.this, AddBankCardActivity.class));
        } else if (v.equals(closeButton))
        {
            finish();
        }
    }


    /**
     * 手续费
     */
    double fee;

    /**
     * 提款金额
     */
    double drawAmount;

    /**
     * 到账金额
     */
    double arrivalAmount;


    /**
     * Holds the child views of one row. It is stored with setTag so that recycled rows skip
     * findViewById.
     */
    class ViewHolder
    {
        TextView bankName;
        TextView cardNumberText;
        ImageView bankIcon;
        LinearLayout background;
    }

    //屏幕显示银行图标的适配器
    public class BankListAdapter extends BaseAdapter
    {
        LayoutInflater inflater;
        Context context;
        ArrayList<BankCardData.DataEntity> bankCards;
        /**
         * -1 means no row is highlighted until setSelectedPosition is called. onResume sets it to
         * 0 after each refill.
         */
        private int selectedPosition = -1;// 选中的位置

        /**
         * Keeps the caller's list by reference, so changes made to that list show up after
         * notifyDataSetChanged.
         */
        public BankListAdapter(Context context, ArrayList<BankCardData.DataEntity> bankCardList)
        {
            inflater = LayoutInflater.from(context);
            this.context = context;
            this.bankCards = bankCardList;
        }

        public final void setSelectedPosition(int position)
        {
            selectedPosition = position;
        }

        @Override
        public int getCount()
        {
            return bankCards.size();
        }

        @Override
        public Object getItem(int arg0)
        {
            return null;
        }

        @Override
        public long getItemId(int arg0)
        {
            return 0;
        }

        /**
         * Builds a new row only when there is no recycled view to reuse. Every call rewrites all
         * the row's text, icon, background and colours, so a recycled row shows nothing left over
         * from its previous card.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            BankCardData.DataEntity dataEntity = bankCards.get(position);
            ViewHolder mViewHolder = null;
            if (null == convertView)
            {
                convertView = inflater.inflate(R.layout.internettikuan_abclistitem, null);
                mViewHolder = new ViewHolder();

                mViewHolder.background = (LinearLayout) convertView.findViewById(R.id.mtixian_itembg);
                mViewHolder.bankName = (TextView) convertView.findViewById(R.id.mtixian_itembackname);
                mViewHolder.cardNumberText = (TextView) convertView.findViewById(R.id.mtixian_itembacknum);
                mViewHolder.bankIcon = (ImageView) convertView.findViewById(R.id.mtixian_itembackimg);

                convertView.setTag(mViewHolder);
            } else
            {
                mViewHolder = (ViewHolder) convertView.getTag();
            }

            String bankName = dataEntity.getUSER_BANK();
            String bankNameText = null;

            // Turns the bank code into the display name. An unlisted code leaves bankNameText
            // null, and setText(null) shows an empty label.
            if (bankName.equals("102"))
            {
                bankNameText = "中国工商银行";
            } else if (bankName.equals("103"))
            {
                bankNameText = "中国农业银行";
            } else if (bankName.equals("104"))
            {
                bankNameText = "中国银行";
            } else if (bankName.equals("105"))
            {
                bankNameText = "中国建设银行";
            } else if (bankName.equals("201"))
            {
                bankNameText = "国家开发银行";
            } else if (bankName.equals("202"))
            {
                bankNameText = "中国进出口银行";
            } else if (bankName.equals("203"))
            {
                bankNameText = "中国农业发展银行";
            } else if (bankName.equals("301"))
            {
                bankNameText = "交通银行";
            } else if (bankName.equals("302"))
            {
                bankNameText = "中信银行";
            } else if (bankName.equals("303"))
            {
                bankNameText = "中国光大银行";
            } else if (bankName.equals("304"))
            {
                bankNameText = "华夏银行";
            } else if (bankName.equals("305"))
            {
                bankNameText = "中国民生银行";
            } else if (bankName.equals("306"))
            {
                bankNameText = "广东发展银行";
            } else if (bankName.equals("307"))
            {
                bankNameText = "平安银行";
            } else if (bankName.equals("308"))
            {
                bankNameText = "招商银行";
            } else if (bankName.equals("403"))
            {
                bankNameText = "中国邮政储蓄银行";
            } else if (bankName.equals("310"))
            {
                bankNameText = "上海浦东发展银行";
            } else if (bankName.equals("309"))
            {
                bankNameText = "兴业银行";
            } else if (bankName.equals("313"))
            {
                bankNameText = "城市商业银行";
            }
            mViewHolder.bankName.setText(bankNameText);

            // Shows only the masked card number; the full number stays in the data entry.
            mViewHolder.cardNumberText.setText(maskCardNumber(dataEntity.getUSER_BANK_CARDNUMBER()));
            setBankIconNormal(mViewHolder.bankIcon, dataEntity.getUSER_BANK());
            mViewHolder.background.setBackgroundResource(R.drawable.banklistitembg);
            mViewHolder.bankName.setTextColor(getResources().getColor(R.color.black_trans_87));
            mViewHolder.cardNumberText.setTextColor(getResources().getColor(R.color.black_trans_87));

            // The selected row gets the selected icon, the orange background and white text. Other
            // rows get the normal icon, background and dark text.
            if (position == selectedPosition)
            {
                setBankIconSelected(mViewHolder.bankIcon, dataEntity.getUSER_BANK());
                mViewHolder.background.setBackgroundResource(R.drawable.banklistitembg_orange);
                mViewHolder.bankName.setTextColor(getResources().getColor(R.color.white));
                mViewHolder.cardNumberText.setTextColor(getResources().getColor(R.color.white));
            } else
            {
                setBankIconNormal(mViewHolder.bankIcon, dataEntity.getUSER_BANK());
                mViewHolder.background.setBackgroundResource(R.drawable.banklistitembg);
                mViewHolder.bankName.setTextColor(getResources().getColor(R.color.black_trans_87));
                mViewHolder.cardNumberText.setTextColor(getResources().getColor(R.color.black_trans_87));
            }

            return convertView;
        }
    }

    /**
     * Picks the selected-state icon by bank code. A code not listed here leaves the view's
     * background as it was.
     */
    public static void setBankIconSelected(View icon, String bank)
    {
        if (bank.equals("102"))
        {
            icon.setBackgroundResource(R.drawable.bank_icbc_selected);
        } else if (bank.equals("103"))
        {
            icon.setBackgroundResource(R.drawable.bank_abc_selected);
        } else if (bank.equals("105"))
        {
            icon.setBackgroundResource(R.drawable.bank_ccb_selected);
        } else if (bank.equals("308"))
        {
            icon.setBackgroundResource(R.drawable.bank_cmbzs_selected);
        } else if (bank.equals("301"))
        {
            icon.setBackgroundResource(R.drawable.bank_bc_selected);
        } else if (bank.equals("309"))
        {
            icon.setBackgroundResource(R.drawable.bank_cib_selected);
        } else if (bank.equals("305"))
        {
            icon.setBackgroundResource(R.drawable.bank_cmb_selected);
        } else if (bank.equals("303"))
        {
            icon.setBackgroundResource(R.drawable.bank_ceb_selected);
        } else if (bank.equals("310"))
        {
            icon.setBackgroundResource(R.drawable.bank_spdb_selected);
        } else if (bank.equals("306"))
        {
            icon.setBackgroundResource(R.drawable.bank_gdb_selected);
        } else if (bank.equals("104"))
        {
            icon.setBackgroundResource(R.drawable.bank_boc_selected);
        } else if (bank.equals("403"))
        {
            icon.setBackgroundResource(R.drawable.bank_psbc_selected);
        } else if (bank.equals("302"))
        {
            icon.setBackgroundResource(R.drawable.bank_zx_selected);
        } else if (bank.equals("304"))
        {
            icon.setBackgroundResource(R.drawable.bank_hb_selected);
        } else if (bank.equals("201"))
        {
            icon.setBackgroundResource(R.drawable.bank_cdb_selected);
        } else if (bank.equals("307"))
        {
            icon.setBackgroundResource(R.drawable.bank_pab_selected);
        } else if (bank.equals("202"))
        {
            icon.setBackgroundResource(R.drawable.bank_eibc_selected);
        }
    }

    /**
     * Normal-state version of setBankIconSelected. It covers the same codes and likewise leaves an
     * unlisted code's background unchanged.
     */
    public static void setBankIconNormal(View icon, String bank)
    {
        if (bank.equals("102"))
        {
            icon.setBackgroundResource(R.drawable.bank_icbc_normal);
        } else if (bank.equals("103"))
        {
            icon.setBackgroundResource(R.drawable.bank_abc_normal);
        } else if (bank.equals("105"))
        {
            icon.setBackgroundResource(R.drawable.bank_ccb_normal);
        } else if (bank.equals("308"))
        {
            icon.setBackgroundResource(R.drawable.bank_cmbzs_normal);
        } else if (bank.equals("301"))
        {
            icon.setBackgroundResource(R.drawable.bank_bc_normal);
        } else if (bank.equals("309"))
        {
            icon.setBackgroundResource(R.drawable.bank_cib_normal);
        } else if (bank.equals("305"))
        {
            icon.setBackgroundResource(R.drawable.bank_cmb_normal);
        } else if (bank.equals("303"))
        {
            icon.setBackgroundResource(R.drawable.bank_ceb_normal);
        } else if (bank.equals("310"))
        {
            icon.setBackgroundResource(R.drawable.bank_spdb_normal);
        } else if (bank.equals("306"))
        {
            icon.setBackgroundResource(R.drawable.bank_gdb_normal);
        } else if (bank.equals("104"))
        {
            icon.setBackgroundResource(R.drawable.bank_boc_normal);
        } else if (bank.equals("403"))
        {
            icon.setBackgroundResource(R.drawable.bank_psbc_normal);
        } else if (bank.equals("302"))
        {
            icon.setBackgroundResource(R.drawable.bank_zx_normal);
        } else if (bank.equals("304"))
        {
            icon.setBackgroundResource(R.drawable.bank_hb_normal);
        } else if (bank.equals("201"))
        {
            icon.setBackgroundResource(R.drawable.bank_cdb_normal);
        } else if (bank.equals("307"))
        {
            icon.setBackgroundResource(R.drawable.bank_pab_normal);
        } else if (bank.equals("202"))
        {
            icon.setBackgroundResource(R.drawable.bank_eibc_normal);
        }
    }

    //ListView 放在 ScrollView 里：高度设为全部行高与分隔线之和，让每张卡都显示出来
    public void setListViewHeightBasedOnChildren(ListView listView)
    {
        // Passing null as convertView makes getView inflate a fresh row on each pass. measure(0,
        // 0) asks for the row's natural size with no limits.
        int height = 0;
        for (int i = 0; i < listView.getAdapter().getCount(); i++)
        {
            View row = listView.getAdapter().getView(i, null, listView);
            row.measure(0, 0);
            height += row.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows. For example, 3 rows of 60px with a 1px
        // divider give 180 + 2 = 182. With no rows, count - 1 would be -1, which is why this is
        // called only once a card exists.
        params.height = height + listView.getDividerHeight() * (listView.getAdapter().getCount() - 1);
        listView.setLayoutParams(params);
    }

    //银行卡号*，*代替示例：62345679****6675
    public static String maskCardNumber(String cardNumberText)
    {
        // Numbers shorter than 8 characters are returned unchanged. For lengths 8 to 11 the kept
        // parts overlap, so "123456789" becomes "12345678****6789". A null number throws.
        String text = cardNumberText;
        if (text.length() >= 8)
            text = text.substring(0, 8) + "****" + text.substring(text.length() - 4);
        return text;
    }

}
