/*
 * Calls the AMap track service directly, through full URLs that Retrofit uses in place of the base
 * URL. A terminal is found or added by name, a trace is created under its tid, points are uploaded
 * with tid and trid, and getTracePoints reads them back.
 */
package com.brarerio.android.znet.api;

import com.brarerio.android.znet.bean.AMapResponse;
import com.brarerio.android.znet.bean.CorrectTraceResponse;
import com.brarerio.android.znet.bean.TerminalInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface TrackServiceApi {

    /**
     * Interface constant, implicitly public static final; no method here reads it, because every
     * call takes key as an argument.
     */
    String KEY = "YOUR_AMAP_KEY";
    /**
     * Not read by any method here; callers pass sid explicitly, as with KEY.
     */
    String SID = "YOUR_AMAP_SID";

    @GET("https://tsapi.amap.com/v1/track/terminal/list")
    Observable<TerminalInfo> getTerminalId(@Query("key") String key, @Query("sid") String sid,@Query("name") String name);

    @FormUrlEncoded
    @POST("https://tsapi.amap.com/v1/track/terminal/add")
    Observable<AMapResponse> addTerminal(@Field("key") String key, @Field("sid") String sid, @Field("name") String name);

    @FormUrlEncoded
    @POST("https://tsapi.amap.com/v1/track/trace/add")
    Observable<AMapResponse> createTrace(@Field("key") String key, @Field("sid") String sid,
                                         @Field("tid") String tid, @Field("trname") String trname);

    /**
     * points is one string field that carries every point in a single upload.
     */
    @FormUrlEncoded
    @POST("https://tsapi.amap.com/v1/track/point/upload")
    Observable<AMapResponse> uploadTracePoints(@Field("key") String key, @Field("sid") String sid,
                                               @Field("tid") String tid, @Field("trid") String trid
            , @Field("points") String points);

    /**
     * pagesize=999 and recoup=1 are fixed in the URL; page and correction are added to them at
     * call time.
     */
    @GET("https://tsapi.amap.com/v1/track/terminal/trsearch?pagesize=999&recoup=1")
    Observable<CorrectTraceResponse> getTracePoints(@Query("key") String key, @Query("sid") String sid,
                                                    @Query("tid") String tid,@Query("trid") String trid,
                                                    @Query("page") int pageIndex,@Query("correction") String correction);

}
