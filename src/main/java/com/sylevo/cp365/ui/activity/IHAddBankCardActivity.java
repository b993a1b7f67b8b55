/*
 * Lets the signed-in user add a bank card. The screen shows the masked owner name and ID number,
 * offers pickers for bank, province and city, takes the card number twice plus
 * bankallnameedittext, and submits them to the server. onCreate loads the bank and city lists from
 * raw JSON resources, fills the bank and province spinners, and wires a province listener that
 * rebuilds the city spinner. Each picker starts as an EditText with an arrow; tapping it swaps in
 * the spinner and hides the arrow, and onClick reads "all arrows hidden" as "all three chosen".
 * The bank spinner's listener keeps bankCode in step with the selection, and submit reads it.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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

import com.google.gson.Gson;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.IHBankListData;
import com.sylevo.cp365.caibodata.JsonCityData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class IHAddBankCardActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.recharge_textview_bankid)
    EditText bankidedittext;
    @Bind(R.id.recharge_textview_bankid_two)
    EditText bankidedittext_two;
    @Bind(R.id.recharge_textview_bankallname)
    EditText bankallnameedittext;
    @Bind(R.id.recharge_edittext_bankname)
    EditText banknameEdittext;
    @Bind(R.id.recharge_edittext_wherebanksheng)
    EditText bankshengEdittext;
    @Bind(R.id.recharge_edittext_wherebankshi)
    EditText bankshiEdittext;

    @Bind(R.id.submit_bound)
    Button submit_bound;

    @Bind(R.id.recharge_textview_bankname)
    Spinner banknamespinner;
    @Bind(R.id.recharge_spinner_wherebanksheng)
    Spinner bankshengspinner;
    @Bind(R.id.recharge_spinner_wherebankshi)
    Spinner bankshispinner;

    @Bind(R.id.cardowner)
    TextView cardowner;
    @Bind(R.id.identity_card_number)
    TextView identity_card_number;

    @Bind(R.id.bankarrow)
    ImageView bankarrow;
    @Bind(R.id.bankarrowsheng)
    ImageView bankarrowsheng;
    @Bind(R.id.bankarrowshi)
    ImageView bankarrowshi;

    /**
     * Set to this in onCreate and used as the owner of the alert dialogs.
     */
    Context context;
    Button backButton;


    /**
     * Order matters: SpinnerListener maps each position in this array to a code. Inserting or
     * reordering a name therefore shifts every code after it. For example, position 13 (招商银行) maps
     * to 308.
     */
    String[] bankNames = new String[]{"中国工商银行", "中国农业银行", "中国银行", "中国建设银行", "国家开发银行", "中国进出口银行", "交通银行", "中信银行", "中国光大银行", "华夏银行", "中国民生银行", "广东发展银行", "平安银行", "招商银行", "兴业银行", "上海浦东发展银行", "中国邮政储蓄银行"};
    ArrayAdapter<String> bankNameAdapter;

    /**
     * Starts as an empty instance, so the field is non-null even when parsing the city list
     * throws.
     */
    JsonCityData cityData = new JsonCityData();
    List<IHBankListData.BankListEntity> bankList = new ArrayList<IHBankListData.BankListEntity>();

    ArrayAdapter<String> provinceAdapter;
    ArrayAdapter<String> cityAdapter;
    /**
     * Province names in the same order as cityData's list, so a spinner position doubles as an
     * index into getCityList().
     */
    String[] provinceNames;
    String[] cityNames;
    /**
     * Position of the last selected province. The province listener sets it before building
     * cityNames from it.
     */
    int provinceIndex;

    /**
     * Holds the decimal string of the code mapped by SpinnerListener. It stays null until the bank
     * spinner reports a selection.
     */
    String bankCode;// 银行编号
    String realName;//姓名
    String idCardNo;//身份证号

    /**
     * Resolved in onClick from either the EditText or the spinner, depending on which one is
     * showing.
     */
    String city;//开户行市
    String province;//开户行省

    IHBankListData bankListData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ih_add_bank_card);

        // 银行列表
        Gson gson = new Gson();
        // If reading or parsing throws, the exception is printed and bankList keeps its empty
        // initial list.
        InputStream is = getResources().openRawResource(R.raw.banklist);// 把一个raw里的文件转化为stream，InputStream
        try {
            bankListData = gson.fromJson(StringUtil.inputStreamToString(is), IHBankListData.class);
            bankList = bankListData.getBankList();
        } catch (Exception e) {
            e.printStackTrace();
        }

        context = this;

        // Both values come from the current account. They are sent with the card request and shown
        // masked at the end of onCreate.
        realName = CaiboApp.getInstance().getCurrentAccount().trueName;
        idCardNo = CaiboApp.getInstance().getCurrentAccount().userIdCardNo;


        // Only the three placeholder EditTexts and the submit button route clicks to onClick; the
        // spinners handle their own taps.
        banknameEdittext.setOnClickListener(this);
        bankshengEdittext.setOnClickListener(this);
        bankshiEdittext.setOnClickListener(this);

        submit_bound.setOnClickListener(this);

        // 城市列表
        Gson citygson = new Gson();
        InputStream cityis = getResources().openRawResource(R.raw.citylist);
        try {
            cityData = citygson.fromJson(StringUtil.inputStreamToString(cityis), JsonCityData.class);
            // One name per city-list entry, so provinceNames[i] matches getCityList().get(i).
            provinceNames = new String[cityData.getCityList().size()];
            for (int i = 0; i < cityData.getCityList().size(); i++) {
                provinceNames[i] = cityData.getCityList().get(i).getProvinceName();
            }
            // The adapters are built inside this try, so a failed city-list parse also leaves the
            // bank spinner without an adapter.
            bankNameAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, bankNames);
            bankNameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            provinceAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, provinceNames);
            provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            banknamespinner.setAdapter(bankNameAdapter);
            bankshengspinner.setAdapter(provinceAdapter);

            banknamespinner.setOnItemSelectedListener(new SpinnerListener());
            // Returning false leaves the touch unconsumed, so the spinner still opens its dropdown
            // as usual.
            banknamespinner.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }

            });

            // Each province selection rebuilds cityNames from that province's entry and sets a new
            // adapter on the city spinner, which resets the city choice. For example, choosing
            // position 2 copies the names from getCityList().get(2).getCityName() into cityNames.
            bankshengspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    provinceIndex = position;
                    cityNames = new String[cityData.getCityList().get(provinceIndex).getCityName().size()];
                    for (int i = 0; i < cityData.getCityList().get(provinceIndex).getCityName().size(); i++) {
                        cityNames[i] = cityData.getCityList().get(provinceIndex).getCityName().get(i);
                    }
                    cityAdapter = new ArrayAdapter<String>(IHAddBankCardActivity.this, R.layout.simple_spinner_item, cityNames);
                    cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    bankshispinner.setAdapter(cityAdapter);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Keeps the first character and appends two asterisks, so "ABC" is shown as "A**". A name
        // shorter than 2 characters is shown unchanged.
        cardowner.setText(realName.length() >= 2 ? realName.substring(0, 1) + "**" : realName);
        // For 8 or more characters, shows the first 2 and the last 4 with twelve asterisks between
        // them. For example, "AB12345678CD" becomes "AB************78CD". Shorter values are shown
        // unchanged.
        identity_card_number.setText(idCardNo.length() >= 8 ? idCardNo.substring(0, 2) + "************" + idCardNo.substring(idCardNo.length() - 4, idCardNo.length()) : idCardNo);

    }





    @Override
    public void onClick(View v) {
        // Submit goes ahead only when all three arrows are hidden, meaning each picker was tapped,
        // and the card number, its repeat and bankallnameedittext are all non-blank after
        // trimming.
        if (v.equals(submit_bound)) {
            if (bankarrow.getVisibility() != View.VISIBLE && bankarrowsheng.getVisibility() != View.VISIBLE && bankarrowshi.getVisibility() != View.VISIBLE
                    && !(bankallnameedittext.getText().toString().trim().equals("")) && !(bankidedittext.getText().toString().trim().equals("")) && !(bankidedittext_two.getText().toString().trim().equals(""))) {
                // Takes the EditText text while the spinner is GONE, and the spinner's selected
                // item otherwise; the same rule applies to the city below.
                if (bankshengspinner.getVisibility() == View.GONE) {
                    province = bankshengEdittext.getText().toString();
                } else {
                    province = bankshengspinner.getSelectedItem().toString();
                }

                if (bankshispinner.getVisibility() == View.GONE) {
                    city = bankshiEdittext.getText().toString();
                } else {
                    city = bankshispinner.getSelectedItem().toString();
                }

                // Compares the raw, untrimmed texts, so a trailing space in only one entry counts
                // as a mismatch.
                if (bankidedittext.getText().toString().equals(bankidedittext_two.getText().toString())) {
                    String bankCode = this.bankCode;
                    String realName = this.realName;
                    String idCardNo = this.idCardNo;
                    String bankAllName = bankallnameedittext.getText().toString();
                    String bankId = bankidedittext.getText().toString();
                    String province = this.province;
                    String city = this.city;

                    showDialog("正在联网，请稍后...");
                    // The argument order is bank code, bankallname text, card number, name, ID
                    // number, city, then province; city comes before province.
                    bindObservable(mAppClient.addBankCard(
                            bankCode,
                            bankAllName,
                            bankId,
                            realName,
                            idCardNo,
                            city,
                            province
                    ), new Action1() {
                        // A response code of "0000" returns RESULT_OK to the caller and finishes
                        // the screen. Any other code keeps the screen open with a failure toast.
                        @Override
                        public void call(Object o) {
                            BaseData res_data = (BaseData) o;
                            closeDialog();
                            if (res_data.code.equals("0000")) {
                                showToast("添加银行卡成功");
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                showToast("添加失败");
                            }

                        }
                    }, new ErrorAction(this) {
                        // Lets ErrorAction handle the throwable first, then closes the progress
                        // dialog opened before the request.
                        @Override
                        public void call(Throwable throwable) {
                            super.call(throwable);
                            closeDialog();
                        }
                    });


                } else {
                    // The callback returns true for any button code, so the dialog only reports
                    // the mismatch.
                    new AlarmDialog(context, 2, new IRespCallBack() {
                        @Override
                        public boolean onResponse(int code, Object... objects) {
                            return true;
                        }
                    }, "提示", "两次银行卡号输入不一致").show();
                }

            } else {
                new AlarmDialog(context, 2, new IRespCallBack() {
                    @Override
                    public boolean onResponse(int code, Object... objects) {
                        return true;
                    }
                }, "提示", "请填写完整的信息").show();
            }


        } else if (v.equals(backButton)) {
            finish();
        } else if (v.equals(banknameEdittext)) {
            // Opens the dropdown, then shows the spinner in the EditText's place. Hiding the arrow
            // is what marks the bank as chosen for the submit check.
            banknamespinner.performClick();
            banknamespinner.setVisibility(View.VISIBLE);
            banknameEdittext.setVisibility(View.GONE);

            bankarrow.setVisibility(View.GONE);

        } else if (v.equals(bankshengEdittext)) {
            // Same swap for the province picker; hiding bankarrowsheng satisfies its part of the
            // submit check.
            bankshengspinner.performClick();
            bankshengspinner.setVisibility(View.VISIBLE);
            bankshengEdittext.setVisibility(View.GONE);
            bankarrowsheng.setVisibility(View.GONE);

        } else if (v.equals(bankshiEdittext)) {
            // Same swap for the city picker, whose adapter comes from the latest province
            // selection.
            bankshispinner.performClick();
            bankshispinner.setVisibility(View.VISIBLE);
            bankshiEdittext.setVisibility(View.GONE);
            bankarrowshi.setVisibility(View.GONE);

        }

    }

    // Maps the selected bank's position to its bank code
    class SpinnerListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // A position outside 0..16 leaves -1, so bankCode becomes "-1".
            int bankcode = -1;
            switch (position) {
                case 0:
                    bankcode = 102;
                    break;
                case 1:
                    bankcode = 103;
                    break;
                case 2:
                    bankcode = 104;
                    break;
                case 3:
                    bankcode = 105;
                    break;
                case 4:
                    bankcode = 201;
                    break;
                case 5:
                    bankcode = 202;
                    break;
                case 6:
                    bankcode = 301;
                    break;
                case 7:
                    bankcode = 302;
                    break;
                case 8:
                    bankcode = 303;
                    break;
                case 9:
                    bankcode = 304;
                    break;
                case 10:
                    bankcode = 305;
                    break;
                case 11:
                    bankcode = 306;
                    break;
                case 12:
                    bankcode = 307;
                    break;
                case 13:
                    bankcode = 308;
                    break;
                case 14:
                    bankcode = 309;
                    break;
                case 15:
                    bankcode = 310;
                    break;
                case 16:
                    bankcode = 403;
                    break;
            }

            // Overwrites bankCode on every selection; for example, position 0 stores "102", which
            // is what submit sends.
            bankCode = String.valueOf(bankcode);

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    }

    /**
     * Returns false, so the touch is not consumed, the same as the anonymous touch listener set in
     * onCreate.
     */
    private static class BankSpinnerTouchListener implements View.OnTouchListener {
        final IHAddBankCardActivity activity;


        BankSpinnerTouchListener(IHAddBankCardActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            return false;
        }
    }

    /**
     * Does what the anonymous province listener in onCreate does, but writes provinceIndex,
     * cityNames and cityAdapter through the activity it holds.
     */
    private static class ProvinceSelectionListener implements AdapterView.OnItemSelectedListener {
        final IHAddBankCardActivity activity;


        ProvinceSelectionListener(IHAddBankCardActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes getCityList() directly, which relies on the province adapter
            // being filled in that list's order.
            activity.provinceIndex = position;
            activity.cityNames = new String[activity.cityData.getCityList().get(activity.provinceIndex).getCityName().size()];
            for (int i = 0; i < activity.cityData.getCityList().get(activity.provinceIndex).getCityName().size(); i++) {
                activity.cityNames[i] = activity.cityData.getCityList().get(activity.provinceIndex).getCityName().get(i);
            }
            activity.cityAdapter = new ArrayAdapter<String>(activity, R.layout.simple_spinner_item, activity.cityNames);
            activity.cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activity.bankshispinner.setAdapter(activity.cityAdapter);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Dialog callback that acknowledges any code by returning true; SecondAlertCloser below
     * behaves the same way.
     */
    private static class AlertCloser implements IRespCallBack {
        final IHAddBankCardActivity activity;


        AlertCloser(IHAddBankCardActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onResponse(int code, Object... objects) {
            return true;
        }
    }

    private static class SecondAlertCloser implements IRespCallBack {
        final IHAddBankCardActivity activity;


        SecondAlertCloser(IHAddBankCardActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onResponse(int code, Object... objects) {
            return true;
        }
    }

    /**
     * Handles the result the same way as the inline Action1 in onClick, acting through the
     * activity it holds.
     */
    private static class AddCardResponseHandler implements Action1 {
        final IHAddBankCardActivity activity;


        AddCardResponseHandler(IHAddBankCardActivity activity) {
            this.activity = activity;
        }

        @Override
        public void call(Object o) {
            BaseData res_data = (BaseData) o;
            activity.closeDialog();
            // A code of "0000" sets RESULT_OK and finishes the activity; any other code only shows
            // the failure toast.
            if (res_data.code.equals("0000")) {
                activity.showToast("添加银行卡成功");
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                activity.showToast("添加失败");
            }
        }
    }

    /**
     * Passes context to ErrorAction for its own handling, then closes the activity's progress
     * dialog.
     */
    private static class AddCardErrorHandler extends ErrorAction {
        final IHAddBankCardActivity activity;


        AddCardErrorHandler(IHAddBankCardActivity activity, Context context) {
            super(context);
            this.activity = activity;
        }

        @Override
        public void call(Throwable throwable) {
            super.call(throwable);
            activity.closeDialog();

        }
    }
}
