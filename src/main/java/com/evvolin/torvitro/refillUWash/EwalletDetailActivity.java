package com.evvolin.torvitro.refillUWash;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evvolin.torvitro.BaseActivity;

/*
 * The e-wallet's checkout page for a refill: EwalletActivity creates the payment and hands over
 * the page's address as "checkout_url".
 */
public class EwalletDetailActivity extends BaseActivity {

    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        initFrame(webView);
        webView.loadUrl(getIntent().getStringExtra("checkout_url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
