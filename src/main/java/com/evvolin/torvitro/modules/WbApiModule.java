/*
 * The laundry portal ("washboard") calls that the screens make, each enqueued with the callback
 * the screen passes. initRetrofit builds the clients on AppConfig.WASHBOARD_URL through
 * RetrofitModule (the plain one, the 7-second one for value tokens as ServiceGenerator has it, the
 * campus one and the reader-upload one); it does nothing while that URL is empty, and the single
 * instance runs it once when the class loads, so a saved URL is used after a restart. Every call
 * sends AppConfig.WASHBOARD_KEY as the portal's API key. Where a screen passes only a callback, the
 * signed-in user's id and token and the current location come from AppConfig, and the language
 * from AppUtils.getCurrentLanguage().
 */
package com.evvolin.torvitro.modules;

import android.text.TextUtils;

import com.evvolin.torvitro.RoomStatus.RoomStatesBean;
import com.evvolin.torvitro.api.data.AdLevel;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.interfaces.ApiInterface;
import com.evvolin.torvitro.models.AccountInfoResponse;
import com.evvolin.torvitro.models.ChangeAccountResponse;
import com.evvolin.torvitro.models.CheckInviteResponse;
import com.evvolin.torvitro.models.CoinCollectionResponse;
import com.evvolin.torvitro.models.ConfirmPhoneCodeResponse;
import com.evvolin.torvitro.models.ForgetPassCodeResponse;
import com.evvolin.torvitro.models.PolicyVersionResponse;
import com.evvolin.torvitro.models.RegisterWithPhoneRepository;
import com.evvolin.torvitro.models.SelectLanguageResponse;
import com.evvolin.torvitro.models.SendProblemResponse;
import com.evvolin.torvitro.models.UploadReaderInfo;
import com.evvolin.torvitro.models.ValidateUserResponse;
import com.evvolin.torvitro.responseModels.AutoRefillResponse;
import com.evvolin.torvitro.responseModels.BalanceResponse;
import com.evvolin.torvitro.responseModels.DetailMessageResponse;
import com.evvolin.torvitro.responseModels.HelpLinkResponse;
import com.evvolin.torvitro.responseModels.HistoryMessageResponse;
import com.evvolin.torvitro.responseModels.HistoryRecord;
import com.evvolin.torvitro.responseModels.LanguageResponse;
import com.evvolin.torvitro.responseModels.LocationResponse;
import com.evvolin.torvitro.responseModels.LoginByPhoneResponse;
import com.evvolin.torvitro.responseModels.NewMessageResponse;
import com.evvolin.torvitro.responseModels.NormalResponse;
import com.evvolin.torvitro.responseModels.RefundResponse;
import com.evvolin.torvitro.responseModels.RegisterResponse;
import com.evvolin.torvitro.responseModels.RoomStatusResponse;
import com.evvolin.torvitro.responseModels.SMSModel;
import com.evvolin.torvitro.responseModels.SelectLocationResponse;
import com.evvolin.torvitro.responseModels.ShellKeyResponse;
import com.evvolin.torvitro.responseModels.SigninResponse;
import com.evvolin.torvitro.responseModels.SubAccountsList;
import com.evvolin.torvitro.responseModels.ThirdPartyRegisterResponse;
import com.evvolin.torvitro.responseModels.TokenResponse;
import com.evvolin.torvitro.responseModels.TransactionResponse;
import com.evvolin.torvitro.responseModels.UsageResponse;
import com.evvolin.torvitro.responseModels.VerifyTokenResponse;
import com.evvolin.torvitro.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * Every request method is static and reads the static clients directly. The single instance
 * matters only because creating it runs initRetrofit.
 */
public class WbApiModule {
    /**
     * The default client that api() builds each call from. It stays null until initRetrofit runs
     * with a non-empty URL, and every call that goes through api() needs it set.
     */
    private static Retrofit retrofit;
    /**
     * Used only by the four getToken variants and by verifyTokenBackground.
     */
    private static Retrofit tokenRetrofit;
    /**
     * Used only by postServiceRequest.
     */
    private static Retrofit campusRetrofit;
    /**
     * Used only by getMachineType, getCurrentToken and the two reader uploads.
     */
    private static Retrofit readerRetrofit;
    /**
     * Keep this the last static field. Java runs static initialisers in textual order, so a client
     * field declared after it with an initialiser would be reassigned after the constructor's
     * initRetrofit and lose the client built there.
     */
    private static final WbApiModule instance = new WbApiModule();

