/*
 * Lists four e-wallet payment choices for a refill and, for the tapped row, sends a create-payment
 * request with the account number, token, phone number and the "total_payment" amount from the
 * launching intent. Three of the choices are redirect flows: their callbacks read a checkout URL
 * from the reply's "raw_resp" object and open EwalletDetailActivity with it. The OVO flow instead
 * waits for approval away from this screen, so its state is kept in ConfigManager under the "OVO"
 * key: empty means nothing is pending, OVO_TIMEOUT_ERROR means a request was sent but no reference
 * id is known, and "id:deadline" means a payment is awaiting confirmation. The list click handler,
 * onResume and delayed handler runnables all read that value and call checkEwalletAccount, which
 * clears it once the server answers with a 2xx reply. Error codes from the two kinds of flow
 * become dialogs through showCreateErrorDialog or showOvoErrorDialog.
 */
package com.evvolin.torvitro.refillUWash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.evvolin.torvitro.BaseActivity;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.refillUWash.adapter.BankAdapter;
import com.evvolin.torvitro.utils.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 儲值 - 電子錢包入口 Activity
 * 依據電子錢包支付方式，準備參數進行電子錢包支付
 * 目前電子錢包支付方式有OVO、DANA、LinkAja、ShopeePay四種
 */
public class EwalletActivity extends BaseActivity {

    /**
     * Set to this in onCreate; the delayed status-check runnables test it with isFinishing so that
     * no check starts after the activity has begun closing.
     */
    public Activity activity;

    public BankAdapter adapter;

    public ListView listView;

    public TextView subTitle;

    /**
     * Scheme and host taken from AppConfig.WASHBOARD_URL in onCreate and put in front of the
     * redirect path sent by the redirect flows; it stays empty unless that URL has a port, and the
     * redirect path is then sent alone.
     */
    public String hostPrefix = "";

