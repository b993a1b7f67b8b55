/*
 * Lets the signed-in user bind a bank card by picking a bank, province and city, entering a card
 * number twice and an account name, then sending it to the server. onCreate reads the current
 * account, parses the bundled city list JSON into province and city arrays, and wires the
 * spinners. Each of the three read-only fields swaps itself for its spinner when tapped, hiding
 * its arrow. onClick checks those arrows and the typed fields, then calls mAppClient.bindBankCard.
 * Picking a bank sets bankCode and the hotline text; picking a province rebuilds the city spinner.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.caibodata.BusEntity;
import com.sylevo.cp365.caibodata.JsonCityData;
import com.sylevo.cp365.caipiaodata.BankPhone;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;

import java.io.InputStream;

import rx.functions.Action1;

public class AddBankCardActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.identity_card_number)
    TextView identity_card_number;
    @Bind(R.id.cardowner)
    TextView cardowner;
    @Bind(R.id.recharge_edittext_bankname)
    EditText banknameEdittext;
    @Bind(R.id.recharge_textview_bankname)
    Spinner banknamespinner;
    /**
     * Backs banknamespinner with bankNames, so a spinner position is also an index into bankNames
     * and the argument to bankCodeOf.
     */
    ArrayAdapter<String> bankNameAdapter;
    @Bind(R.id.recharge_edittext_wherebanksheng)
    EditText bankshengEdittext;
    /**
     * Hidden at first in favour of bankshengEdittext; onClick swaps the two, and submit reads
     * whichever is visible.
     */
    @Bind(R.id.recharge_spinner_wherebanksheng)
    Spinner bankshengspinner;
    ArrayAdapter<String> provinceAdapter;
    ArrayAdapter<String> cityAdapter;
    @Bind(R.id.recharge_edittext_wherebankshi)
    EditText bankshiEdittext;
    @Bind(R.id.recharge_spinner_wherebankshi)
    Spinner bankshispinner;// 银行所在市
    @Bind(R.id.recharge_textview_bankallname)
    EditText bankallnameedittext;
    @Bind(R.id.recharge_textview_bankid)
    EditText bankidedittext;
    @Bind(R.id.recharge_textview_bankid_two)
    EditText bankidedittext_two;
    /**
     * True until the bank spinner has reported its first selection. The touch listener sets it
     * to false.
     */
    boolean firstSelection = true;

    @Bind(R.id.internet_textview_bankiphone)
    TextView bankphone;
    Button backButton;
    Context context;
    @Bind(R.id.submit_bound)
    Button submit_bound;
    /**
     * An arrow that is still visible means its field has never been tapped, so submit treats that
     * choice as not yet made.
     */
    @Bind(R.id.bankarrowsheng)
    ImageView bankarrowsheng;
    @Bind(R.id.bankarrowshi)
    ImageView bankarrowshi;
    // 所选银行的编码
    String bankCode;
    String userId;
    String trueName;
    String userIdCardNo;
    //银行所在的省市
    String bankProvince;
    String bankCity;
    @Bind(R.id.bankarrow)
    ImageView bankarrow;

    @Override
    public void onClick(View v) {
        // Submit checks run in order: all three choices made, the name and both card fields
        // non-blank, then the two card numbers equal. Only then is the request sent.
        if (v.equals(submit_bound)) {
            // Each arrow is hidden only by the click branch for its own field, so any visible
            // arrow means a bank, province or city was never chosen.
            if (bankarrow.getVisibility() == View.VISIBLE ||
                    bankarrowsheng.getVisibility() == View.VISIBLE
                    || bankarrowshi.getVisibility() == View.VISIBLE) {
                new AlarmDialog(context, 2, new IRespCallBack() {
                    @Override
                    public boolean onResponse(int actionId, Object... args) {
                        return true;
                    }
                }, "提示", "请填写完整的信息").show();
            } else {

                // Blank here means empty after trim, so a field holding only spaces also fails and
                // shows the same prompt.
                if (bankallnameedittext.getText().toString().trim().equals("") || bankidedittext.getText().toString().trim().equals("") || bankidedittext_two.getText().toString().trim().equals("")) {
                    new AlarmDialog(context, 2, new IRespCallBack() {
                        @Override
                        public boolean onResponse(int actionId, Object... args) {
                            return true;
                        }
                    }, "提示", "请填写完整的信息").show();

                } else {
                    // Province and city come from the spinner once it is shown, otherwise from the
                    // edit text that stands in its place.
                    if (bankshengspinner.getVisibility() == View.GONE) {
                        bankProvince = bankshengEdittext.getText().toString();
                    } else {
                        bankProvince = bankshengspinner.getSelectedItem().toString();
                    }
                    if (bankshispinner.getVisibility() == View.GONE) {
                        bankCity = bankshiEdittext.getText().toString();
                    } else {
                        bankCity = bankshispinner.getSelectedItem().toString();
                    }
                    // Compared without trimming, so the two entries must match exactly, including
                    // any spaces.
                    if (bankidedittext.getText().toString().equals(bankidedittext_two.getText().toString())) {
                        showDialog("正在联网，请稍后...");
                        // The loading dialog opened just above is closed in both the success and
                        // the error callback, so neither path leaves it showing.
                        bindObservable(mAppClient.bindBankCard(userId,
                                        trueName,
                                        userIdCardNo,
                                        bankCode,
                                        bankallnameedittext.getText().toString(),//持卡人姓名
                                        bankidedittext.getText().toString(),//卡号
                                        bankProvince,
                                        bankCity), new Action1<BusEntity>() {


                                    @Override
                                    public void call(BusEntity busEntity) {
                                        closeDialog();
                                        // Only the code "0000" is treated as success; any other
                                        // code keeps the activity open with a failure message.
                                        if (busEntity.code.equals("0000")) {

                                            // The success dialog's callback calls finish(), so the
                                            // activity closes only after the user dismisses the
                                            // message.
                                            AlarmDialog builder = new AlarmDialog(context, 2, new IRespCallBack() {

                                                @Override
                                                public boolean onResponse(int actionId, Object... args) {
                                                    finish();
                                                    return true;
                                                }
                                            }, "提示", "绑定成功");
                                            builder.show();
                                        } else {
                                            AlarmDialog builder = new AlarmDialog(context, 2, new IRespCallBack() {

                                                @Override
                                                public boolean onResponse(int actionId, Object... args) {
                                                    return true;
                                                }
                                            }, "提示", "银行卡信息绑定失败，请检查输入的信息是否无误");
                                            builder.show();
                                        }
                                    }
                                }, new ErrorAction(this) {
                                    // Runs the shared ErrorAction handling first, then closes the
                                    // loading dialog it does not know about.
                                    @Override
                                    public void call(Throwable throwable) {
                                        super.call(throwable);
                                        closeDialog();
                                    }
                                }


                        );

                    } else {
                        new AlarmDialog(context, 2, new IRespCallBack() {
                            @Override
                            public boolean onResponse(int actionId, Object... args) {
                                return true;
                            }
                        }, "提示", "两次银行卡号输入不一致").show();
                    }
                }
            }
        } else if (v.equals(bankphone)) {

            String dial = bankphone.getText().toString();//电话
            if (!TextUtils.isEmpty(dial)) {
                // ACTION_CALL places the call directly rather than opening the dialer, and runs
                // only when the hotline text is non-empty.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + dial));
                startActivity(intent);
            }
        } else if (v.equals(backButton)) {
            finish();
        } else if (v.equals(banknameEdittext)) {
            // performClick opens the spinner's drop-down at once, then the spinner replaces the
            // edit text and the fixed number is shown until a bank is chosen.
            banknamespinner.performClick();
            banknamespinner.setVisibility(View.VISIBLE);
            banknameEdittext.setVisibility(View.GONE);
            bankphone.setText("95588");
            bankarrow.setVisibility(View.GONE);
        } else if (v.equals(bankshengEdittext)) {
            // Same swap as for the bank field; the province spinner's listener then fills the city
            // spinner.
            bankshengspinner.performClick();
            bankshengspinner.setVisibility(View.VISIBLE);
            bankshengEdittext.setVisibility(View.GONE);
            bankarrowsheng.setVisibility(View.GONE);
        } else if (v.equals(bankshiEdittext)) {

            // The city spinner only has items once a province selection has set cityAdapter.
            bankshispinner.performClick();
            bankshispinner.setVisibility(View.VISIBLE);
            bankshiEdittext.setVisibility(View.GONE);
            bankarrowshi.setVisibility(View.GONE);
        }

    }

    class SpinnerListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            // Stores the code as text for bindBankCard; for example, position 13 gives 308, stored
            // as "308".
            bankCode = String.valueOf(bankCodeOf(position));
            // The first callback after creation leaves the phone text empty. Later callbacks fill
            // it from BankPhone.
            if (firstSelection) {
                bankphone.setText("");
            } else {
                // The code, not the position, is passed to BankPhone, so bankNames and bankCodeOf
                // must stay aligned for the right number to appear.
                bankphone.setText(BankPhone.GetBankPhone(bankCodeOf(position)));
            }

            firstSelection = false;
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }

    }

    // 银行在列表中的位置对应的银行编码
    static int bankCodeOf(int position) {
        // Cases 0 to 16 match the 17 entries of bankNames in order; adding or reordering a bank
        // means editing both.
        switch (position) {
            case 0:
                return 102;
            case 1:
                return 103;
            case 2:
                return 104;
            case 3:
                return 105;
            case 4:
                return 201;
            case 5:
                return 202;
            case 6:
                return 301;
            case 7:
                return 302;
            case 8:
                return 303;
            case 9:
                return 304;
            case 10:
                return 305;
            case 11:
                return 306;
            case 12:
                return 307;
            case 13:
                return 308;
            case 14:
                return 309;
            case 15:
                return 310;
            case 16:
                return 403;
            // Any position outside the list gives -1, and that value would then reach bankCode and
            // BankPhone.
            default:
                return -1;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addbankcard);
        // Views must be bound before the listener and adapter calls below, which would otherwise
        // act on null fields.
        ButterKnife.bind(this);
        context = this;
        // Reads the account three times; the values are sent with the bind request and shown
        // masked at the end of onCreate.
        userId = CaiboApp.getInstance().getCurrentAccount().userId;
        trueName = CaiboApp.getInstance().getCurrentAccount().trueName;
        userIdCardNo = CaiboApp.getInstance().getCurrentAccount().userIdCardNo;
        banknameEdittext.setOnClickListener(this);
        bankshengEdittext.setOnClickListener(this);
        bankshiEdittext.setOnClickListener(this);
        bankphone.setOnClickListener(this);
        submit_bound.setOnClickListener(this);

//创建解析器对象，并调用解析数据方法
        Gson gson = new Gson();
        InputStream is = getResources().openRawResource(R.raw.citylist);
        try {
            // Any parse or read failure lands in the catch below, which leaves all three spinners
            // without adapters.
            cityData = gson.fromJson(StringUtil.inputStreamToString(is), JsonCityData.class);
            // provinceNames is sized from the parsed list, so its positions match
            // cityData.getCityList() and the province listener can index back into it.
            provinceNames = new String[cityData.getCityList().size()];
            int i = 0;
            for (; i < cityData.getCityList().size(); i++) {
                provinceNames[i] = cityData.getCityList().get(i).getProvinceName();

            }

            bankNameAdapter = new ArrayAdapter<String>(AddBankCardActivity.this, R.layout.simple_spinner_item, bankNames);
            bankNameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            provinceAdapter = new ArrayAdapter<String>(AddBankCardActivity.this, R.layout.simple_spinner_item, provinceNames);
            provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            banknamespinner.setAdapter(bankNameAdapter);
            bankshengspinner.setAdapter(provinceAdapter);
            banknamespinner.setOnItemSelectedListener(new SpinnerListener());
            // Returning false lets the touch reach the spinner so its drop-down still opens.
            banknamespinner.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Each touch clears the phone number and clears firstSelection, so the next
                    // selection callback fills it from BankPhone.
                    bankphone.setText("");
                    firstSelection = false;
                    return false;
                }
            });
            // Each province selection builds a fresh city array and adapter from that province's
            // entry, replacing the previous city list.
            bankshengspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    provincePosition = i;
                    // The array length comes from the selected province's city count, so a
                    // province with no cities gives an empty spinner.
                    cityNames = new String[cityData.getCityList().get(provincePosition).getCityName().size()];
                    int j = 0;
                    for (; j < cityData.getCityList().get(provincePosition).getCityName().size(); j++) {
                        cityNames[j] = cityData.getCityList().get(provincePosition).getCityName().get(j);

                    }
                    cityAdapter = new ArrayAdapter<String>(AddBankCardActivity.this, R.layout.simple_spinner_item, cityNames);
                    cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    bankshispinner.setAdapter(cityAdapter);

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        } catch (Exception e) {
            // Only logged, so the screen still opens with unfilled spinners and the masked owner
            // and ID fields are still set below.
            e.printStackTrace();
        }

        // Keeps the first character and appends two stars: a three-character name "ABC" shows as
        // "A**"; a name of one character is shown as is.
        cardowner.setText(trueName.length() >= 2 ? trueName.substring(0, 1) + "**" : trueName);
        // For 8 or more characters, shows the first two, twelve stars and the last four:
        // "123456789012345678" becomes "12************5678"; shorter values are shown unmasked.
        identity_card_number.setText(userIdCardNo.length() >= 8 ? userIdCardNo.substring(0, 2) + "************" + userIdCardNo.substring(userIdCardNo.length() - 4) : userIdCardNo);
    }

    /**
     * Initialised at construction, so it exists before onCreate even though it is declared below
     * it; the parse result then replaces it.
     */
    JsonCityData cityData = new JsonCityData();
    /**
     * Set by the province listener to the selected province's index into cityData.getCityList().
     */
    int provincePosition;
    String[] provinceNames;
    String[] cityNames;
    /**
     * Order matters: each index is mapped to a code by bankCodeOf, so this list and that switch
     * must change together.
     */
    String[] bankNames = new String[]{
            "中国工商银行",
            "中国农业银行",
            "中国银行",
            "中国建设银行",
            "国家开发银行",
            "中国进出口银行",
            "交通银行",
            "中信银行",
            "中国光大银行",
            "华夏银行",
            "中国民生银行",
            "广东发展银行",
            "平安银行",
            "招商银行",
            "兴业银行",
            "上海浦东发展银行",
            "中国邮政储蓄银行"};


}
