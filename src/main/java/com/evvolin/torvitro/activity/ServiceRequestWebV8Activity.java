/*
 * Shows, inside a configured WebView, the web page whose address arrives in the "URL" intent
 * extra, under a title bar whose left icon goes home. A WebViewClient keeps http and https
 * navigation in the same view, closes the screen when a page URL ends in a marker fragment, and
 * shows an error dialog when loading fails. A WebChromeClient drives the progress overlay and the
 * window title, grants web permission requests only to the starting host, and opens the system
 * file picker. The picker's callback is held in filePathCallback from onShowFileChooser until
 * onActivityResult answers it. The back key walks the web history before leaving, and a static
 * helper writes a cookie for a given URL.
 */
package com.evvolin.torvitro.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evvolin.torvitro.MyApplication;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.CommonDialog;

import java.lang.reflect.Method;

public class ServiceRequestWebV8Activity extends BaseActivityV8 {

    public WebView webView;
    /**
     * Set by onShowFileChooser and answered in onActivityResult, so it is non-null only after the
     * page has opened a file chooser.
     */
    public ValueCallback filePathCallback;
    public byte[] uploadData;
    public RelativeLayout progressBar;
    /**
     * Request code that ties the picker launched in onShowFileChooser to its result in
     * onActivityResult.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;

    public String pendingUrl = "";
    public String pendingTitle = "";
    public int pageLoadCount = 0;
    public boolean hasLoaded = false;
    public String cachedUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initFrame(R.layout.activity_refill);

        mTitle.setText(getText(R.string.navi_myaccount));
        mMenuBtn.setImageResource(R.mipmap.icon_home);
        mMenuBtn.setContentDescription(getString(R.string.accessibility_back_home));
        titleView.setLeftIconClick(homeClickListener);

        toolbar.setVisibility(View.GONE);

        webView = findViewById(R.id.webView1);

        progressBar = findViewById(R.id.progress_bar);

        progressBar.setVisibility(View.VISIBLE);

        //支持js
        webView.getSettings().setJavaScriptEnabled(true);
        //解决图片不显示
        webView.getSettings().setBlockNetworkImage( false );
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSetting = webView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setMediaPlaybackRequiresUserGesture(false);
        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // Outside Latin America the cache is switched off here, but the later cache-mode calls
        // below replace this setting.
        if(!AppDict.isLatinAmerica()){
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        MyApplication.getInstance();
        // Remote debugging of the page is on only when the application's IS_AUTOMATION flag is
        // true.
        WebView.setWebContentsDebuggingEnabled(MyApplication.IS_AUTOMATION);


        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webSetting.setDomStorageEnabled(true); // local storage enabled..
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        // This is the last cache-mode call before loading, so LOAD_DEFAULT is the mode in effect
        // and overrides both earlier LOAD_NO_CACHE calls.
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setAllowFileAccess(true);

        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        CookieManager cookieManager = CookieManager.getInstance();

        // Stored cookies are cleared before the first load, so the page starts without earlier
        // session cookies. Third-party cookies are then accepted for this view only.
        CookieManager.getInstance().removeAllCookie();
        cookieManager.setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView,true);

        try{
            // Turns off universal file-URL access a second time, through reflection. Any
            // exception, such as a missing method, is ignored, so setup goes on either way.
            Method m = webSetting.getClass().getMethod("setAllowUniversalAccessFromFileURLs", new Class[]{boolean.class});
            if (m != null) {
                m.invoke(webSetting, false );
            }
        }catch (Exception e) {

        }
        cookieManager.flush();

        toolbar.setVisibility(View.VISIBLE);
        mTitleImg.setVisibility(View.GONE);
        mTitle.setVisibility(View.VISIBLE);
        uploadData = null;
        // The same "URL" extra is read again in onPermissionRequest to get the host that is
        // allowed to receive permissions.
        webView.loadUrl(getIntent().getStringExtra("URL"));

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // http and https links load in this WebView. Any other scheme is consumed by
                    // returning true without loading. Only an exception returns false, which
                    // leaves the WebView to handle the URL.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                    }
                    return true;
                } catch (
                        Exception e) {
                    return false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The fragment marks a page that asks to leave. For example,
                // ".../home#back_to_Prirozo" matches both checks, so MainActivityV8 opens and this
                // screen closes. Any other URL with the fragment only closes this screen.
                if(url.endsWith("#back_to_Prirozo")){
                    if(url.endsWith("home#back_to_Prirozo")){
                        Intent intent = new Intent(ServiceRequestWebV8Activity.this, MainActivityV8.class);
                        startActivity(intent);
                        finish();
                    }else{
                        finish();
                    }
                }

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The dialog depends on connectivity: with a network, the message is a generic
                // load failure with a retry hint; without one, the refill error texts are shown.
                if (isNetworkAvailable()) {
                    CommonDialog.openSingleDialog(ServiceRequestWebV8Activity.this, getResources().getString(R.string.err_load_failed), getResources().getString(R.string.err_msg_try_again));
                } else {
                    CommonDialog.openSingleDialog(ServiceRequestWebV8Activity.this, getResources().getString(R.string.err_refill_title), getResources().getString(R.string.err_refill_msg));
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onPermissionRequest(final PermissionRequest request) {

                // If the extra is missing, String.valueOf gives the text "null", which has no
                // host, so every request is denied. Otherwise all requested resources are granted,
                // but only when the requesting origin's host matches the starting host, ignoring
                // case.
                String host = Uri.parse(String.valueOf(getIntent().getStringExtra("URL"))).getHost();
                if (host != null && host.equalsIgnoreCase(request.getOrigin().getHost())) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    // The overlay hides only after two completed loads. The first 100% raises the
                    // count to 1 and leaves it visible; the second raises it to 2, hides it and
                    // resets the count to 0. While the overlay is already gone, the count is not
                    // reset.
                    pageLoadCount++;
                    setTitle(getString(R.string.load_completed));
                    if (progressBar.getVisibility() != View.GONE) {
                        if(pageLoadCount >= 2){
                            progressBar.setVisibility(View.GONE);
                            pageLoadCount=0;
                        }
                    }
                } else {
                    if (progressBar.getVisibility() != View.VISIBLE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    setTitle(getString(R.string.loading));
                }
            }


            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> fPCb, FileChooserParams fileChooserParams) {
                // The callback is kept so the chosen file can be delivered later. Returning true
                // tells the WebView that the chooser has been handled here.
                filePathCallback = fPCb;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                // Multiple selection is turned off, but onActivityResult still reads ClipData in
                // case the picker returns several items.
                i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                startActivityForResult(Intent.createChooser(i, "Select File"), FILECHOOSER_RESULTCODE);
                return true;
            }

        });

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Asks for camera permission at creation only when it is not yet granted. 8888 is the
            // request code that the permission result will carry.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 8888);

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == FILECHOOSER_RESULTCODE) {

            if (resultCode == RESULT_OK) {
                // 如果是返回键取消operation，这里的data为null会导致后续使用data.getXxx()出现nullPointer异常
                // 所以这里需要做一个简单的判断
                if(data != null) {
                    // ClipData is checked first because some pickers return the selection there.
                    // If it is absent, the single URI in getData is used. When neither is present,
                    // the callback gets no value.
                    if (data.getClipData() != null) {
                        final int numSelectedFiles = data.getClipData().getItemCount();
                        Uri[] results = new Uri[numSelectedFiles];
                        for (int i = 0; i < numSelectedFiles; i++) {
                            results[i] = data.getClipData().getItemAt(i).getUri();
                        }
                        filePathCallback.onReceiveValue(results);
                    } else if (data.getData() != null) {
                        Uri uri = data.getData();
                        filePathCallback.onReceiveValue(new Uri[]{uri});
                    }
                }
            } else {
                // Any result other than OK, such as a cancelled picker, answers the callback with
                // null, which the WebView treats as no file chosen.
                filePathCallback.onReceiveValue(null);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static void syncCookie(Context context, String url, String cookie) {
        // CookieSyncManager.createInstance must run before getInstance below. Session cookies are
        // cleared before the given cookie is set for the URL.
        CookieSyncManager.createInstance(context);
        android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.setCookie(url, cookie);
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When there is web history, the key is always consumed. On pages ending in
            // "/tenant/profile" or "/tenant", the activity finishes and goBack still runs. Without
            // history, the base class handles the key.
            if (webView.canGoBack()) {
                if (webView.getUrl() != null &&
                        (webView.getUrl().endsWith("/tenant/profile") || webView.getUrl().endsWith("/tenant"))) {
                    finish();
                }
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