    /**
     * Each new instance calls initRetrofit again and replaces the four shared clients for every
     * caller.
     */
    public WbApiModule() {
        initRetrofit();
    }

    public static WbApiModule getInstance() {
        return instance;
    }

    /**
     * Public so it can be called again after AppConfig.WASHBOARD_URL changes. A null or empty URL
     * returns early and leaves any clients built earlier in place.
     */
    public static void initRetrofit() {
        if (TextUtils.isEmpty(AppConfig.WASHBOARD_URL)) {
            return;
        }
        // All four clients share the same base URL and differ only in the setup RetrofitModule
        // gives them.
        retrofit = RetrofitModule.getRetrofitModule(AppConfig.WASHBOARD_URL);
        tokenRetrofit = RetrofitModule.getRetrofitModuleWith7sTimeout(AppConfig.WASHBOARD_URL);
        campusRetrofit = RetrofitModule.getRetrofitModuleWithcampus(AppConfig.WASHBOARD_URL);
        readerRetrofit = RetrofitModule.getRetrofitModuleWithUploadReaderInfo(AppConfig.WASHBOARD_URL);
    }

    /**
     * An instance method that returns the static default client, so it is null under the same
     * conditions as the field.
     */
    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Builds a new interface proxy on every call and reads the field at that moment, so a client
     * rebuilt by initRetrofit takes effect on the next request.
     */
    private static ApiInterface api() {
        return retrofit.create(ApiInterface.class);
    }

    // the value-token request: user, device, location encryption flag, session token and, for a
    // sub account, its id
    private static Map<String, String> tokenParams(String mainId) {
        // The AppConfig values are read when the request is built, not cached here. For example,
        // mainId null or "" gives a map with four keys, while mainId "42" adds a fifth entry,
        // main_id=42.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", AppConfig.USER_ID);
        map.put("uuid", AppConfig.DEVICE_UUID);
        map.put("encryption", AppConfig.LOCATION_ENCRYPTION);
        map.put("token", AppConfig.USER_TOKEN);
        // Passing an empty or null mainId is how the main account leaves main_id out of the
        // request.
        if (!TextUtils.isEmpty(mainId)) {
            map.put("main_id", mainId);
        }
        return map;
    }

    // ---- sign in and registration ----

    public static void signinRequest(Callback<SigninResponse> callback, Map<String, String> map) {
        // The caller builds the whole parameter map, and it is sent unchanged.
        api().signIn(AppConfig.WASHBOARD_KEY, map).enqueue(callback);
    }

    public static void signinPHRequest(Callback<SigninResponse> callback, Map<String, String> map) {
        api().signInPH(AppConfig.WASHBOARD_KEY, map).enqueue(callback);
    }

    public static void loginByPhone(Callback<LoginByPhoneResponse> callback, Map<String, String> map) {
        api().loginByPhone(AppConfig.WASHBOARD_KEY, map).enqueue(callback);
    }

    /**
     * The caller's action string is passed to the interface next to the map, so one method serves
     * several kinds of registration.
     */
    public static void register(Callback<RegisterResponse> callback, String action, Map<String, String> map) {
        api().register(AppConfig.WASHBOARD_KEY, action, map).enqueue(callback);
    }

    public static void registerWithPhone(Callback<RegisterWithPhoneRepository> callback, Map<String, String> map) {
        api().registerWithPhone(AppConfig.WASHBOARD_KEY, map).enqueue(callback);
    }

    public static void thirdPartyRegisterRequest(Callback<ThirdPartyRegisterResponse> callback, Map<String, String> map) {
        api().thirdPartyRegister(AppConfig.WASHBOARD_KEY, map).enqueue(callback);
    }

    public static void validateUser(Callback<ValidateUserResponse> callback, Map<String, String> map) {
        api().validateUser(AppConfig.WASHBOARD_KEY, map).enqueue(callback);
    }

