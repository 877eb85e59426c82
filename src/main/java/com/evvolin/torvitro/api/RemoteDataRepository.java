/*
 * Wraps each backend call in an RxJava Observable. Each method builds a parameter map or argument
 * list, hands it to a Retrofit service from the ServiceGenerator singleton, and most of them run
 * the request on the IO scheduler and deliver results on the Android main thread. Calls on the
 * washboard or token service first check that the service exists. If ServiceGenerator has not yet
 * been given a base URL, they return an Observable that fails with UnsetException. vendMoney and
 * getBalance pass the request JSON through Encrypt.encryString, wrap the trailing key with a
 * server-supplied public key via Encrypt.RsaEncrypt, and later decode the reply with that same
 * key.
 */
package com.evvolin.torvitro.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.evvolin.torvitro.api.data.AccountBalance;
import com.evvolin.torvitro.api.data.AccountInfo;
import com.evvolin.torvitro.api.data.AdLevel;
import com.evvolin.torvitro.api.data.ApiKey;
import com.evvolin.torvitro.api.data.EncryptResponse;
import com.evvolin.torvitro.api.data.SMSCode;
import com.evvolin.torvitro.models.SelectLanguageResponse;
import com.evvolin.torvitro.responseModels.LanguageResponse;
import com.evvolin.torvitro.api.data.ThirdPartyLoginResult;
import com.evvolin.torvitro.api.data.VendorId;
import com.evvolin.torvitro.api.data.VerifyPhoneNumResult;
import com.evvolin.torvitro.api.data.WashboardUrl;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.models.CommonResponse;
import com.evvolin.torvitro.models.HistoryPoints;
import com.evvolin.torvitro.models.RefundsReasonResponse;
import com.evvolin.torvitro.models.QRCodeResponse;
import com.evvolin.torvitro.responseModels.SMSModel;
import com.evvolin.torvitro.responseModels.SubAccountsList;
import com.evvolin.torvitro.responseModels.TokenResponse;
import com.evvolin.torvitro.utils.AppUtils;
import com.evvolin.torvitro.utils.Encrypt;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Holds no fields of its own; all shared state lives in the ServiceGenerator singleton and in
 * AppConfig statics.
 */
public final class RemoteDataRepository {

    /**
     * Uses the base client, which the ServiceGenerator constructor always builds, so there is no
     * null check. No schedulers are set, so the request runs on whatever thread the caller
     * subscribes on.
     */
    public Observable<WashboardUrl> getWashboardUrl(String url) {
        return ServiceGenerator.getInstance().getBaseApiService().getWashboardUrls(url, AppUtils.getCurrentLanguage());
    }

    /**
     * Also on the base client with no schedulers applied; only the API key string is emitted, not
     * the whole ApiKey object.
     */
    public Observable<String> getApiKey(String url) {
        return ServiceGenerator.getInstance().getBaseApiService().getApiKey(url, AppUtils.getCurrentLanguage()).map(ApiKey::getWashboardApiKey);
    }

