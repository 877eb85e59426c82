/*
 * Opens the user's account pages inside a WebView. It first POSTs the user id, token and profile
 * address to the mobile_access endpoint on AppConfig.WASHBOARD_URL, then steers each later
 * navigation itself. The fields currentUrl, postData, cookie and syncingCookie carry state between
 * the WebViewClient callbacks. The credentials are re-posted once, to the first same-host link
 * that follows a mobile_login page. A cookie captured at bind_touchnet_card is written back onto
 * the base URL when an sso or saml link appears. URLs ending in the back_to_Prirozo marker close
 * the screen, and a chrome client drives the spinner and title.
 */
package com.evvolin.torvitro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.MyJavascriptInterface;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;

public class MyAccountWebActivity extends BaseActivityV8 {
    public WebView webView;
    /**
     * UTF-8 form body sent with the first POST, kept so it can be re-sent once after mobile_login,
     * then set to null.
     */
    public byte[] postData;
    public RelativeLayout progressBar;
    /**
     * Address of the page most recently started; shouldOverrideUrlLoading compares the next link
     * against it.
     */
    public String currentUrl = "";
    public String profileUrl = "";
    /**
     * Counts page loads that reach 100 percent; the spinner is hidden only once this is at least
     * 2.
     */
    public int pageLoadCount = 0;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFrame(R.layout.activity_refill);
        mTitle.setText(getText(R.string.navi_myaccount));
        mMenuBtn.setImageResource(R.mipmap.icon_home);
        titleView.setLeftIconClick(homeClickListener);

        toolbar.setVisibility(View.GONE);

        webView = findViewById(R.id.webView1);
        progressBar = findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSetting=webView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setBuiltInZoomControls(true);
        if(!AppDict.isLatinAmerica()){
            webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote inspection of page contents is on only while MyApplication.IS_AUTOMATION is
            // true, and only from API 19.
            WebView.setWebContentsDebuggingEnabled(MyApplication.IS_AUTOMATION);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Pages call this bridge as cardSuccessful_JS on a bridge thread, so webView.post moves
        // the check to the UI thread, where getUrl may be read; the inherited handler runs only
        // while the page shown is on the base host and scheme.
        this.webView.addJavascriptInterface(new MyJavascriptInterface(MyAccountWebActivity.this) {
            @JavascriptInterface
            @Override
            public void cardSuccessful() {
                webView.post(() -> {
                    if (isWashboardUrl(webView.getUrl())) {
                        super.cardSuccessful();
                    }
                });
            }
        }, "cardSuccessful_JS");
        webSetting.setDomStorageEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);