    public static void bindUserPhone(Callback<RegisterWithPhoneRepository> callback, Map<String, String> map) {
        api().bindUserPhone(AppConfig.WASHBOARD_KEY, map).enqueue(callback);
    }

    /**
     * Here the country code is an int and the language is a String from the caller, not taken from
     * AppUtils.
     */
    public static void validatePhone(Callback<ValidateUserResponse> callback, String phone, int countryCode, String language) {
        api().validatePhone(AppConfig.WASHBOARD_KEY, phone, countryCode, language).enqueue(callback);
    }

    // ---- SMS codes and passwords ----

    public static void getSMSVerify(Callback<SMSModel> callback, String phone) {
        // The one-argument form sends null for the country code. Use the overload below when a
        // code is known.
        api().getSMSVerify(AppConfig.WASHBOARD_KEY, phone, null).enqueue(callback);
    }

    public static void getSMSVerify(Callback<SMSModel> callback, String phone, int countryCode) {
        api().getSMSVerify(AppConfig.WASHBOARD_KEY, phone, countryCode).enqueue(callback);
    }

    /**
     * Here language is an int chosen by the caller, unlike the calls that take it from
     * AppUtils.getCurrentLanguage().
     */
    public static void sendSmsCode(Callback<SMSModel> callback, String phone, int countryCode, int language) {
        api().sendSmsCode(AppConfig.WASHBOARD_KEY, phone, countryCode, language).enqueue(callback);
    }

    public static void checkSmsCode(Callback<NormalResponse> callback, String phone, int countryCode, int language, String code) {
        api().checkSmsCode(AppConfig.WASHBOARD_KEY, phone, countryCode, language, code).enqueue(callback);
    }

    /**
     * The password and its confirmation are sent as given. Nothing here compares them.
     */
    public static void resetPassword(Callback<NormalResponse> callback, String phone, int countryCode, int language,
                                     String verCode, String password, String confirmPassword) {
        api().resetPassword(AppConfig.WASHBOARD_KEY, phone, countryCode, language, verCode, password, confirmPassword)
                .enqueue(callback);
    }

    /**
     * The forgotten-password calls take caller-built maps. Their replies report success as status
     * "200" in text, not as an int.
     */
    public static void sendForgotPassWordCode(Callback<ForgetPassCodeResponse> callback, Map<String, String> map) {
        api().sendForgotPassWordCode(AppConfig.WASHBOARD_KEY, map).enqueue(callback);
    }

    public static void confirmPhoneCode(Callback<ConfirmPhoneCodeResponse> callback, Map<String, String> map) {
        // The reply's data string is what the reset step carries forward, and an empty value means
        // the code was refused.
        api().confirmPhoneCode(AppConfig.WASHBOARD_KEY, map).enqueue(callback);
    }

    public static void upDateForgotPassWord(Callback<ForgetPassCodeResponse> callback, Map<String, String> map) {
        api().upDateForgotPassWord(AppConfig.WASHBOARD_KEY, map).enqueue(callback);
    }

    // ---- languages ----

    public static void checkLanguage(Callback<LanguageResponse> callback) {
        // Sends only the API key, with no user or language.
        api().checkLanguage(AppConfig.WASHBOARD_KEY).enqueue(callback);
    }

    public static void selectLanguageRequest(Callback<SelectLanguageResponse> callback, Map<String, String> map) {
        api().selectLanguage(AppConfig.WASHBOARD_KEY, map).enqueue(callback);
    }

    // ---- locations ----

    // the location of the current source code
    public static void getLocation(Callback<LocationResponse> callback) {
        // Reads AppConfig.SRC at call time, so it follows whichever source code is current.
        getLocation(callback, AppConfig.SRC);
    }

    public static void getLocation(Callback<LocationResponse> callback, String src) {
        // Each location lookup ends here, with the language from AppUtils added.
        api().getLocation(AppConfig.WASHBOARD_KEY, src, AppUtils.getCurrentLanguage()).enqueue(callback);
    }

    /**
     * The same request as getLocation(callback, src), with the callback placed last for callers
     * that prefer that order.
     */
    public static void getLocationBySRC(String src, Callback<LocationResponse> callback) {
        getLocation(callback, src);
    }

