/*
 * Loads the tenant redemption_webview page in a WebView after signing in. It POSTs the user id,
 * the token and that page's URL, as the url parameter, to mobile_access under WASHBOARD_URL.
 * onPageStarted records currentUrl, and shouldOverrideUrlLoading reads it together with postData
 * to decide whether a link gets the body POSTed again. onPageFinished closes the screen on the
 * marker fragment, and onProgressChanged drives the overlay through loadCount. postData must be
 * set before the first POST for that replay to work.
 */
package com.evvolin.torvitro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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

import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.utils.CommonDialog;

import java.nio.charset.StandardCharsets;

public class DisplayQRActivity extends BaseActivityV8 {
    public WebView webView;
    public RelativeLayout progressBar;
    public String currentUrl = "";
    public byte[] postData;
    public String redemptionUrl = "";
    public int loadCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFrame(R.layout.activity_display_qr);
        mTitle.setText(getText(R.string.navi_displayqr));

        toolbar.setVisibility(View.GONE);
        webView = (WebView) findViewById(R.id.webView1);
        progressBar = findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        mMenuBtn.setImageResource(R.mipmap.icon_home);
        //设置标题点击事件，
        titleView.setLeftIconClick(homeClickListener);


        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        //设置开启适应屏幕缩放
        webSettings.setBuiltInZoomControls(true);
        //不使用缓存，直接从网络加载
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        CookieManager.getInstance().removeAllCookie();

        redemptionUrl = AppConfig.WASHBOARD_URL + "/tenant/redemption_webview";

        String taken_param = "user_id=" + AppConfig.USER_ID
                + "&token=" + Uri.encode(AppConfig.USER_TOKEN)
                + "&url="
                + redemptionUrl;
        // The toolbar hidden at the start of onCreate is shown again, with the text title in place
        // of the title image.
        toolbar.setVisibility(View.VISIBLE);
        mTitleImg.setVisibility(View.GONE);
        mTitle.setVisibility(View.VISIBLE);
        postData = null;
        // postData keeps this body after the first POST so that shouldOverrideUrlLoading can send
        // it once more.
        postData = taken_param.getBytes(StandardCharsets.UTF_8);
        webView.postUrl(AppConfig.WASHBOARD_URL + "/auth/mobile_access", postData);

        Log.d(TAG, "onCreate:refer url==" + AppConfig.WASHBOARD_URL + "/auth/mobile_access");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (url.endsWith("#back_to_Prirozo")) {
                    // A URL ending with the "home" marker opens MainActivityV8 before finishing.
                    // Any other ending with the marker only finishes.
                    if (url.endsWith("home#back_to_Prirozo")) {
                        Intent intent = new Intent(DisplayQRActivity.this, MainActivityV8.class);
                        startActivity(intent);
                        finish();
                    } else {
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

                // isNetworkAvailable chooses the dialog. A reachable network means the page failed
                // to load, otherwise the offline title and message are shown.
                if (isNetworkAvailable()) {//Alert for  Error loading page.
                    CommonDialog.openSingleDialog(DisplayQRActivity.this,getResources().getString(R.string.err_load_failed),
                            DisplayQRActivity.this.getResources().getString(R.string.err_msg_try_again));

                } else {
                    CommonDialog.openSingleDialog(DisplayQRActivity.this,getResources().getString(R.string.err_refill_title),
                            DisplayQRActivity.this.getResources().getString(R.string.err_refill_msg));
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG, "shouldOverrideUrlLoading: url==" + url);
                // When the page that last started ends with auth/mobile_login and the link is on
                // the WASHBOARD_URL host, the saved body is POSTed to that link instead of loaded
                // as a GET. For example, a mobile_login page linking to another path on the same
                // host gets the POST, while a link to another host is loaded as a GET. Both fields
                // are then cleared, so the body is not kept after the replay.
                if (currentUrl.endsWith("auth/mobile_login") && isWashboardHost(url)) {
                    view.postUrl(url, postData);
                    currentUrl = "";
                    postData = null;
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
                                       @Override
                                       public void onProgressChanged(WebView view, int newProgress) {
                                           // The counting matches CreditActivity. The overlay
                                           // hides on the second load that reaches 100, and
                                           // loadCount then goes back to 1.
                                           if (newProgress == 100) {
                                               loadCount++;
                                               setTitle(getString(R.string.load_completed));
                                               if (progressBar.getVisibility() != View.GONE && loadCount >= 2) {
                                                   progressBar.setVisibility(View.GONE);
                                                   loadCount = 1;
                                               }
                                           } else {
                                               if (progressBar.getVisibility() != View.VISIBLE) {
                                                   progressBar.setVisibility(View.VISIBLE);
                                               }
                                               setTitle(getString(R.string.loading));

                                           }
                                       }
                                   }
        );
    }

    /**
     * Compares only host names, ignoring case, scheme, port and path. A null url, a null
     * WASHBOARD_URL or a URL without a host gives false. A link on the same host but another path
     * returns true, while a subdomain of that host returns false.
     */
    private boolean isWashboardHost(String url) {
        if (url == null || AppConfig.WASHBOARD_URL == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        String baseHost = Uri.parse(AppConfig.WASHBOARD_URL).getHost();
        return host != null && host.equalsIgnoreCase(baseHost);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While history exists, back goes to the previous page and the key is consumed. When the
        // current page ends with /tenant/redemption_webview, the activity is also finished. Only
        // with empty history does the key go to the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                if (webView.getUrl() != null && webView.getUrl().endsWith("/tenant/redemption_webview"))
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
