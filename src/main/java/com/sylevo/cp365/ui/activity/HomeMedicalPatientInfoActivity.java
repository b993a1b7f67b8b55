/*
 * Shows one patient's profile: onCreate reads a healthInfoId from the launching intent, requests
 * that patient's dossier through mAppClient, and fills the bound views from the first entry of the
 * response's data list. Height and weight are also kept in fields and turned into a BMI label.
 * Empty lifestyle answers and an empty family history fall back to a placeholder text, and the
 * group row hides itself when no group is given. Tapping the medical-record row opens
 * DossierMedicalRecordsActivity with the same healthInfoId.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DossierUserInfoData;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import rx.functions.Action1;

public class HomeMedicalPatientInfoActivity extends BaseActivity {
    @Bind(R.id.cimg_patient_avator)
    CircleImageView cimgPatientAvator;
    @Bind(R.id.tv_patient_name)
    TextView tvPatientName;
    @Bind(R.id.tv_patient_sex)
    TextView tvPatientSex;
    @Bind(R.id.tv_patient_age)
    TextView tvPatientAge;
    @Bind(R.id.tv_patient_group)
    TextView tvPatientGroup;
    @Bind(R.id.ll_patient_group)
    LinearLayout llPatientGroup;
    @Bind(R.id.tv_patient_height)
    TextView tvPatientHeight;
    @Bind(R.id.tv_patient_weight)
    TextView tvPatientWeight;
    @Bind(R.id.tv_patient_bmi)
    TextView tvPatientBmi;
    @Bind(R.id.tv_patient_whc)
    TextView tvPatientWhc;
    @Bind(R.id.tv_patient_smoke)
    TextView tvPatientSmoke;
    @Bind(R.id.tv_patient_sport)
    TextView tvPatientSport;
    @Bind(R.id.tv_patient_drink)
    TextView tvPatientDrink;
    @Bind(R.id.tv_patient_sleep)
    TextView tvPatientSleep;
    @Bind(R.id.tv_patient_eat)
    TextView tvPatientEat;
    @Bind(R.id.tv_patient_mood)
    TextView tvPatientMood;
    @Bind(R.id.tv_patient_family_history)
    TextView tvPatientFamilyHistory;
    @Bind(R.id.rl_medical_record)
    RelativeLayout rlMedicalRecord;
    @Bind(R.id.ll_body)
    LinearLayout llBody;
    /**
     * These are set from the response inside the success callback; until then they hold empty
     * strings.
     */
    String height = "";
    String weight = "";


    /**
     * Starts as an empty string, but onCreate replaces it with the intent extra, which is null
     * when the launcher supplied none; onClick forwards whatever value is held.
     */
    private String healthInfoId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_medical_patient_info);
        // Binding has to come after setContentView, because the binder looks up every field by id
        // in the inflated layout, and any missing id throws here.
        ButterKnife.bind(this);
        setActionBarTitleMethod("患者详情");
        healthInfoId = getIntent().getStringExtra("healthInfoId");

        // The request and two callbacks go to bindObservable: the Action1 handles a parsed
        // response, and the ErrorAction receives any Throwable from the request.
        bindObservable(mAppClient.getDossierUserInfo(healthInfoId),
                new Action1<DossierUserInfoData>() {
                    @Override
                    public void call(DossierUserInfoData dossierUserInfoData) {
                        dossierUserInfoData.toString();
                        // "0000" is the only code treated as success; any other code shows the
                        // server's message as a toast and leaves the views as the layout set them.
                        if (TextUtils.equals("0000", dossierUserInfoData.getCode())) {
                            // One try covers all the filling. An empty data list makes get(0)
                            // throw, and any exception ends filling at that point, leaving the
                            // later views untouched with no message shown.
                            try {
                                DossierUserInfoData.DataData dataResultBean = dossierUserInfoData.getData().get(0);
                                // Both drawable arguments are the default head icon, so whichever
                                // case GlideUtil uses them for shows the same image.
                                GlideUtil.loadImage(HomeMedicalPatientInfoActivity.this, dataResultBean.getHeadPicUrl(), cimgPatientAvator, R.drawable.icon_completeinfo_head_default, R.drawable.icon_completeinfo_head_default);
                                // Appending "" makes a null name show as the text "null", instead
                                // of passing null to setText.
                                tvPatientName.setText(dataResultBean.getRealName() + "");
                                tvPatientSex.setText(dataResultBean.getSex() + "");
                                // The text reads as the birth date, two spaces, and then the age
                                // in parentheses.
                                tvPatientAge.setText(dataResultBean.getBirthDate() + "  (" + dataResultBean.getAge() + ")");
                                // The group row is hidden when the group is null or empty, so an
                                // absent group leaves no blank label behind.
                                if (TextUtils.isEmpty(dataResultBean.getGroup())) {
                                    llPatientGroup.setVisibility(View.GONE);
                                } else {
                                    llPatientGroup.setVisibility(View.VISIBLE);
                                    tvPatientGroup.setText(dataResultBean.getGroup() + "");
                                }

                                // A null or empty height shows the placeholder text; otherwise the
                                // raw string gets a cm suffix, so "170" becomes "170cm".
                                if (TextUtils.isEmpty(dataResultBean.getHeight())) {
                                    tvPatientHeight.setText("未填写");
                                } else {
                                    tvPatientHeight.setText(dataResultBean.getHeight() + "cm");
                                }
                                if (TextUtils.isEmpty(dataResultBean.getWeight())) {
                                    tvPatientWeight.setText("未填写");
                                } else {
                                    tvPatientWeight.setText(dataResultBean.getWeight() + "kg");
                                }
                                // The raw strings are kept in the fields, and the body section and
                                // BMI below use these values rather than the formatted text.
                                height = dataResultBean.getHeight();
                                weight = dataResultBean.getWeight();
                                // llBody appears only when both values are non-empty; otherwise
                                // the whole section is hidden and tvPatientBmi is left unset.
                                if (!TextUtils.isEmpty(height) && !TextUtils.isEmpty(weight)) {
                                    llBody.setVisibility(View.VISIBLE);
                                    String a = "";
                                    // A height or weight of exactly "0" gives an empty label, so
                                    // no division by a zero height takes place.
                                    if (TextUtils.isEmpty(height) || TextUtils.isEmpty(weight) || height.equals("0") || weight.equals("0")) {
                                        a = "";
                                    } else {
                                        // BMI category from height (cm) and weight (kg)
                                        try {
                                            // Height arrives in centimetres and is divided by 100,
                                            // so BMI is kilograms per square metre. For example,
                                            // "170" and "65" give 65 / (1.7 × 1.7) ≈ 22.5, which
                                            // falls in the 18.5 to 24 band.
                                            float heightFloat = Float.parseFloat(height) / 100;
                                            float weightFloat = Float.parseFloat(weight);
                                            // The bands are checked from low to high: below 18.5,
                                            // from 18.5 up to but not including 24, from 24 up to
                                            // 28, and 28 or more. A finite BMI falls in exactly
                                            // one of them.
                                            if (weightFloat / (heightFloat * heightFloat) < 18.5) {
                                                a = "轻体重";
                                            } else if (weightFloat / (heightFloat * heightFloat) >= 18.5&&weightFloat / (heightFloat * heightFloat) < 24) {
                                                a = "健康体重";
                                            } else if (weightFloat / (heightFloat * heightFloat) >=24 && weightFloat / (heightFloat * heightFloat) < 28) {
                                                a = "超重";
                                            } else if (weightFloat / (heightFloat * heightFloat) >=28) {
                                                a = "肥胖";
                                            }
                                            // Exact float equality overrides the band only when
                                            // BMI is precisely 22. Height "100" and weight "22"
                                            // give 22 / (1.0 × 1.0) = 22.0, while a BMI of 22.4
                                            // keeps the second band's label.
                                            if (weightFloat / (heightFloat * heightFloat) == 22) {
                                                a = "理想体重";
                                            }
                                        } catch (Exception e) {
                                            // A height or weight that is not a number, such as
                                            // "abc", makes parseFloat throw and leaves the label
                                            // empty.
                                            a = "";
                                        }
                                    }
                                    tvPatientBmi.setText(a);

                                } else {
                                    llBody.setVisibility(View.GONE);
                                }
                                // The waist-hip ratio is shown as given, with no placeholder, so a
                                // null value appears as "null".
                                tvPatientWhc.setText(dataResultBean.getWaistHipRatio() + "");
                                // The six getLiveHabits values map in order to the smoking, sport,
                                // drinking, sleep, eating and mood views. A null habits object or
                                // an empty value shows the placeholder, and an exception here is
                                // swallowed so that filling continues with family history.
                                try {
                                    if (dataResultBean.getLiveHabits() != null && !TextUtils.isEmpty(dataResultBean.getLiveHabits().getData1())) {
                                        tvPatientSmoke.setText(dataResultBean.getLiveHabits().getData1() + "");
                                    } else {
                                        tvPatientSmoke.setText("未填写");
                                    }
                                    if (dataResultBean.getLiveHabits() != null && !TextUtils.isEmpty(dataResultBean.getLiveHabits().getData2())) {
                                        tvPatientSport.setText(dataResultBean.getLiveHabits().getData2() + "");
                                    } else {
                                        tvPatientSport.setText("未填写");
                                    }
                                    if (dataResultBean.getLiveHabits() != null && !TextUtils.isEmpty(dataResultBean.getLiveHabits().getData3())) {
                                        tvPatientDrink.setText(dataResultBean.getLiveHabits().getData3() + "");
                                    } else {
                                        tvPatientDrink.setText("未填写");
                                    }
                                    if (dataResultBean.getLiveHabits() != null && !TextUtils.isEmpty(dataResultBean.getLiveHabits().getData4())) {
                                        tvPatientSleep.setText(dataResultBean.getLiveHabits().getData4() + "");
                                    }else {
                                        tvPatientSleep.setText("未填写");
                                    }
                                    if (dataResultBean.getLiveHabits() != null && !TextUtils.isEmpty(dataResultBean.getLiveHabits().getData5())) {
                                        tvPatientEat.setText(dataResultBean.getLiveHabits().getData5() + "");
                                    }else {
                                        tvPatientEat.setText("未填写");
                                    }
                                    if (dataResultBean.getLiveHabits() != null && !TextUtils.isEmpty(dataResultBean.getLiveHabits().getData6())) {
                                        tvPatientMood.setText(dataResultBean.getLiveHabits().getData6() + "");
                                    }else {
                                        tvPatientMood.setText("未填写");
                                    }
                                } catch (Exception e) {

                                }
                                // Family history sits outside the habits try, so it is still
                                // filled when a habits getter throws.
                                if (TextUtils.isEmpty(dataResultBean.getFamilyHistory())) {
                                    tvPatientFamilyHistory.setText("未填写");
                                } else {
                                    tvPatientFamilyHistory.setText(dataResultBean.getFamilyHistory() + "");
                                }
                            } catch (Exception e) {
                            }

                        } else {
                            showToast(dossierUserInfoData.getMessage());
                        }
                    }
                }, new ErrorAction(this) {
                    // Failures go to an ErrorAction built with this activity, and its own call
                    // runs first.
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        throwable.toString();
                    }
                });
    }

    /**
     * Handles taps on rl_medical_record, which arrive through the debounced listener that the
     * binder attaches.
     */
    @OnClick(R.id.rl_medical_record)
    public void onClick() {
        Intent intent = new Intent(HomeMedicalPatientInfoActivity.this, DossierMedicalRecordsActivity.class);
        // Passes the id on under the same "healthInfoId" key this screen was launched with, so the
        // records screen receives the same id.
        intent.putExtra("healthInfoId", healthInfoId);
        startActivity(intent);
    }
}