    /**
     * Sends the same request as getLocationShow. Both return the raw body, which the caller parses
     * itself.
     */
    public static void getLocationSigin(Callback<ResponseBody> callback) {
        api().getUserLocation(AppConfig.WASHBOARD_KEY, AppConfig.USER_ID, AppConfig.USER_TOKEN, AppConfig.SRC)
                .enqueue(callback);
    }

    public static void getLocationShow(Callback<ResponseBody> callback) {
        api().getUserLocation(AppConfig.WASHBOARD_KEY, AppConfig.USER_ID, AppConfig.USER_TOKEN, AppConfig.SRC)
                .enqueue(callback);
    }

    /**
     * Takes the same parameters as getUserLocation, but Retrofit converts the reply into a
     * LocationResponse.
     */
    public static void getUserLocationRooms(Callback<LocationResponse> callback) {
        api().getUserLocationRooms(AppConfig.WASHBOARD_KEY, AppConfig.USER_ID, AppConfig.USER_TOKEN, AppConfig.SRC)
                .enqueue(callback);
    }

    /**
     * The caller supplies the whole map, so search parameters such as position or radius are set
     * outside this class.
     */
    public static void getMapLocationList(Callback<SelectLocationResponse> callback, Map<String, String> map) {
        api().getMapLocationList(AppConfig.WASHBOARD_KEY, map).enqueue(callback);
    }

    // tells the server which source code the user now belongs to
    public static void uploadUserInfo(Callback<NormalResponse> callback, String src) {
        // The src argument comes from the caller, not from AppConfig.SRC. This call does not
        // update AppConfig.
        api().uploadUserInfo(AppConfig.WASHBOARD_KEY, AppConfig.USER_ID, AppConfig.USER_TOKEN, src).enqueue(callback);
    }

    // ---- vendor display, help, policy, ads ----

    public static void getAdLevel(Callback<AdLevel> callback, Map<String, String> map) {
        api().getAdLevel(AppConfig.WASHBOARD_KEY, map).enqueue(callback);
    }

    public static void getDisplayInfo(Callback<ResponseBody> callback) {
        // Keyed only by vendor, with no user id or token, so it works before sign-in.
        api().getDisplayInfo(AppConfig.WASHBOARD_KEY, AppConfig.VENDOR_ID).enqueue(callback);
    }

    public static void getHelpLink(Callback<HelpLinkResponse> callback) {
        // Keyed by vendor and the current language.
        api().getHelpLink(AppConfig.WASHBOARD_KEY, AppConfig.VENDOR_ID, AppUtils.getCurrentLanguage()).enqueue(callback);
    }

    public static void getPPTCversion(Callback<PolicyVersionResponse> callback) {
        // Sends only the key and the current language.
        api().getPPTCversion(AppConfig.WASHBOARD_KEY, AppUtils.getCurrentLanguage()).enqueue(callback);
    }

    // ---- keys ----

    public static void getClientPublicKey(Callback<ResponseBody> callback, Map<String, String> map) {
        // Both key requests return the raw body and take caller-built maps.
        api().getClientPublicKey(AppConfig.WASHBOARD_KEY, map).enqueue(callback);
    }

    public static void getCertificatePublicKey(Callback<ResponseBody> callback, Map<String, String> map) {
        api().getCertificatePublicKey(AppConfig.WASHBOARD_KEY, map).enqueue(callback);
    }

    public static void getShellKey(Callback<ShellKeyResponse> callback) {
        // Uses AppConfig.LOCATION_CODE, which is a different value from LOCATION_ID and SRC used
        // elsewhere.
        api().getShellKey(AppConfig.WASHBOARD_KEY, AppConfig.USER_ID, AppConfig.USER_TOKEN, AppConfig.LOCATION_CODE)
                .enqueue(callback);
    }

    // ---- balances and value tokens ----

    public static void getNewBalance(Callback<ResponseBody> callback, Map<String, String> map) {
        // Returns the raw body, which the caller parses. The caller builds the map.
        api().getNewBalance(AppConfig.WASHBOARD_KEY, map).enqueue(callback);
    }

