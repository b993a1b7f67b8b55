/*
 * Shows the user's promotion QR code, fetched from the server, together with their avatar, name
 * and recommendation count, and shares a registration link through WeChat, QQ and Qzone. onCreate
 * builds the image and registration URLs from the current account and channel id and starts the
 * image load. It also reads the intent extras, sets up both share SDKs and registers the WeChat
 * result receiver. Every click handler reads fields that onCreate fills, so they rely on it having
 * run. WeChat shares send a snapshot of the displayed QR view, while QQ and Qzone shares send the
 * image URL; the receiver is removed again in onDestroy.
 */
package com.sylevo.cp365.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.o2o.hulianwangyy_guizhou.provider.wxapi.wxutil.WeixinUtil;

import java.util.ArrayList;

import static com.tencent.connect.share.QQShare.SHARE_TO_QQ_APP_NAME;
import static com.tencent.connect.share.QQShare.SHARE_TO_QQ_EXT_INT;
import static com.tencent.connect.share.QQShare.SHARE_TO_QQ_IMAGE_URL;
import static com.tencent.connect.share.QQShare.SHARE_TO_QQ_KEY_TYPE;
import static com.tencent.connect.share.QQShare.SHARE_TO_QQ_SUMMARY;
import static com.tencent.connect.share.QQShare.SHARE_TO_QQ_TARGET_URL;
import static com.tencent.connect.share.QQShare.SHARE_TO_QQ_TITLE;
import static com.tencent.connect.share.QQShare.SHARE_TO_QQ_TYPE_DEFAULT;

public class QrCodeActivity extends BaseActivity {

    @Bind(R.id.personal_name)
    TextView personal_name;
    @Bind(R.id.personal_img)
    CircleImageView mUser_head_image;
    @Bind(R.id.qr_role)
    TextView qr_role;
    @Bind(R.id.qr_number)
    TextView qrNum;
    @Bind(R.id.qrcode_img)
    ImageView img_qrcode;
    private IWXAPI wxApi;
    String headImgUrl = "";
    String personalName = "";
    String recommendCount = "";
    WeixinUtil weixinUtil;

    /**
     * Page opened from the qr_role link; read from the "h5_url" extra and passed on unchanged as
     * "projectUrl".
     */
    String h5Url = "";
    /**
     * Server URL of the QR image, built in onCreate. It is both displayed in img_qrcode and sent
     * as the picture for QQ and Qzone shares.
     */
    String qrImageUrl  = "";
    BroadcastReceiver shareReceiver;
    /**
     * Link that WeChat and QQ shares point to; carries the same user id, mobile and channel id
     * query parameters as qrImageUrl.
     */
    String registerUrl  = "";
    /**
     * Shares registerUrl as a web page whose thumbnail is a copy of whatever img_qrcode draws at
     * click time. sharetype goes straight to WeixinUtil: the img_wx_friend button passes 0 and
     * img_wx_peny passes 1. When WeChat is not installed, nothing is shared and only a toast is
     * shown.
     */
    private void shareToWeixin(final int sharetype) {
        if (WeixinUtil.isWeixinInstalled(this)) {
            // The drawing cache is switched on only for this capture and switched off right after
            // the copy is made.
            img_qrcode.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(img_qrcode.getDrawingCache());
            img_qrcode.setDrawingCacheEnabled(false);
            shareBitmap = bitmap;
            if (shareBitmap != null) {
                weixinUtil.shareWebpage(shareBitmap, getResources().getString(R.string.sharetitle), getResources().getString(R.string.sharecontent), registerUrl, sharetype);
            }
        } else
            showToast("未安装微信");
    }

    /**
     * QQ SDK instance created in onCreate; both QQ share handlers go through it.
     */
    Tencent tencent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        Account account = CaiboApp.getInstance().getCurrentAccount();
        // Query values are appended as they are, without encoding; registerUrl below uses the same
        // three parameters.
        qrImageUrl = AppClient.serverUrl() + "/qRCodeImage?" +
                "userid=" + account.userId +
                "&mobile=" + account.userMobile+
                "&sid=" + CaiboApp.getInstance().getChannelId();
        registerUrl = "http://api.service.example/common/register?" +
                "userid=" + account.userId +
                "&mobile=" + account.userMobile+
                "&sid=" + CaiboApp.getInstance().getChannelId();

        // QrImageTransformation replaces the size Glide would choose with its own fixed square.
        GlideUtil.loadImage(QrCodeActivity.this,qrImageUrl,img_qrcode,-1,-1,new QrImageTransformation(this, this));
        setTitle("我的推广码");
        // Underlines the qr_role text so it reads as a link; its click opens h5Url.
        qr_role.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // These two extras are read through getExtras(). If either one is empty, the avatar or
        // name keeps its layout default.
        headImgUrl = getIntent().getExtras().getString("personal_imgurl");
        personalName = getIntent().getExtras().getString("personal_name");
        h5Url = getIntent().getStringExtra("h5_url");
        recommendCount = getIntent().getStringExtra("recommedCount");
        if (!TextUtils.isEmpty(headImgUrl)) {
            GlideUtil.loadImage(this, headImgUrl, mUser_head_image,R.drawable.icon_head_default, -1);
        }
        if (!TextUtils.isEmpty(personalName)) {
            personal_name.setText(personalName);
        }


