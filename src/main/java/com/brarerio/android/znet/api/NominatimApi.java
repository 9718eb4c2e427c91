/*
 * Declares geocoding calls whose endpoints are not given relative to the base URL. The two
 * reverse-lookup methods take the full address through @Url, and the interface only appends query
 * keys to it. The forward lookup hard-codes an absolute URL in its annotation, which replaces the
 * base URL.
 */
package com.brarerio.android.znet.api;

import com.brarerio.android.znet.bean.GeoAddressResponse;
import com.brarerio.android.znet.bean.ReGeoAddressResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface NominatimApi {
    @GET
    Call<ReGeoAddressResponse> regeoQuery(@Url String url,
                                          @Query("access_token") String accessToken,
                                          @Query("limit") String limit,
                                          @Query("language") String language,
                                          @Query("type") String type);

    /**
     * Same as regeoQuery but without the limit key.
     */
    @GET
    Call<ReGeoAddressResponse> regeoQuerys(@Url String url,
                                           @Query("access_token") String accessToken,
                                           @Query("language") String language,
                                           @Query("type") String type);

    /**
     * city and country are appended to the fixed query string already in the annotation.
     */
    @GET
            ("http://www.mapquestapi.com/geocoding/v1/address?outFormat=json&key=YOUR_MAPQUEST_API_KEY&thumbMaps=false")
    Call<GeoAddressResponse> geoQuery(@Query("city") String city,@Query("country")String country);
}
