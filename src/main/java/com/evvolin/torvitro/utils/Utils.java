/*
 * Static helpers used across the app's screens: money and points formatting, framing and parsing
 * of byte packets exchanged with machines, location and permission prompts, network and
 * accessibility probes, locale switching, and storage in SharedPreferences, files and MMKV. The
 * formatting and balance methods read global AppConfig fields (wallet kind, balances, language,
 * points settings) and AppDict region checks. Outgoing packets are framed as STX, a big-endian
 * length, the payload, an LRC byte and ETX, and replies carry a status byte at index 5. The
 * location flow runs checkLocation or checkLocationWithMap, then openLocationPrompt, then
 * displayLocationSettingRequest or requestLocationPermission, and the results come back to the
 * calling Activity. The state the methods share is the two static click timestamps, the appContext
 * captured at class load, and the AppConfig values.
 */
package com.evvolin.torvitro.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.tencent.mmkv.MMKV;
import com.evvolin.torvitro.MyApplication;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.dialog.TipDialog;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.json.JSONObject;

import retrofit2.Response;

public final class Utils {
    /**
     * Captured once when the class is first loaded, so it keeps whatever
     * MyApplication.getInstance() returned at that moment. AddPoints, formatMoney, toCurrency and
     * getJson all read resources through it.
     */
    public static Context appContext = MyApplication.getInstance();
    public static String expiryDate = "2023-09-29 23:59:59";

    /**
     * Time in milliseconds of the latest isFastClick call. It is written on every call, not only
     * on accepted clicks. lastBottomClickTime plays the same role for isFastBottomClick.
     */
    public static long lastClickTime = 0;
    public static long lastBottomClickTime = 0;

    /**
     * Appends the localized points label after a single space, so "120" becomes "120 " plus the
     * label. AddPoints2 appends its own label with no space.
     */
    public static String AddPoints(String str) {
        return str + " " + appContext.getString(R.string.points_pts);
    }

    public static String AddPoints2(String str) {
        return str + appContext.getString(R.string.points_pts2);
    }

    /**
     * Tells whether the balance covers amount. All values are decimal integer strings, and
     * parseInt throws NumberFormatException on null or non-numeric text. When wallet setting "1"
     * is active, either the credit balance plus a non-"0" bonus or the account balance is
     * compared. Otherwise APP_SETTING_BALANCE alone is compared.
     */
    public static boolean ChangeBalanceEn(String amount, boolean useCreditBalance) {
        Log.i("TAG", "ChangeBalanceEn: " + AppConfig.APP_SETTING_WALLET);
        boolean equals = AppConfig.APP_SETTING_WALLET.equals("1");
        if (equals) {
            String balance = null;
            String bonus = "0";
            if (useCreditBalance) {
                balance = AppConfig.CREDIT_BALANCE;
                if (!"0".equals(AppConfig.BONUS_BALANCE)) {
                    bonus = AppConfig.BONUS_BALANCE;
                }
            } else {
                balance = AppConfig.ACCOUNT_BALANCE;
            }
            // Example: credit "500", bonus "200", amount "600" gives 700 < 600, which is false, so
            // the method falls through and returns true. With useCreditBalance false, only
            // ACCOUNT_BALANCE counts and the bonus stays "0".
            if (Integer.parseInt(balance) + Integer.parseInt(bonus) < Integer.parseInt(amount)) {
                return false;
            }
        } else if (Integer.parseInt(AppConfig.APP_SETTING_BALANCE) < Integer.parseInt(amount)) {
            return false;
        }
        return true;
    }

    /**
     * Gives the language of the app's current resources rather than the system's. On API 24+ it
     * takes the first entry of the locale list, so a language set through SwitchLanguage or
     * createLocalizedContext shows up here.
     */
    public static String GetAppLocalLanguage(Context context) {
        return Build.VERSION.SDK_INT >= 24 ? context.getResources().getConfiguration().getLocales().get(0).getLanguage() :
                context.getResources().getConfiguration().locale.getLanguage();
    }

    /**
     * Gives the device-wide default language, which ignores any in-app override. On API 24+ it
     * takes the first entry of the default LocaleList.
     */
    public static String GetSysDefaultLanguage() {
        return Build.VERSION.SDK_INT >= 24 ? LocaleList.getDefault().get(0).getLanguage() : Locale.getDefault().getLanguage();
    }

    /**
     * Logs every key and value of the given preferences at info level under the tag "TAG".
     */
    public static void LOG_SP_DATA(SharedPreferences sharedPreferences) {
        Map<String, ?> all = sharedPreferences.getAll();
        for (Object obj : all.keySet()) {
            Log.i("TAG", "key==" + obj + "   value==" + all.get(obj));
        }
    }

    /**
     * Replaces the locale in the application-level Resources configuration in place. The new
     * Locale carries only a language code and no country. Contexts made from other configurations,
     * such as the wrapper from attachBaseContext, keep their own locale.
     */
    public static void SwitchLanguage(Context context, String language) {
        Log.i("TAG", "SwitchLanguage: " + language);
        Locale locale = new Locale(language);
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        resources.updateConfiguration(configuration, displayMetrics);
    }