        // This is the last cache-mode call here, so pages load with LOAD_DEFAULT whatever the
        // region check above chose.
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setAllowFileAccess(true);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);


        CookieManager cookieManager = CookieManager.getInstance();
        // Every stored cookie is removed before the login POST, so the session is built from that
        // response onward.
        CookieManager.getInstance().removeAllCookie();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                // getMethod throws rather than returning null when the method is absent; any
                // failure from lookup or invoke is caught and ignored.
                Class<?> clazz = webSetting.getClass();
                Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(webSetting, false);
                }
            } else {
                webSetting.setAllowUniversalAccessFromFileURLs(false);
            }

        } catch (Exception e) {

        }
        // flush  cookie
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.getInstance().sync();
        } else {
            cookieManager.flush();
        }

        this.profileUrl = AppConfig.WASHBOARD_URL + "/tenant/profile";

        // Form body, e.g. user_id=7&token=<encoded token>&url=<base>/tenant/profile; only the
        // token goes through Uri.encode.
        String postStr = "user_id="+ AppConfig.USER_ID + "&token="+Uri.encode(AppConfig.USER_TOKEN) + "&url="+ profileUrl;

        toolbar.setVisibility(View.VISIBLE);
        mTitleImg.setVisibility(View.GONE);
        mTitle.setVisibility(View.VISIBLE);

        postData = null;

        try {
            // UTF-8 is always supported in Java, so postData is set here in practice.
            postData = postStr.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        webView.postUrl(AppConfig.WASHBOARD_URL + "/auth/mobile_access", postData);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // A URL ending in home#back_to_Prirozo opens the main screen before closing; any
                // other URL with the marker only closes, returning to the screen below.
                if(url.endsWith("#back_to_Prirozo")){
                    if(url.endsWith("home#back_to_Prirozo")){
                        Intent resultIntent = new Intent(MyAccountWebActivity.this, MainActivityV8.class);
                        startActivity(resultIntent);
                        finish();
                    }else{
                        finish();
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                currentUrl = url;
                // A saml page writes the cookie captured earlier onto the base URL; syncingCookie
                // is true only for the length of that call.
                if (url.contains(  "saml/default/Prirozo/" ) ){
                    syncingCookie = true;
                    syncCookie(mContext, AppConfig.WASHBOARD_URL,cookie);
                    syncingCookie = false;
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading on its own, so each branch loads
                // the URL itself. E.g. currentUrl ".../auth/mobile_login" and a link on the base
                // host: the link is POSTed with the credentials, then currentUrl and postData are
                // cleared so it happens once.
                if (currentUrl.endsWith( "auth/mobile_login" ) && isWashboardUrl(url)){
                    view.postUrl(url, postData);
                    currentUrl = "";
                    postData = null;
                } else {
                    if (url.endsWith("bind_touchnet_card") && !syncingCookie ) {
                        // Keeps the full cookie string for the card-binding page so a later sso or
                        // saml step can restore it.
                        cookie = cookieManager.getCookie(url);
                    }
                    if (url.endsWith("sso") ){
                        syncingCookie = true;
                        syncCookie(mContext, AppConfig.WASHBOARD_URL,cookie);
                        syncingCookie = false;
                    }
                    view.loadUrl(url);
                }
                return true;
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                // With a network, a generic load-failed dialog is shown; without one, the refill
                // error text is used.
                if (isNetworkAvailable()){
                    CommonDialog.openSingleDialog(MyAccountWebActivity.this, getResources().getString(R.string.err_load_failed),
                            getResources().getString(R.string.err_msg_try_again));
                } else {
                    CommonDialog.openSingleDialog(MyAccountWebActivity.this, getResources().getString(R.string.err_refill_title),
                            getResources().getString(R.string.err_refill_msg));

                }

            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if(newProgress==100){
                    pageLoadCount++;
                    MyAccountWebActivity.this.setTitle(getString(R.string.load_completed));
                    // On every later completion the reset to 1 lets the next 100-percent event
                    // hide the spinner again.
                    if (progressBar.getVisibility()!= View.GONE && pageLoadCount >= 2) {
                        progressBar.setVisibility(View.GONE);
                        pageLoadCount = 1;
                    }
                }else{
                    if (progressBar.getVisibility()!= View.VISIBLE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    MyAccountWebActivity.this.setTitle(getString(R.string.loading));
                }
            }
        });


    }
    public boolean syncingCookie = false;
    public String cookie = "";

    private static boolean isWashboardUrl(String url) {
        if (url == null || AppConfig.WASHBOARD_URL == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(AppConfig.WASHBOARD_URL);
        return target.getHost() != null && target.getHost().equalsIgnoreCase(base.getHost())
                && target.getScheme() != null && target.getScheme().equalsIgnoreCase(base.getScheme());
    }

    /**
     * Splits a raw cookie header on ";" and sets each trimmed part as its own cookie for url, e.g.
     * "a=1; b=2" sets "a=1" and "b=2". A null or blank cookie returns early, after cookies are
     * enabled but before session cookies are removed.
     */
    public static void syncCookie(Context context, String url, String cookie) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (cookie == null || cookie.trim().isEmpty()) {
            return;
        }
        cookieManager.removeSessionCookie();
        for (String part : cookie.split(";")) {
            if (!part.trim().isEmpty()) {
                cookieManager.setCookie(url, part.trim());
            }
        }
        CookieSyncManager.getInstance().sync();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            // On a page ending in /tenant/profile or /tenant, finish() is called before the goBack
            // below.
            if(webView.getUrl() != null && ( webView.getUrl().endsWith("/tenant/profile") || webView.getUrl().endsWith("/tenant")) ){
                finish();
            }
            webView.goBack(); //goBack trace back to previous web page of web view
            return true;
        }
        // With no web history left, the back key gets the activity's default handling.
        return super.onKeyDown(keyCode, event);
    }

}
