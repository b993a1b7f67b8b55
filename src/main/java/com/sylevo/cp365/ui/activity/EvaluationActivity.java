/*
 * Shows an assessment questionnaire for one order, collects a reply per question and two
 * signatures, then uploads a screenshot of the form together with the replies. onCreate reads the
 * order and person details from the Intent, fetches the questions for zType, gives each question
 * an UpData entry at the same index and inflates a row whose widgets write back to that index.
 * Signatures come back from SignNameActivity through onActivityResult. goUploadPic uploads the
 * screenshot, then sends the returned URL and upDataList, and finishes with RESULT_OK on code
 * "0000".
 */
package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.EvaluationData;
import com.sylevo.cp365.caibodata.UpData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.ImageUtils;
import com.sylevo.cp365.util.ScreenShot;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class EvaluationActivity extends BaseActivity {

    @Bind(R.id.evaluation_patient_sign)
    TextView evaluation_patient_sign;
    @Bind(R.id.evaluation_user_sign)
    TextView evaluation_user_sign;
    @Bind(R.id.ll_evaluation_sign_sure)
    LinearLayout ll_evaluation_sign_sure;
    @Bind(R.id.evaluation_sign_sure)
    TextView evaluation_sign_sure;
    @Bind(R.id.user_name)
    TextView user_name;
    @Bind(R.id.user_sex)
    TextView user_sex;
    @Bind(R.id.user_age)
    TextView user_age;
    @Bind(R.id.ll_evaluation_agreement)
    LinearLayout evaluationAgreement;
    @Bind(R.id.iv_evaluation_patient_sign)
    ImageView patientSignPic;
    @Bind(R.id.iv_evaluation_user_sign)
    ImageView userSignPic;
    @Bind(R.id.evaluation_list)
    RecyclerView evaluationList;
    @Bind(R.id.ll_evaluation_list)
    LinearLayout LLEvaluationList;
    /**
     * Set from the "orderid" extra in onCreate and sent with the evaluation upload.
     */
    String orderId = "";
    /**
     * Replaced wholesale by the server's list in the success callback; indexes in it match indexes
     * in upDataList and the order of the inflated rows.
     */
    List<EvaluationData.EvaluationInfo> evaluationInfos = new ArrayList<>();
    /**
     * These three are copied from Intent extras and shown after fixed labels; a missing extra is
     * concatenated as the text "null".
     */
    private String userName = "";
    private String userSex = "";
    private String userAge = "";

    /**
     * Request code 1001 marks the patient signature, and onActivityResult uses it to pick
     * patientSignPic as the image to fill.
     */
    @OnClick(R.id.evaluation_patient_sign)
    void goSign() {
        startActivityForResult(new Intent(this, SignNameActivity.class), 1001);
    }

    @OnClick(R.id.evaluation_user_sign)
    void goSignUser() {
        // Request code 1002 marks the second signature, whose result also makes the confirm
        // control visible.
        startActivityForResult(new Intent(this, SignNameActivity.class), 1002);
    }

    @OnClick(R.id.evaluation_sign_sure)
    void goUploadPic() {
        // Only the positive button starts the upload chain; the negative button just dismisses the
        // dialog and leaves the form as it is.
        new AlertDialog.Builder(this).setTitle("警告！")
                .setMessage("如果此表未填写完，上传后将受到平台惩罚")
                .setPositiveButton("填写完毕", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The progress dialog stays up across both network calls and is closed in
                        // each callback that ends the chain.
                        showDialog("正在上传，请稍后...");
                        int height = evaluationAgreement.getHeight();
                        // Captures the agreement layout at its current measured height, and the
                        // String that saveScreenShot returns is passed directly to uploadPic as
                        // the picture to send.
                        String s = ScreenShot.saveScreenShot(EvaluationActivity.this, evaluationAgreement, height);
                        // The two requests are chained because uploadEvaluation needs the URL
                        // returned by uploadPic, so the second call starts only inside the first
                        // success callback.
                        bindObservable(mAppClient.uploadPic(s, UpLoadServiceEnmu.UPLOADEVALUATIONPIC.getDescription(),UpLoadServiceEnmu.UPLOADEVALUATIONPIC.getCode()),
                                new Action1<UploadPicData>() {
                                    @Override
                                    public void call(UploadPicData uploadPicData) {
                                        String textEvaluation = uploadPicData.getUrl();
                                        // upDataList is sent as it stands, so any question never
                                        // answered goes with the empty reply that onCreate gave
                                        // it.
                                        bindObservable(mAppClient.uploadEvaluation(orderId, textEvaluation, upDataList),
                                                new Action1<BaseData>() {
                                                    @Override
                                                    public void call(BaseData baseData) {
                                                        closeDialog();
                                                        // For any code other than "0000" the dialog is
                                                        // closed, but the activity stays open and shows no
                                                        // message.
                                                        if (baseData.getCode().equals("0000")) {
                                                            showToast("上传成功");
                                                            Intent data = new Intent();
                                                            // The result Intent is empty, so the calling screen
                                                            // learns of success only from RESULT_OK.
                                                            setResult(RESULT_OK, data);
                                                            finish();
                                                        }
                                                    }
                                                }, new ErrorAction(EvaluationActivity.this) {
                                                    @Override
                                                    public void call(Throwable throwable) {
                                                        // The shared ErrorAction handling runs first, then
                                                        // this screen adds its own failure toast and closes
                                                        // the dialog.
                                                        super.call(throwable);
                                                        showToast("上传失败");
                                                        closeDialog();
                                                    }
                                                });
                                    }
                                }, new ErrorAction(EvaluationActivity.this) {
                                    @Override
                                    public void call(Throwable throwable) {
                                        super.call(throwable);
                                        // When the picture upload fails, the evaluation upload is
                                        // never attempted and only the dialog is closed.
                                        closeDialog();
                                    }
                                });
                    }
                })
                .setNegativeButton("继续填写", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The header is filled from the extras straight away, but the question rows are built in
        // the network callback, so the form stays empty until getEvaluationData answers.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        Intent intent = getIntent();
        String zType = intent.getStringExtra("zType");
        String title = intent.getStringExtra("title");
        // These extra keys must match the ones the launching screen puts; zType selects which
        // question set the server returns.
        orderId = intent.getStringExtra("orderid");
        userName = intent.getStringExtra("name");
        userSex = intent.getStringExtra("sex");
        userAge = intent.getStringExtra("age");
        getSupportActionBar().setTitle(title + "用户评估表");
        user_name.setText("姓名：" + userName);
        user_sex.setText("性别：" + userSex);
        user_age.setText("年龄：" + userAge);
        bindObservable(mAppClient.getEvaluationData(zType),
                new Action1<EvaluationData>() {
                    @Override
                    public void call(EvaluationData evaluationData) {

                        evaluationInfos = evaluationData.getData();
                        // The first pass creates one UpData per question at the same index,
                        // holding its subject and an empty reply. For example, five questions
                        // produce entries 0 to 4, which every row later updates with
                        // upDataList.get(index).
                        for (int i = 0; i < evaluationInfos.size(); i++) {
                            UpData upData = new UpData();
                            upData.setSubject(evaluationInfos.get(i).getSubject());
                            upData.setReply("");
                            upDataList.add(i, upData);
                        }
                        // The second pass inflates one row per question; all widgets exist in
                        // every row, and type decides which are shown.
                        for (int i = 0; i < evaluationInfos.size(); i++) {
                            final EvaluationData.EvaluationInfo info = evaluationInfos.get(i);
                            // The row is inflated with the container for its layout params but is
                            // not attached yet; addView at the end of the loop inserts it.
                            View view = LayoutInflater.from(EvaluationActivity.this).inflate(R.layout.item_evaluation_list, LLEvaluationList, false);
                            String type = evaluationInfos.get(i).getType();
                            TextView option_title = (TextView) view.findViewById(R.id.option_title);
                            final LinearLayout option_right_ll = (LinearLayout) view.findViewById(R.id.option_right_ll);
                            final EditText option_right_et = (EditText) view.findViewById(R.id.option_right_et);
                            final RadioGroup evaluation_rg_2operate = (RadioGroup) view.findViewById(R.id.option_right_rg2);
                            final RadioGroup evaluation_rg_3operate = (RadioGroup) view.findViewById(R.id.option_right_rg3);
                            final LinearLayout ll_options_bottom_et = (LinearLayout) view.findViewById(R.id.ll_edit_bottom);
                            final EditText options_bottom_et = (EditText) view.findViewById(R.id.options_bottom_et);
                            final RadioButton rg_2_option1 = (RadioButton) view.findViewById(R.id.rg_2_option1);
                            final RadioButton rg_2_option2 = (RadioButton) view.findViewById(R.id.rg_2_option2);
                            final RadioButton rg_3_option1 = (RadioButton) view.findViewById(R.id.rg_3_option1);
                            final RadioButton rg_3_option2 = (RadioButton) view.findViewById(R.id.rg_3_option2);
                            final RadioButton rg_3_option3 = (RadioButton) view.findViewById(R.id.rg_3_option3);
                            // Type "1" shows the two-option radio group only, and the group's tag
                            // carries the question index that the listener reads back.
                            if (type.equals("1")) {
                                option_title.setText(info.getSubject());
                                option_right_ll.setVisibility(View.GONE);
                                evaluation_rg_2operate.setVisibility(View.VISIBLE);
                                evaluation_rg_3operate.setVisibility(View.GONE);
                                ll_options_bottom_et.setVisibility(View.GONE);
                                evaluation_rg_2operate.setTag(i);
                                evaluation_rg_2operate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                                        // Closes the soft keyboard, which may still be open from a
                                        // text field in another row.
                                        hideKeyboard();
                                        String reply = "";
                                            // The stored reply is the chosen button's label
                                            // itself; for example, picking the second option
                                            // stores the text of info.getItemTwo().
                                            if (checkedId == rg_2_option1.getId()) {
                                                reply = rg_2_option1.getText().toString();
                                            } else if (checkedId == rg_2_option2.getId()) {
                                                reply = rg_2_option2.getText().toString();
                                            }
                                        upDataList.get(Integer.parseInt(evaluation_rg_2operate.getTag().toString())).setReply(reply);
                                    }
                                });
                                // Setting the labels checks no button, so the reply stays empty
                                // until the user picks an option.
                                rg_2_option1.setText(info.getItemOne());
                                rg_2_option2.setText(info.getItemTwo());
                            } else if (type.equals("2")) {
                                option_title.setText(info.getSubject());
                                option_right_ll.setVisibility(View.GONE);
                                evaluation_rg_2operate.setVisibility(View.GONE);
                                evaluation_rg_3operate.setVisibility(View.VISIBLE);
                                ll_options_bottom_et.setVisibility(View.GONE);
                                evaluation_rg_3operate.setTag(i);
                                evaluation_rg_3operate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                                        hideKeyboard();
                                        String reply = "";
                                        if (checkedId == rg_3_option1.getId()) {
                                            reply = rg_3_option1.getText().toString();
                                        } else if (checkedId == rg_3_option2.getId()) {
                                            reply = rg_3_option2.getText().toString();
                                        } else if (checkedId == rg_3_option3.getId()) {
                                            reply = rg_3_option3.getText().toString();
                                        }
                                        upDataList.get(Integer.parseInt(evaluation_rg_3operate.getTag().toString())).setReply(reply);
                                    }
                                });
                                rg_3_option1.setText(info.getItemOne());
                                rg_3_option2.setText(info.getItemTwo());
                                rg_3_option3.setText(info.getItemThree());
                            } else if (type.equals("3")) {
                                option_title.setText(info.getSubject());
                                option_right_ll.setVisibility(View.GONE);
                                evaluation_rg_2operate.setVisibility(View.VISIBLE);
                                evaluation_rg_3operate.setVisibility(View.GONE);
                                ll_options_bottom_et.setVisibility(View.VISIBLE);
                                evaluation_rg_2operate.setTag(i);
                                evaluation_rg_2operate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                                        hideKeyboard();
                                        String reply = "";
                                        // The listener reads the group's current checked id
                                        // instead of checkedId; called from this listener, both
                                        // give the same button.
                                        if (evaluation_rg_2operate.getCheckedRadioButtonId() == rg_2_option1.getId()) {
                                            reply = rg_2_option1.getText().toString();
                                        } else if (evaluation_rg_2operate.getCheckedRadioButtonId() == rg_2_option2.getId()) {
                                            reply = rg_2_option2.getText().toString();
                                        }
                                        // the reply combines the chosen option and the free text below it
                                        upDataList.get(Integer.parseInt(evaluation_rg_2operate.getTag().toString())).setReply(reply +" "+ options_bottom_et.getText());
                                    }
                                });
                                // RadioTextWatcher reads this tag to find the entry to update, so
                                // it holds the same index as the radio group's tag.
                                options_bottom_et.setTag(i);
                                // The listener returns false, so the EditText still handles every
                                // touch as usual; the ACTION_DOWN case does nothing.
                                options_bottom_et.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        switch (event.getAction()) {
                                            case MotionEvent.ACTION_DOWN:
                                                break;

                                        }
                                        return false;
                                    }
                                });
                                // Typing rewrites the entry as the chosen label, a space and the
                                // text; for example, option "Yes" with text "ok" stores "Yes ok".
                                options_bottom_et.addTextChangedListener(new RadioTextWatcher(EvaluationActivity.this,evaluation_rg_2operate,rg_2_option1,rg_2_option2,options_bottom_et));
                                rg_2_option1.setText(info.getItemOne());
                                rg_2_option2.setText(info.getItemTwo());
                            } else if (type.equals("4")) {
                                option_title.setText(info.getSubject());
                                option_right_ll.setVisibility(View.VISIBLE);
                                evaluation_rg_2operate.setVisibility(View.GONE);
                                evaluation_rg_3operate.setVisibility(View.GONE);
                                ll_options_bottom_et.setVisibility(View.GONE);
                                option_right_et.setTag(i);
                                option_right_et.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        switch (event.getAction()) {
                                            case MotionEvent.ACTION_DOWN:
                                                break;

                                        }
                                        return false;
                                    }
                                });
                                option_right_et.addTextChangedListener(new AnswerTextWatcher(EvaluationActivity.this, option_right_et));
                            }
                            // Inserting at i keeps rows in question order. A row whose type is
                            // none of "1" to "4" is still added with the layout's default
                            // visibilities and keeps its empty reply.
                            LLEvaluationList.addView(view, i);
                        }
                    }
                }, new ErrorAction(EvaluationActivity.this) {
                    @Override
                    public void call(Throwable throwable) {

                        // On failure only the shared ErrorAction handling runs, so no rows are
                        // built and upDataList stays empty.
                        super.call(throwable);
                    }
                });
    }

    /**
     * One entry per question, matched by index to evaluationInfos. It is package-visible so both
     * watcher classes can write replies into it, and uploadEvaluation sends it whole.
     */
    List<UpData> upDataList = new ArrayList();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code pass through the switch untouched.
        switch (requestCode) {
            case 1001:
                // A cancelled signature screen or a missing "filepath" leaves the placeholder text
                // showing and no image.
                if (resultCode == RESULT_OK && (data.getStringExtra("filepath") != null)) {
                    String filepath = data.getStringExtra("filepath");
                    Bitmap bitmap = BitmapFactory.decodeFile(filepath);
                    // The decoded file is rotated by the angle readPictureDegree reports for it,
                    // then the placeholder text is swapped for the image.
                    bitmap = ImageUtils.rotateBitmap(bitmap, ImageUtils.readPictureDegree(filepath));
                    evaluation_patient_sign.setVisibility(View.GONE);
                    patientSignPic.setVisibility(View.VISIBLE);
                    patientSignPic.setImageBitmap(bitmap);
                }
                break;
            case 1002:
                if (resultCode == RESULT_OK && (data.getStringExtra("filepath") != null)) {
                    String filepath = data.getStringExtra("filepath");
                    Bitmap bitmap = BitmapFactory.decodeFile(filepath);
                    bitmap = ImageUtils.rotateBitmap(bitmap, ImageUtils.readPictureDegree(filepath));
                    evaluation_user_sign.setVisibility(View.GONE);
                    userSignPic.setVisibility(View.VISIBLE);
                    userSignPic.setImageBitmap(bitmap);
                    // The confirm control appears only after this second signature returns; the
                    // patient signature does not affect it.
                    ll_evaluation_sign_sure.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

}
