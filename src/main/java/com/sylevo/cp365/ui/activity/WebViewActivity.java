/*
 * Loads the URL from the "url" extra into a WebView with JavaScript enabled, and keeps every link
 * the page follows inside that same view.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylevo.cp365.R;

public class WebViewActivity extends BaseActivity {
    private WebView webView;

    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_webview);

        final String url = this.getIntent().getStringExtra("url");

        this.webView = (WebView) this.findViewById(R.id.webview);
        this.webView.loadUrl(url);

        final WebSettings settings = this.webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(1);

        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView webView, final String s) {
                webView.loadUrl(s);
                return true;
            }
        });
    }
}
