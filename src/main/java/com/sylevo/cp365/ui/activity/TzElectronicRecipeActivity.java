/*
 * Shows one electronic prescription. The activity reads an order id and a prescription id from its
 * intent and gets the consultation data either from the intent or from a server request. On every
 * resume it fetches the prescription and fills the header text views and the medicine list. It
 * also switches the status image, the bottom button and the back label by the prescription's
 * status code. Medicines go into a list that the inner adapter reads for its count and rows. The
 * bottom button hands the fetched data to TzRecipeActivity and closes this screen with RESULT_OK.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.PrescriptionInfoData;
import com.sylevo.cp365.caibodata.SearchMedicineData;
import com.sylevo.cp365.caibodata.WzDetailData;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

import rx.functions.Action1;

/**
 * 电子处方单详情
 */
public class TzElectronicRecipeActivity extends BaseActivity {

    /**
     * Both ids are read from the intent in onCreate and passed unchanged into the server requests.
     * They are null if the caller left out the extras.
     */
    String orderId;
    String prescriptionId;
    /**
     * Backing list of the adapter, filled only from the prescription response; the adapter indexes
     * into it directly.
     */
    ArrayList<SearchMedicineData.DataBean> medicines = new ArrayList<>();
    MedicineListAdapter medicineAdapter;

    /**
     * Starts as an empty bean, so onClick has something to pass even before a fetch succeeds. A
     * successful response replaces it.
     */
    PrescriptionInfoData.DataBean prescription = new PrescriptionInfoData
            .DataBean();
    /**
     * Also starts empty. It is replaced either by the intent extra or by the detail response.
     */
    WzDetailData.DataBean askData = new WzDetailData.DataBean();


