/*
 * Shows a help page in a WebView whose address comes from the server. onCreate sets up the frame,
 * title and home button and configures the WebView: JavaScript on, zoom on, no cache, cookies
 * cleared. It then asks WbApiModule for the help link. Only on an HTTP 200 reply does it load that
 * link and attach the clients that steer navigation, report errors and drive the progress overlay.
 * Pages close the screen by navigating to a URL ending in "#back_to_Prirozo", and the back key
 * walks the WebView history before leaving.
 */
package com.evvolin.torvitro;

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
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.HelpLinkResponse;
import com.evvolin.torvitro.utils.CommonDialog;

import retrofit2.Call;
import retrofit2.Response;

public class HelpWebActivity extends BaseActivityV8 {

    public WebView webView;
    public RelativeLayout progressBar;
    /**
     * Null until the help-link reply arrives; after that it is the fallback target for links that
     * are not http or https.
     */
    public String helpUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFrame(R.layout.activity_refill);
        mTitle.setText(getText(R.string.navi_help));
        mMenuBtn.setImageResource(R.mipmap.icon_home);
        titleView.setLeftIconClick(homeClickListener);

        webView = (WebView) findViewById(R.id.webView1);
        progressBar = findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        // enable javascript支持js
        WebSettings settings = webView.getSettings();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // allow file access
        webView.getSettings().setAllowFileAccess(true);
        //设置支持缩放
        webView.getSettings().setBuiltInZoomControls(true);
        //不加载缓存内容
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // WebView.setWebContentsDebuggingEnabled exists only from API 19, and debugging is turned
        // on only when the application's IS_AUTOMATION flag is set.
        if (currentapiVersion >= 19) {
            WebView.setWebContentsDebuggingEnabled(MyApplication.getInstance().IS_AUTOMATION);
        }
        // setMixedContentMode exists only from API 21; older versions keep their default handling.
        if (Build.VERSION.SDK_INT >= 21) {
            // mixed content in compatibility mode
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Clears all stored cookies before the help page loads, so the page starts without cookies
        // left from earlier sessions.
        CookieManager.getInstance().removeAllCookie();
        WbApiModule.getHelpLink(new retrofit2.Callback<HelpLinkResponse>() {
            @Override
            public void onResponse(Call<HelpLinkResponse> call, Response<HelpLinkResponse> response) {
                // The overlay is hidden once the link request ends; the WebChromeClient below
                // shows it again while the page itself loads.
                progressBar.setVisibility(View.GONE);
                // Only exactly 200 loads the page; any other status, including other 2xx codes,
                // shows the load-failed dialog.
                if (response.code() == 200) {
                    helpUrl = response.body().getLink_url();

                    // load url
                    webView.loadUrl(helpUrl);
                    webView.setWebViewClient(new WebViewClient() {

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            try {
                                // Returning true means the WebView does not handle the URL itself.
                                // Web links load in place, and any other scheme reloads helpUrl
                                // instead. For example, a "mailto:" link sends the user back to
                                // the help start page. If anything throws, returning false hands
                                // the URL back to the WebView.
                                if (url.startsWith("http:") || url.startsWith("https:")) {
                                    view.loadUrl(url);
                                } else {
                                    view.loadUrl(helpUrl);
                                }
                                return true;
                            } catch (Exception e) {
                                return false;
                            }
                        }

                        @Override
                        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                            super.onReceivedError(view, errorCode, description, failingUrl);
                            // The dialog text depends on connectivity: with a network the
                            // load-failed/try-again strings are shown, without one the err_refill
                            // strings.
                            if (isNetworkAvailable()) {
                                CommonDialog.openSingleDialog(HelpWebActivity.this, getResources().getString(R.string.err_load_failed),
                                        getResources().getString(R.string.err_msg_try_again));
                            } else {
                                CommonDialog.openSingleDialog(HelpWebActivity.this, getResources().getString(R.string.err_refill_title),
                                        getResources().getString(R.string.err_refill_msg));
                            }
                        }

                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);


                            // The page asks to leave by navigating to a URL with this fragment.
                            // "…/home#back_to_Prirozo" opens MainActivityV8 and then closes this
                            // screen; any other URL ending in "#back_to_Prirozo" just closes it.
                            if (url.endsWith("#back_to_Prirozo")) {

                                if (url.endsWith("home#back_to_Prirozo")) {
                                    Intent intent = new Intent(HelpWebActivity.this, MainActivityV8.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    finish();
                                }
                            }
                        }
                    });

                    // 使用WebChromeClient监听网页加载状态等，如下：
                    webView.setWebChromeClient(new WebChromeClient() {

                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            // At 100 the activity title becomes the load-completed text and the
                            // overlay is hidden; any lower value shows the overlay and the loading
                            // text. The visibility checks skip redundant setVisibility calls.
                            if (newProgress == 100) {
                                HelpWebActivity.this.setTitle(getString(R.string.load_completed));
                                if (progressBar.getVisibility() != View.GONE) {
                                    progressBar.setVisibility(View.GONE);
                                }
                            } else {
                                if (progressBar.getVisibility() != View.VISIBLE) progressBar.setVisibility(View.VISIBLE);
                                HelpWebActivity.this.setTitle(getString(R.string.loading));
                            }
                        }
                    });

                } else {
                    CommonDialog.openSingleDialog(HelpWebActivity.this, getResources().getString(R.string.err_load_failed),
                            getResources().getString(R.string.err_msg_try_again));
                }
            }

            @Override
            public void onFailure(Call<HelpLinkResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                if (isNetworkAvailable()) {
                    CommonDialog.openSingleDialog(HelpWebActivity.this, getResources().getString(R.string.err_load_failed),
                            getResources().getString(R.string.err_msg_try_again));
                } else {
                    CommonDialog.openSingleDialog(HelpWebActivity.this, getResources().getString(R.string.err_refill_title),
                            getResources().getString(R.string.err_refill_msg));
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
        // When the WebView has history, back steps through the pages instead of leaving the
        // screen. Without history, the key falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {  //表示按返回键
            // On a page ending in "tenant/referral" the activity is also finished; finish() only
            // schedules the close, so goBack below still runs.
            if (webView.getUrl() != null && webView.getUrl().endsWith("tenant/referral")) {
                finish();
            }
            webView.goBack();   //后退
            return true;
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
