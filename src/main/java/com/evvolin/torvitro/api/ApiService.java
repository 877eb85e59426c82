/*
 * The laundry portal calls that RemoteDataRepository makes (RxJava), on the client that
 * ServiceGenerator builds from the portal address. The first argument of each is the portal's API
 * key, sent in the X-Api-Key header. Where the same request is also made through ApiInterface, the
 * path is the same one.
 */
package com.evvolin.torvitro.api;

import com.evvolin.torvitro.api.data.AccountInfo;
import com.evvolin.torvitro.api.data.AdLevel;
import com.evvolin.torvitro.api.data.EncryptResponse;
import com.evvolin.torvitro.api.data.SMSCode;
import com.evvolin.torvitro.api.data.ThirdPartyLoginResult;
import com.evvolin.torvitro.api.data.VerifyPhoneNumResult;
import com.evvolin.torvitro.models.CommonResponse;
import com.evvolin.torvitro.models.HistoryPoints;
import com.evvolin.torvitro.models.RefundsReasonResponse;
import com.evvolin.torvitro.models.SelectLanguageResponse;
import com.evvolin.torvitro.responseModels.LanguageResponse;
import com.evvolin.torvitro.responseModels.SMSModel;
import com.evvolin.torvitro.responseModels.SubAccountsList;
import com.evvolin.torvitro.responseModels.TokenResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation; each Observable is cold, so nothing is sent until it is
 * subscribed and each subscription sends the request again. A null apiKey leaves the X-Api-Key
 * header out.
 */
public interface ApiService {

    /**
     * Only the key header is sent; unlike getLocation, this takes no language parameter.
     */
    @GET("api/languages")
    Observable<LanguageResponse> getSupportLanguageList(@Header("X-Api-Key") String apiKey);

    /**
     * Each map entry becomes a form field in the body; a null key or value makes Retrofit throw
     * before anything is sent.
     */
    @FormUrlEncoded
    @POST("api/language/select")
    Observable<SelectLanguageResponse> selectLanguage(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    /**
     * The client and server key calls share EncryptResponse, so error_type has to be checked
     * before message is used.
     */
    @FormUrlEncoded
    @POST("api/keys/client_public_key")
    Observable<EncryptResponse> getClientPublicKey(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/keys/server_public_key")
    Observable<EncryptResponse> getServerPublicKey(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    /**
     * The map goes into the URL query string rather than a body, unlike the POST calls.
     */
    @GET("api/ads/level")
    Observable<AdLevel> getAdLevel(@Header("X-Api-Key") String apiKey, @QueryMap Map<String, String> map);

    /**
     * Wrapping the body in Response means a non-2xx status arrives in onNext instead of as an
     * HttpException, and the caller reads the raw body itself; a null src or language is left out
     * of the query.
     */
    @GET("api/location")
    Observable<Response<ResponseBody>> getLocation(@Header("X-Api-Key") String apiKey, @Query("src") String src,
                                                   @Query("language") String language);

    /**
     * The sign-in calls differ only in path and, for the third-party ones, in the result type.
     */
    @FormUrlEncoded
    @POST("api/sign_in")
    Observable<AccountInfo> login(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/sign_in_ph")
    Observable<AccountInfo> phiMarketLogin(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/sign_in_phone")
    Observable<AccountInfo> loginByPhone(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/sign_in_student")
    Observable<AccountInfo> getStudentSignInInfo(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/sign_in_third_party")
    Observable<ThirdPartyLoginResult> thirdLogin(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/sign_in_third_party_ph")
    Observable<ThirdPartyLoginResult> phiMarketThirdLogin(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/token")
    Observable<TokenResponse> getToken(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    /**
     * The int fields are sent as decimal text, e.g. a countryCode of 1 becomes "1".
     */
    @FormUrlEncoded
    @POST("api/sms/code")
    Observable<SMSModel> sendSmsCode(@Header("X-Api-Key") String apiKey, @Field("phone") String phone,
                                     @Field("country_code") int countryCode, @Field("code_type") int codeType);

    /**
     * language travels as a form field here, whereas getLocation sends it in the query.
     */
    @FormUrlEncoded
    @POST("api/phone/validate")
    Observable<VerifyPhoneNumResult> verifyPhoneNum(@Header("X-Api-Key") String apiKey, @Field("phone") String phone,
                                                    @Field("country_code") int countryCode, @Field("language") String language);

    /**
     * Unlike sendSmsCode, this sends no country code, only the phone and code_type.
     */
    @FormUrlEncoded
    @POST("api/sms/verify_code")
    Observable<SMSCode> getSMSVerifyCode(@Header("X-Api-Key") String apiKey, @Field("phone") String phone,
                                         @Field("code_type") int codeType);

    /**
     * Vend and balance reuse EncryptResponse, so the same rejected-key check applies to their
     * replies.
     */
    @FormUrlEncoded
    @POST("api/vend")
    Observable<EncryptResponse> vendMoney(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/balance")
    Observable<EncryptResponse> getBalance(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/sub_accounts/history")
    Observable<SubAccountsList> getServerHistorySubAccount(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/history/points")
    Observable<HistoryPoints> getServerPointsHistory(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    /**
     * ReasonListObserver consumes this reply and replaces a null reason list with a single "other"
     * entry.
     */
    @FormUrlEncoded
    @POST("api/refund/reasons")
    Observable<RefundsReasonResponse> getRefundsReason(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);

    /**
     * Any non-2xx status reaches the subscriber as an HttpException, as with every call here
     * except getLocation.
     */
    @FormUrlEncoded
    @POST("api/refund/confirm")
    Observable<CommonResponse> confirmRefund(@Header("X-Api-Key") String apiKey, @FieldMap Map<String, String> map);
}
