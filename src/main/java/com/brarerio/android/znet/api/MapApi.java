/*
 * Declares map, city, search-history and photo-wall Retrofit endpoints, each yielding a Call
 * decoded into the named response bean. Slash-prefixed paths resolve from the host root and the
 * others resolve relative to the base URL path, so a base URL with a path segment affects the two
 * groups differently.
 */
package com.brarerio.android.znet.api;

import com.common.android.applib.base.ResponseData;
import com.brarerio.android.znet.bean.HistoryCityListResponse;
import com.brarerio.android.znet.bean.HomePageCityInfoResponse;
import com.brarerio.android.znet.bean.InitialCityResponse;
import com.brarerio.android.znet.bean.MapPointCntListResponse;
import com.brarerio.android.znet.bean.MapPointListResponse;
import com.brarerio.android.znet.bean.MapResponseData;
import com.brarerio.android.znet.bean.MapSearchingKeywordsAndHistoryResponseData;
import com.brarerio.android.znet.bean.NumBean;
import com.brarerio.android.znet.bean.PhotoWallListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MapApi {

  @GET("/code/getCityInitialList") Call<InitialCityResponse> getCityInitialList(
      @Query("oversea") String oversea, @Query("listtype") String listtype,
      @Query("language") String language);

  /**
   * The Java parameter countrys is sent under the key country, because the annotation, not the
   * parameter name, sets the wire key.
   */
  @GET("/code/getMapPointCnt") Call<MapPointCntListResponse> queryMapPointCntList(
      @Query("city") String city, @Query("country") String countrys,
      @Query("region") String region, @Query("ylimit") String ylimit);

  /**
   * lng and lat are boxed Double here, so passing null leaves them out of the query. The primitive
   * doubles in LoginApi are always sent.
   */
  @GET("/code/getMapPointDetailList") Call<MapPointListResponse> queryMapPointList(
      @Query("city") String city, @Query("flg") String flg, @Query("lng") Double lng,
      @Query("lat") Double lat, @Query("createtimeorder") String createtimeorder,
      @Query("type") String type, @Query("ylimit") String ylimit);

  @GET("/code/getHomePageCityInfo") Call<HomePageCityInfoResponse> queryHomePageCityInfo(
      @Query("city") String city, @Query("country") String countrys);

  /**
   * Page size and page number are fixed in the path string and merged with the annotated
   * parameters. This search therefore always asks for page 1 with size 1000, and callers cannot
   * page.
   */
  @GET("cjMap/getMapSearchList?pageSize=1000&&pageNo=1") Call<MapPointListResponse> searchMapPointList(
      @Query("city") String city, @Query("lng") Double lng, @Query("lat") Double lat,
      @Query("keyword") String keyword);

  /**
   * Pairs with reduceOutOfCompanyMapPointAuthCnt: one reads the available view count and the other
   * takes one off it. Neither sends any parameters.
   */
  @GET("cjMap/getNumberOfViewsAvailable") Call<MapResponseData> getOutOfCompanyMapPointAuthCnt();

  @GET("cjMap/getNumberOfViewsSubtractOne") Call<ResponseData> reduceOutOfCompanyMapPointAuthCnt();

  @GET("cjMap/emptyMapSearchHistory") Call<ResponseData> clearSearchingHistory();

  @GET("cjMap/getMapSearchCkAndHis") Call<MapSearchingKeywordsAndHistoryResponseData> getSearchingKeyAndHistory();

  @GET("/cjMap/getZnetPhotoWallList") Call<PhotoWallListResponse> queryZNetPhotoWallList(
      @Query("pageNo") int pageno, @Query("pageSize") int pagesize,
      @Query("cityname") String cityname, @Query("country") String country,
      @Query("cityflg") String cityflg);

  /**
   * The request goes to setZnetPhotoWall with the Java parameter rid sent under the key id.
   */
  @GET("/cjMap/setZnetPhotoWall") Call<ResponseData> deleteZNetPhoto(@Query("id") String rid);

  /**
   * A POST with no body, where city and country travel in the query string.
   */
  @POST("/cjMap/zNetGetMyPartRecordCnt") Call<NumBean> getNum(@Query("city") String city,
      @Query("country") String country);

  @GET("/cjMap/createCitySearchHistory") Call<ResponseData> createCityChangeHistory(
      @Query("city") String city, @Query("country") String country);

  @GET("/cjMap/getCitySearchHistoryListByParameter") Call<HistoryCityListResponse> getHistoryCityList(
      @Query("oversea") String oversea);
}