    /**
     * Same base client as getWashboardUrl, but this one does switch to IO for the request and back
     * to the main thread for delivery.
     */
    public Observable<String> getVendorID(String url) {
        return ServiceGenerator.getInstance().getBaseApiService().getVendorId(url, AppUtils.getCurrentLanguage()).map(VendorId::getVendorId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LanguageResponse> getSupportLanguageList(String url) {
        ApiService apiService = ServiceGenerator.getInstance().getApiService();
        // fromCallable defers the UnsetException until subscription, so callers receive it through
        // onError rather than as a throw from this method.
        if (apiService == null) return Observable.fromCallable(RemoteDataRepository::unsetSupportLanguageList);
        return apiService.getSupportLanguageList(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SelectLanguageResponse> selectLanguage(String url, String userId, String language) {
        ApiService apiService = ServiceGenerator.getInstance().getApiService();
        if (apiService == null) return Observable.fromCallable(RemoteDataRepository::unsetSelectLanguage);
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("language", language);
        return apiService.selectLanguage(url, map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String> getClientPublicKey(String url, String userId, String token) {
        ApiService apiService = ServiceGenerator.getInstance().getApiService();
        if (apiService == null) return Observable.fromCallable(RemoteDataRepository::unsetClientPublicKey);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("token", token);
        // Only the message field of the EncryptResponse is emitted; the surrounding response
        // object is dropped in the map step.
        return apiService.getClientPublicKey(url, map).map(EncryptResponse::getMessage).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String> getServerPublicKey(String url, String userId, String token) {
        ApiService apiService = ServiceGenerator.getInstance().getApiService();
        if (apiService == null) return Observable.fromCallable(RemoteDataRepository::unsetServerPublicKey);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("token", token);
        // Sends the same user_id and token pair as getClientPublicKey but to a different endpoint,
        // again keeping only the message field.
        return apiService.getServerPublicKey(url, map).map(EncryptResponse::getMessage).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<AdLevel> getAdsConfig(String url, String uln) {
        ApiService apiService = ServiceGenerator.getInstance().getApiService();
        if (apiService == null) return Observable.fromCallable(RemoteDataRepository::unsetAdsConfig);
        HashMap<String, String> map = new HashMap<>();
        // The uln argument is the single form field sent with this request.
        map.put("uln", uln);
        return apiService.getAdLevel(url, map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<ResponseBody>> getLocation(String url, String locationId) {
        ApiService apiService = ServiceGenerator.getInstance().getApiService();
        if (apiService == null) return Observable.fromCallable(RemoteDataRepository::unsetLocation);
        // Returns the raw Retrofit Response<ResponseBody>, so the caller reads the HTTP status and
        // parses the body itself.
        return apiService.getLocation(url, locationId, AppUtils.getCurrentLanguage()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<AccountInfo> login(String url, String username, String password, String appVersion) {
        ApiService apiService = ServiceGenerator.getInstance().getApiService();
        if (apiService == null) return Observable.fromCallable(RemoteDataRepository::unsetLogin);
        HashMap<String, String> map = new HashMap<>();
        map.put("login", username);
        map.put("password", password);
        map.put("app_version", appVersion);
        // The language is read from AppUtils at the moment the map is built, not at subscription
        // time.
        map.put("language", AppUtils.getCurrentLanguage());
        return apiService.login(url, map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<AccountInfo> philippinesMarketLogin(String url, String user, String pwd, String version, String srcode) {
        ApiService apiService = ServiceGenerator.getInstance().getApiService();
        if (apiService == null) return Observable.fromCallable(RemoteDataRepository::unsetPhilippinesMarketLogin);
        HashMap<String, String> map = new HashMap<>();
        map.put("login", user);
        map.put("password", pwd);
        map.put("app_version", version);
        // Same fields as login plus srcode, and the request goes to the separate phiMarketLogin
        // endpoint.
        map.put("srcode", srcode);
        map.put("language", AppUtils.getCurrentLanguage());
        return apiService.phiMarketLogin(url, map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<AccountInfo> loginByPhone(String url, String userId, String pwd, String countryCode) {
        ApiService apiService = ServiceGenerator.getInstance().getApiService();
        if (apiService == null) return Observable.fromCallable(RemoteDataRepository::unsetLoginByPhone);
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", userId);
        map.put("password", pwd);
        map.put("language", AppUtils.getCurrentLanguage());
        // The country_code field carries a fixed value.
        map.put("country_code", "62");
        return apiService.loginByPhone(url, map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<TokenResponse> getTokenQuick(String url, String uid, String uln, String encryptionData, String token, String panNumber) {
        // Uses the token client, which has 7-second timeouts instead of 30, so a slow server fails
        // this call sooner than the others.
        ApiService apiService = ServiceGenerator.getInstance().getApiService4Token();
        if (apiService == null) return Observable.fromCallable(RemoteDataRepository::unsetToken);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", uid);
        // The uln argument is sent under the uuid key, and panNumber is sent as main_id further
        // down.
        map.put("uuid", uln);
        map.put("encryption", encryptionData);
        map.put("token", token);
        map.put("main_id", panNumber);
        return apiService.getToken(url, map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<AccountInfo> studentLogin(String url, String login, String password, String instId) {
        ApiService apiService = ServiceGenerator.getInstance().getApiService();
        if (apiService == null) return Observable.fromCallable(RemoteDataRepository::unsetStudentLogin);
        HashMap<String, String> map = new HashMap<>();
        map.put("username", login);
        map.put("password", password);
        map.put("institutionId", instId);
        // location_code comes from a static AppConfig value, not from an argument.
        map.put("location_code", AppConfig.LOCATION_CODE);
        map.put("language", AppUtils.getCurrentLanguage());
        return apiService.getStudentSignInInfo(url, map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SMSModel> sendSmsCode(String url, String phone, int countryCode, int codeType) {
        ApiService apiService = ServiceGenerator.getInstance().getApiService();
        if (apiService == null) return Observable.fromCallable(RemoteDataRepository::unsetSendSmsCode);
        // Phone, country code and code type are passed as separate arguments to the service method
        // rather than through a map.
        return apiService.sendSmsCode(url, phone, countryCode, codeType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<VerifyPhoneNumResult> verifyPhoneNumber(String url, String phone, int countryCode) {
        ApiService apiService = ServiceGenerator.getInstance().getApiService();
        if (apiService == null) return Observable.fromCallable(RemoteDataRepository::unsetVerifyPhoneNumber);
        return apiService.verifyPhoneNum(url, phone, countryCode, AppUtils.getCurrentLanguage()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SMSCode> getSMSVerifyCode(String url, String phone, int codeType) {
        ApiService apiService = ServiceGenerator.getInstance().getApiService();
        if (apiService == null) return Observable.fromCallable(RemoteDataRepository::unsetSmsVerifyCode);
        return apiService.getSMSVerifyCode(url, phone, codeType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ThirdPartyLoginResult> thirdLogin(String url, String id, String name, String version, String type, String instId) {
        ApiService apiService = ServiceGenerator.getInstance().getApiService();
        if (apiService == null) return Observable.fromCallable(RemoteDataRepository::unsetThirdLogin);
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", id);
        map.put("name", name);
        map.put("app_version", version);
        map.put("source", type);
        map.put("institutionId", instId);
        map.put("language", AppUtils.getCurrentLanguage());
        // The language is included, so the map already holds six entries when the request is made.
        new StringBuilder().append("thirdLogin: ").append(map.toString());
        return apiService.thirdLogin(url, map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ThirdPartyLoginResult> philippinesMarketThirdLogin(String url, String id, String name, String version, String type, String srcode) {
        ApiService apiService = ServiceGenerator.getInstance().getApiService();
        if (apiService == null) return Observable.fromCallable(RemoteDataRepository::unsetPhilippinesMarketThirdLogin);
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", id);
        map.put("name", name);
        map.put("app_version", version);
        map.put("source", type);
        map.put("language", AppUtils.getCurrentLanguage());
        // Unlike thirdLogin, there is no institutionId; srcode takes its place.
        map.put("srcode", srcode);
        return apiService.phiMarketThirdLogin(url, map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String> vendMoney(String url, QRCodeResponse qrCode, String mainId, String userAccountUuid, String vendingMachineUid, String supplementTransId, String token, String cardClientPublicKey) {
        ApiService apiService = ServiceGenerator.getInstance().getApiService();
        if (apiService == null) return Observable.fromCallable(RemoteDataRepository::unsetVendMoney);
        Gson gson = new Gson();
        Map<String, String> paramMap = new HashMap<>();
        // main_id is added only for a non-empty mainId, and sign_sub_account below is "1" exactly
        // in that case, so the two fields always agree.
        if (!TextUtils.isEmpty(mainId)) paramMap.put("main_id", mainId);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Date currentTime = new Date();
        String bTime = format.format(currentTime);
        SecureRandom random = new SecureRandom();
        int r1 = random.nextInt(9);
        int r2 = random.nextInt(9);
        // The value is the 14-character timestamp followed by two digits, each 0 to 8 because
        // nextInt(9) never returns 9. For example, r1 = 3 and r2 = 7 append "37", giving 16
        // characters in all.
        String randomNumber = bTime + r1 + r2;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Takes a fresh Date rather than reusing currentTime, so this value can fall in a later
        // second than the timestamp inside random_number.
        String appTransDatetime = simpleDateFormat.format(new Date());
        paramMap.put("account_number", userAccountUuid);
        // Amount and bluetooth values are copied straight from the scanned QR code response.
        paramMap.put("amount", qrCode.getVp());
        paramMap.put("app_trans_datetime", appTransDatetime);
        paramMap.put("uln", vendingMachineUid);
        paramMap.put("bluetooth", qrCode.getBt());
        paramMap.put("random_number", randomNumber);
        paramMap.put("sign_sub_account", TextUtils.isEmpty(mainId) ? "0" : "1");
        // card_number is only sent when the wallet setting is not "1". trans_type always carries
        // that setting, so the server can tell which case applies.
        if (!"1".equals(AppConfig.APP_SETTING_WALLET))
            paramMap.put("card_number", AppConfig.APP_SETTING_CARDNUM);
        paramMap.put("trans_type", AppConfig.APP_SETTING_WALLET);
        paramMap.put("supplement_trans_id", supplementTransId);
        // The whole map, including the optional main_id, is serialised before the map is cleared
        // and reused for the outer request.
        String localConditions = gson.toJson(paramMap);
        // The last 24 characters of the encrypted output are the key, the rest is the payload
        String subString = Encrypt.encryString(localConditions);
        // Precondition: the encrypted output must be at least 24 characters, otherwise substring
        // throws. For an 88-character output, the first 64 characters become encryption_data and
        // the last 24 become the key.
        String encryptionData = subString.substring(0, subString.length() - 24);
        String key = subString.substring(subString.length() - 24);
        String realTime = System.currentTimeMillis() / 1000L + "";
        String headerVersion = "FF";
        // The plaintext for the RSA step is the fixed header, the epoch seconds as decimal text
        // and the 24-character key. With a 10-digit timestamp that is 2 + 10 + 24 = 36 characters.
        String cardTransConditions = headerVersion + realTime + key;
        String transConditions;
        try {
            transConditions = Encrypt.RsaEncrypt(cardTransConditions, cardClientPublicKey);
        } catch (Exception e) {
            e.printStackTrace();
            // If RSA encryption fails, no request is made; the error is emitted as soon as the
            // caller subscribes.
            return Observable.error(e);
        }
        // The outer request carries only user_id, encryption_data, trans_conditions, the optional
        // main_id and token. Every other field travels only inside encryption_data.
        paramMap.clear();
        paramMap.put("user_id", userAccountUuid);
        paramMap.put("encryption_data", encryptionData);
        paramMap.put("trans_conditions", transConditions);
        if (!TextUtils.isEmpty(mainId)) paramMap.put("main_id", mainId);
        paramMap.put("token", token);
        // The lambda captures this request's key, so each response is decoded with the key
        // generated for its own request.
        return apiService.vendMoney(url, paramMap).map(encryptResponse -> decryptMessage(key, encryptResponse)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Error type "2" throws InvalidPublicKeyException, which reaches the subscriber's onError. Any
     * other value, including null, falls through to decoding the message with the per-request key.
     */
    public static String decryptMessage(String key, EncryptResponse encryptResponse) throws Throwable {
        // Error type "2" means the server rejected the public key
        if (TextUtils.equals("2", encryptResponse.getErrorType())) {
            throw new InvalidPublicKeyException();
        }
        return Encrypt.decodeString(encryptResponse.getMessage(), key);
    }

    public Observable<AccountBalance> getBalance(String url, String subAccountNumber, String zone, String token, String remotePublicKey) {
        ApiService apiService = ServiceGenerator.getInstance().getApiService();
        if (apiService == null) return Observable.fromCallable(RemoteDataRepository::unsetBalance);
        Gson gson = new Gson();
        StringBuilder sb = new StringBuilder(subAccountNumber);
        // Left-pads with zeros to 12 characters, so "12345" becomes "000000012345". Values that
        // already have 12 or more characters are left as they are.
        while (sb.length() < 12) {
            sb.insert(0, "0");
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Date currentTime = new Date();
        String bTime = format.format(currentTime);
        SecureRandom random = new SecureRandom();
        int r1 = random.nextInt(9);
        int r2 = random.nextInt(9);
        // Built the same way as random_number in vendMoney: a 14-character timestamp plus two
        // digits from 0 to 8.
        String uuid = bTime + r1 + r2;

        Map<String, String> map = new HashMap<>();
        // trans_type is fixed at "0" for balance queries, unlike vendMoney, which uses the wallet
        // setting.
        map.put("trans_type", "0");
        map.put("account_number", sb.toString());
        map.put("uln", zone);
        map.put("uuid", uuid);
        String cardTransconditions = gson.toJson(map);
        // The last 24 characters of the encrypted output are the key, the rest is the payload
        String subString = Encrypt.encryString(cardTransconditions);
        // The same 24-character key split as vendMoney, so the same minimum-length precondition
        // applies.
        String encryptionData = subString.substring(0, subString.length() - 24);
        String key = subString.substring(subString.length() - 24);
        String realTime = System.currentTimeMillis() / 1000L + "";
        String headerVersion = "FF";
        String cardTransConditions = headerVersion + realTime + key;
        String transConditions = "";
        try {
            transConditions = Encrypt.RsaEncrypt(cardTransConditions, remotePublicKey);
        } catch (Exception e) {
            e.printStackTrace();
        }

        map.clear();
        // user_id gets the unpadded subAccountNumber, while the encrypted account_number above
        // carries the 12-character padded form.
        map.put("user_id", subAccountNumber);
        map.put("encryption_data", encryptionData);
        map.put("trans_conditions", transConditions);
        map.put("token", token);
        // The key and Gson instance are captured so parseBalance can decode and deserialise the
        // reply inside the stream.
        return apiService.getBalance(url, map).map(encryptResponse -> parseBalance(key, gson, encryptResponse)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Resets the refresh flag and empties both AppConfig wallet lists before checking the error
     * type. These side effects therefore happen even when InvalidPublicKeyException is thrown, and
     * they run inside the map step, before delivery to the main thread.
     */
    public static AccountBalance parseBalance(String key, Gson gson, EncryptResponse encryptResponse) throws Throwable {
        ConfigManager.saveShouldRefreshBalance(false);
        AppConfig.APP_SUPPORT_WALLET_LIST.clear();
        AppConfig.APP_SUCCESS_WALLET_LIST.clear();
        if (TextUtils.equals("2", encryptResponse.getErrorType())) {
            throw new InvalidPublicKeyException();
        }
        return gson.fromJson(Encrypt.decodeString(encryptResponse.getMessage(), key), AccountBalance.class);
    }

    public Observable<List<SubAccountsList.SubBean>> getHistorySubAccount(String url, String userId, String token) {
        ApiService apiService = ServiceGenerator.getInstance().getApiService();
        if (apiService == null) return Observable.fromCallable(RemoteDataRepository::unsetSubAccounts);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("token", token);
        // Emits only the data list of the SubAccountsList response.
        return apiService.getServerHistorySubAccount(url, map).map(SubAccountsList::getData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * offset and limit are passed through as strings without validation. payment_type is taken
     * from the wallet setting, not from an argument.
     */
    public Observable<HistoryPoints> getPointsHistory(String url, String accountNumber, String token, String filterType, String offset, String limit, String subAccountNumber) {
        ApiService apiService = ServiceGenerator.getInstance().getApiService();
        if (apiService == null) return Observable.fromCallable(RemoteDataRepository::unsetPointsHistory);
        Map<String, String> map = new HashMap<>();
        map.put("account_number", accountNumber);
        map.put("token", token);
        map.put("filter_type", filterType);
        map.put("limit", limit);
        map.put("offset", offset);
        map.put("sub_account_number", subAccountNumber);
        map.put("payment_type", AppConfig.APP_SETTING_WALLET);
        return apiService.getServerPointsHistory(url, map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<RefundsReasonResponse> getRefundsReason(String url, String token) {
        ApiService apiService = ServiceGenerator.getInstance().getApiService();
        if (apiService == null) return Observable.fromCallable(RemoteDataRepository::unsetRefundsReason);
        Map<String, String> map = new HashMap<>();
        // user_id comes from the static AppConfig.USER_ID rather than from an argument, so it must
        // be set before this call.
        map.put("user_id", AppConfig.USER_ID);
        map.put("token", token);
        map.put("language", AppUtils.getCurrentLanguage());
        return apiService.getRefundsReason(url, map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommonResponse> confirmRefund(String url, String token, String amount, String paymentMethod, String number, String reason, String description) {
        ApiService apiService = ServiceGenerator.getInstance().getApiService();
        if (apiService == null) return Observable.fromCallable(RemoteDataRepository::unsetConfirmRefund);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", AppConfig.USER_ID);
        map.put("token", token);
        map.put("amount", amount);
        map.put("payment_method", paymentMethod);
        // The number argument is sent under the machine_number key.
        map.put("machine_number", number);
        map.put("reason", reason);
        map.put("description", description);
        return apiService.confirmRefund(url, map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The constructor is public, so instances other than the singleton can exist. Because the
     * class holds no state, they behave the same.
     */
    public RemoteDataRepository() {
    }

    /**
     * The holder's INSTANCE is created when the holder class is first initialised, which the JVM
     * performs once, even with concurrent callers.
     */
    public static final class SingletonHolder {
        public static final RemoteDataRepository INSTANCE = new RemoteDataRepository();

        public static RemoteDataRepository get() {
            return INSTANCE;
        }
    }

    public static RemoteDataRepository getInstance() {
        return SingletonHolder.get();
    }

    /**
     * Each unset helper declares the return type of the Observable it stands in for, so
     * fromCallable infers the right element type. Every helper throws UnsetException and never
     * returns.
     */
    public static Response unsetLocation() throws Exception {
        throw new UnsetException();
    }

    public static AccountInfo unsetLogin() throws Exception {
        throw new UnsetException();
    }

    public static AccountInfo unsetStudentLogin() throws Exception {
        throw new UnsetException();
    }

    public static LanguageResponse unsetSupportLanguageList() throws Exception {
        throw new UnsetException();
    }

    public static SelectLanguageResponse unsetSelectLanguage() throws Exception {
        throw new UnsetException();
    }

    public static AccountInfo unsetLoginByPhone() throws Exception {
        throw new UnsetException();
    }

    public static SMSModel unsetSendSmsCode() throws Exception {
        throw new UnsetException();
    }

    public static SMSCode unsetSmsVerifyCode() throws Exception {
        throw new UnsetException();
    }

    public static VerifyPhoneNumResult unsetVerifyPhoneNumber() throws Exception {
        throw new UnsetException();
    }

    public static ThirdPartyLoginResult unsetThirdLogin() throws Exception {
        throw new UnsetException();
    }

    public static ThirdPartyLoginResult unsetPhilippinesMarketThirdLogin() throws Exception {
        throw new UnsetException();
    }

    public static AccountBalance unsetBalance() throws Exception {
        throw new UnsetException();
    }

    public static String unsetVendMoney() throws Exception {
        throw new UnsetException();
    }

    public static String unsetClientPublicKey() throws Exception {
        throw new UnsetException();
    }

    public static String unsetServerPublicKey() throws Exception {
        throw new UnsetException();
    }

    public static HistoryPoints unsetPointsHistory() throws Exception {
        throw new UnsetException();
    }

    public static AdLevel unsetAdsConfig() throws Exception {
        throw new UnsetException();
    }

    /**
     * Declared with a raw List so it can stand in for the List<SubAccountsList.SubBean> stream in
     * getHistorySubAccount.
     */
    public static List unsetSubAccounts() throws Exception {
        throw new UnsetException();
    }

    public static TokenResponse unsetToken() throws Exception {
        throw new UnsetException();
    }

    public static AccountInfo unsetPhilippinesMarketLogin() throws Exception {
        throw new UnsetException();
    }

    public static RefundsReasonResponse unsetRefundsReason() throws Exception {
        throw new UnsetException();
    }

    public static CommonResponse unsetConfirmRefund() throws Exception {
        throw new UnsetException();
    }
}
