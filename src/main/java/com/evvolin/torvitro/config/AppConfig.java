/*
 * Holds process-wide state as mutable static fields with defaults: most strings start empty,
 * numbers at 0 except APP_MultiPay at 1, two objects null and three collections as fresh empty
 * sets or lists. Any class reads or writes them directly; for example, the account screen shows
 * USER_NAME and USER_PHONE. Nothing here copies or validates values, and none of the fields is
 * final, so a field can be reassigned at any time.
 */
package com.evvolin.torvitro.config;

import com.evvolin.torvitro.api.data.AccountBalance;
import com.evvolin.torvitro.models.AccountPoints;
import com.evvolin.torvitro.responseModels.MobileService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Global app state and settings held in static fields, loaded and saved by ConfigManager. */
public class AppConfig {

    // App build and device
    public static boolean APP_IS_CAMPUS = false;
    /**
     * The only boolean here that starts true; every other flag starts false.
     */
    public static boolean APP_Support_Google = true;
    // The app's own AES key (hex, AES-128): AESUtils and Encrypt.aesDecode take it
    public static String APP_AES_KEY = "E5538DB976FAA1ABF3807B9E8C084345";
    /**
     * Like most strings in this class, it starts as an empty string rather than null until a value
     * is assigned.
     */
    public static String DEVICE_UUID = "";
    public static String KS_API_UUID = "";
    public static String KS_API_UUID_SOURCE = "";
    public static boolean SUPPORT_NEW_BT_NAME = false;
    /**
     * These ints start at 0 and change only by direct assignment from outside.
     */
    public static int APP_GUIDE_STATUS = 0;
    public static int START_SUCC_TIMES = 0;
    public static int START_SUCC_TIMES_NORMAL = 0;
    public static boolean NEED_SHOW_DIALOG_WHEN_CLICK_REMIND = false;

    // Language
    public static String APP_SETTING_LANGUAGE = "";
    public static String CURRENT_LANGUAGE = "";
    /**
     * A HashSet keeps no order and collapses duplicates; since the field is not final, a new set
     * may replace it while an older reference still points to the old one.
     */
    public static Set<String> APP_SUPPORT_LANGUAGE = new HashSet<>();

    // Vendor and washboard server
    public static String SRC = "";
    /**
     * Held as a String, matching the String vendor_id path argument of BaseApiService.
     */
    public static String VENDOR_ID = "";
    public static String WASHBOARD_URL = "";
    public static String WASHBOARD_KEY = "";
    public static String VALUE_URL = "";
    public static String API_STATUS = "";
    public static String SHELL_KEY = "";
    public static String SHELL_KEY_ENCRYPT = "";

    // Vendor display
    public static String APP_Currency_Symbol = "";
    /**
     * The one int field that starts at 1 instead of 0.
     */
    public static int APP_MultiPay = 1;
    public static int APP_decimal_point_display = 0;
    public static String APP_thousand_separator = "";

    // Location
    public static String LOCATION_ID = "";
    public static String LOCATION_NAME = "";
    public static String LOCATION_CODE = "";
    public static String SITE_CODE = "";
    public static String ZIPCODE = "";
    public static String DEVICE_TYPE = "";
    public static String BT_CAPABILITY = "";
    public static String MOBIL_CAPABILITY = "";
    public static String MACHINE_METHOD = "";
    public static String SMS_Ability = "";
    public static String BONUS_Ability = "";
    public static String REFERAL_Ability = "";
    public static String GOOGLE_ABILITY = "";
    public static String FACEBOOK_ABILITY = "";
    public static String OFFLINE = "";
    public static String LAUNDRY_PORTAL_VERSION = "";
    public static String NEW_SERVER = "";
    public static String HIDE_REFUND = "";
    public static String SERVICE_ONLY = "";
    public static String CBORD_INSTITUTION = "";
    public static String LOCATION_ENCRYPTION = "";
    public static boolean LOCATION_OPEN_POINTS = false;
    public static String LOCATION_COARD_AUTH_TYPE = "";
    public static String LOCATION_COARD_URL = "";
    public static String SHOW_PIRVACY = "";
    public static String NO_ROOMS = "";
    /**
     * Null until assigned, so readers must handle null before using it.
     */
    public static MobileService MOBILE_SERVICE_REQUEST = null;

    // Rooms
    public static String USER_ROOM = "";
    public static String USER_ROOM_ID = "";
    public static int ROOM_NUM = 0;