    /**
     * The bonus and credit balance requests send only the user id and session token.
     */
    public static void getBonusBalance(Callback<BalanceResponse> callback) {
        api().getBonusBalance(AppConfig.WASHBOARD_KEY, AppConfig.USER_ID, AppConfig.USER_TOKEN).enqueue(callback);
    }

    public static void getCreditBalance(Callback<BalanceResponse> callback) {
        api().getCreditBalance(AppConfig.WASHBOARD_KEY, AppConfig.USER_ID, AppConfig.USER_TOKEN).enqueue(callback);
    }

    public static void getToken(Callback<TokenResponse> callback, String mainId) {
        // Goes through the token client, not api(), and builds a new proxy each call.
        tokenRetrofit.create(ApiInterface.class).getToken(AppConfig.WASHBOARD_KEY, tokenParams(mainId)).enqueue(callback);
    }

    public static void getTokenMainAccount(Callback<TokenResponse> callback, String mainId) {
        // The four token variants send identical parameters from tokenParams and differ only in
        // the interface method they call.
        tokenRetrofit.create(ApiInterface.class).getTokenMainAccount(AppConfig.WASHBOARD_KEY, tokenParams(mainId))
                .enqueue(callback);
    }

    public static void getTokenold(Callback<TokenResponse> callback, String mainId) {
        // Same parameters as getToken; only the interface method differs.
        tokenRetrofit.create(ApiInterface.class).getTokenold(AppConfig.WASHBOARD_KEY, tokenParams(mainId)).enqueue(callback);
    }

    public static void getTokenoldMainAccount(Callback<TokenResponse> callback, String mainId) {
        // Same parameters as getTokenMainAccount; only the interface method differs.
        tokenRetrofit.create(ApiInterface.class).getTokenoldMainAccount(AppConfig.WASHBOARD_KEY, tokenParams(mainId))
                .enqueue(callback);
    }

    // checks the value tokens kept on the phone
    public static void verifyToken(Callback<VerifyTokenResponse> callback) {
        // Reads AppConfig.TOKEN_LIST at call time. Use verifyTokenBackground to check a list that
        // has not been stored there.
        verifyTokenBackground(callback, AppConfig.TOKEN_LIST);
    }

    public static void verifyTokenBackground(Callback<VerifyTokenResponse> callback, String tokenList) {
        // Runs on the token client, like the getToken variants.
        tokenRetrofit.create(ApiInterface.class)
                .verifyToken(AppConfig.WASHBOARD_KEY, AppConfig.USER_ID, AppConfig.USER_TOKEN, tokenList)
                .enqueue(callback);
    }

    // ---- account, sub accounts, invitations, referral ----

    public static void getAccountInfo(Callback<AccountInfoResponse> callback) {
        // Returns the reply whose balances stay as strings for the caller to convert.
        api().getAccountInfo(AppConfig.WASHBOARD_KEY, AppConfig.USER_ID, AppConfig.USER_TOKEN).enqueue(callback);
    }

    public static void getMainAccount(Callback<ChangeAccountResponse> callback) {
        // Returns the sub accounts only. Screens add the main account row themselves.
        api().getMainAccount(AppConfig.WASHBOARD_KEY, AppConfig.USER_ID, AppConfig.USER_TOKEN).enqueue(callback);
    }

    public static void getSubAccounts(Map<String, String> map, Callback<SubAccountsList> callback) {
        // Sub-account calls take the map first and the callback last, the reverse of most methods
        // here.
        api().getSubAccounts(AppConfig.WASHBOARD_KEY, map).enqueue(callback);
    }

    public static void addSubAccounts(Map<String, String> map, Callback<ValidateUserResponse> callback) {
        // Add, delete and modify all answer with a ValidateUserResponse, so the outcome is judged
        // by comparing its int status with 200.
        api().addSubAccounts(AppConfig.WASHBOARD_KEY, map).enqueue(callback);
    }

    public static void delSubAccounts(Map<String, String> map, Callback<ValidateUserResponse> callback) {
        api().delSubAccounts(AppConfig.WASHBOARD_KEY, map).enqueue(callback);
    }

    public static void modifySubAccounts(Map<String, String> map, Callback<ValidateUserResponse> callback) {
        api().modifySubAccounts(AppConfig.WASHBOARD_KEY, map).enqueue(callback);
    }