    @Bind(R.id.toolbar_actionbar)
    Toolbar toolbarActionbar;
    @Bind(R.id.electronicrecipe_orderstatus_img)
    ImageView electronicrecipeOrderstatusImg;
    @Bind(R.id.electronicrecipe_ordernum_tv)
    TextView electronicrecipeOrdernumTv;
    @Bind(R.id.electronicrecipe_department_tv)
    TextView electronicrecipeDepartmentTv;
    @Bind(R.id.electronicrecipe_patientname_tv)
    TextView electronicrecipePatientnameTv;
    @Bind(R.id.electronicrecipe_patientsex_tv)
    TextView electronicrecipePatientsexTv;
    @Bind(R.id.electronicrecipe_patientage_tv)
    TextView electronicrecipePatientageTv;
    @Bind(R.id.electronicrecipe_patientlinchuang_tv)
    TextView electronicrecipePatientlinchuangTv;
    @Bind(R.id.electronicrecipe_recyclerview)
    RecyclerView electronicrecipeRecyclerview;
    @Bind(R.id.electronicrecipe_buchongdesc_tv)
    TextView electronicrecipeBuchongdescTv;
    @Bind(R.id.electronicrecipe_feemoney_tv)
    TextView electronicrecipefeeMoneyTv;
    @Bind(R.id.electronicrecipe_money_tv)
    TextView electronicrecipeMoneyTv;
    @Bind(R.id.electronicrecipe_time_tv)
    TextView electronicrecipeTimeTv;
    @Bind(R.id.electronicrecipe_hulianwyiyuan_img)
    ImageView electronicrecipeHulianwyiyuanImg;
    @Bind(R.id.electronicrecipe_doctorname_tv)
    TextView electronicrecipeDoctornameTv;
    @Bind(R.id.electronicrecipe_tiaopei_tv)
    TextView electronicrecipeTiaopeiTv;
    @Bind(R.id.electronicrecipe_fayao_tv)
    TextView electronicrecipeFayaoTv;
    @Bind(R.id.electronicrecipe_bottom_btn)
    Button electronicrecipeBottomBtn;
    /**
     * Fixed stamp image, loaded into electronicrecipeHulianwyiyuanImg after each successful fetch.
     */
    String recipeImageUrl = "http://www.clinic.example/images/stamp.png";
    @Bind(R.id.electronicmedicine_back_tv)
    TextView electronicrecipeBackTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronicrecipe_layout);
        electronicrecipeRecyclerview.setLayoutManager(new
                FullyLinearLayoutManager(this));
        // The adapter is attached once here. Later updates only change medicines and notify the
        // adapter.
        medicineAdapter = new MedicineListAdapter();
        electronicrecipeRecyclerview.setAdapter(medicineAdapter);


        // getStringExtra returns null for a missing key, and both values go into the requests made
        // here and in onResume.
        orderId = getIntent().getStringExtra("orderId");
        prescriptionId = getIntent().getStringExtra("prescriptionId");
        // A caller that already holds the consultation data passes it as a serializable extra, and
        // that skips the detail request. Either way, the bottom button is made visible once
        // askData is set.
        if (getIntent().hasExtra("MyAskTempData")) {
            askData = (WzDetailData.DataBean) getIntent().getSerializableExtra
                    ("MyAskTempData");
            electronicrecipeBottomBtn.setVisibility(View.VISIBLE);

        } else {
            bindObservable(mAppClient.getWzDetail(orderId), new Action1() {
                @Override
                public void call(Object o) {
                    WzDetailData wzDetailData = (WzDetailData) o;
                    // Only code "0000" counts as success. Any other code leaves askData as the
                    // empty bean and leaves the button untouched. This callback and the
                    // prescription callback in onResume both set the button's visibility, so
                    // whichever runs last decides it.
                    if (wzDetailData.getCode().equals("0000")) {
                        askData = wzDetailData.getData();
                        electronicrecipeBottomBtn.setVisibility(View.VISIBLE);
                    }
                }
            }, new ErrorAction(this));
        }
        setActionBarTitleMethod("电子处方单");
    }

    @OnClick(R.id.electronicrecipe_bottom_btn)
    public void onClick() {
        Intent recipeIntent = new Intent(this, TzRecipeActivity.class);
        recipeIntent.putExtra("recipeData", prescription);
        recipeIntent.putExtra("MyAskTempData", askData);
        startActivity(recipeIntent);
        // The result is set before finish, so the caller is given RESULT_OK when this screen
        // closes.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The prescription is requested again on every resume, so coming back to this screen refreshes
     * every field from the server.
     */
    @Override
    protected void onResume() {
        super.onResume();

        bindObservable(mAppClient.getPrescriptionInfo(orderId, prescriptionId), new
                Action1() {
                    @Override
                    public void call(Object o) {
                        PrescriptionInfoData temp =
                                (PrescriptionInfoData) o;
                        if (temp.getCode()
                                .equals("0000")) {
                            // Stored so that onClick passes on the most recently fetched
                            // prescription.
                            prescription = temp.getData();

                            //更新界面
                            GlideUtil.loadImage(TzElectronicRecipeActivity.this, recipeImageUrl, electronicrecipeHulianwyiyuanImg, -1, -1, new BitmapTransformation[0]);
                            // Prefixes and suffixes are added by string concatenation. For
                            // example, an age of 30 displays as "30岁", and a null value would
                            // appear as the text "null" inside the label.
                            electronicrecipeOrdernumTv.setText("NO." + temp
                                    .getData().getPrescriptionId());
                            electronicrecipeDepartmentTv.setText(temp
                                    .getData().getSubDepartName());
                            electronicrecipePatientnameTv.setText(temp
                                    .getData().getRealName());
                            electronicrecipePatientsexTv.setText(temp
                                    .getData().getSex());
                            electronicrecipePatientageTv.setText(temp
                                    .getData().getAge() + "岁");
                            electronicrecipePatientlinchuangTv.setText
                                    (temp.getData().getDiagnosisResult());
                            // An empty medicine list leaves medicines, and the rows from an
                            // earlier fetch, as they were instead of clearing them.
                            if (temp.getData().getMedicineList().size() > 0) {
                                medicines.clear();
                                medicines.addAll(temp.getData()
                                        .getMedicineList());
                                medicineAdapter
                                        .notifyDataSetChanged();
                            }
                            electronicrecipeBuchongdescTv.setText(temp
                                    .getData().getAddExplain());
                            // The fee type and total fee are inserted as given, with no number
                            // formatting: a total of 37.5 shows as "￥37.5".
                            electronicrecipefeeMoneyTv.setText("药费(" + temp.getData().getFeeType() + ")");
                            electronicrecipeMoneyTv.setText("￥" + temp.getData()
                                    .getTotalFee());
                            electronicrecipeTimeTv.setText(temp.getData()
                                    .getPrescriptionDate());
                            // Each of the three optional names is shown only when non-empty. When
                            // one is empty, its view keeps whatever text and visibility it already
                            // had, including from an earlier resume.
                            if (!TextUtils.isEmpty(temp.getData().getPic1())) {
                                electronicrecipeDoctornameTv.setText(temp
                                        .getData().getPic1());
                                electronicrecipeDoctornameTv.setVisibility(View
                                        .VISIBLE);
                            }
                            if (!TextUtils.isEmpty(temp.getData().getPic2())) {
                                electronicrecipeTiaopeiTv.setText(temp
                                        .getData().getPic2());
                                electronicrecipeTiaopeiTv.setVisibility(View
                                        .VISIBLE);
                            }
                            if (!TextUtils.isEmpty(temp.getData().getPic3())) {
                                electronicrecipeFayaoTv.setText(temp
                                        .getData().getPic3());
                                electronicrecipeFayaoTv.setVisibility(View
                                        .VISIBLE);
                            }

                            //按处方状态切换状态图标和底部按钮
                            electronicrecipeBottomBtn.setText("复制处方");

                            // Status "00" hides the stamp and the back label and shows the button.
                            // "10", "20" and "30" show the used stamp, and "40" shows the outdated
                            // stamp; these codes also keep the button visible.
                            if (temp.getData().getStatus().equals("00")){
                                electronicrecipeBackTv.setVisibility(View.GONE);
                                electronicrecipeBottomBtn.setVisibility(View.VISIBLE);
                                electronicrecipeOrderstatusImg.setVisibility(View.GONE);
                            } else if (temp.getData().getStatus().equals("10") ||
                                    temp.getData().getStatus().equals("20") ||
                                    temp.getData().getStatus().equals("30")){
                                electronicrecipeOrderstatusImg.setBackgroundResource(R.drawable.icon_recipe_used);
                                electronicrecipeBackTv.setVisibility(View.GONE);
                                electronicrecipeBottomBtn.setVisibility(View.VISIBLE);
                                electronicrecipeOrderstatusImg.setVisibility(View.VISIBLE);
                            }else if (temp.getData().getStatus().equals("40")){
                               electronicrecipeOrderstatusImg.setBackgroundResource(R.drawable.icon_recipe_outdate);
                                electronicrecipeBackTv.setVisibility(View.GONE);
                                electronicrecipeBottomBtn.setVisibility(View.VISIBLE);
                                electronicrecipeOrderstatusImg.setVisibility(View.VISIBLE);
                            }else if (temp.getData().getStatus().equals("50")){
                               // "50" is the only branch that shows the back label and hides the
                               // button.
                               electronicrecipeOrderstatusImg.setBackgroundResource(R.drawable.icon_recipe_back);
                                electronicrecipeBackTv.setVisibility(View.VISIBLE);
                                electronicrecipeBottomBtn.setVisibility(View.GONE);
                                electronicrecipeOrderstatusImg.setVisibility(View.VISIBLE);
                            }else {
                                // Any other status, including an unrecognised one, hides the back
                                // label, the button and the stamp.
                                electronicrecipeBackTv.setVisibility(View.GONE);
                                electronicrecipeBottomBtn.setVisibility(View.GONE);
                                electronicrecipeOrderstatusImg.setVisibility(View.GONE);
                            }


                        }
                    }
                }, new ErrorAction(this));
    }

    /**
     * A non-static inner class, so it reads medicines from the enclosing activity, and its count
     * always equals the list's current size. It uses a single view type.
     */
    public class MedicineListAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            return medicines.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int
                position) {
            MedicineListViewHolder mHolder = (MedicineListViewHolder)
                    holder;
            SearchMedicineData.DataBean data = medicines.get(position);

            // Positions are zero-based, so the first row is labelled "1.".
            mHolder.electronicmedicinePositionTv.setText((position + 1) + ".");
            mHolder.electronicmedicineNameTv.setText(data.getName());

            // The line total is price times quantity, both parsed from strings. For example, price
            // "12.5" and num "3" give 37.5. Rounding to scale 2 gives 37.50, and doubleValue drops
            // the trailing zero, so the text reads "￥37.5". A non-numeric string makes parseDouble
            // throw NumberFormatException while the row is bound.
            BigDecimal b = new BigDecimal(Double.parseDouble(data.getPrice()) * Double
                    .parseDouble(data.getNum()));
            double f = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

            mHolder.electronicmedicinePriceTv.setText("￥" + f);

            // Joins the specification, "x", the quantity, two spaces and the usage. For example, a
            // specification of "10mg" with num "3" starts the text as "10mgx3".
            mHolder.electronicmedicineDescTv.setText(data.getSpecifications() + "x" + data.getNum() + "  " + data
                    .getUsageAndDosage());

            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int viewType) {
            // Inflating with attachToRoot false lets the RecyclerView add the row itself while
            // still applying the parent's layout params.
            return new MedicineListViewHolder(LayoutInflater.from(parent
                    .getContext()).inflate(R.layout.item_electronicmedicine,
                    parent, false));
        }

        /**
         * Its generated binder fills the four fields when the constructor calls ButterKnife.bind.
         */
        public class MedicineListViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.electronicmedicine_position_tv)
            TextView electronicmedicinePositionTv;
            @Bind(R.id.electronicmedicine_name_tv)
            TextView electronicmedicineNameTv;
            @Bind(R.id.electronicmedicine_price_tv)
            TextView electronicmedicinePriceTv;
            @Bind(R.id.electronicmedicine_desc_tv)
            TextView electronicmedicineDescTv;

            public MedicineListViewHolder(View itemView) {
                super(itemView);
                // Binding happens once per holder, when the holder is created. onBindViewHolder
                // then only sets text on the views already bound.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
