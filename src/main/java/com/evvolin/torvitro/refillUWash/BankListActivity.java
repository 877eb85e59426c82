/*
 * Lists five bank types for a refill payment and, when one is tapped, obtains a virtual account
 * number for it through WbApiModule, then opens BankDetailActivity with that number and the amount
 * the caller passed in. Both creation callbacks save a colon-separated record with a local expiry
 * through ConfigManager. onResume hands the keys of expired records back to ConfigManager and
 * sends the transaction ids of the rest to checkVirtualAccount. The bankType field set by the
 * click handler and the transactionIds field set by onResume carry state into the asynchronous
 * callbacks that read them later. Those callbacks change ItemBean statuses in itemList, which the
 * adapter shares, so notifyDataSetChanged is what shows the changes.
 */
package com.evvolin.torvitro.refillUWash;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evvolin.torvitro.BaseActivity;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.refillUWash.adapter.BankAdapter;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * initFrame, mTitle, progressBarOn and progressBarOff are inherited; the progress indicator is
 * turned on before each request and off in every callback, on failure as well as on response.
 */
public class BankListActivity extends BaseActivity {

    public ListView listView;
    /**
     * Confirmation dialog built in the click handler; its button listeners dismiss it through this
     * field, which is assigned before show, so it is set by the time either button can be pressed.
     */
    public AlertDialog dialog;
    /**
     * Type of the most recently tapped bank; bcaVaCallback and createVaCallback read it when their
     * response arrives, so it decides which list item is reset and which key is saved.
     */
    public int bankType;
    public BankAdapter adapter;
    public TextView subTitle;
    public Activity activity;
    /**
     * Shared with the adapter, so status changes made here appear after notifyDataSetChanged.
     */
    public List<ItemBean> itemList;