    public static void getHistoryAccount(Map<String, String> map, Callback<SubAccountsList> callback) {
        api().getHistoryAccount(AppConfig.WASHBOARD_KEY, map).enqueue(callback);
    }

    public static void checkInviteList(Callback<CheckInviteResponse> callback) {
        // Sends only the user id and token.
        api().checkInviteList(AppConfig.WASHBOARD_KEY, AppConfig.USER_ID, AppConfig.USER_TOKEN).enqueue(callback);
    }

    public static void sendInviteOperation(Callback<ValidateUserResponse> callback, String applyId, String status) {
        // Both applyId and status go through as strings, exactly as the caller passes them.
        api().sendInviteOperation(AppConfig.WASHBOARD_KEY, AppConfig.USER_ID, AppConfig.USER_TOKEN, applyId, status)
                .enqueue(callback);
    }

    public static void getReferring(Callback<ResponseBody> callback) {
        // The referral calls return raw bodies for the caller to parse.
        api().getReferring(AppConfig.WASHBOARD_KEY, AppConfig.USER_ID, AppConfig.USER_TOKEN).enqueue(callback);
    }

    public static void updateReferring(Callback<ResponseBody> callback) {
        api().updateReferring(AppConfig.WASHBOARD_KEY, AppConfig.USER_ID, AppConfig.USER_TOKEN).enqueue(callback);
    }

    public static void setReferredMark(Callback<ResponseBody> callback) {
        api().setReferredMark(AppConfig.WASHBOARD_KEY, AppConfig.USER_ID, AppConfig.USER_TOKEN).enqueue(callback);
    }

    public static void updateUserBonus(Callback<ResponseBody> callback, String verCode, String phone) {
        // The verification code and phone are sent with the signed-in user's credentials.
        api().updateUserBonus(AppConfig.WASHBOARD_KEY, AppConfig.USER_ID, AppConfig.USER_TOKEN, verCode, phone)
                .enqueue(callback);
    }

    public static void sendFeedback(Callback<NormalResponse> callback, String content) {
        // The content is sent as given, with no length or emptiness check here.
        api().sendFeedback(AppConfig.WASHBOARD_KEY, AppConfig.USER_ID, AppConfig.USER_TOKEN, content).enqueue(callback);
    }

    // ---- messages ----

    public static void getHistoryMessage(Callback<HistoryMessageResponse> callback, int offset, int limit) {
        // offset and limit go through unchanged, so paging is the caller's job, together with the
        // current language.
        api().getHistoryMessage(AppConfig.WASHBOARD_KEY, AppConfig.USER_ID, AppConfig.USER_TOKEN, offset, limit,
                AppUtils.getCurrentLanguage()).enqueue(callback);
    }

    public static void getDetailMessage(Callback<DetailMessageResponse> callback, String messageId) {
        api().getDetailMessage(AppConfig.WASHBOARD_KEY, AppConfig.USER_ID, AppConfig.USER_TOKEN, messageId)
                .enqueue(callback);
    }

    public static void getNewMessage(Callback<NewMessageResponse> callback, String lastTime) {
        // lastTime is a string the caller keeps from earlier replies. This class stores nothing
        // between calls.
        api().getNewMessage(AppConfig.WASHBOARD_KEY, AppConfig.USER_ID, AppConfig.USER_TOKEN, lastTime).enqueue(callback);
    }

    // ---- histories ----

    public static void getRefundHistory(Callback<RefundResponse> callback) {
        // The refund and usage histories need only the user id and token.
        api().getRefundHistory(AppConfig.WASHBOARD_KEY, AppConfig.USER_ID, AppConfig.USER_TOKEN).enqueue(callback);
    }

    public static void getUsageHistory(Callback<UsageResponse> callback) {
        api().getUsageHistory(AppConfig.WASHBOARD_KEY, AppConfig.USER_ID, AppConfig.USER_TOKEN).enqueue(callback);
    }

    public static void getTrasactionHistory(Callback<TransactionResponse> callback, String paymentType) {
        // paymentType narrows the transaction history and is passed through as given.
        api().getTrasactionHistory(AppConfig.WASHBOARD_KEY, AppConfig.USER_ID, AppConfig.USER_TOKEN, paymentType)
                .enqueue(callback);
    }

