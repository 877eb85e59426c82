/*
 * Web sign-in screen that loads a sign-in page in a WebView and finishes with a result when the
 * page reports success. The "loginType" extra picks the start URL; that URL is parsed into
 * loginUri and serves as the reference origin. There are two completion paths. For type 1, a
 * finished page whose URL contains "mobileapp_login_validator" and shares the start URL's host and
 * scheme yields result 1003 with USER_ID taken from its token. Otherwise page script may call
 * ssoSignIn with JSON, which is accepted only while the last started page (the url field) shares
 * that origin, and yields result 1002. The WebView client drives the progress bar to 30 when a
 * page starts and to 100 when it finishes.
 */
package com.evvolin.torvitro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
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
import com.evvolin.torvitro.utils.StatusBarUtils;
import com.evvolin.torvitro.utils.Utils;
import com.evvolin.torvitro.widget.TitleView;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网页加载的页面
 */
public class SigninWebActivity extends BaseRootActivity {
    /**
     * ProgressWebView exposing a public progressbar that the WebView client callbacks update.
     */
    public ProgressWebView webView;
    public Context mContext;
    /**
     * Last URL reported by onPageStarted. While it is still empty, Uri.parse gives no host, so
     * ssoSignIn rejects calls made before any page has started.
     */
    public String url = "";
    public byte[] passwordBytes;
    public ImageView backButton;
    public TextView titleText;
    public Activity mActivity;
    /**
     * Taken from the "loginType" extra, defaulting to 0. Only 1 changes the start URL and title.
     */
    public int loginType = 0;
    /**
     * Parsed start URL used as the reference origin. It is null when the selected URL is null,
     * which makes isLoginOrigin return false for every page.
     */
    private Uri loginUri;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);


        mContext = this;
        mActivity = this;
        StatusBarUtils.adapterStatusBar(this, R.color.col_State_Main_M, R.color.col_State_Main_Low);
        getSupportActionBar().hide();

        // Cleared so only a completed sign-in in this screen sets it again.
        AppConfig.USER_ID = "";

        titleText = (TextView)findViewById(R.id.btn_title_forget);
        backButton = (ImageView) findViewById(R.id.btn_back);
        webView = (ProgressWebView) findViewById(R.id.webView2);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = SignInActivityV8.getCallingIntent(SigninWebActivity.this);
                startActivity(intent);
                SigninWebActivity.this.finish();

            }
        });
        TitleView titleView=findViewById(R.id.title_view_forget);
        // The title bar's left icon does the same as the back button: it opens SignInActivityV8
        // and finishes this screen.
        titleView.setLeftIconClick(v -> {
            startActivity(SignInActivityV8.getCallingIntent(this));
            finish();
        });



        loginType =  getIntent().getIntExtra("loginType",0);

        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setSupportZoom(false);
        ws.setUseWideViewPort(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Remote debugging of web contents on API 19+ follows the application's IS_AUTOMATION
        // flag.
        if (Build.VERSION.SDK_INT >= 19)
            WebView.setWebContentsDebuggingEnabled(MyApplication.getInstance().IS_AUTOMATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Lets the page report a finished SSO sign-in through ssoSignIn
        webView.addJavascriptInterface(new SingninInterface(this), "cardSuccessful_JS");

        // Removes all WebView cookies before the first load, so the page starts without cookies
        // from earlier sessions.
        CookieManager.getInstance().removeAllCookie();


        // The stored password is decrypted only when the remember flag is set; otherwise
        // AppConfig.PWD is used as it is.
        String savedPasword =AppConfig.PWD;
        if (AppConfig.IS_REMEMBER_PWD){
            savedPasword = AESUtils.decrypt(AppConfig.APP_AES_KEY,AppConfig.PWD);
        }

        // Form-style body "login=<name>&password=<password>", encoded as UTF-8 into passwordBytes.
        // If encoding fails, passwordBytes stays null.
        String postDataString = "login="+AppConfig.USER_NAME+"&password="+savedPasword;

        passwordBytes = null;
        try {
            passwordBytes = postDataString.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String loginUrl =  "https://signin.example/start/";
        // Case 0 and default both keep the fixed start URL. Only 1 switches to LOCATION_COARD_URL
        // and sets the student title.
        switch (loginType){
            case 0:
            default:
                break;
            case 1://student
                loginUrl =  AppConfig.LOCATION_COARD_URL;
                titleText.setText(getString(R.string.student_sign));
                break;
        }
        loginUri = loginUrl == null ? null : Uri.parse(loginUrl);
        webView.loadUrl(loginUrl);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (getLoginType() == 1){
                    if (url.contains("mobileapp_login_validator") && isLoginOrigin(url)) {
                        AppConfig.USER_ID = url.substring(url.indexOf("token=") + 6);
                        Intent intent = new Intent();
                        intent.setClass(SigninWebActivity.this, SignInActivityV8.class);
                        // Result code 1003 marks this URL-token path; the JavaScript bridge path
                        // uses 1002.
                        setResult(1003, intent);
                        SigninWebActivity.this.finish();
                    }
                }

                // Completes the progress bar on every page finish, whether or not sign-in
                // completed.
                SigninWebActivity.this.getWebView().progressbar.setMax(100);
                SigninWebActivity.this.getWebView().progressbar.setProgress(0);
                SigninWebActivity.this.getWebView().progressbar.setProgress(100);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);
                // Records the current page so the JavaScript bridge can check which origin its
                // caller belongs to.
                setUrl(url);
                if (getWebView().progressbar.getVisibility() == View.GONE) {
                    getWebView().progressbar.setVisibility(View.VISIBLE);
                }
                SigninWebActivity.this.getWebView().progressbar.setMax(100);
                SigninWebActivity.this.getWebView().progressbar.setProgress(0);
                SigninWebActivity.this.getWebView().progressbar.setProgress(30);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The error dialog depends on connectivity: a load-failed message when the network
                // is up, a network message when it is not.
                if (Utils.isNetworkAvailable(mContext)) {
                    CommonDialog.openSingleDialog(SigninWebActivity.this, getResources().getString(R.string.err_load_failed),
                            getResources().getString(R.string.err_msg_try_again_new));
                } else {
                    CommonDialog.openSingleDialog(SigninWebActivity.this, getResources().getString(R.string.err_refill_title),
                            getResources().getString(R.string.err_refill_msg));
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }


    public  class SingninInterface {

        public Activity activity;

        public SingninInterface(Activity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void ssoSignIn(String s) {
            // Requires a non-empty string and a current page on the start URL's host and scheme.
            // For example, {"userid":"42","email":"a@b"} sets USER_ID and ATRIUM_SIGN_IN_ID to
            // "42", adds extra atriumId "42", and returns 1002. A missing key throws
            // JSONException, which is logged, and the screen stays open.
            if (s != null && s.length() > 0 && isLoginOrigin(url)) {
                try {
                    JSONObject object = new JSONObject(s);

                    AppConfig.USER_ID = AppConfig.ATRIUM_SIGN_IN_ID = object.getString("userid");
                    AppConfig.USER_EMAIL = object.getString("email");
                    Intent intent = new Intent();
                    intent.setClass(SigninWebActivity.this, SignInActivityV8.class);
                    intent.putExtra("atriumId", AppConfig.ATRIUM_SIGN_IN_ID);
                    setResult(1002, intent);
                    SigninWebActivity.this.finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }



            }
        }
    }

    public int getLoginType() {
        return loginType;
    }

    private boolean isLoginOrigin(String pageUrl) {
        Uri login = loginUri;
        if (pageUrl == null || login == null || login.getHost() == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        return login.getHost().equalsIgnoreCase(page.getHost())
                && login.getScheme() != null && login.getScheme().equalsIgnoreCase(page.getScheme());
    }

    private void setUrl(String url) {
        this.url = url;
    }

    public ProgressWebView getWebView() {
        return this.webView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final Handler handler = new Handler();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
        }
        return super.onKeyDown(keyCode, event);
    }
}
