/*
 * Shows the account refill web page in a WebView after signing the user in, and connects that page
 * to Google Pay. onCreate sets up the WebView, picks a login request from AppConfig, and installs
 * clients that record loadingUrl and currentUrl, route navigation and toggle the loading overlay.
 * The page calls heartlandGPay through the script bridge, which copies the payment parameters into
 * AppConfig static fields and calls requestPayment. The payment sheet's result arrives in
 * onActivityResult, which pulls the token out through handlePaymentData and posts the payment
 * fields back to currentUrl. postData is shared state: it first holds the login body, then the
 * payment body.
 */
package com.evvolin.torvitro;

import android.annotation.SuppressLint;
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
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.utils.AESUtils;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.PaymentsUtil;
import com.evvolin.torvitro.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

public class RefillActivity extends BaseActivityV8
{
    public WebView webView;
    public RelativeLayout loadingOverlay;
    /**
     * Form body reused for two posts: the login body, kept until the first same-origin navigation
     * away from auth/mobile_login re-posts it and clears it, and later the payment body built in
     * onActivityResult.
     */
    public byte postData[] = null;
    public PaymentsClient paymentsClient;
    /**
     * URL passed to the most recent onPageStarted; read by shouldOverrideUrlLoading and
     * heartlandGPay, and set to empty after the login body is re-posted.
     */
    public String loadingUrl = "";
    /**
     * Counts how often progress reaches 100, so the overlay stays up through the first completed
     * load and is hidden only from the second.
     */
    public int loadCount = 0;
    /**
     * URL of the last finished page; heartlandGPay checks it and the payment result is posted to
     * it.
     */
    public String currentUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        this.initFrame(R.layout.activity_refill);
        toolbar.setVisibility(View.GONE);
        mMenuBtn.setImageResource(R.mipmap.icon_home);
        titleView.setLeftIconClick(homeClickListener);

        // WebView 및 프로그레스바 초기화
        webView = findViewById(R.id.webView1);
        loadingOverlay = findViewById(R.id.progress_bar);
        loadingOverlay.setVisibility(View.VISIBLE);

