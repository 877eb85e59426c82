/*
 * Shows the server's forgot-password page in a ProgressWebView, with the layout's own title and
 * back controls. onCreate configures the WebView and clears all cookies. It then builds the page
 * URL from AppConfig.VALUE_URL and a numeric language code, loads it, and installs a WebViewClient
 * that drives the progress bar and shows error dialogs. Links open inside the same WebView, so the
 * back key first walks the WebView history. Both back controls, and the key handler once nothing
 * is left to go back to, set the "from_sign_out" preference to true; the two back controls also
 * open SignInActivityV8.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evvolin.torvitro.activity.SignInActivityV8;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.utils.AESUtils;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.ProgressWebView;
import com.evvolin.torvitro.utils.SharedPreferencesUtils;
import com.evvolin.torvitro.utils.StatusBarUtils;
import com.evvolin.torvitro.utils.Utils;
import com.evvolin.torvitro.widget.TitleView;

import java.io.UnsupportedEncodingException;

public class ForgetActivity extends BaseRootActivity {

    public ProgressWebView webView;
    public byte[] postData;
    public ImageView backButton;
    public Context context;
    public Activity activity4;
    /**
     * Holds the URL of the most recently started page and is updated in onPageStarted.
     */
    public String currentUrl = "";
    public TextView titleText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        context = this;
        // context and activity4 both refer to this activity instance.
        activity4 = (Activity) this;
        StatusBarUtils.adapterStatusBar(activity4, R.color.col_State_Main_M, R.color.col_State_Main_Low);
        getSupportActionBar().hide();
        backButton = findViewById(R.id.btn_back);
        webView = findViewById(R.id.webView2);
        titleText = findViewById(R.id.btn_title_forget);
        titleText.setText(context.getString(R.string.forgot_password));
        // Both back controls do the same thing: set the preference flag and open SignInActivityV8
        // without finishing this activity.
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SharedPreferencesUtils.putBoolean(ForgetActivity.this, "from_sign_out", true);
                Intent intent = new Intent();
                intent.setClass(ForgetActivity.this, SignInActivityV8.class);
                startActivity(intent);
            }
        });
        TitleView titleView = (TitleView) findViewById(R.id.title_view_forget);
        titleView.setLeftIconClick(view -> {
            SharedPreferencesUtils.putBoolean(ForgetActivity.this, "from_sign_out", true);
            Intent intent = new Intent();
            intent.setClass(ForgetActivity.this, SignInActivityV8.class);
            startActivity(intent);
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setWebContentsDebuggingEnabled exists from API 19, hence the guard; remote debugging is
        // on only when the application's IS_AUTOMATION flag is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(MyApplication.getInstance().IS_AUTOMATION);
        }
        // Mixed-content modes exist from API 21; compatibility mode lets an HTTPS page load some
        // insecure subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // All cookies are dropped before loading, so the page opens with no stored session.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        String decryptPass = "";
        if (AppConfig.IS_REMEMBER_PWD) {
            decryptPass = AESUtils.decrypt(AppConfig.APP_AES_KEY, AppConfig.PWD);
        } else {
            decryptPass = AppConfig.PWD;
        }
        String postDataV2 = "login=" + AppConfig.USER_NAME + "&" + "password=" + decryptPass;
        postData = null;
        try {
            postData = postDataV2.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Maps the current language code to the number sent as the language parameter, e.g. "fr"
        // gives "?language=2". Codes other than the four listed keep the default 1, so "de" also
        // gives "?language=1".
        int languageIndex = 1;
        if (AppConfig.CURRENT_LANGUAGE.equals("en")) {
            languageIndex = 1;
        } else if (AppConfig.CURRENT_LANGUAGE.equals("fr")) {
            languageIndex = 2;
        }else if (AppConfig.CURRENT_LANGUAGE.equals("es")) {
            languageIndex = 5;
        }
        else if (AppConfig.CURRENT_LANGUAGE.equals("in")) {
            languageIndex = 4;
        }
        String requestUrl = AppConfig.VALUE_URL + "/auth/forgot_password?language=" + languageIndex;
        webView.loadUrl(requestUrl);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A finished load resets the bar to 0 and then fills it to 100.
                webView.progressbar.setMax(100);
                webView.progressbar.setProgress(0);
                webView.progressbar.setProgress(100);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Records the new URL and shows the bar at 30 out of 100, making it visible again
                // if it was gone, until onPageFinished sets 100.
                currentUrl = url;
                if (webView.progressbar.getVisibility() == View.GONE)
                    webView.progressbar.setVisibility(View.VISIBLE);
                webView.progressbar.setMax(100);
                webView.progressbar.setProgress(0);
                webView.progressbar.setProgress(30);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The dialog text depends on connectivity when the error arrives: one pair of
                // strings when the network is up, another when it is down.
                if (Utils.isNetworkAvailable(context)) {
                    CommonDialog.openSingleDialog(ForgetActivity.this, getResources().getString(R.string.err_load_failed), getResources().getString(R.string.err_msg_try_again_new));
                } else {
                    CommonDialog.openSingleDialog(ForgetActivity.this, getResources().getString(R.string.err_refill_title), getResources().getString(R.string.err_refill_msg));
                }
            }
        });



    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous web page while there is one and consumes the event. Any key
        // that reaches the default handling, not only back, sets the flag first.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        SharedPreferencesUtils.putBoolean(ForgetActivity.this, "from_sign_out", true);
        return super.onKeyDown(keyCode, event);
    }
}
