/*
 * Opens a refund page inside a WebView by posting the signed-in user's id and token to the
 * washboard's mobile_access endpoint, with the refund page address passed as the url field.
 * onCreate first sets the title-bar action, the WebView settings and the cookies, then sends the
 * post. It then attaches a WebViewClient that checks every finished URL for a marker that leads
 * back to MainActivityV8, and a WebChromeClient that shows and hides the progress overlay. The
 * hardware back key walks back through the WebView history.
 */
package com.evvolin.torvitro;

import android.app.Activity;
import android.content.Context;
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

import androidx.annotation.Nullable;

import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.utils.AESUtils;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RefundActivity extends BaseActivityV8 {
    public WebView webView;
    public RelativeLayout progressBar;
    public byte[] encode;
    public String currentUrl = "";

    public Context context;
    public Activity activity;
    // Number of completed page loads since the progress bar was last hidden
    public int i = 0;

    /**
     * True when the launching Intent carries the "service" extra. In that case the left title icon
     * becomes a back arrow that only finishes this screen, instead of running the home action.
     */
    public boolean isFromService = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initFrame(R.layout.activity_refund);
        mTitle.setText(getString(R.string.navi_refund));
        mMenuBtn.setImageResource(R.mipmap.icon_home);
        titleView.setLeftIconClick(homeClickListener);

        context = this;
        activity = this;


        webView = (WebView) findViewById(R.id.webView2);
        Intent intent = getIntent();
        isFromService = intent.getBooleanExtra("service", false);

        progressBar = (RelativeLayout) findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);

        // This runs after homeClickListener was set, so for service launches this listener
        // replaces it.
        if (isFromService) {
            mMenuBtn.setImageResource(R.mipmap.icon_back);
            titleView.setLeftIconClick(view -> finish());
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);


        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of the page content follows the IS_AUTOMATION flag. The version
            // check is there because this static call only exists from KitKat on.
            WebView.setWebContentsDebuggingEnabled(MyApplication.getInstance().IS_AUTOMATION);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, mixed HTTP content is blocked by default. Compatibility mode lets
            // the page load some http subresources on top of its https content.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        CookieManager cookieManager = CookieManager.getInstance();
        // Cookies are cleared before the post, so no cookie left from an earlier WebView visit is
        // sent with the mobile_access request.
        cookieManager.removeAllCookie();

        String PW = "";
        // When the password is remembered, AppConfig.PWD is passed through AESUtils.decrypt with
        // the app key. Otherwise it is used exactly as stored.
        if (AppConfig.IS_REMEMBER_PWD) {
            PW = AESUtils.decrypt(AppConfig.APP_AES_KEY, AppConfig.PWD);
        } else {
            PW = AppConfig.PWD;
        }

        String params = "login=" + AppConfig.USER_NAME + "&password=" + PW;
        encode = null;
        try {
            encode = params.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Each value is form-encoded before joining. The url field always ends in /tenant/request_refund
        // after VALUE_URL, so the server is told which page to open.
        String postData = "user_id=" + formEncode(AppConfig.USER_ID) + "&token=" + formEncode(AppConfig.USER_TOKEN) + "&url=" + formEncode(AppConfig.VALUE_URL + "/tenant/request_refund");

        // postUrl sends these bytes as a form-encoded POST body. getBytes() with no argument uses
        // the platform default charset.
        webView.postUrl(AppConfig.WASHBOARD_URL+"/auth/mobile_access", postData.getBytes());

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page asks to leave by loading a URL that ends in #back_to_Prirozo. Whether
                // "home" comes just before the marker or not, the screen opens MainActivityV8 and
                // finishes.
                if (url.endsWith("#back_to_Prirozo")) {
                    if (url.endsWith("home" + "#back_to_Prirozo")) {

                        Intent intent = new Intent(RefundActivity.this, MainActivityV8.class);
                        activity.startActivity(intent);
                        RefundActivity.this.finish();

                    } else {

                        Intent intent = new Intent(RefundActivity.this, MainActivityV8.class);
                        activity.startActivity(intent);
                        RefundActivity.this.finish();

                    }

                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Keeps the URL of the most recent load to start.
                currentUrl = url;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // A failed load shows a load-failed dialog when the device has a network, and the
                // network-error dialog when it does not. This tells the user whether connectivity
                // is the cause.
                if (Utils.isNetworkAvailable(context)) {

                    CommonDialog.openSingleDialog(RefundActivity.this, RefundActivity.this.getResources().getString(R.string.err_load_failed), RefundActivity.this.getResources().getString(R.string.err_msg_try_again_new));

                } else {

                    CommonDialog.openSingleDialog(RefundActivity.this, RefundActivity.this.getResources().getString(R.string.err_refill_title), RefundActivity.this.getResources().getString(R.string.err_refill_msg));

                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link and redirect is loaded in this same WebView rather than handed to
                // another app. Returning true tells WebView the load is already handled.
                view.loadUrl(url);
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The overlay hides only on the second 100% event. For example, the first page to
                // finish sets i to 1 and the bar stays; the next sets i to 2, hides the bar and
                // resets i to 0. i still grows while the bar is gone, so after a later load shows
                // it again it may hide on its first completion.
                if (progress == 100) {
                    i+=1;
                    setTitle(getString(R.string.load_completed));
                    if (progressBar.getVisibility()!= View.GONE) {
                        if (i>= 2) {
                            progressBar.setVisibility(View.GONE);
                            i = 0;
                        }
                    }

                } else {
                    // Any progress below 100 shows the overlay again, so each navigation inside
                    // the page brings it back.
                    if (progressBar.getVisibility()!=View.VISIBLE){
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    setTitle(getString(R.string.loading));
                }
            }
        });

    }

    private static String formEncode(Object value) {
        String s = String.valueOf(value);
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { // This is the method that is called when a key is pressed

        if (keyCode == KeyEvent.KEYCODE_BACK) { // If the key pressed is the "back" button on the device
            if (webView.canGoBack()) {         // And if there are pages to go back to, then go back
                // If there is history and the current page is the refund page itself, finish() is
                // requested. goBack still runs and the key is consumed either way. With no history
                // the key falls through to the default handling.
                if (webView.getUrl() != null) {

                    if (webView.getUrl().endsWith("/tenant/request_refund")) {
                        finish();
                    }
                }
                webView.goBack();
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
