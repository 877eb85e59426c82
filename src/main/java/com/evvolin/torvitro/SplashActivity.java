/*
 * Splash screen that runs a chain of start-up checks on a fresh launch and then routes the user to
 * the right screen. onResume checks Play services, then after splashDelay scrapes the store page
 * for the published version and may offer an update. Next it asks the config API whether the new
 * Bluetooth name applies, fetches the encrypted wallet balance, loads supported languages for a
 * logged-in user, and finally starts the next activity. Each step calls the next from both its
 * success and failure paths, so a failing network call still leads onward. Results go into static
 * AppConfig fields and are persisted through ConfigManager for later screens and launches.
 */
package com.evvolin.torvitro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.evvolin.torvitro.RoomStatus.NewRoomStatusActivity;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.activity.SignInActivityV8;
import com.evvolin.torvitro.activity.SrcActivityV8;
import com.evvolin.torvitro.api.data.AccountBalance;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.modules.ConfigApiModule;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.LanguageResponse;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.Encrypt;
import com.evvolin.torvitro.utils.SharedPreferencesUtils;
import com.evvolin.torvitro.utils.Utils;

import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {
    public Activity activity;
    public Context context;

    /**
     * Milliseconds onResume waits before starting VersionCheckTask. It is static, so every
     * instance shares it.
     */
    public static int splashDelay = 1000;

    public Intent intent;

    /**
     * Set in onCreate, compared with the store version in VersionCheckTask, and saved by
     * startNextActivity.
     */
    public String currentVersion;

    public String aesKey = AppConfig.APP_AES_KEY;
    public int startCount = 0;
    /**
     * Stops repeated onResume calls, for example after the Play services dialog closes, from
     * starting a second chain. It is reset to false only when the user accepts an update, so
     * returning from the store runs the checks again.
     */
    private boolean checksStarted = false;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(Utils.attachBaseContext(newBase));
    }

    /**
     * Pins fontScale to 1 so the system font-size setting does not resize the splash text.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null) {
            // The configuration is rewritten only when the scale differs, so most calls just
            // return the resources.
            if (res.getConfiguration().fontScale != 1) {
                Configuration newConfig = res.getConfiguration();
                newConfig.fontScale = 1;
                res.updateConfiguration(newConfig, res.getDisplayMetrics());
            }
        }

        return res;
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. On any other result it returns false, and
     * for user-resolvable errors it also shows the library's error dialog with request code 1001.
     * onResume treats false as "no Google support" and skips the store version check.
     */
    public final boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        System.out.println(result);
        if (result != ConnectionResult.SUCCESS) {
            int appVersion = googleAPI.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            System.out.println("installed version code: " + appVersion);
            // Errors the user cannot resolve get no dialog and only return false.
            if (googleAPI.isUserResolvableError(result)) {
                final Dialog dialog = googleAPI.getErrorDialog(this, result, 1001);
                // Back finishes the splash activity and closes the dialog. Returning true for
                // every key means the dialog consumes all key presses.
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            finish();
                            dialog.dismiss();
                        }
                        return true;
                    }
                });
                dialog.show();
            }
            return false;
        }
        return true;
    }


    /**
     * Used by toNextActivity for logged-in users. On HTTP 200 each language name from the server
     * is mapped to a code and appended to AppConfig.APP_SUPPORT_LANGUAGE, then the list is
     * persisted; for example ["english","spanish"] appends "en" and "es". Unknown names are
     * ignored.
     */
    public Callback<LanguageResponse> languageCallback = new Callback<LanguageResponse>() {
        @Override
        public void onResponse(Call<LanguageResponse> call, Response<LanguageResponse> response) {
            String languageName;
            int status = response.code();
            switch (AppConfig.CURRENT_LANGUAGE) {
                case "es":
                    languageName = getString(R.string.spanish);
                    break;
                case "fr":
                    languageName = getString(R.string.french);
                    break;
                case "en":
                    languageName = getString(R.string.english);
                    break;
                case "in":
                    languageName = getString(R.string.indonesia);
                    break;
            }
            // A non-200 status leaves the language list untouched but still continues to the next
            // screen.
            if (status == HttpURLConnection.HTTP_OK) {
                LanguageResponse languageResponse = response.body();
                String[] supportLang = languageResponse.getLang();
                for (String lang : supportLang) {
                    if ("english".equals(lang))
                        AppConfig.APP_SUPPORT_LANGUAGE.add("en");
                    if ("french".equals(lang))
                        AppConfig.APP_SUPPORT_LANGUAGE.add("fr");
                    if ("spanish".equals(lang))
                        AppConfig.APP_SUPPORT_LANGUAGE.add("es");
                    if ("indonesia".equals(lang))
                        AppConfig.APP_SUPPORT_LANGUAGE.add("in");
                }
                ConfigManager.saveSupportLanguage(AppConfig.APP_SUPPORT_LANGUAGE);
            }

            startNextActivity();
        }

        @Override
        public void onFailure(Call<LanguageResponse> call, Throwable t) {
            // A network failure also moves on, so the user is never left on the splash screen.
            startNextActivity();
            t.printStackTrace();
        }
    };

    public final void checkForUpdates() {
    }

    /**
     * Fetches the store listing page off the main thread and returns the version string it shows,
     * or null. onPostExecute then either offers an update or continues the chain with
     * checkSupportNewBtName.
     */
    public class VersionCheckTask extends AsyncTask<Void, String, String> {
        public VersionCheckTask() {
        }

        @Override
        public String doInBackground(Void... params) {
            String appUrl = null;
            try {
                String newVersion = null;
                // The fetch gives up after 10 seconds. Any timeout or HTTP error lands in the
                // catch and leaves the result null.
                Document doc = Jsoup.connect("https://play.google.com/store/apps/details?id=" + context.getPackageName() + "&hl=it")
                        .timeout(10000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com") .get();

                // Reads only the first element's own text. If no element matches, first() returns
                // null, the dereference throws, and the catch leaves the result null.
                Elements element = doc.select("div[itemprop=softwareVersion]");
                newVersion = element.first().ownText();
                appUrl = newVersion;

            } catch (Exception e) {
                e.printStackTrace();
            }
            return appUrl;
        }

        @Override
        public void onPostExecute(String newVersion) {
            super.onPostExecute(newVersion);
            // A null or empty version means the store version is unknown, so no update prompt is
            // shown.
            if (newVersion == null || newVersion.isEmpty()) {
                checkSupportNewBtName();
            } else {
                // When Utils.updateRequired returns true, the update dialog takes over. Its
                // buttons decide whether the chain continues.
                if (Utils.updateRequired(currentVersion, newVersion)) {
                    buildUpdateDialog();
                } else {
                    checkSupportNewBtName();
                }
            }
        }
    }

    /**
     * Sends the app's label as app_name to the config API and sets AppConfig.SUPPORT_NEW_BT_NAME
     * from the reply. Every path, including failures, then calls fetchNewBalance.
     */
    public final void checkSupportNewBtName() {
        String appNameId = "";
        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String appName = ai.loadLabel(getPackageManager()).toString();
            // If reading the label throws, appNameId stays empty and the request is still sent
            // with an empty app_name.
            appNameId = appNameId + appName;
            appNameId = new String(appNameId.getBytes("UTF-8"));
            // Any label that contains this fixed substring is sent as one fixed name, so label
            // variants map to the same app_name.
            if (appNameId.contains("ACE Laundry Pay")) {
                appNameId = "ACE Laundry Pay App";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        final Map<String, String> data = new HashMap<>();
        data.put("app_name", appNameId);
        ConfigApiModule.getAppSupportNewBTName(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)  {
                JSONObject JSONobject = new JSONObject();
                try {
                    // The body is expected to be JSON with an int status_code and a string data
                    // field. A null body or a missing key throws and skips straight to
                    // fetchNewBalance.
                    JSONobject = new JSONObject(response.body().string());
                    int statusCode = JSONobject.getInt("status_code");
                    String data = JSONobject.getString("data"); //0 is fail , 1 is success
                    // The flag is true only when status_code is 200 and data is exactly "1"; every
                    // other combination sets it false.
                    if (statusCode == HttpURLConnection.HTTP_OK) {
                        if(data.equals("1")) {
                            AppConfig.SUPPORT_NEW_BT_NAME = true;
                        }else{
                            AppConfig.SUPPORT_NEW_BT_NAME = false;
                        }
                    }else{
                        AppConfig.SUPPORT_NEW_BT_NAME = false;
                    }
                    // Persisting it lets onCreate preload the value on the next launch, even if
                    // this call later fails.
                    ConfigManager.saveSupportNewBTName(AppConfig.SUPPORT_NEW_BT_NAME);
                    fetchNewBalance();
                } catch (Exception e) {
                    fetchNewBalance();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On network failure the flag keeps the value onCreate loaded from storage.
                fetchNewBalance();
            }
        }, data);
    }
    /**
     * With no stored public key the balance request is skipped, and the flow goes straight to
     * toNextActivity(1). Otherwise it builds a JSON request, encrypts it, RSA-wraps the session
     * key, and posts it. The reply is decrypted with that same key.
     */
    public final void fetchNewBalance(){
        if (ConfigManager.getLocalPublicKey().length() <= 0) {
            toNextActivity(1);
        } else {
            String accountNumber = AppConfig.USER_ID;
            // Left-pads USER_ID with zeros to 12 characters, so "4821" becomes "000000004821". IDs
            // of 12 or more characters are sent unchanged.
            while (accountNumber.length() < 12) {
                accountNumber = "0" + accountNumber;
            }
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            String today = sdf.format(calendar.getTime());
            Random rand_number = new SecureRandom();
            // The 14-digit timestamp plus two random digits gives a 16-digit request id.
            // nextInt(9) yields only 0 to 8, so each appended digit is never 9.
            String decutRandom_number = today + String.valueOf(rand_number.nextInt(9)) + String.valueOf(rand_number.nextInt(9));
            Map<String, String> map = new HashMap<>();
            map.put("trans_type", "0");
            map.put("account_number", accountNumber);
            map.put("card_number", "");
            map.put("uln", AppConfig.LOCATION_CODE);
            map.put("uuid", decutRandom_number);
            String json = JSON.toJSONString(map);

            String rsa_preEncode = json;
            String encode_json = Encrypt.encryString(rsa_preEncode);
            // The last 24 characters of the encrypted payload are the key that decodes the reply
            String encryption_data = encode_json.substring(0, encode_json.length() - 24);
            String key = encode_json.substring(encode_json.length() - 24, encode_json.length());

            // The Base64-decoded key text has its line breaks removed. Then 26 leading and 24
            // trailing characters are cut off, and only the remainder is passed to RsaEncrypt.
            String public_key_preClean = new String(Base64.decode(AppConfig.USER_PUBLIC_KEY, Base64.NO_WRAP));
            // The alternation matches CRLF, lone CR and lone LF, so every line-break style is
            // stripped.
            String public_key = public_key_preClean.replaceAll("(\\\r\\\n|\\\r|\\\n|\\\n\\\r)", "");
            public_key = public_key.substring(26, public_key.length() - 24);

            String prefix = "FF";
            String timestemp = String.valueOf(System.currentTimeMillis() / 1000);
            String postfix = encode_json.substring(encode_json.length() - 24, encode_json.length());
            // The RSA plaintext is "FF", then the Unix time in seconds, then the 24-character key.
            // With a 10-digit timestamp that is 2 + 10 + 24 = 36 characters. postfix is the same
            // substring as key.
            String rsa_preEncode_key = prefix + timestemp + postfix;
            String trans_conditions = "";
            // If RSA encryption throws, trans_conditions stays empty and the request is still
            // sent.
            try {
                trans_conditions = Encrypt.RsaEncrypt(rsa_preEncode_key, public_key);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The first map existed only to build the payload. The posted form carries the user
            // id, the encrypted payload, the RSA-wrapped key and the token.
            map = new HashMap<>();
            map.put("user_id", AppConfig.USER_ID);
            map.put("encryption_data", encryption_data);
            map.put("trans_conditions", trans_conditions);
            map.put("token", AppConfig.USER_TOKEN);
            WbApiModule.getNewBalance(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    JSONObject JSONobject = new JSONObject();
                    try {
                        if (response.code() == HttpURLConnection.HTTP_OK) {

                            // Both wallet lists are cleared before parsing, so they hold only this
                            // response's wallets. They stay empty if parsing later throws.
                            AppConfig.APP_SUPPORT_WALLET_LIST.clear();
                            AppConfig.APP_SUCCESS_WALLET_LIST.clear();
                            JSONobject = new JSONObject(response.body().string());
                            String message = JSONobject.getString("message");
                            // The message field is decrypted with the 24-character key kept from
                            // the request, then parsed by Gson.
                            String userdate = Encrypt.decodeString(message, key);
                            List<AccountBalance.AccountBalanceBean> tag;
                            tag = new ArrayList<AccountBalance.AccountBalanceBean>();
                            Gson gson = new Gson();
                            AccountBalance account_balance = gson.fromJson(userdate,AccountBalance.class);
                            tag = account_balance.getAccountBalance();
                            // Each flag starts true and turns false only when a wallet of that
                            // trans type is not enabled. A type missing from the reply stays true.
                            boolean canShowType1 = true;
                            boolean canShowType3 = true;
                            boolean canShowType6 = true;
                            boolean canShowType7 = true;
                            for (int i = 0; i < tag.size(); i++) {
                                // SUPPORT_PRIROZO follows the last entry with trans type "1" and
                                // is left unchanged when no such entry exists.
                                if ("1".equals(tag.get(i).getTransType()) && "enable".equals(tag.get(i).getPayment())) {
                                    AppConfig.SUPPORT_PRIROZO = true;
                                } else if ("1".equals(tag.get(i).getTransType())) {
                                    AppConfig.SUPPORT_PRIROZO = false;
                                }
                                ConfigManager.saveSupportWallet();
                                // Enabled wallets go into the support list, and those whose status
                                // is also "success" go into the success list too.
                                if ("enable".equals(tag.get(i).getPayment())) {
                                    AppConfig.APP_SUPPORT_WALLET_LIST.add(tag.get(i));
                                    if ("success".equals(tag.get(i).getStatus())) {
                                        AppConfig.APP_SUCCESS_WALLET_LIST.add(tag.get(i));
                                    }

                                } else {
                                    if ("1".equals(tag.get(i).getTransType())) {
                                        canShowType1 = false;
                                    }
                                    if ("3".equals(tag.get(i).getTransType())) {
                                        canShowType3 = false;
                                    }
                                    if ("6".equals(tag.get(i).getTransType())) {
                                        canShowType6 = false;
                                    }
                                    if ("7".equals(tag.get(i).getTransType())) {
                                        canShowType7 = false;
                                    }
                                }
                            }
                            // Only these four flag patterns change the wallet setting. For
                            // example, if types 3, 6 and 7 are disabled and type 1 is not, the
                            // result is "1". If only 6 and 7 remain showable,
                            // updateWalletSelection decides. Any other mix leaves
                            // APP_SETTING_WALLET as stored.
                            if (canShowType1 && !canShowType3 && !canShowType6 && !canShowType7) {
                                AppConfig.APP_SETTING_WALLET = "1";
                            } else if (!canShowType1 && canShowType3 && !canShowType6 && !canShowType7) {
                                AppConfig.APP_SETTING_WALLET = "3";
                            } else if (!canShowType1 && !canShowType3 && canShowType6 && !canShowType7) {
                                AppConfig.APP_SETTING_WALLET = "6";
                            } else if (!canShowType1 && !canShowType3 && canShowType6 && canShowType7) {
                                updateWalletSelection();
                            }
                            // Each outcome passes its own code to toNextActivity and continues the
                            // same way: 1 for no key, 2 for a parsed reply, 3 for an HTTP error, 4
                            // for an exception, 5 for a network failure.
                            toNextActivity(2);
                        }else{
                            // If the error body cannot be read or parsed, the exception sends the
                            // flow to code 4 instead.
                            JSONobject = new JSONObject(response.errorBody().string());
                            toNextActivity(3);
                        }
                    } catch (Exception e) {
                        toNextActivity(4);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    toNextActivity(5);
                }
            }, map);
        }
    }
    /**
     * With no successful wallet it returns without saving. Otherwise it scans the enabled wallets
     * for one whose name equals the current setting but whose status is not "success". It then
     * switches to "1" when SUPPORT_PRIROZO is set, or else to the first successful wallet's trans
     * type. The result is saved.
     */
    public final void updateWalletSelection() {
        if (AppConfig.APP_SUCCESS_WALLET_LIST.size() == 0) {
            return;
        }
        for (int i = 0; i < AppConfig.APP_SUPPORT_WALLET_LIST.size(); i++) {
            // The loop keeps going after a switch, so later entries are compared against the new
            // setting.
            if (AppConfig.APP_SETTING_WALLET.equals(AppConfig.APP_SUPPORT_WALLET_LIST.get(i).getName()) && !"success".equals(AppConfig.APP_SUPPORT_WALLET_LIST.get(i).getStatus())) {
                if (AppConfig.SUPPORT_PRIROZO) {
                    AppConfig.APP_SETTING_WALLET = "1";
                } else {
                    AppConfig.APP_SETTING_WALLET = AppConfig.APP_SUCCESS_WALLET_LIST.get(0).getTransType();
                }
            }
        }
        ConfigManager.saveWallentSelect(AppConfig.APP_SETTING_WALLET, 4);
    }
    /**
     * "Yes" opens the store and clears checksStarted, so onResume reruns the chain when the user
     * comes back. "No" continues with checkSupportNewBtName.
     */
    public final void buildUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle(getString(R.string.splash_newversion_title));
        builder.setMessage(getString(R.string.splash_newversion_msg));

        builder.setPositiveButton(getString(R.string.popup_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                checksStarted = false;
                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                try {
                    // The market: scheme is tried first. If no app handles it,
                    // ActivityNotFoundException triggers the web listing instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });
        builder.setNegativeButton(getString(R.string.popup_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                checkSupportNewBtName();
            }
        });

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The buttons are fetched after show() because AlertDialog creates them only then. -1 and
        // -2 are the positive and negative button ids.
        alertDialog.getButton(-1).setTextColor(ContextCompat.getColor(activity, R.color.color_button_back));
        alertDialog.getButton(-2).setTextColor(ContextCompat.getColor(activity, R.color.color_button_back));
    }

    /**
     * A logged-in user, meaning a non-empty USER_ID, first loads supported languages through
     * languageCallback, which then starts the next screen. Otherwise the next screen starts at
     * once.
     */
    public final void toNextActivity(int i) {
        if(!"".equals(AppConfig.USER_ID)) {
            WbApiModule.checkLanguage(languageCallback);
        }else{
            startNextActivity();
        }
    }

    /**
     * An empty SRC routes to a scan screen, the auto-scan one when AppDict.isCoinamatic();
     * otherwise it routes to sign-in. A logged-in user overrides both: service-only mode (unless
     * PILIP) goes to ServiceOnlyActivity, campus mode goes to NewRoomStatusActivity, and all
     * others go to MainActivityV8.
     */
    public final void startNextActivity(){
        if ("".equals(AppConfig.SRC)) {

            if(AppDict.isCoinamatic()) {
                intent = new Intent(this, SrcAutoScanActivity.class);
            }else{
                intent = new Intent(this, SrcActivityV8.class);
            }

        } else {
            intent = SignInActivityV8.getCallingIntent(this);
        }
        if (!"".equals(AppConfig.USER_ID)) {
            if ("1".equals(AppConfig.SERVICE_ONLY) && !AppDict.isPILIP()) {
                intent = new Intent(this, ServiceOnlyActivity.class);
            } else {
                if (AppConfig.APP_IS_CAMPUS) {
                    intent = new Intent(this, NewRoomStatusActivity.class);
                } else {
                    intent = new Intent(this, MainActivityV8.class);
                }
            }
        }

        ConfigManager.saveCurrentVersion(currentVersion);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window.setStatusBarColor needs API 21, so older devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if(AppDict.isPIERCEPAY()) {
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            }else{
                getWindow().setStatusBarColor(Color.TRANSPARENT);}
        }
        getSupportActionBar().hide();
        setContentView(R.layout.activity_splash);

        if(AppDict.isPIERCEPAY()){
            findViewById(R.id.splash_bg).setBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimary));
        }
        // VersionCheckTask and buildUpdateDialog use these fields, and onResume runs only after
        // onCreate has set them.
        context = this;
        activity = this;

        if (Utils.isNetworkAvailable(this)) {
            checkForUpdates();
        }
        // The stored flag is loaded first so it has a value even if the config call later fails.
        AppConfig.SUPPORT_NEW_BT_NAME = ConfigManager.getSupportNewBTName();

        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String keyHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
        }

        // These variants always run in English. The choice is saved as both the setting and the
        // current language.
        if(AppDict.isHercules() || AppDict.isALS() || AppDict.isPILIP() || AppDict.isWASHCOPay() || AppDict.isWASHCLEANPay()){
            Utils.SwitchLanguage(MyApplication.getLanguageContext(), "en");
            AppConfig.APP_SETTING_LANGUAGE = "en";
            AppConfig.CURRENT_LANGUAGE = "en";
            ConfigManager.saveLanguage(AppConfig.APP_SETTING_LANGUAGE);
            ConfigManager.saveCurrentLanguage(AppConfig.APP_SETTING_LANGUAGE);

        }

        // It must be read here, before the delayed VersionCheckTask compares it with the store
        // version.
        currentVersion = Utils.getCurrentVersion(context);

        // A random UUID is generated and saved through ConfigManager only when
        // AppConfig.DEVICE_UUID is empty.
        if ("".equals(AppConfig.DEVICE_UUID)) {
            String uuid = UUID.randomUUID().toString();
            ConfigManager.saveUuid(uuid);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // When Utils.checkDatetime fails, a dialog with no buttons is shown and the chain never
        // starts.
        if(Utils.checkDatetime()) {
            if (checksStarted) {
                return;
            }
            checksStarted = true;
            // The "main_account" preference is set to true each time the chain starts.
            SharedPreferencesUtils.putBoolean(this, "main_account", true);
            // With Play services available, the store check starts after splashDelay. Without
            // them, Google support is switched off and the chain skips to checkSupportNewBtName.
            if(checkPlayServices()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new VersionCheckTask().execute();
                    }
                }, splashDelay);
            }else{
                AppConfig.APP_Support_Google = false;
                checkSupportNewBtName();
            }
        }else
            CommonDialog.openNobuttonDialog(context, "Error", "Your app is expired!");
    }
}
