/*
 * Runs a payment web page in a WebView and connects it to Google Pay. onCreate signs in by POSTing
 * the user id, the token and the target url to the dashboard's mobile_access endpoint. The page
 * then calls heartlandGPay through a JavaScript bridge, which copies the payment fields into
 * AppConfig and calls requestPayment. The Google Pay result comes back in onActivityResult, where
 * handlePaymentData stores the token and the payment fields are POSTed to currentUrl. currentUrl
 * is set in onPageFinished, and both the bridge's host check and that final POST read it.
 */
package com.evvolin.torvitro.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.evvolin.torvitro.R
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.databinding.ActivityAddFundsWebBinding
import com.evvolin.torvitro.utils.AppDict
import com.evvolin.torvitro.utils.PaymentsUtil
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.Charset

class AddFundsWebActivity : BaseActivityV8() {
    lateinit var binding: ActivityAddFundsWebBinding
    /**
     * Body of the POST sent after a Google Pay result. It is set to null before each encoding
     * attempt, so a failed encoding sends nothing.
     */
    var postData: ByteArray? = null

    // init google pay
    var paymentsClient: PaymentsClient? = null
    var url: String = ""
    /**
     * Last URL reported by onPageFinished. It stays empty until the first page finishes loading.
     */
    var currentUrl: String = ""
    /**
     * Request code that onActivityResult matches to pick out the Google Pay result.
     */
    val paymentRequestCode = 991

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddFundsWebBinding.inflate(layoutInflater)
        initFrame(binding.root)
        mMenuBtn.setImageResource(R.mipmap.icon_home)
        titleView.setLeftIconClick(homeClickListener)
        // The payments client is created before any page loads, so it exists before the bridge can
        // call requestPayment.
        paymentsClient = PaymentsUtil.createPaymentsClient(this)
        setupWebView()
        setupWebViewClient()
        setupWebChromeClient()
        // A missing extra gives the string "null" here, because Kotlin's toString on null returns
        // "null".
        url = intent.getStringExtra("url").toString()
        LogUtils.v("AddFundsWebActivity loadUrl = $url")
        val postData = "user_id=" + AppConfig.USER_ID + "&token=" + Uri.encode(AppConfig.USER_TOKEN) + "&url=" + URLEncoder.encode(url, "UTF-8")
        binding.webView1.postUrl(AppConfig.WASHBOARD_URL + "/auth/mobile_access", postData.toByteArray())
    }

    /**
     * Relies on heartlandGPay having set the AppConfig fields first. The amount string is
     * multiplied by PaymentsUtil.CENTS_IN_A_UNIT and rounded with Math.round. An empty Optional
     * from getPaymentDataRequest returns silently. Any exception, including a non-numeric amount,
     * is logged and rethrown as RuntimeException.
     */
    @SuppressLint("NewApi")
    fun requestPayment() {
        try {
            val shippingPrice = AppConfig.GOOGLEPAY_AMOUNT
            val price = java.lang.Double.valueOf(shippingPrice) * PaymentsUtil.CENTS_IN_A_UNIT
            val paymentDataRequestJson = PaymentsUtil.getPaymentDataRequest(Math.round(price))
            if (!paymentDataRequestJson.isPresent) {
                return
            }

            val request = PaymentDataRequest.fromJson(paymentDataRequestJson.get().toString())

            // loadPaymentData may show a UI for choosing a payment method; AutoResolveHelper
            // waits for the user and delivers the result to onActivityResult.
            AutoResolveHelper.resolveTask(
                paymentsClient?.loadPaymentData(request)!!, this, paymentRequestCode
            )
        } catch (e: Exception) {
            LogUtils.v("requestPayment: $e")
            throw RuntimeException("The price cannot be deserialized from the JSON object.")
        }

    }

    // handle PaymentData
    fun handlePaymentData(paymentData: PaymentData?) {
        // Returns without change when toJson gives null. Otherwise it stores
        // paymentMethodData.tokenizationData.token in AppConfig.GOOGLEPAY_APPTOKEN, and a missing
        // key surfaces as RuntimeException.
        val paymentInformation = paymentData!!.toJson() ?: return
        try {
            val paymentMethodData = JSONObject(paymentInformation).getJSONObject("paymentMethodData")
            val token = paymentMethodData.getJSONObject("tokenizationData").getString("token")
            AppConfig.GOOGLEPAY_APPTOKEN = token
            val billingName = paymentMethodData.getJSONObject("info")
        } catch (e: JSONException) {
            throw RuntimeException("The selected garment cannot be parsed from the list of elements")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handle a successful Google Pay; cancel and error are ignored.
        when {
            // Only this request code combined with RESULT_OK is handled. Every other code or
            // result falls through with no action.
            requestCode == paymentRequestCode && resultCode == RESULT_OK -> {
                // This must run before reqPost is built, because reqPost reads the
                // GOOGLEPAY_APPTOKEN set here.
                handlePaymentData(PaymentData.getFromIntent(data!!))

                val json = JSONObject()
                try {
                    json.put("payType", "google")
                    json.put("amount", AppConfig.GOOGLEPAY_AMOUNT)
                    json.put("unique_mark", AppConfig.GOOGLEPAY_UNIQUE_MARK)
                    json.put("paymentReference", AppConfig.GOOGLEPAY_APPTOKEN)
                } catch (exception: JSONException) {
                    exception.printStackTrace()
                }

                // The values are joined without URL-encoding. For example, amount "10.00" and mark
                // "abc" give "payType=google&amount=10.00&unique_mark=abc&paymentReference="
                // followed by the token.
                val reqPost = "payType=google&amount=" + AppConfig.GOOGLEPAY_AMOUNT + "&" +
                        "unique_mark=" + AppConfig.GOOGLEPAY_UNIQUE_MARK + "&" +
                        "paymentReference=" + AppConfig.GOOGLEPAY_APPTOKEN
                postData = null
                try {
                    postData = reqPost.toByteArray(Charset.forName("UTF-8"))
                } catch (e: UnsupportedEncodingException) {
                    LogUtils.v("AddFundsWebActivity onActivityResult: ${e.message}")
                    e.printStackTrace()
                }
                if (postData != null) {
                    // Posts to the last page onPageFinished reported, which is normally the page
                    // that triggered the payment.
                    binding.webView1.postUrl(currentUrl, postData!!)
                }
                LogUtils.v("onActivityResult: ${AppConfig.VALUE_URL}")
            }
        }
    }

    fun setupWebView() {
        // JavaScript must be on for pages to reach the bridge added below.
        binding.webView1.settings.javaScriptEnabled = true
        binding.webView1.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY

        // Android 操作网页的权限
        binding.webView1.settings.domStorageEnabled = true
        val webSetting = binding.webView1.settings
        webSetting.allowFileAccess = true //设置可以访问文件
        webSetting.builtInZoomControls = true //设置支持缩放
        //廣美沒加緩存
        if (!AppDict.isLatinAmerica()) {
            webSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        }
        // Appends "; CleanPay" to the default user agent, so pages can recognise this WebView by
        // the suffix.
        webSetting.userAgentString = "${webSetting.userAgentString}; CleanPay"
        //Android5以上版本无法加载http类型图片问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // Page scripts reach the bridge as cardSuccessful_JS.heartlandGPay(json).
        binding.webView1.addJavascriptInterface(ReifillInterface(this), "cardSuccessful_JS")

        // Clears every cookie before the sign-in POST, so no earlier session cookie carries over.
        CookieManager.getInstance().removeAllCookie()
    }

    inner class ReifillInterface(val activity: Activity) {


        /**
         * WebView calls JavascriptInterface methods on its own background thread, not the main
         * thread.
         */
        @JavascriptInterface
        fun heartlandGPay(json: String?) {
            LogUtils.v("heartlandGPay: $json")
            // Ignores the call unless the host of the last finished page equals the dashboard
            // host. Before any page finishes, that comparison is made against an empty URL.
            if (Uri.parse(currentUrl).host != Uri.parse(AppConfig.WASHBOARD_URL).host) return
            // All seven keys are required. A missing key throws at that key, leaving the earlier
            // fields already written and no payment requested.
            if (!json.isNullOrEmpty() && json.isNotEmpty()) {
                try {
                    val `object` = JSONObject(json)
                    AppConfig.GOOGLEPAY_AMOUNT = `object`.getString("amount")
                    AppConfig.GOOGLEPAY_COUNTRY_CODE = `object`.getString("countryCode")
                    AppConfig.GOOGLEPAY_CURRENCY_CODE = `object`.getString("currencyCode")
                    AppConfig.GOOGLEPAY_GATEWAY = `object`.getString("gateway")
                    AppConfig.GOOGLEPAY_GATEWAY_ID = `object`.getString("gatewayMerchantId")
                    AppConfig.GOOGLEPAY_UNIQUE_MARK = `object`.getString("unique_mark")
                    AppConfig.GOOGLEPAY_MERCHANT_NAME = `object`.getString("googleMerchantName")
                    // A RuntimeException from requestPayment is also caught below and only
                    // printed.
                    requestPayment()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    // setting WebViewClient
    fun setupWebViewClient() {
        binding.webView1.webViewClient = object : WebViewClient() {
            /**
             * 拦截URL
             */
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                //如果不需要其他对点击链接事件的处理返回true，否则返回false
                LogUtils.v("shouldOverrideUrlLoading url = $url")
                // Loading the url here and returning true keeps every link navigation inside this
                // WebView.
                view!!.loadUrl(url!!)
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                LogUtils.v("onPageStarted url = $url")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                LogUtils.v("onPageFinished url = $url")
                // currentUrl changes only on finished loads, never on started or failed ones.
                if (url != null) {
                    currentUrl = url
                }
                url?.run {
                    // A URL ending in "home#back_to_Prirozo" opens MainActivityV8 before
                    // finishing. Any other URL ending in "#back_to_Prirozo", such as
                    // "list#back_to_Prirozo", only closes this screen.
                    if (endsWith("#back_to_Prirozo")) {
                        if (endsWith("home#back_to_Prirozo")) {
                            val intent = Intent(this@AddFundsWebActivity, MainActivityV8::class.java)
                            startActivity(intent)
                            finish()
                        } else {
                            finish()
                        }
                    }
                }

            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                LogUtils.v("onReceivedError errorCode = $errorCode, description = $description, failingUrl = $failingUrl")
            }
        }
    }

    // setting WebChromeClient
    fun setupWebChromeClient() {
        binding.webView1.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The bar stays visible while a load is in progress and is hidden only at 100.
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.GONE
                } else {
                    binding.progressBar.visibility = View.VISIBLE
                }
            }
        }
    }

}