    /**
     * The quoted 'Z' is matched as literal text, so parsed times are read in the device's default
     * time zone.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    /**
     * Comma-joined ids of unexpired records, rebuilt by each onResume and split again in
     * checkVaCallback, so it must not change while that check is in flight.
     */
    public String transactionIds = "";
    /**
     * Handles the status check sent from onResume, marking banks whose transaction the server
     * reports as "1".
     */
    public Callback<ResponseBody> checkVaCallback = new Callback<ResponseBody>() {
        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            t.printStackTrace();
            progressBarOff();
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            progressBarOff();
            if (response.isSuccessful()) {
                try {
                    String msg = response.body().string();
                    JSONObject json = new JSONObject(msg);
                    boolean updated = false;
                    // A missing status or message key throws JSONException, which the catch below
                    // only prints, leaving the list as it was.
                    int status = json.getInt("status");
                    if (200 == status) {
                        JSONObject result = json.getJSONObject("message");
                        // The message object is expected to map each transaction id to a status
                        // string; for example ids "e1,e2" with a result mapping only e2 to "1"
                        // update just the bank linked to e2.
                        String[] ids = transactionIds.split(",");
                        if (ids.length > 0) {
                            // Stops before touching the list or adapter once the activity is
                            // finishing.
                            if (activity.isFinishing()) {
                                return;
                            }
                            for (int i = 0; i < ids.length; i++) {
                                String id = ids[i];
                                if (result.has(id.trim()) && "1".equals(result.getString(id))) {
                                    // ConfigManager.getLastBankTypeInLocal maps the id to a bank
                                    // type, and every list item of that type gets status "1".
                                    int type = ConfigManager.getLastBankTypeInLocal(id);
                                    for (int j = 0; j < itemList.size(); j++) {
                                        int bankType = itemList.get(j).getType();
                                        if (bankType == type) {
                                            itemList.get(j).setStatus("1");
                                        }
                                    }
                                    // Hands the confirmed bank's key to ConfigManager, the same
                                    // call onResume makes for expired records.
                                    ConfigManager.remoteAndSaveLastRefillVirtualAccount(
                                            ConfigManager.getBankStr(type));
                                    updated = true;
                                }
                            }
                            // The adapter is refreshed only when at least one id matched.
                            if (updated) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Handles createVirtualAccountForBCA: on success it resets the tapped bank's status, saves a
     * record and opens BankDetailActivity; a body with error_code goes to showError instead.
     */
    public Callback<ResponseBody> bcaVaCallback = new Callback<ResponseBody>() {
        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            t.printStackTrace();
            progressBarOff();
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            progressBarOff();
            try {
                if (response.isSuccessful()) {
                    String msg = response.body().string();
                    JSONObject json = new JSONObject(msg);
                    // Success is judged only by the absence of error_code at the top level; an
                    // unsuccessful HTTP response does nothing beyond hiding the progress
                    // indicator.
                    if (!json.has("error_code")) {
                        // Clearing the status of every item of the tapped type drops any earlier
                        // "1" mark before the new account is shown.
                        for (int i = 0; i < itemList.size(); i++) {
                            int bankType = itemList.get(i).getType();
                            if (bankType == BankListActivity.this.bankType) {
                                itemList.get(i).setStatus("");
                            }
                        }
                        // The account number is read from raw_resp with getString, whereas
                        // createVaCallback reads raw_resp as an object.
                        String account_number = json.getString("raw_resp");
                        // local expiry: 15 minutes from now
                        long lCurrent = Utils.getCurrentGMTtimestamp() + 900000L;
                        new StringBuilder().append("Local_expiration_date" + "：").append(lCurrent);
                        // Key derived from the bank type; the same key starts the stored record,
                        // so onResume can pass record[0] back to ConfigManager.
                        String key = ConfigManager.getBankStr(bankType);
                        ConfigManager.remoteAndSaveLastRefillVirtualAccount(key);
                        // No transaction id is available here, so the middle field is empty: a
                        // record "K::1900000" splits on ":" into "K", "" and "1900000", length 3,
                        // and onResume reads the expiry from index 2 and appends an empty id.
                        ConfigManager.saveLastRefillVirtualAccount(
                            key + "::" + lCurrent);
                        Intent intent = new Intent();
                        intent.setClass(BankListActivity.this, BankDetailActivity.class);
                        intent.putExtra("banktype", bankType);
                        intent.putExtra("virtual_Account_number", account_number);
                        // Forwards the caller's pay method (0 when absent) and total amount
                        // unchanged to the detail screen.
                        intent.putExtra("paymethod", getIntent().getIntExtra("paymethod", 0));
                        intent.putExtra("total_payment", getIntent().getStringExtra("total_payment"));
                        startActivity(intent);
                    } else {
                        String errorMsg = "";
                        if (json.has("message")) {
                            errorMsg = json.getString("message");
                        }
                        // The code is upper-cased first, so "api_validation_error" still maps to a
                        // numbered message in showError.
                        showError(json.getString("error_code").toUpperCase(), errorMsg);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception while reading or parsing the body, such as a missing key, ends in
                // the generic retry dialog.
                CommonDialog.openSingleDialog(BankListActivity.this,
                        getString(R.string.refill_create_ovo_dialog_title), getString(R.string.err_msg_try_again_new));
            }
        }
    };

    /**
     * Handles createVirtualAccount, whose fields sit inside a raw_resp object; the flow matches
     * bcaVaCallback but also keeps the external id.
     */
    public Callback<ResponseBody> createVaCallback = new Callback<ResponseBody>() {

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            t.printStackTrace();
            progressBarOff();
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            progressBarOff();
            try {
                if (response.isSuccessful()) {
                    String msg = response.body().string();
                    // getJSONObject throws when raw_resp is absent or not an object, which lands
                    // in the catch and shows the retry dialog.
                    JSONObject json = new JSONObject(msg).getJSONObject("raw_resp");
                    if (!json.has("error_code")) {
                        String external_id = json.getString("external_id");
                        String account_number = json.getString("account_number");
                        long expiration_date = 0;
                        try {
                            // If the date cannot be parsed, expiration_date stays 0; the stored
                            // expiry uses the local value below, not this one.
                            expiration_date = dateFormat.parse(json.getString("expiration_date")).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // local expiry: 15 minutes from now
                        long lCurrent = Utils.getCurrentGMTtimestamp() + 900000L;
                        new StringBuilder().append("Local_expiration_date" + "：").append(lCurrent)
                                .append(". API_time:").append(expiration_date);
                        for (int i = 0; i < itemList.size(); i++) {
                            int bankType = itemList.get(i).getType();
                            if (bankType == BankListActivity.this.bankType) {
                                itemList.get(i).setStatus("");
                            }
                        }
                        String key = ConfigManager.getBankStr(bankType);
                        ConfigManager.remoteAndSaveLastRefillVirtualAccount(key);
                        // Stores "key:externalId:expiry", the three-part form onResume splits,
                        // with the external id becoming the transaction id it later checks.
                        ConfigManager.saveLastRefillVirtualAccount(
                            key + ":" + external_id + ":" + lCurrent);
                        // Saved under the bank key; the click handler reads
                        // getLastRefillExternalID with the same key and passes the result to
                        // requestVirtualAccount as the transaction id.
                        ConfigManager.saveLastRefillExternalID(key, external_id);
                        Intent intent = new Intent();
                        intent.setClass(BankListActivity.this, BankDetailActivity.class);
                        intent.putExtra("banktype", bankType);
                        intent.putExtra("virtual_Account_number", account_number);
                        intent.putExtra("paymethod", getIntent().getIntExtra("paymethod", 0));
                        intent.putExtra("total_payment", getIntent().getStringExtra("total_payment"));
                        startActivity(intent);
                    } else {
                        String errorMsg = "";
                        if (json.has("message")) {
                            errorMsg = json.getString("message");
                        }
                        showError(json.getString("error_code").toUpperCase(), errorMsg);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                CommonDialog.openSingleDialog(BankListActivity.this,
                        getString(R.string.refill_create_ovo_dialog_title), getString(R.string.err_msg_try_again_new));
            }
        }
    };

    /**
     * Turns a server error code into a dialog: the thirteen codes listed map to numbers 1 to 13
     * inserted into the refill_create_ovo_dialog_msg format, so "MINIMUM_EXPECTED_AMOUNT_ERROR"
     * shows number 10 under the fixed title, while any other code is shown raw as the title with
     * the server message, possibly empty, as the body.
     */
    public final void showError(String errorCode, String errorMsg) {
        int code = 0;
        if ("API_VALIDATION_ERROR".equals(errorCode)) {
            code = 1;
        } else if ("INVALID_JSON_FORMAT".equals(errorCode)) {
            code = 2;
        } else if ("VIRTUAL_ACCOUNT_NUMBER_OUTSIDE_RANGE".equals(errorCode)) {
            code = 3;
        } else if ("BANK_NOT_SUPPORTED_ERROR".equals(errorCode)) {
            code = 4;
        } else if ("EXPIRATION_DATE_NOT_SUPPORTED_ERROR".equals(errorCode)) {
            code = 5;
        } else if ("EXPIRATION_DATE_INVALID_ERROR".equals(errorCode)) {
            code = 6;
        } else if ("EXPECTED_AMOUNT_REQUIRED_ERROR".equals(errorCode)) {
            code = 7;
        } else if ("CLOSED_VA_NOT_SUPPORTED_ERROR".equals(errorCode)) {
            code = 8;
        } else if ("DUPLICATE_CALLBACK_VIRTUAL_ACCOUNT_ERROR".equals(errorCode)) {
            code = 9;
        } else if ("MINIMUM_EXPECTED_AMOUNT_ERROR".equals(errorCode)) {
            code = 10;
        } else if ("MAXIMUM_EXPECTED_AMOUNT_ERROR".equals(errorCode)) {
            code = 11;
        } else if ("CALLBACK_VIRTUAL_ACCOUNT_NAME_NOT_ALLOWED_ERROR".equals(errorCode)) {
            code = 12;
        } else if ("REQUEST_FORBIDDEN_ERROR".equals(errorCode)) {
            code = 13;
        } else {
            // Unknown codes return early so the numbered dialog below is not also opened.
            CommonDialog.openSingleDialog(this, errorCode, errorMsg);
            return;
        }

        CommonDialog.openSingleDialog(this, getString(R.string.refill_create_ovo_dialog_title),
                getString(R.string.refill_create_ovo_dialog_msg, code));
    }

    /**
     * Asks checkPaymentType which creation call to use, then sends that request, whose callback
     * opens the detail screen; transactionId is the external id saved earlier for this bank.
     */
    public final void requestVirtualAccount(String transactionId, final String bankCode) {
        progressBarOn();
        WbApiModule.checkPaymentType(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                progressBarOff();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressBarOff();
                try {
                    if (response.isSuccessful()) {
                        String msg = response.body().string();
                        JSONObject json = new JSONObject(msg);
                        String message = json.getString("message");
                        // Only message "1" together with a bankCode equal to the
                        // refill_v1_flow_bank_1 string takes the createVirtualAccountForBCA path;
                        // any other message or bank uses createVirtualAccount, and a missing
                        // message key throws into the retry dialog.
                        if (message.equals("1") && bankCode.equals(getString(R.string.refill_v1_flow_bank_1))) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("account_number", AppConfig.ACCOUNT_NO);
                            params.put("token", AppConfig.USER_TOKEN);
                            params.put("amount", getIntent().getStringExtra("total_payment"));
                            // This request sends no bank_code or transaction_id, so bcaVaCallback
                            // relies on the bankType field to know the bank.
                            WbApiModule.createVirtualAccountForBCA(bcaVaCallback, params);
                        } else {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("account_number", AppConfig.ACCOUNT_NO);
                            params.put("token", AppConfig.USER_TOKEN);
                            params.put("bank_code", bankCode);
                            params.put("amount", getIntent().getStringExtra("total_payment"));
                            // Whatever getLastRefillExternalID returned for this bank is forwarded
                            // unchanged.
                            params.put("transaction_id", transactionId);
                            WbApiModule.createVirtualAccount(createVaCallback, params);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonDialog.openSingleDialog(BankListActivity.this,
                            getString(R.string.refill_create_ovo_dialog_title), getString(R.string.err_msg_try_again_new));
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Checking the drawer first means one back press closes it without leaving the screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            finish();
            super.onBackPressed();
        }
    }

    /**
     * Builds the list and its click handler; the adapter must exist before onResume, which calls
     * notifyDataSetChanged on it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFrame(R.layout.activity_refillv1_band);
        activity = this;
        mTitle.setText(getString(R.string.refill_activity_1));
        subTitle = findViewById(R.id.tv_sub_title);
        subTitle.setText(getIntent().getStringExtra("subtitle") + ":");

        // Types 20 to 24 start with an empty status; checkVaCallback may later set "1" and the
        // create callbacks reset it to "".
        itemList = new ArrayList<>();
        itemList.add(new ItemBean(20, ""));
        itemList.add(new ItemBean(21, ""));
        itemList.add(new ItemBean(22, ""));
        itemList.add(new ItemBean(23, ""));
        itemList.add(new ItemBean(24, ""));

        adapter = new BankAdapter(this, itemList);
        listView = (ListView) findViewById(R.id.refill_number_list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int positon, long id) {
                // Stored in the field before any request, since the response callbacks read
                // bankType rather than the tapped position.
                bankType = itemList.get(positon).getType();
                final String bankStr = ConfigManager.getBankStr(bankType);
                // A positive value from getMinusValueTime for this type makes the user confirm
                // before a new account is requested; otherwise the request goes out at once.
                if (ConfigManager.getMinusValueTime(itemList.get(positon).getType()) > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(BankListActivity.this);
                    final ItemBean bean = itemList.get(positon);
                    LayoutInflater inflater = LayoutInflater.from(BankListActivity.this);
                    View dialog_view = inflater.inflate(R.layout.dialog_refill_update_bank, null);
                    TextView title = dialog_view.findViewById(R.id.dialog_refill_title);
                    title.setText(getString(R.string.refill_bank_hint_content));
                    builder.setView(dialog_view);

                    TextView dialog_refill_no = dialog_view.findViewById(R.id.dialog_refill_no);
                    dialog_refill_no.setText(getString(R.string.dig_btn_home_no1));
                    dialog_refill_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    TextView dialog_refill_yes = dialog_view.findViewById(R.id.dialog_refill_yes);
                    dialog_refill_yes.setText(getString(R.string.dig_btn_home_yes1));
                    dialog_refill_yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismisses first, then requests with the external id last saved for
                            // this bank.
                            dialog.dismiss();
                            requestVirtualAccount(
                                    ConfigManager.getLastRefillExternalID(bankStr),
                                    bankStr);
                        }
                    });
                    dialog = builder.create();
                    // Not cancelable, so the dialog closes only through its two buttons.
                    dialog.setCancelable(false);
                    // A fully transparent window background lets the inflated layout's own
                    // background show without the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
                    dialog.show();
                } else {
                    // Same request as the confirm button, made without asking.
                    requestVirtualAccount(
                            ConfigManager.getLastRefillExternalID(bankStr),
                            ConfigManager.getBankStr(bankType));
                }
            }
        });
    }

    /**
     * Runs each time the screen comes to the front, including on return from BankDetailActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        String str = ConfigManager.getLastRefillVirtualAccount();
        new StringBuilder().append("refill_bank_list_ACNT_No:").append(AppConfig.ACCOUNT_NO).append("== ")
                .append(str).append(".");
        // Reset so ids from an earlier resume are not sent twice.
        transactionIds = "";
        // Redraws the list with any status changes the callbacks made while the screen was hidden.
        adapter.notifyDataSetChanged();

        long test2 = Utils.getCurrentGMTtimestamp2();
        long lCurrent = Utils.getCurrentGMTtimestamp();
        new StringBuilder().append("lCurrent: ").append(lCurrent).append(".test2:").append(test2);
        if (!"".equals(str)) {
            // records: "bank:transactionId:expiry" joined by "#@#"
            String[] recordArr = str.split("#@#");
            for (int i = 0; i < recordArr.length; i++) {
                String recordItem = recordArr[i];
                new StringBuilder().append("recordItem:").append(recordItem);
                if ("".equals(recordItem)) {
                    continue;
                }

                // With lCurrent 7000, "A:e1:5000" is past its expiry, so key "A" goes to
                // ConfigManager, while "B:e2:9000" adds "e2," to transactionIds.
                String[] record = recordItem.split(":");
                // Records with fewer than three fields are skipped; a non-numeric expiry throws
                // NumberFormatException, which is printed and the record skipped.
                if (record.length > 2) {
                    try {
                        long lExpire = Long.parseLong(record[2]);
                        // An expiry equal to the current time still counts as live; only a
                        // strictly later current time drops the record.
                        if (lCurrent > lExpire) {
                            ConfigManager.remoteAndSaveLastRefillVirtualAccount(record[0]);
                            new StringBuilder().append("refill_bank_list_ACNT_No:").append(AppConfig.ACCOUNT_NO)
                                    .append("== ").append(ConfigManager.getLastRefillVirtualAccount()).append(".");
                        } else {
                            transactionIds += record[1] + ",";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (!"".equals(transactionIds)) {
                progressBarOn();
                // Removes the trailing comma, so "e2,e3," becomes "e2,e3"; the check is sent only
                // when at least one record was live.
                transactionIds = transactionIds.substring(0, transactionIds.length() - 1);
                new StringBuilder().append("transactionIds:").append(transactionIds);
                HashMap<String, String> params = new HashMap<>();
                params.put("account_number", AppConfig.ACCOUNT_NO);
                params.put("transaction_ids", transactionIds);

                // checkVaCallback splits transactionIds again when the reply arrives and turns the
                // progress indicator off.
                WbApiModule.checkVirtualAccount(checkVaCallback, params);
            }
        }
    }
}
