/*
 * The vendor directory as RemoteDataRepository reads it (RxJava): a source code gives its vendor
 * id, and a vendor id gives the portal's API key and address. Same paths and answers as the
 * directory calls of ApiInterface; a null language is left out of the query.
 */
package com.evvolin.torvitro.api;

import com.evvolin.torvitro.api.data.ApiKey;
import com.evvolin.torvitro.api.data.VendorId;
import com.evvolin.torvitro.api.data.WashboardUrl;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BaseApiService {

    @GET("src/{src}")
    Observable<VendorId> getVendorId(@Path("src") String src, @Query("language") String language);

    @GET("{vendor_id}/api_key")
    Observable<ApiKey> getApiKey(@Path("vendor_id") String vendorId, @Query("language") String language);

    @GET("{vendor_id}/washboard_url")
    Observable<WashboardUrl> getWashboardUrls(@Path("vendor_id") String vendorId, @Query("language") String language);
}
