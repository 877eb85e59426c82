/*
 * Keeps the app's settings, session and location values in two places: static fields of AppConfig
 * that the rest of the app reads, and a SharedPreferences instance that survives restarts, with
 * the default MMKV store holding a few cached response strings. initConfigManager must run first
 * to supply the preferences, and initData then copies the stored values into AppConfig, each with
 * its own default. Most save methods set an AppConfig field and write the same value under a fixed
 * key; others write only the key, from a field the caller has already set. removeUserInfo undoes
 * the per-user part on logout, and a group of refill methods keeps a divider-joined list of bank
 * entries stored under the account number key.
 */
package com.evvolin.torvitro.config;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.evvolin.torvitro.MyApplication;
import com.evvolin.torvitro.api.data.AccountBalance;
import com.evvolin.torvitro.models.QRCodeTimeoutBySave;
import com.evvolin.torvitro.responseModels.LocationResponse;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.Utils;
import com.evvolin.torvitro.utils.VendorDisplayUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigManager {
    /**
     * Separator written after every entry in the refill list, including the last. Two entries are
     * stored as 'first#@#second#@#', and removing an entry cuts the entry together with its
     * divider.
     */
    public static final String REFILL_DIVIDER = "#@#";
    /**
     * Null until initConfigManager sets it. Most methods here use it without a check, so calling
     * them before initialisation fails. Only getUpdateTime guards against null.
     */
    public static SharedPreferences sharedPreferences;

    /**
     * Must run before initData and before any method that reads or writes a preference key. The
     * given instance becomes the store for every SharedPreferences key used in this class.
     */
    public static void initConfigManager(SharedPreferences sp) {
        sharedPreferences = sp;
    }


    /**
     * 根据银行名获取对应通道
     *
     * @param name
     * @return
     */
    public static int getBankCode(String name) {
        // Trimming and upper-casing first means input in lower case or with surrounding spaces
        // still matches. A null name throws at trim. Each of the five recognised names maps to a
        // channel code from 20 to 24, and any other name gives 0, the same value
        // getLastBankTypeInLocal returns when it finds nothing.
        String bankName = name.trim().toUpperCase();
        if (bankName.equals("BCA"))
            return 20;
        if (bankName.equals("BNI"))
            return 21;
        if (bankName.equals("BRI"))
            return 22;
        if (bankName.equals("MANDIRI"))
            return 23;
        if (bankName.equals("PERMATA"))
            return 24;
        return 0;
    }

    /**
     * 根据银行通道获取银行账户名称
     *
     * @param code
     * @return
     */
    public static String getBankStr(int code) {
        // Inverse of getBankCode for codes 20 to 24. Any other code gives the empty string, which
        // getMinusValueTime then uses as the text to search for.
        switch (code) {
            case 20:
                return "BCA";
            case 21:
                return "BNI";
            case 22:
                return "BRI";
            case 23:
                return "MANDIRI";
            case 24:
                return "PERMATA";
        }
        return "";
    }


    /**
     * 初始化，从本地获取系统配置数据
     */
    public static void initData() {
        // Each read supplies a default for a missing key. Most strings fall back to empty, but
        // several flags do not: offline, HIDE_REFUND and auto_refill start as '1', the ability
        // flags as '0', NO_ROOMS as 'empty', and the two language settings as 'auto' and 'en'. A
        // fresh install therefore runs with those values.
        AppConfig.SRC = sharedPreferences.getString("src", "");
        AppConfig.VENDOR_ID = sharedPreferences.getString("vendor_id", "");

        AppConfig.DEVICE_UUID = sharedPreferences.getString("device_uuid", "");

        AppConfig.WASHBOARD_URL = sharedPreferences.getString("washboard_url", "");

        AppConfig.WASHBOARD_KEY = sharedPreferences.getString("washboard_key", "");

        AppConfig.VALUE_URL = sharedPreferences.getString("value_url", "");

        AppConfig.USER_NAME = sharedPreferences.getString("user_name", "");
        AppConfig.THIRD_USER_PIC = sharedPreferences.getString("third_user_pic", "");

        AppConfig.THIRD_BOARD = sharedPreferences.getString("third_board", "");
        AppConfig.IS_REMEMBER_PWD = sharedPreferences.getBoolean("is_remember_pwd", false);
        AppConfig.PWD = sharedPreferences.getString("pwd", "");
        AppConfig.USER_ID = sharedPreferences.getString("user_id", "");
        AppConfig.ACCOUNT_NO = sharedPreferences.getString("acnt_no", "");

        AppConfig.IS_REFRESH_BALANCE = sharedPreferences.getBoolean("IF_SHOULD_REFRESH_BALANCE", false);
        AppConfig.ACCOUNT_BALANCE = sharedPreferences.getString("acnt_balance", "");
        AppConfig.CREDIT_BALANCE = sharedPreferences.getString("credit_balance", "");
        AppConfig.BONUS_BALANCE = sharedPreferences.getString("bonus_balance", "");
        AppConfig.USER_TOKEN = sharedPreferences.getString("user_token", "");
        AppConfig.USER_PUBLIC_KEY = sharedPreferences.getString("client_public_key", "");
        AppConfig.CARD_NO = sharedPreferences.getString("card_no", "");
        AppConfig.CARD_BALANCE = sharedPreferences.getString("card_balance", "");
        AppConfig.IS_GET_BONUS = sharedPreferences.getString("IS_GET_BONUS", "0");
        AppConfig.REFERRING = sharedPreferences.getString("referring", "");
        AppConfig.REFERRED = sharedPreferences.getString("referred", "");
        AppConfig.AMOUNT_REFERRED = sharedPreferences.getString("account_referred", "");
        AppConfig.USER_PHONE = sharedPreferences.getString("user_phone", "");
        AppConfig.LOCATION_ENCRYPTION = sharedPreferences.getString("location_encryption", "0");
        AppConfig.LOCATION_OPEN_POINTS = sharedPreferences.getBoolean("location_open_points", false);
        AppConfig.LOCATION_NAME = sharedPreferences.getString("location_name", "");
        AppConfig.SITE_CODE = sharedPreferences.getString("site_code", "");
        AppConfig.DEVICE_TYPE = sharedPreferences.getString("device_type", "");
        AppConfig.ZIPCODE = sharedPreferences.getString("zipcode", "");
        AppConfig.LOCATION_CODE = sharedPreferences.getString("location_code", "");
        AppConfig.BT_CAPABILITY = sharedPreferences.getString("bt_capability", "");
        AppConfig.MOBIL_CAPABILITY = sharedPreferences.getString("mobil_capability", "");
        AppConfig.MACHINE_METHOD = sharedPreferences.getString("machine_method", "");
        AppConfig.TOKEN_LIST = sharedPreferences.getString("token_list", "");
        AppConfig.VALUE_TOKEN = sharedPreferences.getString("value_token", "");
        AppConfig.VALUE_TOKEN_OLD = sharedPreferences.getString("value_token_old", "");
        AppConfig.VALUE_TOKEN_NEW = sharedPreferences.getString("value_token_new", "");
        AppConfig.NO_ROOMS = sharedPreferences.getString("no_rooms", "empty");
        AppConfig.API_STATUS = sharedPreferences.getString("api_status", "");
        AppConfig.SHOW_PIRVACY = sharedPreferences.getString("show_privacy", "0");
        AppConfig.SMS_Ability = sharedPreferences.getString("SMS_Ability", "0");
        AppConfig.BONUS_Ability = sharedPreferences.getString("BONUS_Ability", "0");
        AppConfig.REFERAL_Ability = sharedPreferences.getString("REFERAL_Ability", "0");
        AppConfig.OFFLINE = sharedPreferences.getString("offline", "1");
        AppConfig.LAUNDRY_PORTAL_VERSION = sharedPreferences.getString("LAUNDRY_PORTAL_VERSION", "");
        AppConfig.LOCATION_ID = sharedPreferences.getString("LOCATION_ID", "");
        AppConfig.NEW_SERVER = sharedPreferences.getString("NEW_SERVER", "0");
        AppConfig.HIDE_REFUND = sharedPreferences.getString("HIDE_REFUND", "1");
        AppConfig.GOOGLE_ABILITY = sharedPreferences.getString("GOOGLE_ABILITY", "0");
        AppConfig.FACEBOOK_ABILITY = sharedPreferences.getString("FACEBOOK_ABILITY", "0");
        AppConfig.AUTO_REFILL = sharedPreferences.getString("auto_refill", "1");
        AppConfig.SERVICE_ONLY = sharedPreferences.getString("SERVICE_ONLY", "0");
        AppConfig.SHELL_KEY = sharedPreferences.getString("shell_key", "");
        AppConfig.SHELL_KEY_ENCRYPT = sharedPreferences.getString("shell_key_encrypt", "");
        AppConfig.APP_SETTING_LANGUAGE = sharedPreferences.getString("settings_language", "auto");
        AppConfig.CURRENT_LANGUAGE = sharedPreferences.getString("settings_current_language", "en");
        AppConfig.USER_ROOM = sharedPreferences.getString("user_room", "");
        AppConfig.ROOM_NUM = sharedPreferences.getInt("room_num", 0);
        // The stored set is assigned directly. The new empty HashSet is used only when nothing has
        // been saved under supportlang.
        AppConfig.APP_SUPPORT_LANGUAGE = sharedPreferences.getStringSet("supportlang", new HashSet<>());
        // The wallet selection must be loaded before the loop below, because the loop compares
        // each saved wallet's trans type against it.
        AppConfig.APP_SETTING_WALLET = sharedPreferences.getString("wallent_select", "1");
        AppConfig.APP_TRANSACTION_STATUS = sharedPreferences.getInt("TranSactionStatus", 0);
        AppConfig.APP_SENDEATIME = sharedPreferences.getLong("send_eatime", 0);
        AppConfig.APP_GUIDE_STATUS = sharedPreferences.getInt("GuideStatus", 0);
        AppConfig.HAVE_TRANS = sharedPreferences.getBoolean("have_trans", false);
        AppConfig.ATRIUM_SIGN_IN = sharedPreferences.getBoolean("attrium_signin", false);

        // Both lists are emptied first, so a repeated initData starts clean. When a stored wallet
        // list exists, the support list is then replaced outright by the deserialised object. The
        // clear therefore only matters when nothing was saved.
        AppConfig.APP_SUPPORT_WALLET_LIST.clear();
        AppConfig.APP_SUCCESS_WALLET_LIST.clear();
        // The stored object is fetched twice, once for the null check and once for the assignment.
        // Its cast to a list of balance beans is unchecked.
        if (Utils.getObjectFromSharedPref(sharedPreferences, "support_wallet") != null) {
            AppConfig.APP_SUPPORT_WALLET_LIST = (List<AccountBalance.AccountBalanceBean>) Utils.getObjectFromSharedPref(sharedPreferences, "support_wallet");
        }
        // For the wallet whose trans type equals the selection, the card number and formatted
        // balance go into the setting fields; if several wallets share that type, the last one
        // wins. Wallets with status exactly 'success' are also copied into the success list. For
        // example, three wallets with statuses success, failed, success give a success list of
        // two.
        for (int i = 0; i < AppConfig.APP_SUPPORT_WALLET_LIST.size(); i++) {
            if (AppConfig.APP_SUPPORT_WALLET_LIST.get(i).getTransType().equals(AppConfig.APP_SETTING_WALLET)) {
                AppConfig.APP_SETTING_CARDNUM = AppConfig.APP_SUPPORT_WALLET_LIST.get(i).getCardNumber();
                AppConfig.APP_SETTING_BALANCE = Utils.formatTouchBalance(AppConfig.APP_SUPPORT_WALLET_LIST.get(i).getBalance()+"");
            }
            if (AppConfig.APP_SUPPORT_WALLET_LIST.get(i).getStatus().equals("success")) {
                AppConfig.APP_SUCCESS_WALLET_LIST.add(AppConfig.APP_SUPPORT_WALLET_LIST.get(i));
            }
        }
        
        // Runs only after every AppConfig value above has been restored from storage.
        VendorDisplayUtil.INSTANCE.saveDefaultVendorDisplayInfo();
    }

    /**
     * Like most savers here, updates the AppConfig field and the stored key together. This keeps
     * the running session and the next initData in agreement.
     */
    public static void saveSrc(String src) {
        AppConfig.SRC = src;
        Utils.addDataToSharedPref(sharedPreferences, "src", src);
    }

    /**
     * Clears both copies: the field becomes empty and the key is deleted, so initData later falls
     * back to its empty default.
     */
    public static void removeSrc() {
        AppConfig.SRC = "";
        Utils.removeDataFromSharedPref(sharedPreferences, "src");
    }

    public static void saveVendorId(String vendor_id) {
        AppConfig.VENDOR_ID = vendor_id;
        Utils.addDataToSharedPref(sharedPreferences, "vendor_id", vendor_id);
    }




    /**
     * 保存当前版本号
     */
    public static void saveCurrentVersion(String version) {
        // Stored only in preferences, with no AppConfig field. getCurrentVersion returns '0' until
        // a version has been saved.
        Utils.addDataToSharedPref(sharedPreferences, "currentVersion", version);
    }

    public static String getCurrentVersion() {
        return sharedPreferences.getString("currentVersion", "0");
    }


    /**
     * 保存系统唯一标识码
     *
     * @param uuid
     */
    public static void saveUuid(String uuid) {
        AppConfig.DEVICE_UUID = uuid;
        Utils.addDataToSharedPref(sharedPreferences, "device_uuid", uuid);
    }


    /**
     * 保存洗衣机云端连接服务
     */
    public static void saveWashboardConfig() {
        // Writes the three fields as they currently stand in AppConfig, so callers set the
        // washboard URL, the key and the value URL before calling. initData reads them back under
        // the same keys.
        Utils.addDataToSharedPref(sharedPreferences, "washboard_url", AppConfig.WASHBOARD_URL);
        Utils.addDataToSharedPref(sharedPreferences, "washboard_key", AppConfig.WASHBOARD_KEY);
        Utils.addDataToSharedPref(sharedPreferences, "value_url", AppConfig.VALUE_URL);
    }

    /**
     * 保存用户名称，手机号，密码
     */
    public static void saveUserInfo() {

        // Persists the signed-in user's fields from AppConfig in one pass, so the caller fills
        // AppConfig first. Credit balance, bonus balance and the public key are not written here;
        // each has its own save method.
        Utils.addDataToSharedPref(sharedPreferences, "user_name", AppConfig.USER_NAME);
        Utils.addDataToSharedPref(sharedPreferences, "is_remember_pwd", AppConfig.IS_REMEMBER_PWD);
        Utils.addDataToSharedPref(sharedPreferences, "pwd", AppConfig.PWD);
        Utils.addDataToSharedPref(sharedPreferences, "user_id", AppConfig.USER_ID);
        Utils.addDataToSharedPref(sharedPreferences, "acnt_no", AppConfig.ACCOUNT_NO);
        Utils.addDataToSharedPref(sharedPreferences, "acnt_balance", AppConfig.ACCOUNT_BALANCE);
        Utils.addDataToSharedPref(sharedPreferences, "user_token", AppConfig.USER_TOKEN);
        Utils.addDataToSharedPref(sharedPreferences, "card_no", AppConfig.CARD_NO);
        Utils.addDataToSharedPref(sharedPreferences, "card_balance", AppConfig.CARD_BALANCE);
        Utils.addDataToSharedPref(sharedPreferences, "referring", AppConfig.REFERRING);
        Utils.addDataToSharedPref(sharedPreferences, "IS_GET_BONUS", AppConfig.IS_GET_BONUS);
        Utils.addDataToSharedPref(sharedPreferences, "referred", AppConfig.REFERRED);
        Utils.addDataToSharedPref(sharedPreferences, "account_referred", AppConfig.AMOUNT_REFERRED);
        Utils.addDataToSharedPref(sharedPreferences, "user_phone", AppConfig.USER_PHONE);
        Utils.addDataToSharedPref(sharedPreferences, "auto_refill", AppConfig.AUTO_REFILL);
        Utils.addDataToSharedPref(sharedPreferences, "third_board", AppConfig.THIRD_BOARD);
        Utils.addDataToSharedPref(sharedPreferences, "third_user_pic", AppConfig.THIRD_USER_PIC);
    }

    /**
     * 退出登录时清除用户信息，并记录当前地点的房间号
     */
    public static void removeUserInfo() {
        // Runs before USER_ROOM is cleared further down, so the room is still known when it is
        // filed under the current location. The map is updated only when one already exists, since
        // getLocationRoom returns null when nothing usable is stored. For example, LOCATION_ID '7'
        // with USER_ROOM '101' puts the entry 7 → 101 into the saved map.
        if (!TextUtils.isEmpty(AppConfig.LOCATION_ID) && getLocationRoom() != null
                && !TextUtils.isEmpty(AppConfig.USER_ROOM)) {
            Map<String, String> locationRoom = getLocationRoom();
            locationRoom.put(AppConfig.LOCATION_ID, AppConfig.USER_ROOM);
            saveLocationRoom(locationRoom);
        }
        // A missing key reads as '0'. Any other stored value clears the user name and resets the
        // third-party marker to '0'. With '0', the user name is kept for the next sign-in.
        if (!sharedPreferences.getString("third_board", "0").equals("0")) {
            AppConfig.USER_NAME = "";
            AppConfig.THIRD_BOARD = "0";
            Utils.removeDataFromSharedPref(sharedPreferences, "third_board");
            Utils.removeDataFromSharedPref(sharedPreferences, "user_name");
        }
        // The password survives logout only when the remember flag is set.
        if (!AppConfig.IS_REMEMBER_PWD) {
            AppConfig.PWD = "";
            Utils.removeDataFromSharedPref(sharedPreferences, "pwd");
        }
        // Session values in memory go back to blanks or defaults. The wallet selection returns to
        // '1', the same default initData uses, the setting balance becomes '0', and the support
        // wallet list becomes a fresh empty list.
        AppConfig.THIRD_USER_PIC = "";
        AppConfig.USER_ID = "";
        AppConfig.ACCOUNT_NO = "";
        AppConfig.ACCOUNT_BALANCE = "";
        AppConfig.CREDIT_BALANCE = "";
        AppConfig.BONUS_BALANCE = "";
        AppConfig.USER_TOKEN = "";
        AppConfig.USER_PUBLIC_KEY = "";
        AppConfig.CARD_NO = "";
        AppConfig.CARD_BALANCE = "";
        AppConfig.IS_GET_BONUS = "";
        AppConfig.REFERRING = "";
        AppConfig.REFERRED = "";
        AppConfig.AMOUNT_REFERRED = "";
        AppConfig.VALUE_TOKEN = "";
        AppConfig.VALUE_TOKEN_OLD = "";
        AppConfig.VALUE_TOKEN_NEW = "";
        AppConfig.USER_ROOM = "";
        AppConfig.APP_SETTING_WALLET = "1";
        AppConfig.APP_SETTING_CARDNUM = "";
        AppConfig.APP_SETTING_BALANCE = "0";
        AppConfig.APP_SETTING_WALLETNAME = "";
        AppConfig.SUPPORT_PRIROZO = true;
        AppConfig.HAVE_TRANS = false;
        AppConfig.APP_SUPPORT_WALLET_LIST = new ArrayList<>();
        AppConfig.ATRIUM_SIGN_IN = false;
        AppConfig.APP_TRANSACTION_STATUS = 0;
        AppConfig.APP_SENDEATIME = 0L;
        // The matching preference keys are deleted so that a restart does not restore the old
        // session. user_name and pwd were handled conditionally above.
        Utils.removeDataFromSharedPref(sharedPreferences, "user_id");
        Utils.removeDataFromSharedPref(sharedPreferences, "acnt_no");
        Utils.removeDataFromSharedPref(sharedPreferences, "acnt_balance");
        Utils.removeDataFromSharedPref(sharedPreferences, "credit_balance");
        Utils.removeDataFromSharedPref(sharedPreferences, "bonus_balance");
        Utils.removeDataFromSharedPref(sharedPreferences, "user_token");
        Utils.removeDataFromSharedPref(sharedPreferences, "card_no");
        Utils.removeDataFromSharedPref(sharedPreferences, "card_balance");
        Utils.removeDataFromSharedPref(sharedPreferences, "value_token");
        Utils.removeDataFromSharedPref(sharedPreferences, "value_token_old");
        Utils.removeDataFromSharedPref(sharedPreferences, "value_token_new");
        Utils.removeDataFromSharedPref(sharedPreferences, "referring");
        Utils.removeDataFromSharedPref(sharedPreferences, "referred");
        Utils.removeDataFromSharedPref(sharedPreferences, "account_referred");
        Utils.removeDataFromSharedPref(sharedPreferences, "client_public_key");
        Utils.removeDataFromSharedPref(sharedPreferences, "wallent_select");
        Utils.removeDataFromSharedPref(sharedPreferences, "TranSactionStatus");
        Utils.removeDataFromSharedPref(sharedPreferences, "send_eatime");
        Utils.removeDataFromSharedPref(sharedPreferences, "have_trans");
        Utils.removeDataFromSharedPref(sharedPreferences, "support_wallet");
        Utils.removeDataFromSharedPref(sharedPreferences, "attrium_signin");
        Utils.removeDataFromSharedPref(sharedPreferences, "third_user_pic");
    }

    //保存单个用户信息
    public static void saveAcntBalance(String acnt_balance) {
        // Saves only the account balance, for updates made outside a full saveUserInfo call.
        AppConfig.ACCOUNT_BALANCE = acnt_balance;
        Utils.addDataToSharedPref(sharedPreferences, "acnt_balance", acnt_balance);
    }

    /**
     * 保存Vendor信息信息，主要用来展示金额
     */
    public static void saveDisplayInfo() {
        // Writes the vendor's amount display settings from the current AppConfig values. initData
        // in this class does not read these four keys back.
        Utils.addDataToSharedPref(sharedPreferences, "currency_symbol", AppConfig.APP_Currency_Symbol);
        Utils.addDataToSharedPref(sharedPreferences, "multiplier_amount", AppConfig.APP_MultiPay);
        Utils.addDataToSharedPref(sharedPreferences, "decimal_point_display", AppConfig.APP_decimal_point_display);
        Utils.addDataToSharedPref(sharedPreferences, "thousand_separator", AppConfig.APP_thousand_separator);

    }

    public static void saveAccountPoints(String points) {
        // account_points is written here but is not among the keys that initData restores.
        AppConfig.ACCOUNT_POINTS = points;
        Utils.addDataToSharedPref(sharedPreferences, "account_points", points);
    }

    public static void saveCreditBalance(String credit) {
        AppConfig.CREDIT_BALANCE = credit;
        Utils.addDataToSharedPref(sharedPreferences, "credit_balance", credit);
    }

    public static void saveBonusBalance(String bonus) {
        AppConfig.BONUS_BALANCE = bonus;
        Utils.addDataToSharedPref(sharedPreferences, "bonus_balance", bonus);
    }

    public static void saveIsGetBonus(String isGetBonus) {
        AppConfig.IS_GET_BONUS = isGetBonus;
        Utils.addDataToSharedPref(sharedPreferences, "IS_GET_BONUS", isGetBonus);
    }

    public static void savePublicKey(String publicKey) {
        // Kept both in AppConfig and under client_public_key. getLocalPublicKey reads the stored
        // copy directly, and removeUserInfo deletes that copy on logout.
        AppConfig.USER_PUBLIC_KEY = publicKey;
        Utils.addDataToSharedPref(sharedPreferences, "client_public_key", publicKey);
    }

    public static String getLocalPublicKey() {
        return sharedPreferences.getString("client_public_key", "");
    }

    public static void saveCardInfo(String card_balance, String card_no) {
        // Both fields are assigned before the writes, and the writes read the AppConfig values.
        // The stored pair therefore equals the in-memory pair.
        AppConfig.CARD_BALANCE = card_balance;
        AppConfig.CARD_NO = card_no;
        Utils.addDataToSharedPref(sharedPreferences, "card_balance", AppConfig.CARD_BALANCE);
        Utils.addDataToSharedPref(sharedPreferences, "card_no", AppConfig.CARD_NO);
    }


    public static void saveReferred(String referred, String amount_referred) {
        // Updates the referral pair together; the amount goes under the key account_referred,
        // which saveUserInfo and removeUserInfo also use.
        AppConfig.REFERRED = referred;
        AppConfig.AMOUNT_REFERRED = amount_referred;
        Utils.addDataToSharedPref(sharedPreferences, "referred", AppConfig.REFERRED);
        Utils.addDataToSharedPref(sharedPreferences, "account_referred", AppConfig.AMOUNT_REFERRED);
    }

    /**
     * 保存sdk所需洗衣机信息
     */
    public static void saveMachineMethod() {
        // machine_method is also written by saveLocationInfo. This method saves just that one
        // field after AppConfig.MACHINE_METHOD has changed.
        Utils.addDataToSharedPref(sharedPreferences, "machine_method", AppConfig.MACHINE_METHOD);
    }

    /**
     * 保存地点信息信息
     */
    public static void saveLocationInfo() {
        // Saves the whole location profile from AppConfig after the caller has filled it. Every
        // key written here has a matching read, with a default, in initData.
        Utils.addDataToSharedPref(sharedPreferences, "location_name", AppConfig.LOCATION_NAME);
        Utils.addDataToSharedPref(sharedPreferences, "site_code", AppConfig.SITE_CODE);
        Utils.addDataToSharedPref(sharedPreferences, "device_type", AppConfig.DEVICE_TYPE);
        Utils.addDataToSharedPref(sharedPreferences, "zipcode", AppConfig.ZIPCODE);
        Utils.addDataToSharedPref(sharedPreferences, "location_code", AppConfig.LOCATION_CODE);
        Utils.addDataToSharedPref(sharedPreferences, "bt_capability", AppConfig.BT_CAPABILITY);
        Utils.addDataToSharedPref(sharedPreferences, "mobil_capability", AppConfig.MOBIL_CAPABILITY);
        Utils.addDataToSharedPref(sharedPreferences, "machine_method", AppConfig.MACHINE_METHOD);
        Utils.addDataToSharedPref(sharedPreferences, "SMS_Ability", AppConfig.SMS_Ability);
        Utils.addDataToSharedPref(sharedPreferences, "BONUS_Ability", AppConfig.BONUS_Ability);
        Utils.addDataToSharedPref(sharedPreferences, "REFERAL_Ability", AppConfig.REFERAL_Ability);
        Utils.addDataToSharedPref(sharedPreferences, "offline", AppConfig.OFFLINE);
        Utils.addDataToSharedPref(sharedPreferences, "LAUNDRY_PORTAL_VERSION", AppConfig.LAUNDRY_PORTAL_VERSION);
        Utils.addDataToSharedPref(sharedPreferences, "LOCATION_ID", AppConfig.LOCATION_ID);
        Utils.addDataToSharedPref(sharedPreferences, "NEW_SERVER", AppConfig.NEW_SERVER);
        Utils.addDataToSharedPref(sharedPreferences, "GOOGLE_ABILITY", AppConfig.GOOGLE_ABILITY);
        Utils.addDataToSharedPref(sharedPreferences, "FACEBOOK_ABILITY", AppConfig.FACEBOOK_ABILITY);
        Utils.addDataToSharedPref(sharedPreferences, "HIDE_REFUND", AppConfig.HIDE_REFUND);
        Utils.addDataToSharedPref(sharedPreferences, "SERVICE_ONLY", AppConfig.SERVICE_ONLY);

        Utils.addDataToSharedPref(sharedPreferences, "location_encryption", AppConfig.LOCATION_ENCRYPTION);
        // Stored as a boolean to match the getBoolean read in initData. A SharedPreferences value
        // stored under a different type would throw a ClassCastException on that read.
        Utils.addDataToSharedPref(sharedPreferences, "location_open_points", AppConfig.LOCATION_OPEN_POINTS);
    }

    /**
     * Single-field savers for when only that location value changes. Each writes the current
     * AppConfig value without setting it.
     */
    public static void saveLocationOffline() {
        Utils.addDataToSharedPref(sharedPreferences, "offline", AppConfig.OFFLINE);
    }

    public static void saveLocationOpenPoints() {
        Utils.addDataToSharedPref(sharedPreferences, "location_open_points", AppConfig.LOCATION_OPEN_POINTS);
    }


    /**
     * HAVE_TRANS also steers saveValueToken. While it is true and the network is unavailable,
     * saving one value token clears the other.
     */
    public static void saveHaveTrans(boolean havatrans) {
        AppConfig.HAVE_TRANS = havatrans;
        Utils.addDataToSharedPref(sharedPreferences, "have_trans", havatrans);
    }
    public static void saveAttriumSignin( boolean signin){
        AppConfig.ATRIUM_SIGN_IN = signin;
        Utils.addDataToSharedPref(sharedPreferences, "attrium_signin", signin);
    }

    /**
     * Keeps IS_REFRESH_BALANCE and its stored copy in step. initData restores it with false as the
     * default.
     */
    public static void saveShouldRefreshBalance( boolean signin){
        AppConfig.IS_REFRESH_BALANCE = signin;
        Utils.addDataToSharedPref(sharedPreferences, "IF_SHOULD_REFRESH_BALANCE", signin);
    }


    /**
     * 保存token列表
     * @param toke
     */
    public static void saveTokenList(String toke) {
        AppConfig.TOKEN_LIST = toke;
        Utils.addDataToSharedPref(sharedPreferences, "token_list", toke);
    }

    /**
     * Clears both copies, so a later initData yields an empty token list string.
     */
    public static void removeTokenList() {
        AppConfig.TOKEN_LIST = "";
        Utils.removeDataFromSharedPref(sharedPreferences, "token_list");
    }

    /**
     * 保存VALUE_TOKEN
     */
    public static void saveValueToken(String value_token,boolean isOld) {
        // value_token always receives the new token, whichever branch runs below.
        AppConfig.VALUE_TOKEN = value_token;
        Utils.addDataToSharedPref(sharedPreferences, "value_token", value_token);
        // With a network connection, or with no pending transaction, only the slot chosen by isOld
        // is updated and the other keeps its value. Offline with HAVE_TRANS set, the chosen slot
        // is written and the other is blanked in memory and removed from storage, so only one of
        // the old and new tokens remains. For example, offline with a pending transaction and
        // isOld false, VALUE_TOKEN_NEW gets the token and VALUE_TOKEN_OLD becomes empty.
        if(Utils.isNetworkAvailable(MyApplication.getInstance())||!AppConfig.HAVE_TRANS) {
            if (isOld) {
                AppConfig.VALUE_TOKEN_OLD = value_token;
                Utils.addDataToSharedPref(sharedPreferences, "value_token_old", value_token);
            } else {
                AppConfig.VALUE_TOKEN_NEW = value_token;
                Utils.addDataToSharedPref(sharedPreferences, "value_token_new", value_token);
            }
        }else{
            if (isOld) {
                AppConfig.VALUE_TOKEN_OLD = value_token;
                AppConfig.VALUE_TOKEN_NEW = "";
                Utils.addDataToSharedPref(sharedPreferences, "value_token_old", AppConfig.VALUE_TOKEN_OLD);
                Utils.removeDataFromSharedPref(sharedPreferences, "value_token_new");
            } else {
                AppConfig.VALUE_TOKEN_NEW = value_token;
                AppConfig.VALUE_TOKEN_OLD = "";
                Utils.addDataToSharedPref(sharedPreferences, "value_token_new", AppConfig.VALUE_TOKEN_NEW);
                Utils.removeDataFromSharedPref(sharedPreferences, "value_token_old");
            }

        }
    }

    /**
     * 追加保存值更新通道
     */
    public static void saveLastRefillVirtualAccount(String lastRefillVirtualAccount) {
        // The refill list uses the account number itself as its preference key, so each account
        // keeps its own list. A non-empty entry is appended with a trailing divider: stored 'A#@#'
        // plus 'B' becomes 'A#@#B#@#'. An empty argument leaves storage untouched, and no
        // duplicate check is made.
        String tLastRefillVirtualAccount = sharedPreferences.getString(AppConfig.ACCOUNT_NO, "");
        if (!"".equals(lastRefillVirtualAccount)) {
            tLastRefillVirtualAccount = tLastRefillVirtualAccount + lastRefillVirtualAccount + REFILL_DIVIDER;
            Utils.addDataToSharedPref(sharedPreferences, AppConfig.ACCOUNT_NO, tLastRefillVirtualAccount);
        }
    }

    /**
     * 保存外部更新ID
     */
    public static void saveLastRefillExternalID(String key, String externalID) {
        // The key joins the account number, an underscore and the given key, so account '88' with
        // key 'X' gives '88_X'. An empty key writes nothing. getLastRefillExternalID reads the
        // same composite key.
        if (!"".equals(key)) {
            Utils.addDataToSharedPref(sharedPreferences, AppConfig.ACCOUNT_NO + "_" + key, externalID);
        }
    }

    /**
     * 获取值更新通道
     */
    public static String getLastRefillVirtualAccount() {
        String lastRefillVirtualAccount;
        // An account with no saved list yields the empty string, which the callers below test for
        // or search in.
        if (sharedPreferences.contains(AppConfig.ACCOUNT_NO)) {
            lastRefillVirtualAccount = sharedPreferences.getString(AppConfig.ACCOUNT_NO, "");
        } else {
            lastRefillVirtualAccount = "";
        }
        return lastRefillVirtualAccount;
    }

    /**
     * 删除指定的值更新通道并保存
     */
    public static boolean remoteAndSaveLastRefillVirtualAccount(String key) {
        String refillVirtualAccount = getLastRefillVirtualAccount();
        // Finds the first occurrence of key, takes the text from there through the next divider
        // inclusive, and removes that text wherever it occurs before saving the result. For
        // example, 'A:1:5#@#B:2:9#@#' with key 'B' removes 'B:2:9#@#' and stores 'A:1:5#@#'.
        // Returns true when key was found, and false when the list is empty or does not contain
        // it.
        if (!"".equals(refillVirtualAccount)) {
            if (refillVirtualAccount.contains(key)) {
                int startIndex = refillVirtualAccount.indexOf(key);
                String remoteAccount = refillVirtualAccount.substring(startIndex, refillVirtualAccount.indexOf(REFILL_DIVIDER, startIndex) + REFILL_DIVIDER.length());
                refillVirtualAccount = refillVirtualAccount.replace(remoteAccount, "");
                Utils.addDataToSharedPref(sharedPreferences, AppConfig.ACCOUNT_NO, refillVirtualAccount);
                return true;
            }
        }
        return false;
    }

    /**
     * 根据值更新通道获取对应外部更新ID
     */
    public static String getLastRefillExternalID(String key) {
        String lastRefillExternalID;
        // Reads the account-and-key composite written by saveLastRefillExternalID, giving an empty
        // string when nothing was saved.
        lastRefillExternalID = sharedPreferences.getString(AppConfig.ACCOUNT_NO + "_" + key, "");
        return lastRefillExternalID;
    }

    /**
     * 根据值更新通道获取通道剩余时间
     */
    public static long getMinusValueTime(int bank_code) {
        // Each entry containing the bank name is split on ':'. When it has more than two fields,
        // the third is parsed as a time and the current GMT timestamp from Utils is subtracted; an
        // entry 'N:acct:1000' checked at timestamp 940 gives 60. The first entry that parses
        // decides the result, which turns negative once that time has passed. Entries whose time
        // does not parse are skipped, and 0 is returned when nothing matches. An unknown bank_code
        // becomes the empty string, which every entry contains.
        long minuxSecond = 0;
        String bankStr = ConfigManager.getBankStr(bank_code);
        String refillVirtualAccount = getLastRefillVirtualAccount();
        if (refillVirtualAccount.contains(bankStr)) {
            String[] accounts = refillVirtualAccount.split(REFILL_DIVIDER);
            for (int i = 0; i < accounts.length; i++) {
                String account = accounts[i];
                if (account.contains(bankStr)) {
                    String timeStr;
                    String[] accountDetails = account.split(":");
                    if (accountDetails.length > 2) {
                        timeStr = accountDetails[2];
                        try {
                            minuxSecond = Long.parseLong(timeStr) - Utils.getCurrentGMTtimestamp();
                        } catch (Exception e) {
                            e.printStackTrace();
                            continue;
                        }
                        break;
                    }
                }
            }
        }
        return minuxSecond;
    }

    /**
     * 获取值更新通道 根据值更新通道的key
     */
    public static int getLastBankTypeInLocal(String keyBank) {
        // Finds the first entry that contains keyBank and has more than two ':'-separated fields,
        // then maps its first field back to a code with getBankCode. A first field holding a known
        // bank name gives 20 to 24. With no such entry, or an unknown first field, the result is
        // 0.
        String refillVirtualAccount = getLastRefillVirtualAccount();
        int bankCode = 0;
        if (refillVirtualAccount.contains(keyBank)) {
            String[] accounts = refillVirtualAccount.split(REFILL_DIVIDER);
            for (int i = 0; i < accounts.length; i++) {
                String account = accounts[i];
                if (account.contains(keyBank)) {
                    String bankStr;
                    String[] accountDetails = account.split(":");
                    if (accountDetails.length > 2) {
                        bankStr = accountDetails[0];
                        bankCode = ConfigManager.getBankCode(bankStr);
                        break;
                    }
                }
            }
        }
        return bankCode;
    }

    /**
     * 保存用户信息中的房间信息，并将其封装成map，全部地点中保存
     */
    public static void saveLocationRoom(Map<String, String> locationRoom) {
        // Overwrites the whole stored map. Callers therefore pass the map obtained from
        // getLocationRoom after changing it, as removeUserInfo does.
        Utils.saveObjectToSharedPref(sharedPreferences, "location_id_list", locationRoom);
    }

    /**
     * 保存房间信息
     */
    public static void saveRoom(String locationid, String room) {
        // Only the room string is set in AppConfig. room_num is written from AppConfig.ROOM_NUM as
        // it currently stands, so a caller that changes the count sets that field first.
        AppConfig.USER_ROOM = room;
        Utils.addDataToSharedPref(sharedPreferences, "user_room", room);
        Utils.addDataToSharedPref(sharedPreferences, "room_num", AppConfig.ROOM_NUM);

    }


    /**
     * 保存房间信息,主界面显示：房间号：
     *
     * @param privacylist
     */
    public static void saveRoomList(List<LocationResponse.Room> privacylist) {
        // Stored as a serialised object under roomList and read back by getRoomList.
        Utils.saveObjectToSharedPref(sharedPreferences, "roomList", privacylist);

    }

    @SuppressWarnings("unchecked")
    public static List<LocationResponse.Room> getRoomList() {
        // The generic cast is unchecked: it throws, and the method returns null, only when the
        // stored object is not a List. A null object passes the cast and is returned as null.
        Object object = Utils.getObjectFromSharedPref(sharedPreferences, "roomList");
        try {
            List<LocationResponse.Room> list = (List<LocationResponse.Room>) object;
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public static Map<String, String> getLocationRoom() {
        // Gives null when nothing usable is stored or the stored object is not a Map.
        // removeUserInfo relies on that null to skip recording the room.
        Object object = Utils.getObjectFromSharedPref(sharedPreferences, "location_id_list");
        try {
            Map<String, String> map = (Map<String, String>) object;
            return map;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }



    //判断用户的等级

    public static String getUserLevel() {
        // Read straight from storage with an empty default. saveUserLevel also sets
        // AppConfig.USER_LEVEL, but this getter leaves that field alone.
        String userLevel = sharedPreferences.getString("user_level","");
        return userLevel;
    }
    public static void saveUserLevel(String userlevel) {
        AppConfig.USER_LEVEL = userlevel;
        Utils.addDataToSharedPref(sharedPreferences, "user_level", userlevel);
    }


    /**
     * 保存接口是否为新接口状态
     *
     * @param isOldApi
     */
    public static void saveIsNewApi(String isOldApi) {
        // API_STATUS and api_status hold the caller's string unchanged. initData restores it with
        // an empty default.
        AppConfig.API_STATUS = isOldApi;
        Utils.addDataToSharedPref(sharedPreferences, "api_status", isOldApi);

    }

    public static void saveNoRooms(String noRooms) {
        // initData restores this value with 'empty' as its default rather than the empty string.
        AppConfig.NO_ROOMS = noRooms;
        Utils.addDataToSharedPref(sharedPreferences, "no_rooms", noRooms);
    }



    /**
     * 保存用户信息中的隐私协议版本信息，并将其封装成list，全部地点中保存
     * @param privacylist
     */
    public static void savePrivacyList(String privacylist) {
        // Appends to the stored list rather than replacing it: the current list is loaded when
        // present, the new entry is added, and the whole list is saved back. Repeated versions
        // accumulate, duplicates included, and starting from nothing gives a one-element list.
        List<String> upLoadList=new ArrayList<>();
        if(getPrivacyList()!=null)
        {
            upLoadList=getPrivacyList();
        }
        Utils.getObjectFromSharedPref(sharedPreferences, "privacylist");
        upLoadList.add(privacylist);
        Utils.saveObjectToSharedPref(sharedPreferences, "privacylist", upLoadList);
    }

    @SuppressWarnings("unchecked")
    public static List<String> getPrivacyList() {
        // Same unchecked cast as getRoomList: null when nothing is stored or the object is not a
        // List.
        Object object = Utils.getObjectFromSharedPref(sharedPreferences, "privacylist");
        try {
            List<String> list = (List<String>) object;
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 保存通知更新时间到本地
     *
     * @param update_date
     */
    public static void saveUpdateDate(String update_date) {
        // The key joins USER_ID and LOCATION_CODE with no separator; user '12' at location 'L3'
        // gives 'message_update_date-12L3'. The date is thus tracked per user and location, and
        // getUpdateTime reads the same key.
        AppConfig.NEW_MESSAGE_UPDATE_DATE = update_date;
        Utils.addDataToSharedPref(sharedPreferences, "message_update_date-" + AppConfig.USER_ID + AppConfig.LOCATION_CODE, update_date);
    }

    /**
     * 保存支持的语言列表
     */
    public static void saveSupportLanguage(Set<String> language) {
        // Written through the Utils helper under supportlang and read back with getStringSet in
        // initData.
        AppConfig.APP_SUPPORT_LANGUAGE = language;
        Utils.addDataToSharedPref(sharedPreferences, "supportlang", language);

    }

    /**
     * 保存语言信息到本地
     */
    public static void saveLanguage(String language) {
        // Restored by initData with 'auto' as the default. saveCurrentLanguage keeps a separate
        // value that defaults to 'en'.
        AppConfig.APP_SETTING_LANGUAGE = language;
        Utils.addDataToSharedPref(sharedPreferences, "settings_language", language);
    }

    /**
     * 保存当前需要设置的语言类型
     */
    public static void saveCurrentLanguage(String language) {
        // Kept apart from the setting saved by saveLanguage. initData falls back to 'en' when this
        // key is missing.
        AppConfig.CURRENT_LANGUAGE = language;
        Utils.addDataToSharedPref(sharedPreferences, "settings_current_language", language);
    }

    /**
     * 保存当前启动成功次数到本地
     */
    public static void saveSuccTimes(int times) {
        // Counts are kept per user by appending USER_ID to the key. With an empty USER_ID the bare
        // prefix is used.
        AppConfig.START_SUCC_TIMES = times;
        Utils.addDataToSharedPref(sharedPreferences, "start_succ_times-" + AppConfig.USER_ID, AppConfig.START_SUCC_TIMES);
    }

    public static void saveSuccTimes4Normal(int times){
        AppConfig.START_SUCC_TIMES_NORMAL = times;
        Utils.addDataToSharedPref(sharedPreferences, "start_succ_times_normal-" + AppConfig.USER_ID, AppConfig.START_SUCC_TIMES_NORMAL);
    }

    /**
     * Refreshes the AppConfig cache as a side effect and returns 0 when this user has no count
     * yet.
     */
    public static int getSuccTimes4Normal(){
        AppConfig.START_SUCC_TIMES_NORMAL = sharedPreferences.getInt("start_succ_times_normal-" + AppConfig.USER_ID, 0);
        return AppConfig.START_SUCC_TIMES_NORMAL;
    }



    /**
     * 读取本地保存的启动成功次数
     *
     */
    public static int getSuccTimes() {
        // Also overwrites AppConfig.START_SUCC_TIMES with the stored count, which is 0 when
        // nothing was saved for this USER_ID.
        AppConfig.START_SUCC_TIMES = sharedPreferences.getInt("start_succ_times-" + AppConfig.USER_ID, 0);
        return AppConfig.START_SUCC_TIMES;
    }



    /**
     * 保存QR Code Room Service Request
     */
    public static void saveMyRequestService(String myRequest) {
        // Stored only in preferences under my_service_request. getMyRequestService returns an
        // empty string until something is saved.
        Utils.addDataToSharedPref(sharedPreferences, "my_service_request", myRequest);
    }
    public static String getMyRequestService() {
        return sharedPreferences.getString("my_service_request", "");
    }

    /**
     * 保存是否需要显示是否房间服务弹框
     */
    public static void saveNeedShowDialog(boolean needShow) {
        // The flag is per user through the USER_ID suffix. getNeedShowDialog reads it back with
        // false as the default.
        AppConfig.NEED_SHOW_DIALOG_WHEN_CLICK_REMIND = needShow;
        Utils.addDataToSharedPref(sharedPreferences, "need_show_dialog-" + AppConfig.USER_ID, AppConfig.NEED_SHOW_DIALOG_WHEN_CLICK_REMIND);

    }

    /**
     * 读取本地保存的是否需要显示是否房间服务弹框
     */
    public static boolean getNeedShowDialog() {
        AppConfig.NEED_SHOW_DIALOG_WHEN_CLICK_REMIND = sharedPreferences.getBoolean("need_show_dialog-" + AppConfig.USER_ID, false);
        return AppConfig.NEED_SHOW_DIALOG_WHEN_CLICK_REMIND;

    }


    /**
     * 保存显示隐私协议判定值
     *
     * @param isOldApi
     */
    public static void savePrivacy(String isOldApi) {
        // Restored by initData with '0' as the default when nothing was saved.
        AppConfig.SHOW_PIRVACY = isOldApi;
        Utils.addDataToSharedPref(sharedPreferences, "show_privacy", isOldApi);

    }

    /**
     * 保存设备类型
     */
    public static void saveDeviceType() {
        // Writes only device_type from AppConfig. saveLocationInfo writes the same key as part of
        // the full profile.
        Utils.addDataToSharedPref(sharedPreferences, "device_type", AppConfig.DEVICE_TYPE);

    }

    /**
     * 保存选中的钱包
     */
    public static void saveWallentSelect(String wallent,int type) {
        // Only wallent affects what is stored. initData later matches it against each wallet's
        // trans type to pick the card number and balance.
        AppConfig.APP_SETTING_WALLET = wallent;
        Utils.addDataToSharedPref(sharedPreferences, "wallent_select", wallent);
    }


    public static void saveShellKey(String shellKey, String shellEncrypt) {
        // Only storage is written. AppConfig.SHELL_KEY and SHELL_KEY_ENCRYPT take these values on
        // the next initData.
        Utils.addDataToSharedPref(sharedPreferences, "shell_key", shellKey);
        Utils.addDataToSharedPref(sharedPreferences, "shell_key_encrypt", shellEncrypt);
    }

    /**
     * 保存SUPPORT_KIOSOFT标记
     */
    public static void saveSupportWallet() {
        // Stores SUPPORT_PRIROZO as a boolean under support_prirozo. removeUserInfo sets the field
        // back to true without touching this key.
        Utils.addDataToSharedPref(sharedPreferences, "support_prirozo", AppConfig.SUPPORT_PRIROZO);
    }

    /**
     * 保存交易状态
     */
    public static void saveTranSactionStatus(int status) {
        // removeUserInfo resets this status to 0 and deletes the key, so it does not outlive a
        // session.
        AppConfig.APP_TRANSACTION_STATUS = status;
        Utils.addDataToSharedPref(sharedPreferences, "TranSactionStatus", status);
    }

    /**
     * 保存发送EA的时间
     */
    public static void saveSendEATime(Long status) {
        // Also reset on logout, to 0 in memory and by deleting send_eatime.
        AppConfig.APP_SENDEATIME = status;
        Utils.addDataToSharedPref(sharedPreferences, "send_eatime", status);
    }

    /**
     * 保存引导状态
     */
    public static void saveguideStatus(int status) {
        // Unlike transaction status, the guide status is not cleared by removeUserInfo.
        AppConfig.APP_GUIDE_STATUS = status;
        Utils.addDataToSharedPref(sharedPreferences, "GuideStatus", status);
    }


    /**
     * 保存支持钱包信息
     */
    public static void saveSupportWalletList(List<AccountBalance.AccountBalanceBean> balanceBeanList) {
        // Only storage is written. initData rebuilds the support list, the success list and the
        // selected card from it, and removeUserInfo deletes it.
        Utils.saveObjectToSharedPref(sharedPreferences, "support_wallet", balanceBeanList);
    }

    /**
     * 保存第三方用户信息.
     */
    public static void saveThirdBoard(String thirdBoard) {
        // removeUserInfo checks this stored value on logout. Anything other than '0' causes the
        // user name to be cleared.
        AppConfig.THIRD_BOARD = thirdBoard;
        Utils.addDataToSharedPref(sharedPreferences, "third_board", thirdBoard);
    }

    public static Boolean getIfHaveLC() {
     // Defaults to false when never saved.
     return sharedPreferences.getBoolean("ifhavelc",false);
    }
    public static void saveIfHaveLC(Boolean ifHaveLC) {
        Utils.addDataToSharedPref(sharedPreferences, "ifhavelc", ifHaveLC.booleanValue());
    }
    public static void saveCanRating(Boolean canRating) {
        // The key is 'ifhave' followed by USER_ID, giving one flag per user. getCanRating defaults
        // to true, unlike most flags here.
        Utils.addDataToSharedPref(sharedPreferences, "ifhave"+AppConfig.USER_ID, canRating.booleanValue());
    }
    public static Boolean getCanRating() {
        return sharedPreferences.getBoolean("ifhave"+AppConfig.USER_ID,true);
    }

    /**
     * 保存账户积分接口返回数据
     */
    public static void saveAccountPointsInfo(String response) {
        // These response strings go to the default MMKV store instead of sharedPreferences, so
        // removeUserInfo leaves them in place.
        MMKV.defaultMMKV().encode("AccountPointsInfo",response);
    }

    public static String getAccountPointsInfo() {
        // decodeString called without a default returns null when the key is absent.
        return MMKV.defaultMMKV().decodeString("AccountPointsInfo");
    }


    public static void saveSupportNewBTName(Boolean canRating) {
        // The flag is stored as a primitive boolean. getSupportNewBTName gives false before any
        // save.
        Utils.addDataToSharedPref(sharedPreferences, "SUPPORT_BTMANE", canRating.booleanValue());
    }
    public static Boolean getSupportNewBTName() {
        return sharedPreferences.getBoolean("SUPPORT_BTMANE",false);
    }

    public static String getThirdBoard() {
       // Read from storage, not from AppConfig, with an empty default. removeUserInfo instead
       // treats a missing value as '0'.
       return sharedPreferences.getString("third_board","");
    }

    public static String getUpdateTime() {
        // Without preferences, the cached date is returned as it stands. Otherwise the cache is
        // refreshed from the per-user, per-location key, with '-1' when no date was saved.
        if (null != sharedPreferences) {
            AppConfig.NEW_MESSAGE_UPDATE_DATE = sharedPreferences.getString("message_update_date-" + AppConfig.USER_ID + AppConfig.LOCATION_CODE, "-1");
        }
        return AppConfig.NEW_MESSAGE_UPDATE_DATE;
    }
    public static void saveCycleList(String response) {
        // Kept in MMKV like the account points response; getCycleList returns null until this has
        // been called.
        MMKV.defaultMMKV().encode("cycleList",response);
    }
    public static String getCycleList() {
        return MMKV.defaultMMKV().decodeString("cycleList");
    }
    public static void saveCycleStatus(String response) {
        MMKV.defaultMMKV().encode("cycleStatus",response);
    }
    public static String getCycleStatus() {
        return MMKV.defaultMMKV().decodeString("cycleStatus");
    }
    public static void saveQRCodeTimeout(QRCodeTimeoutBySave qrCodeTimeoutBySave) {
        // Stored as a serialised object, and read back only through getQRCodeTimeout.
        Utils.saveObjectToSharedPref(sharedPreferences,"qrcode_timeout_by_save",qrCodeTimeoutBySave);
    }

    public static QRCodeTimeoutBySave getQRCodeTimeout() {
        // When AppDict.isCpmobile() is false, null is returned without reading storage, even if a
        // value was saved.
        if(!AppDict.isCpmobile()) {
            return null;
        }
        Object object = Utils.getObjectFromSharedPref(sharedPreferences, "qrcode_timeout_by_save");
        try {
            QRCodeTimeoutBySave qrCodeTimeoutBySave = (QRCodeTimeoutBySave) object;
            return qrCodeTimeoutBySave;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void saveAddFundsBalance(String balance) {
        // Sets the AppConfig field and writes addfunds_balance. initData in this class does not
        // read that key back.
        AppConfig.ADDFOUND_ACCOUNT_BLACNE = balance;
        Utils.addDataToSharedPref(sharedPreferences, "addfunds_balance", balance);
    }

    public static void saveCreditBindUrl(String creditBindUrl) {
        Utils.addDataToSharedPref(sharedPreferences, "credit_bind_url", creditBindUrl);
    }

    /**
     * Both names are set in AppConfig and stored under separate keys in one call.
     */
    public static void saveFirstAndLastName(String firstName, String lastName) {
        AppConfig.FIRST_NAME = firstName;
        AppConfig.LAST_NAME = lastName;
        Utils.addDataToSharedPref(sharedPreferences, "first_name", firstName);
        Utils.addDataToSharedPref(sharedPreferences, "last_name", lastName);
    }

    public static void saveServerMercadoPago(String creditPaymentType) {
        // Stored only in preferences, with no AppConfig field and no getter in this class.
        Utils.addDataToSharedPref(sharedPreferences, "credit_payment_type", creditPaymentType);
    }

    /** The running cycles that the cycle service follows, as JSON; null when none were saved. */
    public static String getCycleService() {
        return sharedPreferences.getString("cycle_service", null);
    }

    public static void saveCycleService(String cycles) {
        // Writes the JSON string that getCycleService returns. removeUserInfo does not delete it.
        Utils.addDataToSharedPref(sharedPreferences, "cycle_service", cycles);
    }

    /** The room last chosen on the room status screen; null when none was. */
    public static String readRoomId() {
        return sharedPreferences.getString("room_id", null);
    }

    public static void saveRoomId(String roomId) {
        // Pairs with readRoomId. The value stays across logout because removeUserInfo does not
        // delete room_id.
        Utils.addDataToSharedPref(sharedPreferences, "room_id", roomId);
    }
}