        // GooglePay 클라이언트
        paymentsClient = PaymentsUtil.createPaymentsClient(this);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
        {
            // The flag is static and applies to every WebView in the process; it is on only when
            // the application's automation flag is set.
            webView.setWebContentsDebuggingEnabled(MyApplication.getInstance().IS_AUTOMATION);
        }
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Pages are fetched without the cache except in the Latin America region reported by
        // AppDict.
        if (!AppDict.isLatinAmerica()) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        // Every request from this WebView carries the appended token at the end of its User-Agent
        // header.
        String userAgent = settings.getUserAgentString() + "; CleanPay";
        settings.setUserAgentString(userAgent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Page scripts reach the bridge as the global cardSuccessful_JS and can call only its
        // @JavascriptInterface methods.
        webView.addJavascriptInterface(new ReifillInterface(this), "cardSuccessful_JS");

        CookieManager cookieManager = CookieManager.getInstance();
        // Cookies are cleared before signing in, so the session comes only from the login request
        // below.
        cookieManager.removeAllCookie();

        // The stored password is decrypted with the app key only when the remember flag is set;
        // otherwise PWD is used as it is.
        String password = AppConfig.PWD;
        if (AppConfig.IS_REMEMBER_PWD) {
            password = AESUtils.decrypt(AppConfig.APP_AES_KEY, AppConfig.PWD);
        }

        // Both values are URL-encoded so a character such as & or = cannot split a field; for
        // example "a&b" becomes "a%26b".
        String postDataString = "login=" + formEncode(AppConfig.USER_NAME) + "&password=" + formEncode(password);

        toolbar.setVisibility(View.VISIBLE);
        mTitleImg.setVisibility(View.GONE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(getString(R.string.refill_my_account));

        postData = null;
        try {
            postData = postDataString.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // When the number parsed from the portal version is below 2100, the V0 API loads the
        // refill page directly and other APIs post the credentials to auth/mobile_login; otherwise
        // the user id and token are posted to mobile_access with the refill page as the url field.
        if (2100L > Utils.getNumberFromString(AppConfig.LAUNDRY_PORTAL_VERSION)) {
            if ("V0".equals(AppConfig.API_STATUS)) {
                webView.loadUrl(AppConfig.VALUE_URL + "/tenant/refill_account");
            } else {
                webView.postUrl(AppConfig.VALUE_URL + "/auth/mobile_login", postData);
            }
        } else {
            String mobileLoginUrl = AppConfig.WASHBOARD_URL + "/auth/mobile_access";
            String postStr = "user_id=" + AppConfig.USER_ID + "&token=" + formEncode(AppConfig.USER_TOKEN) + "&url=" + AppConfig.VALUE_URL + "/tenant/refill_account";
            webView.postUrl(mobileLoginUrl, postStr.getBytes());
        }

        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                Log.d("RefillActivity", "onPageFinished: "+url);
                currentUrl = url;
                // Only URLs ending in the back marker close the screen; one ending in home plus
                // the marker opens MainActivityV8 first.
                if (!url.endsWith("#back_to_Prirozo")) return;

                if (url.endsWith("home#back_to_Prirozo")) {
                    Intent intent = new Intent(RefillActivity.this, MainActivityV8.class);
                    RefillActivity.this.startActivity(intent);
                    RefillActivity.this.finish();
                    return;
                }

                RefillActivity.this.finish();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);
                loadingUrl = url;
            }

            @Override
            public void onReceivedError(WebView view, int errCode, String description, String failUrl)
            {
                super.onReceivedError(view, errCode, description, failUrl);

                // The dialog depends on connectivity: online gives the generic load-failed and
                // try-again text, offline gives the refill-specific text.
                if (RefillActivity.this.isNetworkAvailable()){
                    CommonDialog.openSingleDialog(RefillActivity.this, getResources().getString(R.string.err_load_failed), getResources().getString(R.string.err_msg_try_again));
                } else {
                    CommonDialog.openSingleDialog(RefillActivity.this, getResources().getString(R.string.err_refill_title), getResources().getString(R.string.err_refill_msg));
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                if (AppDict.isLatinAmerica()){
                    if (url.startsWith("intent://")) {
                        try {
                            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                                intent.setSelector(null);
                            }
                            if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                                startActivityIfNeeded(intent, -1);
                            }
                            return true;
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                            return true;
                        }
                    }
                    return false;
                }
                if (loadingUrl.endsWith("auth/mobile_login") && isSameOrigin(loadingUrl, url)){
                    view.postUrl(url, postData);
                    loadingUrl = "";
                    postData = null;
                } else{
                    view.loadUrl(url);
                }
                return true;
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                // At 100 the count rises and the overlay is hidden only once the count reaches 2,
                // then the count drops back to 1. Trace: the first load ends with count 1 and the
                // overlay stays; the next ends with count 2, hides it and resets to 1; each later
                // load shows the overlay again and hides it at its own 100.
                if (newProgress == 100)
                {
                    loadCount++;
                    RefillActivity.this.setTitle(RefillActivity.this.getString(R.string.load_completed));
                    if (loadingOverlay.getVisibility() == View.GONE || loadCount < 2) return;
                    loadingOverlay.setVisibility(View.GONE);
                    loadCount = 1;
                }
                else
                {
                    if (loadingOverlay.getVisibility() != View.VISIBLE)
                    {
                        loadingOverlay.setVisibility(View.VISIBLE);
                    }
                    RefillActivity.this.setTitle(RefillActivity.this.getString(R.string.loading));
                }
            }
        });
    }

    /**
     * String.valueOf turns null into the text "null"; if UTF-8 were unsupported the raw value
     * would be returned unencoded.
     */
    private static String formEncode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    private static boolean isSameOrigin(String baseUrl, String targetUrl) {
        if (baseUrl == null || targetUrl == null) return false;
        Uri base = Uri.parse(baseUrl);
        Uri target = Uri.parse(targetUrl);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Key code 4 is KeyEvent.KEYCODE_BACK. With back history, the refill page finishes the
        // screen and the WebView still steps back; without history the default handling applies.
        if ((keyCode == 4) && webView.canGoBack())
        {
            if ((webView.getUrl() != null) && (webView.getUrl().endsWith("tenant/refill_account")))
            {
                finish();
            }
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * Script bridge whose methods the WebView invokes on its own background thread, not on the UI
     * thread.
     */
    public class ReifillInterface {
        public Activity activity;

        public ReifillInterface(Activity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void heartlandGPay(String param){
            Log.d("RefillActivity", "heartlandGPay: "+param);

            // Empty input is ignored, and the request goes ahead only when both the last started
            // and the last finished page share an origin with VALUE_URL.
            if (param == null || param.length() <= 0 ) return;
            if (!isSameOrigin(AppConfig.VALUE_URL, loadingUrl) || !isSameOrigin(AppConfig.VALUE_URL, currentUrl)) return;

            // getString throws when a key is missing; the catch stops the payment, but fields
            // assigned before the missing key keep their new values.
            try {
                JSONObject jsonObject = new JSONObject(param);
                AppConfig.GOOGLEPAY_AMOUNT = jsonObject.getString("amount");
                AppConfig.GOOGLEPAY_COUNTRY_CODE = jsonObject.getString("countryCode");
                AppConfig.GOOGLEPAY_CURRENCY_CODE = jsonObject.getString("currencyCode");
                AppConfig.GOOGLEPAY_GATEWAY = jsonObject.getString("gateway");
                AppConfig.GOOGLEPAY_GATEWAY_ID = jsonObject.getString("gatewayMerchantId");
                AppConfig.GOOGLEPAY_UNIQUE_MARK = jsonObject.getString("unique_mark");
                AppConfig.GOOGLEPAY_MERCHANT_NAME = jsonObject.getString("googleMerchantName");

                RefillActivity.this.requestPayment();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("NewApi")
    public void requestPayment() {

        try {
            // Converts the amount to minor units and rounds it; with a factor of 100, "10.5" gives
            // 1050.0 and so 1050, and rounding also absorbs floating error such as
            // 1233.9999999999998.
            long price = Math.round(Double.valueOf(Double.parseDouble(AppConfig.GOOGLEPAY_AMOUNT)) * PaymentsUtil.CENTS_IN_A_UNIT.longValue());
            Optional<JSONObject> paymentDataRequestJson = PaymentsUtil.getPaymentDataRequest(price);

            // An absent request ends the call without any message.
            if (!paymentDataRequestJson.isPresent()) {
                return;
            }
            PaymentDataRequest request = PaymentDataRequest.fromJson(paymentDataRequestJson.get().toString());

            if (request != null) {
                // resolveTask shows the payment sheet and delivers its result to onActivityResult
                // with request code 991.
                AutoResolveHelper.resolveTask(
                        paymentsClient.loadPaymentData(request), this, 991);
            }

        } catch (Exception e){
            Log.d("RefillActivity", "requestPayment: "+e.toString());
            // Any failure here, whether a bad amount, a null value or bad JSON, reaches the caller
            // as an unchecked exception.
            throw new RuntimeException("The price cannot be deserialized from the JSON object.");
        }
    }

    /**
     * Reads paymentMethodData.tokenizationData.token into GOOGLEPAY_APPTOKEN; if toJson gives
     * null, the earlier token is kept. The info object must also be present, and a missing key
     * raises an unchecked exception.
     */
    public final void handlePaymentData(PaymentData paymentData){
        String paymentInfo = paymentData.toJson();
        if (paymentInfo == null) {
            return;
        }
        try {

            JSONObject paymentMethodData = new JSONObject(paymentInfo).getJSONObject("paymentMethodData");
            JSONObject info = paymentMethodData.getJSONObject("tokenizationData");
            String mToken = info.getString("token");
            AppConfig.GOOGLEPAY_APPTOKEN = mToken;
            paymentMethodData.getJSONObject("info");

        } catch (JSONException e) {
            throw new RuntimeException("The selected garment cannot be parsed from the list of elements");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only code 991, the one passed to resolveTask, is handled; on RESULT_OK the token is
        // stored and the payment form is posted to the page that asked for it.
        switch (requestCode) {
            case 991:
                switch (resultCode) {
                    case RESULT_OK:
                        handlePaymentData(PaymentData.getFromIntent(data));
                        JSONObject postMessage = new JSONObject();
                        try {
                            postMessage.put("payType", "google");
                            postMessage.put("amount", AppConfig.GOOGLEPAY_AMOUNT);
                            postMessage.put("unique_mark", AppConfig.GOOGLEPAY_UNIQUE_MARK);
                            postMessage.put("paymentReference", AppConfig.GOOGLEPAY_APPTOKEN);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Fields are URL-encoded in the same way as the login body.
                        String strPost = "payType=google" +
                                "&amount="+formEncode(AppConfig.GOOGLEPAY_AMOUNT) +
                                "&unique_mark="+formEncode(AppConfig.GOOGLEPAY_UNIQUE_MARK) +
                                "&paymentReference="+formEncode(AppConfig.GOOGLEPAY_APPTOKEN);
                        postData = null;
                        try {
                            postData = strPost.getBytes("UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        webView.postUrl(this.currentUrl, this.postData);

                        Log.d("RefillActivity", "onActivityResult: "+AppConfig.VALUE_URL);
                    case RESULT_CANCELED:
                        // Nothing to here normally - the user simply cancelled without selecting a
                        // payment method.
                        break;
                    case AutoResolveHelper.RESULT_ERROR:
                        break;
                }
        }
    }
}
