/*
 * Declares the Retrofit endpoints for the work-log feature, all under the "cjMap/" path. Read
 * operations are GET requests whose arguments travel as query parameters. Paged lists take
 * pageSize and pageNo, and day-based queries take a date plus a starttime/endtime window.
 * Creating, saving as draft and editing a log are form-encoded POSTs that send the same set of
 * location, picture, content and customer fields. Deletions are also GET requests keyed by id, or
 * with no argument for the draft.
 */
package com.brarerio.android.znet.api;

import com.common.android.applib.base.ResponseData;
import com.brarerio.android.znet.bean.AllLogSummaryBean;
import com.brarerio.android.znet.bean.ExactDayWorkLogListResponse;
import com.brarerio.android.znet.bean.MapResponseData;
import com.brarerio.android.znet.bean.StaffWorkLogListResponse;
import com.brarerio.android.znet.bean.UnpubWorkLogListResponse;
import com.brarerio.android.znet.bean.WorkLogAuthorityResponse;
import com.brarerio.android.znet.bean.WorkLogCustomerResponse;
import com.brarerio.android.znet.bean.WorkLogDetailResponse;
import com.brarerio.android.znet.bean.WorkLogPersonListResponse;
import com.brarerio.android.znet.mine.StringResponseData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WorkLogApi {


    /**
     * 工作日志模块鉴权
     * @return
     */
    @GET("cjMap/getWorkLogAuthority")
    Call<WorkLogAuthorityResponse> getWorkLogAuthority();

    /**
     * 查询某天已登记的客户
     * @param startTime
     * @param endTime
     * @return
     */
    @GET("cjMap/getWorkLogCustomer")
    Call<WorkLogCustomerResponse> queryWorkLogCustomer(@Query("starttime") String startTime,
                                                       @Query("endtime") String endTime);

    /**
     * 查询某天未写日志人员名单
     * @param pageSize
     * @param pageNo
     * @param date
     * @param startTime
     * @param endTime
     * @return
     */
    @GET("cjMap/getNoWorkLogStaffByDate")
    Call<UnpubWorkLogListResponse> queryUnpubLogList(@Query("pageSize") int pageSize,
                                                     @Query("pageNo") int pageNo,
                                                     @Query("date") String date,
                                                     @Query("starttime") String startTime,
                                                     @Query("endtime") String endTime);

    /**
     * 查询有工作日志的人员信息
     * @param pageSize
     * @param pageNo
     * @return
     */
    @GET("cjMap/getZnetWorkLogStaff")
    Call<WorkLogPersonListResponse> queryWorkLogPersonList(@Query("pageSize") int pageSize,
                                                           @Query("pageNo") int pageNo);

    /**
     * 查询某天人员工作日志列表
     * @param pageSize
     * @param pageNo
     * @param date
     * @param start_time
     * @param end_time
     * @return
     */
    @GET("cjMap/getExactDateWorkLog")
    Call<ExactDayWorkLogListResponse> queryExactDayWorkLog(@Query("pageSize") int pageSize,
                                                           @Query("pageNo") int pageNo,
                                                           @Query("date") String date,
                                                           @Query("starttime") String start_time,
                                                           @Query("endtime") String end_time);


    /**
     * 查询某天发布和未发布状态的人员名单
     * @param date
     * @param starttime
     * @param endtime
     * @return
     */
    @GET("cjMap/getWorkLogStaffState")
    Call<AllLogSummaryBean> queryWorkLogSummary(@Query("date") String date,
                                                @Query("starttime") String starttime,
                                                @Query("endtime") String endtime);


    /**
     * 查询某人最新工作日志草稿
     * @return
     */
    @GET("cjMap/getLastZnetWorkLogDraft")
    Call<WorkLogDetailResponse> queryWorkLogDraft();

    /**
     * 查询某人所写的工作日志列表（详情）
     * @param pageSize
     * @param pageNo
     * @param uid
     * @return
     */
    @GET("cjMap/getStaffWorkLog")
    Call<StaffWorkLogListResponse> queryStaffWorkLogList(@Query("pageSize") int pageSize,
                                                        @Query("pageNo") int pageNo,
                                                        @Query("uid") String uid);

    /**
     * 查询一篇日志详情
     * @param id
     * @return
     */
    @GET("cjMap/getWorkLogDetails")
    Call<WorkLogDetailResponse> queryWorkLogDetail(@Query("id") String id);

    /**
     * 写日志
     * @param fy_lng 经度
     * @param fy_lat 纬度
     * @param address 地址位置
     * @param location_city 城市
     * @param location_country 国家
     * @param location_street 地区
     * @param location_province 省
     * @param picUrls 写日志配置的图片列表，以逗号分隔
     * @param scompanyid 客户id
     * @param firstparty 甲方id
     * @param oneself "1" 表示非指定客户
     * @return
     */
    @FormUrlEncoded
    @POST("cjMap/createZnetWorkLog")
    Call<ResponseData> writeWorkLog( @Field("lng") double fy_lng,
                                                            @Field("lat") double fy_lat,
                                                            @Field("address") String address,
                                                            @Field("city") String location_city,
                                                            @Field("country") String location_country,
                                                            @Field("district") String location_street,
                                                            @Field("province") String location_province,
                                                            @Field("picurl") String picUrls,
                                                            @Field("picurlsimple") String moreLengthPhoto,
                                                            @Field("content") String content,
                                                            @Field("firstparty") String firstparty,
                                                            @Field("scompanyid") String scompanyid,
                                                            @Field("groupid") String groupid,
                                                            @Field("oneself") String oneself);


    /**
     * 写工作日志草稿
     * @param fy_lng
     * @param fy_lat
     * @param address
     * @param location_city
     * @param location_country
     * @param location_street
     * @param location_province
     * @param picUrls
     * @param moreLengthPhoto
     * @param content
     * @param firstparty
     * @param scompanyid
     * @param groupid
     * @param oneself
     * @return
     */
    @FormUrlEncoded
    @POST("cjMap/createZnetWorkLogDraft")
    Call<MapResponseData> saveLogDraft(@Field("lng") double fy_lng,
                                                            @Field("lat") double fy_lat,
                                                            @Field("address") String address,
                                                            @Field("city") String location_city,
                                                            @Field("country") String location_country,
                                                            @Field("district") String location_street,
                                                            @Field("province") String location_province,
                                                            @Field("picurl") String picUrls,
                                                            @Field("picurlsimple") String moreLengthPhoto,
                                                            @Field("content") String content,
                                                            @Field("firstparty") String firstparty,
                                                            @Field("scompanyid") String scompanyid,
                                                            @Field("groupid") String groupid,
                                                            @Field("oneself") String oneself);

    /**
     * 删除一篇工作日志
     * @param id
     * @return
     */
    @GET("cjMap/deleteZnetWorkLog")
    Call<StringResponseData> deleteWorkLog(@Query("id") String id);

    /**
     * 删除工作日志草稿
     * @return
     */
    @GET("cjMap/deleteZnetWorkLogDraft")
    Call<StringResponseData> deleteWorkLogDraft();

    /**
     * 编辑工作日志
     * @param id
     * @param fy_lng
     * @param fy_lat
     * @param address
     * @param location_city
     * @param location_country
     * @param location_street
     * @param location_province
     * @param picUrls
     * @param moreLengthPhoto
     * @param content
     * @param firstparty
     * @param scompanyid
     * @param groupid
     * @param oneself
     * @return
     */
    @FormUrlEncoded
    @POST("cjMap/updateZnetWorkLog")
    Call<MapResponseData> editWorkLog(@Field("id") String id,
                                                            @Field("lng") double fy_lng,
                                                            @Field("lat") double fy_lat,
                                                            @Field("address") String address,
                                                            @Field("city") String location_city,
                                                            @Field("country") String location_country,
                                                            @Field("district") String location_street,
                                                            @Field("province") String location_province,
                                                            @Field("picurl") String picUrls,
                                                            @Field("picurlsimple") String moreLengthPhoto,
                                                            @Field("content") String content,
                                                            @Field("firstparty") String firstparty,
                                                            @Field("scompanyid") String scompanyid,
                                                            @Field("groupid") String groupid,
                                                            @Field("oneself") String oneself);



}
