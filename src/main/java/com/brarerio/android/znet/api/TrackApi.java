/*
 * Declares the trajectory record calls: paging and fetching records, lookup by local id, uploading
 * a record and its original KML, updating, and checking or applying for the whitelist. Return
 * types mix Call, RxJava 2 io.reactivex.Observable and RxJava 1 rx.Observable, so the Retrofit
 * instance creating this interface needs call adapters for both Rx versions.
 */
package com.brarerio.android.znet.api;

import com.common.android.applib.base.ResponseData;
import com.brarerio.android.znet.bean.RemoteTraceRecordResponse;
import com.brarerio.android.znet.bean.TrackRecordDetailResponse;
import com.brarerio.android.znet.bean.TrackRecordListResponse;
import com.brarerio.android.znet.bean.UploadTrackResponse;
import com.brarerio.android.znet.bean.WhiteListResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface TrackApi {

    /**
     * Three overloads share this endpoint; this one sends only the page position and size.
     */
    @POST("/cjMap/getTrajectoryList")
    Call<TrackRecordListResponse> queryTrackList(@Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /**
     * This overload sends pageNo with time, uid and docname, but no pageSize.
     */
    @POST("/cjMap/getTrajectoryList")
    Call<TrackRecordListResponse> queryTrackList(@Query("pageNo") String pageNo,
                                                 @Query("time") String time,
                                                 @Query("uid") String uid,
                                                 @Query("docname") String docname);
    /**
     * Paging is fixed in the path at page 1 with 10000 per page, so one request returns at most
     * 10000 records.
     */
    @POST("/cjMap/getTrajectoryList?pageNo=1&&pageSize=10000")
    rx.Observable<TrackRecordListResponse> queryTrackList();

    @GET("/cjMap/getTrajectoryInfo")
    Call<TrackRecordDetailResponse> getTrackRecordDetail(@Query("id") String id);

    @GET("cjMap/getTrajectoryByLocalid")
    Observable<RemoteTraceRecordResponse> getTraceRecordByLocalId(@Query("localid") String localId);

    /**
     * Each map entry becomes one form field; a null key or value makes Retrofit throw
     * IllegalArgumentException while building the request.
     */
    @FormUrlEncoded
    @POST("/cjMap/uploadTrajectory")
    Call<UploadTrackResponse> uploadTrackRecord(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("/cjMap/uploadOridocurlTrajectory")
    Call<ResponseData> uploadOriginalTrackKml(@FieldMap Map<String, Object> params);

    /**
     * Unlike the form-encoded uploads, this sends its map entries in the query string.
     */
    @GET("/cjMap/updateTrajectory")
    Call<ResponseData> updateTrack(@QueryMap Map<String, Object> params);

    @GET("/cjMap/getIsItOnTheWhitelist")
    Call<WhiteListResponse> getIsInWhiteList();

    @FormUrlEncoded
    @POST("cjMap/applyForWhitelist")
    Call<ResponseData> applyWhiteRule(@FieldMap Map<String, Object> params);

}