    public static void getHistoryRecord(Map<String, String> map, Callback<HistoryRecord> callback) {
        // The caller builds the whole map.
        api().getHistoryRecord(AppConfig.WASHBOARD_KEY, map).enqueue(callback);
    }

    // ---- add funds and payments ----

    public static void getAddFundsLists(Callback<ResponseBody> callback) {
        // The add-funds, auto-refill and payment-type reads identify the user by
        // AppConfig.ACCOUNT_NO, not USER_ID.
        api().getAddFundsLists(AppConfig.WASHBOARD_KEY, AppConfig.ACCOUNT_NO, AppConfig.USER_TOKEN).enqueue(callback);
    }

    public static void getAutoRefill(Callback<AutoRefillResponse> callback) {
        // Also keyed by ACCOUNT_NO and the session token.
        api().getAutoRefill(AppConfig.WASHBOARD_KEY, AppConfig.ACCOUNT_NO, AppConfig.USER_TOKEN).enqueue(callback);
    }

    public static void setAutoRefill(Callback<ResponseBody> callback, Map<String, String> map) {
        // Writing auto-refill takes a caller map, so the account fields must be in it.
        api().setAutoRefill(AppConfig.WASHBOARD_KEY, map).enqueue(callback);
    }

    public static void refillAccountConfirm(Callback<ResponseBody> callback, Map<String, String> map) {
        // The raw body is returned so the caller can read the refill address from it.
        api().refillAccountConfirm(AppConfig.WASHBOARD_KEY, map).enqueue(callback);
    }

    public static void checkPaymentType(Callback<ResponseBody> callback) {
        // Keyed by ACCOUNT_NO like the other add-funds reads.
        api().checkPaymentType(AppConfig.WASHBOARD_KEY, AppConfig.ACCOUNT_NO, AppConfig.USER_TOKEN).enqueue(callback);
    }

    public static void createVirtualAccount(Callback<ResponseBody> callback, Map<String, String> map) {
        // The virtual-account and e-wallet calls take caller-built maps and return raw bodies.
        api().createVirtualAccount(AppConfig.WASHBOARD_KEY, map).enqueue(callback);
    }

    public static void createVirtualAccountForBCA(Callback<ResponseBody> callback, Map<String, String> map) {
        // Same shape as createVirtualAccount; only the interface method differs.
        api().createVirtualAccountForBCA(AppConfig.WASHBOARD_KEY, map).enqueue(callback);
    }

    public static void checkVirtualAccount(Callback<ResponseBody> callback, Map<String, String> map) {
        // Same shape as the create call.
        api().checkVirtualAccount(AppConfig.WASHBOARD_KEY, map).enqueue(callback);
    }

    public static void createEWalleetAccount(Callback<ResponseBody> callback, Map<String, String> map) {
        // Same shape as the virtual-account calls.
        api().createEWalleetAccount(AppConfig.WASHBOARD_KEY, map).enqueue(callback);
    }

    public static void checkEWalleetAccount(Callback<ResponseBody> callback, Map<String, String> map) {
        // Same shape as createEWalleetAccount.
        api().checkEWalleetAccount(AppConfig.WASHBOARD_KEY, map).enqueue(callback);
    }

    // ---- rooms, machines, readers ----

    public static void getRoomStatus(Callback<RoomStatusResponse> callback, String roomId) {
        // The location comes from AppConfig.LOCATION_ID. Only the room is chosen by the caller.
        api().getRoomStatus(AppConfig.WASHBOARD_KEY, AppConfig.USER_ID, AppConfig.USER_TOKEN, AppConfig.LOCATION_ID, roomId)
                .enqueue(callback);
    }

    public static void getNewRoomStatus(Callback<RoomStatesBean> callback, String locationId, String roomId) {
        // The caller chooses both location and room, and the reply is converted into a
        // RoomStatesBean instead of a RoomStatusResponse.
        api().getNewRoomStatus(AppConfig.WASHBOARD_KEY, AppConfig.USER_ID, AppConfig.USER_TOKEN, locationId, roomId)
                .enqueue(callback);
    }

