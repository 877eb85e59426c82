/*
 * Shows the tenant peak-time page in a WebView after signing in with a POST to the mobile access
 * endpoint carrying the user id, URL-encoded token and target URL. A WebViewClient records the URL
 * of each page that starts. When a navigation leaves the mobile login page, it posts the
 * credentials once more. It also closes the screen on URLs ending in a back marker and shows a
 * dialog on load errors. A WebChromeClient toggles the loading overlay, which stays up until two
 * loads reach 100%.
 */
package com.evvolin.torvitro;

import android.net.Uri;
import android.content.Intent;
import android.graphics.Bitmap;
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

public class PeakTimeGraphWebActivity extends BaseActivityV8 {

    public WebView webView;
    public RelativeLayout progressLayout;
    /**
     * Counts loads that reached 100%. The overlay is hidden at the second such load, and the count
     * then resets to 0.
     */
    public int loadFinishCount = 0;
    public String targetUrl = "";
    /**
     * Kept after the first post so it can be sent once more when leaving the login page, then set
     * to null after that reuse.
     */
    public byte[] postData;
    /**
     * URL of the page most recently started, read in shouldOverrideUrlLoading to tell whether the
     * navigation comes from the login page.
     */
    public String currentUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFrame(R.layout.activity_refill);

        mTitle.setText(getText(R.string.title_peak_time_graph));
        mMenuBtn.setImageResource(R.mipmap.icon_home);
        titleView.setLeftIconClick(homeClickListener);
        toolbar.setVisibility(View.GONE);
        webView = findViewById(R.id.webView1);
        progressLayout = findViewById(R.id.progress_bar);
        progressLayout.setVisibility(View.VISIBLE);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        webSettings.setAllowFileAccess(true);// 設定可以支援檔案存取
        webSettings.setBuiltInZoomControls(true);//設定內建的縮放功能
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 設定快取

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of the web content is on exactly when the automation flag is true.
            WebView.setWebContentsDebuggingEnabled(MyApplication.getInstance().IS_AUTOMATION);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http subresources instead of
            // blocking all of them.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        CookieManager cookieManager = CookieManager.getInstance();
        // Old cookies are cleared so the session comes only from the access post below.
        cookieManager.removeAllCookie();

        targetUrl = AppConfig.WASHBOARD_URL + "/tenant/peak_time";
        // Form-encoded body; the token goes through Uri.encode so characters such as '+' or '/'
        // reach the server unchanged.
        String postBody
                = "user_id=" + AppConfig.USER_ID
                + "&" + "token=" + Uri.encode(AppConfig.USER_TOKEN)
                + "&" + "url=" + targetUrl;
        toolbar.setVisibility(View.VISIBLE);
        mTitleImg.setVisibility(View.GONE);
        mTitle.setVisibility(View.VISIBLE);

        postData = null;
        try {
            // The UTF-8 bytes become the body that postUrl sends.
            postData = postBody.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        webView.postUrl(AppConfig.WASHBOARD_URL + "/auth/mobile_access", postData);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A URL ending with the back marker closes this screen. If it ends in "home" plus
                // the marker, the main screen is opened first; otherwise the activity just
                // finishes.
                if (url.endsWith("#back_to_Prirozo")) {
                    if (url.endsWith("home" + "#back_to_Prirozo")) {
                        Intent optionMain = new Intent(PeakTimeGraphWebActivity.this, MainActivityV8.class);
                        PeakTimeGraphWebActivity.this.startActivity(optionMain);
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
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String callbackUrl = currentUrl;
                // Only a navigation away from the mobile login page is re-posted with the saved
                // credentials. currentUrl and postData are then cleared, so later navigations load
                // normally through loadUrl.
                if (callbackUrl.endsWith("auth/mobile_login")) {
                    view.postUrl(url, postData);
                    currentUrl = "";
                    postData = null;
                } else {
                    view.loadUrl(url);
                }
                // Returning true means every navigation is carried out here, by postUrl or
                // loadUrl.
                return true;
            }

            @Override
            public void onReceivedError(WebView v, int errorCode, String description, String failingUrl) {
                super.onReceivedError(v, errorCode, description, failingUrl);

                // The dialog text depends on connectivity: with a network it reports a load
                // failure and suggests retrying, and without one it shows the connection message.
                if (isNetworkAvailable()) {
                    CommonDialog.openSingleDialog(PeakTimeGraphWebActivity.this,
                            PeakTimeGraphWebActivity.this.getResources().getString(R.string.err_load_failed),
                            PeakTimeGraphWebActivity.this.getResources().getString(R.string.err_msg_try_again));
                } else {
                    // 提示無網路連線狀態
                    CommonDialog.openSingleDialog(PeakTimeGraphWebActivity.this,
                            PeakTimeGraphWebActivity.this.getResources().getString(R.string.err_refill_title),
                            PeakTimeGraphWebActivity.this.getResources().getString(R.string.err_refill_msg));
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                //網頁載入進度
                if (progress == 100) {
                    // Example: the first page reaches 100 (count 1, overlay stays); the second
                    // reaches 100 (count 2, overlay hidden, count back to 0).
                    loadFinishCount++;
                    PeakTimeGraphWebActivity.this.setTitle(PeakTimeGraphWebActivity.this.getString(R.string.load_completed));
                    if (progressLayout.getVisibility() != View.GONE && loadFinishCount >= 2) {
                        progressLayout.setVisibility(View.GONE);
                        loadFinishCount = 0;
                    }
                } else {
                    // Progress below 100 shows the overlay again but leaves the count as it is.
                    if (progressLayout.getVisibility() != View.VISIBLE) {
                        progressLayout.setVisibility(View.VISIBLE);
                    }
                    PeakTimeGraphWebActivity.this.setTitle(PeakTimeGraphWebActivity.this.getString(R.string.loading));
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 設置回退
    // 覆写 Activity 类的 onKeyDown(int keyCode, KeyEvent event) 方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the page ends with the peak-time path, back finishes the activity and goBack still
        // runs on the way out. Otherwise back walks the WebView history, and the default handling
        // runs only when there is no history.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            if (webView.getUrl() != null && webView.getUrl().endsWith("/tenant/peak_time")) {
                finish();
            }
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
