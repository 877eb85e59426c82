/*
 * Opens a web account page in a WebView by POSTing the user id, token and a target Atrium URL to
 * the mobile_access endpoint under WASHBOARD_URL, then handles every following navigation itself.
 * The WebViewClient records the current URL and captures cookies at certain pages into
 * savedCookie. It replays them onto WASHBOARD_URL through syncCookie when SAML, sso or start pages
 * load, and it closes the screen on "#back_to_Prirozo" URLs. The chrome client drives a progress
 * overlay that hides only after two completed loads.
 */
package com.evvolin.torvitro.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.evvolin.torvitro.MyApplication;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.MyJavascriptInterface;

import java.io.UnsupportedEncodingException;

@Deprecated
public class MyAccountBindAtriumWebActivityV8 extends BaseActivityV8 {

    public WebView webView;
    /**
     * Form body sent to mobile_access. It is sent once more for the navigation that follows
     * mobile_login and is then set to null.
     */
    public byte[] postData;
    public String currentUrl = "";
    public String atriumUrl = "";      // 当前 Atrium 的url地址
    /**
     * Counts loads that reach 100%. The overlay hides on the second such load, and the count then
     * resets.
     */
    public int pageLoadCount = 0;      // 页面加载的计数标识
    /**
     * True only while syncCookie runs inside onPageStarted or shouldOverrideUrlLoading. The
     * bind_touchnet_card capture checks it.
     */
    public boolean cookieSyncing = false;
    /**
     * A cookie string such as "a=1; b=2" taken from a page, which syncCookie later splits on ';'.
     */
    public String savedCookie = "";
    /**
     * Set when the launch intent carries a non-empty atrium_url. It gates the cookie capture at
     * mobile_access and the sync on /start/ pages.
     */
    public boolean bindAtriumFlag = false;

    /**
     * @description 标题栏左边返回按键点击事件
     */
    private void onLeftIconClicked(View v) {
        finish();
    }

    public RelativeLayout progressBar;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFrame(R.layout.activity_refill);
        // This local hides the atriumUrl field until it is copied into it below.
        String atriumUrl = getIntent().getStringExtra("atrium_url");
        bindAtriumFlag = !TextUtils.isEmpty(atriumUrl);
        // 设置标题栏
        mTitle.setText(this.getText(R.string.navi_myaccount));
        // 设置Toolbar右边的按钮
        mMenuBtn.setImageResource(R.mipmap.icon_back);
        titleView.setLeftIconClick(v -> onLeftIconClicked(v));
        toolbar.setVisibility(View.GONE);
        // 初始化控件信息
        webView = findViewById(R.id.webView1);
        progressBar = findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();

        /* Webview Common Function Setting */
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(true);
        // The cache mode is written three times and the last write wins: Latin America ends with
        // LOAD_DEFAULT and every other region with LOAD_NO_CACHE.
        if (!AppDict.isLatinAmerica()) {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        MyApplication.getInstance();
        // Remote debugging of web contents follows MyApplication.IS_AUTOMATION.
        WebView.setWebContentsDebuggingEnabled(MyApplication.IS_AUTOMATION);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // Page scripts can call MyJavascriptInterface methods through the global name
        // cardSuccessful_JS.
        webView.addJavascriptInterface(new MyJavascriptInterface(this), "cardSuccessful_JS");
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);     // database存储API
        if (AppDict.isLatinAmerica()) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        final CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        cookieManager.flush();

        /* Save the atrium URL we get from elsewhere */
        this.atriumUrl = atriumUrl;
        // 新的请求地址
        String mobile_access = AppConfig.WASHBOARD_URL + "/auth/mobile_access";

        // 拼接提交的参数
        String postData1 = "user_id=" + AppConfig.USER_ID + "&token=" + Uri.encode(AppConfig.USER_TOKEN) + "&url=" + Uri.encode(this.atriumUrl);

