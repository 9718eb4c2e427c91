/*
 * Declares the Retrofit endpoints for a user's own data: profile info, the follow and fan lists,
 * country and city lists, and a follow toggle. Each method only builds a Call. Nothing is sent
 * until the caller executes or enqueues it.
 */
package com.brarerio.android.znet.api;

import com.brarerio.android.znet.bean.FTCitiesListResponse;
import com.brarerio.android.znet.bean.FTCountriesListResponse;
import com.brarerio.android.znet.bean.FTFanListResponse;
import com.brarerio.android.znet.bean.FTFocusListResponse;
import com.brarerio.android.znet.bean.FtZoneDetailResponse;
import com.brarerio.android.znet.mine.StringResponseData;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FtMyDataApi {
    /**
     * With no leading slash, this path resolves under the base URL's path. doConcern's
     * "/cjMap/..." resolves from the host root. The two match only when the base URL has no path
     * past the host.
     */
    @GET("cjMap/getPersonalCenterInfo")
    Call<FtZoneDetailResponse> queryFtZoneDetailResult(@Query("uid") String uid);

    @GET("cjMap/getConcernList")
    Call<FTFocusListResponse> queryFtFocusList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("cjMap/getCountriesList")
    Call<FTCountriesListResponse> queryFTCountriesList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("cjMap/getCitiesList")
    Call<FTCitiesListResponse> queryFTCitiesList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                 @Query("worldflg") String worldflg);

    @GET("cjMap/getFansList")
    Call<FTFanListResponse> queryFtFanList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 关注与取消关注
     * @param type 01-关注 00-取消
     * @param concernuid 可以是个人用户ID，可以是公司ID，也可以传组ID
     * @param source 00--公司；01--组；02--个人 需要传数
     * @return
     */
    @GET("/cjMap/setFtCircleConcern")
    Call<StringResponseData> doConcern(@Query("type") @NotNull String type, @Query("concernuid") @NotNull String concernuid,
                                       @Query("source") @NotNull String source);

}