        // wxApi and weixinUtil must exist before shareToWeixin can run.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        weixinUtil = new WeixinUtil(this, wxApi);
        // Listens for the WeChat share result broadcast; WeixinShareResultReceiver turns it into a
        // toast.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sylevo.caibo.weixinshare.RECEIVER_ACTION");
        shareReceiver = new WeixinShareResultReceiver(this);
        registerReceiver(shareReceiver, filter);

        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        qrNum.setText(recommendCount);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in onCreate so it does not outlive the activity.
        if (shareReceiver != null)
            unregisterReceiver(shareReceiver);
    }

    /**
     * Holds the snapshot from the most recent WeChat share; it is replaced on each share.
     */
    Bitmap shareBitmap;

    @OnClick(R.id.img_wx_friend)
    void sharWxFriend() {
        shareToWeixin(0);
    }
    @OnClick(R.id.img_wx_peny)
    void sharWxpeny() {
        shareToWeixin(1);
    }

    /**
     * Default-type QQ share. The title and summary come from string resources, the link is
     * registerUrl and the picture is qrImageUrl. BaseUiListener reports the result.
     */
    @OnClick(R.id.img_share_qq)
    void shareToQQ() {
        Bundle bundle = new Bundle();
        bundle.putInt(SHARE_TO_QQ_KEY_TYPE, SHARE_TO_QQ_TYPE_DEFAULT);
        bundle.putString(SHARE_TO_QQ_TITLE, getString(R.string.sharetitle));
        bundle.putString(SHARE_TO_QQ_SUMMARY, getString(R.string.sharecontent));
        bundle.putString(SHARE_TO_QQ_TARGET_URL, registerUrl);
        bundle.putString(SHARE_TO_QQ_IMAGE_URL, qrImageUrl);
        bundle.putString(SHARE_TO_QQ_APP_NAME, getString(R.string.app_name));

        tencent.a(this, bundle,
                new BaseUiListener());
    }

    /**
     * Image-text Qzone share. The title is the app name, and both the target URL and the single
     * image are qrImageUrl, so here the link opens the QR image rather than registerUrl.
     * SHARE_TO_QQ_EXT_INT is set to 1.
     */
    @OnClick(R.id.img_share_qq_zoon)
    void shareToQQzone()
    {
        Bundle params = new Bundle();
        params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
        params.putString(QzoneShare.SHARE_TO_QQ_TITLE, getString(R.string.app_name));
        params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, qrImageUrl);
        ArrayList<String> imgUrls = new ArrayList<>();
        imgUrls.add(qrImageUrl);
        params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, imgUrls);
        params.putInt(SHARE_TO_QQ_EXT_INT,
                1);
        tencent.b(this, params,
                new BaseUiListener());
    }

    /**
     * Reports the outcome of QQ and Qzone shares. Completion and cancel show the same toasts as
     * the WeChat receiver. Errors are only logged under "QQShareError", with "unknown error"
     * logged when the error's field is null.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            showToast("分享成功");
        }

        @Override
        public void onError(UiError e) {
            if (e.c == null) {
                Log.e("QQShareError", "unknown error");
            } else
                Log.e("QQShareError", e.c);
        }

        @Override
        public void onCancel() {
            showToast("分享被取消");
        }
    }

    @OnClick(R.id.qr_earn)
    void goToEarnList(){
        startActivity(new Intent(this,QREarnListActivity.class));
    }

    @OnClick(R.id.qr_role)
    void goToRole(){
        // h5Url is null here if the "h5_url" extra was absent when the activity started.
        Intent intent = new Intent(QrCodeActivity.this, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", h5Url);
        startActivity(intent);
    }

    /**
     * QrCodeActivity's receiver of the WeChat share result (broadcast
     * "com.sylevo.caibo.weixinshare.RECEIVER_ACTION", extra "key_weixinshare": true when the share
     * went through), shown with the same toasts as the QQ shares.
     */
    private static class WeixinShareResultReceiver extends BroadcastReceiver {
        final QrCodeActivity activity;

        WeixinShareResultReceiver(QrCodeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra counts as not completed and shows the cancel toast.
            if (intent.getBooleanExtra("key_weixinshare", false)) {
                activity.showToast("分享成功");
            } else {
                activity.showToast("分享被取消");
            }
        }
    }

    /**
     * QrCodeActivity's transformation of the loaded QR image: scaled to 172 dp square without
     * filtering, so the module edges stay hard (as IHQrCodeActivity does with its QR image).
     */
    private static class QrImageTransformation extends BitmapTransformation {
        final QrCodeActivity activity;

        QrImageTransformation(QrCodeActivity activity, Context context) {
            super(context);
            this.activity = activity;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Ignores outWidth and outHeight and always returns a square. For example, at density
            // 2.0 the size is (int)(172 × 2.0) = 344, so the output is 344 × 344 px. A non-square
            // source is stretched to fit.
            int size = (int) (172 * activity.density);
            return Bitmap.createScaledBitmap(toTransform, size, size, false);
        }

        @Override
        public String getId() {
            // Glide includes this id in its cache key, so any change to what transform produces
            // needs a different id.
            return "qrcode";
        }
    }
}