    // the screens build the request from strings (MainHelper) or from any values (MachineRepository)
    public static void machineOffline(Callback<ResponseBody> callback, Map<String, ?> map) {
        // A Map<String, ?> cannot be passed where Map<String, Object> is required, so the entries
        // are copied into a new HashMap. The copy is shallow and leaves the caller's map
        // unchanged.
        api().machineOffline(AppConfig.WASHBOARD_KEY, new HashMap<String, Object>(map)).enqueue(callback);
    }

    public static void doCoinCollection(Callback<CoinCollectionResponse> callback, String data) {
        // data is sent as one string. Any structure inside it is built by the caller.
        api().doCoinCollection(AppConfig.WASHBOARD_KEY, AppConfig.USER_ID, AppConfig.USER_TOKEN, data).enqueue(callback);
    }

    public static void getMachineType(Callback<UploadReaderInfo> callback, Map<String, String> map) {
        // Goes through the reader client, not api().
        readerRetrofit.create(ApiInterface.class).getMachineType(AppConfig.WASHBOARD_KEY, map).enqueue(callback);
    }

    // the token that authorises the two reader uploads below
    public static void getCurrentToken(Callback<UploadReaderInfo> callback) {
        // The token is not stored here. The uploads read AppConfig.UPLOADREADER_TOKEN, so that
        // value must be set from this reply before they run.
        readerRetrofit.create(ApiInterface.class)
                .getCurrentToken(AppConfig.WASHBOARD_KEY, AppConfig.USER_ID, AppConfig.USER_TOKEN).enqueue(callback);
    }

    public static void uploadReaderData(Callback<UploadReaderInfo> callback, Map<String, String> map) {
        // Adds the "Bearer " prefix here, so AppConfig.UPLOADREADER_TOKEN must hold the bare
        // token. An unset token turns into the text "Bearer null".
        readerRetrofit.create(ApiInterface.class)
                .uploadReaderData(AppConfig.WASHBOARD_KEY, "Bearer " + AppConfig.UPLOADREADER_TOKEN, map).enqueue(callback);
    }

    public static void uploadReaderTrandsation(Callback<UploadReaderInfo> callback, Map<String, String> map) {
        // Sends the same Bearer header as uploadReaderData, on the same client.
        readerRetrofit.create(ApiInterface.class)
                .uploadReaderTransaction(AppConfig.WASHBOARD_KEY, "Bearer " + AppConfig.UPLOADREADER_TOKEN, map)
                .enqueue(callback);
    }

    // ---- service requests ----

    // a request for the current location
    public static void sendProblem(Callback<SendProblemResponse> callback, String issueType, String description,
                                   String serialNumber, String roomId, String machineType, String labelId) {
        // Fills in AppConfig.LOCATION_ID and delegates to the full overload.
        sendProblem(callback, issueType, description, serialNumber, roomId, machineType, labelId, AppConfig.LOCATION_ID);
    }

    public static void sendProblem(Callback<SendProblemResponse> callback, String issueType, String description,
                                   String serialNumber, String roomId, String machineType, String labelId,
                                   String locationId) {
        // All seven texts are positional strings, so callers must keep the order issue type,
        // description, serial number, room, machine type, label, location.
        api().sendProblem(AppConfig.WASHBOARD_KEY, AppConfig.USER_ID, AppConfig.USER_TOKEN, issueType, description,
                serialNumber, roomId, machineType, labelId, locationId).enqueue(callback);
    }

    // a request for the machine whose label (QR code) was scanned
    public static void sendProblemNew(Callback<SendProblemResponse> callback, String machineType, String issueType,
                                      String description, String labelId) {
        // machineType comes first here, unlike sendProblem. The location is always
        // AppConfig.LOCATION_ID.
        api().sendProblemNew(AppConfig.WASHBOARD_KEY, AppConfig.USER_ID, AppConfig.USER_TOKEN, machineType, issueType,
                description, labelId, AppConfig.LOCATION_ID).enqueue(callback);
    }

    public static void postServiceRequest(Callback<ResponseBody> callback, Map<String, String> map) {
        // The only call made through the campus client. It takes a caller map and returns the raw
        // body.
        campusRetrofit.create(ApiInterface.class).postServiceRequest(AppConfig.WASHBOARD_KEY, map).enqueue(callback);
    }
}
