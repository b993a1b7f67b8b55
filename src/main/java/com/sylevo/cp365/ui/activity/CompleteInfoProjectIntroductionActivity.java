/*
 * Loads the page given under "projectUrl" in a WebView with JavaScript on, titled from the intent,
 * and steps back through page history before closing.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylevo.cp365.R;

/**
 * 网页介绍页：打开 "projectUrl"，标题取 "servetitle" 或 "title"。
 */
public class CompleteInfoProjectIntroductionActivity extends BaseActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_introduction);
        String title = getIntent().getStringExtra("servetitle");
        // "servetitle" takes precedence; "title" is used only when it is null or empty. If both
        // are empty, the action bar title is not set.
        if (TextUtils.isEmpty(title)) {
            title = getIntent().getStringExtra("title");
        }
        if (!TextUtils.isEmpty(title)) {
            setActionBarTitleMethod(title);
        }
        webView = (WebView) findViewById(R.id.project_introduction_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView, which builds the
        // history that onBackPressed walks.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("projectUrl"));
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page first and closes the screen only from the first page
        // loaded.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
