/*
 * Retrofit service for one paged, filtered list and four kinds of detail record: trip, food,
 * accommodation and transportation. Every call is a GET with query parameters. Each detail call
 * takes an item id and a flag and returns its own response type, so the caller picks the detail
 * call that matches the item's kind.
 */
package com.brarerio.android.znet.api;

import com.brarerio.android.znet.bean.AccommodationDetailResponse;
import com.brarerio.android.znet.bean.CszxListResponse;
import com.brarerio.android.znet.bean.FoodDetailResponse;
import com.brarerio.android.znet.bean.TransportationDetailResponse;
import com.brarerio.android.znet.bean.TripDetailResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CszxApi {

    /**
     * The filters are strings; Retrofit leaves out any that are null, so callers can send only the
     * filters they need.
     */
    @GET("/cjMap/getTFATList")
    Call<CszxListResponse> queryCszxList(@Query("pageNo") int pageNo,
                                         @Query("pageSize") int pageSize,
                                         @Query("city") String city,
                                         @Query("country") String country,
                                         @Query("type") String type,
                                         @Query("flag") String flag,
                                         @Query("ylimit") String ylimit);

    /**
     * The four detail calls differ only in path and response type, and each takes the same id and
     * flag pair.
     */
    @GET("/cjMap/getTripDetails")
    Call<TripDetailResponse> queryTripDetail(@Query("id") String id, @Query("flag") String flag);

    @GET("/cjMap/getFoodDetails")
    Call<FoodDetailResponse> queryFoodDetail(@Query("id") String id, @Query("flag") String flag);

    @GET("/cjMap/getAccommodationDetails")
    Call<AccommodationDetailResponse> queryAccommodationDetail(@Query("id") String id, @Query("flag") String flag);

    @GET("/cjMap/getTransportationDetails")
    Call<TransportationDetailResponse> queryTransportationDetail(@Query("id") String id, @Query("flag") String flag);

}
