/*
 * Hosts a WebView screen for editing the stored credit card. onCreate configures the WebView,
 * clears cookies and POSTs the user id, token and a return URL to the mobile_access endpoint under
 * AppConfig.WASHBOARD_URL. The WebViewClient checks every finished page and closes the screen when
 * the URL ends with the marker fragment, first opening MainActivityV8 when the fragment follows
 * "home". The WebChromeClient shows and hides the progress overlay by counting completed loads in
 * loadCount. onKeyDown maps the back key onto WebView history, and currentUrl is overwritten on
 * every page start.
 */
package com.evvolin.torvitro;

import android.net.Uri;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.utils.AESUtils;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.Utils;

import java.io.UnsupportedEncodingException;

public class CreditActivity extends BaseActivityV8 {

    public Activity activity;
    public Context context;
    public WebView webView;
    public RelativeLayout progressBar;
    public String currentUrl = "";
    public byte[] postData;
    public int loadCount = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFrame(R.layout.activity_refund);
        mTitle.setText(getString(R.string.edit_credit_card));
        // The caller decides the left title icon. When the "from" extra equals "AddFundsActivity",
        // a back arrow only finishes this activity and returns to the previous screen. Any other
        // or missing extra gives a home icon wired to homeClickListener.
        if("AddFundsActivity".equals(getIntent().getStringExtra("from"))) {
            mMenuBtn.setImageResource(R.mipmap.icon_back);
            titleView.setLeftIconClick(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }else {
            mMenuBtn.setImageResource(R.mipmap.icon_home);
            titleView.setLeftIconClick(homeClickListener);
        }

        this.context = this;
        this.activity = this;
        webView = (WebView) findViewById(R.id.webView2);
        progressBar = findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);


        WebSettings settings = webView.getSettings();
        //支持app内的javascript调用 ,支持javascript
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        //设置开启适应屏幕缩放
        webSettings.setBuiltInZoomControls(true);
        //不使用缓存，直接从网络加载
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Remote debugging of the page follows MyApplication.IS_AUTOMATION. The API 19 check
        // matches the level where setWebContentsDebuggingEnabled was added.
        if (Build.VERSION.SDK_INT >= 19) {
            MyApplication.getInstance();
            WebView.setWebContentsDebuggingEnabled(MyApplication.IS_AUTOMATION);
        }
        // Compatibility mode lets an HTTPS page load some HTTP subresources. The setting exists
        // only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Cookies are cleared before the POST so that no session cookie from an earlier visit goes
        // with the request below.
        CookieManager.getInstance().removeAllCookie();

        String pwd;
        if(AppConfig.IS_REMEMBER_PWD){
            pwd = AESUtils.decrypt(AppConfig.APP_AES_KEY, AppConfig.PWD);
        }else {
            pwd =AppConfig.PWD;
        }
        String postDataStr = "login=" + AppConfig.USER_NAME
                + "&password=" + pwd;

        postData = null;
        try {
            postData = postDataStr.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The url parameter becomes WASHBOARD_URL followed by "/bind" when AppDict.isCoinamatic()
        // returns true, otherwise by "/usbind".
        String returnUrl = AppDict.isCoinamatic() ? "/bind" : "/usbind";
        postDataStr = "user_id=" + AppConfig.USER_ID
                + "&token=" + Uri.encode(AppConfig.USER_TOKEN)
                + "&url=" + AppConfig.WASHBOARD_URL
                + returnUrl;
        // postUrl sends the bytes as the form body of a POST, and getBytes() here uses the
        // platform default charset. The clients set below are already in place when the callbacks
        // for this load arrive, because onCreate finishes on the UI thread before those callbacks
        // run.
        webView.postUrl(AppConfig.WASHBOARD_URL + "/auth/mobile_access", postDataStr.getBytes());
        Log.d(TAG, "onCreate:refund url==" + AppConfig.WASHBOARD_URL + "/auth/mobile_access");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // endsWith tests the whole URL. The longer "home" suffix is checked inside this
                // branch because any URL ending with it also ends with the plain fragment.
                if (url.endsWith("#back_to_Prirozo")) {

                    if(url.endsWith("home#back_to_Prirozo")){
                        // MainActivityV8 is started and this screen then finishes, so it does not
                        // stay on the back stack.
                        Intent intent = new Intent(CreditActivity.this, MainActivityV8.class);
                        startActivity(intent);
                        finish();
                    }else {
                        finish();
                    }
                }


            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                currentUrl = url;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                // With a network available, the page itself failed and the load-failed dialog is
                // shown. Otherwise the offline title and message are shown. This overload runs
                // once for each failing load.
                if (Utils.isNetworkAvailable(context)) {//Alert for  Error loading page.
                    CommonDialog.openSingleDialog(CreditActivity.this,getResources().getString(R.string.err_load_failed),
                            CreditActivity.this.getResources().getString(R.string.err_msg_try_again_new));

                } else {
                    CommonDialog.openSingleDialog(CreditActivity.this,getResources().getString(R.string.err_refill_title),
                            CreditActivity.this.getResources().getString(R.string.err_refill_msg));
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG, "shouldOverrideUrlLoading: url==" + url);

                // Every navigation is loaded in this same WebView as a GET, and returning true
                // keeps the system from handing the link to another app.
                view.loadUrl(url);
                Log.d(TAG, "wv.getUrl()=" + webView.getUrl());

                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress reaches 100 once per completed load, so the overlay is hidden only on
                // the second completion. The first completion leaves loadCount at 1 and the
                // overlay stays. The second raises it to 2, hides the overlay and sets the count
                // to 1, so each later load hides it on its own completion.
                if (newProgress == 100) {
                    loadCount++;
                    setTitle(getString(R.string.load_completed));
                    if (progressBar.getVisibility() != View.GONE && loadCount >= 2) {
                        progressBar.setVisibility(View.GONE);
                        loadCount = 1;
                    }
                } else {
                    // Any progress below 100 shows the overlay again, so each later navigation
                    // stays covered until its completion is counted.
                    if(progressBar.getVisibility() != View.VISIBLE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    setTitle(getString(R.string.loading));

                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d(TAG, "wv.getUrl()=" + webView.getUrl());
        // While the WebView has history, back goes to the previous page and the key is consumed.
        // If the current URL ends in /usbind, /bind or /tenant, the activity is also finished.
        // Only with empty history does the key reach the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                if (webView.getUrl() != null && (webView.getUrl().endsWith("/usbind") || webView.getUrl().endsWith("/bind") || webView.getUrl().endsWith("/tenant")))
                    finish();
                webView.goBack(); // goBack()表示返回WebView的上一页面
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
