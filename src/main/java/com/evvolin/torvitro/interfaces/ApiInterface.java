/*
 * The Retrofit calls (Call<T>) of the vendor directory, the central config server and the laundry
 * portal ("washboard"). ConfigApiModule creates it on the directory and central hosts, WbApiModule
 * and MainMenuFragment on AppConfig.WASHBOARD_URL. Every portal call carries the portal's API key
 * in the X-Api-Key header and its values as form fields or query parameters; the signed-in calls
 * also send user_id and token, which the callers or WbApiModule put in.
 */
package com.evvolin.torvitro.interfaces;

import com.evvolin.torvitro.RoomStatus.RoomStatesBean;
import com.evvolin.torvitro.api.data.AdLevel;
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
import com.evvolin.torvitro.responseModels.LogoutResponse;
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
import com.evvolin.torvitro.responseModels.VendorIdResponse;
import com.evvolin.torvitro.responseModels.VerifyTokenResponse;
import com.evvolin.torvitro.responseModels.WashboardKeyResponse;
import com.evvolin.torvitro.responseModels.WashboardUrlResponse;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiInterface {

    // ---- vendor directory (base .../api/vendors/) ----

    @GET("src/{src}")
    Call<VendorIdResponse> getVendorId(@Path("src") String src, @Query("language") String language);

    /**
     * The vendor id is URL-encoded into its path segment, so a "/" inside it becomes %2F instead
     * of splitting the path.
     */
    @GET("{vendor_id}/api_key")
    Call<WashboardKeyResponse> getWashboardKey(@Path("vendor_id") String vendorId, @Query("language") String language);

    /**
     * Same vendor-id path and language query as getWashboardKey, parsed into WashboardUrlResponse.
     */
    @GET("{vendor_id}/washboard_url")
    Call<WashboardUrlResponse> getWashboardUrls(@Path("vendor_id") String vendorId, @Query("language") String language);

    // ---- central config ----

    @FormUrlEncoded
    @POST("api/app/new_bt_name")
    Call<ResponseBody> getAppSupportNewBTName(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    // ---- sign in, sign out, registration ----

    @FormUrlEncoded
    @POST("api/sign_in")
    Call<SigninResponse> signIn(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    /**
     * Same form-map sign-in as signIn but on the sign_in_ph path. Each map entry becomes one form
     * field.
     */
    @FormUrlEncoded
    @POST("api/sign_in_ph")
    Call<SigninResponse> signInPH(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    /**
     * Phone sign-in on sign_in_phone, parsed into LoginByPhoneResponse rather than SigninResponse.
     * All its form fields come from the caller's map.
     */
    @FormUrlEncoded
    @POST("api/sign_in_phone")
    Call<LoginByPhoneResponse> loginByPhone(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/sign_out")
    Call<LogoutResponse> logout(@Header("X-Api-Key") String apiKey, @Field("token") String token);

    /**
     * The action string becomes the last path segment, so "phone" posts to api/register/phone. A
     * null action makes the request fail to build.
     */
    @FormUrlEncoded
    @POST("api/register/{action}")
    Call<RegisterResponse> register(@Header("X-Api-Key") String apiKey, @Path("action") String action, @FieldMap Map<String, String> map);

    /**
     * Its reply model is named RegisterWithPhoneRepository, the same type that bindUserPhone
     * returns.
     */
    @FormUrlEncoded
    @POST("api/accounts/register_phone")
    Call<RegisterWithPhoneRepository> registerWithPhone(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    /**
     * Every field comes from the map, and the reply is parsed into ThirdPartyRegisterResponse.
     */
    @FormUrlEncoded
    @POST("api/accounts/register_third_party")
    Call<ThirdPartyRegisterResponse> thirdPartyRegister(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    /**
     * Posts the map to api/accounts/validate. ValidateUserResponse is shared with the sub-account,
     * invite-reply and phone-validation calls.
     */
    @FormUrlEncoded
    @POST("api/accounts/validate")
    Call<ValidateUserResponse> validateUser(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    /**
     * Posts the map's fields to api/accounts/bind_phone and shares its reply type with
     * registerWithPhone.
     */
    @FormUrlEncoded
    @POST("api/accounts/bind_phone")
    Call<RegisterWithPhoneRepository> bindUserPhone(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    /**
     * Unlike the map calls, the fields here are fixed. The int country code is sent as decimal
     * text, so 44 becomes "44", and language is a string here.
     */
    @FormUrlEncoded
    @POST("api/phone/validate")
    Call<ValidateUserResponse> validatePhone(@Header("X-Api-Key") String apiKey, @Field("phone") String phone,
                                             @Field("country_code") int countryCode, @Field("language") String language);

    // ---- SMS codes and passwords ----

    @FormUrlEncoded
    @POST("api/sms/verify")
    Call<SMSModel> getSMSVerify(@Header("X-Api-Key") String apiKey, @Field("phone") String phone,
                                @Field("country_code") Integer countryCode);

    /**
     * getSMSVerify above takes an Integer country code, which a null value drops from the form.
     * The primitive ints here, country code and an int language, are always sent.
     */
    @FormUrlEncoded
    @POST("api/sms/send_code")
    Call<SMSModel> sendSmsCode(@Header("X-Api-Key") String apiKey, @Field("phone") String phone,
                               @Field("country_code") int countryCode, @Field("language") int language);

    /**
     * Sends the same phone, country code and int language as sendSmsCode, plus code as ver_code. A
     * null code is omitted from the body.
     */
    @FormUrlEncoded
    @POST("api/sms/check_code")
    Call<NormalResponse> checkSmsCode(@Header("X-Api-Key") String apiKey, @Field("phone") String phone,
                                      @Field("country_code") int countryCode, @Field("language") int language,
                                      @Field("ver_code") String code);

    /**
     * Carries ver_code, password and confirm_password together in one form. Nothing in this
     * interface compares the two passwords.
     */
    @FormUrlEncoded
    @POST("api/password/reset")
    Call<NormalResponse> resetPassword(@Header("X-Api-Key") String apiKey, @Field("phone") String phone,
                                       @Field("country_code") int countryCode, @Field("language") int language,
                                       @Field("ver_code") String verCode, @Field("password") String password,
                                       @Field("confirm_password") String confirmPassword);

    /**
     * A map-based call under api/password/. It and upDateForgotPassWord both parse into
     * ForgetPassCodeResponse.
     */
    @FormUrlEncoded
    @POST("api/password/send_code")
    Call<ForgetPassCodeResponse> sendForgotPassWordCode(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    /**
     * The reply is parsed into ConfirmPhoneCodeResponse, and the fields are whatever the caller
     * puts in the map.
     */
    @FormUrlEncoded
    @POST("api/password/confirm_code")
    Call<ConfirmPhoneCodeResponse> confirmPhoneCode(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    /**
     * Posts to api/password/update, a separate path from resetPassword's api/password/reset with
     * its fixed fields.
     */
    @FormUrlEncoded
    @POST("api/password/update")
    Call<ForgetPassCodeResponse> upDateForgotPassWord(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    // ---- languages ----

    @GET("api/languages")
    Call<LanguageResponse> checkLanguage(@Header("X-Api-Key") String apiKey);

    /**
     * The choice is posted as form fields from the map. checkLanguage above is a plain GET
     * carrying only the API key header.
     */
    @FormUrlEncoded
    @POST("api/language/select")
    Call<SelectLanguageResponse> selectLanguage(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    // ---- locations ----

    @GET("api/location")
    Call<LocationResponse> getLocation(@Header("X-Api-Key") String apiKey, @Query("src") String src,
                                       @Query("language") String language);

    /**
     * Returns a raw ResponseBody, so the caller reads and parses the JSON itself. Reading it with
     * string() also closes the body.
     */
    @FormUrlEncoded
    @POST("api/location/user")
    Call<ResponseBody> getUserLocation(@Header("X-Api-Key") String apiKey, @Field("user_id") String userId,
                                       @Field("token") String token, @Field("src") String src);

    /**
     * Same user_id, token and src fields as getUserLocation, on the user_rooms path, parsed into
     * LocationResponse.
     */
    @FormUrlEncoded
    @POST("api/location/user_rooms")
    Call<LocationResponse> getUserLocationRooms(@Header("X-Api-Key") String apiKey, @Field("user_id") String userId,
                                                @Field("token") String token, @Field("src") String src);

    @GET("api/locations/search")
    Call<SelectLocationResponse> getMapLocationList(@Header("X-Api-Key") String apiKey, @QueryMap Map<String, String> map);

    /**
     * Posts to api/user/location, not the api/location/user path that getUserLocation uses. It
     * sends the same three fields, and the reply is a NormalResponse.
     */
    @FormUrlEncoded
    @POST("api/user/location")
    Call<NormalResponse> uploadUserInfo(@Header("X-Api-Key") String apiKey, @Field("user_id") String userId,
                                        @Field("token") String token, @Field("src") String src);

    // ---- vendor display, help, policy, ads ----

    @GET("api/ads/level")
    Call<AdLevel> getAdLevel(@Header("X-Api-Key") String apiKey, @QueryMap Map<String, String> map);

    /**
     * The vendor id travels as a query parameter here, not as a path segment as in the directory
     * calls, and a null id drops the parameter. The reply is raw JSON.
     */
    @GET("api/vendor/display_info")
    Call<ResponseBody> getDisplayInfo(@Header("X-Api-Key") String apiKey, @Query("vendor_id") String vendorId);

    /**
     * Query parameters follow the argument order: with "v1" and "en" the URL ends in
     * api/help_link?vendor_id=v1&language=en.
     */
    @GET("api/help_link")
    Call<HelpLinkResponse> getHelpLink(@Header("X-Api-Key") String apiKey, @Query("vendor_id") String vendorId,
                                       @Query("language") String language);

    /**
     * A GET with only the API key and language, whose reply is parsed into PolicyVersionResponse.
     */
    @GET("api/policy_version")
    Call<PolicyVersionResponse> getPPTCversion(@Header("X-Api-Key") String apiKey, @Query("language") String language);

    // ---- keys ----

    @FormUrlEncoded
    @POST("api/keys/client_public_key")
    Call<ResponseBody> getClientPublicKey(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    /**
     * Like getClientPublicKey above, a map-based POST under api/keys/ whose raw ResponseBody the
     * caller parses.
     */
    @FormUrlEncoded
    @POST("api/keys/certificate_public_key")
    Call<ResponseBody> getCertificatePublicKey(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    /**
     * Sends user_id, token and uln as form fields. A null uln is left out rather than sent empty.
     */
    @FormUrlEncoded
    @POST("api/keys/shell_key")
    Call<ShellKeyResponse> getShellKey(@Header("X-Api-Key") String apiKey, @Field("user_id") String userId,
                                       @Field("token") String token, @Field("uln") String uln);

    // ---- balances and value tokens ----

    @FormUrlEncoded
    @POST("api/balance")
    Call<ResponseBody> getNewBalance(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    /**
     * Bonus and credit balances are parsed into BalanceResponse, while getNewBalance above returns
     * raw JSON built from a field map.
     */
    @FormUrlEncoded
    @POST("api/balance/bonus")
    Call<BalanceResponse> getBonusBalance(@Header("X-Api-Key") String apiKey, @Field("user_id") String userId,
                                          @Field("token") String token);

    /**
     * Same fields and reply type as getBonusBalance, on the credit path.
     */
    @FormUrlEncoded
    @POST("api/balance/credit")
    Call<BalanceResponse> getCreditBalance(@Header("X-Api-Key") String apiKey, @Field("user_id") String userId,
                                           @Field("token") String token);

    /**
     * One of four token calls that share a form map and TokenResponse: plain or main_account, each
     * on api/token or api/token_old.
     */
    @FormUrlEncoded
    @POST("api/token")
    Call<TokenResponse> getToken(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    /**
     * The main_account form of getToken, with the same map-in, TokenResponse-out shape.
     */
    @FormUrlEncoded
    @POST("api/token/main_account")
    Call<TokenResponse> getTokenMainAccount(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    /**
     * Posts to api/token_old. Its TokenResponse fits OldTokenCallback, which passes any HTTP
     * response to BlanceRepository.handleTokenResponse.
     */
    @FormUrlEncoded
    @POST("api/token_old")
    Call<TokenResponse> getTokenold(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    /**
     * The main_account form of getTokenold. Its reply type matches what
     * OldMainAccountTokenCallback accepts.
     */
    @FormUrlEncoded
    @POST("api/token_old/main_account")
    Call<TokenResponse> getTokenoldMainAccount(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    /**
     * token_list is one string field, so any list has to be packed into that text before the call.
     */
    @FormUrlEncoded
    @POST("api/token/verify")
    Call<VerifyTokenResponse> verifyToken(@Header("X-Api-Key") String apiKey, @Field("user_id") String userId,
                                          @Field("token") String token, @Field("token_list") String tokenList);

    // ---- account, sub accounts, invitations, referral ----

    @FormUrlEncoded
    @POST("api/account/info")
    Call<AccountInfoResponse> getAccountInfo(@Header("X-Api-Key") String apiKey, @Field("user_id") String userId,
                                             @Field("token") String token);

    /**
     * The reply is a ChangeAccountResponse, unlike getAccountInfo above, though both send only
     * user_id and token.
     */
    @FormUrlEncoded
    @POST("api/account/main")
    Call<ChangeAccountResponse> getMainAccount(@Header("X-Api-Key") String apiKey, @Field("user_id") String userId,
                                               @Field("token") String token);

    /**
     * Lists sub-accounts from a field map, parsed into SubAccountsList. getHistoryAccount shares
     * that reply type.
     */
    @FormUrlEncoded
    @POST("api/sub_accounts")
    Call<SubAccountsList> getSubAccounts(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    /**
     * Add, delete and modify of sub-accounts all post a map and return ValidateUserResponse. Only
     * the path differs.
     */
    @FormUrlEncoded
    @POST("api/sub_accounts/add")
    Call<ValidateUserResponse> addSubAccounts(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    /**
     * The delete path, with the same map-in, ValidateUserResponse-out form as addSubAccounts.
     */
    @FormUrlEncoded
    @POST("api/sub_accounts/delete")
    Call<ValidateUserResponse> delSubAccounts(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    /**
     * The modify path of the sub-account calls, with the same map and reply type as
     * addSubAccounts.
     */
    @FormUrlEncoded
    @POST("api/sub_accounts/modify")
    Call<ValidateUserResponse> modifySubAccounts(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    /**
     * Map-based like getSubAccounts, on the history path, and parsed into the same
     * SubAccountsList.
     */
    @FormUrlEncoded
    @POST("api/sub_accounts/history")
    Call<SubAccountsList> getHistoryAccount(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    /**
     * Reads the invite list with only user_id and token. sendInviteOperation answers one invite by
     * its apply_id.
     */
    @FormUrlEncoded
    @POST("api/sub_accounts/invites")
    Call<CheckInviteResponse> checkInviteList(@Header("X-Api-Key") String apiKey, @Field("user_id") String userId,
                                              @Field("token") String token);

    /**
     * apply_id and status are both strings, and a null in either is left out of the form.
     * SendInviteCallback is a Callback<ValidateUserResponse> that fits this reply.
     */
    @FormUrlEncoded
    @POST("api/sub_accounts/invite_reply")
    Call<ValidateUserResponse> sendInviteOperation(@Header("X-Api-Key") String apiKey, @Field("user_id") String userId,
                                                   @Field("token") String token, @Field("apply_id") String applyId,
                                                   @Field("status") String status);

    /**
     * The referral amount, update and mark calls all send only user_id and token and return raw
     * JSON.
     */
    @FormUrlEncoded
    @POST("api/referral/amount")
    Call<ResponseBody> getReferring(@Header("X-Api-Key") String apiKey, @Field("user_id") String userId,
                                    @Field("token") String token);

    /**
     * Same two fields and raw reply as getReferring, on the update path.
     */
    @FormUrlEncoded
    @POST("api/referral/update")
    Call<ResponseBody> updateReferring(@Header("X-Api-Key") String apiKey, @Field("user_id") String userId,
                                       @Field("token") String token);

    /**
     * Its raw reply fits ReferredMarkCallback, which reads the JSON success field and saves the
     * referred mark when it is "true".
     */
    @FormUrlEncoded
    @POST("api/referral/mark")
    Call<ResponseBody> setReferredMark(@Header("X-Api-Key") String apiKey, @Field("user_id") String userId,
                                       @Field("token") String token);

    /**
     * Adds ver_code and phone to the user_id and token fields. Any of them that is null is dropped
     * from the form.
     */
    @FormUrlEncoded
    @POST("api/bonus")
    Call<ResponseBody> updateUserBonus(@Header("X-Api-Key") String apiKey, @Field("user_id") String userId,
                                       @Field("token") String token, @Field("ver_code") String verCode,
                                       @Field("phone") String phone);

    /**
     * The content string is form-encoded, so spaces and symbols are escaped on the wire without
     * the caller encoding them.
     */
    @FormUrlEncoded
    @POST("api/feedback")
    Call<NormalResponse> sendFeedback(@Header("X-Api-Key") String apiKey, @Field("user_id") String userId,
                                      @Field("token") String token, @Field("content") String content);

    // ---- messages ----

    @FormUrlEncoded
    @POST("api/messages")
    Call<HistoryMessageResponse> getHistoryMessage(@Header("X-Api-Key") String apiKey, @Field("user_id") String userId,
                                                   @Field("token") String token, @Field("offset") int offset,
                                                   @Field("limit") int limit, @Field("language") String language);

    /**
     * Fetches one message by message_id. getHistoryMessage above pages with int offset and limit,
     * which are always sent because they are primitives.
     */
    @FormUrlEncoded
    @POST("api/messages/detail")
    Call<DetailMessageResponse> getDetailMessage(@Header("X-Api-Key") String apiKey, @Field("user_id") String userId,
                                                 @Field("token") String token, @Field("message_id") String messageId);

    /**
     * last_time is sent as text. NewMessageResponse holds the MsgsBean entries, and a list of
     * those is what NewMessagesListener passes on.
     */
    @FormUrlEncoded
    @POST("api/messages/new")
    Call<NewMessageResponse> getNewMessage(@Header("X-Api-Key") String apiKey, @Field("user_id") String userId,
                                           @Field("token") String token, @Field("last_time") String lastTime);

    // ---- histories ----

    @FormUrlEncoded
    @POST("api/history/refund")
    Call<RefundResponse> getRefundHistory(@Header("X-Api-Key") String apiKey, @Field("user_id") String userId,
                                          @Field("token") String token);

    /**
     * Same user_id and token fields as getRefundHistory, parsed into UsageResponse.
     */
    @FormUrlEncoded
    @POST("api/history/usage")
    Call<UsageResponse> getUsageHistory(@Header("X-Api-Key") String apiKey, @Field("user_id") String userId,
                                        @Field("token") String token);

    /**
     * Adds payment_type as a form field to user_id and token. A null type leaves that field out.
     */
    @FormUrlEncoded
    @POST("api/history/transaction")
    Call<TransactionResponse> getTrasactionHistory(@Header("X-Api-Key") String apiKey, @Field("user_id") String userId,
                                                   @Field("token") String token, @Field("payment_type") String paymentType);

    /**
     * Map-based history query, parsed into HistoryRecord.
     */
    @FormUrlEncoded
    @POST("api/history/record")
    Call<HistoryRecord> getHistoryRecord(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    // ---- add funds and payments ----

    @FormUrlEncoded
    @POST("api/add_funds/options")
    Call<ResponseBody> getAddFundsLists(@Header("X-Api-Key") String apiKey, @Field("account_number") String accountNumber,
                                        @Field("token") String token);

    /**
     * The add-funds and payment-type calls name the account by account_number, not user_id,
     * alongside the token.
     */
    @FormUrlEncoded
    @POST("api/add_funds/auto_refill")
    Call<AutoRefillResponse> getAutoRefill(@Header("X-Api-Key") String apiKey, @Field("account_number") String accountNumber,
                                           @Field("token") String token);

    /**
     * Posts the auto-refill settings from the map and returns raw JSON for the caller to parse.
     */
    @FormUrlEncoded
    @POST("api/add_funds/auto_refill/set")
    Call<ResponseBody> setAutoRefill(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    /**
     * Map-based confirm of an add-funds request, with a raw JSON reply.
     */
    @FormUrlEncoded
    @POST("api/add_funds/confirm")
    Call<ResponseBody> refillAccountConfirm(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    /**
     * Sends account_number and token like getAddFundsLists and returns raw JSON.
     */
    @FormUrlEncoded
    @POST("api/payment/type")
    Call<ResponseBody> checkPaymentType(@Header("X-Api-Key") String apiKey, @Field("account_number") String accountNumber,
                                        @Field("token") String token);

    /**
     * The virtual-account calls under api/payment/ post a map and hand back raw JSON.
     */
    @FormUrlEncoded
    @POST("api/payment/virtual_account")
    Call<ResponseBody> createVirtualAccount(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    /**
     * Same map-in, raw-JSON-out shape as createVirtualAccount, on the virtual_account_bca path.
     */
    @FormUrlEncoded
    @POST("api/payment/virtual_account_bca")
    Call<ResponseBody> createVirtualAccountForBCA(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    /**
     * The check path under virtual_account, with the same map-in, raw JSON reply.
     */
    @FormUrlEncoded
    @POST("api/payment/virtual_account/check")
    Call<ResponseBody> checkVirtualAccount(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    /**
     * The ewallet create call, map-based like the virtual-account calls, with a raw JSON reply.
     */
    @FormUrlEncoded
    @POST("api/payment/ewallet")
    Call<ResponseBody> createEWalleetAccount(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    /**
     * The ewallet check path, with the same map-in, raw-JSON-out shape.
     */
    @FormUrlEncoded
    @POST("api/payment/ewallet/check")
    Call<ResponseBody> checkEWalleetAccount(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    // ---- rooms, machines, readers ----

    @FormUrlEncoded
    @POST("api/rooms/status")
    Call<RoomStatusResponse> getRoomStatus(@Header("X-Api-Key") String apiKey, @Field("user_id") String userId,
                                           @Field("token") String token, @Field("location_id") String locationId,
                                           @Field("room_id") String roomId);

    /**
     * Same five fields as getRoomStatus above, on api/rooms/machines, parsed into RoomStatesBean
     * rather than RoomStatusResponse.
     */
    @FormUrlEncoded
    @POST("api/rooms/machines")
    Call<RoomStatesBean> getNewRoomStatus(@Header("X-Api-Key") String apiKey, @Field("user_id") String userId,
                                          @Field("token") String token, @Field("location_id") String locationId,
                                          @Field("room_id") String roomId);

    /**
     * The only map typed Map<String, Object>. Each value is sent as its toString text, so an
     * Integer 5 goes as "5", and a null value still makes the request fail to build.
     */
    @FormUrlEncoded
    @POST("api/machines/offline_deduct")
    Call<ResponseBody> machineOffline(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, Object> map);

    /**
     * The collection data goes as one data string field, so anything structured must be serialized
     * by the caller.
     */
    @FormUrlEncoded
    @POST("api/machines/coin_collection")
    Call<CoinCollectionResponse> doCoinCollection(@Header("X-Api-Key") String apiKey, @Field("user_id") String userId,
                                                  @Field("token") String token, @Field("data") String data);

    /**
     * Map-based reader query, parsed into UploadReaderInfo like the other reader calls.
     */
    @FormUrlEncoded
    @POST("api/readers/machine_type")
    Call<UploadReaderInfo> getMachineType(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    /**
     * Sends only user_id and token, parsed into UploadReaderInfo.
     */
    @FormUrlEncoded
    @POST("api/readers/token")
    Call<UploadReaderInfo> getCurrentToken(@Header("X-Api-Key") String apiKey, @Field("user_id") String userId,
                                           @Field("token") String token);

    /**
     * One of the two calls with a second header: authorization is sent as the Authorization
     * header, and a null value leaves that header out.
     */
    @FormUrlEncoded
    @POST("api/readers/data")
    Call<UploadReaderInfo> uploadReaderData(@Header("X-Api-Key") String apiKey, @Header("Authorization") String authorization,
                                            @FieldMap Map<String, String> map);

    /**
     * Takes the same Authorization header and map as uploadReaderData, on the transaction path.
     */
    @FormUrlEncoded
    @POST("api/readers/transaction")
    Call<UploadReaderInfo> uploadReaderTransaction(@Header("X-Api-Key") String apiKey, @Header("Authorization") String authorization,
                                                   @FieldMap Map<String, String> map);

    // ---- service requests ----

    @FormUrlEncoded
    @POST("api/service_requests")
    Call<SendProblemResponse> sendProblem(@Header("X-Api-Key") String apiKey, @Field("user_id") String userId,
                                          @Field("token") String token, @Field("issue_type") String issueType,
                                          @Field("description") String description, @Field("serial_number") String serialNumber,
                                          @Field("room_id") String roomId, @Field("machine_type") String machineType,
                                          @Field("label_id") String labelId, @Field("location_id") String locationId);

    /**
     * The by_label variant drops serial_number and room_id from sendProblem's fields. Form fields
     * are written in argument order, which differs here from sendProblem's.
     */
    @FormUrlEncoded
    @POST("api/service_requests/by_label")
    Call<SendProblemResponse> sendProblemNew(@Header("X-Api-Key") String apiKey, @Field("user_id") String userId,
                                             @Field("token") String token, @Field("machine_type") String machineType,
                                             @Field("issue_type") String issueType, @Field("description") String description,
                                             @Field("label_id") String labelId, @Field("location_id") String locationId);

    /**
     * Posts a free-form map and returns raw JSON, unlike the fixed-field sendProblem pair.
     */
    @FormUrlEncoded
    @POST("api/campus/service_request")
    Call<ResponseBody> postServiceRequest(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);
}
