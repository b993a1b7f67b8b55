/*
 * Consent form screen. On creation it fetches head, body and foot text for the consent type named
 * in the launching intent and shows them in three text views. Tapping the sign view opens
 * SignNameActivity for result 1001. The returned image file is decoded, rotated upright, shown in
 * signPic, and the confirm layout is revealed. Confirming screenshots the whole agreement layout
 * and uploads it. The returned URL is then submitted with orderId, and a "0000" code closes the
 * screen with RESULT_OK.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.ConsentData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.ImageUtils;
import com.sylevo.cp365.util.ScreenShot;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

/**
 * 知情同意书
 */
public class ConsentActivity extends BaseActivity {


    @Bind(R.id.consent_user_sign)
    TextView consent_user_sign;//手写签字
    @Bind(R.id.ll_consent_sign_sure)
    LinearLayout ll_consent_sign_sure;//手绘签名布局
    @Bind(R.id.consent_title)
    TextView consent_title;
    @Bind(R.id.consent_content)
    TextView consent_content;
    @Bind(R.id.consent_tips)
    TextView consent_tips;
    @Bind(R.id.consent_sign_sure)
    TextView consent_sign_sure;
    @Bind(R.id.ll_consent_agreement)
    LinearLayout consentAgreement;
    @Bind(R.id.iv_consent_user_sign)
    ImageView signPic;

    /**
     * Replaced in onCreate by the "orderid" extra and later read in goUploadPic. The value is null
     * if the extra was not supplied.
     */
    String orderId = "";

    @OnClick(R.id.consent_user_sign)
    void goSign() {
        // Request code 1001 is the case onActivityResult handles to pick up the signature file.
        startActivityForResult(new Intent(ConsentActivity.this, SignNameActivity.class), 1001);
    }

    @OnClick(R.id.consent_sign_sure)
    void goUploadPic() {
        showDialog("正在上传，请稍后...");
        // The layout's measured height is the capture height, so the screenshot covers the
        // agreement text and the shown signature image. A layout not yet measured would report 0.
        int textHeight = consentAgreement.getHeight();
        String picPath = ScreenShot.takeScreenShot(ConsentActivity.this, consentAgreement, textHeight);

        // Two chained requests. The upload's response supplies the stored image URL, and only then
        // is that URL submitted against orderId.
        bindObservable(mAppClient.uploadPic(picPath, UpLoadServiceEnmu.UPLOADCONSENTPIC.getDescription(), UpLoadServiceEnmu.UPLOADCONSENTPIC.getCode()),
                object -> {
                    UploadPicData bean = (UploadPicData) object;
                    String picPath1 = bean.getUrl();
                    bindObservable(mAppClient.submitConsentPic(orderId, picPath1),
                            object1 -> {
                                BaseData data = (BaseData) object1;
                                closeDialog();
                                // A code other than "0000" closes the dialog but keeps the screen
                                // open without a message.
                                if (data.getCode().equals("0000")) {
                                    showToast("上传成功");

                                    // An empty result intent is enough, since the caller only
                                    // receives RESULT_OK as the success signal.
                                    Intent i = new Intent();
                                    setResult(RESULT_OK, i);
                                    finish();
                                }

                            }, new ErrorAction(ConsentActivity.this) {
                                @Override
                                public void call(Throwable throwable) {
                                    super.call(throwable);
                                    // A failure in the second request shows a failure toast after
                                    // the base error handling. A failure in the first request,
                                    // below, only closes the dialog.
                                    showToast("上传失败");
                                    closeDialog();
                                }
                            });
                }, new ErrorAction(ConsentActivity.this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                // resultCode is tested first, and && stops there, so a cancelled return never
                // reaches data.getStringExtra.
                if (resultCode == RESULT_OK && data.getStringExtra("filepath") != null) {
                    String file = data.getStringExtra("filepath");
                    Bitmap orginbitmap = BitmapFactory.decodeFile(file);
                    // The picture is rotated by the degree ImageUtils reads from the file itself,
                    // so the signature is shown upright.
                    Bitmap rbitmap = ImageUtils.rotateBitmap(orginbitmap, ImageUtils.readPictureDegree(file));
                    // The sign button is swapped for the signature image, and the confirm layout
                    // holding the upload button is made visible.
                    consent_user_sign.setVisibility(View.GONE);
                    signPic.setVisibility(View.VISIBLE);
                    signPic.setImageBitmap(rbitmap);
                    ll_consent_sign_sure.setVisibility(View.VISIBLE);

                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consent);

        // zType selects which consent text getConsent returns. title is used only to prefix the
        // action bar heading.
        String type = getIntent().getStringExtra("zType");
        String title = getIntent().getStringExtra("title");

        orderId = getIntent().getStringExtra("orderid");

        getSupportActionBar().setTitle(title + "知情同意书");


        bindObservable(mAppClient.getConsent(type),
                object -> {
                    ConsentData data = (ConsentData) object;
                    // When the code is not "0000", the three text views keep their layout
                    // contents.
                    if (data.getCode().equals("0000")) {
                        consent_title.setText(data.getData().getHead());
                        consent_content.setText(data.getData().getBody());
                        consent_tips.setText(data.getData().getFoot());

                    }

                }, new ErrorAction(ConsentActivity.this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);

                    }
                });
    }
}
