/*
 * Shows a web page fetched for one patient. In onCreate it reads an ID card number from the
 * intent, shows a loading dialog and asks the app client for a URL. On result code "0000" the web
 * view turns on JavaScript and wide-viewport settings and loads that URL. Any other code shows the
 * server message as a toast, and a failed request closes the dialog before the shared error
 * handling runs. The refresh image reloads whatever page the web view is showing.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.YHHisUrlData;
import com.sylevo.cp365.customview.ProgressWebView;
import com.sylevo.cp365.network.ErrorAction;

import rx.functions.Action1;

public class PatientCloudCaseActivity extends BaseActivity {

    @Bind(R.id.baseweb_webview)
    ProgressWebView basewebWebview;
    @Bind(R.id.img_refresh)
    ImageView imgRefresh;

    @OnClick(R.id.img_refresh)
    public void onClick() {
        basewebWebview.reload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_cloud_case);
        ButterKnife.bind(this);
        // Raises the refresh image above its sibling views so it is drawn on top of them.
        imgRefresh.bringToFront();

        String idCardNo = getIntent().getStringExtra("idCardNo");
        showDialog("加载中...");
        bindObservable(mAppClient.getYHHisUrl(idCardNo), new Action1<YHHisUrlData>() {
            @Override
            public void call(YHHisUrlData yhHisUrlData) {
                closeDialog();
                if (TextUtils.equals("0000", yhHisUrlData.getCode())) {
                    try {
                        basewebWebview.getSettings().setJavaScriptEnabled(true);
                        basewebWebview.getSettings().setUseWideViewPort(true);
                        basewebWebview.getSettings().setLoadWithOverviewMode(true);

                        basewebWebview.loadUrl(yhHisUrlData.getData().getUrl());
                        // Links clicked inside the page load in this same web view instead of
                        // opening another app; returning true marks the navigation as handled.
                        basewebWebview.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                view.loadUrl(url);
                                return true;
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Appending "" makes a null message show as the text "null" rather than
                    // passing null.
                    showToast(yhHisUrlData.getMessage() + "");
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                closeDialog();
                super.call(throwable);
            }
        });
    }
}