    // User
    public static String USER_ID = "";
    /**
     * The account screen fills its e-mail row from USER_NAME, while USER_EMAIL is kept as a
     * separate field.
     */
    public static String USER_NAME = "";
    public static String USER_EMAIL = "";
    /**
     * Shown as the phone number on the account screen.
     */
    public static String USER_PHONE = "";
    public static String FIRST_NAME = "";
    public static String LAST_NAME = "";
    public static String PWD = "";
    public static boolean IS_REMEMBER_PWD = false;
    public static boolean IS_REMEMBER_PWD_FOR_REGISTER = false;
    public static String USER_TOKEN = "";
    public static String USER_PUBLIC_KEY = "";
    public static String USER_LEVEL = "";
    public static String USER_LOCATION_NAME = "";
    public static String USER_LOCATION_ULN = "";
    public static String THIRD_BOARD = "";
    public static String THIRD_USER_PIC = "";
    /**
     * Kept as a String, while ApiService sends country_code as an int, so this value must be
     * parsed before it can be passed there.
     */
    public static String COUNTRY_CODE = "";
    public static String SEND_VERIFY_PHONE = "";
    /**
     * A primitive long starting at 0, so unlike APP_SENDEATIME it can never be null.
     */
    public static long verifyCodeTimer = 0L;
    public static boolean IS_MAIN_ACCOUNT = false;
    public static boolean ATRIUM_SIGN_IN = false;
    public static String ATRIUM_SIGN_IN_ID = "";
    public static String NEW_MESSAGE_UPDATE_DATE = "";

    // Account and balances
    public static String ACCOUNT_NO = "";
    public static String ACCOUNT_BALANCE = "";
    public static String ADDFOUND_ACCOUNT_BLACNE = "";
    public static String CREDIT_BALANCE = "";
    public static String BONUS_BALANCE = "";
    public static String CARD_NO = "";
    public static String CARD_BALANCE = "";
    public static String ACCOUNT_POINTS = "";
    /**
     * Null until assigned, like MOBILE_SERVICE_REQUEST.
     */
    public static AccountPoints accountPointsInfo = null;
    public static String IS_GET_BONUS = "";
    public static String REFERRING = "";
    public static String REFERRED = "";
    public static String AMOUNT_REFERRED = "";
    public static String AUTO_REFILL = "";
    public static String CREDIT_CARD_REFUND = "";
    public static boolean IS_REFRESH_BALANCE = false;
    public static boolean IS_GETBALANCE = false;

    // Wallets
    public static String APP_SETTING_WALLET = "";
    public static String APP_SETTING_WALLETNAME = "";
    public static String APP_SETTING_CARDNUM = "";
    /**
     * Starts as "0" rather than empty, so a numeric parse of it succeeds even before any value is
     * assigned.
     */
    public static String APP_SETTING_BALANCE = "0";
    public static boolean APP_WALLETCARD_SUCCESS = false;
    public static boolean APP_WALLET_HAVEATRIUM = false;
    public static boolean SUPPORT_PRIROZO = false;
    /**
     * Both wallet lists are ArrayLists, which keep insertion order and allow duplicates; adding to
     * the shared instance is seen by every holder of that reference.
     */
    public static List<AccountBalance.AccountBalanceBean> APP_SUPPORT_WALLET_LIST = new ArrayList<>();
    public static List<AccountBalance.AccountBalanceBean> APP_SUCCESS_WALLET_LIST = new ArrayList<>();

    // Machine tokens and transactions
    public static String TOKEN_LIST = "";
    public static String VALUE_TOKEN = "";
    public static String VALUE_TOKEN_OLD = "";
    public static String VALUE_TOKEN_NEW = "";
    public static String UPLOADREADER_TOKEN = "";
    public static boolean HAVE_TRANS = false;
    public static int APP_TRANSACTION_STATUS = 0;
    /**
     * A boxed Long, so it can hold null if null is assigned, and unboxing null throws a
     * NullPointerException.
     */
    public static Long APP_SENDEATIME = 0L;

    // Google Pay
    public static String GOOGLEPAY_AMOUNT = "";
    public static String GOOGLEPAY_APPTOKEN = "";
    public static String GOOGLEPAY_UNIQUE_MARK = "";
    public static String GOOGLEPAY_COUNTRY_CODE = "";
    public static String GOOGLEPAY_CURRENCY_CODE = "";
    public static String GOOGLEPAY_GATEWAY = "";
    public static String GOOGLEPAY_GATEWAY_ID = "";
    public static String GOOGLEPAY_MERCHANT_NAME = "";
    public static String GOOGLEPAY_WORKING_ENVIRONMENT = "";
}
