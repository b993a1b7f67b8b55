/*
 * Screen for writing a prescription for one consultation. onCreate reads the consultation from the
 * "MyAskTempData" extra and, if present, an earlier prescription from "recipeData" to prefill the
 * form. A tap on the number view fetches a prescription number and the server time. Medicines are
 * added or edited in TzOpenMedicineActivity under request code 1111, and onActivityResult merges
 * the results into selectedMedicines, the list that MedicineAdapter displays and submitRecipe
 * sends. Submitting validates the form, saves it through mAppClient, then sends a RecipeMessage to
 * the patient through RongIM and closes the screen once the send succeeds.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.GetPrescriptionNumData;
import com.sylevo.cp365.caibodata.Medicine;
import com.sylevo.cp365.caibodata.PrescriptionInfoData;
import com.sylevo.cp365.caibodata.SearchMedicineData;
import com.sylevo.cp365.caibodata.WzDetailData;
import com.sylevo.cp365.customview.DividerItemDecoration;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.customview.SlidingButtonView;
import com.sylevo.cp365.network.ErrorAction;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import io.rong.app.message.RecipeMessage;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import rx.functions.Action1;

public class TzRecipeActivity extends BaseActivity implements View.OnTouchListener {

    @Bind(R.id.toolbar_actionbar)
    Toolbar toolbarActionbar;
    @Bind(R.id.makerecipe_age_tv)
    TextView makerecipeAgeTv;
    @Bind(R.id.makerecipe_num_img)
    ImageView makerecipeNumImg;
    @Bind(R.id.makerecipe_num_tv)
    TextView makerecipeNumTv;
    @Bind(R.id.makerecipe_selfpay_tv)
    TextView makerecipeSelfpayTv;
    @Bind(R.id.makerecipe_recipedesc_edit)
    EditText makerecipeRecipedescEdit;
    @Bind(R.id.makerecipe_openmedicine_recyclerview)
    RecyclerView makerecipeOpenmedicineRecyclerview;
    @Bind(R.id.makerecipe_openmedicine_tv)
    TextView makerecipeOpenmedicineTv;
    @Bind(R.id.makerecipe_openmedicine_desc_edit)
    EditText makerecipeOpenmedicineDescEdit;
    @Bind(R.id.makerecipe_openmedicine_desc_ll)
    LinearLayout makerecipeOpenmedicineDescLl;
    @Bind(R.id.makerecipe_username_tv)
    TextView makerecipeUsernameTv;
    @Bind(R.id.makerecipe_sex_tv)
    TextView makerecipeSexTv;
    @Bind(R.id.makerecipe_department_tv)
    TextView makerecipeDepartmentTv;
    @Bind(R.id.makerecipe_createtime_tv)
    TextView makerecipeCreatetimeTv;
    @Bind(R.id.makerecipe_doctorsign_cb)
    CheckBox makerecipeDoctorsignCb;
    /**
     * Created in onCreate; the delete handler inside the adapter calls notifyDataSetChanged on it.
     */
    MedicineAdapter medicineAdapter;
    /**
     * Consultation passed in by the caller, supplying the order id, patient, doctor and user ids.
     * Later code dereferences it without a null check, so the extra is required.
     */
    WzDetailData.DataBean askInfo;
    /**
     * Single source of truth for the chosen medicines, shared by the adapter, the result handler
     * and submitRecipe.
     */
    ArrayList<SearchMedicineData.DataBean> selectedMedicines = new ArrayList<SearchMedicineData.DataBean>();
    /**
     * Serves two purposes: it formats the current time sent with the prescription, and it parses
     * the server time returned with a new prescription number.
     */
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss" );
    /**
     * Quoted literal text surrounds the year, month and day fields, so formatting yields a
     * labelled date line for display.
     */
    SimpleDateFormat chineseDateFormat=new SimpleDateFormat("日期: yyyy年MM月dd日" );
    /**
     * Rebuilt from selectedMedicines on every submit, holding only id and quantity for each
     * medicine.
     */
    ArrayList<Medicine> medicineList = new ArrayList<>();
    /**
     * Starts as an empty bean and is replaced only when a "recipeData" extra is present.
     */
    PrescriptionInfoData.DataBean prescriptionData=new PrescriptionInfoData.DataBean();

    /**
     * Caps the list at five medicines by hiding the add view once the count reaches 5; with 4 it
     * stays visible. The explanation section shows only while at least one medicine is selected.
     * onActivityResult does not call this, but onResume runs after a result is delivered, so the
     * views update then.
     */
    void updateOpenMedicineViews() {
        if (selectedMedicines.size() >= 5) {
            makerecipeOpenmedicineTv.setVisibility(View.GONE);
        } else {
            makerecipeOpenmedicineTv.setVisibility(View.VISIBLE);
        }
        if (selectedMedicines.size() > 0) {
            makerecipeOpenmedicineDescLl.setVisibility(View.VISIBLE);
        } else {
            makerecipeOpenmedicineDescLl.setVisibility(View.GONE);
        }
    }

    // True when the text is taller than the visible area and can still scroll up or down.
    private static boolean isEditTextScrollable(EditText et) {
        int scrollY = et.getScrollY();
        // The range is the laid-out text height minus the visible content height. For example,
        // text 300 px high in a 200 px view with 10 px padding top and bottom gives 300 - 180 =
        // 120. Text shorter than the view gives a negative range, which returns false at scrollY
        // 0.
        int scrollRange = et.getLayout().getHeight() - (et.getHeight() - et.getCompoundPaddingTop() - et.getCompoundPaddingBottom());
        if (scrollRange == 0) return false;
        // Scrollable means it can still move up (scrollY above 0) or down (scrollY below range -
        // 1).
        return (scrollY > 0) || (scrollY < scrollRange - 1);
    }

    /**
     * The checks run in a fixed order: number, diagnosis, at least one medicine, supplementary
     * explanation, signature checkbox. The first failing check shows its toast and stops the
     * submit.
     */
    private void submitRecipe() {
        if (TextUtils.isEmpty(makerecipeNumTv.getText().toString())) {
            showToast("请生成处方编号");
            return;
        }
        if (TextUtils.isEmpty(makerecipeRecipedescEdit.getText().toString())) {
            showToast("请填写诊断结果");
            return;
        }
        if (selectedMedicines.size() <= 0) {
            showToast("请选择药品");
            return;
        }
        if (TextUtils.isEmpty(makerecipeOpenmedicineDescEdit.getText().toString())) {
            showToast("请填写药品补充说明");
            return;
        }
        if (!makerecipeDoctorsignCb.isChecked()) {
            showToast("请勾选医生签名");
            return;
        }
        // Cleared first so that repeated submits do not append the previous attempt's items.
        medicineList.clear();
        for (SearchMedicineData.DataBean medicineBean : selectedMedicines) {
            Medicine bean = new Medicine();
            bean.setGoodsId(medicineBean.getMedicineId() );
            bean.setNum(medicineBean.getNum() );
            medicineList.add(bean);
        }
        // The timestamp is taken at submit time rather than from the time shown on screen.
        bindObservable(mAppClient.savePrescription(askInfo.getOrderId(), askInfo.getHealthInfo(), "1",dateTimeFormat.format(new Date ()), makerecipeRecipedescEdit.getText().toString(), makerecipeNumTv.getText().toString(), makerecipeOpenmedicineDescEdit.getText().toString(), askInfo.getDoctorInfo().getDocId(), askInfo.getUserId(), medicineList), new Action1() {
            @Override
            public void call(Object o) {
                // Only a response code of "0000" leads to sending the chat message; any other code
                // is ignored here and the screen stays open.
                if (((BaseData) o).getCode().equals("0000")) {
                    RecipeMessage recipeMessage = new RecipeMessage(makerecipeNumTv.getText().toString(), askInfo.getOrderId());
                    Message message = new Message();
                    message.setContent(recipeMessage);
                    message.setTargetId(askInfo.getUserId());
                    message.setConversationType(Conversation.ConversationType.PRIVATE);
                    message.setExtra(askInfo.getOrderId());
                    // The message goes to the patient's user id in a private conversation, with
                    // the order id as the extra. The screen closes only in onSuccess.
                    RongIM.getInstance().sendMessage(message, "[处方消息]", askInfo.getOrderId(), new IRongCallback.ISendMediaMessageCallback() {
                        @Override
                        public void onProgress(Message message, int i) {

                        }

                        @Override
                        public void onCanceled(Message message) {

                        }

                        @Override
                        public void onAttached(Message message) {

                        }

                        @Override
                        public void onSuccess(Message message) {
                            finish();
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            // The prescription is already stored at this point, so the toast warns
                            // the user against submitting again rather than asking for a retry.
                            showToast("处方已保存，但处方消息发送失败，请勿重复提交");
                        }
                    });
                }
            }
        }, new ErrorAction (this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the add launch and the edit launch use 1111, and the "isNewOpenMedicine" extra
        // tells them apart.
        if (resultCode == Activity.RESULT_OK && requestCode == 1111) {
            SearchMedicineData.DataBean medicineDetails = (SearchMedicineData.DataBean) data.getSerializableExtra("medicineDetails");

            // For an edit, only the quantity of the first entry with the same medicine id is
            // updated. If no entry matches, nothing changes. An add with an id that is already
            // present appends a second row.
            if (!data.getBooleanExtra("isNewOpenMedicine", false)) {
                for (int i = 0; i < selectedMedicines.size(); i++) {
                    if (selectedMedicines.get(i).getMedicineId().equals(medicineDetails.getMedicineId())) {
                        selectedMedicines.get(i).setNum(medicineDetails.getNum());
                        break;
                    }
                }
            } else {
                selectedMedicines.add(medicineDetails);
            }
            medicineAdapter.notifyDataSetChanged();


        }
    }


    @OnClick({R.id.send_recipe_tv, R.id.makerecipe_num_tv, R.id.makerecipe_openmedicine_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_recipe_tv:
                submitRecipe();
                break;
            case R.id.makerecipe_num_tv:
                // The number is requested only while the view is empty, so once a number is set,
                // further taps do nothing.
                if(TextUtils.isEmpty(makerecipeNumTv.getText().toString())){
                    bindObservable(mAppClient.getPrescriptionNum(), new Action1() {
                        @Override
                        public void call(Object o) {
                            GetPrescriptionNumData data = (GetPrescriptionNumData) o;
                            if (data.getCode().equals("0000")) {
                                makerecipeNumImg.setVisibility(View.GONE);
                                makerecipeNumTv.setText(data.getData().getPrescriptionNo());
                                makerecipeNumTv.setTextColor(getResources().getColor(R.color.text_34));

                                try {
                                    // The server time is parsed with dateTimeFormat and
                                    // reformatted for display. If parsing fails, the stack trace
                                    // is printed and the date text is left unchanged, while the
                                    // number stays set.
                                    makerecipeCreatetimeTv.setText(chineseDateFormat.format(dateTimeFormat.parse(data.getSysTime())));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }, new ErrorAction (this));
                }
                break;
            case R.id.makerecipe_openmedicine_tv:
                // Opens the medicine picker in add mode; onActivityResult appends the medicine it
                // returns.
                Intent intent = new Intent(this, TzOpenMedicineActivity.class);
                intent.putExtra("isNewOpenMedicine", true);
                startActivityForResult(intent, 1111);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_makerecipe_layout);
        // The layout manager and adapter are attached before the extras are read, so the prefill
        // below can notify the adapter.
        makerecipeOpenmedicineRecyclerview.setLayoutManager(new FullyLinearLayoutManager(this));

        medicineAdapter = new MedicineAdapter();
        makerecipeOpenmedicineRecyclerview.setAdapter(medicineAdapter);
        makerecipeOpenmedicineRecyclerview.addItemDecoration(new DividerItemDecoration(this));
        askInfo = (WzDetailData.DataBean) getIntent().getSerializableExtra("MyAskTempData");
        // Prefills from an earlier prescription: its medicines, diagnosis and explanation. The
        // visibility update is then applied immediately.
        if(getIntent().hasExtra("recipeData")){
            prescriptionData=(PrescriptionInfoData.DataBean)getIntent().getSerializableExtra("recipeData");
            selectedMedicines.addAll(prescriptionData.getMedicineList());
            medicineAdapter.notifyDataSetChanged();
            makerecipeRecipedescEdit.setText(prescriptionData.getDiagnosisResult());
            makerecipeOpenmedicineDescEdit.setText(prescriptionData.getAddExplain());
            updateOpenMedicineViews();
        }
        makerecipeUsernameTv.setText(askInfo.getPatientInfo().getPatientName());
        makerecipeAgeTv.setText(askInfo.getPatientInfo().getPatientAge());
        // A sex value of "1" shows 男; any other value shows 女.
        makerecipeSexTv.setText(askInfo.getPatientInfo().getPatientSex().equals("1") ? "男" : "女");
        makerecipeDepartmentTv.setText(askInfo.getSubDepartName());
        // Both multi-line edits share the activity's onTouch, which tells them apart by id.
        makerecipeRecipedescEdit.setOnTouchListener(this);
        makerecipeOpenmedicineDescEdit.setOnTouchListener(this);
        setActionBarTitleMethod("开处方药");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs after every return from the medicine picker, so the add-view and explanation visibility
     * follow the current list size.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateOpenMedicineViews();
    }

    // Lets a scrollable edit text keep the touch instead of the enclosing scroll view.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the edit can still scroll, its parent is asked not to intercept the gesture, so
        // the edit's own scrolling works. The request is released on ACTION_UP.
        if (v.getId() == R.id.makerecipe_recipedesc_edit) {
            if (isEditTextScrollable(makerecipeRecipedescEdit)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        if (v.getId() == R.id.makerecipe_openmedicine_desc_edit) {
            if (isEditTextScrollable(makerecipeOpenmedicineDescEdit)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false leaves the touch to the edit text's normal handling, such as cursor
        // placement and its own scrolling.
        return false;
    }

    /**
     * Lists selectedMedicines as sliding rows and tracks at most one row whose delete menu is
     * open.
     */
    public class MedicineAdapter extends RecyclerView.Adapter implements SlidingButtonView.IonSlidingButtonListener {
        private SlidingButtonView openedButton = null;

        /**
         * Assumes a menu is open; callers check isMenuOpen or rely on onMenuOpened having been
         * called.
         */
        public final void closeMenu() {
            openedButton.closeMenu ();
            openedButton = null;
        }

        @Override
        public final void onMenuOpened(View view) {
            openedButton = (SlidingButtonView) view;
        }

        /**
         * When the user starts sliding a different row while one is open, the open row is closed
         * first, so only one row is open at a time.
         */
        @Override
        public final void onSlidingStart(SlidingButtonView slidingButtonView) {
            if (isMenuOpen () && openedButton != slidingButtonView) {
                closeMenu();
            }
        }

        public final Boolean isMenuOpen() {
            return openedButton != null ? Boolean.valueOf (true) : Boolean.valueOf (false);
        }

        @Override
        public int getItemCount() {
            return selectedMedicines.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            MedicineViewHolder medicineHolder = (MedicineViewHolder) holder;
            final SearchMedicineData.DataBean bean = selectedMedicines.get(position);
            // Shows the name followed by the quantity, for example "Aspirin    X2" for a quantity
            // of 2.
            medicineHolder.itemOpenmedicineNameTv.setText(bean.getName() + "    X" + bean.getNum());
            // The content part is sized to the full screen width on each bind.
            medicineHolder.itemOpenmedicineContent.getLayoutParams().width = CaiboApp.getScreenWidth(getApplicationContext());
            medicineHolder.itemOpenmedicineContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While any row's menu is open, a tap on a row only closes that menu.
                    // Otherwise the tap opens the picker in edit mode with this medicine.
                    if (isMenuOpen()) {
                        closeMenu();
                    } else {
                        Intent intent = new Intent(TzRecipeActivity.this, TzOpenMedicineActivity.class);
                        intent.putExtra("medicineDetails", bean);
                        intent.putExtra("isNewOpenMedicine", false);
                        startActivityForResult(intent, 1111);
                    }
                }
            });
            medicineHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the item at the position captured when this row was bound. If the
                    // list becomes empty, the explanation text is cleared as well, since that
                    // section is then hidden.
                    selectedMedicines.remove(position);
                    medicineAdapter.notifyDataSetChanged();
                    if (selectedMedicines.size() == 0) {
                        makerecipeOpenmedicineDescEdit.setText("");
                    }
                    updateOpenMedicineViews();
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated against the parent without being attached, so RecyclerView can
            // add it itself.
            MedicineViewHolder medicineViewHolder = new MedicineViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_open_medicine, parent, false));
            return medicineViewHolder;
        }

        public class MedicineViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.item_openmedicine_name_tv)
            TextView itemOpenmedicineNameTv;
            @Bind(R.id.item_openmedicine_content)
            RelativeLayout itemOpenmedicineContent;
            @Bind(R.id.tv_delete)
            TextView tvDelete;

            public MedicineViewHolder(View itemView) {
                super(itemView);
                // Binds the row fields, then registers the adapter as the row's sliding listener.
                // This requires the root of item_open_medicine to be a SlidingButtonView.
                ButterKnife.bind(this, itemView);
                ((SlidingButtonView) itemView).setListener(MedicineAdapter.this);
            }
        }

    }


}
