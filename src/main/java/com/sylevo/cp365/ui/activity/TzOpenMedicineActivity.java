/*
 * Screen for choosing one medicine and a quantity, then handing both back to the caller. The
 * medicine arrives either in the launching intent or, while none is set, from
 * TzMedicineSearchActivity through startActivityForResult with request code 111. In both cases
 * bindMedicineDetails copies its fields into the views and seeds quantity from its num. The plus
 * and minus taps keep quantity between 1 and 5 and write it back into the same DataBean. Confirm
 * returns that bean together with the isNewOpenMedicine flag taken from the launching intent.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.SearchMedicineData;

/**
 * 开药
 */

public class TzOpenMedicineActivity extends BaseActivity {

    @Bind(R.id.toolbar_actionbar)
    Toolbar toolbarActionbar;
    @Bind(R.id.openmedicine_name_tv)
    TextView openmedicineNameTv;
    @Bind(R.id.openmedicine_jumpsearch_ll)
    LinearLayout openmedicineJumpsearchLl;
    @Bind(R.id.openmedicine_price_tv)
    TextView openmedicinePriceTv;
    @Bind(R.id.openmedicine_reduce_img)
    ImageView openmedicineReduceImg;
    @Bind(R.id.openmedicine_num_tv)
    TextView openmedicineNumTv;
    @Bind(R.id.openmedicine_add_img)
    ImageView openmedicineAddImg;
    @Bind(R.id.openmedicine_content_ll)
    LinearLayout openmedicineContentLl;
    @Bind(R.id.openmedicine_confirm_btn)
    Button openmedicineConfirmBtn;
    /**
     * The medicine being edited. It is null until the intent or the search result supplies it, and
     * the quantity taps change it in place before it is returned.
     */
    SearchMedicineData.DataBean medicineDetail;
    @Bind(R.id.medicinedetails_prescriptiontypeTv)
    TextView medicinedetailsPrescriptiontypeTv;
    @Bind(R.id.medicinedetails_classinfo_tv)
    TextView medicinedetailsClassinfoTv;
    @Bind(R.id.medicinedetails_specifications_tv)
    TextView medicinedetailsSpecificationsTv;
    @Bind(R.id.medicinedetails_usageanddosage_tv)
    TextView medicinedetailsUsageanddosageTv;
    @Bind(R.id.medicinedetails_tcac_tv)
    TextView medicinedetailsTcacTv;
    @Bind(R.id.medicinedetails_interactions_tv)
    TextView medicinedetailsInteractionsTv;
    @Bind(R.id.medicinedetails_indication_tv)
    TextView medicinedetailsIndicationTv;
    @Bind(R.id.medicinedetails_ingredients_tv)
    TextView medicinedetailsIngredientsTv;
    @Bind(R.id.medicinedetails_notes_tv)
    TextView medicinedetailsNotesTv;


    /**
     * Does nothing while no medicine is set. Otherwise it fills each text view and prefixes the
     * price with the yuan sign, so a price of 12.5 shows as ￥12.5. It then shows the content area.
     */
    private void bindMedicineDetails() {
        if (medicineDetail != null) {
            openmedicineNameTv.setText(medicineDetail.getName());
            medicinedetailsPrescriptiontypeTv.setText(medicineDetail.getPrescriptionType());
            medicinedetailsClassinfoTv.setText(medicineDetail.getClassInfo());
            medicinedetailsSpecificationsTv.setText(medicineDetail.getSpecifications());
            medicinedetailsUsageanddosageTv.setText(medicineDetail.getUsageAndDosage());
            medicinedetailsTcacTv.setText(medicineDetail.getTcac());
            medicinedetailsInteractionsTv.setText(medicineDetail.getInteractions());
            medicinedetailsIndicationTv.setText(medicineDetail.getIndication());
            medicinedetailsNotesTv.setText(medicineDetail.getNotes());
            medicinedetailsIngredientsTv.setText(medicineDetail.getIngredients());

            openmedicinePriceTv.setText("￥" + medicineDetail.getPrice());
            openmedicineNumTv.setText(medicineDetail.getNum());
            // quantity is reset from the bean so the plus and minus limits apply to the count on
            // screen; for example, num "3" makes quantity 3. parseInt throws NumberFormatException
            // unless num is a plain integer string.
            quantity = Integer.parseInt(medicineDetail.getNum());
            openmedicineContentLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, so the screen keeps whatever medicine it had, or none.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 111 is the request code the search row uses in onClick.
                case 111:
                    if (data.hasExtra("medicineDetails")) {
                        medicineDetail = (SearchMedicineData.DataBean) data.getSerializableExtra("medicineDetails");
                        // On return from the search screen, onResume runs after this callback, so
                        // the confirm button is already enabled by the time the screen shows.
                        bindMedicineDetails();
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.openmedicine_jumpsearch_ll,R.id.openmedicine_reduce_img, R.id.openmedicine_add_img, R.id.openmedicine_confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.openmedicine_jumpsearch_ll:
                // The search screen opens only while no medicine is chosen; once one is set,
                // tapping the row does nothing.
                if(medicineDetail==null){
                    Intent intent = new Intent(this, TzMedicineSearchActivity.class);
                    startActivityForResult(intent, 111);
                }
                break;
            case R.id.openmedicine_reduce_img:
                // Lower bound: at 1 a tap only shows a toast, and return skips the update. From 2,
                // one tap gives quantity 1 and num "1".
                if (quantity <= 1) {
                    showToast("不能再少了");
                    return;
                }
                quantity--;
                // The bean stores num as text, so the count is turned into a string by
                // concatenation and the label is then refreshed from the bean.
                medicineDetail.setNum(quantity + "");
                openmedicineNumTv.setText(medicineDetail.getNum());
                break;
            case R.id.openmedicine_add_img:
                // Upper bound: at 5 a tap only shows a toast. From 4, one tap gives quantity 5 and
                // num "5".
                if (quantity >= 5) {
                    showToast("一次最多购买5个");
                    return;
                }
                quantity++;
                medicineDetail.setNum(quantity + "");
                openmedicineNumTv.setText(medicineDetail.getNum());
                break;
            case R.id.openmedicine_confirm_btn:
                // Nothing is returned while no medicine is set; onResume also disables the button
                // in that state.
                if (medicineDetail != null) {
                    Intent data = new Intent();
                    data.putExtra("medicineDetails", medicineDetail);
                    // The flag goes back unchanged from the launching intent, and it is false if
                    // that intent had none.
                    data.putExtra("isNewOpenMedicine",isNewOpenMedicine);
                    setResult(RESULT_OK, data);
                    finish();
                }

                break;

        }
    }


    /**
     * Starts at 1, the minus button's lower bound, until a medicine's num replaces it.
     */
    int quantity = 1;
    boolean isNewOpenMedicine = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_openmedicine_layout);
        // When the launching intent carries a medicine, it is shown at once and the search row
        // stays inactive.
        if (getIntent().hasExtra("medicineDetails")) {
            medicineDetail = (SearchMedicineData.DataBean) getIntent().getSerializableExtra("medicineDetails");
            bindMedicineDetails();
        }
        // Read on every launch so that confirm can pass it back.
        isNewOpenMedicine = getIntent().getBooleanExtra("isNewOpenMedicine",false);
        setActionBarTitleMethod("开药");

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on each resume, so the button reflects a medicine set in onCreate or in
        // onActivityResult.
        if(medicineDetail==null){
            openmedicineConfirmBtn.setEnabled(false);
        }else{
            openmedicineConfirmBtn.setEnabled(true);
        }
    }

}
