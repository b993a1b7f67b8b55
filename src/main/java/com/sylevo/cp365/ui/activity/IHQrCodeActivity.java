/*
 * Shows a doctor's QR code card built from intent extras and lets the user share it to WeChat
 * friends, WeChat Moments, QQ or Qzone. onCreate fills in the card text and avatar, loads the
 * server-generated QR image after a delay, and sets up the WeChat and QQ share clients. Each share
 * click screenshots the share_view layout, uploads the file, and uses the returned address as the
 * share link. The WeChat paths send a bitmap of the QR view; the QQ path sends the link with qrUrl
 * as its image. The fields shareUrl, qrUrl, delayHandler and shareView carry state between these
 * steps.
 */
package com.sylevo.cp365.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.ScreenShot;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;
import com.sylevo.o2o.hulianwangyy_guizhou.provider.wxapi.wxutil.WeixinUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class IHQrCodeActivity extends BaseActivity {
    @Bind(R.id.qr_code)
    ImageView qr_code;
    @Bind(R.id.doctor_head_img)
    CircleImageView doctor_head_img;
    @Bind(R.id.doctor_hospital_name)
    TextView doctor_hospital_name;
    @Bind(R.id.doctor_realname)
    TextView doctor_realname;
    @Bind(R.id.doctor_identify_time)
    TextView doctor_identify_time;
    @Bind(R.id.scroll_shot)
    ScrollView scroll_shot;
    @Bind(R.id.shot_middle)
    LinearLayout shot_middle;
    /**
     * Not bound in onCreate; it is looked up inside the delayed share task and passed to the
     * screenshot.
     */
    LinearLayout shareView;

    WeixinUtil weixinUtil;
    BroadcastReceiver shareReceiver;
    private Bitmap qrBitmap;
    private IWXAPI wxApi;

    private String heardUrl = "";
    private String hospitalName = "";
    private String userRealName = "";
    private String checkDate = "";
    String qrUrl = "";
    String shareUrl = "";

    Tencent tencent;
    /**
     * Each share click replaces this before calling showDelayedShare, which posts on it, so it
     * must be set first.
     */
    Handler delayHandler;

    /**
     * Read from shareView inside the delayed share task and passed to the screenshot as the height
     * to capture.
     */
    int shareViewHeight;//截图高度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qr_code_ih);
        ButterKnife.bind(this);
        // getCurrentAccount() is dereferenced directly, so a logged-in account is a precondition;
        // its userId is the only per-user part of qrUrl.
        String usreId = CaiboApp.getInstance().getCurrentAccount().userId;
        // A missing extra gives null, which TextView.setText shows as empty text.
        heardUrl = getIntent().getStringExtra("heardurl");
        hospitalName = getIntent().getStringExtra("hospitalName");
        userRealName = getIntent().getStringExtra("userRealName");
        checkDate = getIntent().getStringExtra("checkDate");

        doctor_hospital_name.setText(hospitalName);
        doctor_realname.setText(userRealName);
        doctor_identify_time.setText(checkDate);
        GlideUtil.loadImage(IHQrCodeActivity.this, heardUrl, doctor_head_img, -1, -1,
                new BitmapTransformation[]{});

        // For example, userId 42 gives the server URL followed by
        // /QRCodeImage.action?type=1&userId=42; the same string is later reused as the QQ image
        // and the Qzone link.
        qrUrl = AppClient.serverUrl() + "/QRCodeImage.action?type=1&userId=" + usreId;

        // The Handler is created on the main thread in onCreate, so the QR load runs there 500 ms
        // later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GlideUtil.loadImage(IHQrCodeActivity.this.getApplicationContext(), qrUrl, qr_code, -1, -1,
                        new BitmapTransformation(IHQrCodeActivity.this.getApplicationContext()) {
                            @Override
                            protected final Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int i, int j) {
                                // Ignores the pool and the requested sizes i and j and always
                                // returns a square of 172 times density pixels; density 2.0 gives
                                // 344 by 344. The false flag selects unfiltered scaling, which
                                // keeps the QR module edges hard.
                                Bitmap transformBitmap = Bitmap.createScaledBitmap(bitmap,
                                        (int) (172 * density), (int) (172 * density), false);
                                return transformBitmap;
                            }

                            @Override
                            public final String getId() {
                                // Glide puts this id in the cache key of transformed results, so
                                // every image run through this transformation shares one id.
                                return "qrcode";
                            }
                        });
            }
        }, 500);

        // 分享回调
        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID");
        weixinUtil = new WeixinUtil(this, wxApi);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sylevo.caibo.weixinshare.RECEIVER_ACTION");
        shareReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    intent.getBooleanExtra("key_weixinshare", false);
                }
            }
        };

        // Paired with the single unregisterReceiver in onDestroy, so the receiver lives exactly as
        // long as the activity.
        registerReceiver(shareReceiver, intentFilter);

        //qq分享相关
        String mAppid = "QQ_APP_ID";
        tencent = Tencent.createInstance(mAppid, getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws for a receiver that is not registered; this call undoes only
        // the one registration made in onCreate.
        if (shareReceiver != null) {
            unregisterReceiver(shareReceiver);
        }
    }

    @OnClick(R.id.wxfriend_share_tv)
    void sharWxFriend() {
        // A fresh Handler on the main thread for each click; type 1 ends up in shareQrImage(0),
        // the WeChat friends share.
        delayHandler = new Handler();
        showDelayedShare(1);
    }

    @OnClick(R.id.wxpeny_share_tv)
    void sharWxpeny() {
        // Type 2 ends up in shareQrImage(1), the WeChat Moments share.
        delayHandler = new Handler();
        showDelayedShare(2);
    }

    @OnClick(R.id.qq_share_tv)
    void shareToQQ() {
        // Type 3 builds the QQ share bundle once the upload returns.
        delayHandler = new Handler();
        showDelayedShare(3);
    }

    @OnClick(R.id.qz_share_tv)
    void shareToQQzone() {
        // Type 4 still takes the screenshot and does the upload, but the upload callback has
        // branches only for 1 to 3, so it just closes the dialog; the Qzone share is sent right
        // away below, with qrUrl as both link and image.
        delayHandler = new Handler();
        showDelayedShare(4);

        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", getString(R.string.app_name));
        params.putString("targetUrl", qrUrl);
        ArrayList<String> list = new ArrayList<>();
        list.add(qrUrl);
        params.putStringArrayList("imageUrl", list);

        params.putInt("cflag", 1);
        tencent.shareToQzone(this, params, new
                BaseUiListener());
    }

    /**
     * Opens a wait dialog, then after 100 ms screenshots share_view, uploads the file and, in the
     * upload callback, sends the share chosen by shareType.
     */
    private void showDelayedShare(final int shareType) {
        showDialog("请稍后...");
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                shareView = (LinearLayout) findViewById(R.id.share_view);
                shareViewHeight = shareView.getHeight();
                String path = ScreenShot.takeScreenShot(IHQrCodeActivity.this, shareView, shareViewHeight);

                // Both the success callback and the error action close the dialog opened above, so
                // the dialog is closed on either outcome of the upload.
                bindObservable(mAppClient.uploadPic(path,
                        UpLoadServiceEnmu.UPLOADSHAREPIC.getDescription(),
                        UpLoadServiceEnmu.UPLOADSHAREPIC.getCode()), new Action1<UploadPicData>() {
                    @Override
                    public void call(UploadPicData uploadPicData) {
                        closeDialog();
                        // Plain concatenation with no separator added: a base of "B/" and a path
                        // of "p.png" give "B/p.png".
                        shareUrl = uploadPicData.getDefaultUlr() + uploadPicData.getUrl();

                        if (shareType == 1) {
                            shareQrImage(0);
                        } else if (shareType == 2) {
                            shareQrImage(1);
                        } else if (shareType == 3) {
                            Bundle params = new Bundle();
                            params.putInt("req_type", 1);
                            params.putString("title", getString(R.string
                                    .sharetitle));
                            params.putString("summary",
                                    getString(R.string.sharecontent));
                            params.putString("targetUrl", shareUrl);
                            // QQ gets the uploaded screenshot address as the link target and the
                            // QR endpoint address as the thumbnail.
                            params.putString("imageUrl", qrUrl);
                            params.putString("appName", getString(R.string.app_name));

                            tencent.shareToQQ(IHQrCodeActivity.this, params,
                                    new BaseUiListener());
                        }

                    }
                }, new ErrorAction(IHQrCodeActivity.this) {
                    @Override
                    public void call(Throwable throwable) {
                        // The parent ErrorAction handles reporting the error; this override only
                        // adds closing the dialog.
                        super.call(throwable);
                        closeDialog();
                    }
                });

            }
        }, 100);
    }

    /**
     * 分享二维码图片
     *
     * @param shareType 为0表示分享到微信好友，为1表示分享到微信朋友圈
     */
    final void shareQrImage(int shareType) {
        if (WeixinUtil.isWeixinInstalled(this)) {
            // The drawing cache is copied with createBitmap before it is disabled, because
            // disabling it discards the cached bitmap.
            qr_code.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(qr_code.getDrawingCache());
            qr_code.setDrawingCacheEnabled(false);
            qrBitmap = bitmap;
            if(qrBitmap!=null){
                // shareType is passed through unchanged: 0 for WeChat friends, 1 for WeChat
                // Moments; shareUrl must already hold the uploaded address.
                weixinUtil.shareImage(qrBitmap, getResources().getString(R.string.sharetitle), getResources().getString(R.string.sharecontent), shareUrl, shareType);
            }
        } else {
            showToast("未安装微信");
        }
    }

    /**
     * Shared by the QQ and Qzone shares; completion and cancel show a toast, while errors go only
     * to the log, with a fixed message when the error has no detail.
     */
    class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            showToast("分享成功");
        }

        @Override
        public void onError(UiError e) {
            if (e.errorDetail == null) {
                Log.e("QQShareError", "unknown error");
            } else {
                Log.e("QQShareError", e.errorDetail);
            }
        }

        @Override
        public void onCancel() {
            showToast("分享被取消");
        }
    }
}
