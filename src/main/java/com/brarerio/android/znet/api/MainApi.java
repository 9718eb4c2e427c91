/*
 * Declares main-page Retrofit endpoints for permission flags, login-time recording and a track
 * count. The two authority paths have no leading slash, so they resolve relative to the base URL
 * path, unlike the slash-prefixed ones.
 */
package com.brarerio.android.znet.api;

import com.common.android.applib.base.ResponseData;
import com.brarerio.android.znet.bean.StringDataResponseData;
import com.brarerio.android.znet.bean.TrackRecordNumResponse;
import com.brarerio.android.znet.bean.WorkLogAuthorityResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 描述：主页相关的接口
 *
 */
public interface MainApi {

  /**
   * 获取可编辑轨迹接口
   */
  @GET("cjMap/getTrajectoryAuthority") Call<StringDataResponseData> getTrajectoryAuthority();

  @GET("cjMap/getWorkLogAuthority") Call<WorkLogAuthorityResponse> getWorkLogAuthority();

  /**
   * Only the four place names are sent, so no coordinates are recorded by this call.
   */
  @GET("/cjMap/recordZNetAppLoginTime") Call<ResponseData> updateLoginTime(
      @Query("city") String city, @Query("country") String country,
      @Query("province") String province, @Query("district") String district);

  @GET("/cjMap/findTrajectoryNum") Call<TrackRecordNumResponse> queryTrackNum();
}
