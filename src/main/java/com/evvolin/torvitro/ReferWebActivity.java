/*
 * Opens the refer-a-friend page inside a WebView after signing in to Washboard. The user id, token
 * and referral URL are POSTed to the mobile access endpoint. The WebViewClient records each
 * started URL; when the next load after the mobile login page is on the Washboard host, it
 * re-posts the same body once and then drops it. Pages whose URL ends in a back marker close the
 * screen. The WebChromeClient toggles the loading overlay and keeps it until a second load
 * completes.
 */
package com.evvolin.torvitro;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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

import java.io.UnsupportedEncodingException;

public class ReferWebActivity extends BaseActivityV8 {
    public WebView webView;
    /**
     * Holds the UTF-8 form body. It is set in onCreate, used for the first POST and for at most
     * one re-post, and then set to null.
     */
    public byte[] postData;
    /**
     * Holds the URL of the last page that started loading. It is empty before the first load and
     * again after the re-post.
     */
    public String currentUrl = "";
    public RelativeLayout progressBar;
    /**
     * Counts completed loads for the overlay. The first load to reach 100 only raises the count to
     * 1, and the second hides the overlay and resets the count to 1. After that, each load that
     * reaches 100 hides the overlay at once.
     */
    public int loadCount = 0;
    public String referralUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initFrame(R.layout.activity_refill);

        mTitle.setText(getText(R.string.title_refer_friend));
        mMenuBtn.setImageResource(R.mipmap.icon_home);
        titleView.setLeftIconClick(homeClickListener);
        toolbar.setVisibility(View.GONE);

        webView = (WebView) findViewById(R.id.webView1);
        progressBar = (RelativeLayout) findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setWebContentsDebuggingEnabled needs API 19, and debugging is turned on only when
        // IS_AUTOMATION is set.
        if (Build.VERSION.SDK_INT >= 19) {
            MyApplication.getInstance();
            WebView.setWebContentsDebuggingEnabled(MyApplication.IS_AUTOMATION);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed content modes exist from API 21, and compatibility mode lets the page load
            // some http resources while it is on https.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // All cookies are cleared so the sign-in POST below starts with no earlier session
        // cookies.
        CookieManager.getInstance().removeAllCookie();

        referralUrl = AppConfig.WASHBOARD_URL + "/tenant/referral";
        // Only the token is URI-encoded; the user id and the referral URL go into the body
        // unencoded.
        String urlParameters = "user_id=" + AppConfig.USER_ID + "&token=" + Uri.encode(AppConfig.USER_TOKEN) + "&url=" + referralUrl;
        toolbar.setVisibility(View.VISIBLE);
        mTitleImg.setVisibility(View.GONE);
        mTitle.setVisibility(View.VISIBLE);
        postData = null;
        try {
            // Every Java platform supports UTF-8, so the catch should not run; if it did, the POST
            // would go out with a null body.
            postData = urlParameters.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        webView.postUrl(AppConfig.WASHBOARD_URL + "/auth/mobile_access", postData);
        StringBuilder loginWeb = new StringBuilder();
        loginWeb.append("onCreate:refer url==").append(AppConfig.WASHBOARD_URL).append("/auth/mobile_access");
        StringBuilder postDataStr = new StringBuilder();
        postDataStr.append("onCreate: postData==").append(urlParameters);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                StringBuilder sb = new StringBuilder();
                sb.append("shouldOverrideUrlLoading: url==").append(url);

                // After the mobile login page, the next load on the Washboard host is posted with the credentials once
                if (currentUrl.endsWith("auth/mobile_login") && isWashboardHost(url)) {
                    view.postUrl(url, postData);
                    currentUrl = "";
                    postData = null;
                } else {
                    view.loadUrl(url);
                }
                // Every URL is loaded here through postUrl or loadUrl, so true is returned to stop
                // the WebView from loading it a second time.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // This URL is what shouldOverrideUrlLoading checks for the mobile login page on
                // the next navigation.
                currentUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A URL ending "home#back_to_Prirozo" also ends with the marker, so the inner
                // check sends that case to the main screen, and any other marker URL only
                // finishes.
                if (url.endsWith("#back_to_Prirozo")) {
                    if(url.endsWith("home#back_to_Prirozo")){
                        Intent intent = new Intent(ReferWebActivity.this, MainActivityV8.class);
                        startActivity(intent);
                        finish();
                    }else{
                        finish();
                    }
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The dialog depends on connectivity: with a network it shows a load-failed
                // message, and without one it shows the refill error message.
                if (isNetworkAvailable()) {
                    CommonDialog.openSingleDialog(ReferWebActivity.this, getResources().getString(R.string.err_load_failed), getResources().getString(R.string.err_msg_try_again));
                } else {
                    CommonDialog.openSingleDialog(ReferWebActivity.this, getResources().getString(R.string.err_refill_title), getResources().getString(R.string.err_refill_msg));
                }
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int p) {
                if (p == 100) {
                    loadCount++;
                    // This sets the activity's own title, not the mTitle text in the custom title
                    // bar.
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
        });
    }

    /**
     * Compares the URL's host with the configured Washboard host, ignoring case. A null configured
     * host returns false, and so does a URL with no host, because equalsIgnoreCase(null) is false.
     */
    private boolean isWashboardHost(String url) {
        String expected = Uri.parse(AppConfig.WASHBOARD_URL).getHost();
        String host = Uri.parse(url).getHost();
        return expected != null && expected.equalsIgnoreCase(host);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With web history, back steps the WebView back and consumes the key. If the current page
        // ends in tenant/referral, the activity also finishes. Without history, back falls through
        // to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            if(null != webView.getUrl()&& webView.getUrl().endsWith("tenant/referral")){
                finish();
            }
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
