/*
 * Declares Retrofit endpoints for city operators, business halls and packages, each returning a
 * Call decoded into its response bean.
 */
package com.brarerio.android.znet.api;

import com.brarerio.android.znet.bean.BusinessHallDetailResponse;
import com.brarerio.android.znet.bean.BusinessHallResponse;
import com.brarerio.android.znet.bean.CityOperatorListResponse;
import com.brarerio.android.znet.bean.CityOperatorParameterSetListResponse;
import com.brarerio.android.znet.bean.PackageResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OperatorApi {
  @GET("/cjMap/getBusinesshallDetails") Call<BusinessHallDetailResponse> queryBusinessHallDetail(
      @Query("id") String rid, @Query("flag") String flag);

  /**
   * Pages through pageNo and pageSize. The parameter cityname is sent under the key city, and
   * nation is sent alongside country.
   */
  @GET("/cjMap/getCityOperatorList") Call<CityOperatorListResponse> queryCityOperatorList(
      @Query("pageNo") int pageno, @Query("pageSize") int pagesize, @Query("city") String cityname,
      @Query("country") String country, @Query("nation") String nation);

  @GET("/cjMap/getBusinesshallList") Call<BusinessHallResponse> queryBusinessHallList(
      @Query("city") String city, @Query("country") String country,
      @Query("ylimit") String ylimit);

  /**
   * This path has no leading slash, so it resolves relative to the base URL path, unlike the other
   * calls here. It sends the same paging pair plus country and city.
   */
  @GET("cjMap/znetGetCityOperatorList") Call<CityOperatorParameterSetListResponse> queryCityOperatorParameterSet(
      @Query("country") String country, @Query("city") String city, @Query("pageNo") int pageno,
      @Query("pageSize") int pagesize);

  /**
   * The Java parameter countrys is sent under the key country.
   */
  @GET("/cjMap/getPackageList") Call<PackageResponse> queryPackageList(@Query("city") String city,
      @Query("country") String countrys);
}
