/*
 * Declares the Retrofit calls behind staff trajectory views and export: listing staff who have
 * trajectories, one person's month of points by area, one day's points, the dates that have
 * points, group and company lists, filter options, and emailing an Excel export. Several queries
 * pair a date string with long starttime and endtime values, which Retrofit writes as decimal
 * text. uploadLocationPoint is the only form-encoded POST, and it sends the whole trajectory as
 * one string field.
 */
package com.brarerio.android.znet.api;

import com.common.android.applib.base.ResponseData;
import com.brarerio.android.znet.bean.ExportExcelCompanyAndGroupListResponse;
import com.brarerio.android.znet.bean.GroupAndCompanyListResponse;
import com.brarerio.android.znet.bean.HasTrackPointDateResponse;
import com.brarerio.android.znet.bean.StringDataResponseData;
import com.brarerio.android.znet.bean.TrackDetailFilterResponse;
import com.brarerio.android.znet.bean.TrackNextDayResponse;
import com.brarerio.android.znet.bean.TrackRecordDayResponse;
import com.brarerio.android.znet.bean.TrackRecordMonthResponse;
import com.brarerio.android.znet.bean.TrajectoryStaffListResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getTrajectoryDetailsScreeningConditions takes the same uid, date, city, country and time window
 * as getDayTrackPointData, leaving out only ids, so the filter options and the day query describe
 * the same set of points. pageNo and pageSize are Strings in getTrajectoryStaffList, unlike the
 * int paging in the other API interfaces, so callers must convert. exportRecordAndSendEmail takes
 * group and company ids as single strings, in the shape of the lists getExportGroupAndCompanyList
 * returns.
 */
public interface StaffMonthTrackPointApi {

    /*
    获取当前带有行迹的人、月份、日期
     */
    @GET("cjMap/getTrajectoryStaffByDate")
    Call<TrajectoryStaffListResponse> getTrajectoryStaffList(
            @Query("pageNo") String pageNo,
            @Query("pageSize") String pageSize,
            @Query("keyword") String keyword,
            @Query("checkinflg") String checkinflg,
            @Query("date") String date,
            @Query("starttime") long starttime,
            @Query("endtime") long endtime,
            @Query("ids") String ids
    );

    /* *
    获取某个员工指定月份的行迹点（区域分布）
             */
    @GET("cjMap/getMonthTrajectoryStaffTwo")
    Call<TrackRecordMonthResponse> getMonthTrackPointData(
            @Query("uid") String uid,
            @Query("date") String date);


    /* *
    获取某个员工某天的行迹点 对应不同的类型(签到 上传行迹点 assn签到)
     */
    @GET("cjMap/getTrajectoryDetailsDateAndCityTwo")
    Call<TrackRecordDayResponse> getDayTrackPointData(
            @Query("uid") String uid,
            @Query("date") String date,
            @Query("city") String city,
            @Query("country") String country,
            @Query("ids") String ids,
            @Query("starttime") long starttime,
            @Query("endtime") long endtime
    );

    /*
    获取我下面的所有关联的顶级集团和公司
     */
    @GET("cjMap/getTrajectoryStaffGroupAndcompany")
    Call<GroupAndCompanyListResponse> getGroupAndCompanyList(
            @Query("date") String date
    );

    /*
             * 根据日期查询行迹点
             */
    @GET("cjMap/getTrajectoryDetailsDate")
    Call<HasTrackPointDateResponse> getDayTrackPointDateAndCity(
            @Query("uid") String uid
    );

    /**
     * 根据当前人id获取所有关联的集团和公司
     * @return
     */
    @GET("cjMap/getExcelRelevantGroupAndCompany")
    Call<ExportExcelCompanyAndGroupListResponse> getExportGroupAndCompanyList();


    /**
     * 导出Excel，并发送邮箱
     * @param startdate
     * @param enddate
     * @param groupids
     * @param companyids
     * @param email
     * @param language
     */
    @GET("cjMap/getRecordExcelSendEmail")
    Call<ResponseData> exportRecordAndSendEmail(@Query("startdate")String startdate,
                                                @Query("enddate")String enddate,
                                                @Query("groupids")String groupids,
                                                @Query("companyids")String companyids,
                                                @Query("email")String email,
                                                @Query("language")String language);

    /**
     * 后台上传行迹点
     * @param trajectory
     */
    @FormUrlEncoded
    @POST("cjMap/createTrajectoryCity")
    Call<ResponseData> uploadLocationPoint(@Field("trajectory") String trajectory);



    /**
     * 判断当前用户可导出最大日期
     * @return
     */
    @GET("cjMap/getMaxDateCanBeExported")
    Call<StringDataResponseData> getMaxDateCanBeExported();


    /**
     * 查询行迹过滤条件
     * @param uid 用户id
     * @param date 日期
     * @param city 城市
     * @param country 国家
     * @param starttime 起始时间
     * @param endtime 结束时间
     * @return
     */
    @GET("cjMap/getTrajectoryDetailsScreeningConditions")
    Call<TrackDetailFilterResponse> getTrajectoryDetailsScreeningConditions(
            @Query("uid") String uid,
            @Query("date") String date,
            @Query("city") String city,
            @Query("country") String country,
            @Query("starttime") long starttime,
            @Query("endtime") long endtime
    );

    /**
     * Takes a date string and returns TrackNextDayResponse; as with the other calls here, the path
     * is relative to the base URL.
     */
    @GET("cjMap/getTrajectoryNextDay")
    Call<TrackNextDayResponse> getTrackNextDay(@Query("date") String date);

}