    /**
     * Stores a string with apply(), which writes to disk asynchronously. A null SharedPreferences
     * makes the call a no-op. The overloads below follow the same pattern for int, Long, boolean
     * and string sets.
     */
    public static void addDataToSharedPref(SharedPreferences sharedPreferences, String str, String str2) {
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(str, str2);
            editor.apply();
        }
    }

    /**
     * On API 24+ it returns a themed wrapper around a context localized to
     * AppConfig.CURRENT_LANGUAGE. Below API 24 it returns the given context unchanged. The
     * localized configuration is captured when the wrapper is created, so a later language change
     * needs a new call.
     */
    public static Context attachBaseContext(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final Context createLocalizedContext = createLocalizedContext(context);
            final Configuration configuration = createLocalizedContext.getResources().getConfiguration();
            return new ContextThemeWrapper(createLocalizedContext, R.style.Theme_AppCompat_Empty) {
                @Override
                public void applyOverrideConfiguration(Configuration configuration2) {
                    // Overwrites any override configuration applied later, for example one an
                    // AppCompat activity passes in, with the captured localized one, so the chosen
                    // locale survives. A null override is passed through untouched.
                    if (configuration2 != null) {
                        configuration2.setTo(configuration);
                    }
                    super.applyOverrideConfiguration(configuration2);
                }
            };
        }
        return context;
    }

    /**
     * Serializes obj with Java serialization and Base64-encodes the bytes. Flag 0 is
     * Base64.DEFAULT, which inserts line breaks, and deserializeFromBase64 decodes the same flag.
     * A non-Serializable object raises NotSerializableException, an IOException, and the method
     * then returns null.
     */
    public static String serializeToBase64(Object obj) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(obj);
            String str = new String(Base64.encode(byteArrayOutputStream.toByteArray(), 0));
            objectOutputStream.close();
            return str;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Example: bytes {0x00, 0x00, 0x01, 0x2C} at offset 0 give 300. The caller must ensure that i
     * + 3 is inside the array.
     */
    public static int bytesToInt(byte[] bArr, int i) {
        // big-endian: bArr[i] is the most significant byte
        int i2 = (bArr[i] & 0xff) << 24 | (bArr[i + 1] & 0xff) << 16 | (bArr[i + 2] & 0xff) << 8;
        return bArr[i + 3] & 0xff | i2;
    }

    /**
     * Reverses serializeToBase64. Any failure, such as bad Base64, a corrupt stream or an unknown
     * class, is caught and yields null. A null str throws before the try block.
     */
    public static Object deserializeFromBase64(String str) {
        byte[] decode = Base64.decode(str.getBytes(), 0);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(decode);
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            Object readObject = objectInputStream.readObject();
            objectInputStream.close();
            return readObject;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Starts cls and finishes the current activity, so Back does not return to it.
     */
    public static void changeActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
        activity.finish();
    }

    /**
     * Reads the status byte response[5] of a machine reply and returns true only for statuses 0,
     * 17 and 3, plus 1 when errorIsNoAck is set. Each other status returns false and, when
     * needShowTips is set, shows a one-button TipDialog first. isJustBuy switches the wording to
     * the purchase-failed texts. Callers that must tell status 3 apart use priceMismached.
     */
    public static boolean checkErrorcode(Context context, byte[] response, boolean macErrorIsFailure, boolean needShowTips, boolean errorIsNoAck,boolean isJustBuy) {
        // A reply of 5 bytes or fewer has no status byte and counts as failure without any dialog.
        if (response.length > 5) {
            Log.i("TAG", "checkErrorcode: data[5]==" + response[5]);
            switch (response[5]) {
                // Statuses 0, 17 and 3 fall through the break to the return true after the switch.
                case (byte) 0:
                case (byte) 17:
                case (byte) 3:
                    break;
                case (byte) 2:
                    if (needShowTips) {
                        TipDialog.Companion.onShow(
                                context, 1,
                                isJustBuy?context.getString(R.string.purchase_fail):context.getString(R.string.err_cannot_connect_title),
                                isJustBuy?context.getString(R.string.please_try_again):context.getString(R.string.err_try_again),
                                context.getString(R.string.dialog_ok), null, null, null);
                    }
                    return false;
                // Status 6 always shows the insufficient-balance texts, whatever isJustBuy says.
                case (byte) 6:
                    if (needShowTips) {
                        TipDialog.Companion.onShow(
                                context, 1,
                                context.getString(R.string.insufficient_balance_title),
                                context.getString(R.string.insufficient_balance_msg),
                                context.getString(R.string.dialog_ok), null, null, null);
                    }
                    return false;
                // With errorIsNoAck set, status 1 is treated like success. Otherwise it behaves
                // like status 2.
                case (byte) 1:
                    if (errorIsNoAck) {
                        break;
                    } else {
                        if (needShowTips) {
                            TipDialog.Companion.onShow(
                                    context, 1,
                                    isJustBuy?context.getString(R.string.purchase_fail):context.getString(R.string.err_cannot_connect_title),
                                    isJustBuy?context.getString(R.string.please_try_again):context.getString(R.string.err_try_again),
                                    context.getString(R.string.dialog_ok), null, null, null);
                        }
                        return false;
                    }
                // Any unlisted status fails. With macErrorIsFailure set it fails silently.
                // Otherwise the cannot-connect dialog is shown when needShowTips allows it.
                default:
                    if (macErrorIsFailure) {
                        return false;
                    }
                    String string = context.getString(R.string.err_cannot_connect_title);
                    if (needShowTips) {
                        TipDialog.Companion.onShow(
                                context, 1,
                                isJustBuy?context.getString(R.string.purchase_fail):string,
                                isJustBuy?context.getString(R.string.please_try_again):context.getString(R.string.err_try_again),
                                context.getString(R.string.dialog_ok), null, null, null);
                    }
                    return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true only when the requirements checked for this Android version are met. Otherwise
     * it opens the explanatory prompt and returns false, and i becomes the request code used once
     * the user accepts. Action 101 means location services are off, and 102 means the permission
     * is missing.
     */
    public static boolean checkLocation(Activity activity, int i) {
        // From Android 12 (API 31), neither location services nor the permission is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return true;
        }
        if (!locationEnabled(activity)) {
            openLocationPrompt(activity, 101, i);
            return false;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkLocationPermission(activity)) {
            return true;
        } else {
            openLocationPrompt(activity, 102, i);
            return false;
        }
    }

    /**
     * A result of 0 is PackageManager.PERMISSION_GRANTED. Only fine location is checked.
     */
    public static boolean checkLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == 0;
    }

    /**
     * Splits the secure setting of enabled accessibility services on ':' and compares each
     * "package/class" entry with str, ignoring case. A setting that is null, meaning nothing is
     * enabled, gives false.
     */
    public static boolean isAccessibilityServiceEnabled(Context context, String str) {
        TextUtils.SimpleStringSplitter simpleStringSplitter = new TextUtils.SimpleStringSplitter(':');
        ContentResolver contentResolver = context.getApplicationContext().getContentResolver();
        String string = Settings.Secure.getString(contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (string != null) {
            simpleStringSplitter.setString(string);
            while (simpleStringSplitter.hasNext()) {
                if (simpleStringSplitter.next().equalsIgnoreCase(str)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Converts dp to pixels, rounding to nearest by adding 0.5 before truncation. Example: 10 dp
     * at density 2.75 gives 27.5 + 0.5, which truncates to 28. Negative inputs round toward zero
     * instead.
     */
    public static int dip2px(Context context, float f) {
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Asks Play services location settings whether high-accuracy location can be met. If the user
     * can fix it in a system dialog, the method starts that dialog on activity. The dialog's
     * result reaches activity.onActivityResult with a request code chosen from i.
     */
    public static void displayLocationSettingRequest(Context context, final Activity activity, final int i) {
        final GoogleApiClient build = new GoogleApiClient.Builder(context).addApi(LocationServices.API).build();
        build.connect();
        LocationRequest create = LocationRequest.create();
        create.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Requests updates every 10 seconds and at most every 5 seconds. Together with high
        // accuracy, these set which device settings the check treats as required.
        create.setInterval(10000L);
        create.setFastestInterval(5000L);
        LocationSettingsRequest.Builder addLocationRequest = new LocationSettingsRequest.Builder().addLocationRequest(create);
        // Makes the resolution dialog offer to turn location on even if the user declined it
        // before.
        addLocationRequest.setAlwaysShow(true);
        LocationServices.SettingsApi.checkLocationSettings(build,
                addLocationRequest.build()).setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                // The client is disconnected as soon as the single result arrives, because it is
                // built for this one check.
                build.disconnect();
                Status status = locationSettingsResult.getStatus();
                // Only RESOLUTION_REQUIRED leads to a dialog. i values 0, 1 and 1003 map to
                // request codes 333, 334 and 335. Any other i, or any other status such as
                // success, does nothing, and a failed send is ignored.
                if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                    try {
                        if (i == 0) {
                            status.startResolutionForResult(activity, 333);
                        } else if (i == 1) {
                            status.startResolutionForResult(activity, 334);
                        } else if (i == 1003) {
                            status.startResolutionForResult(activity, 335);
                        }
                    } catch (IntentSender.SendIntentException unused) {
                    }
                }
            }
        });
    }

    /**
     * Splits bArr into chunks of i bytes, where i must be positive. Every chunk is full-length
     * except the last, which holds the remainder. An exact multiple ends with a full chunk, and an
     * empty array yields one empty chunk.
     */
    public static byte[][] divideBytes(byte[] bArr, int i) {
        int length = bArr.length % i;
        if (length == 0 && bArr.length > 0) {
            length = i;
        }
        // Row count example: 10 bytes with i = 4 gives remainder 2 and (10 - 2) / 4 + 1 = 3
        // chunks. With 8 bytes the remainder becomes 4, giving (8 - 4) / 4 + 1 = 2 chunks.
        byte[][] bArr2 = (byte[][]) Array.newInstance(byte.class, (bArr.length - length) / i + 1, i);
        int i2 = 0;
        for (int i3 = 0; i3 < bArr2.length; i3++) {
            int i4 = i2 + i;
            // For the last chunk, copyOfRange may reach past the end of bArr and pads the missing
            // bytes with zeros. The lines below cut that padding off.
            bArr2[i3] = Arrays.copyOfRange(bArr, i2, i4);
            i2 = i4;
        }
        // The last chunk is replaced by a copy exactly `length` bytes long, for example 2 bytes in
        // the 10-byte case.
        byte[] bArr3 = new byte[length];
        System.arraycopy(bArr2[bArr2.length - 1], 0, bArr3, 0, length);
        bArr2[bArr2.length - 1] = bArr3;
        return bArr2;
    }

    /**
     * Unlike dip2px, this returns the unrounded float value computed by TypedValue.
     */
    public static float dp2px(float f, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, context.getResources().getDisplayMetrics());
    }

    /**
     * Tells whether an installed spoken-feedback accessibility service (a screen reader) is
     * active. The test depends on the API level: up to API 15 it queries each package's status
     * provider, on API 26+ it checks the secure enabled-services setting, and in between it checks
     * whether the package has a running service.
     */
    public static boolean hasSpokenFeedbackService(Context context) {
        Intent intent = new Intent("android.accessibilityservice.AccessibilityService");
        intent.addCategory("android.accessibilityservice.category.FEEDBACK_SPOKEN");
        List<ResolveInfo> queryIntentServices = context.getPackageManager().queryIntentServices(intent, 0);
        boolean z = false;
        if (queryIntentServices != null && queryIntentServices.size() > 0) {
            // Up to API 15 each candidate package's "<package>.providers.StatusProvider" is
            // queried. A first column of 1 in the first row means active, and the first such
            // service returns true.
            if (Build.VERSION.SDK_INT <= 15) {
                ContentResolver contentResolver = context.getContentResolver();
                for (ResolveInfo resolveInfo : queryIntentServices) {
                    Cursor query = contentResolver.query(Uri.parse("content://" + resolveInfo.serviceInfo.packageName + ".providers.StatusProvider"), null, null, null, null);
                    if (query != null && query.moveToFirst()) {
                        int i = query.getInt(0);
                        query.close();
                        if (i == 1) {
                            return true;
                        }
                    }
                }
                return false;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean z2 = false;
                for (ResolveInfo resolveInfo2 : queryIntentServices) {
                    z2 |= isAccessibilityServiceEnabled(context, resolveInfo2.serviceInfo.packageName + "/" + resolveInfo2.serviceInfo.name);
                }
                return z2;
            } else {
                // From API 16 to 25, a candidate counts when any running service belongs to its
                // package.
                ArrayList arrayList = new ArrayList();
                for (ActivityManager.RunningServiceInfo runningServiceInfo : ((ActivityManager) context.getSystemService("activity")).getRunningServices(Integer.MAX_VALUE)) {
                    arrayList.add(runningServiceInfo.service.getPackageName());
                }
                for (ResolveInfo resolveInfo3 : queryIntentServices) {
                    if (arrayList.contains(resolveInfo3.serviceInfo.packageName)) {
                        z |= true;
                    }
                }
                return z;
            }
        }
        return false;
    }

    /**
     * Balance check in which i is the needed amount and str the balance as a decimal integer
     * string. With wallet setting "7", the global APP_SETTING_BALANCE replaces str. A null balance
     * is false, and non-numeric text throws NumberFormatException.
     */
    public static boolean enoughBalance(String str, int i, int i2) {
        if ("7".equals(AppConfig.APP_SETTING_WALLET)) {
            str = AppConfig.APP_SETTING_BALANCE;
        }
        return str != null && i <= Integer.valueOf(str);
    }

    /**
     * str is the balance, str2 the price, i an amount added to the balance and i2 an amount taken
     * off the price before points are counted. The method returns true when balance plus i covers
     * the price. Otherwise the result depends on whether points can cover the rest, which is
     * checked only when points are enabled, the account is the main one and z is set.
     */
    public static boolean enoughBalanceWithPoints(String str, String str2, int i, int i2, boolean z) {
        if ("7".equals(AppConfig.APP_SETTING_WALLET)) {
            str = AppConfig.APP_SETTING_BALANCE;
        }
        if (str == null || str2 == null) {
            return false;
        }
        int intValue = Integer.valueOf(str).intValue();
        int intValue2 = Integer.valueOf(str2).intValue();
        boolean z2 = false;
        if (AppConfig.LOCATION_OPEN_POINTS && AppConfig.IS_MAIN_ACCOUNT && z) {
            // The part of the price still to pay after i2, floored at 0 when i2 exceeds the price.
            int remaining = intValue2 >= i2 ? intValue2 - i2 : 0;
            int points = AppConfig.accountPointsInfo.getPoints() * 100;
            Log.i("TAG", "enoughBalanceWithPoints userPoints: " + points);
            z2 = false;
            // Points are scaled by 100 to match the cent-based prices. Example: remaining 200,
            // redeem rate 2 and 5 points give 400 <= 500, which is true.
            if (remaining * AppConfig.accountPointsInfo.getRedeem_points() <= points) {
                z2 = true;
            }
        }
        // Example: balance 300, i 0 and price 500 give 500 > 300, so the points result decides.
        // With price 300 the method returns true without consulting points.
        if (intValue2 > intValue + i) {
            return z2;
        }
        return true;
    }

    public static void enableClickable(View view) {
        view.setClickable(true);
    }

    /**
     * Turns an amount string into display text with a currency sign. The region reported by
     * AppDict picks the layout, and for French the sign usually goes after the number. An empty
     * string gives a placeholder, and non-numeric text throws NumberFormatException from the
     * parser used.
     */
    public static String formatMoney(String str) {
        // In this region str is shown as given, without scaling, and an empty value shows "---".
        if (AppDict.isPILIP()) {
            if ("".equals(str)) {
                if (AppConfig.CURRENT_LANGUAGE.equals("fr")) {
                    return "---" + appContext.getResources().getString(R.string.currency_sign);
                }
                return appContext.getResources().getString(R.string.currency_sign) + "---";
            }
            if (AppConfig.CURRENT_LANGUAGE.equals("fr")) {
                return str + appContext.getResources().getString(R.string.currency_sign);
            }
            return appContext.getResources().getString(R.string.currency_sign) + str;
        }
        if (AppDict.isLatinAmerica()) {
            // Without decimal display, the cents value is divided by 100 with integer division,
            // which drops the fractional units. Separators from VendorDisplayUtil are then
            // inserted every three digits, for up to four groups.
            if (!VendorDisplayUtil.INSTANCE.retrieveDecimalPointDisplay()) {
                if ("".equals(str)) {
                    if (AppConfig.CURRENT_LANGUAGE.equals("fr")) {
                        return "---" + VendorDisplayUtil.INSTANCE.retrieveCurrencySymbol();
                    }
                    return VendorDisplayUtil.INSTANCE.retrieveCurrencySymbol() + "---";
                }
                // Example: "123456789" becomes 1234567. Its length 7 > 3 gives "1234" + separator
                // + "567", and length 8 > 7 then puts a separator after "1", giving 1,234,567
                // written with the vendor's separator.
                StringBuilder sb3 = new StringBuilder(new BigDecimal(Integer.parseInt(str) / 100).toString());
                // The second condition skips a separator that would land directly after a minus
                // sign. For example "-123" is 4 characters with a leading "-", so it stays as it
                // is.
                if (sb3.length() > 3 && (sb3.length() != 4 || !sb3.substring(0, 1).equals("-"))) {
                    sb3.insert(sb3.length() - 3, VendorDisplayUtil.INSTANCE.retrieveThousandSeparator());
                }
                if (sb3.length() > 7 && (sb3.length() != 8 || !sb3.substring(0, 1).equals("-"))) {
                    sb3.insert(sb3.length() - 7, VendorDisplayUtil.INSTANCE.retrieveThousandSeparator());
                }
                if (sb3.length() > 11 && (sb3.length() != 12 || !sb3.substring(0, 1).equals("-"))) {
                    sb3.insert(sb3.length() - 11, VendorDisplayUtil.INSTANCE.retrieveThousandSeparator());
                }
                if (AppConfig.CURRENT_LANGUAGE.equals("fr")) {
                    return sb3.toString() + VendorDisplayUtil.INSTANCE.retrieveCurrencySymbol();
                }
                return VendorDisplayUtil.INSTANCE.retrieveCurrencySymbol() + sb3.toString();
            }
            // With decimal display, the cents are shown with two decimals. The separator offsets
            // 6, 10 and 14 allow for the three characters ".yy" after each group of digits.
            if ("".equals(str)) {
                if (AppConfig.CURRENT_LANGUAGE.equals("fr")) {
                    return "0.00" + VendorDisplayUtil.INSTANCE.retrieveCurrencySymbol();
                }
                return VendorDisplayUtil.INSTANCE.retrieveCurrencySymbol() + "0.00";
            }
            StringBuilder sb4 = new StringBuilder(new BigDecimal(str).movePointLeft(2).toString());
            // Example: "123456" becomes "1234.56", and its length 7 > 6 puts a separator after
            // "1", giving 1,234.56 written with the vendor's separator.
            if (sb4.length() > 6 && (sb4.length() != 7 || !sb4.substring(0, 1).equals("-"))) {
                sb4.insert(sb4.length() - 6, VendorDisplayUtil.INSTANCE.retrieveThousandSeparator());
            }
            if (sb4.length() > 10 && (sb4.length() != 11 || !sb4.substring(0, 1).equals("-"))) {
                sb4.insert(sb4.length() - 10, VendorDisplayUtil.INSTANCE.retrieveThousandSeparator());
            }
            if (sb4.length() > 14 && (sb4.length() != 15 || !sb4.substring(0, 1).equals("-"))) {
                sb4.insert(sb4.length() - 14, VendorDisplayUtil.INSTANCE.retrieveThousandSeparator());
            }
            if (AppConfig.CURRENT_LANGUAGE.equals("fr")) {
                return sb4.toString() + VendorDisplayUtil.INSTANCE.retrieveCurrencySymbol();
            }
            return VendorDisplayUtil.INSTANCE.retrieveCurrencySymbol() + sb4.toString();
        }
        // This region scales the other way, multiplying by 100 (movePointRight), then uses "." as
        // the group separator. The sign always comes first, followed by a space, whatever the
        // language.
        if (AppDict.isUWash()) {
            if ("".equals(str)) {
                if (AppConfig.CURRENT_LANGUAGE.equals("fr")) {
                    return "0.00" + appContext.getResources().getString(R.string.currency_sign);
                }
                return appContext.getResources().getString(R.string.currency_sign) + "0.00";
            }
            // Example: "12.5" becomes "1250", and its length 4 > 3 gives "1.250". Inputs of 8 or
            // more digits get a second dot.
            StringBuilder sb5 = new StringBuilder(new BigDecimal(str).movePointRight(2).toString());
            if (sb5.length() > 3) {
                sb5.insert(sb5.length() - 3, ".");
            }
            if (sb5.length() > 7) {
                sb5.insert(sb5.length() - 7, ".");
            }
            return appContext.getResources().getString(R.string.currency_sign) + " " + sb5.toString();
        }
        // Default layout: the amount is in cents and shown with two decimals, with the sign placed
        // according to the language.
        if ("".equals(str)) {
            if (AppConfig.CURRENT_LANGUAGE.equals("fr")) {
                return "0.00" + appContext.getResources().getString(R.string.currency_sign);
            }
            return appContext.getResources().getString(R.string.currency_sign) + "0.00";
        }
        // Example: "1234" becomes 12.34, and "5" becomes 0.05.
        BigDecimal bigDecimal = new BigDecimal(str).movePointLeft(2);
        if (AppConfig.CURRENT_LANGUAGE.equals("fr")) {
            return bigDecimal.toString() + appContext.getResources().getString(R.string.currency_sign);
        }
        return appContext.getResources().getString(R.string.currency_sign) + bigDecimal.toString();
    }

    /**
     * Gives the points needed for the part of price i not covered by i2, with both in cents. The
     * result is 0 when i2 covers i, and at least 1 otherwise.
     */
    public static int formatPoints(int i, int i2) {
        if (i2 >= i) {
            return 0;
        }
        double points = (i - i2) / 100.0d * AppConfig.accountPointsInfo.getRedeem_points();
        int redeem_points = 1;
        // Math.round rounds halves up, and results of 0 or 1 become 1. Example: i 550, i2 300 and
        // redeem rate 2 give 2.5 * 2 = 5. A difference of 10 with rate 1 gives 0.1, which rounds
        // to 0 and is raised to 1.
        if (Math.round(points) > 1L) {
            redeem_points = (int) Math.round(points);
        }
        Log.i("TAG", "formatPoints: " + redeem_points);
        return redeem_points;
    }

    /**
     * Drops everything from the first "." onward, and the re-parse strips leading zeros, so
     * "012.99" becomes "12". An empty or null input gives "", and other non-digit text throws
     * NumberFormatException.
     */
    public static String formatTouchBalance(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        if (str.contains(".")) {
            str = str.substring(0, str.indexOf("."));
        }
        return "" + Integer.parseInt(str);
    }

    /**
     * Builds a context whose resources use AppConfig.CURRENT_LANGUAGE alone, both as the primary
     * locale and as the whole locale list. The context's own configuration is the base that is
     * modified.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public static Context createLocalizedContext(Context context) {
        Resources resources = context.getResources();
        String str = AppConfig.CURRENT_LANGUAGE;
        Locale locale = new Locale(AppConfig.CURRENT_LANGUAGE);
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(configuration);
    }

    /**
     * Reads the 4-byte balance stored little-endian at bytes 6 to 9 of a reply. With z set, the
     * value is taken as cents and returned with two decimals. Otherwise the raw integer is
     * returned. A null or empty array gives "0", and only the raw path checks for at least 10
     * bytes.
     */
    public static String getBalanceFromValue(byte[] bArr, boolean z) {
        String valueOf;
        if (bArr == null || bArr.length == 0) {
            return "0";
        }
        byte[] bArr2 = new byte[4];
        int i = 0;
        if (z) {
            while (i < bArr2.length) {
                bArr2[i] = bArr[i + 6];
                i++;
            }
            ByteBuffer wrap = ByteBuffer.wrap(bArr2);
            wrap.order(ByteOrder.LITTLE_ENDIAN);
            // Example: bytes 6 to 9 of {0x10, 0x27, 0x00, 0x00} give 10000, which is returned as
            // "100.00".
            valueOf = new BigDecimal(wrap.getInt()).movePointLeft(2).toString();
        } else if (bArr.length < 10) {
            return "0";
        } else {
            // The same bytes {0x10, 0x27, 0x00, 0x00} give "10000" here, because the int is
            // assembled by hand from byte 9 (high) down to byte 6 (low) without scaling.
            valueOf = String.valueOf(((bArr[9] & 255) << 24) + ((bArr[8] & 255) << 16) + ((bArr[7] & 255) << 8) + ((bArr[6] & 255) << 0));
        }
        return valueOf;
    }

    /**
     * Returns the current epoch milliseconds minus the local zone and daylight-saving offsets.
     * Calendar fields 15 and 16 are ZONE_OFFSET and DST_OFFSET. Example: at UTC+8 the result is 8
     * hours before System.currentTimeMillis().
     */
    public static long getCurrentGMTtimestamp() {
        Date date = new Date();
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(date.getTime());
        instance.add(Calendar.MILLISECOND, -(instance.get(15) + instance.get(16)));
        Date date2 = new Date(instance.getTimeInMillis());
        return date2.getTime();
    }

    /**
     * Formats the current time as GMT wall-clock text, then parses that text with a format that
     * has no zone set. The 'Z' is a quoted literal, so the text is read in the device zone. The
     * result matches getCurrentGMTtimestamp, but with milliseconds cut to 000, and a failed parse
     * gives 0.
     */
    public static long getCurrentGMTtimestamp2() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        simpleDateFormat2.setTimeZone(TimeZone.getTimeZone("gmt"));
        String[] split = simpleDateFormat2.format(new Date()).split(" ");
        if (split.length > 1) {
            StringBuilder sb = new StringBuilder();
            sb.append(split[0]);
            sb.append("T");
            sb.append(split[1]);
            sb.append(".000");
            sb.append("Z");
            try {
                // Example: at UTC+8, 12:00:00.789 GMT becomes "...T12:00:00.000Z". It is parsed as
                // 12:00 local time, which is 04:00 GMT.
                return simpleDateFormat.parse(sb.toString()).getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Uses the device's default time zone, not GMT.
     */
    public static String getCurrentTimeASyyyyMMdd_HHmmss() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * Returns the versionName from the package manifest, or "1.0" if the lookup throws.
     */
    public static String getCurrentVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "1.0";
        }
    }

    /**
     * Reads the Retrofit error body as JSON and returns its "message" field. Any problem, such as
     * a null error body, text that is not JSON or a missing key, gives "". The body can be read
     * only once, so later reads of errorBody() find it consumed.
     */
    public static String getErrorFromResponse(Response<?> response) {
        try {
            return new JSONObject(response.errorBody().string()).getString("message");
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Reads an asset file as text and joins the lines without their line breaks, which JSON
     * parsing does not need. If an IOException occurs, the text read so far is returned, or "" if
     * opening fails.
     */
    public static String getJson(String str) {
        StringBuilder sb = new StringBuilder();
        try {
            AssetManager assets = appContext.getAssets();
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(assets.open(str)))) {
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb.append(readLine);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Reads the 16-bit length field at bytes 1 and 2, the position where packetFormater writes it
     * after the leading 0x02. bArr[2] is masked to 0..255 and bArr[1] supplies the high byte.
     */
    public static int getLengthFromToken(byte[] bArr) {
        return (bArr[2] & 0xff) | (bArr[1] << 8);
    }

    /**
     * The first byte, read as 0 to 255, is a divisor. (length - 1) / divisor bytes after it are
     * hex-encoded. Example: a 9-byte array starting with 2 encodes bytes 1 to 4. A first byte of 0
     * throws ArithmeticException.
     */
    public static String getMyTFromTs(byte[] bArr) {
        int byteToInt = byteToInt(bArr[0]);
        int length = (bArr.length - 1) / byteToInt;
        byte[] bArr2 = new byte[length];
        System.arraycopy(bArr, 1, bArr2, 0, length);
        return ByteUtils.byteArrayToHexString(bArr2);
    }

    /**
     * Removes every "." and parses the rest, so "12.50" gives 1250 and "1.234.567" gives 1234567.
     * An empty or null input gives 0, and other text throws NumberFormatException.
     */
    public static Long getNumberFromString(String str) {
        if (!TextUtils.isEmpty(str)) {
            return Long.parseLong(str.replace(".", ""));
        }
        return 0L;
    }

    /**
     * Counterpart of saveObjectToSharedPref. It returns null when the preferences are null, the
     * key is missing, or the stored text does not deserialize.
     */
    public static Object getObjectFromSharedPref(SharedPreferences sharedPreferences, String str) {
        String string;
        if (sharedPreferences == null || (string = sharedPreferences.getString(str, null)) == null) {
            return null;
        }
        return deserializeFromBase64(string);
    }

    /**
     * Reads a signed 16-bit price, big-endian (the ByteBuffer default), from bytes 6 and 7.
     * Example: 0x01 then 0x2C gives "300". The array needs at least 8 bytes, and the offset
     * overload below adds a length check.
     */
    public static String getPriceFromValue(byte[] bArr) {
        if (bArr == null) {
            return "0";
        }
        byte[] bArr2 = new byte[2];
        for (int i = 0; i < bArr2.length; i++) {
            bArr2[i] = bArr[i + 6];
        }
        return String.valueOf(ByteBuffer.wrap(bArr2).getShort());
    }

    public static Boolean getSuitableversion(String str, String str2) {
        String[] split = str.split("\\.");
        String[] split2 = str2.split("\\.");
        if (split.length < 3 || split2.length < 3) {
            return false;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("getSuitableversion: ");
        sb.append(split.length);
        sb.append("==");
        sb.append(split2.length);
        if (Integer.parseInt(split[0]) > Integer.parseInt(split2[0])) {
            return false;
        }
        if (Integer.parseInt(split[0]) < Integer.parseInt(split2[0])) {
            return true;
        }
        if (Integer.parseInt(split[1]) > Integer.parseInt(split2[1])) {
            return false;
        }
        if (Integer.parseInt(split[1]) < Integer.parseInt(split2[1])) {
            return true;
        }
        if (Integer.parseInt(split[2]) > Integer.parseInt(split2[2])) {
            return false;
        }
        if (Integer.parseInt(split[2]) < Integer.parseInt(split2[2])) {
            return true;
        }
        // When the first three parts are equal and either side lacks a fourth part, the versions
        // count as not lower.
        if (split.length < 4 || split2.length < 4) {
            return false;
        }
        if (Integer.parseInt(split[3]) > Integer.parseInt(split2[3])) {
            return false;
        }
        if (Integer.parseInt(split[3]) < Integer.parseInt(split2[3])) {
            return true;
        }
        return false;

    }

    /**
     * Maps the running app's package name to a fixed vendor id string. Some packages share an id,
     * and any package not listed gets "14728". A new build flavour needs its own branch here, or
     * it falls back to the default.
     */
    public static String getVendorId() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        if (packageName.equals("com.tti.hwashmobile")) {
            return "99221";
        }
        if (packageName.equals("com.tti.kiosoftals")) {
            return "56420";
        }
        if (packageName.equals("com.prirozo.scheffres")) {
            return "20705";
        }
        if (packageName.equals("com.prirozo.piercepay")) {
            return "87094";
        }
        if (packageName.equals("com.prirozo.twpay")) {
            return "96819";
        }
        if (packageName.equals("com.tti.avspincycle")) {
            return "42000";
        }
        if (packageName.equals("com.prirozo.laundryvalue")) {
            return "47888";
        }
        if (packageName.equals("com.prirozo.cleancash")) {
            return "33916";
        }
        if (packageName.equals("com.tti.kiosofthercules")) {
            return "33333";
        }
        if (packageName.equals("com.tti.dadson")) {
            return "99001";
        }
        if (packageName.equals("com.tti.ceclaundrypay")) {
            return "75234";
        }
        if (packageName.equals("com.prirozo.clothesline")) {
            return "21230";
        }
        if (packageName.equals("com.tti.nallaundrypay")) {
            return "15206";
        }
        if (packageName.equals("com.tti.nwlaundrypay")) {
            return "37210";
        }
        if (packageName.equals("com.tti.ezspincycle")) {
            return "63970";
        }
        if (packageName.equals("com.tti.centralpay")) {
            return "72176";
        }
        if (packageName.equals("com.tti.acelaundry")) {
            return "83085";
        }
        if (packageName.equals("com.prirozo.clotheslinecampus")) {
            return "21230";
        }
        if (packageName.equals("com.tti.calecocampus")) {
            return "19380";
        }
        if (packageName.equals("com.prirozo.touchnetcp")) {
            return "60148";
        }
        if (packageName.equals("com.prirozo.coinmeter")) {
            return "97219";
        }
        if (packageName.equals("com.prirozo.washlava")) {
            return "87519";
        }
        if (packageName.equals("com.prirozo.washlavacampus")) {
            return "87519";
        }
        if (packageName.equals("com.prirozo.laundryleasing")) {
            return "87393";
        }
        if (packageName.equals("com.prirozo.aaxonpay")) {
            return "33309";
        }
        if (packageName.equals("com.tti.caleco")) {
            return "19380";
        }
        if (packageName.equals("com.tti.aadvantage")) {
            return "75042";
        }
        if (packageName.equals("com.prirozo.tlc")) {
            return "31603";
        }
        if (packageName.equals("com.coinamatic.cpmobile")) {
            return "57844";
        }
        if (packageName.equals("com.tti.washcopay")) {
            return "33916";
        }
        if (packageName.equals("com.tti.justinlaundrypay")) {
            return "72209";
        }
        if (packageName.equals("com.prirozo.uwash")) {
            return "91220";
        }
        if (packageName.equals("com.prirozo.sudkick")) {
            return "23230";
        }
        if (packageName.equals("com.tti.kiosoftbds")) {
            return "55120";
        }
        if (packageName.equals("com.prirozo.monster")) {
            return "75042";
        }
        if (packageName.equals("com.tti.familypridepay")) {
            return "60148";
        }
        if (packageName.equals("com.prirozo.prontopaychile")) {
            return "81008";
        }
        if (packageName.equals("com.prirozo.prontopayperu")) {
            return "81009";
        }
        if (packageName.equals("com.prirozo.prontopaycolombia")) {
            return "87287";
        }
        if (packageName.equals("com.prirozo.mayalavpay")) {
            return "87472";
        }
        if (packageName.equals("com.prirozo.activpay")) {
            return "87471";
        }
        return "14728";
    }

    /**
     * Hides the keyboard for the view that has focus. With no focused view it does nothing.
     */
    public static void hideSoftInput(@NonNull Activity activity) {
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            hideSoftInput(activity, currentFocus);
        }
    }

    /**
     * True only when accessibility is on and a spoken-feedback service is active, as determined by
     * hasSpokenFeedbackService. A null context gives false.
     */
    public static boolean isAccessibilityEnabled(Context context) throws RuntimeException {
        if (context == null) {
            return false;
        }
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        boolean isEnabled = accessibilityManager.isEnabled();
        boolean hasSpokenFeedbackService = hasSpokenFeedbackService(context);
        return isEnabled && hasSpokenFeedbackService;
    }

    /**
     * Returns true when less than 1 second has passed since the previous call. The timestamp is
     * updated on every call, so rapid repeated taps keep returning true until a full second passes
     * without a call.
     */
    public static boolean isFastBottomClick() {
        boolean z;
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastBottomClickTime < 1000) {
            z = true;
        } else {
            z = false;
        }
        lastBottomClickTime = currentTimeMillis;
        return z;
    }

    /**
     * Same as isFastBottomClick but with a 2-second window and its own timestamp. A tap through
     * one method does not block the other.
     */
    public static boolean isFastClick() {
        boolean z;
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClickTime < 2000) {
            z = true;
        } else {
            z = false;
        }
        lastClickTime = currentTimeMillis;
        return z;
    }

    /**
     * True when the global wallet setting is "1", the same value ChangeBalanceEn tests.
     */
    public static boolean isPrirozoWallet() {
        return "1".equals(AppConfig.APP_SETTING_WALLET);
    }

    /**
     * Below API 23 it assumes the network works. Otherwise it needs the active network to have
     * NET_CAPABILITY_VALIDATED, which the system sets after a successful connectivity check. No
     * active network gives null capabilities and false.
     */
    public static boolean isNetSystemUsable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        return networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    /**
     * Requires a connected active network. For devices whose Build.MANUFACTURER equals the literal
     * tested below, that is enough. All other devices must also pass isNetSystemUsable.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean z;
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        String str = Build.MANUFACTURER;
        if (str == null || !"Google".equals(str)) {
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected() || !isNetSystemUsable(context)) {
                z = false;
            } else {
                z = true;
            }
        } else if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            z = false;
        } else {
            z = true;
        }
        return z;
    }

    /**
     * Matches an optional "-", at least one digit, and an optional "." followed by digits. "12",
     * "-3.5" and "007" match, while "1.", ".5", "+1" and "" do not.
     */
    public static boolean isNumber(String str) {
        return Pattern.compile("-?[0-9]+(\\.[0-9]+)?").matcher(str).matches();
    }

    /**
     * True for wallet setting "1" or "7".
     */
    public static boolean isProgress_BlueToothReturn() {
        return isPrirozoWallet()||"7".equals(AppConfig.APP_SETTING_WALLET);
    }

    /**
     * Checks only the GPS provider, so network-only location counts as off. Any exception from the
     * manager gives false.
     */
    public static boolean locationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Maps the first character of a status code to a label: '0' to '4' are "In Use", '5' is
     * "Finished", '7' is "Available", and anything else, including '6', is "Out of Order". An
     * empty string throws StringIndexOutOfBoundsException.
     */
    public static String machineStatusMap(String str) {
        switch (str.charAt(0)) {
            case '0':
                return "In Use";
            case '1':
                return "In Use";
            case '2':
                return "In Use";
            case '3':
                return "In Use";
            case '4':
                return "In Use";
            case '5':
                return "Finished";
            case '7':
                return "Available";
            default:
                return "Out of Order";
        }
    }

    /**
     * Shows a two-button consent dialog. Accepting runs the step chosen by action, with 101 for
     * the location settings dialog and 102 for the runtime permission request, and forwards
     * requestCode to it. Declining only dismisses. Any other action value does nothing on accept.
     */
    public static void openLocationPrompt(final Activity activity, final int action, final int requestCode) {
        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // For 101 the dialog is not dismissed here, while for 102 it is dismissed right
                // after the permission request starts.
                if (action == 101) {
                    Utils.displayLocationSettingRequest(activity, activity, requestCode);
                } else if (action == 102) {
                    Utils.requestLocationPermission(activity, requestCode);
                    dialogInterface.dismiss();
                }
            }
        };
        DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        };
        CommonDialog.openDoubleDialog(activity,
                activity.getResources().getString(R.string.privacy_accept),
                activity.getResources().getString(R.string.privacy_disagree),
                "", activity.getResources().getString(R.string.app_name) + activity.getResources().getString(R.string.location_message),
                positiveListener,
                negativeListener, null);
    }

    /**
     * Returns the bytes after the first 8. The array must hold at least 8 bytes, or the size goes
     * negative and array creation throws.
     */
    public static byte[] packVerify(byte[] bArr) {
        byte[] bArr2 = new byte[(bArr.length - 8)];
        System.arraycopy(bArr, 8, bArr2, 0, bArr2.length);
        return bArr2;
    }

    /**
     * Frames a command for sending: 0x02, a 2-byte big-endian length, two command bytes from str,
     * the payload, the LRC byte and 0x03, for payload length + 7 bytes in all. A null payload
     * gives a 7-byte frame. str must yield at least two bytes.
     */
    public static byte[] packetFormater(@Nullable byte[] bArr, String str) {
        int length = bArr != null ? bArr.length : 0;
        byte[] bArr3 = new byte[(length + 7)];
        byte[] bArr2 = new byte[(length + 4)];
        bArr3[0] = 2;
        // The length field counts the two command bytes and the payload. Example: a 3-byte payload
        // with command "AB" gives length 5 (0x00 0x05) and a 10-byte frame.
        int i = (length + 2);
        byte b = (byte) ((65280 & i) >> 8);
        bArr3[1] = b;
        bArr2[0] = b;
        byte b2 = (byte) (i & 255);
        bArr3[2] = b2;
        bArr2[1] = b2;
        byte[] bytes = str.getBytes();
        bArr3[3] = bytes[0];
        bArr2[2] = bytes[0];
        bArr3[4] = bytes[1];
        bArr2[3] = bytes[1];
        for (int i2 = 0; i2 < length; i2++) {
            bArr3[i2 + 5] = bArr[i2];
            bArr2[i2 + 4] = bArr[i2];
        }
        // The LRC covers the length, command and payload bytes, which are mirrored into bArr2, but
        // not the 0x02 or the 0x03.
        bArr3[bArr3.length - 2] = ByteUtils.calculateLrc(bArr2);
        bArr3[bArr3.length - 1] = 3;
        return bArr3;
    }

    /**
     * Disables the view and re-enables it i milliseconds later through the view's message queue,
     * so repeated taps in that window are ignored.
     */
    public static void preventCritClick(final View view, int i) {
        view.setClickable(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                Utils.enableClickable(view);
            }
        }, (long) i);
    }

    /**
     * True when reply status byte 5 is 3. checkErrorcode accepts status 3 as success, so callers
     * test for it here separately. The array needs at least 6 bytes.
     */
    public static boolean priceMismached(byte[] bArr) {
        Log.i("TAG", "priceMismached: " + bArr[5]);
        if (bArr[5] == 3) {
            return true;
        }
        return false;
    }

    /**
     * Prints each byte as two lowercase hex digits followed by a space, to standard output rather
     * than Logcat.
     */
    public static void printByteAsHex(byte... bArr) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bArr) {
            sb.append(String.format("%02x ", Byte.valueOf(b)));
        }
        System.out.println(sb.toString());
    }

    /**
     * Inverse of dip2px, with the same +0.5 rounding. Example: 28 px at density 2.75 gives 10.18 +
     * 0.5, which truncates to 10.
     */
    public static int px2dip(Context context, float f) {
        return (int) ((f / context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Reads the whole file at str + str2 as text in the platform's default charset. On error it
     * returns what was read so far, or "" if the file cannot be opened.
     */
    public static String readStringFromFile(String str, String str2) {
        StringBuilder sb = new StringBuilder();
        byte[] bArr = new byte[1024];
        FileInputStream fileInputStream = null;
        try {
            // The directory and file name are joined with no separator, so str must end with one.
            fileInputStream = new FileInputStream(new File(str + str2));
            while (true) {
                int read = fileInputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                sb.append(new String(bArr, 0, read));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    /**
     * Removes the key with apply(). A null SharedPreferences is ignored.
     */
    public static void removeDataFromSharedPref(SharedPreferences sharedPreferences, String str) {
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.remove(str);
            edit.apply();
        }
    }

    /**
     * Requests fine location only when it is not yet granted. The answer arrives in the activity's
     * onRequestPermissionsResult with request code i.
     */
    public static void requestLocationPermission(Activity activity, int i) {
        if (!checkLocationPermission(activity)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, i);
        }
    }

    /**
     * Stores obj as Base64 serialized text. Unlike the addDataToSharedPref overloads it uses
     * commit(), which writes synchronously on the calling thread.
     */
    public static void saveObjectToSharedPref(SharedPreferences sharedPreferences, String str, Object obj) {
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString(str, serializeToBase64(obj));
            edit.commit();
        }
    }

    /**
     * Formats a cents amount given as a string. Text that Long cannot parse skips all region
     * branches and is shown as given, with the sign placed according to the language. In the first
     * three region branches, unlike formatMoney, the sign comes first whatever the language.
     */
    public static String toCurrency(String str) {
        try {
            long longValue = Long.valueOf(str).longValue();
            if (AppDict.isPILIP()) {
                StringBuilder sb = new StringBuilder();
                sb.append(appContext.getResources().getString(R.string.currency_sign));
                sb.append(longValue);
                return sb.toString();
            } else if (AppDict.isLatinAmerica()) {
                if (!VendorDisplayUtil.INSTANCE.retrieveDecimalPointDisplay()) {
                    // Latin America without decimals: integer division by 100 keeps whole units,
                    // then separators are placed as in formatMoney. Example: 123456789 becomes
                    // 1234567, shown as 1,234,567 with the vendor separator.
                    StringBuilder sb2 = new StringBuilder(new BigDecimal(longValue / 100).toString());
                    if (sb2.length() <= 3 || (sb2.length() == 4 && sb2.substring(0, 1).equals("-"))) {

                    } else {
                        sb2.insert(sb2.length() - 3, VendorDisplayUtil.INSTANCE.retrieveThousandSeparator());
                    }
                    if (sb2.length() > 7 && ((sb2.length() != 8 || !sb2.substring(0, 1).equals("-")))) {
                        sb2.insert(sb2.length() - 7, VendorDisplayUtil.INSTANCE.retrieveThousandSeparator());
                    }
                    if (sb2.length() > 11 && ((sb2.length() != 12 || !sb2.substring(0, 1).equals("-")))) {
                        sb2.insert(sb2.length() - 11, VendorDisplayUtil.INSTANCE.retrieveThousandSeparator());
                    }

                    return VendorDisplayUtil.INSTANCE.retrieveCurrencySymbol() + sb2.toString();
                }
                // With decimals, "123456" becomes "1234.56" and then 1,234.56, using the same
                // offsets of 6, 10 and 14 as formatMoney.
                StringBuilder sb3 = new StringBuilder(new BigDecimal(longValue).movePointLeft(2).toString());

                if (sb3.length() <= 6 || (sb3.length() == 7 && sb3.substring(0, 1).equals("-"))) {
                } else {
                    sb3.insert(sb3.length() - 6, VendorDisplayUtil.INSTANCE.retrieveThousandSeparator());
                }
                if (sb3.length() > 10 && ((sb3.length() != 11 || !sb3.substring(0, 1).equals("-")))) {
                    sb3.insert(sb3.length() - 10, VendorDisplayUtil.INSTANCE.retrieveThousandSeparator());
                }
                if (sb3.length() > 14 && ((sb3.length() != 15 || !sb3.substring(0, 1).equals("-")))) {
                    sb3.insert(sb3.length() - 14, VendorDisplayUtil.INSTANCE.retrieveThousandSeparator());
                }

                return VendorDisplayUtil.INSTANCE.retrieveCurrencySymbol() + sb3.toString();


            } else if (AppDict.isUWash()) {
                if ("".equals(Long.valueOf(longValue))) {
                    return appContext.getResources().getString(R.string.currency_sign) + "0.00";
                }
                // Multiplies by 100 and uses "." to group digits. Example: 1250 becomes "125000"
                // and then "125.000".
                StringBuilder sb4 = new StringBuilder(new BigDecimal(longValue).movePointRight(2).toString());
                if (sb4.length() > 3) {
                    sb4.insert(sb4.length() - 3, ".");
                }
                if (sb4.length() > 7) {
                    sb4.insert(sb4.length() - 7, ".");
                }
                return appContext.getResources().getString(R.string.currency_sign) + " " + sb4.toString();
            } else {
                // Overwrites str with units and two decimals, such as "1234" becoming "12.34", for
                // the shared ending below.
                str = new BigDecimal(longValue).movePointLeft(2).toString();
            }
        } catch (NumberFormatException unused) {
        }
        StringBuilder sb5 = new StringBuilder();
        // French puts the sign after the amount. This ending runs for the default region and for
        // text Long could not parse.
        if (AppConfig.CURRENT_LANGUAGE.equals("fr")) {
            sb5.append(str);
            sb5.append(appContext.getResources().getString(R.string.currency_sign));
        } else {
            sb5.append(appContext.getResources().getString(R.string.currency_sign));
            sb5.append(str);
        }
        return sb5.toString();
    }

    /**
     * Builds a 16-bit value from bArr[0] (high) and bArr[1] (low). Only the low byte is masked to
     * 0..255.
     */
    public static int twoBytesToInt(byte[] bArr) {
        return (bArr[1] & 0xff) | (bArr[0] << 8);
    }

    /**
     * True when version str is older than str2 by major, minor and patch. Example: "2.1.9" against
     * "2.2.0" is true, and equal versions are false. Parts after the third are ignored. Fewer than
     * three parts, or non-numeric parts, throw.
     */
    public static boolean updateRequired(String str, String str2) {
        String[] split = str.split("\\.");
        String[] split2 = str2.split("\\.");
        int intValue = Integer.valueOf(split[0]).intValue();
        int intValue2 = Integer.valueOf(split[1]).intValue();
        int intValue3 = Integer.valueOf(split[2]).intValue();
        int intValue4 = Integer.valueOf(split2[0]).intValue();
        int intValue5 = Integer.valueOf(split2[1]).intValue();
        int intValue6 = Integer.valueOf(split2[2]).intValue();
        if (intValue < intValue4) {
            return true;
        }
        if (intValue == intValue4) {
            if (intValue2 < intValue5) {
                return true;
            }
            if (intValue2 == intValue5 && intValue3 < intValue6) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes str as the whole content of file str2 + str3 in the platform's default charset, first
     * creating the directory and the file when missing. Errors are printed and not rethrown.
     */
    public static void writeStringToFile(String str, String str2, String str3) {
        try {
            File file = new File(str2);
            if (!file.exists()) {
                file.mkdirs();
            }
            File file2 = new File(str2 + str3);
            if (!file2.exists()) {
                file2.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String str4 = str2 + str3;
        FileOutputStream fileOutputStream = null;
        try {
            // Opening without append mode truncates the file, so older content is replaced, not
            // extended.
            fileOutputStream = new FileOutputStream(new File(str4));
            fileOutputStream.write(str.getBytes());
        } catch (IOException e2) {
            e2.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        }
    }

    /**
     * Hides the soft keyboard attached to the view's window. The view need not hold focus, but it
     * must be attached, or its window token is null.
     */
    public static void hideSoftInput(@NonNull Activity activity, @NonNull View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void addDataToSharedPref(SharedPreferences sharedPreferences, String str, int i) {
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putInt(str, i);
            edit.apply();
        }
    }

    /**
     * True when the balance covers i, or when points alone can pay for it. Points count only when
     * they are enabled and the account is the main one. Wallet setting "7" takes the balance from
     * APP_SETTING_BALANCE, and a null balance gives false.
     */
    public static boolean enoughBalance(String str, int i) {
        boolean z;
        if ("7".equals(AppConfig.APP_SETTING_WALLET)) {
            str = AppConfig.APP_SETTING_BALANCE;
        }
        if (str != null) {
            int intValue = Integer.valueOf(str).intValue();
            if (!AppConfig.LOCATION_OPEN_POINTS || !AppConfig.IS_MAIN_ACCOUNT) {
                z = false;
            } else {
                int points = AppConfig.accountPointsInfo.getPoints() * 100;
                // Example: i 300 cents, redeem rate 1 and 4 points give 300 <= 400, so the points
                // cover it even with a balance of 0.
                z = AppConfig.accountPointsInfo.getRedeem_points() * i <= points;
            }
            if (i <= intValue || z) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads a signed big-endian 16-bit price at offset i. It gives "0" for a null array or when
     * fewer than two bytes remain after i.
     */
    public static String getPriceFromValue(byte[] bArr, int i) {
        if (bArr == null) {
            return "0";
        }
        byte[] bArr2 = new byte[2];
        if (bArr.length < i + 2) {
            return "0";
        }
        for (int i2 = 0; i2 < bArr2.length; i2++) {
            bArr2[i2] = bArr[i + i2];
        }
        return String.valueOf(ByteBuffer.wrap(bArr2).getShort());
    }

    /**
     * Same hex dump as printByteAsHex(byte...), prefixed with str and ": ".
     */
    public static void printByteAsHex(byte[] bArr, String str) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bArr) {
            sb.append(String.format("%02x ", Byte.valueOf(b)));
        }
        System.out.println(str + ": " + sb.toString());
    }


    public static void addDataToSharedPref(SharedPreferences sharedPreferences, String str, Long l) {
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putLong(str, l);
            edit.apply();
        }
    }

    public static void addDataToSharedPref(SharedPreferences sharedPreferences, String str, boolean z) {
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean(str, z);
            edit.apply();
        }
    }

    /**
     * Stores the set with putStringSet. The SharedPreferences documentation says the caller must
     * not modify the set after it is stored.
     */
    public static void addDataToSharedPref(SharedPreferences sharedPreferences, String str, Set<String> set) {
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putStringSet(str, set);
            edit.apply();
        }
    }

    /**
     * Despite the name, this reads the "tokenList" string from the default MMKV instance and
     * touches no file. It returns null when nothing is stored. MMKV must be initialized before
     * defaultMMKV() is called.
     */
    public static String readStringFromFile() {
        MMKV kv = MMKV.defaultMMKV();
        return kv.decodeString("tokenList");
    }

    /**
     * Stores data under "tokenList" in the default MMKV instance, replacing the previous value.
     * readStringFromFile() reads the same key.
     */
    public static void writeStringToFile(String data) {
        MMKV kv = MMKV.defaultMMKV();
        kv.encode("tokenList", data);
    }


    /**
     * Frames raw bytes without a command: 0x02, a 2-byte big-endian length equal to the payload
     * length, the payload, the LRC byte and 0x03, for payload length + 5 bytes. A null input
     * returns null. Example: a 3-byte payload gives length 0x00 0x03 and an 8-byte frame.
     */
    public static byte[] packetFormater(byte[] bArr) {
        if (bArr == null) {
            return null;
        }
        int length = bArr.length;
        System.out.println("input byte length: " + length);
        // The LRC input holds the 2 length bytes and the payload, and it is allocated 4 bytes
        // longer than the payload. Its last two bytes stay zero and go into calculateLrc, so the
        // checksum depends on that size.
        byte[] byteContainTS = new byte[(bArr.length + 4)];
        byte[] bytes = new byte[(bArr.length + 5)];
        printByteAsHex(bArr);
        bytes[0] = 2;
        int i = (length & 65280) >> 8;
        byte b = (byte) i;
        bytes[1] = b;
        byteContainTS[0] = b;
        byte b2 = (byte) (length & 255);
        bytes[2] = b2;
        byteContainTS[1] = b2;
        for (int i2 = 0; i2 < length; i2++) {
            bytes[i2 + 3] = bArr[i2];
            byteContainTS[i2 + 2] = bArr[i2];
        }
        byte LRC = ByteUtils.calculateLrc(byteContainTS);

        bytes[bytes.length - 2] = LRC;
        bytes[bytes.length - 1] = 3;
        return bytes;
    }

    /**
     * Reads a byte as unsigned, so (byte) 0xFF gives 255 instead of -1.
     */
    public static int byteToInt(byte b) {
        return b & 255;
    }

    /**
     * Returns true on every call and checks no date.
     */
    public static boolean checkDatetime() {
        return true;
    }

    /**
     * Like checkLocation, for the location map: asks to turn location on, then for the location
     * permission, and is true only when both are there (on every Android version, since the map
     * needs the position itself and not only the Bluetooth scan).
     */
    public static boolean checkLocationWithMap(Activity activity, int requestCode) {
        // Request codes 101 and 102 select the settings dialog and the permission request in
        // openLocationPrompt. checkSelfPermission reports granted below API 23 when the permission
        // is declared.
        if (!locationEnabled(activity)) {
            openLocationPrompt(activity, 101, requestCode);
            return false;
        } else if (checkLocationPermission(activity)) {
            return true;
        } else {
            openLocationPrompt(activity, 102, requestCode);
            return false;
        }
    }

    /**
     * The kind of the active network for the request headers: "WIFI", "MOBILE", "ETHERNET",
     * "OTHER", or "NONE" when there is no network.
     */
    public static String getNetworkType(Context context) {
        // A missing ConnectivityManager or no active network both give "NONE".
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return "NONE";
        }
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        if (capabilities == null) {
            return "NONE";
        }
        // The order of checks decides ties: a network that reports both Wi-Fi and cellular
        // transports is reported as "WIFI".
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "WIFI";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "MOBILE";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "ETHERNET";
        }
        return "OTHER";
    }

    /**
     * The screen size in pixels as "widthxheight", e.g. "1080x2340".
     */
    public static String getScreenResolution(Context context) {
        // widthPixels and heightPixels follow the current orientation, so the two numbers swap
        // when the screen rotates.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels + "x" + displayMetrics.heightPixels;
    }

}