    /**
     * Created during construction on the main thread, so the runnables posted to it run on the
     * main thread, where the dialog and progress-bar calls are made.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Handles the create-payment reply for the row at position 1. The progress bar is turned off
     * first so it closes on every outcome, including a non-2xx reply, which shows nothing else. A
     * reply without raw_resp.error_code carries actions.mobile_web_checkout_url, which is handed
     * to EwalletDetailActivity as the checkout_url extra. Any parsing problem, such as a missing
     * raw_resp or actions object, is only printed.
     */
    public Callback<ResponseBody> danaCallback = new Callback<ResponseBody>() {
        @Override
        public void onFailure(Call<ResponseBody> call, Throwable throwable) {
            throwable.printStackTrace();
            progressBarOff();
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            progressBarOff();
            try {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    JSONObject jObj = new JSONObject(result);
                    JSONObject rawResp = jObj.getJSONObject("raw_resp");
                    if (!rawResp.has("error_code")) {
                        String checkoutUrl = rawResp.getJSONObject("actions").getString("mobile_web_checkout_url");
                        Intent nextIntent = new Intent(EwalletActivity.this, EwalletDetailActivity.class);
                        nextIntent.putExtra("checkout_url", checkoutUrl);
                        startActivity(nextIntent);
                    } else {
                        // failure_code is used when present and error_code is the fallback; the
                        // result is uppercased because showCreateErrorDialog compares exactly.
                        // Example: raw_resp with error_code "duplicate_payment" gives
                        // DUPLICATE_PAYMENT, shown as error number 18.
                        String error_code = rawResp.optString("failure_code", rawResp.optString("error_code")).toUpperCase();
                        String error_message = "";
                        if (rawResp.has("message"))
                            error_message = rawResp.getString("message");
                        showCreateError(EwalletActivity.this, error_code, error_message);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Same handling as danaCallback for the row at position 2, reading the same
     * mobile_web_checkout_url field; here the success check sits outside the try.
     */
    public Callback<ResponseBody> linkAjaCallback = new Callback<ResponseBody>() {
        @Override
        public void onFailure(Call<ResponseBody> call, Throwable throwable) {
            throwable.printStackTrace();
            progressBarOff();
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            progressBarOff();
            if (response.isSuccessful()) {
                try {
                    String result = response.body().string();
                    JSONObject jObj = new JSONObject(result);
                    JSONObject rawResp = jObj.getJSONObject("raw_resp");
                    if (!rawResp.has("error_code")) {
                        String checkoutUrl = rawResp.getJSONObject("actions").getString("mobile_web_checkout_url");
                        Intent nextIntent = new Intent(EwalletActivity.this, EwalletDetailActivity.class);
                        nextIntent.putExtra("checkout_url", checkoutUrl);
                        startActivity(nextIntent);
                    } else {
                        String error_code = rawResp.optString("failure_code", rawResp.optString("error_code")).toUpperCase();
                        String error_message = "";
                        if (rawResp.has("message"))
                            error_message = rawResp.getString("message");
                        showCreateError(EwalletActivity.this, error_code, error_message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Same as linkAjaCallback for the row at position 3, except that the URL passed on is
     * actions.mobile_deeplink_checkout_url rather than the web checkout URL.
     */
    public Callback<ResponseBody> shopeePayCallback = new Callback<ResponseBody>() {
        @Override
        public void onFailure(Call<ResponseBody> call, Throwable throwable) {
            throwable.printStackTrace();
            progressBarOff();
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            progressBarOff();
            if (response.isSuccessful()) {
                try {
                    String result = response.body().string();
                    JSONObject jObj = new JSONObject(result);
                    JSONObject rawResp = jObj.getJSONObject("raw_resp");
                    if (!rawResp.has("error_code")) {
                        String checkoutUrl = rawResp.getJSONObject("actions").getString("mobile_deeplink_checkout_url");
                        Intent nextIntent = new Intent(EwalletActivity.this, EwalletDetailActivity.class);
                        nextIntent.putExtra("checkout_url", checkoutUrl);
                        startActivity(nextIntent);
                    } else {
                        String error_code = rawResp.optString("failure_code", rawResp.optString("error_code")).toUpperCase();
                        String error_message = "";
                        if (rawResp.has("message"))
                            error_message = rawResp.getString("message");
                        showCreateError(EwalletActivity.this, error_code, error_message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Handles the reply to startOvoPayment, which stored OVO_TIMEOUT_ERROR before sending. A 2xx
     * reply with a reference id replaces that marker with a timed entry; a non-2xx reply or a
     * parse failure leaves the marker in place, so the next onResume or tap on the first row runs
     * a status check.
     */
    public Callback<ResponseBody> ovoCallback = new Callback<ResponseBody>() {
        @Override
        public void onFailure(Call<ResponseBody> call, Throwable throwable) {
            throwable.printStackTrace();
            if (throwable.getMessage() != null && "timeout".equals(throwable.getMessage().trim().toLowerCase())) {
                ;
            }
            // Storing the marker on every failure makes later entries check status with an empty
            // reference id instead of starting a second payment while the first may still be live.
            ConfigManager.saveLastRefillExternalID("OVO", OVO_TIMEOUT_ERROR);
            CommonDialog.openSingleDialog(EwalletActivity.this, getString(R.string.ovo_wait_failed_title), getString(R.string.ovo_wait_failed_msg));
            progressBarOff();
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            progressBarOff();
            if (response.isSuccessful()) {
                try {
                    String result = response.body().string();
                    JSONObject jObj = new JSONObject(result);
                    JSONObject rawResp = jObj.getJSONObject("raw_resp");
                    if (!rawResp.has("error_code")) {
                        CommonDialog.openSingleDialog(EwalletActivity.this, getString(R.string.ovo_wait_title), getString(R.string.refill_ewallet_ovo_success_title));
                        // reference_id is required here; if it is absent, getString throws, the
                        // catch prints it and the marker stored by startOvoPayment remains.
                        final String referenceId = rawResp.getString("reference_id");

                        // 暫存格式為「交易憑證id:到期時間」，55秒後自動查詢交易狀態
                        long l30 = System.currentTimeMillis() + (55 * 1000l);
                        // Example: a reply at 1,000,000 ms stores "<reference_id>:1055000"; a tap
                        // on the first row before 1,055,000 ms only shows the wait dialog, and a
                        // tap after it triggers a status check.
                        ConfigManager.saveLastRefillExternalID("OVO", referenceId + ":" + l30);
                        // Both posting and running are guarded by isFinishing, since the runnable
                        // fires 55 s later; the check is silent, so on success it clears the entry
                        // without starting a new payment.
                        if (!activity.isFinishing())
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!activity.isFinishing()) {
                                        checkEwalletAccount(referenceId, false);
                                    }
                                }
                            }, 55 * 1000l);
                    } else {
                        // Unlike the redirect callbacks, only error_code is read here, uppercased
                        // for the exact matches in showOvoErrorDialog.
                        String error_code = rawResp.getString("error_code").toUpperCase();
                        String error_message = "";
                        if (rawResp.has("message"))
                            error_message = rawResp.getString("message");
                        showOvoError(EwalletActivity.this, error_code, error_message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Sentinel stored under the "OVO" key meaning a request was sent but no reference id is known;
     * it contains no colon, and every reader compares against it before splitting an "id:deadline"
     * entry.
     */
    public static String OVO_TIMEOUT_ERROR = "ovo_timeout_error";

    /**
     * An open start-side drawer is closed on the first back press; the activity ends only when the
     * drawer is already shut. The layout must contain R.id.drawer_layout, otherwise drawer is null
     * here and the call throws.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            finish();
            super.onBackPressed();
        }
    }

    /**
     * 依據電子錢包提供服務在List中顯示
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initFrame(R.layout.activity_refillv1_band);
        mTitle.setText(getString(R.string.refill_activity_1));

        subTitle = (TextView) findViewById(R.id.tv_sub_title);
        subTitle.setText(getString(R.string.refill_v1_flow_paymethod_ewallet) + ":");
        activity = this;
        // Row order fixes the click positions used by the switch below: entries are added in the
        // order 0 to 3 that the cases expect, so adding or reordering rows means changing the
        // cases as well.
        List<ItemBean> list = new ArrayList<ItemBean>();
        list.add(new ItemBean(30));
        list.add(new ItemBean(31));
        list.add(new ItemBean(32));
        list.add(new ItemBean(33));
        adapter = new BankAdapter(EwalletActivity.this, list);
        listView = (ListView) findViewById(R.id.refill_number_list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                // Position 0 consults the stored entry first so that no second payment starts
                // while one may be pending; positions 1 to 3 always create a new payment.
                switch (position) {
                    case 0:
                        String last_refill_external_id = ConfigManager.getLastRefillExternalID("OVO");
                        // An empty entry means nothing is pending, so a new payment starts at
                        // once.
                        if (!"".equals(last_refill_external_id)) {
                            if(OVO_TIMEOUT_ERROR.equals(last_refill_external_id)) {
                                // The marker means the last outcome is unknown; checking with an
                                // empty reference id and isShowError true clears the entry and
                                // starts a new payment on a 2xx reply, and shows the failure
                                // dialog otherwise.
                                checkEwalletAccount("", true);
                            } else {
                                String[] data = last_refill_external_id.split(":");
                                // An entry without a colon yields one part and the tap does
                                // nothing; a deadline that fails to parse is printed and also
                                // ignored.
                                if (data.length > 1) {
                                    try {
                                        long l30 = Long.parseLong(data[1]);
                                        // Before the deadline only the wait dialog appears.
                                        // Example: deadline 1,055,000 and now 1,040,000 gives the
                                        // dialog; at 1,060,000 the stored id is checked and, on a
                                        // 2xx reply, a new payment begins.
                                        if (l30 > System.currentTimeMillis()) {
                                            CommonDialog.openSingleDialog(EwalletActivity.this, "", getString(R.string.refill_ewallet_ovo_30s));
                                        } else {
                                            checkEwalletAccount(data[0], true);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            runOvoPayment(EwalletActivity.this);
                        }
                        break;
                    case 1:
                        runDanaPayment(EwalletActivity.this);
                        break;
                    case 2:
                        runLinkAjaPayment(EwalletActivity.this);
                        break;
                    case 3:
                        runShopeePayPayment(EwalletActivity.this);
                        break;
                }

            }
        });

        if (!"".equals(AppConfig.WASHBOARD_URL)) {
            String[] protocolStr = AppConfig.WASHBOARD_URL.split(":");
            if (protocolStr.length > 2) {
                hostPrefix = new StringBuffer(hostPrefix).append(protocolStr[0]).append(":").append(protocolStr[1]).toString();
            }
        }

    }

    /**
     * Picks up the pending-payment bookkeeping each time the screen becomes visible, including
     * right after onCreate and on return from EwalletDetailActivity. Every check here passes
     * isShowError false, so a 2xx reply only clears the stored entry and never starts a payment.
     */
    @Override
    public void onResume() {
        super.onResume();

        String last_refill_external_id = ConfigManager.getLastRefillExternalID("OVO");
        if (!"".equals(last_refill_external_id)) {
            if(OVO_TIMEOUT_ERROR.equals(last_refill_external_id)) {
                checkEwalletAccount("", false);
            } else {
                String[] data = last_refill_external_id.split(":");
                if (data.length > 1) {
                    try {
                        long l30 = Long.parseLong(data[1]);
                        long l60 = System.currentTimeMillis();
                        // A deadline still ahead is waited out for the remaining time. Example:
                        // deadline 1,055,000 and now 1,020,000 posts the check with a delay of
                        // 35,000 ms; a deadline already passed is checked at once.
                        if (l30 > l60) {
                            long delay = l30 - l60;
                            if (!activity.isFinishing())
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!activity.isFinishing()) {
                                            checkEwalletAccount(data[0], false);
                                        }
                                    }
                                }, delay);
                        } else {
                            checkEwalletAccount(data[0], false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 向伺服器查詢OVO交易狀態，完成後清除暫存的交易憑證
     * @param referenceId 電子錢包交易憑證id
     * @param isShowError 是否顯示錯誤，並於查詢完成後重新發起OVO支付
     */
    public final void checkEwalletAccount(final String referenceId, final boolean isShowError) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("account_number", AppConfig.ACCOUNT_NO);
        map.put("token", AppConfig.USER_TOKEN);
        map.put("ewallet_type", "OVO");
        // The reference id is empty when the marker was stored and is sent as given.
        map.put("reference_id", referenceId);
        // Nothing here turns the progress bar on; each callback path turns it off, except a 2xx
        // reply with isShowError true, which hands over to startOvoPayment and its own progress
        // bar.
        WbApiModule.checkEWalleetAccount(new Callback<ResponseBody>() {
                                             @Override
                                             public void onFailure(Call<ResponseBody> call, Throwable t) {
                                                 t.printStackTrace();
                                                 if (isShowError) {
                                                     CommonDialog.openSingleDialog(EwalletActivity.this, getString(R.string.ovo_wait_failed_title), getString(R.string.ovo_wait_failed_msg));
                                                 }
                                                 progressBarOff();
                                             }

                                             @Override
                                             public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                 try {
                                                     // A non-2xx reply is treated like a network failure
                                                     // and leaves the stored entry untouched, so the same
                                                     // check repeats on the next resume or tap.
                                                     if (!response.isSuccessful()) {
                                                         if (isShowError) {
                                                             CommonDialog.openSingleDialog(EwalletActivity.this, getString(R.string.ovo_wait_failed_title), getString(R.string.ovo_wait_failed_msg));
                                                         }
                                                         progressBarOff();
                                                         return;
                                                     }
                                                     // Any 2xx reply clears the entry without reading the
                                                     // body, so the pending state ends whatever status
                                                     // the server reports.
                                                     ConfigManager.saveLastRefillExternalID("OVO", "");
                                                     if (isShowError) {
                                                         // Only checks started by a tap (isShowError true) go
                                                         // on to a fresh payment; checks from onResume or the
                                                         // delayed runnables stop here.
                                                         runOvoPayment(EwalletActivity.this);
                                                     } else {
                                                         progressBarOff();
                                                     }
                                                 } catch (Exception ex) {
                                                     ex.printStackTrace();
                                                 }
                                             }
                                         },
                map);
    }

    /**
     * 建立DANA電子錢包支付
     */
    public final void startDanaPayment() {
        // Turned off again in danaCallback. The three redirect flows build the same map and differ
        // only in ewallet_type and callback; amount is the total_payment extra of the launching
        // intent, and redirect_url is relative when hostPrefix is empty.
        progressBarOn();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("account_number", AppConfig.ACCOUNT_NO);
        map.put("token", AppConfig.USER_TOKEN);
        map.put("ewallet_type", "DANA");
        map.put("phone", formatPhoneNumber(AppConfig.USER_PHONE));
        map.put("amount", getIntent().getStringExtra("total_payment"));
        map.put("redirect_url", hostPrefix + "/xendit_handler/back_home");
        WbApiModule.createEWalleetAccount(danaCallback, map);
    }

    /**
     * 建立LinkAja電子錢包支付
     */
    public final void startLinkAjaPayment() {
        // Same request as startDanaPayment with ewallet_type LINKAJA; linkAjaCallback handles the
        // reply.
        progressBarOn();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("account_number", AppConfig.ACCOUNT_NO);
        map.put("token", AppConfig.USER_TOKEN);
        map.put("ewallet_type", "LINKAJA");
        map.put("phone", formatPhoneNumber(AppConfig.USER_PHONE));
        map.put("amount", getIntent().getStringExtra("total_payment"));
        map.put("redirect_url", hostPrefix + "/xendit_handler/back_home");
        WbApiModule.createEWalleetAccount(linkAjaCallback, map);
    }

    /**
     * 建立ShopeePay電子錢包支付
     */
    public final void startShopeePayPayment() {
        // Same request with ewallet_type SHOPEEPAY; shopeePayCallback reads a deeplink checkout
        // URL instead of the web one.
        progressBarOn();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("account_number", AppConfig.ACCOUNT_NO);
        map.put("token", AppConfig.USER_TOKEN);
        map.put("ewallet_type", "SHOPEEPAY");
        map.put("phone", formatPhoneNumber(AppConfig.USER_PHONE));
        map.put("amount", getIntent().getStringExtra("total_payment"));
        map.put("redirect_url", hostPrefix + "/xendit_handler/back_home");
        WbApiModule.createEWalleetAccount(shopeePayCallback, map);
    }

    /**
     * 建立OVO電子錢包支付
     */
    public final void startOvoPayment() {
        // Turned off by ovoCallback, or just below when there is no network.
        progressBarOn();
        if(isNetworkAvailable()) {
            // Stored before sending so that if no reply arrives, because the call fails or the app
            // is closed, later entries check status instead of creating a duplicate payment;
            // ovoCallback replaces it with an id:deadline entry on success.
            ConfigManager.saveLastRefillExternalID("OVO", OVO_TIMEOUT_ERROR);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("account_number", AppConfig.ACCOUNT_NO);
            map.put("token", AppConfig.USER_TOKEN);
            map.put("ewallet_type", "OVO");
            map.put("phone", formatPhoneNumber(AppConfig.USER_PHONE));
            map.put("amount", getIntent().getStringExtra("total_payment"));
            // No redirect_url is sent for this type; the reply is expected to carry a reference_id
            // to check later rather than a checkout URL.
            WbApiModule.createEWalleetAccount(ovoCallback, map);
            // The wait dialog opens right after the call is handed to WbApiModule; ovoCallback
            // opens its own dialog for the outcome.
            CommonDialog.openSingleDialogOVO(this, getString(R.string.ovo_wait_title), getString(R.string.ovo_wait_msg));
        } else {
            CommonDialog.openSingleDialog(this, getString(R.string.ovo_wait_failed_title), getString(R.string.ovo_wait_failed_msg));
            progressBarOff();
        }
    }

    /**
     * 转化电话号码
     * @param phoneNumber 原始电话号码
     * @return 带+62国码的电话号码
     */
    public final String formatPhoneNumber(String phoneNumber) {
        // Only the literal +62 prefix is recognised; anything else gets +62 put in front
        // unchanged, so 81234567 becomes +6281234567. A null number throws NullPointerException,
        // so AppConfig.USER_PHONE must be set before a payment starts.
        if (!phoneNumber.startsWith("+62")) {
            return "+62" + phoneNumber;
        }
        return phoneNumber;
    }

    /**
     * 根据错误码显示相应创建错误的对话框
     * @param context 执行Activity
     * @param code 错误码
     * @param msg 错误消息
     */
    public static void showCreateError(EwalletActivity context, String code, String msg) {
        // Static pass-through to the instance method; the redirect callbacks call it with
        // EwalletActivity.this.
        context.showCreateErrorDialog(code, msg);
    }

    /**
     * Static entry to checkEwalletAccount on the given activity, with the same isShowError rules.
     */
    public static void retryEwalletCheck(EwalletActivity context, String referenceId, boolean isShowError) {
        context.checkEwalletAccount(referenceId, isShowError);
    }

    /**
     * Returns the handler on which the delayed status checks are posted.
     */
    public static Handler getHandler(EwalletActivity context) {
        return context.handler;
    }

    /**
     * Four codes get a numbered message and the match is exact, hence the uppercasing in the
     * callbacks. Example: DUPLICATE_PAYMENT puts 18 into the refill_create_ovo_dialog_msg format.
     * Any other code is shown raw as the title with the server message as the body.
     */
    public final void showCreateErrorDialog(String code, String msg) {
        int errCode = 0;
        if (code.equals("GENERATE_CHECKOUT_TOKEN_ERROR")) {
            errCode = 16;
        } else if (code.equals("API_VALIDATION_ERROR")) {
            errCode = 17;
        } else if (code.equals("DUPLICATE_PAYMENT")) {
            errCode = 18;
        } else if (code.equals("REQUEST_FORBIDDEN_ERROR")) {
            errCode = 19;
        } else {
            CommonDialog.openSingleDialog(EwalletActivity.this, code, msg);
            return;
        }
        CommonDialog.openSingleDialog(EwalletActivity.this,
                getString(R.string.refill_create_ovo_dialog_title),
                getString(R.string.refill_create_ovo_dialog_msg, errCode));
    }

    /**
     * Starts a new payment without consulting the stored entry; the click handler does that before
     * calling it, and checkEwalletAccount calls it only after clearing the entry.
     */
    public static void runOvoPayment(EwalletActivity context) {
        context.startOvoPayment();
    }

    /**
     * Static entries for the three redirect flows, called by the click handler for positions 1 to
     * 3.
     */
    public static void runDanaPayment(EwalletActivity context) {
        context.startDanaPayment();
    }

    public static void runLinkAjaPayment(EwalletActivity context) {
        context.startLinkAjaPayment();
    }

    public static void runShopeePayPayment(EwalletActivity context) {
        context.startShopeePayPayment();
    }


    /**
     * 根据错误码显示相应错误的对话框
     * @param context 执行Activity
     * @param code 错误码
     * @param msg 错误消息
     */
    public static void showOvoError(EwalletActivity context, String code, String msg) {
        // Static pass-through used by ovoCallback when the reply carries error_code.
        context.showOvoErrorDialog(code, msg);
    }

    /**
     * Six codes have their own texts; DUPLICATE_PAYMENT and REQUEST_FORBIDDEN_ERROR reuse the
     * create-error dialog with 14 and 15 instead of the 18 and 19 of showCreateErrorDialog, so the
     * number shown tells which flow produced the code. Unmatched codes show the code as the title
     * and the server message as the body.
     */
    public final void showOvoErrorDialog(String code, String msg) {
        if (code.equals("USER_DID_NOT_AUTHORIZE_THE_PAYMENT")) {
            CommonDialog.openSingleDialog(EwalletActivity.this, "", getString(R.string.refill_ovo_error_1));
        } else if (code.equals("USER_DECLINED_THE_TRANSACTION")) {
            CommonDialog.openSingleDialog(EwalletActivity.this, "", getString(R.string.refill_ovo_error_2));
        } else if (code.equals("PHONE_NUMBER_NOT_REGISTERED")) {
            CommonDialog.openSingleDialog(EwalletActivity.this, getString(R.string.refill_ovo_error_3_1), getString(R.string.refill_ovo_error_3_2));
        } else if (code.equals("EXTERNAL_ERROR")) {
            CommonDialog.openSingleDialog(EwalletActivity.this, "", getString(R.string.refill_ovo_error_4));
        } else if (code.equals("SENDING_TRANSACTION_ERROR")) {
            CommonDialog.openSingleDialog(EwalletActivity.this, getString(R.string.refill_ovo_error_5_1), getString(R.string.refill_ovo_error_5_2));
        } else if (code.equals("EWALLET_APP_UNREACHABLE")) {
            CommonDialog.openSingleDialog(EwalletActivity.this, getString(R.string.refill_ovo_error_6_1), getString(R.string.refill_ovo_error_6_2));
        } else if (code.equals("DUPLICATE_PAYMENT")) {
            CommonDialog.openSingleDialog(EwalletActivity.this,
                    getString(R.string.refill_create_ovo_dialog_title),
                    getString(R.string.refill_create_ovo_dialog_msg, 14));
        } else if (code.equals("REQUEST_FORBIDDEN_ERROR")) {
            CommonDialog.openSingleDialog(EwalletActivity.this,
                    getString(R.string.refill_create_ovo_dialog_title),
                    getString(R.string.refill_create_ovo_dialog_msg, 15));
        } else {
            CommonDialog.openSingleDialog(EwalletActivity.this, code, msg);
        }
    }

}
