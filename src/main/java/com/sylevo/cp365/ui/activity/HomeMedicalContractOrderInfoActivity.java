/*
 * Shows one contract order and lets the user either sign it or, once it is signed, open the
 * patient's records and add service records. onCreate reads the order id from the launching intent
 * and calls loadOrderInfo. On a successful reply, loadOrderInfo fills the text views and sets
 * isSigned, healthInfoId, userId and orderData. onClick reads that shared state: while isSigned is
 * false, the record views only show a toast and tv_next sends a sign request. A successful sign
 * reloads the order so the screen and the state refresh together. Both network calls go through
 * bindObservable, with an ErrorAction handling failures.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.HomeMedicalContractOrderData;
import com.sylevo.cp365.network.ErrorAction;

import rx.functions.Action1;

public class HomeMedicalContractOrderInfoActivity extends BaseActivity {

    @Bind(R.id.tv_home_medical_contract_order_title)
    TextView tvHomeMedicalContractOrderTitle;
    @Bind(R.id.tv_home_medical_contract_order_state)
    TextView tvHomeMedicalContractOrderState;
    @Bind(R.id.tv_home_medical_contract_order_patient_info)
    TextView tvHomeMedicalContractOrderPatientInfo;
    @Bind(R.id.tv_home_medical_contract_order_service_package)
    TextView tvHomeMedicalContractOrderServicePackage;
    @Bind(R.id.tv_home_medical_contract_patient_file)
    TextView tvHomeMedicalContractPatientFile;
    @Bind(R.id.tv_home_medical_contract_blood_presure)
    TextView tvHomeMedicalContractBloodPresure;
    @Bind(R.id.tv_home_medical_contract_blood_sugar)
    TextView tvHomeMedicalContractBloodSugar;
    @Bind(R.id.tv_home_medical_contract_blood_fat)
    TextView tvHomeMedicalContractBloodFat;
    @Bind(R.id.tv_home_medical_contract_hert_rate)
    TextView tvHomeMedicalContractHertRate;
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.tv_order_create_timet)
    TextView tvOrderCreateTimet;
    @Bind(R.id.tv_next)
    TextView tvNext;

    /**
     * The empty default is replaced in onCreate and becomes null if the intent carries no
     * "orderId" extra.
     */
    private String orderId = "";
    private String monitorId;

    /**
     * Stays false until a reply arrives, so clicks before then are treated as unsigned: record
     * views show a toast and tv_next tries to sign.
     */
    boolean isSigned = false;

    /**
     * These hold the values from the latest successful reply and stay empty strings until then;
     * they are passed as extras to the record screens.
     */
    String healthInfoId = "";
    String userId = "";
    /**
     * Starts as an empty object so tv_next can read its getters before any reply without a null
     * check; each successful load replaces it.
     */
    HomeMedicalContractOrderData.DataData orderData = new HomeMedicalContractOrderData.DataData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind, because bind looks these views up in it
        // and throws if they are absent.
        setContentView(R.layout.activity_home_medical_contract_order_info);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");
        monitorId = getIntent().getStringExtra("monitorId");
        // The id must be read first, since loadOrderInfo sends it in the request.
        loadOrderInfo();

    }

    @OnClick({R.id.tv_home_medical_contract_patient_file, R.id.tv_home_medical_contract_blood_presure, R.id.tv_home_medical_contract_blood_sugar, R.id.tv_home_medical_contract_blood_fat, R.id.tv_home_medical_contract_hert_rate, R.id.tv_next})
    public void onClick(View view) {
        // The cases match the ids listed in @OnClick; every branch except the signing one requires
        // isSigned.
        switch (view.getId()) {
            case R.id.tv_home_medical_contract_patient_file:
                if (isSigned) {
                    Intent i = new Intent(this, DossierUserInfoActivity.class);
                    i.putExtra("healthInfoId", healthInfoId);
                    startActivity(i);
                } else {
                    // An unsigned order shows the same "not signed" toast for every record view.
                    showToast("您还没有签约");
                }
                break;
            case R.id.tv_home_medical_contract_blood_presure:
                if (isSigned) {
                    Intent j = new Intent(this, DossierHypertensionActivity.class);
                    j.putExtra("userId", userId);
                    // Each measurement screen gets a fixed literal: "1" here, then "2", "3" and
                    // "4" for blood sugar, blood fat and heart rate, not the monitorId read in
                    // onCreate.
                    j.putExtra("monitorId", "1");
                    j.putExtra("healthInfoId", healthInfoId);
                    startActivity(j);
                } else {
                    showToast("您还没有签约");
                }

                break;
            case R.id.tv_home_medical_contract_blood_sugar:
                if (isSigned) {
                    Intent k = new Intent(this, DossierDiabetesActivity.class);
                    k.putExtra("userId", userId);
                    k.putExtra("monitorId", "2");
                    k.putExtra("healthInfoId", healthInfoId);
                    startActivity(k);
                } else {
                    showToast("您还没有签约");
                }
                break;
            case R.id.tv_home_medical_contract_blood_fat:
                if (isSigned) {
                    Intent l = new Intent(this, DossierBloodFatActivity.class);
                    l.putExtra("userId", userId);
                    l.putExtra("monitorId", "3");
                    l.putExtra("healthInfoId", healthInfoId);
                    startActivity(l);
                } else {
                    showToast("您还没有签约");
                }
                break;
            case R.id.tv_home_medical_contract_hert_rate:
                if (isSigned) {
                    Intent m = new Intent(this, DossierHeartRateActivity.class);
                    m.putExtra("userId", userId);
                    m.putExtra("monitorId", "4");
                    m.putExtra("healthInfoId", healthInfoId);
                    startActivity(m);
                } else {
                    showToast("您还没有签约");
                }
                break;
            case R.id.tv_next:
                if (isSigned) {
                    Intent i = new Intent(this, HomeMedicalContractServiceRecordActivity.class);
                    i.putExtra("orderId", orderId);
                    // The "" + prefix turns a null getter result into the text "null" instead of a
                    // null extra.
                    i.putExtra("patientportrait", "" + orderData.getPatientHeadUrl());
                    i.putExtra("patientName", "" + orderData.getRealName());
                    i.putExtra("patientSex", "" + orderData.getSex());
                    // For example, an age of 60 gives the birth date followed by two spaces and
                    // "(60岁)".
                    i.putExtra("patientBirthAge", orderData.getBirthDate() + "  (" + orderData.getAge() + "岁)");
                    startActivity(i);
                } else {
                    // On an unsigned order, tv_next sends a sign request with the order id and the
                    // current user id.
                    bindObservable(mAppClient.signContract(orderId, getUserId_2()),
                            new Action1() {
                                @Override
                                public void call(Object o) {
                                    BaseData data = (BaseData) o;
                                    data.toString();
                                    // A "0000" code counts as success. The order is then reloaded
                                    // so isSigned, the state text and the tv_next label come from
                                    // the server rather than being set here.
                                    if (TextUtils.equals("0000", data.getCode())) {
                                        loadOrderInfo();
                                    } else {
                                        // Any other code leaves the state unchanged and shows the
                                        // server's message.
                                        showToast(data.getMessage());
                                    }
                                }
                            },
                            new ErrorAction(this) {
                                @Override
                                public void call(final Throwable throwable) {
                                    // Failure handling is left to ErrorAction's own call.
                                    super.call(throwable);
                                    throwable.toString();

                                }
                            });
                }


                break;
        }
    }


    /**
     * Called from onCreate and again after a successful sign; each call replaces the state set by
     * the previous reply.
     */
    final void loadOrderInfo() {
        bindObservable(mAppClient.getContractOrderInfo(orderId),
                new Action1() {
                    @Override
                    public void call(Object o) {
                        HomeMedicalContractOrderData data = (HomeMedicalContractOrderData) o;
                        data.toString();
                        // Only a "0000" reply updates the fields and views; otherwise they keep
                        // their earlier values.
                        if (TextUtils.equals("0000", data.getCode())) {
                            // The "" + prefix makes a null id the text "null" rather than null.
                            healthInfoId = "" + data.getData().getHealthInfoId();
                            userId = data.getData().getUserId();
                            orderData = data.getData();

                            tvHomeMedicalContractOrderTitle.setText("" + data.getData().getServiceName());
                            tvHomeMedicalContractOrderState.setText("" + data.getData().getOrderState());
                            // For example, name A, sex M and age 60 give "A  M  60岁".
                            tvHomeMedicalContractOrderPatientInfo.setText(data.getData().getRealName() + "  " + data.getData().getSex() + "  " + data.getData().getAge() + "岁");
                            tvHomeMedicalContractOrderServicePackage.setText("" + data.getData().getOrderPrice());
                            tvOrderNumber.setText("订单编号：" + data.getData().getOrderId());
                            tvOrderCreateTimet.setText("创建时间：" + data.getData().getCreateTime());
                            // The state text decides both isSigned and tv_next. "已签约" shows
                            // tv_next as "添加记录", opening the service record screen. "已完成" hides
                            // it. Any other state shows it as "签约", which sends the sign request.
                            if (TextUtils.equals("已签约", data.getData().getOrderState())) {
                                isSigned = true;
                                tvNext.setVisibility(View.VISIBLE);
                                tvNext.setText("添加记录");
                            } else if (TextUtils.equals("已完成", data.getData().getOrderState())) {
                                // A completed order still counts as signed, so the record views
                                // stay open while tv_next is hidden.
                                isSigned = true;
                                tvNext.setVisibility(View.GONE);
                            } else {
                                isSigned = false;
                                tvNext.setVisibility(View.VISIBLE);
                                tvNext.setText("签约");
                            }
                        } else {
                            // isSigned keeps its previous value when the server returns an error
                            // code.
                            showToast("" + data.getMessage());
                        }

                    }
                },
                new ErrorAction(this) {
                    @Override
                    public void call(final Throwable throwable) {
                        // Transport failures go only to ErrorAction; the fields and views keep
                        // their earlier values.
                        super.call(throwable);
                        throwable.toString();
                    }
                });
    }


}