        toolbar.setVisibility(View.VISIBLE);
        mTitleImg.setVisibility(View.GONE);
        mTitle.setVisibility(View.VISIBLE);
        postData=null;
        try {
            // UTF-8 is supported on every Java platform, so the catch is not expected to run. The
            // body looks like user_id=42&token=a%2Bb&url=https%3A%2F%2F..., with only the token
            // and URL percent-encoded.
            postData = postData1.getBytes("UTF-8");// 传递参数
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        //开始输入基本token refer给构造webView。
        webView.postUrl(mobile_access, postData);

        // WebViewClient就是用来监听一些请求事件等
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                /* MyAccount, blue top bar contains an 'X' button, which will use
                   the following to go back to the app */
                if (url.endsWith("#back_to_Prirozo")) {
                    /* Coming back from the home page opens the main screen */
                    if (url.endsWith("home#back_to_Prirozo")) {
                        Intent intent = new Intent(MyAccountBindAtriumWebActivityV8.this, MainActivityV8.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // Any other URL carrying the back marker simply closes this screen.
                        finish();
                    }
                }

                // In bind mode, a /start/ page writes the cookie captured at mobile_access or
                // bind_touchnet_card back onto WASHBOARD_URL.
                if (url.contains("/start/") && isBindAtriumFlag()) {
                    syncCookie(mContext, AppConfig.WASHBOARD_URL, savedCookie);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Recorded so that shouldOverrideUrlLoading can tell when a navigation starts from
                // the mobile_login page.
                currentUrl = url;
                // Entering the SAML path replays savedCookie onto WASHBOARD_URL. Because
                // syncCookie removes session cookies first, any session cookie not in savedCookie
                // is dropped.
                if (url.contains("saml/default/Prirozo/")) {
                    cookieSyncing = true;
                    syncCookie(mContext, AppConfig.WASHBOARD_URL, savedCookie);
                    cookieSyncing = false;
                }
                /* Save the cookies of the mobile_access page so they can be
                   set again for WASHBOARD_URL later */
                if (url.endsWith("auth/mobile_access") && isBindAtriumFlag()) {
                    savedCookie = cookieManager.getCookie(url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // isNetworkAvailable() picks the dialog: a load-failed message when connected, or
                // the refill error text when offline.
                if (isNetworkAvailable()) {
                    CommonDialog.openSingleDialog(MyAccountBindAtriumWebActivityV8.this, getResources().getString(R.string.err_load_failed), getResources().getString(R.string.err_msg_try_again));
                } else {
                    CommonDialog.openSingleDialog(MyAccountBindAtriumWebActivityV8.this, getResources().getString(R.string.err_refill_title), getResources().getString(R.string.err_refill_msg));
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The first link followed from mobile_login is POSTed again with the same form
                // body. currentUrl and postData are then cleared, so later navigations take the
                // else branch.
                if (currentUrl.endsWith("auth/mobile_login")) {
                    view.postUrl(url, postData);
                    currentUrl = "";
                    postData = null;
                } else {
                    // Captures the cookies for bind_touchnet_card unless a sync is flagged as
                    // running.
                    if (url.endsWith("bind_touchnet_card") && !cookieSyncing) {
                        //bind_touchnet_card直接记住
                        savedCookie = cookieManager.getCookie(url);
                    }
                    // A URL ending in sso triggers the same cookie replay as the SAML path before
                    // it loads.
                    if(url.endsWith("sso")){
                        cookieSyncing = true;
                        syncCookie(mContext, AppConfig.WASHBOARD_URL, savedCookie);
                        cookieSyncing = false;
                    }
                    view.loadUrl(url);
                }
                // Returning true stops the WebView from loading the URL itself, since each branch
                // above has already started the load.
                return true;
            }
        });
        // WebChromeClient主要帮助WebView处理Javascript的对话框、网站图标、网站标题、加载进度等
        webView.setWebChromeClient(new WebChromeClient() {
            // 设置进度
            public void onProgressChanged(WebView view, int newProgress) {
                // For example, the POSTed page and its redirect each reach 100, so pageLoadCount
                // goes to 1 and then 2, and the overlay hides on the second.
                if (newProgress == 100) {
                    pageLoadCount++;
                    setTitle(getString(R.string.load_completed));
                    if (progressBar.getVisibility() != View.GONE && pageLoadCount >= 2) {
                        progressBar.setVisibility(View.GONE);
                        pageLoadCount = 0;
                    }
                } else {
                    // Any progress below 100 shows the overlay again.
                    if (progressBar.getVisibility() != View.VISIBLE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    setTitle(getString(R.string.loading));
                }
            }
        });
    }  // End of onCreate

    /**
     * Removes session cookies, then sets each ';'-separated part of cookies on the given URL. For
     * example, "a=1; b=2" sets "a=1" and "b=2". A null cookies string only clears.
     */
    public static void syncCookie(Context context, String atriumUrl, String cookies) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();// 移除
        if (cookies != null) {
            for (String cookie : cookies.split(";")) {
                cookieManager.setCookie(atriumUrl, cookie.trim());  // Set session cookie
            }
        }
        CookieSyncManager.getInstance().sync();
    }

    /**
     * 是否直接绑卡标识
     *
     * @return 判断是否是直接绑卡功能
     */
    private boolean isBindAtriumFlag() {
        return bindAtriumFlag;
    }

    /**
     * @description  键盘事件的监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always closes the screen rather than stepping back through the WebView history.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
